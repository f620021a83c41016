/*
 * Checks PhotoEditor's hand-offs: the crop request carries the photo path, the cropped bitmap
 * becomes edBitmap and is shown, and each button starts its own screen. openFromEditor lets other
 * tests reach a screen with a chosen photo.
 */
package com.brirorio.photoblendeffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditorTest {

	/** The screen that PhotoEditor's button opens while it holds photo. */
	static <T extends Activity> T openFromEditor(int button, Class<T> screen, Bitmap photo) {
		// With no intent extras, the crop request carries a null uri and is never run.
		PhotoEditor editor = Robolectric.buildActivity(PhotoEditor.class).setup().get();
		// Takes the crop request off Robolectric's queue, so the read below returns the screen the
		// button opens.
		shadowOf(editor).getNextStartedActivityForResult();
		// This is set after setup, so the editor itself showed null; the opened screen reads the
		// static field when it is built.
		PhotoEditor.edBitmap = photo;
		editor.findViewById(button).performClick();
		return Robolectric.buildActivity(screen, shadowOf(editor).getNextStartedActivity()).setup().get();
	}

	@Test
	public void cropsTheGivenPhotoShowsItAndOpensTheOtherScreens() throws IOException {
		String path = CropActivity1Test.writePhoto();
		ActivityController<PhotoEditor> editor = Robolectric.buildActivity(PhotoEditor.class, new Intent().putExtra("uri", path)).setup();
		ShadowActivity.IntentForResult crop = shadowOf(editor.get()).getNextStartedActivityForResult();
		assertEquals(CropActivity1.class.getName(), crop.intent.getComponent().getClassName());
		assertEquals(path, crop.intent.getStringExtra("uri"));

		CropActivity1 cropActivity = Robolectric.buildActivity(CropActivity1.class, crop.intent).setup().get();
		cropActivity.findViewById(R.id.done).performClick();
		// Result delivery sits between pause and resume, as on a device, so onResume shows the new
		// bitmap.
		editor.pause();
		shadowOf(editor.get()).receiveResult(crop.intent, shadowOf(cropActivity).getResultCode(), shadowOf(cropActivity).getResultIntent());
		editor.resume();
		// It is the same object, so the editor keeps CropActivity1's bitmap rather than a copy.
		assertSame(CropActivity1.bitmap, PhotoEditor.edBitmap);
		ImageView image = editor.get().findViewById(R.id.image);
		assertSame(PhotoEditor.edBitmap, ((BitmapDrawable) image.getDrawable()).getBitmap());

		editor.get().findViewById(R.id.adjust).performClick();
		assertEquals(CBSSActivity.class.getName(), shadowOf(editor.get()).getNextStartedActivity().getComponent().getClassName());
		editor.get().findViewById(R.id.stickers).performClick();
		assertEquals(StickerActivity.class.getName(), shadowOf(editor.get()).getNextStartedActivity().getComponent().getClassName());
	}
}
