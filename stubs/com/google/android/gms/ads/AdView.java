/*
 * Stand-in for the ad service's banner (stubs/): a grey strip that says where the banner sits.
 * It loads no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public AdView(Context context) {
		this(context, null);
	}

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.LTGRAY);
		paint.setColor(Color.DKGRAY);
		paint.setTextSize(14 * getResources().getDisplayMetrics().density);
	}

	public void loadAd(AdRequest request) {
		// This only redraws the grey strip, whereas the real AdView fetches and shows a banner for
		// the request.
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawText("Ad banner (stand-in)", 8, getHeight() / 2f + paint.getTextSize() / 3, paint);
	}
}
