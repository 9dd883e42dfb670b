/*
 * Draws its bitmap unscaled at the view's origin with no paint, so bitmap must be non-null by the
 * first draw.
 */
package com.valnobex.letterphotoframes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/** The picture under the outline, drawn from its top-left corner. */
public class ImageOverlayView extends View {
	Bitmap bitmap;

	public ImageOverlayView(Context context, Bitmap bitmap) {
		super(context);
		this.bitmap = bitmap;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawBitmap(bitmap, 0, 0, null);
	}
}
