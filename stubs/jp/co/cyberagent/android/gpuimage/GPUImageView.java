// Stand-in for the GPUImage library's view (GPUImage renders with OpenGL ES, which can't run here):
// it shows the image with the current filter applied, rendered on the CPU.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GPUImageView extends ImageView {
	private float ratio;
	private Bitmap image;
	private GPUImageFilter filter = new GPUImageFilter();

	public GPUImageView(Context context) {
		super(context);
	}

	public GPUImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Width over height: the view's height becomes its width divided by it, at most the height given; the image is drawn centred. */
	public void setRatio(float ratio) {
		this.ratio = ratio;
		requestLayout();
	}

	public void setImage(Bitmap bitmap) {
		this.image = bitmap;
		requestRender();
	}

	/** Takes effect at the next requestRender or capture. */
	public void setFilter(GPUImageFilter filter) {
		this.filter = filter;
	}

	public void requestRender() {
		// Renders at once on this thread; GPUImage's view only queues a redraw.
		setImageBitmap(filter.render(image));
	}

	/** The image with the current filter, at the image's own size. */
	public Bitmap capture() throws InterruptedException {
		return filter.render(image);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (ratio > 0) {
			int width = MeasureSpec.getSize(widthMeasureSpec), height = Math.round(width / ratio);
			if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
				// Only the height shrinks here; GPUImage narrows the width instead to keep the
				// ratio.
				height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
			}
			setMeasuredDimension(width, height);
		}
	}
}
