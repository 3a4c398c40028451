// Stand-in for the ad SDK: a banner view. A load is answered through its listener.
package com.google.android.gms.ads;

import android.content.Context;

public class AdView extends BaseAdView {
	private String adUnitId;
	private AdSize adSize;
	private AdListener listener;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public AdSize getAdSize() {
		return adSize;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		// Ignores the request. Unlike the SDK, nothing is drawn when a load succeeds.
		MobileAds.load(adUnitId, listener::onAdLoaded, listener::onAdFailedToLoad);
	}
}
