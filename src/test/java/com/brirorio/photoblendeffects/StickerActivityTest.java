/*
 * Opens the sticker screen from PhotoEditor on a blue photo and checks adding, dragging, removing
 * and flattening stickers. It also checks the photo's fitted size on a tall screen,
 * MultiTouchListener's two-finger scale and rotation on a bare view, and that the ad banner
 * depends on a network.
 */
package com.brirorio.photoblendeffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerActivityTest {

	/** The StickerActivity that PhotoEditor's Stickers button opens on a blue photo, 100x100 unless sized. */
	private static StickerActivity openStickers() {
		return openStickers(100, 100);
	}

	private static StickerActivity openStickers(int width, int height) {
		Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.BLUE);
		return PhotoEditorTest.openFromEditor(R.id.stickers, StickerActivity.class, photo);
	}

	@Test
	public void stickersAreAddedMovedRemovedAndFlattened() {
		StickerActivity stickers = openStickers();
		ViewGroup stickerRel = stickers.findViewById(R.id.sticker_rel);
		View remove = stickers.findViewById(R.id.remove);
		stickers.findViewById(R.id.st1).performClick();
		stickers.findViewById(R.id.st2).performClick();
		assertEquals(2, stickerRel.getChildCount());
		assertEquals(0.5f, stickerRel.getChildAt(1).getScaleX(), 0f);
		assertEquals(View.VISIBLE, remove.getVisibility());

		View sticker = stickerRel.getChildAt(0);
		// This is a one-finger drag. Only a non-zero move is checked, because mapPoints scales the
		// finger's offset by the sticker's own scale.
		sticker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 24, 24, 0));
		sticker.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 64, 44, 0));
		sticker.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 64, 44, 0));
		assertNotEquals(0f, sticker.getTranslationX(), 0f);
		assertNotEquals(0f, sticker.getTranslationY(), 0f);

		// Each press removes one sticker. The button stays visible while any remain and hides at
		// none, and a press at none changes nothing.
		remove.performClick();
		assertEquals(1, stickerRel.getChildCount());
		assertEquals(View.VISIBLE, remove.getVisibility());
		remove.performClick();
		assertEquals(0, stickerRel.getChildCount());
		assertEquals(View.INVISIBLE, remove.getVisibility());
		remove.performClick();
		assertEquals(0, stickerRel.getChildCount());

		stickers.findViewById(R.id.st1).performClick();
		// Runs the work queued on the main thread before Done is pressed.
		shadowOf(Looper.getMainLooper()).idle();
		stickers.findViewById(R.id.done).performClick();
		// The photo is scaled to the 320 px wide screen; the 48 px sticker at half scale covers 12..36.
		assertEquals(320, PhotoEditor.edBitmap.getWidth());
		assertEquals(320, PhotoEditor.edBitmap.getHeight());
		// Inside the sticker's square the photo's blue is covered; well outside it, the blue
		// remains.
		assertEquals(Color.rgb(204, 0, 0), PhotoEditor.edBitmap.getPixel(24, 24));
		assertEquals(Color.BLUE, PhotoEditor.edBitmap.getPixel(200, 200));
	}

	@Test
	@Config(qualifiers = "w1080dp-h1920dp")
	public void thePhotoIsFittedInsideTheScreen() {
		// 1920 px less the 102 px that the header and footer keep leave 1818 px for the photo.
		assertSize(909, 1818, openStickers(1200, 2400));
		assertSize(1080, 1728, openStickers(600, 960));
	}

	private static void assertSize(int width, int height, StickerActivity stickers) {
		// The fitted size is read from the photo container's layout params.
		ViewGroup.LayoutParams params = stickers.findViewById(R.id.rel).getLayoutParams();
		assertEquals(width + "x" + height, params.width + "x" + params.height);
	}

	@Test
	public void twoFingersScaleAndRotateASticker() {
		View sticker = new View(RuntimeEnvironment.getApplication());
		// The view is laid out at 0, 0 with an identity matrix, so view and parent coordinates
		// agree for the first events.
		sticker.layout(0, 0, 100, 100);
		sticker.setOnTouchListener(new MultiTouchListener());
		sticker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 40, 50, 0));
		// Pointer index 1 is packed into the action, marking the second finger's touch-down; this
		// event sets lastDistance to 20 and the angle to 0.
		sticker.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 60, 50));
		// The second finger moves from 20 px right of the first to 40 px below it.
		sticker.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 40, 90));
		// 40 / 20 doubles the scale, and atan2(40, 0) turns the angle from 0 to 90 degrees.
		assertEquals(2f, sticker.getScaleX(), 0.001f);
		assertEquals(2f, sticker.getScaleY(), 0.001f);
		assertEquals(90f, sticker.getRotation(), 0.001f);
	}

	private static MotionEvent twoFingers(int action, float x, float y) {
		MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
		properties[1].id = 1;
		MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
		coords[0].x = 40;
		coords[0].y = 50;
		coords[1].x = x;
		coords[1].y = y;
		// These are two pointers with ids 0 and 1; the first always stays at (40, 50).
		return MotionEvent.obtain(0, 10, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void bannerShowsOnlyWithANetwork() {
		ViewGroup banner = openStickers().findViewById(R.id.adView1);
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertEquals(Helper.BannerAd, ((AdView) banner.getChildAt(0)).getAdUnitId());

		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the next screen opened hide its banner.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertEquals(View.GONE, openStickers().findViewById(R.id.adView1).getVisibility());
	}
}
