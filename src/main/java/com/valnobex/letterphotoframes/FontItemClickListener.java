/*
 * Ends FontCategory_withText with the tapped row's position in "positionValue", which the text
 * screen maps to a font. The result code carries categoryId.
 */
package com.valnobex.letterphotoframes;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/** Answers the text screen with the tapped font's position and closes the list. */
public class FontItemClickListener implements AdapterView.OnItemClickListener {
	final FontCategory_withText activity;

	public FontItemClickListener(FontCategory_withText activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.setResult(activity.categoryId, new Intent().putExtra("positionValue", position));
		activity.finish();
	}
}
