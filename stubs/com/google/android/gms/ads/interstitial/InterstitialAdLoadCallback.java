// Stand-in for the ad SDK: an interstitial ad's load callback.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public interface InterstitialAdLoadCallback {
	void onAdLoaded(InterstitialAd interstitialAd);

	void onAdFailedToLoad(LoadAdError error);
}
