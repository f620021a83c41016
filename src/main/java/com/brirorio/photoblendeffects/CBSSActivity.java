/*
 * Lets the user adjust the contrast, brightness, saturation and sharpness of the shared
 * PhotoEditor.edBitmap on the GPU, one adjustment at a time. Touching a seek bar picks its filter
 * type through switchFilterTo, and moving the bar drives the shared FilterAdjuster. Moving to a
 * different bar first captures the current render and rebuilds the GPUImageView around it, so
 * earlier adjustments stack instead of being lost. A compare button overlays the unedited bitmap
 * while it is held, and done writes the captured render back to PhotoEditor.edBitmap.
 */
package com.brirorio.photoblendeffects;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class CBSSActivity extends Activity {
	/**
	 * Replaced by a new view each time an adjustment is baked in, so listeners must always read
	 * this field instead of keeping their own reference.
	 */
	GPUImageView image;
	RelativeLayout rootLayout;
	private GPUImageFilter mFilter;
	/**
	 * Null until switchFilterTo first runs, which is why every progress callback checks it before
	 * adjusting.
	 */
	private GPUImageFilterTools.FilterAdjuster mFilterAdjuster;
	SeekBar coseek,brseek,saseek,shseek;
	Button done,compare,back;
	/**
	 * Holds the unfiltered input and stays invisible except while CompareTouchListener shows it.
	 */
	ImageView image1;
	Bitmap bitmap;

	Typeface headerTypeface,bodyTypeface;


	TextView headertext,cotext,brtext,satext,shtext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cbss);
		this.image=(GPUImageView)findViewById(R.id.gpuimage);
		this.rootLayout=(RelativeLayout)findViewById(R.id.rel);
		this.coseek=(SeekBar)findViewById(R.id.coseek);
		this.brseek=(SeekBar)findViewById(R.id.brseek);
		this.saseek=(SeekBar)findViewById(R.id.saseek);
		this.shseek=(SeekBar)findViewById(R.id.shseek);
		this.done=(Button)findViewById(R.id.done);
		this.compare=(Button)findViewById(R.id.compare);
		this.image1=(ImageView)findViewById(R.id.image1);

		// The bars start at their midpoint. They are set before the listeners are attached, so no
		// filter is applied here.
		this.coseek.setProgress(50);
		this.brseek.setProgress(50);
		this.saseek.setProgress(50);
		this.shseek.setProgress(50);
		this.headertext=(TextView)findViewById(R.id.headertext);
		this.cotext=(TextView)findViewById(R.id.cotext);
		this.brtext=(TextView)findViewById(R.id.brtext);
		this.satext=(TextView)findViewById(R.id.satext);
		this.shtext=(TextView)findViewById(R.id.shtext);

		this.bodyTypeface=Typeface.createFromAsset(getAssets(),"kalinga.ttf");
		this.headerTypeface=Typeface.createFromAsset(getAssets(),"Wonderbar Demo.otf");

		this.headertext.setTypeface(headerTypeface);
		this.compare.setTypeface(bodyTypeface);
		this.cotext.setTypeface(bodyTypeface);
		this.brtext.setTypeface(bodyTypeface);
		this.satext.setTypeface(bodyTypeface);
		this.shtext.setTypeface(bodyTypeface);

		// The source image arrives through the static PhotoEditor.edBitmap, which must be set
		// before this activity starts.
		this.bitmap=PhotoEditor.edBitmap;
		// The ratio comes from the bitmap, so a 1080x810 image gives 1.333 and the view keeps the
		// picture's shape.
		this.image.setRatio((float)bitmap.getWidth() / bitmap.getHeight());
		this.image.setImage(this.bitmap);
		this.image1.setImageBitmap(bitmap);
		this.image1.setVisibility(View.INVISIBLE);


		coseek.setOnSeekBarChangeListener(new ContrastSeekListener());
		brseek.setOnSeekBarChangeListener(new BrightnessSeekListener());
		saseek.setOnSeekBarChangeListener(new SaturationSeekListener());
		shseek.setOnSeekBarChangeListener(new SharpenSeekListener());

		this.done.setOnClickListener(new DoneClickListener());
		this.compare.setOnTouchListener(new CompareTouchListener());

	}





	private static final int PLUS_ONE_REQUEST_CODE = 0;





	// Each flag is cleared after its own seek bar was used last; when set, the
	// current result is baked into a fresh view before switching filters.
	Boolean brbool=true,cobool=true,sabool=true,shbool=true;


	/**
	 * Installs the filter and rebuilds mFilterAdjuster only when no filter is set yet or the new
	 * filter is of another class. A filter of the same type, or a null one, leaves the current
	 * filter and its adjuster in place, so repeated touches on one bar keep working on the same
	 * filter.
	 */
	private void switchFilterTo (final GPUImageFilter filter ) {
		if (this.mFilter == null
				|| (filter != null && !this.mFilter.getClass().equals(filter.getClass()))) {
			this.mFilter = filter;
			this.image.setFilter(this.mFilter);
			this.mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(this.mFilter);
		}
	}


	class ContrastSeekListener implements SeekBar.OnSeekBarChangeListener
	{

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			if ( mFilterAdjuster != null) {
				mFilterAdjuster.adjust(progress);
			}

			image.requestRender();
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {


			// On the first touch of any bar, or after another bar was used last, the current
			// render is captured and a fresh view is built from it. This keeps the previous
			// filter's effect in the pixels when the filter is swapped.
			if(cobool==true)
			{
				Bitmap bitmap = null;
				try {
					bitmap = image.capture();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// The old view is dropped from the layout and the new one takes its place, so
				// every later call goes to the new image.
				rootLayout.removeAllViews();

				image=new GPUImageView(getApplicationContext());
				image.setRatio((float)bitmap.getWidth() / bitmap.getHeight());
				image.setImage(bitmap);

				image.requestRender();
				rootLayout.addView(image);
			}

			// The new view carries no filter while mFilter still holds the previous type, so
			// switchFilterTo installs the contrast filter on it. On the very first touch mFilter
			// is null, which installs it too.
			switchFilterTo(GPUImageFilterTools.createFilterForType(CBSSActivity.this, GPUImageFilterTools.FilterType.CONTRAST));
			image.requestRender();




		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			// Marks contrast as the last bar used and arms the other three bars to bake in its
			// result on their next touch.
			cobool=false;
			brbool=true;
			sabool=true;
			shbool=true;
		}

	}

	/**
	 * Same bake-then-switch steps as ContrastSeekListener, using the brightness filter and brbool.
	 */
	class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener
	{
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			if ( mFilterAdjuster != null) {
				mFilterAdjuster.adjust(progress);
			}

			image.requestRender();
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {


			if(brbool==true)
			{
				Bitmap bitmap = null;
				try {
					bitmap = image.capture();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				rootLayout.removeAllViews();

				image=new GPUImageView(getApplicationContext());
				image.setRatio((float)bitmap.getWidth() / bitmap.getHeight());
				image.setImage(bitmap);

				image.requestRender();
				rootLayout.addView(image);
			}


			switchFilterTo(GPUImageFilterTools.createFilterForType(CBSSActivity.this, GPUImageFilterTools.FilterType.BRIGHTNESS));
			image.requestRender();




		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			cobool=true;
			brbool=false;
			sabool=true;
			shbool=true;
		}

	}

	/**
	 * Same bake-then-switch steps as ContrastSeekListener, using the saturation filter and sabool.
	 */
	class SaturationSeekListener implements SeekBar.OnSeekBarChangeListener
	{
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			if ( mFilterAdjuster != null) {
				mFilterAdjuster.adjust(progress);
			}

			image.requestRender();
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {

			if(sabool==true)
			{
				Bitmap bitmap = null;
				try {
					bitmap = image.capture();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				rootLayout.removeAllViews();

				image=new GPUImageView(getApplicationContext());
				image.setRatio((float)bitmap.getWidth() / bitmap.getHeight());
				image.setImage(bitmap);

				image.requestRender();
				rootLayout.addView(image);
			}


			switchFilterTo(GPUImageFilterTools.createFilterForType(CBSSActivity.this, GPUImageFilterTools.FilterType.SATURATION));
			image.requestRender();




		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			cobool=true;
			brbool=true;
			sabool=false;
			shbool=true;
		}

	}

	/**
	 * Same bake-then-switch steps as ContrastSeekListener, using the sharpen filter and shbool.
	 */
	class SharpenSeekListener implements SeekBar.OnSeekBarChangeListener
	{
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			if ( mFilterAdjuster != null) {
				mFilterAdjuster.adjust(progress);
			}
			image.requestRender();
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {

			if(shbool==true)
			{
				Bitmap bitmap = null;
				try {
					bitmap = image.capture();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				rootLayout.removeAllViews();

				image=new GPUImageView(getApplicationContext());
				image.setRatio((float)bitmap.getWidth() / bitmap.getHeight());
				image.setImage(bitmap);

				image.requestRender();
				rootLayout.addView(image);
			}


			switchFilterTo(GPUImageFilterTools.createFilterForType(CBSSActivity.this, GPUImageFilterTools.FilterType.SHARPEN));
			image.requestRender();




		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			cobool=true;
			brbool=true;
			sabool=true;
			shbool=false;
		}

	}



	class CompareTouchListener implements View.OnTouchListener
	{
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction())
			{
				// Pressing shows the unedited bitmap over the filtered view, and releasing hides
				// it again.
				case MotionEvent.ACTION_DOWN:
					image1.setVisibility(View.VISIBLE);
					break;
				case MotionEvent.ACTION_UP:
					image1.setVisibility(View.INVISIBLE);
					break;
			}
			// Returning true consumes the gesture, so this listener keeps receiving events through
			// to ACTION_UP.
			return true;
		}
	}

	class DoneClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v) {

			try {
				// capture() renders the current view with its filter into a new bitmap. If the
				// capture is interrupted, the stack trace is printed and the activity stays open
				// with edBitmap unchanged.
				PhotoEditor.edBitmap = image.capture();
				CBSSActivity.this.finish();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();

	}








}
