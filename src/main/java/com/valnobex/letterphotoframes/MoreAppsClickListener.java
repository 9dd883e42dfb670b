/*
 * Forwards the more-apps button's click, with its view, to ChooseOption.openStore.
 */
package com.valnobex.letterphotoframes;

import android.view.View;

/** More apps button: opens the store through openStore. */
public class MoreAppsClickListener implements View.OnClickListener {
	final ChooseOption activity;

	public MoreAppsClickListener(ChooseOption activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.openStore(view);
	}
}
