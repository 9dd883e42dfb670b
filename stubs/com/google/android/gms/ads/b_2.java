/*
 * Stand-in for the ad service's constants (stubs/): a is the emulator's test device id.
 */
package com.google.android.gms.ads;

public class b_2 {
	public static final String a = "EMULATOR";
}
