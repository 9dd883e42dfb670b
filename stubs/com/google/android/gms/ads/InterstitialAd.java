/*
 * Stand-in for the ad service's full-screen ad (stubs/). It loads and shows no ad: a load request
 * is only logged under the tag "Ads", and isLoaded() never reports an ad as loaded.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private String adUnitId;

	/**
	 * The context is dropped here, whereas the real InterstitialAd uses it to load and show ads.
	 */
	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/** Only logs: the stand-in has no ad service to ask. */
	public void loadAd(AdRequest request) {
		Log.i("Ads", "interstitial " + adUnitId + " requested (stand-in: no ad)");
	}

	/** No ad is ever loaded here. */
	public boolean isLoaded() {
		return false;
	}

	/** There is nothing to show. */
	public void show() {
	}

	/** With no ad ever shown, the listener is never called. */
	public void setAdListener(AdListener listener) {
	}
}
