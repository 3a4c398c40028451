/*
 * Bridges native game code to the Google Mobile Ads SDK through static state: banners,
 * interstitials and rewarded ads each sit in their own array, and an ad's index in that array is
 * its handle. The load, show and state-check calls take that index, and the SDK callbacks report
 * back through the native AdEvent with ids such as "B0", "I1" or "R2". init must run before almost
 * everything else, since most methods dereference the stored activity. Most view and load work is
 * posted to the UI thread with runOnUiThread. Banners live in one RelativeLayout that init
 * attaches on top of the game view.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

public class SDKAds {
	/**
	 * Event codes passed as the second argument of AdEvent; they are instance fields, read through
	 * the single static adEvents object.
	 */
	private static class AdEvents {
		public int AD_LOADED = 0;
		public int AD_FAILED = 1;
		public int AD_SHOWED = 2;
		public int AD_CLOSED = 3;
		public int AD_COMPLETED = 4;

		public AdEvents() {}
	}

	private static class ReturnValue {
		public int value;

		public ReturnValue(int value) {
			this.value = value;
		}
	}

	/**
	 * Per-banner record: W and H are in dp and WPx and HPx in pixels, all fixed when the banner is
	 * added. pos is the layout code 0 to 5 used in loadBanner.
	 */
	private static class BannerAdInfo {
		public String adID;
		public AdView banner;
		public int W;
		public int H;
		public int WPx;
		public int HPx;
		// 0 = not loaded, 1 = loaded, 2 = failed
		public int isLoad;
		/**
		 * Set to 1 when an impression is recorded and back to 0 on each successful load.
		 */
		public int SW;
		public AdSize AdSize;
		public int pos;

		public BannerAdInfo( AdView banner ) {
			this.banner = banner;
			W = 0;
			H = 0;
			WPx = 0;
			HPx = 0;
			isLoad = 0;
			SW = 0;
		}
	}
	/**
	 * A null intertitial means no ad is ready; the load callback fills it and dismissal or a show
	 * failure clears it.
	 */
	private static class IntertitialAdInfo {
		public String adUnitID;
		public InterstitialAd intertitial;
		public IntertitialAdInfo(String adUnitID){
			this.adUnitID = adUnitID;
			this.intertitial = null;
		}
	}
	private static class RewardedAdInfo {
		public String adUnitID;
		public RewardedAd rewardAd;
		public RewardedAdInfo(String adUnitID){
			this.adUnitID = adUnitID;
			this.rewardAd = null;
		}
	}

	private static final String TAG = "cocos2d-x admob:";
	private static final String TAG_I = "cocos2d-x Interstitial:";

	/**
	 * These arrays only grow by one per registration and entries are never removed, so an index
	 * stays valid and matches the number in its event id.
	 */
	private static BannerAdInfo[] banners;
	private static IntertitialAdInfo[] intertitialAds;
	private static RewardedAdInfo[] rewardedAds;

	private static RelativeLayout _bannerContainer;
	private static FrameLayout _root;
	private static boolean userConsent;
	/**
	 * Most methods call get() without a null check, so init must have stored a live activity
	 * first.
	 */
	private static WeakReference<Activity> _appActivity;
	/**
	 * Starts at 0; initMobileAds sets 1, and init sets 2 when it replaces an existing container,
	 * which tells onResume to re-add the banner views.
	 */
	private static int statusAds;
	private static final String TAG_R = "cocos2d-x Rewarded:";
	private static final String TAG_B = "cocos2d-x Banner:";
	private static final String TAG_D = "cocos2d-x\u00a0debug:";

	/**
	 * Index of the banner last made visible by showBannerAd; -1 until one is shown.
	 */
	private static int currentAd = -1;

	/**
	 * The message is the error text for AD_FAILED, "type:amount" for AD_COMPLETED, and empty for
	 * the other events.
	 */
	public static native void AdEvent(String Id, int event, String message);

	private static AdEvents adEvents = new AdEvents();

	/**
	 * Appends a record by copying into an array one longer and returns the new slot. For example,
	 * with 2 banners the new array has length 3 and the method returns 2. Pixel sizes depend on
	 * the activity's display density, so the activity must be set.
	 */
	private static int addToBanners(AdView view) {
		BannerAdInfo newAdInfo = new BannerAdInfo(view);
		// Estos valores en dp
		newAdInfo.W = view.getAdSize().getWidth();
		newAdInfo.H = view.getAdSize().getHeight();
		// Estos valores en pixels
		newAdInfo.WPx = view.getAdSize().getWidthInPixels(_appActivity.get());
		newAdInfo.HPx = view.getAdSize().getHeightInPixels(_appActivity.get());
		int index = 0;
		// If banners array is null
		// set index to 0 and assign it to the 1st position
		if (banners == null) {
			banners = new BannerAdInfo[1];
			banners[index] = newAdInfo;
			return index;
		}

		// add new BannerAdInfo element at the end of the array
		BannerAdInfo[] newBanners = new BannerAdInfo[banners.length + 1];
		System.arraycopy(banners, 0, newBanners, 0, banners.length);
		index = banners.length;
		newBanners[index] = newAdInfo;
		banners = newBanners;
		return index;
	}

	/**
	 * Created lazily; init nulls the field so a new activity gets a fresh container.
	 */
	public static RelativeLayout getBannerContainer() {
		if (_bannerContainer == null)
		{
			_bannerContainer = new RelativeLayout(_appActivity.get());
		}
		return _bannerContainer;
	}
	/**
	 * This and the other size getters return 0 for no banners, an out-of-range index or an empty
	 * slot; otherwise they return the values captured when the banner was added.
	 */
	public static int getCurrBannerHeight(int adIndex) {
		if ( banners  == null ) {
			return 0;
		}
		if (adIndex < 0 || adIndex >= banners.length || banners[adIndex] == null) {
			return 0;
		}
		return banners[adIndex].H;
	}

	public static int getCurrBannerHeightInPixel(int adIndex) {
		if ( banners  == null ) {
			return 0;
		}
		if (adIndex < 0 || adIndex >= banners.length || banners[adIndex] == null) {
			return 0;
		}
		return banners[adIndex].HPx;
	}

	public static int getCurrBannerWidth(int adIndex) {
		if ( banners  == null ) {
			return 0;
		}
		if (adIndex < 0 || adIndex >= banners.length || banners[adIndex] == null) {
			return 0;
		}
		return banners[adIndex].W;
	}

	public static int getCurrBannerWidthInPixel(int adIndex) {
		if ( banners  == null ) {
			return 0;
		}
		if (adIndex < 0 || adIndex >= banners.length || banners[adIndex] == null) {
			return 0;
		}
		return banners[adIndex].WPx;
	}

	/**
	 * Caches the activity content view and returns its first child, which must be a FrameLayout or
	 * the cast throws ClassCastException.
	 */
	public static FrameLayout getRootFramelayout() {
		if (_root == null) {
			_root = _appActivity.get().findViewById(android.R.id.content);
		}
		return (FrameLayout)_root.getChildAt(0);
	}

	/**
	 * INVISIBLE hides the banner but keeps its space in the layout; the bounds check runs on the
	 * calling thread before the post.
	 */
	public static void hideBannerAd(int index) {
		if ( banners  == null ) {
			return;
		}
		if (index < 0 || index >= banners.length) {
			return;
		}
		_appActivity.get().runOnUiThread(
				new Runnable() {
					public void run() {
						banners[index].banner.setVisibility(View.INVISIBLE);
					}
				});
	}

	/**
	 * For a new activity, views in the old container are removed before the reference is dropped,
	 * and statusAds 2 makes the next onResume put the banners into the new container. Both caches
	 * are cleared so the container is rebuilt and added to the new activity's view tree.
	 */
	public static void init(final Activity ctx) {
		Log.d(TAG, "admobBridge  -- INIT");
		_appActivity = new WeakReference<>(ctx);
		if (_bannerContainer != null) {
			_bannerContainer.removeAllViews();
			statusAds = 2;
		}
		_root = null;
		_bannerContainer = null;
		getRootFramelayout().addView(getBannerContainer());
	}

	/**
	 * The completion listener is empty and statusAds becomes 1 as soon as initialize is called,
	 * not when it completes.
	 */
	public static void initMobileAds() {
		Log.d(TAG, "Google Mobile Ads SDK Version: " + MobileAds.getVersionString());
		MobileAds.initialize(_appActivity.get(), new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});
		statusAds = 1;
	}

	/**
	 * State 2 starts a new request and returns false, so each call made while the banner is in the
	 * failed state issues one more request until a load succeeds.
	 */
	public static boolean isBannerLoaded(int index) {
		if ( banners  == null ) {
			return false;
		}
		if (index < 0 || index >= banners.length || banners[index] == null) {
			return false;
		}

		boolean ret = false;
		switch (banners[index].isLoad) {
			case 0:
				ret = false;
				break;
			case 1:
				ret = true;
				break;
			case 2:
				ret = false;
				requestNewBanner(index);
				break;
		}
		return ret;
	}

	/**
	 * Besides answering, a miss triggers a reload; loadInterstitial returns early if an ad arrived
	 * in the meantime.
	 */
	public static boolean isInterstitialLoaded(int index) {
		if ( intertitialAds == null ) {
			return false;
		}
		if (index < 0 || index >= intertitialAds.length) return false;

		IntertitialAdInfo info = intertitialAds[index];

		if (info.intertitial != null)
			return true;
		else {
			loadInterstitial(index);
			return false;
		}
	}

	/**
	 * Same check and lazy reload as isInterstitialLoaded, for the rewarded slots.
	 */
	public static boolean isRewardedAdLoaded(int index) {
		if ( rewardedAds == null ) {
			return false;
		}
		if (index < 0 || index >= rewardedAds.length) return false;

		RewardedAdInfo info = rewardedAds[index];

		if (info.rewardAd != null)
		{
			return true;
		}
		else
		{
			Log.d(TAG_R, "Index:" + index + " The rewarded ad wasn't ready yet.");
			loadRewarAd(index);
			return false;
		}
	}
	/**
	 * Uses AdSize.BANNER at position 3, bottom with centring.
	 */
	public static void loadBanner(String  adID) {
		loadBanner(adID,AdSize.BANNER,3);
	}

	// Banner
	public static void loadBanner(final String adID, int sizeBanner, int position) {
		// Codes 0 to 4 pick a standard size and any other value keeps BANNER; for example,
		// sizeBanner 2 gives MEDIUM_RECTANGLE.
		AdSize size = AdSize.BANNER;
		switch(sizeBanner) {
			case 0:
				size = AdSize.BANNER;
				break;
			case 1:
				size = AdSize.LARGE_BANNER;
				break;
			case 2:
				size = AdSize.MEDIUM_RECTANGLE;
				break;
			case 3:
				size = AdSize.FULL_BANNER;
				break;
			case 4:
				size = AdSize.LEADERBOARD;
				break;
		}
		loadBanner(adID, size, position);
	}
	/**
	 * Width and height are in dp, as AdSize expects.
	 */
	public static void loadBanner(String adID, int width, int height, int position) {
		AdSize size = new AdSize(width,height);
		loadBanner(adID, size, position);
	}
	/**
	 * Everything happens on the UI thread. The banner is registered before the listener is
	 * attached so each callback can capture its index, then loading starts, the view is positioned
	 * in the shared container, and it starts GONE until showBannerAd reveals it.
	 */
	public static void loadBanner(final String adID, final AdSize adSize, final int pos ) {
		_appActivity.get().runOnUiThread(
				new Runnable() {
					public void run() {
						AdView ad = new AdView(_appActivity.get());
						ad.setAdUnitId(adID);
						ad.setAdSize(adSize);
						final int index = addToBanners(ad);
						banners[index].adID = adID;
						banners[index].AdSize = adSize;
						banners[index].pos = pos;
						ad.setAdListener(new AdListener() {
							@Override
							public void onAdClicked() {
								// Code to be executed when the user clicks on an ad.
							}

							@Override
							public void onAdClosed() {
								// Code to be executed when the user is about to return
								// to the app after tapping on an ad.
							}

							@Override
							public void onAdFailedToLoad(LoadAdError adError) {
								// Code to be executed when an ad request fails.
								String error = String.format( "domain: %s, code: %d, message: %s", adError.getDomain(), adError.getCode(), adError.getMessage() );
								// A loaded banner is not downgraded, but the failure is still
								// reported to native code.
								if (banners[index].isLoad == 0 ) {
									banners[index].isLoad = 2;
								}
								AdEvent(String.format("B%d", index), adEvents.AD_FAILED, error);
							}

							@Override
							public void onAdImpression() {
								// Code to be executed when an impression is recorded
								// for an ad.
								banners[index].SW = 1;
							}

							@Override
							public void onAdLoaded() {
								// Code to be executed when an ad finishes loading.
								banners[index].isLoad = 1;
								banners[index].SW = 0;
								AdEvent(String.format("B%d", index), adEvents.AD_LOADED, "");
							}

							@Override
							public void onAdOpened() {
								// Code to be executed when an ad opens an overlay that
								// covers the screen.
							}
							private void showToast(String message) {
								Toast.makeText(_appActivity.get(), message, Toast.LENGTH_SHORT).show();
							}
						});

						AdRequest adRequest =
								new AdRequest.Builder()
										.build();

						// Loading starts before the view is attached; the listener updates the
						// state whenever the result arrives.
						banners[index].banner.loadAd(adRequest);
						RelativeLayout container = getBannerContainer();
						{
							RelativeLayout.LayoutParams params;
							params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

							// 0, 1 and 2 are top centre, right and left; 3, 4 and 5 are the same
							// along the bottom. Any other value adds no rule, so the banner falls
							// to the container's top-left default.
							switch (pos) {
								case 0:
									params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
									params.addRule(RelativeLayout.ALIGN_PARENT_TOP );
									break;
								case 1:
									params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT );
									params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
									break;
								case 2:
									params.addRule(RelativeLayout.ALIGN_PARENT_LEFT );
									params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
									break;
								case 3:
									params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
									params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
									break;
								case 4:
									params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT );
									params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
									break;
								case 5:
									params.addRule(RelativeLayout.ALIGN_PARENT_LEFT );
									params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
									break;
							}
							banners[index].banner.setLayoutParams(params);
							container.addView(banners[index].banner);
							banners[index].banner.setVisibility(View.GONE);
						}
					}
				});
	}
	/**
	 * Registers each id with the default size and position; indexes continue after existing
	 * banners in argument order, because the UI runnables run in the order they were posted.
	 */
	public static void loadBanners(String... ids) {
		if ( ids == null || ids.length <= 0 ) {
			return;
		}
		for (int x = 0;x<ids.length;x++) {
			loadBanner(ids[x]);
		}
	}
	/**
	 * The bounds check runs on the calling thread and the load runs on the UI thread. An ad
	 * already held ends the call early, so repeated calls do not stack requests.
	 */
	private static void loadInterstitial(int index) {
		if ( intertitialAds == null || index < 0 || index >= intertitialAds.length ) {
			Log.d(TAG_I, "loadInterstitial index:" + index + " No existe");
			return;
		}
		_appActivity.get().runOnUiThread(
				new Runnable() {
					public void run() {
						if (intertitialAds[index].intertitial != null) {
							return;
						}
						// Create the new request
						AdRequest adRequest =
								new AdRequest.Builder()
										.build();
						InterstitialAd.load( _appActivity.get(), intertitialAds[index].adUnitID, adRequest,
								new InterstitialAdLoadCallback() {
									@Override
									public void onAdLoaded(InterstitialAd interstitialAd) {
										// The ad is stored and reported before the content
										// callback is set, and showing is only possible through
										// showInterstitialAd once the slot holds it.
										intertitialAds[index].intertitial = interstitialAd;
										AdEvent(String.format("I%d", index), adEvents.AD_LOADED, "");
										intertitialAds[index].intertitial.setFullScreenContentCallback(new FullScreenContentCallback() {
											@Override
											public void onAdDismissedFullScreenContent() {
												// Called when fullscreen content is dismissed.
												intertitialAds[index].intertitial = null;
												AdEvent(String.format("I%d", index), adEvents.AD_CLOSED, "");
												// Reloading right after dismissal keeps the slot
												// filled for the next show.
												loadInterstitial(index);
											}

											@Override
											public void onAdFailedToShowFullScreenContent(AdError adError) {
												// Called when fullscreen content failed to show.
												intertitialAds[index].intertitial = null;
												// A show failure emits SHOWED then CLOSED, so native
												// code sees the same pair as for a normal show.
												AdEvent(String.format("I%d", index), adEvents.AD_SHOWED, "");
												AdEvent(String.format("I%d", index), adEvents.AD_CLOSED, "");
												loadInterstitial(index);
											}

											@Override
											public void onAdShowedFullScreenContent() {
												// Called when fullscreen content is shown.
												AdEvent(String.format("I%d", index), adEvents.AD_SHOWED, "");
											}
											@Override
											public void onAdImpression() {
												// Code to be executed when an impression is recorded for full-screen content.
											}
											@Override
											public void onAdClicked() {
												// Code to be executed when the user clicks on an ad.
											}
										});
									}

									@Override
									public void onAdFailedToLoad(LoadAdError loadAdError) {
										// Handle the error
										intertitialAds[index].intertitial = null;
										String error = String.format( "domain: %s, code: %d, message: %s", loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage() );
										// No retry happens here; a later isInterstitialLoaded call
										// starts the next attempt.
										AdEvent(String.format("I%d", index), adEvents.AD_FAILED, error);
									}
								});
					}
				});
	}

	/**
	 * Registration runs on the UI thread, which orders it with the load callbacks that read the
	 * array. For example, with two interstitials already registered the new one gets index 2 and
	 * reports as "I2". Registering the same unit id twice makes two independent slots.
	 */
	public static void loadInterstitialAd(final String adUnitID){
		_appActivity.get().runOnUiThread(
				new Runnable() {
					public void run() {
						IntertitialAdInfo newAdInfo = new IntertitialAdInfo(adUnitID);
						if (intertitialAds == null) {
							intertitialAds = new IntertitialAdInfo[1];
							intertitialAds[0] = newAdInfo;
							loadInterstitial(0);
						} else {
							// add new IntertitialAdInfo element at the end of the array
							IntertitialAdInfo[] newIntertitialAdInfo = new IntertitialAdInfo[intertitialAds.length + 1];
							System.arraycopy(intertitialAds, 0, newIntertitialAdInfo, 0, intertitialAds.length);
							int index = intertitialAds.length;
							newIntertitialAdInfo[index] = newAdInfo;
							intertitialAds = newIntertitialAdInfo;
							loadInterstitial(index);
						}
					}});
	}
	/**
	 * Same pattern as loadInterstitial: early exit for an unknown index or an ad already held,
	 * otherwise load, and on success store the ad, report it and install callbacks that reload
	 * after it closes.
	 */
	private static void loadRewarAd(final int index) {
		if ( rewardedAds == null || index < 0 || index >= rewardedAds.length ) {
			Log.d(TAG_R, "loadRewarAd index:" + index + " No existe");
			return;
		}
		_appActivity.get().runOnUiThread(
				new Runnable() {
					public void run() {
						if (rewardedAds[index].rewardAd != null) {
							return;
						}
						AdRequest adRequest = new AdRequest.Builder().build();
						RewardedAd.load(_appActivity.get(), rewardedAds[ index ].adUnitID,
								adRequest, new RewardedAdLoadCallback() {
									@Override
									public void onAdLoaded(RewardedAd rewardedAd) {
										rewardedAds[index].rewardAd = rewardedAd;
										AdEvent(String.format("R%d", index), adEvents.AD_LOADED, "");
										rewardedAds[index].rewardAd.setFullScreenContentCallback(new FullScreenContentCallback() {
											@Override
											public void onAdDismissedFullScreenContent() {
												// Called when fullscreen content is dismissed.
												rewardedAds[index].rewardAd = null;
												AdEvent(String.format("R%d", index), adEvents.AD_CLOSED, "");
												loadRewarAd(index);
											}

											@Override
											public void onAdFailedToShowFullScreenContent(AdError adError) {
												// Called when fullscreen content failed to show.
												rewardedAds[index].rewardAd = null;
												// As for interstitials, a show failure is reported
												// as SHOWED followed by CLOSED.
												AdEvent(String.format("R%d", index), adEvents.AD_SHOWED, "");
												AdEvent(String.format("R%d", index), adEvents.AD_CLOSED, "");
												loadRewarAd(index);
											}

											@Override
											public void onAdShowedFullScreenContent() {
												// Called when fullscreen content is shown.
												AdEvent(String.format("R%d", index), adEvents.AD_SHOWED, "");
											}
											@Override
											public void onAdImpression() {
												// Code to be executed when an impression is recorded for full-screen content.
											}
											@Override
											public void onAdClicked() {
												// Code to be executed when the user clicks on an ad.
											}
										});

									}

									@Override
									public void onAdFailedToLoad(LoadAdError loadAdError) {
										// Handle the error.
										rewardedAds[index].rewardAd = null;
										String error = String.format( "domain: %s, code: %d, message: %s", loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage() );
										AdEvent(String.format("R%d", index), adEvents.AD_FAILED, error);
									}
								});
					}
				});
	}

	/**
	 * Appends a slot on the UI thread and starts its first load; the index follows registration
	 * order, so the third call gets "R2".
	 */
	public static void loadRewardedAd(final  String adUnitId) {
		_appActivity.get().runOnUiThread(
				new Runnable() {
					public void run() {
						RewardedAdInfo newAdInfo = new RewardedAdInfo(adUnitId);
						if (rewardedAds == null) {
							rewardedAds = new RewardedAdInfo[1];
							rewardedAds[0] = newAdInfo;
							loadRewarAd(0);
						} else {
							// add new RewardedAdInfo element at the end of the array
							RewardedAdInfo[] newRewardedAds = new RewardedAdInfo[rewardedAds.length + 1];
							System.arraycopy(rewardedAds, 0, newRewardedAds, 0, rewardedAds.length);
							int index = rewardedAds.length;
							newRewardedAds[index] = newAdInfo;
							rewardedAds = newRewardedAds;
							loadRewarAd(index);
						}

					}});
	}

	public static void onCreateView() {
		Log.d(TAG_B, "onCreateView statusAds:" + statusAds);
	}

	public static void onDestroy() {
		if ( banners  != null ) {
			for (BannerAdInfo info : banners) {
				AdView banner = info.banner;
			}
		}
	}

	/**
	 * Pauses each banner that has a view, in array order.
	 */
	public static void onPause() {
		if ( banners  != null ) {
			for (BannerAdInfo info : banners) {
				BaseAdView banner = info.banner;
				if ( banner != null) {
					banner.pause();
				}
			}
		}
	}

	public static void onResume() {
		Log.d(TAG_B, "onResume statusAds:" + statusAds);
		// The banners are re-added to the container that init made for the new activity before
		// they are resumed.
		if (statusAds == 2) {
			restoreBanners();
			statusAds = 1;
		}
		if ( banners  != null ) {
			for (BannerAdInfo info : banners) {
				BaseAdView banner = info.banner;
				if ( banner != null) {
					banner.resume();
				}
			}
		}
	}

	public static void onStart() {
		Log.d(TAG_B, "onStart statusAds:" + statusAds);
	}

	public static void onStop() {
	}

	/**
	 * Starts the launcher activity of the named package; if the package manager finds no launch
	 * intent for it, nothing happens.
	 */
	public static void openAnotherApp(String name) {
		Intent LaunchIntent = _appActivity.get().getPackageManager().getLaunchIntentForPackage(name);
		if (LaunchIntent != null)
			_appActivity.get().startActivity(LaunchIntent);
	}
	/**
	 * Reuses the existing AdView, so the listener from loadBanner updates its state; there is no
	 * bounds check, so the index must be valid.
	 */
	public static void requestNewBanner(final int index) {
		_appActivity.get().runOnUiThread(
			new Runnable() {
				public void run() {
					AdRequest adRequest = new AdRequest.Builder().build();
					banners[index].banner.loadAd(adRequest);
				}
			});
	}

	/**
	 * Puts every banner view, with its own layout params and visibility, into the current
	 * container, then raises the container above the game view.
	 */
	public static void restoreBanners() {
		Log.d(TAG_B, "restoreBanners");
		if ( banners  != null ) {
            for (BannerAdInfo info : banners) {
				_bannerContainer.addView(info.banner);
            }
			_bannerContainer.bringToFront();
		}
	}

	/**
	 * Each configuration setter builds from the current configuration with toBuilder, so settings
	 * made by the other setters are kept.
	 */
	public static void setChilTreatment() {
		RequestConfiguration.Builder config = MobileAds.getRequestConfiguration().toBuilder();
		config.setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE);
		MobileAds.setRequestConfiguration(config.build());
	}

	public static void setFamilyTreatment() {
		RequestConfiguration.Builder config = MobileAds.getRequestConfiguration().toBuilder();
		// Limits ad content to the "PG" rating.
		config.setMaxAdContentRating("PG");
		MobileAds.setRequestConfiguration(config.build());
	}

	/**
	 * Replaces any earlier test-device list with exactly these two ids.
	 */
	public static void setTestDevice(String hashTest1, String hashTest2) {
		List<String> testDeviceIds = Arrays.asList(hashTest1, hashTest2);
		RequestConfiguration.Builder config = MobileAds.getRequestConfiguration().toBuilder();
		config.setTestDeviceIds(testDeviceIds);
		MobileAds.setRequestConfiguration(config.build());
	}
	public static void setUserConsent(boolean bconsent) {
		userConsent = bconsent;
		RequestConfiguration.Builder config = MobileAds.getRequestConfiguration().toBuilder();
		// With consent the user is not treated as under the age of consent, without it they are.
		config.setTagForUnderAgeOfConsent(bconsent ? RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_FALSE
				: RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE);
		MobileAds.setRequestConfiguration(config.build());
	}

	/**
	 * Only one banner is visible at a time: every banner is made INVISIBLE first, then the chosen
	 * one is shown and the container is raised so it draws over the game.
	 */
	public static void showBannerAd(final  int index) {
		Log.d(TAG_B, "showBanner");
		if ( banners  == null ) {
			return;
		}
		if (index < 0 || index >= banners.length ) {
			return;
		}
		_appActivity.get().runOnUiThread(
				new Runnable() {
					public void run() {
						for ( BannerAdInfo info : banners ) {
							AdView banner = info.banner;
							if ( banner != null) {
								banner.setVisibility(View.INVISIBLE);
							}
						}
						banners[index].banner.setVisibility(View.VISIBLE);
						_bannerContainer.bringToFront();
						currentAd = index;
					}
				});
	}
	/**
	 * The bounds check runs inside the UI runnable; when the ad is not ready it only logs, and no
	 * load is started here.
	 */
	public static void showInterstitialAd(final int index) {
		_appActivity.get().runOnUiThread(
			new Runnable() {
				public void run() {
					if ( intertitialAds == null ||  index < 0 || index >= intertitialAds.length ) {
						return;
					}
					InterstitialAd interstitialAd = intertitialAds[index].intertitial;
					if (interstitialAd != null) {
						interstitialAd.show( _appActivity.get() );
					} else {
						Log.d(TAG_I, "Index:" + index + " The interstitial ad wasn't ready yet.");
					}
				}});
	}

	/**
	 * Reward handling is separate from the close events: the listener sends AD_COMPLETED with
	 * "type:amount", for example "coins:10", while dismissal still arrives as AD_CLOSED through
	 * the content callback.
	 */
	public static void showRewardedAd(final int index){
		_appActivity.get().runOnUiThread(
				new Runnable() {
					public void run() {
						if ( rewardedAds == null ||  index < 0 || index >= rewardedAds.length ) {
							return;
						}
						RewardedAd rewardedAd = rewardedAds[index].rewardAd;
						if (rewardedAd != null) {
							rewardedAd.show( _appActivity.get(), new OnUserEarnedRewardListener() {
								@Override
								public void onUserEarnedReward(RewardItem rewardItem) {
									// Handle the reward.
									int rewardAmount = rewardItem.getAmount();
									String rewardType = rewardItem.getType();
									AdEvent(String.format("R%d", index), adEvents.AD_COMPLETED, String.format("%s:%d",rewardType,rewardAmount ));
								}
							});
						} else {
							Log.d(TAG_R, "Index:" + index + " The rewarded ad wasn't ready yet.");
						}
					}
				});
	}

	// Logs a message and calls back into native code.
	private static void testJavaMethodCallCmasmas() {
		String str = "Yes, it's pure Java!";
		Log.d(TAG_D, "JavaMethodCall: " + str);//logs
		// Calls into native code, so the native library providing testCppFunction must already be
		// loaded or the call throws UnsatisfiedLinkError.
		testCppFunction();
	}
	public static native void testCppFunction();
}
