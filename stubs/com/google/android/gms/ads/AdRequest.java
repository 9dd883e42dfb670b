/*
 * Stand-in for the ad service's request (stubs/): it carries nothing, as no ad is ever fetched
 * with it.
 */
package com.google.android.gms.ads;

public class AdRequest {
	/** The emulator's test device id. */
	public static final String DEVICE_ID_EMULATOR = "EMULATOR";

	public static class Builder {
		/** There is no ad service to tell of test devices. */
		public Builder addTestDevice(String testDevice) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
