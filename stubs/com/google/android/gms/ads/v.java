// Stand-in for the ad SDK: the request configuration. It keeps its values; the stand-in's loads don't read them.
package com.google.android.gms.ads;

import java.util.List;

public class v {
	public final int childDirected;
	public final int underAgeOfConsent;
	public final String maxAdContentRating;
	public final List<String> testDeviceIds;

	v(int childDirected, int underAgeOfConsent, String maxAdContentRating, List<String> testDeviceIds) {
		this.childDirected = childDirected;
		this.underAgeOfConsent = underAgeOfConsent;
		this.maxAdContentRating = maxAdContentRating;
		this.testDeviceIds = testDeviceIds;
	}

	public a_2 e() {
		return new a_2(this);
	}

	/** Starts from a configuration's values, so what isn't set again is kept. */
	public static class a_2 {
		private int childDirected;
		private int underAgeOfConsent;
		private String maxAdContentRating;
		private List<String> testDeviceIds;

		a_2(v from) {
			childDirected = from.childDirected;
			underAgeOfConsent = from.underAgeOfConsent;
			maxAdContentRating = from.maxAdContentRating;
			testDeviceIds = from.testDeviceIds;
		}

		public a_2 a(int tag) {
			childDirected = tag;
			return this;
		}

		public a_2 b(int tag) {
			underAgeOfConsent = tag;
			return this;
		}

		public a_2 a(String rating) {
			maxAdContentRating = rating;
			return this;
		}

		public a_2 a(List<String> ids) {
			testDeviceIds = ids;
			return this;
		}

		public v a() {
			return new v(childDirected, underAgeOfConsent, maxAdContentRating, testDeviceIds);
		}
	}
}
