// Stand-in for the GPUImage library's filter (GPUImage renders with OpenGL ES, which can't run
// here): the filters do their per-pixel work on the CPU. This base filter leaves pixels as they are.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;
import android.graphics.Color;

public class GPUImageFilter {

	/** A new bitmap: the source with this filter applied. Channels clamp to 0..1, alpha stays. */
	Bitmap render(Bitmap source) {
		int width = source.getWidth(), height = source.getHeight();
		int[] pixels = new int[width * height];
		source.getPixels(pixels, 0, width, 0, 0, width, height);
		float[] rgb = new float[pixels.length * 3];
		for (int i = 0; i < pixels.length; i++) {
			rgb[3 * i] = Color.red(pixels[i]) / 255f;
			rgb[3 * i + 1] = Color.green(pixels[i]) / 255f;
			rgb[3 * i + 2] = Color.blue(pixels[i]) / 255f;
		}
		// Runs on the CPU in the caller's thread; GPUImage runs a shader on its GL thread.
		filter(rgb, width, height);
		for (int i = 0; i < pixels.length; i++) {
			pixels[i] = Color.argb(Color.alpha(pixels[i]), channel(rgb[3 * i]), channel(rgb[3 * i + 1]), channel(rgb[3 * i + 2]));
		}
		return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
	}

	/** Changes the colours in place, three channels a pixel, row by row. */
	void filter(float[] rgb, int width, int height) {
	}

	private static int channel(float value) {
		return Math.round(Math.max(0f, Math.min(1f, value)) * 255f);
	}
}
