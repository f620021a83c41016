/*
 * Writes a four-colour PNG and opens the crop screen on it through PhotoEditor. One test follows
 * two flips and a corner drag through to the bitmap that Done hands back; the other checks how
 * resizeBitmap fits images to a 1080x1920 screen.
 */
package com.brirorio.photoblendeffects;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropActivity1Test {

	/** A 200x100 photo file: red, green on top; blue, yellow below. */
	static String writePhoto() throws IOException {
		Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
		for (int y = 0; y < 100; y++) {
			for (int x = 0; x < 200; x++) {
				photo.setPixel(x, y, y < 50 ? (x < 100 ? Color.RED : Color.GREEN) : (x < 100 ? Color.BLUE : Color.YELLOW));
			}
		}
		File file = File.createTempFile("photo", ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quadrant colours come back exact.
			photo.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file.getPath();
	}

	/** The CropActivity1 that PhotoEditor opens on a photo file that this test wrote. */
	static CropActivity1 openCrop() throws IOException {
		PhotoEditor editor = Robolectric.buildActivity(PhotoEditor.class, new Intent().putExtra("uri", writePhoto())).setup().get();
		// The crop screen gets the very intent PhotoEditor started, with its uri extra.
		return Robolectric.buildActivity(CropActivity1.class, shadowOf(editor).getNextStartedActivityForResult().intent).setup().get();
	}

	@Test
	public void flipsAndCropsThePhoto() throws IOException {
		CropActivity1 crop = openCrop();
		crop.findViewById(R.id.verticalflip).performClick();
		crop.findViewById(R.id.horizontalflip).performClick();

		// The 200x100 photo is scaled to the 320 px wide screen: 320x160, centred in the view.
		View cropimage = crop.findViewById(R.id.cropimage);
		float top = (cropimage.getHeight() - 160) / 2f;
		// This point is the window's top-left corner, so both the left and top edges are grabbed.
		// The move shifts them by (80, 40), leaving a 240x120 window.
		cropimage.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, top, 0));
		cropimage.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 80, top + 40, 0));
		cropimage.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 80, top + 40, 0));
		crop.findViewById(R.id.done).performClick();

		assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
		Bitmap result = CropActivity1.bitmap;
		// A cropped size equal to the window's shows that the crop view holds the photo at
		// 320x160, one bitmap pixel per view pixel.
		assertEquals(240, result.getWidth());
		assertEquals(120, result.getHeight());
		// Turned half round by the two flips, then cut from (80, 40).
		assertEquals(Color.YELLOW, result.getPixel(0, 0));
		assertEquals(Color.BLUE, result.getPixel(239, 0));
		assertEquals(Color.GREEN, result.getPixel(0, 119));
		assertEquals(Color.RED, result.getPixel(239, 119));
	}

	@Test
	@Config(qualifiers = "w1080dp-h1920dp")
	public void resizeBitmapFitsTheScreen() throws IOException {
		CropActivity1 crop = openCrop();
		// Each size is scaled up or down by the smaller of 1080 / width and 1920 / height:
		// 800x1000 gets 1.35, and 400x800 gets 2.4.
		assertSize(1080, 720, crop.resizeBitmap(Bitmap.createBitmap(2160, 1440, Bitmap.Config.ARGB_8888)));
		assertSize(480, 1920, crop.resizeBitmap(Bitmap.createBitmap(1000, 4000, Bitmap.Config.ARGB_8888)));
		assertSize(1080, 1350, crop.resizeBitmap(Bitmap.createBitmap(800, 1000, Bitmap.Config.ARGB_8888)));
		assertSize(960, 1920, crop.resizeBitmap(Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888)));
		// 1080 / 700 makes the height 1542.86, which is cut to 1542 rather than rounded.
		assertSize(1080, 1542, crop.resizeBitmap(Bitmap.createBitmap(700, 1000, Bitmap.Config.ARGB_8888)));
	}

	private static void assertSize(int width, int height, Bitmap bitmap) {
		// The sizes are compared as one string so that a failure shows both dimensions.
		assertEquals(width + "x" + height, bitmap.getWidth() + "x" + bitmap.getHeight());
	}
}
