// Stand-in for the ad SDK: an interstitial ad. It loads unless its ad unit id is missing, and shows once.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;

public class InterstitialAd {
	private FullScreenContentCallback callback;
	private boolean shown;

	public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
		MobileAds.load(adUnitId, () -> loadCallback.onAdLoaded(new InterstitialAd()), loadCallback::onAdFailedToLoad);
	}

	public void setFullScreenContentCallback(FullScreenContentCallback callback) {
		this.callback = callback;
	}

	public void show(Activity activity) {
		// The show is answered at once and the activity is ignored. The SDK keeps the ad up until
		// the user closes it.
		MobileAds.show(shown, callback, () -> {});
		shown = true;
	}
}
