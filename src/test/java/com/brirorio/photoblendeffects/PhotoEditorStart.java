/*
 * Runs the same crop hand-off as PhotoEditorTest but saves screenshots instead of asserting, so it
 * can show the app on any photo file. Without -Dphoto the uri extra is null.
 */
package com.brirorio.photoblendeffects;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README), left out of the test run: starts PhotoEditor as the launcher
 * would on the photo file named by -Dphoto, presses Done on the crop screen that it opens, hands
 * the result back, and writes what each screen shows to target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditorStart {

	@Test
	public void start() throws IOException {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).putExtra("uri", System.getProperty("photo"));
		ActivityController<PhotoEditor> editor = Robolectric.buildActivity(PhotoEditor.class, launch).setup();
		Intent crop = shadowOf(editor.get()).getNextStartedActivityForResult().intent;
		CropActivity1 cropActivity = Robolectric.buildActivity(CropActivity1.class, crop).setup().get();
		save(cropActivity, "1-crop");
		cropActivity.findViewById(R.id.done).performClick();
		// Pausing, delivering the result, then resuming follows Android's order, so
		// onActivityResult sets edBitmap before onResume shows it.
		editor.pause();
		shadowOf(editor.get()).receiveResult(crop, shadowOf(cropActivity).getResultCode(), shadowOf(cropActivity).getResultIntent());
		editor.resume();
		save(editor.get(), "2-photo-editor");
	}

	private static void save(Activity activity, String name) throws IOException {
		// Runs the work queued on the main thread, so that it has run before the screen is drawn.
		shadowOf(Looper.getMainLooper()).idle();
		View screen = activity.getWindow().getDecorView();
		// The shot takes the decor view's laid-out size and is made by drawing the whole window
		// into it.
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		File dir = new File("target/screens");
		// The path is relative to the working directory; an earlier shot of the same name is
		// overwritten.
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("wrote " + new File(dir, name + ".png").getAbsolutePath());
	}
}
