// Stand-in for the ad SDK: a reward item, its type and amount.
package com.google.android.gms.ads.k;

public class b_2 {
	private final String type;
	private final int amount;

	public b_2(String type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public int a() {
		return amount;
	}

	public String getType() {
		return type;
	}
}
