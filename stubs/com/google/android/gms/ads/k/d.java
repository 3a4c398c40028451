// Stand-in for the ad SDK: a rewarded ad's load callback.
package com.google.android.gms.ads.k;

import com.google.android.gms.ads.m_2;

public interface d {
	void onAdLoaded(c_2 rewardedAd);

	void onAdFailedToLoad(m_2 error);
}
