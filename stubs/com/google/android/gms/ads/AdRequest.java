// Stand-in for the ad service's request (the ad service is not rebuilt here): a plain value
// that the stand-in ad views accept.
package com.google.android.gms.ads;

public final class AdRequest {

	/** The test device id of an emulator. */
	public static final String a = "EMULATOR";

	public static final class Builder {

		/** Adds a test device; the stand-in has no use for it. */
		public Builder b(String deviceId) {
			return this;
		}

		/** Builds the request. */
		public AdRequest a() {
			return new AdRequest();
		}
	}
}
