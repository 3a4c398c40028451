// Stand-in for the ad SDK: an ad request, which carries nothing here.
package com.google.android.gms.ads;

public class f_2 {
	public static class a_2 {
		public f_2 a() {
			return new f_2();
		}
	}
}
