// Stand-in for the ad SDK: an ad size in dp, and five fixed sizes.
package com.google.android.gms.ads;

import android.content.Context;

public class g_2 {
	public static final g_2 a = new g_2(320, 50);
	public static final g_2 b = new g_2(468, 60);
	public static final g_2 c = new g_2(320, 100);
	public static final g_2 d = new g_2(728, 90);
	public static final g_2 e = new g_2(300, 250);

	private final int width;
	private final int height;

	public g_2(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int b() {
		return width;
	}

	public int a() {
		return height;
	}

	public int b(Context context) {
		return Math.round(width * context.getResources().getDisplayMetrics().density);
	}

	public int a(Context context) {
		return Math.round(height * context.getResources().getDisplayMetrics().density);
	}
}
