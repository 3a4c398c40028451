// Stand-in for the ad SDK: the request configuration. It keeps its values; the stand-in's loads don't read them.
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {
	public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE = 1;
	public static final int TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE = 1;
	public static final int TAG_FOR_UNDER_AGE_OF_CONSENT_FALSE = 0;

	/**
	 * These are public fields here. The SDK's class offers getters instead.
	 */
	public final int childDirected;
	public final int underAgeOfConsent;
	public final String maxAdContentRating;
	public final List<String> testDeviceIds;

	RequestConfiguration(int childDirected, int underAgeOfConsent, String maxAdContentRating, List<String> testDeviceIds) {
		this.childDirected = childDirected;
		this.underAgeOfConsent = underAgeOfConsent;
		this.maxAdContentRating = maxAdContentRating;
		this.testDeviceIds = testDeviceIds;
	}

	public Builder toBuilder() {
		return new Builder(this);
	}

	/** Starts from a configuration's values, so what isn't set again is kept. */
	public static class Builder {
		private int childDirected;
		private int underAgeOfConsent;
		private String maxAdContentRating;
		private List<String> testDeviceIds;

		/**
		 * Only this copying builder exists here. The SDK's Builder also has a public no-argument
		 * constructor.
		 */
		Builder(RequestConfiguration from) {
			childDirected = from.childDirected;
			underAgeOfConsent = from.underAgeOfConsent;
			maxAdContentRating = from.maxAdContentRating;
			testDeviceIds = from.testDeviceIds;
		}

		public Builder setTagForChildDirectedTreatment(int tag) {
			childDirected = tag;
			return this;
		}

		public Builder setTagForUnderAgeOfConsent(int tag) {
			underAgeOfConsent = tag;
			return this;
		}

		public Builder setMaxAdContentRating(String rating) {
			maxAdContentRating = rating;
			return this;
		}

		public Builder setTestDeviceIds(List<String> ids) {
			testDeviceIds = ids;
			return this;
		}

		public RequestConfiguration build() {
			return new RequestConfiguration(childDirected, underAgeOfConsent, maxAdContentRating, testDeviceIds);
		}
	}
}
