/*
 * A caller picks a FilterType, gets a new filter from createFilterForType and wraps that same
 * filter in a FilterAdjuster. Each adjust call then casts the filter to its concrete class and
 * writes one setting, interpolated linearly from a 0..100 percentage. Adjusting therefore changes
 * the object the caller already holds.
 */
package com.brirorio.photoblendeffects;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;

/**
 * Creates the four filters of the adjust screen, each at its neutral value, and maps a seek bar's
 * 0..100 onto a filter's setting so that 50 leaves the photo unchanged.
 */
public class GPUImageFilterTools {

	public enum FilterType { CONTRAST, BRIGHTNESS, SATURATION, SHARPEN }

	public static GPUImageFilter createFilterForType(final Context context, final FilterType type) {
		// SHARPEN, and any other value not listed, falls to the default branch. A null type throws
		// NullPointerException at the switch.
		switch (type) {
			case CONTRAST:
				return new GPUImageContrastFilter();
			case BRIGHTNESS:
				return new GPUImageBrightnessFilter();
			case SATURATION:
				return new GPUImageSaturationFilter();
			default:
				return new GPUImageSharpenFilter();
		}
	}

	public static class FilterAdjuster {
		private final GPUImageFilter filter;

		public FilterAdjuster(final GPUImageFilter filter) {
			this.filter = filter;
		}

		/** Contrast 0..2, brightness -1..1, saturation 0..2, sharpness -4..4. */
		public void adjust(final int percentage) {
			// A filter of none of the four classes is left unchanged.
			if (filter instanceof GPUImageContrastFilter) {
				((GPUImageContrastFilter) filter).setContrast(range(percentage, 0.0f, 2.0f));
			} else if (filter instanceof GPUImageBrightnessFilter) {
				((GPUImageBrightnessFilter) filter).setBrightness(range(percentage, -1.0f, 1.0f));
			} else if (filter instanceof GPUImageSaturationFilter) {
				((GPUImageSaturationFilter) filter).setSaturation(range(percentage, 0.0f, 2.0f));
			} else if (filter instanceof GPUImageSharpenFilter) {
				((GPUImageSharpenFilter) filter).setSharpness(range(percentage, -4.0f, 4.0f));
			}
		}

		private static float range(final int percentage, final float start, final float end) {
			// The result is not clamped. 75 on contrast gives 0 + 2 × 75 / 100 = 1.5, and 150
			// would give 3.
			return start + (end - start) * percentage / 100.0f;
		}
	}
}
