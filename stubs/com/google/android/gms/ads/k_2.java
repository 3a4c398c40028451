// Stand-in for the ad SDK: the base of its banner views, which keeps whether it is paused.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class k_2 extends FrameLayout {
	public boolean paused;

	public k_2(Context context) {
		super(context);
	}

	public void b() {
		paused = true;
	}

	public void c() {
		paused = false;
	}
}
