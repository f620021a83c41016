/*
 * fitImage computes imageRect, the bitmap's fitted place in view coordinates, and resets the
 * window to it. ACTION_DOWN chooses which sides a drag moves and records them as bit flags in
 * dragged; each ACTION_MOVE passes its delta to drag. fitImage reads the bitmap, so setImageBitmap
 * must come before the view is first sized.
 */
package com.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a bitmap scaled to fit, under a crop window that the user drags: near a corner or an edge
 * to move that corner or edge, inside to move the whole window. The window stays inside the image
 * and keeps a minimum size. getCroppedImage returns the bitmap's own pixels under the window.
 */
public class CropImageView extends View {
	/**
	 * Flags combine for a corner, e.g. LEFT | TOP = 3; MOVE is only ever set alone.
	 */
	private static final int LEFT = 1, TOP = 2, RIGHT = 4, BOTTOM = 8, MOVE = 16;

	private final Paint dimPaint = new Paint(), borderPaint = new Paint();
	private final RectF imageRect = new RectF(), window = new RectF();
	private final float touchRadius, minSize;
	private Bitmap bitmap;
	private boolean fixedAspectRatio;
	private int dragged;
	private float lastX, lastY, ratio;

	public CropImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		touchRadius = 24 * density;
		// The window is never narrower than two grab zones; at density 2 the radius is 48 px and
		// the minimum 96 px.
		minSize = 2 * touchRadius;
		dimPaint.setColor(0x99000000);
		borderPaint.setColor(Color.WHITE);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(2 * density);
	}

	/** true keeps the window's width-to-height ratio while a corner or edge is dragged. */
	public void setFixedAspectRatio(boolean fixedAspectRatio) {
		this.fixedAspectRatio = fixedAspectRatio;
	}

	/** Shows the bitmap, with the crop window over the whole of it. */
	public void setImageBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		fitImage();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		fitImage();
	}

	private void fitImage() {
		// The smaller ratio fits the whole bitmap. A 200x100 bitmap in a 320x480 view gets
		// min(1.6, 4.8) = 1.6, so it is drawn at 320x160 with its top at (480 − 160) / 2 = 160.
		float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
		float width = bitmap.getWidth() * scale, height = bitmap.getHeight() * scale;
		imageRect.set((getWidth() - width) / 2, (getHeight() - height) / 2, (getWidth() + width) / 2, (getHeight() + height) / 2);
		// Every size change resets the selection to the whole image.
		window.set(imageRect);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawBitmap(bitmap, null, imageRect, null);
		// The top and bottom strips span the image's width and the side strips only the window's
		// height, so no area is dimmed twice.
		canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, window.top, dimPaint);
		canvas.drawRect(imageRect.left, window.bottom, imageRect.right, imageRect.bottom, dimPaint);
		canvas.drawRect(imageRect.left, window.top, window.left, window.bottom, dimPaint);
		canvas.drawRect(window.right, window.top, imageRect.right, window.bottom, dimPaint);
		canvas.drawRect(window, borderPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX(), y = event.getY();
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				dragged = 0;
				boolean alongSides = y > window.top - touchRadius && y < window.bottom + touchRadius;
				boolean alongEnds = x > window.left - touchRadius && x < window.right + touchRadius;
				// Left is tested before right and top before bottom, so on a window narrow enough
				// for both zones the left or top edge wins.
				if (alongSides && Math.abs(x - window.left) < touchRadius) {
					dragged |= LEFT;
				} else if (alongSides && Math.abs(x - window.right) < touchRadius) {
					dragged |= RIGHT;
				}
				if (alongEnds && Math.abs(y - window.top) < touchRadius) {
					dragged |= TOP;
				} else if (alongEnds && Math.abs(y - window.bottom) < touchRadius) {
					dragged |= BOTTOM;
				}
				// A touch outside the window and all zones leaves dragged at 0. Returning false
				// for ACTION_DOWN then stops the rest of that gesture from reaching this view.
				if (dragged == 0 && window.contains(x, y)) {
					dragged = MOVE;
				}
				// The ratio is taken at the start of each drag, so a fixed-ratio drag keeps the
				// shape the window had then.
				ratio = window.width() / window.height();
				break;
			case MotionEvent.ACTION_MOVE:
				drag(x - lastX, y - lastY);
				break;
		}
		// These are updated on ACTION_DOWN too, so the first move's delta is measured from the
		// touch-down point.
		lastX = x;
		lastY = y;
		return dragged != 0;
	}

	private void drag(float dx, float dy) {
		if (dragged == MOVE) {
			// Each delta is clamped to the room left on that side. With window.left 10 px right of
			// imageRect.left, a dx of −30 moves the window only −10.
			window.offset(Math.max(imageRect.left - window.left, Math.min(imageRect.right - window.right, dx)),
					Math.max(imageRect.top - window.top, Math.min(imageRect.bottom - window.bottom, dy)));
		} else {
			RectF before = new RectF(window);
			if ((dragged & LEFT) != 0) {
				window.left = Math.max(imageRect.left, Math.min(window.right - minSize, window.left + dx));
			} else if ((dragged & RIGHT) != 0) {
				window.right = Math.min(imageRect.right, Math.max(window.left + minSize, window.right + dx));
			}
			if ((dragged & TOP) != 0) {
				window.top = Math.max(imageRect.top, Math.min(window.bottom - minSize, window.top + dy));
			} else if ((dragged & BOTTOM) != 0) {
				window.bottom = Math.min(imageRect.bottom, Math.max(window.top + minSize, window.bottom + dy));
			}
			if (fixedAspectRatio) {
				// The height follows the width (the width the height, for a top or bottom edge);
				// a window that this would take outside the image stays as it was.
				if ((dragged & (LEFT | RIGHT)) != 0) {
					if ((dragged & TOP) != 0) {
						window.top = window.bottom - window.width() / ratio;
					} else {
						window.bottom = window.top + window.width() / ratio;
					}
				} else {
					window.right = window.left + window.height() * ratio;
				}
				if (!imageRect.contains(window)) {
					window.set(before);
				}
			}
		}
		invalidate();
	}

	/** The bitmap's pixels under the window, at the bitmap's own resolution. */
	public Bitmap getCroppedImage() {
		// One scale serves both axes because fitImage keeps the aspect ratio. A 200 px wide bitmap
		// shown 320 wide gives 0.625, so a window 80 px in starts at pixel 50.
		float scale = bitmap.getWidth() / imageRect.width();
		int left = Math.round((window.left - imageRect.left) * scale);
		int top = Math.round((window.top - imageRect.top) * scale);
		// Rounding can push the box past the bitmap's edge, where Bitmap.createBitmap throws, so
		// each size is capped at what remains.
		int width = Math.min(bitmap.getWidth() - left, Math.round(window.width() * scale));
		int height = Math.min(bitmap.getHeight() - top, Math.round(window.height() * scale));
		return Bitmap.createBitmap(bitmap, left, top, width, height);
	}
}
