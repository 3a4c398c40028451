// Stand-in for the ad SDK: an interstitial ad. It loads unless its ad unit id is missing, and shows once.
package com.google.android.gms.ads.g;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.l_2;

public class a_2 {
	private l_2 callback;
	private boolean shown;

	public static void a(Context context, String adUnitId, f_2 request, b_2 loadCallback) {
		MobileAds.load(adUnitId, () -> loadCallback.onAdLoaded(new a_2()), loadCallback::onAdFailedToLoad);
	}

	public void a(l_2 callback) {
		this.callback = callback;
	}

	public void a(Activity activity) {
		MobileAds.show(shown, callback, () -> {});
		shown = true;
	}
}
