// Stand-in for the ad SDK: an interstitial ad's load callback.
package com.google.android.gms.ads.g;

import com.google.android.gms.ads.m_2;

public interface b_2 {
	void onAdLoaded(a_2 interstitialAd);

	void onAdFailedToLoad(m_2 error);
}
