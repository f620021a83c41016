/*
 * Opens the adjust screen from PhotoEditor on a one-colour photo, moves two bars, and checks the
 * preview, the compare button and the photo that Done leaves in edBitmap. The second test renders
 * each filter through a GPUImageView, which needs native graphics, to check the middle and both
 * ends of every range.
 */
package com.brirorio.photoblendeffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CBSSActivityTest {
	private static final int PHOTO = Color.rgb(153, 102, 51);

	@Test
	public void barsAddUpAndDoneKeepsTheAdjustedPhoto() {
		// The photo is one colour throughout, so any pixel can be read; the width check below
		// shows that Done keeps the 3x2 size.
		Bitmap photo = Bitmap.createBitmap(new int[] {PHOTO, PHOTO, PHOTO, PHOTO, PHOTO, PHOTO}, 3, 2, Bitmap.Config.ARGB_8888);
		CBSSActivity adjust = PhotoEditorTest.openFromEditor(R.id.adjust, CBSSActivity.class, photo);

		move(adjust.findViewById(R.id.coseek), 75);
		ImageView shown = (ImageView) ((ViewGroup) adjust.findViewById(R.id.rel)).getChildAt(0);
		// The preview already differs after the contrast bar alone.
		assertNotEquals(PHOTO, ((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(0, 0));
		move(adjust.findViewById(R.id.brseek), 60);

		View compare = adjust.findViewById(R.id.compare);
		compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertEquals(View.VISIBLE, adjust.findViewById(R.id.image1).getVisibility());
		compare.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
		assertEquals(View.INVISIBLE, adjust.findViewById(R.id.image1).getVisibility());

		adjust.findViewById(R.id.done).performClick();
		// Contrast 1.5, then brightness 0.2 added: (0.6, 0.4, 0.2) becomes (0.85, 0.55, 0.25).
		assertColor(217, 140, 64, PhotoEditor.edBitmap.getPixel(2, 1));
		assertEquals(3, PhotoEditor.edBitmap.getWidth());
	}

	@Test
	public void adjusterLeavesFiltersNeutralAtFiftyAndReachesTheirEnds() throws InterruptedException {
		assertColor(153, 102, 51, centre(GPUImageFilterTools.FilterType.CONTRAST, 50));
		assertColor(128, 128, 128, centre(GPUImageFilterTools.FilterType.CONTRAST, 0));
		// Contrast 2 doubles each channel's distance from 0.5: 0.6 becomes 0.7 (179), 0.4 becomes
		// 0.3 (77), and 0.2 becomes −0.1, clipped to 0.
		assertColor(179, 77, 0, centre(GPUImageFilterTools.FilterType.CONTRAST, 100));
		assertColor(153, 102, 51, centre(GPUImageFilterTools.FilterType.BRIGHTNESS, 50));
		assertColor(0, 0, 0, centre(GPUImageFilterTools.FilterType.BRIGHTNESS, 0));
		assertColor(255, 255, 255, centre(GPUImageFilterTools.FilterType.BRIGHTNESS, 100));
		assertColor(153, 102, 51, centre(GPUImageFilterTools.FilterType.SATURATION, 50));
		// Saturation 0 leaves only the luminance, 0.2125 × 0.6 + 0.7154 × 0.4 + 0.0721 × 0.2 ≈
		// 0.428, which is 109.
		assertColor(109, 109, 109, centre(GPUImageFilterTools.FilterType.SATURATION, 0));
		assertColor(197, 95, 0, centre(GPUImageFilterTools.FilterType.SATURATION, 100));
		assertColor(153, 102, 51, centre(GPUImageFilterTools.FilterType.SHARPEN, 50));
		assertColor(0, 0, 0, centre(GPUImageFilterTools.FilterType.SHARPEN, 0));
		assertColor(255, 255, 255, centre(GPUImageFilterTools.FilterType.SHARPEN, 100));
	}

	/** The centre pixel of a 3x3 image, PHOTO on black, through the type's filter adjusted to percentage. */
	private static int centre(GPUImageFilterTools.FilterType type, int percentage) throws InterruptedException {
		int[] pixels = new int[9];
		// Black neighbours leave sharpening to the centre alone, scaled by 1 + 4 × sharpness. That
		// is −15 times at −4, clipped to black, and 17 times at 4, clipped to white.
		Arrays.fill(pixels, Color.BLACK);
		pixels[4] = PHOTO;
		GPUImageView view = new GPUImageView(RuntimeEnvironment.getApplication());
		view.setImage(Bitmap.createBitmap(pixels, 3, 3, Bitmap.Config.ARGB_8888));
		GPUImageFilter filter = GPUImageFilterTools.createFilterForType(view.getContext(), type);
		view.setFilter(filter);
		new GPUImageFilterTools.FilterAdjuster(filter).adjust(percentage);
		return view.capture().getPixel(1, 1);
	}

	/** As a user moves a bar: touch, progress, let go. */
	private static void move(SeekBar bar, int progress) {
		// setProgress from code calls only onProgressChanged, so the tracking calls that a user's
		// touch would make are sent by hand.
		SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
		listener.onStartTrackingTouch(bar);
		bar.setProgress(progress);
		listener.onStopTrackingTouch(bar);
	}

	private static void assertColor(int red, int green, int blue, int color) {
		// One level of slack per channel absorbs float rounding.
		assertEquals(red, Color.red(color), 1);
		assertEquals(green, Color.green(color), 1);
		assertEquals(blue, Color.blue(color), 1);
	}
}
