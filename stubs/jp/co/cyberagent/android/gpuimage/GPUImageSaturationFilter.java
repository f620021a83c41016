// Stand-in for the GPUImage library's saturation filter, on the CPU (see GPUImageFilter).
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSaturationFilter extends GPUImageFilter {
	private float saturation = 1.0f;

	public void setSaturation(final float saturation) {
		this.saturation = saturation;
	}

	/** Mixes each pixel's luminance with its colour: 0 is grey, 1 the colour itself. */
	@Override
	void filter(float[] rgb, int width, int height) {
		for (int i = 0; i < rgb.length; i += 3) {
			float luminance = 0.2125f * rgb[i] + 0.7154f * rgb[i + 1] + 0.0721f * rgb[i + 2];
			for (int c = i; c < i + 3; c++) {
				rgb[c] = luminance + (rgb[c] - luminance) * saturation;
			}
		}
	}
}
