// Stand-in for the GPUImage library's brightness filter, on the CPU (see GPUImageFilter).
package jp.co.cyberagent.android.gpuimage;

public class GPUImageBrightnessFilter extends GPUImageFilter {
	private float brightness = 0.0f;

	public void setBrightness(final float brightness) {
		this.brightness = brightness;
	}

	@Override
	void filter(float[] rgb, int width, int height) {
		for (int i = 0; i < rgb.length; i++) {
			rgb[i] += brightness;
		}
	}
}
