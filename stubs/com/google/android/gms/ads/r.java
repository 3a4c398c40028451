// Stand-in for the ad SDK: the listener told when a rewarded ad's reward is earned.
package com.google.android.gms.ads;

import com.google.android.gms.ads.k.b_2;

public interface r {
	void onUserEarnedReward(b_2 rewardItem);
}
