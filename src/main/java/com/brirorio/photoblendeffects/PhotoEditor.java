/*
 * Control runs through onCreate, which starts the crop screen at once, then onActivityResult,
 * which copies CropActivity1's static bitmap, then onResume, which shows edBitmap. That static
 * field is the only hand-off between the screens, so it stays null until a crop returns RESULT_OK.
 */
package com.brirorio.photoblendeffects;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

/**
 * The launcher. It crops the photo whose file path is in the "uri" extra, keeps the result in
 * edBitmap, and opens the adjust and sticker screens, which read and replace edBitmap.
 */
public class PhotoEditor extends Activity {
	static Bitmap edBitmap;
	private static final int CROP_REQUEST_CODE = 1;
	ImageView image;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_editor);
		this.image=(ImageView)findViewById(R.id.image);
		findViewById(R.id.adjust).setOnClickListener(new OpenScreenListener(CBSSActivity.class));
		findViewById(R.id.stickers).setOnClickListener(new OpenScreenListener(StickerActivity.class));

		Intent crop=new Intent(this, CropActivity1.class);
		crop.putExtra("uri", getIntent().getStringExtra("uri"));
		startActivityForResult(crop, CROP_REQUEST_CODE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other result keeps the previous edBitmap.
		if(requestCode==CROP_REQUEST_CODE && resultCode==RESULT_OK)
		{
			edBitmap=CropActivity1.bitmap;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The other screens replace edBitmap, so it is shown again each time this one returns.
		this.image.setImageBitmap(edBitmap);
	}

	/**
	 * One listener class serves both buttons. The screens are started without a result, so their
	 * changes come back only through edBitmap.
	 */
	class OpenScreenListener implements View.OnClickListener
	{
		private final Class<? extends Activity> screen;

		OpenScreenListener(Class<? extends Activity> screen)
		{
			this.screen=screen;
		}

		@Override
		public void onClick(View v)
		{
			startActivity(new Intent(PhotoEditor.this, screen));
		}
	}
}
