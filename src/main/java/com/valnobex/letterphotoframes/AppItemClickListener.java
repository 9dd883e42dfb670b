/*
 * Searches the store for the tapped row's name. The market scheme reaches a store app, and when no
 * app can answer, the same search opens as a web page.
 */
package com.valnobex.letterphotoframes;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

/** Looks the tapped app up in the store, in the browser when no store app answers. */
public class AppItemClickListener implements AdapterView.OnItemClickListener {
	final ExitActivity activity;

	public AppItemClickListener(ExitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// appItems is read without a type parameter, hence the cast.
		String name = ((AppItem) activity.appItems.get(position)).name;
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + name)));
		} catch (ActivityNotFoundException noStore) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://play.google.com/store/search?q=" + name)));
		}
	}
}
