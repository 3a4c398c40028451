// Stand-in for the ad SDK: a rewarded ad. It loads unless its ad unit id is missing, and shows once.
// Its reward is fixed here, as the ad server's settings are not rebuilt.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
	private final RewardItem reward = new RewardItem("coins", 10);
	private FullScreenContentCallback callback;
	private boolean shown;

	public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
		MobileAds.load(adUnitId, () -> loadCallback.onAdLoaded(new RewardedAd()), loadCallback::onAdFailedToLoad);
	}

	public void setFullScreenContentCallback(FullScreenContentCallback callback) {
		this.callback = callback;
	}

	public void show(Activity activity, OnUserEarnedRewardListener listener) {
		// The listener runs at once, between showed and dismissed. The SDK calls it when the user
		// earns the reward.
		MobileAds.show(shown, callback, () -> listener.onUserEarnedReward(reward));
		shown = true;
	}
}
