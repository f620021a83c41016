/*
 * Loads the image at the file path passed as the "uri" extra, scales it to the screen and lets the
 * user flip it and pick a free-ratio crop. Each flip button replaces bm with a mirrored copy and
 * reloads the crop view. Done stores the crop in the static bitmap field and returns RESULT_OK
 * with an empty intent.
 */
package com.brirorio.photoblendeffects;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;

import com.crop.CropImageView;

public class CropActivity1 extends Activity {
	CropImageView cropimage;
	Button verticalflip,horizontalflip,done;
	static Bitmap bitmap;
	Bitmap bm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_crop1);

		this.bm=BitmapFactory.decodeFile(getIntent().getStringExtra("uri"));
		this.bm=resizeBitmap(bm);



		this.cropimage=(CropImageView)findViewById(R.id.cropimage);

		this.cropimage.setFixedAspectRatio(false);
		this.cropimage.setImageBitmap(this.bm);

		this.verticalflip=(Button)findViewById(R.id.verticalflip);
		this.horizontalflip=(Button)findViewById(R.id.horizontalflip);
		this.done=(Button)findViewById(R.id.done);

		this.verticalflip.setOnClickListener(new VerticalFlipListener());
		this.horizontalflip.setOnClickListener(new HorizontalFlipListener());
		this.done.setOnClickListener(new CropDoneListener());



	}

	/**
	 * Scales to the screen width while keeping the aspect ratio, except when only the height is
	 * too large or the picture is tall, where it scales to the screen height instead. On a
	 * 1080x1920 screen a 2000x1500 image becomes 1080x810, and a 600x1200 image (aspect 0.5,
	 * inverse 2.0 > 1.5) becomes 960x1920, so small images are scaled up.
	 */
	Bitmap resizeBitmap(Bitmap bitmap)
	{
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int newwidth=dm.widthPixels, newheight=dm.heightPixels;
		float screenwidth=dm.widthPixels, screenheight=dm.heightPixels;
		float width=bitmap.getWidth(),height=bitmap.getHeight();
		float aspectratio=width/height,inverseaspectratio=height/width;

		if(width>screenwidth)
		{
			newheight=(int)(screenwidth*inverseaspectratio);
		}
		else if(height>screenheight)
		{
			newwidth=(int)(screenheight*aspectratio);
		}
		else
		{
			if(aspectratio>0.75f)
			{
				newheight=(int)(screenwidth*inverseaspectratio);
			}
			else if(inverseaspectratio>1.5f)
			{
				newwidth=(int)(screenheight*aspectratio);
			}
			else
			{
				newheight=(int)(screenwidth*inverseaspectratio);
			}
		}


		return Bitmap.createScaledBitmap(bitmap, newwidth, newheight, false);
	}

	class VerticalFlipListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			Matrix matrix=new Matrix();
			// preScale(1,-1) mirrors top to bottom. Because bm is replaced, flips accumulate and
			// two presses restore the original.
			matrix.preScale(1, -1);
			bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
			cropimage.setImageBitmap(bm);

		}
	}

	class HorizontalFlipListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			// Mirrors left to right in the same way, again replacing bm.
			Matrix matrix=new Matrix();	matrix.preScale(-1, 1);
			bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
			cropimage.setImageBitmap(bm);
		}
	}

	class CropDoneListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{


			// The crop result goes only into the static field; resultIntent carries no data.
			bitmap=cropimage.getCroppedImage();

			Intent resultIntent = new Intent();
			// When this activity is hosted inside a parent activity, the result is set on the
			// parent so the caller receives it.
			if(CropActivity1.this.getParent()==null)
			{
				CropActivity1.this.setResult(Activity.RESULT_OK, resultIntent);
			}
			else
			{
				CropActivity1.this.getParent().setResult(Activity.RESULT_OK, resultIntent);
			}

			CropActivity1.this.finish();
		}
	}

	private boolean isNetworkAvailable()
	{
		ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
}
