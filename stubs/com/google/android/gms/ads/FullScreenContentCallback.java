// Stand-in for the ad SDK: a full-screen ad's callback, doing nothing until overridden.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
	public void onAdDismissedFullScreenContent() {}

	public void onAdFailedToShowFullScreenContent(AdError error) {}

	public void onAdShowedFullScreenContent() {}

	public void onAdImpression() {}

	public void onAdClicked() {}
}
