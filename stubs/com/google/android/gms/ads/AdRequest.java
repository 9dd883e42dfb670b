/*
 * Stand-in for the ad service's request (stubs/): it only carries the test devices that the app
 * names. No ad is ever fetched with it.
 */
package com.google.android.gms.ads;

import java.util.List;

public class AdRequest {
	final List<String> testDevices;

	AdRequest(List<String> testDevices) {
		this.testDevices = testDevices;
	}

	/** The builder under its plain name; d_2 is the same builder under its short one. */
	public static class Builder extends d_2 {
		public AdRequest build() {
			return a();
		}
	}
}
