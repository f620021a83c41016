// Stand-in for the GPUImage library's contrast filter, on the CPU (see GPUImageFilter).
package jp.co.cyberagent.android.gpuimage;

public class GPUImageContrastFilter extends GPUImageFilter {
	private float contrast = 1.0f;

	public void setContrast(final float contrast) {
		this.contrast = contrast;
	}

	@Override
	void filter(float[] rgb, int width, int height) {
		for (int i = 0; i < rgb.length; i++) {
			rgb[i] = (rgb[i] - 0.5f) * contrast + 0.5f;
		}
	}
}
