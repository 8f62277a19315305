/*
 * Collects every finger stroke into one Path and redraws all of it after each touch event. The
 * owning activity wipes it with clear() when the character changes.
 */
package com.brimetec.alphabetnumber;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The surface the child writes on: every finger stroke is drawn and stays until clear().
 */
public class WritingView extends View {

	private final Path path = new Path();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public WritingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.rgb(21, 101, 192));
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeJoin(Paint.Join.ROUND);
		// The width is in density-independent units: 12 dp is 36 pixels on a screen of density 3.
		paint.setStrokeWidth(12 * getResources().getDisplayMetrics().density);
	}

	public void clear() {
		path.reset();
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawPath(path, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Each DOWN starts a new sub-path in the same Path, so earlier strokes stay visible.
			path.moveTo(event.getX(), event.getY());
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			path.lineTo(event.getX(), event.getY());
		}
		// Every event, including UP and unhandled actions, returns true, so the view keeps getting
		// the rest of the gesture after DOWN.
		invalidate();
		return true;
	}
}
