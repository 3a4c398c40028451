// Stand-in for the ad SDK: its entry point. It has no network: loads and shows are answered later
// on the main thread, as the SDK's callbacks are.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.f.b_2;
import com.google.android.gms.ads.f.c_2;

import java.util.Collections;
import java.util.function.Consumer;

public class MobileAds {
	public static boolean initialized;
	private static v configuration = new v(-1, -1, "", Collections.emptyList());

	public static String b() {
		return "stand-in 1.0";
	}

	public static void a(Context context, c_2 listener) {
		initialized = true;
		post(() -> listener.onInitializationComplete(new b_2()));
	}

	public static v a() {
		return configuration;
	}

	public static void a(v requestConfiguration) {
		configuration = requestConfiguration;
	}

	/** The stand-in's own: a load fails when the ad unit id is missing, else it loads. */
	public static void load(String adUnitId, Runnable loaded, Consumer<m_2> failed) {
		post(() -> {
			if (adUnitId == null || adUnitId.isEmpty()) {
				failed.accept(new m_2(1, "com.google.android.gms.ads", "The ad unit id is missing."));
			} else {
				loaded.run();
			}
		});
	}

	/** The stand-in's own: a full-screen ad shows once and is closed at once; showing it again fails. */
	public static void show(boolean shownBefore, l_2 callback, Runnable reward) {
		post(() -> {
			if (shownBefore) {
				callback.onAdFailedToShowFullScreenContent(new a_2(1, "com.google.android.gms.ads", "The ad was already shown."));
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
