/*
 * Forwards the gallery button's click, with its view, to ChooseOption.openGallery.
 */
package com.valnobex.letterphotoframes;

import android.view.View;

/** Gallery button: picks a picture through openGallery. */
public class GalleryClickListener implements View.OnClickListener {
	final ChooseOption activity;

	public GalleryClickListener(ChooseOption activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.openGallery(view);
	}
}
