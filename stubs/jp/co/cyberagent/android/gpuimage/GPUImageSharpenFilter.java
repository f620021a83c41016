// Stand-in for the GPUImage library's sharpen filter, on the CPU (see GPUImageFilter).
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSharpenFilter extends GPUImageFilter {
	private float sharpness = 0.0f;

	public void setSharpness(final float sharpness) {
		this.sharpness = sharpness;
	}

	/** Each channel gains sharpness times its difference from its four neighbours (edges repeat). */
	@Override
	void filter(float[] rgb, int width, int height) {
		float[] source = rgb.clone();
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				for (int c = 0; c < 3; c++) {
					float neighbours = at(source, width, height, x - 1, y, c) + at(source, width, height, x + 1, y, c)
							+ at(source, width, height, x, y - 1, c) + at(source, width, height, x, y + 1, c);
					rgb[(y * width + x) * 3 + c] = source[(y * width + x) * 3 + c] * (1 + 4 * sharpness) - neighbours * sharpness;
				}
			}
		}
	}

	private static float at(float[] rgb, int width, int height, int x, int y, int c) {
		x = Math.max(0, Math.min(width - 1, x));
		y = Math.max(0, Math.min(height - 1, y));
		return rgb[(y * width + x) * 3 + c];
	}
}
