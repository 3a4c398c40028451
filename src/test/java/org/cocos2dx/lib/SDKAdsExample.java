/*
 * Makes the calls a game makes, in a game's order, against the stubbed ad SDK. The activity's
 * setup runs SDKAds.init; then the SDK is initialized, one ad of each kind is loaded and each is
 * shown. NativeSide prints each native event as it arrives, and the banner's size is printed at
 * the end.
 */
package org.cocos2dx.lib;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The library's example: what a game does, run by `mvn -q test -Dtest=SDKAdsExample`. */
@RunWith(RobolectricTestRunner.class)
public class SDKAdsExample {
	@Test
	public void showsABannerAndBothFullScreenAds() {
		// setup runs create, start and resume, so SDKAds.init and onResume have run before any ad
		// call.
		Robolectric.buildActivity(GameActivity.class).setup();
		SDKAds.initMobileAds();
		SDKAds.loadBanner("example-banner");
		SDKAds.loadInterstitialAd("example-interstitial");
		SDKAds.loadRewardedAd("example-rewarded");
		// The stubs answer loads only when the main looper runs, so the shows below find all three
		// ads loaded.
		shadowOf(Looper.getMainLooper()).idle();
		SDKAds.showBannerAd(0);
		SDKAds.showInterstitialAd(0);
		// Runs the interstitial's showed and closed answers, and the reload they start, before the
		// rewarded ad is shown.
		shadowOf(Looper.getMainLooper()).idle();
		SDKAds.showRewardedAd(0);
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("Banner B0: " + SDKAds.getCurrBannerWidth(0) + "x" + SDKAds.getCurrBannerHeight(0) + " dp, "
				+ SDKAds.getCurrBannerWidthInPixel(0) + "x" + SDKAds.getCurrBannerHeightInPixel(0) + " px");
	}
}
