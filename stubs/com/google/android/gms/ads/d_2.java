/*
 * Stand-in for the ad service's request builder (stubs/), under the short name the app calls:
 * b(String) adds a test device, a() builds the request.
 */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class d_2 {
	private final List<String> testDevices = new ArrayList<String>();

	public d_2 b(String testDevice) {
		testDevices.add(testDevice);
		return this;
	}

	public AdRequest a() {
		return new AdRequest(new ArrayList<String>(testDevices));
	}
}
