package org.cocos2dx.lib;

import static android.widget.RelativeLayout.ALIGN_PARENT_BOTTOM;
import static android.widget.RelativeLayout.ALIGN_PARENT_LEFT;
import static android.widget.RelativeLayout.ALIGN_PARENT_RIGHT;
import static android.widget.RelativeLayout.ALIGN_PARENT_TOP;
import static android.widget.RelativeLayout.CENTER_IN_PARENT;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * SDKAds as the game joins it: GameActivity calls init and the lifecycle methods, NativeSide
 * records what reaches the native side. Slots are never removed, so their numbers go on growing
 * from one test to the next: each test reads its own from the AdEvent ids.
 */
@RunWith(RobolectricTestRunner.class)
public class SDKAdsTest {
	/**
	 * The message that SDKAds sends with event 1 for a load without an ad unit id. It is built
	 * from the stub's LoadAdError domain, code and message.
	 */
	private static final String MISSING_ID = "domain: com.google.android.gms.ads, code: 1, message: The ad unit id is missing.";

	private ActivityController<GameActivity> game;

	@Before
	public void startTheGame() {
		// setup runs create, start and resume, so each test begins with SDKAds initialized on a
		// fresh activity. The static call list is cleared afterwards, so it holds only this test's
		// calls.
		game = Robolectric.buildActivity(GameActivity.class).setup();
		NativeSide.calls.clear();
	}

	/**
	 * Nothing posted by the stubs is answered until this runs. It also runs answers posted while
	 * it runs, such as a reload started by a close.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The slot number in the id of the k-th recorded call, or of the last one for -1. */
	private static int slot(int k) {
		String call = NativeSide.calls.get(k < 0 ? NativeSide.calls.size() - 1 : k);
		// "AdEvent B7 0" splits into "AdEvent", "B7" and "0"; dropping the kind letter from "B7"
		// leaves slot 7.
		return Integer.parseInt(call.split(" ")[1].substring(1));
	}

	/** Banners sit in the container in slot order: loaded in turn, and restored in turn after each re-init. */
	private static BaseAdView banner(int slot) {
		return (BaseAdView) SDKAds.getBannerContainer().getChildAt(slot);
	}

	private static int[] rules(int slot) {
		// The array is indexed by verb and holds RelativeLayout.TRUE for each rule that is set and
		// 0 for the others.
		return ((RelativeLayout.LayoutParams) banner(slot).getLayoutParams()).getRules();
	}

	private static boolean logged(String message) {
		// Matches the whole message of a line logged through android.util.Log, not a part of it.
		return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals(message));
	}

	@Test
	public void initPutsOneBannerContainerInTheRootFrameLayout() {
		// The first child of the content view is the FrameLayout that GameActivity set. SDKAds's
		// root must be that same view, holding only the banner container.
		ViewGroup content = game.get().findViewById(android.R.id.content);
		FrameLayout root = SDKAds.getRootFramelayout();
		assertSame(content.getChildAt(0), root);
		assertEquals(1, root.getChildCount());
		assertSame(SDKAds.getBannerContainer(), root.getChildAt(0));
	}

	@Test
	public void aReInitMovesTheBannersToTheNewContainerOnTheNextResumeOnly() {
		SDKAds.loadBanner("banner");
		idle();
		RelativeLayout old = SDKAds.getBannerContainer();
		int count = old.getChildCount();
		// create() runs only onCreate, so the second activity's init runs but no resume yet.
		ActivityController<GameActivity> next = Robolectric.buildActivity(GameActivity.class).create();
		// Right after the re-init the banners are out of the old container and not yet in the new
		// one.
		assertEquals(0, old.getChildCount());
		assertEquals(0, SDKAds.getBannerContainer().getChildCount());
		next.start().resume();
		// A second onResume after the activity's own leaves the count unchanged, so restoring
		// never adds a banner twice.
		SDKAds.onResume();
		assertNotSame(old, SDKAds.getBannerContainer());
		assertEquals(count, SDKAds.getBannerContainer().getChildCount());
	}

	@Test
	public void initMobileAdsLogsTheVersionAndInitializesTheSdk() {
		// Reset first: the stub's static flag stays true from any earlier initialization in the
		// run, and the assertion would prove nothing.
		MobileAds.initialized = false;
		SDKAds.initMobileAds();
		assertTrue(MobileAds.initialized);
		assertTrue(logged("Google Mobile Ads SDK Version: " + MobileAds.getVersionString()));
	}

	@Test
	public void requestSettingsChangeTheConfigurationAndKeepWhatWasSetBefore() {
		SDKAds.setChilTreatment();
		SDKAds.setFamilyTreatment();
		SDKAds.setTestDevice("device-1", "device-2");
		SDKAds.setUserConsent(false);
		RequestConfiguration config = MobileAds.getRequestConfiguration();
		assertEquals(1, config.childDirected);
		assertEquals("PG", config.maxAdContentRating);
		assertEquals(Arrays.asList("device-1", "device-2"), config.testDeviceIds);
		// setUserConsent(false) gives the under-age tag 1 and true gives 0. Each setter starts
		// from the current configuration, so the rating set earlier survives.
		assertEquals(1, config.underAgeOfConsent);
		SDKAds.setUserConsent(true);
		assertEquals(0, MobileAds.getRequestConfiguration().underAgeOfConsent);
		assertEquals("PG", MobileAds.getRequestConfiguration().maxAdContentRating);
	}

	@Test
	public void loadBannersAttachesEachHiddenAtTheBottomCentreAndSendsLoadedInOrder() {
		SDKAds.loadBanners("banner-1", "banner-2");
		idle();
		// The first banner takes slot n and the second takes n + 1, because slots are handed out
		// in load order.
		int n = slot(0);
		assertEquals(Arrays.asList("AdEvent B" + n + " 0", "AdEvent B" + (n + 1) + " 0"), NativeSide.calls);
		for (int i = n; i <= n + 1; i++) {
			// Loaded banners stay GONE until they are shown, at the bottom centre when no position
			// is given.
			assertEquals(View.GONE, banner(i).getVisibility());
			assertEquals(RelativeLayout.TRUE, rules(i)[CENTER_IN_PARENT]);
			assertEquals(RelativeLayout.TRUE, rules(i)[ALIGN_PARENT_BOTTOM]);
		}
	}

	@Test
	public void eachPositionSetsItsRulesAndOthersSetNone() {
		// Row i holds the verbs expected for position i. For example, position 4 sets
		// ALIGN_PARENT_RIGHT and ALIGN_PARENT_BOTTOM. Position 6, past the six rows with rules,
		// must set none.
		int[][] verbs = {{CENTER_IN_PARENT, ALIGN_PARENT_TOP}, {ALIGN_PARENT_RIGHT, ALIGN_PARENT_TOP},
				{ALIGN_PARENT_LEFT, ALIGN_PARENT_TOP}, {CENTER_IN_PARENT, ALIGN_PARENT_BOTTOM},
				{ALIGN_PARENT_RIGHT, ALIGN_PARENT_BOTTOM}, {ALIGN_PARENT_LEFT, ALIGN_PARENT_BOTTOM}, {}};
		for (int position = 0; position < verbs.length; position++) {
			SDKAds.loadBanner("banner", 0, position);
			idle();
			// Sized like the real rules array, so assertArrayEquals also checks that every other
			// verb stays 0.
			int[] expected = new int[rules(slot(-1)).length];
			for (int verb : verbs[position]) {
				expected[verb] = RelativeLayout.TRUE;
			}
			assertArrayEquals("position " + position, expected, rules(slot(-1)));
		}
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void aBannerIsLoadedOnceItsAdLoadsAndGivesItsSizeInDpAndPixels() {
		SDKAds.loadBanner("banner", 100, 40, 3);
		// The banner is attached when loadBanner is called, before any answer, so the last child
		// gives its slot.
		int n = SDKAds.getBannerContainer().getChildCount() - 1;
		assertFalse(SDKAds.isBannerLoaded(n));
		idle();
		assertEquals("AdEvent B" + n + " 0", NativeSide.calls.get(0));
		assertTrue(SDKAds.isBannerLoaded(n));
		assertEquals(100, SDKAds.getCurrBannerWidth(n));
		assertEquals(40, SDKAds.getCurrBannerHeight(n));
		// xhdpi has density 2, so the stub's rounding gives 100 × 2 = 200 px and 40 × 2 = 80 px.
		assertEquals(200, SDKAds.getCurrBannerWidthInPixel(n));
		assertEquals(80, SDKAds.getCurrBannerHeightInPixel(n));
	}

	@Test
	public void sizeCodesPickFiveSizesAndOtherCodesKeepCodeZeros() {
		// Codes 0 to 4 pick the five fixed sizes. Code 5 is outside them and must give BANNER, the
		// same as code 0.
		AdSize[] sizes = {AdSize.BANNER, AdSize.LARGE_BANNER, AdSize.MEDIUM_RECTANGLE, AdSize.FULL_BANNER, AdSize.LEADERBOARD, AdSize.BANNER};
		for (int code = 0; code < sizes.length; code++) {
			SDKAds.loadBanner("banner", code, 3);
			idle();
			assertEquals("code " + code, sizes[code].getWidth(), SDKAds.getCurrBannerWidth(slot(-1)));
			assertEquals("code " + code, sizes[code].getHeight(), SDKAds.getCurrBannerHeight(slot(-1)));
		}
	}

	@Test
	public void aFailedBannerAnswersFalseAndRequestsAgainAtEveryCall() {
		SDKAds.loadBanner("");
		idle();
		int n = slot(-1);
		String failed = "AdEvent B" + n + " 1 " + MISSING_ID;
		assertEquals(failed, NativeSide.calls.get(0));
		assertFalse(SDKAds.isBannerLoaded(n));
		assertFalse(SDKAds.isBannerLoaded(n));
		idle();
		// After the first idle there is one failure. Each of the two polls starts a new request,
		// so the second idle adds two more, three in all.
		assertEquals(Arrays.asList(failed, failed, failed), NativeSide.calls);
	}

	@Test
	public void showBannerAdShowsOnlyThatBannerInFrontAndHideBannerAdHidesIt() {
		SDKAds.loadBanners("banner-1", "banner-2");
		idle();
		int n = slot(-1);
		FrameLayout root = SDKAds.getRootFramelayout();
		// An extra view on top of the container checks that showing a banner brings the container
		// back in front.
		root.addView(new View(game.get()));
		SDKAds.showBannerAd(n - 1);
		SDKAds.showBannerAd(n);
		assertEquals(View.VISIBLE, banner(n).getVisibility());
		// Showing one banner hides the one shown before as INVISIBLE, not GONE.
		assertEquals(View.INVISIBLE, banner(n - 1).getVisibility());
		assertSame(SDKAds.getBannerContainer(), root.getChildAt(root.getChildCount() - 1));
		SDKAds.hideBannerAd(n);
		assertEquals(View.INVISIBLE, banner(n).getVisibility());
	}

	@Test
	public void anInterstitialLoadsShowsClosesAndLoadsAgain() {
		SDKAds.loadInterstitialAd("interstitial");
		idle();
		String id = "AdEvent I" + slot(0);
		assertTrue(SDKAds.isInterstitialLoaded(slot(0)));
		SDKAds.showInterstitialAd(slot(0));
		idle();
		// After the close the interstitial loads again, which sends the last loaded event.
		assertEquals(Arrays.asList(id + " 0", id + " 2", id + " 3", id + " 0"), NativeSide.calls);
	}

	@Test
	public void aRewardedAdLoadsShowsRewardsClosesAndLoadsAgain() {
		SDKAds.loadRewardedAd("rewarded");
		idle();
		String id = "AdEvent R" + slot(0);
		assertTrue(SDKAds.isRewardedAdLoaded(slot(0)));
		SDKAds.showRewardedAd(slot(0));
		idle();
		// The reward arrives between showed and closed as type:amount, here the stub's fixed 10
		// coins.
		assertEquals(Arrays.asList(id + " 0", id + " 2", id + " 4 coins:10", id + " 3", id + " 0"), NativeSide.calls);
	}

	@Test
	public void aFailedShowSendsShowedThenClosedAndLoadsAgain() {
		SDKAds.loadInterstitialAd("interstitial");
		SDKAds.loadRewardedAd("rewarded");
		idle();
		int interstitial = slot(0);
		int rewarded = slot(1);
		NativeSide.calls.clear();
		// Each is shown twice before the first show is answered, so the second show of the same ad fails.
		SDKAds.showInterstitialAd(interstitial);
		SDKAds.showInterstitialAd(interstitial);
		SDKAds.showRewardedAd(rewarded);
		SDKAds.showRewardedAd(rewarded);
		idle();
		String i = "AdEvent I" + interstitial;
		String r = "AdEvent R" + rewarded;
		// Trace: the first show of each ad sends showed and closed, and the second, failing show
		// also sends showed then closed. Each of the four ends starts a reload. Those loads were
		// posted after every show, so their four loaded events come last, in the same order.
		assertEquals(Arrays.asList(i + " 2", i + " 3", i + " 2", i + " 3", r + " 2", r + " 4 coins:10", r + " 3",
				r + " 2", r + " 3", i + " 0", i + " 0", r + " 0", r + " 0"), NativeSide.calls);
	}

	@Test
	public void pollingAnEmptySlotStartsALoadAndShowingItOnlyLogs() {
		SDKAds.loadInterstitialAd("");
		SDKAds.loadRewardedAd("");
		idle();
		int interstitial = slot(0);
		int rewarded = slot(1);
		NativeSide.calls.clear();
		SDKAds.showInterstitialAd(interstitial);
		SDKAds.showRewardedAd(rewarded);
		idle();
		// No event has been sent yet, so showing a failed slot started no load and only logged.
		assertTrue(NativeSide.calls.isEmpty());
		assertTrue(logged("Index:" + interstitial + " The interstitial ad wasn't ready yet."));
		assertFalse(SDKAds.isInterstitialLoaded(interstitial));
		assertFalse(SDKAds.isRewardedAdLoaded(rewarded));
		idle();
		// These two failures come from the two polls above, one load each.
		assertEquals(Arrays.asList("AdEvent I" + interstitial + " 1 " + MISSING_ID, "AdEvent R" + rewarded + " 1 " + MISSING_ID),
				NativeSide.calls);
	}

	@Test
	public void aBadIndexGivesZeroOrFalseOrDoesNothing() {
		SDKAds.loadBanner("banner");
		SDKAds.loadInterstitialAd("interstitial");
		SDKAds.loadRewardedAd("rewarded");
		idle();
		// The next slot of each kind is one past its array's end.
		int banner = slot(0) + 1;
		int interstitial = slot(1) + 1;
		int rewarded = slot(2) + 1;
		NativeSide.calls.clear();
		assertFalse(SDKAds.isBannerLoaded(banner));
		assertEquals(0, SDKAds.getCurrBannerWidth(banner) + SDKAds.getCurrBannerHeight(banner)
				+ SDKAds.getCurrBannerWidthInPixel(banner) + SDKAds.getCurrBannerHeightInPixel(banner));
		SDKAds.showBannerAd(banner);
		// -1 checks the lower bound; the other calls check one past the upper.
		SDKAds.hideBannerAd(-1);
		assertFalse(SDKAds.isInterstitialLoaded(interstitial));
		SDKAds.showInterstitialAd(interstitial);
		assertFalse(SDKAds.isRewardedAdLoaded(rewarded));
		SDKAds.showRewardedAd(rewarded);
		idle();
		// An empty list also shows that polling a slot outside the range starts no load.
		assertTrue(NativeSide.calls.isEmpty());
	}

	@Test
	public void pauseAndResumeReachEveryBanner() {
		SDKAds.loadBanners("banner-1", "banner-2");
		idle();
		game.pause();
		// Slots from 0 include banners left by earlier tests, and onPause and onResume must reach
		// those too.
		for (int n = 0; n <= slot(-1); n++) {
			assertTrue(banner(n).paused);
		}
		game.resume();
		for (int n = 0; n <= slot(-1); n++) {
			assertFalse(banner(n).paused);
		}
	}

	@Test
	public void openAnotherAppStartsItsLaunchIntentAndNothingForAPackageWithNone() {
		ResolveInfo launcher = new ResolveInfo();
		launcher.activityInfo = new ActivityInfo();
		launcher.activityInfo.packageName = "com.example.other";
		launcher.activityInfo.name = "com.example.other.Main";
		// Only this package gets a launcher activity from Robolectric's package manager, so
		// "com.example.none" has nothing to start.
		shadowOf(game.get().getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.other"), launcher);
		SDKAds.openAnotherApp("com.example.none");
		assertNull(shadowOf(game.get()).getNextStartedActivity());
		SDKAds.openAnotherApp("com.example.other");
		assertEquals("com.example.other.Main", shadowOf(game.get()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theNativeSideCallsTheJavaMethodByNameAndIsCalledBack() throws Exception {
		Method method = SDKAds.class.getDeclaredMethod("testJavaMethodCallCmasmas");
		// The method is not reachable from here without setAccessible. It is static, so it is
		// invoked on null.
		method.setAccessible(true);
		method.invoke(null);
		assertTrue(logged("JavaMethodCall: Yes, it's pure Java!"));
		// Calling back into the native side reaches NativeSide, which records it by name.
		assertEquals(Arrays.asList("testCppFunction"), NativeSide.calls);
	}
}
