// Stand-in for the ad SDK: the base of its banner views, which keeps whether it is paused.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class BaseAdView extends FrameLayout {
	public boolean paused;

	public BaseAdView(Context context) {
		super(context);
	}

	public void pause() {
		// Only sets the flag. The SDK's pause also pauses the ad itself.
		paused = true;
	}

	public void resume() {
		paused = false;
	}
}
