// Stand-in for the ad SDK: a banner view. A load is answered through its listener.
package com.google.android.gms.ads;

import android.content.Context;

public class i_2 extends k_2 {
	private String adUnitId;
	private g_2 adSize;
	private c_2 listener;

	public i_2(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(g_2 adSize) {
		this.adSize = adSize;
	}

	public g_2 getAdSize() {
		return adSize;
	}

	public void setAdListener(c_2 listener) {
		this.listener = listener;
	}

	public void a(f_2 request) {
		MobileAds.load(adUnitId, listener::onAdLoaded, listener::onAdFailedToLoad);
	}
}
