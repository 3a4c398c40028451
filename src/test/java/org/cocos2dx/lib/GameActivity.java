/*
 * Robolectric builds and drives this activity for the tests. Each callback runs the framework's
 * step first and then SDKAds's, so SDKAds always acts on an activity already in that state.
 * onCreate sets the content view before SDKAds.init because init takes that FrameLayout as its
 * root. Creating a second instance runs init again.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * The game's activity, as the host here: its content view is the FrameLayout that SDKAds puts
 * its banner container in, and each lifecycle method calls SDKAds's method of the same name.
 */
public class GameActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new FrameLayout(this));
		SDKAds.init(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		SDKAds.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SDKAds.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		SDKAds.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		SDKAds.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		SDKAds.onDestroy();
	}
}
