/*
 * Stand-in for the ad service's listener type (stubs/). The stand-in shows no ad, so nothing
 * here calls it by itself.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
	/** Called when a shown full-screen ad has been closed. */
	public void onAdClosed() {
	}
}
