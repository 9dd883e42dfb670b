/*
 * Stand-in for the ad service's full-screen ad (stubs/). It loads and shows no ad: a load request
 * is only logged under the tag "Ads", and a() never reports an ad as loaded.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private String adUnitId;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/** Load: the stand-in has no ad service to ask. */
	public void a(AdRequest request) {
		Log.i("Ads", "interstitial " + adUnitId + " requested (stand-in: no ad)");
	}

	/** Whether an ad is loaded: never, here. */
	public boolean a() {
		return false;
	}

	/** Show: there is nothing to show. */
	public void b() {
	}

	/** Sets the listener; with no ad ever shown it is never called. */
	public void a(AdListener listener) {
	}
}
