/*
 * Collects touch points into a static list and draws them as one yellow polyline. Every SomeView
 * and CropView share the list, and ResetClickListener clears it. A newly built SomeView redraws
 * whatever points are already in it.
 */
package com.valnobex.letterphotoframes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The free-hand outline. Each touch adds a point in this view's coordinates, which are the
 * display bitmap's, to the shared points list that CropView.cropImage cuts along.
 */
public class SomeView extends View {
	public static List<Point> points = new ArrayList<Point>();
	Path outline = new Path();
	Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public SomeView(Context context) {
		this(context, null);
	}

	public SomeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(4);
		paint.setColor(Color.YELLOW);
		refresh();
	}

	/** Rebuilds the outline from the points, ready for the next draw. */
	public void refresh() {
		outline.reset();
		// The first point starts the path and each later point is joined to the one before:
		// (10,20) then (30,40) gives one line between them.
		for (int i = 0; i < points.size(); i++) {
			if (i == 0) {
				outline.moveTo(points.get(i).x, points.get(i).y);
			} else {
				outline.lineTo(points.get(i).x, points.get(i).y);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Up events add nothing. A new stroke's first point is joined to the previous stroke's
		// last point, so the outline stays one path.
		if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
			if (points.isEmpty()) {
				outline.moveTo((int) event.getX(), (int) event.getY());
			} else {
				outline.lineTo((int) event.getX(), (int) event.getY());
			}
			// Stored as ints, the same values the path just used, so the drawn outline and the cut
			// points match.
			points.add(new Point((int) event.getX(), (int) event.getY()));
			invalidate();
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawPath(outline, paint);
	}
}
