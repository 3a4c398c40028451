// Stand-in for the ad SDK: a reward item, its type and amount.
package com.google.android.gms.ads.rewarded;

/**
 * A class here. The SDK's RewardItem is an interface.
 */
public class RewardItem {
	private final String type;
	private final int amount;

	public RewardItem(String type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public int getAmount() {
		return amount;
	}

	public String getType() {
		return type;
	}
}
