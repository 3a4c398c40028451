/*
 * Robolectric uses this shadow in place of SDKAds's native methods, so the tests run without the
 * game's native code. Each call becomes one line of text in calls, which the tests compare with
 * the lines they expect and clear.
 */
package org.cocos2dx.lib;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's native side, as the host here: a shadow of SDKAds's two native methods. It prints
 * each call on a line of its own and keeps them in order.
 */
@Implements(SDKAds.class)
public class NativeSide {
	/**
	 * Static and shared by every test in the run. It is never cleared here; SDKAdsTest clears it
	 * itself.
	 */
	public static final List<String> calls = new ArrayList<>();

	@Implementation
	protected static void AdEvent(String Id, int event, String message) {
		// trim drops the trailing space that an empty message leaves. Id B3, event 0 and message
		// "" give "AdEvent B3 0".
		record(("AdEvent " + Id + " " + event + " " + message).trim());
	}

	@Implementation
	protected static void testCppFunction() {
		record("testCppFunction");
	}

	private static void record(String call) {
		System.out.println(call);
		calls.add(call);
	}
}
