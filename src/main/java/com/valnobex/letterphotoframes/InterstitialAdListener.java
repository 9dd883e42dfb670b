/*
 * Google Mobile Ads callback: each closed interstitial calls ChooseOption.loadInterstitialAd, so a
 * fresh ad starts loading.
 */
package com.valnobex.letterphotoframes;

import com.google.android.gms.ads.AdListener;

/** Loads the next interstitial once a shown one is closed. */
public class InterstitialAdListener extends AdListener {
	final ChooseOption activity;

	public InterstitialAdListener(ChooseOption activity) {
		this.activity = activity;
	}

	@Override
	public void onAdClosed() {
		activity.loadInterstitialAd();
	}
}
