/*
 * Every event turns the current fingers into parent coordinates and applies the change since the
 * previous event to the view's translation, scale or rotation. It then stores the positions in the
 * last fields for the next event, so one listener holds one gesture's state for one view.
 */
package com.brirorio.photoblendeffects;

import android.view.MotionEvent;
import android.view.View;

/**
 * Set on each sticker: one finger drags it, two fingers scale it by the change in their distance
 * and rotate it by the change in their angle. The fingers are followed in the parent's
 * coordinates, so the sticker's own movement does not feed back into the gesture.
 */
public class MultiTouchListener implements View.OnTouchListener {
	private float lastX, lastY, lastDistance, lastAngle;

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// The first two fingers that stay down, less the one being lifted.
		int lifted = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
		// With one finger the second pair stays at 0, 0, so distance and angle mean nothing then;
		// they count only once lastDistance marks a two-finger event.
		float[] points = new float[4];
		int fingers = 0;
		for (int i = 0; i < event.getPointerCount() && fingers < 2; i++) {
			if (i != lifted) {
				points[2 * fingers] = event.getX(i);
				points[2 * fingers + 1] = event.getY(i);
				fingers++;
			}
		}
		view.getMatrix().mapPoints(points);
		for (int i = 0; i < points.length; i += 2) {
			points[i] += view.getLeft();
			points[i + 1] += view.getTop();
		}
		float distance = (float) Math.hypot(points[2] - points[0], points[3] - points[1]);
		float angle = (float) Math.toDegrees(Math.atan2(points[3] - points[1], points[2] - points[0]));

		if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
			if (fingers == 1) {
				view.setTranslationX(view.getTranslationX() + points[0] - lastX);
				view.setTranslationY(view.getTranslationY() + points[1] - lastY);
			} else if (lastDistance > 0) {
				view.setScaleX(view.getScaleX() * distance / lastDistance);
				view.setScaleY(view.getScaleY() * distance / lastDistance);
				view.setRotation(view.getRotation() + angle - lastAngle);
			}
		}
		lastX = points[0];
		lastY = points[1];
		// This is zero after any one-finger event, including the ACTION_POINTER_UP that leaves one
		// finger, so the next move neither divides by zero nor jumps. The remaining finger's
		// position becomes lastX, lastY.
		lastDistance = fingers == 2 ? distance : 0;
		lastAngle = angle;
		return true;
	}
}
