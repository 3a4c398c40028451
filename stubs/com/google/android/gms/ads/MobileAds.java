// Stand-in for the ad SDK: its entry point. It has no network: loads and shows are answered later
// on the main thread, as the SDK's callbacks are.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.function.Consumer;

public class MobileAds {
	public static boolean initialized;
	private static RequestConfiguration configuration = new RequestConfiguration(-1, -1, "", Collections.emptyList());

	public static String getVersionString() {
		// This stub gives a fixed string, unlike the SDK, which reports its own version.
		return "stand-in 1.0";
	}

	public static void initialize(Context context, OnInitializationCompleteListener listener) {
		initialized = true;
		post(() -> listener.onInitializationComplete(new InitializationStatus()));
	}

	public static RequestConfiguration getRequestConfiguration() {
		return configuration;
	}

	public static void setRequestConfiguration(RequestConfiguration requestConfiguration) {
		configuration = requestConfiguration;
	}

	/** The stand-in's own: a load fails when the ad unit id is missing, else it loads. */
	public static void load(String adUnitId, Runnable loaded, Consumer<LoadAdError> failed) {
		post(() -> {
			// Only a null or empty id fails, with code 1. The SDK can also fail on network errors
			// or when no ad is available.
			if (adUnitId == null || adUnitId.isEmpty()) {
				failed.accept(new LoadAdError(1, "com.google.android.gms.ads", "The ad unit id is missing."));
			} else {
				loaded.run();
			}
		});
	}

	/** The stand-in's own: a full-screen ad shows once and is closed at once; showing it again fails. */
	public static void show(boolean shownBefore, FullScreenContentCallback callback, Runnable reward) {
		post(() -> {
			if (shownBefore) {
				callback.onAdFailedToShowFullScreenContent(new AdError(1, "com.google.android.gms.ads", "The ad was already shown."));
				return;
			}
			callback.onAdShowedFullScreenContent();
			reward.run();
			callback.onAdDismissedFullScreenContent();
		});
	}

	static void post(Runnable answer) {
		new Handler(Looper.getMainLooper()).post(answer);
	}
}
