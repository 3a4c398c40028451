// Stand-in for the ad SDK: a rewarded ad. It loads unless its ad unit id is missing, and shows once.
// Its reward is fixed here, as the ad server's settings are not rebuilt.
package com.google.android.gms.ads.k;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.l_2;
import com.google.android.gms.ads.r;

public class c_2 {
	private final b_2 reward = new b_2("coins", 10);
	private l_2 callback;
	private boolean shown;

	public static void a(Context context, String adUnitId, f_2 request, d loadCallback) {
		MobileAds.load(adUnitId, () -> loadCallback.onAdLoaded(new c_2()), loadCallback::onAdFailedToLoad);
	}

	public void a(l_2 callback) {
		this.callback = callback;
	}

	public void a(Activity activity, r listener) {
		MobileAds.show(shown, callback, () -> listener.onUserEarnedReward(reward));
		shown = true;
	}
}
