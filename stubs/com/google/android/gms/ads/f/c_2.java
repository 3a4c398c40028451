// Stand-in for the ad SDK: the listener told when initialization is complete.
package com.google.android.gms.ads.f;

public interface c_2 {
	void onInitializationComplete(b_2 initializationStatus);
}
