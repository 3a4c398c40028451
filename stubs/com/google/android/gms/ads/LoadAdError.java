// Stand-in for the ad SDK: a load error.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
	public LoadAdError(int code, String domain, String message) {
		super(code, domain, message);
	}
}
