// Stand-in for the ad SDK: a load error.
package com.google.android.gms.ads;

public class m_2 extends a_2 {
	public m_2(int code, String domain, String message) {
		super(code, domain, message);
	}
}
