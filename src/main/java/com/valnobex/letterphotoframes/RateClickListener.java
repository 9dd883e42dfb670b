/*
 * Opens this app's store listing on click, first as a market: link and, if nothing installed
 * handles that, as the same listing's web address.
 */
package com.valnobex.letterphotoframes;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** Rate button: this app's store page, in the browser when no store app answers. */
public class RateClickListener implements View.OnClickListener {
	final ChooseOption activity;

	public RateClickListener(ChooseOption activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://details?id=" + activity.getPackageName())));
		} catch (ActivityNotFoundException noStore) {
			// Reached when no activity resolves the market: scheme; the https form of the same
			// listing only needs a browser.
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
		}
	}
}
