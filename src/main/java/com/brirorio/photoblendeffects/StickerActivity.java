/*
 * Lets the user place sticker images over the bitmap in the static field PhotoEditor.edBitmap,
 * then writes the composed picture back to that same field. onCreate scales the bitmap to fit the
 * screen, sizes rootLayout to match, and wires sixty buttons. Each button adds a half-scale
 * ImageView of its numbered drawable to sticker_rel. The field count holds the child index of the
 * newest sticker, so the remove button takes stickers off in reverse order of adding. The done
 * button captures rootLayout with its stickers into a new bitmap, stores it and closes the screen,
 * while an interstitial and, when online, a banner ad are requested.
 */
package com.brirorio.photoblendeffects;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class StickerActivity extends Activity{
	
	/**
	 * sticker_rel receives every added sticker view, and rootLayout is resized to the scaled
	 * bitmap and captured by the done button; layout is the banner ad container.
	 */
	RelativeLayout header, footer, sticker_rel, layout, rootLayout;
	ImageView image;
	Button done, remove;
	TextView headertext;
	Bitmap bitmap;
	AdRequest adRequest;
	Typeface bodyTypeface;
	
	/**
	 * bottomUp is played on the footer once setup in onCreate is done.
	 */
	Animation bottomUp, bottomDown;
	private static final int PLUS_ONE_REQUEST_CODE = 0;
	
	/**
	 * Each button stN adds a sticker from the drawable with the same number N, so st1 maps to
	 * R.drawable.st1 and st60 to R.drawable.st60.
	 */
	Button st1,st2,st3,st4,st5,st6,st7,st8,st9,st10,st11, st12,st13,st14,st15,st16,st17,st18,st19,st20;
	Button st21,st22,st23,st24,st25,st26,st27,st28,st29,st30,st31, st32,st33,st34,st35,st36,st37,st38,st39,st40;
	Button st41,st42,st43,st44,st45,st46,st47,st48,st49,st50,st51, st52,st53,st54,st55,st56,st57,st58,st59,st60;
	
	/**
	 * Child index in sticker_rel of the most recently added sticker, with -1 meaning none. It is
	 * used directly as an index, so it matches only while sticker_rel holds stickers and nothing
	 * else. After three adds it is 2, and one remove takes child 2 and leaves it at 1.
	 */
	int count = -1;
	
	/**
	 * Created and loaded in onCreate; InterstitialAdListener reads it to show the ad once loading
	 * finishes.
	 */
	private InterstitialAd interstitial;
	
	
	/**
	 * Builds the whole screen in one pass: view lookup, ad setup, bitmap scaling, then the click
	 * listeners. The bitmap must already be in PhotoEditor.edBitmap, because resizeBitmap reads
	 * its width and height.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sticker);
		
		header = (RelativeLayout)findViewById(R.id.header);
		rootLayout = (RelativeLayout)findViewById(R.id.rel);
		footer = (RelativeLayout)findViewById(R.id.footer);
		// The footer starts hidden and is made visible only just before its slide-in animation
		// further down.
		footer.setVisibility(View.INVISIBLE);
		sticker_rel = (RelativeLayout)findViewById(R.id.sticker_rel);
		image = (ImageView)findViewById(R.id.image);
		done = (Button)findViewById(R.id.done);
		remove = (Button)findViewById(R.id.remove);
		
		headertext = (TextView)findViewById(R.id.headertext);
		
		st1 = (Button)findViewById(R.id.st1);
		st2 = (Button)findViewById(R.id.st2);
		st3 = (Button)findViewById(R.id.st3);
		st4 = (Button)findViewById(R.id.st4);
		st5 = (Button)findViewById(R.id.st5);
		st6 = (Button)findViewById(R.id.st6);
		st7 = (Button)findViewById(R.id.st7);
		st8 = (Button)findViewById(R.id.st8);
		st9 = (Button)findViewById(R.id.st9);
		st10 = (Button)findViewById(R.id.st10);
		st11 = (Button)findViewById(R.id.st11);
		st12 = (Button)findViewById(R.id.st12);
		st13 = (Button)findViewById(R.id.st13);
		st14 = (Button)findViewById(R.id.st14);
		st15 = (Button)findViewById(R.id.st15);
		st16 = (Button)findViewById(R.id.st16);
		st17 = (Button)findViewById(R.id.st17);
		st18 = (Button)findViewById(R.id.st18);
		st19 = (Button)findViewById(R.id.st19);
		st20 = (Button)findViewById(R.id.st20);
		st21 = (Button)findViewById(R.id.st21);
		st22 = (Button)findViewById(R.id.st22);
		st23 = (Button)findViewById(R.id.st23);
		st24 = (Button)findViewById(R.id.st24);
		st25 = (Button)findViewById(R.id.st25);
		st26 = (Button)findViewById(R.id.st26);
		st27 = (Button)findViewById(R.id.st27);
		st28 = (Button)findViewById(R.id.st28);
		st29 = (Button)findViewById(R.id.st29);
		st30 = (Button)findViewById(R.id.st30);

		st31 = (Button)findViewById(R.id.st31);
		st32 = (Button)findViewById(R.id.st32);
		st33 = (Button)findViewById(R.id.st33);
		st34 = (Button)findViewById(R.id.st34);
		st35 = (Button)findViewById(R.id.st35);
		st36 = (Button)findViewById(R.id.st36);
		st37 = (Button)findViewById(R.id.st37);
		st38 = (Button)findViewById(R.id.st38);
		st39 = (Button)findViewById(R.id.st39);
		st40 = (Button)findViewById(R.id.st40);

		st41 = (Button)findViewById(R.id.st41);
		st42 = (Button)findViewById(R.id.st42);
		st43 = (Button)findViewById(R.id.st43);
		st44 = (Button)findViewById(R.id.st44);
		st45 = (Button)findViewById(R.id.st45);
		st46 = (Button)findViewById(R.id.st46);
		st47 = (Button)findViewById(R.id.st47);
		st48 = (Button)findViewById(R.id.st48);
		st49 = (Button)findViewById(R.id.st49);
		st50 = (Button)findViewById(R.id.st50);

		st51 = (Button)findViewById(R.id.st51);
		st52 = (Button)findViewById(R.id.st52);
		st53 = (Button)findViewById(R.id.st53);
		st54 = (Button)findViewById(R.id.st54);
		st55 = (Button)findViewById(R.id.st55);
		st56 = (Button)findViewById(R.id.st56);
		st57 = (Button)findViewById(R.id.st57);
		st58 = (Button)findViewById(R.id.st58);
		st59 = (Button)findViewById(R.id.st59);
		st60 = (Button)findViewById(R.id.st60);

		
		
		
		// The banner, when one is made, is added as a child of this container.
		layout = (RelativeLayout)findViewById(R.id.adView1);
		// One request object is shared by the interstitial and the banner.
		adRequest = new AdRequest.Builder().build();
		
		//Interstitial Ad
		try {
		    // Create an ad.
		    interstitial = new InterstitialAd( StickerActivity.this);
		    // The ad unit id comes from the Helper class; the show call happens later in
		    // InterstitialAdListener.onAdLoaded, not here.
		    interstitial.setAdUnitId(Helper.InterstitialAd);
		     
		    // Begin loading your interstitial.
		    interstitial.loadAd(adRequest);
		     
		    // Set the AdListener.
		    interstitial.setAdListener(new InterstitialAdListener());
		}
		catch(Exception e){
		}
		
		//Banner Ad
		try {
			// The banner is built only when a network is active. Offline, the container is set to
			// GONE so it takes no layout space rather than leaving an empty gap.
			if(isOnline()){
				layout.setVisibility(View.VISIBLE);
				try {
					AdView bannerAd = new AdView(StickerActivity.this);
					// SMART_BANNER lets the ad SDK pick the banner height and span the screen
					// width.
					bannerAd.setAdSize(AdSize.SMART_BANNER);
					bannerAd.setAdUnitId(Helper.BannerAd);
					layout.addView(bannerAd);
					bannerAd.loadAd(adRequest);
				}
				catch(Exception e){
					
				}
				}
			else{
				// GONE rather than INVISIBLE, so the container is left out of layout entirely.
				layout.setVisibility(View.GONE);
			}			
		}
		catch(NullPointerException e){
			// These two errors are printed and the rest of onCreate carries on, so the sticker
			// screen still works without a banner.
			e.printStackTrace();
		}
		catch(NoSuchMethodError e){
			e.printStackTrace();
		}
		
		
		// Load the animations
		bottomUp = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.bottom_up);
		bottomDown = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.bottom_down);
		


		
		// Made visible right before bottomUp starts, so the slide-in animation is what first
		// reveals the footer.
		footer.setVisibility(View.VISIBLE);
		footer.startAnimation(bottomUp);
		
		
		// The same static field is written back by the done button, so this screen edits the
		// shared image in place.
		bitmap = PhotoEditor.edBitmap;
		
		// The header font is loaded from the app assets by its file name.
		bodyTypeface = Typeface.createFromAsset(this.getAssets(), "Wonderbar Demo.otf"); 
		headertext.setTypeface(bodyTypeface);
		
		
		// The extra "forcal" is the number of pixels subtracted from the screen height before
		// fitting. It defaults to 102 when the extra is absent.
		int heightOffset = getIntent().getIntExtra("forcal", 102);
		// The field now holds the scaled copy, and only this copy is shown and later captured.
		bitmap = resizeBitmap(bitmap, heightOffset);
		image.setImageBitmap(bitmap);
		
		// rootLayout is given the bitmap's exact pixel size, so the capture in the done handler
		// has that size too. The cast needs rootLayout's parent to be a RelativeLayout.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rootLayout.getLayoutParams();
		params.width = bitmap.getWidth();
		params.height = bitmap.getHeight();
		rootLayout.setLayoutParams(params);
		
		// st1 to st8 use the named listener classes near the end of the class, and st9 to st60 use
		// anonymous listeners; every one runs the same steps with its own drawable.
		st1.setOnClickListener(new StickerButton1Listener());
		st2.setOnClickListener(new StickerButton2Listener());
		st3.setOnClickListener(new StickerButton3Listener());
		st4.setOnClickListener(new StickerButton4Listener());
		st5.setOnClickListener(new StickerButton5Listener());
		st6.setOnClickListener(new StickerButton6Listener());
		st7.setOnClickListener(new StickerButton7Listener());
		st8.setOnClickListener(new StickerButton8Listener());
		
		// Each tap makes a new view, so tapping the same button twice adds two separate stickers.
		st9.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImageView image1 = new ImageView(StickerActivity.this);
				image1.setImageResource(R.drawable.st9);
				// Every sticker gets its own MultiTouchListener instance, so touch state is never
				// shared between stickers.
				image1.setOnTouchListener(new MultiTouchListener());
				// Scale changes only how the view is drawn, about its pivot, not its layout size,
				// so the sticker appears at half size.
				image1.setScaleX(0.5f);
				image1.setScaleY(0.5f);
				// addView appends at the end of the children, so the new sticker's index is the
				// old child count. This is exactly the value count reaches on the next line.
				sticker_rel.addView(image1);
				// For example, from -1 the first sticker sits at index 0 and count becomes 0.
				count++;
				
				// Shown on every add, since the remove handler hides it once the last sticker is
				// gone.
				remove.setVisibility(View.VISIBLE);
			}
		});
		// Same steps as st9 with drawable st10; after st9 then st10, the two views sit at indices
		// 0 and 1 and count is 1.
		st10.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImageView image1 = new ImageView(StickerActivity.this);
				image1.setImageResource(R.drawable.st10);
				image1.setOnTouchListener(new MultiTouchListener());
				image1.setScaleX(0.5f);
				image1.setScaleY(0.5f);
				sticker_rel.addView(image1);
				count++;
				remove.setVisibility(View.VISIBLE);
			}
		});
		// Same steps with drawable st11.
		st11.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImageView image1 = new ImageView(StickerActivity.this);
				image1.setImageResource(R.drawable.st11);
				image1.setOnTouchListener(new MultiTouchListener());
				image1.setScaleX(0.5f);
				image1.setScaleY(0.5f);
				sticker_rel.addView(image1);
				count++;
				remove.setVisibility(View.VISIBLE);
			}
		});
		st12.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImageView image1 = new ImageView(StickerActivity.this);
				image1.setImageResource(R.drawable.st12);
				image1.setOnTouchListener(new MultiTouchListener());
				image1.setScaleX(0.5f);
				image1.setScaleY(0.5f);
				sticker_rel.addView(image1);
				count++;
				remove.setVisibility(View.VISIBLE);
			}
		});
		st13.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImageView image1 = new ImageView(StickerActivity.this);
				image1.setImageResource(R.drawable.st13);
				image1.setOnTouchListener(new MultiTouchListener());
				image1.setScaleX(0.5f);
				image1.setScaleY(0.5f);
				sticker_rel.addView(image1);
				count++;
				remove.setVisibility(View.VISIBLE);
			}
		});
		st14.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImageView image1 = new ImageView(StickerActivity.this);
				image1.setImageResource(R.drawable.st14);
				image1.setOnTouchListener(new MultiTouchListener());
				image1.setScaleX(0.5f);
				image1.setScaleY(0.5f);
				sticker_rel.addView(image1);
				count++;
				remove.setVisibility(View.VISIBLE);
			}
		});
		st15.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImageView image1 = new ImageView(StickerActivity.this);
				image1.setImageResource(R.drawable.st15);
				image1.setOnTouchListener(new MultiTouchListener());
				image1.setScaleX(0.5f);
				image1.setScaleY(0.5f);
				sticker_rel.addView(image1);
				count++;
				remove.setVisibility(View.VISIBLE);
			}
		});
		st16.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImageView image1 = new ImageView(StickerActivity.this);
				image1.setImageResource(R.drawable.st16);
				image1.setOnTouchListener(new MultiTouchListener());
				image1.setScaleX(0.5f);
				image1.setScaleY(0.5f);
				sticker_rel.addView(image1);
				count++;
				remove.setVisibility(View.VISIBLE);
			}
		});
		st17.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImageView image1 = new ImageView(StickerActivity.this);
				image1.setImageResource(R.drawable.st17);
				image1.setOnTouchListener(new MultiTouchListener());
				image1.setScaleX(0.5f);
				image1.setScaleY(0.5f);
				sticker_rel.addView(image1);
				count++;
				remove.setVisibility(View.VISIBLE);
			}
		});
		st18.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImageView image1 = new ImageView(StickerActivity.this);
				image1.setImageResource(R.drawable.st18);
				image1.setOnTouchListener(new MultiTouchListener());
				image1.setScaleX(0.5f);
				image1.setScaleY(0.5f);
				sticker_rel.addView(image1);
				count++;
				remove.setVisibility(View.VISIBLE);
			}
		});
		st19.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImageView image1 = new ImageView(StickerActivity.this);
				image1.setImageResource(R.drawable.st19);
				image1.setOnTouchListener(new MultiTouchListener());
				image1.setScaleX(0.5f);
				image1.setScaleY(0.5f);
				sticker_rel.addView(image1);
				count++;
				remove.setVisibility(View.VISIBLE);
			}
		});
		st20.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImageView image1 = new ImageView(StickerActivity.this);
				image1.setImageResource(R.drawable.st20);
				image1.setOnTouchListener(new MultiTouchListener());
				image1.setScaleX(0.5f);
				image1.setScaleY(0.5f);
				sticker_rel.addView(image1);
				count++;
				remove.setVisibility(View.VISIBLE);
			}
		});
		// Same steps with drawable st21; the count bookkeeping is identical for every button.
		st21.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImageView image1 = new ImageView(StickerActivity.this);
				image1.setImageResource(R.drawable.st21);
				image1.setOnTouchListener(new MultiTouchListener());
				image1.setScaleX(0.5f);
				image1.setScaleY(0.5f);
				sticker_rel.addView(image1);
				count++;
				remove.setVisibility(View.VISIBLE);
			}
		});
		st22.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImageView image1 = new ImageView(StickerActivity.this);
				image1.setImageResource(R.drawable.st22);
				image1.setOnTouchListener(new MultiTouchListener());
				image1.setScaleX(0.5f);
				image1.setScaleY(0.5f);
				sticker_rel.addView(image1);
				count++;
				remove.setVisibility(View.VISIBLE);
			}
		});
		st23.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImageView image1 = new ImageView(StickerActivity.this);
				image1.setImageResource(R.drawable.st23);
				image1.setOnTouchListener(new MultiTouchListener());
				image1.setScaleX(0.5f);
				image1.setScaleY(0.5f);
				sticker_rel.addView(image1);
				count++;
				remove.setVisibility(View.VISIBLE);
			}
		});
		st24.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImageView image1 = new ImageView(StickerActivity.this);
				image1.setImageResource(R.drawable.st24);
				image1.setOnTouchListener(new MultiTouchListener());
				image1.setScaleX(0.5f);
				image1.setScaleY(0.5f);
				sticker_rel.addView(image1);
				count++;
				remove.setVisibility(View.VISIBLE);
			}
		});
		st25.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImageView image1 = new ImageView(StickerActivity.this);
				image1.setImageResource(R.drawable.st25);
				image1.setOnTouchListener(new MultiTouchListener());
				image1.setScaleX(0.5f);
				image1.setScaleY(0.5f);
				sticker_rel.addView(image1);
				count++;
				remove.setVisibility(View.VISIBLE);
			}
		});
		st26.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImageView image1 = new ImageView(StickerActivity.this);
				image1.setImageResource(R.drawable.st26);
				image1.setOnTouchListener(new MultiTouchListener());
				image1.setScaleX(0.5f);
				image1.setScaleY(0.5f);
				sticker_rel.addView(image1);
				count++;
				remove.setVisibility(View.VISIBLE);
			}
		});
		st27.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImageView image1 = new ImageView(StickerActivity.this);
				image1.setImageResource(R.drawable.st27);
				image1.setOnTouchListener(new MultiTouchListener());
				image1.setScaleX(0.5f);
				image1.setScaleY(0.5f);
				sticker_rel.addView(image1);
				count++;
				remove.setVisibility(View.VISIBLE);
			}
		});
		st28.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImageView image1 = new ImageView(StickerActivity.this);
				image1.setImageResource(R.drawable.st28);
				image1.setOnTouchListener(new MultiTouchListener());
				image1.setScaleX(0.5f);
				image1.setScaleY(0.5f);
				sticker_rel.addView(image1);
				count++;
				remove.setVisibility(View.VISIBLE);
			}
		});
		st29.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImageView image1 = new ImageView(StickerActivity.this);
				image1.setImageResource(R.drawable.st29);
				image1.setOnTouchListener(new MultiTouchListener());
				image1.setScaleX(0.5f);
				image1.setScaleY(0.5f);
				sticker_rel.addView(image1);
				count++;
				remove.setVisibility(View.VISIBLE);
			}
		});
		st30.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImageView image1 = new ImageView(StickerActivity.this);
				image1.setImageResource(R.drawable.st30);
				image1.setOnTouchListener(new MultiTouchListener());
				image1.setScaleX(0.5f);
				image1.setScaleY(0.5f);
				sticker_rel.addView(image1);
				count++;
				remove.setVisibility(View.VISIBLE);
			}
		});
		
		
		// Same steps with drawable st31; each sticker added from here still takes the next child
		// index after all earlier ones.
		st31.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImageView image1 = new ImageView(StickerActivity.this);
				image1.setImageResource(R.drawable.st31);
				image1.setOnTouchListener(new MultiTouchListener());
				image1.setScaleX(0.5f);
				image1.setScaleY(0.5f);
				sticker_rel.addView(image1);
				count++;
				remove.setVisibility(View.VISIBLE);
			}
		});
		st32.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImageView image1 = new ImageView(StickerActivity.this);
				image1.setImageResource(R.drawable.st32);
				image1.setOnTouchListener(new MultiTouchListener());
				image1.setScaleX(0.5f);
				image1.setScaleY(0.5f);
				sticker_rel.addView(image1);
				count++;
				remove.setVisibility(View.VISIBLE);
			}
		});
		st33.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImageView image1 = new ImageView(StickerActivity.this);
				image1.setImageResource(R.drawable.st33);
				image1.setOnTouchListener(new MultiTouchListener());
				image1.setScaleX(0.5f);
				image1.setScaleY(0.5f);
				sticker_rel.addView(image1);
				count++;
				remove.setVisibility(View.VISIBLE);
			}
		});
		st34.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImageView image1 = new ImageView(StickerActivity.this);
				image1.setImageResource(R.drawable.st34);
				image1.setOnTouchListener(new MultiTouchListener());
				image1.setScaleX(0.5f);
				image1.setScaleY(0.5f);
				sticker_rel.addView(image1);
				count++;
				remove.setVisibility(View.VISIBLE);
			}
		});
		st35.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImageView image1 = new ImageView(StickerActivity.this);
				image1.setImageResource(R.drawable.st35);
				image1.setOnTouchListener(new MultiTouchListener());
				image1.setScaleX(0.5f);
				image1.setScaleY(0.5f);
				sticker_rel.addView(image1);
				count++;
				remove.setVisibility(View.VISIBLE);
			}
		});
		st36.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImageView image1 = new ImageView(StickerActivity.this);
				image1.setImageResource(R.drawable.st36);
				image1.setOnTouchListener(new MultiTouchListener());
				image1.setScaleX(0.5f);
				image1.setScaleY(0.5f);
				sticker_rel.addView(image1);
				count++;
				remove.setVisibility(View.VISIBLE);
			}
		});
		st37.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImageView image1 = new ImageView(StickerActivity.this);
				image1.setImageResource(R.drawable.st37);
				image1.setOnTouchListener(new MultiTouchListener());
				image1.setScaleX(0.5f);
				image1.setScaleY(0.5f);
				sticker_rel.addView(image1);
				count++;
				remove.setVisibility(View.VISIBLE);
			}
		});
		st38.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImageView image1 = new ImageView(StickerActivity.this);
				image1.setImageResource(R.drawable.st38);
				image1.setOnTouchListener(new MultiTouchListener());
				image1.setScaleX(0.5f);
				image1.setScaleY(0.5f);
				sticker_rel.addView(image1);
				count++;
				remove.setVisibility(View.VISIBLE);
			}
		});
		st39.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImageView image1 = new ImageView(StickerActivity.this);
				image1.setImageResource(R.drawable.st39);
				image1.setOnTouchListener(new MultiTouchListener());
				image1.setScaleX(0.5f);
				image1.setScaleY(0.5f);
				sticker_rel.addView(image1);
				count++;
				remove.setVisibility(View.VISIBLE);
			}
		});
		st40.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImageView image1 = new ImageView(StickerActivity.this);
				image1.setImageResource(R.drawable.st40);
				image1.setOnTouchListener(new MultiTouchListener());
				image1.setScaleX(0.5f);
				image1.setScaleY(0.5f);
				sticker_rel.addView(image1);
				count++;
				remove.setVisibility(View.VISIBLE);
			}
		});
		
		// Same steps with drawable st41.
		st41.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImageView image1 = new ImageView(StickerActivity.this);
				image1.setImageResource(R.drawable.st41);
				image1.setOnTouchListener(new MultiTouchListener());
				image1.setScaleX(0.5f);
				image1.setScaleY(0.5f);
				sticker_rel.addView(image1);
				count++;
				remove.setVisibility(View.VISIBLE);
			}
		});
		st42.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImageView image1 = new ImageView(StickerActivity.this);
				image1.setImageResource(R.drawable.st42);
				image1.setOnTouchListener(new MultiTouchListener());
				image1.setScaleX(0.5f);
				image1.setScaleY(0.5f);
				sticker_rel.addView(image1);
				count++;
				remove.setVisibility(View.VISIBLE);
			}
		});
		st43.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImageView image1 = new ImageView(StickerActivity.this);
				image1.setImageResource(R.drawable.st43);
				image1.setOnTouchListener(new MultiTouchListener());
				image1.setScaleX(0.5f);
				image1.setScaleY(0.5f);
				sticker_rel.addView(image1);
				count++;
				remove.setVisibility(View.VISIBLE);
			}
		});
		st44.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImageView image1 = new ImageView(StickerActivity.this);
				image1.setImageResource(R.drawable.st44);
				image1.setOnTouchListener(new MultiTouchListener());
				image1.setScaleX(0.5f);
				image1.setScaleY(0.5f);
				sticker_rel.addView(image1);
				count++;
				remove.setVisibility(View.VISIBLE);
			}
		});
		st45.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImageView image1 = new ImageView(StickerActivity.this);
				image1.setImageResource(R.drawable.st45);
				image1.setOnTouchListener(new MultiTouchListener());
				image1.setScaleX(0.5f);
				image1.setScaleY(0.5f);
				sticker_rel.addView(image1);
				count++;
				remove.setVisibility(View.VISIBLE);
			}
		});
		st46.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImageView image1 = new ImageView(StickerActivity.this);
				image1.setImageResource(R.drawable.st46);
				image1.setOnTouchListener(new MultiTouchListener());
				image1.setScaleX(0.5f);
				image1.setScaleY(0.5f);
				sticker_rel.addView(image1);
				count++;
				remove.setVisibility(View.VISIBLE);
			}
		});
		st47.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImageView image1 = new ImageView(StickerActivity.this);
				image1.setImageResource(R.drawable.st47);
				image1.setOnTouchListener(new MultiTouchListener());
				image1.setScaleX(0.5f);
				image1.setScaleY(0.5f);
				sticker_rel.addView(image1);
				count++;
				remove.setVisibility(View.VISIBLE);
			}
		});
		st48.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImageView image1 = new ImageView(StickerActivity.this);
				image1.setImageResource(R.drawable.st48);
				image1.setOnTouchListener(new MultiTouchListener());
				image1.setScaleX(0.5f);
				image1.setScaleY(0.5f);
				sticker_rel.addView(image1);
				count++;
				remove.setVisibility(View.VISIBLE);
			}
		});
		st49.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImageView image1 = new ImageView(StickerActivity.this);
				image1.setImageResource(R.drawable.st49);
				image1.setOnTouchListener(new MultiTouchListener());
				image1.setScaleX(0.5f);
				image1.setScaleY(0.5f);
				sticker_rel.addView(image1);
				count++;
				remove.setVisibility(View.VISIBLE);
			}
		});
		st50.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImageView image1 = new ImageView(StickerActivity.this);
				image1.setImageResource(R.drawable.st50);
				image1.setOnTouchListener(new MultiTouchListener());
				image1.setScaleX(0.5f);
				image1.setScaleY(0.5f);
				sticker_rel.addView(image1);
				count++;
				remove.setVisibility(View.VISIBLE);
			}
		});
		
		// Same steps with drawable st51.
		st51.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImageView image1 = new ImageView(StickerActivity.this);
				image1.setImageResource(R.drawable.st51);
				image1.setOnTouchListener(new MultiTouchListener());
				image1.setScaleX(0.5f);
				image1.setScaleY(0.5f);
				sticker_rel.addView(image1);
				count++;
				remove.setVisibility(View.VISIBLE);
			}
		});
		st52.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImageView image1 = new ImageView(StickerActivity.this);
				image1.setImageResource(R.drawable.st52);
				image1.setOnTouchListener(new MultiTouchListener());
				image1.setScaleX(0.5f);
				image1.setScaleY(0.5f);
				sticker_rel.addView(image1);
				count++;
				remove.setVisibility(View.VISIBLE);
			}
		});
		st53.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImageView image1 = new ImageView(StickerActivity.this);
				image1.setImageResource(R.drawable.st53);
				image1.setOnTouchListener(new MultiTouchListener());
				image1.setScaleX(0.5f);
				image1.setScaleY(0.5f);
				sticker_rel.addView(image1);
				count++;
				remove.setVisibility(View.VISIBLE);
			}
		});
		st54.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImageView image1 = new ImageView(StickerActivity.this);
				image1.setImageResource(R.drawable.st54);
				image1.setOnTouchListener(new MultiTouchListener());
				image1.setScaleX(0.5f);
				image1.setScaleY(0.5f);
				sticker_rel.addView(image1);
				count++;
				remove.setVisibility(View.VISIBLE);
			}
		});
		st55.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImageView image1 = new ImageView(StickerActivity.this);
				image1.setImageResource(R.drawable.st55);
				image1.setOnTouchListener(new MultiTouchListener());
				image1.setScaleX(0.5f);
				image1.setScaleY(0.5f);
				sticker_rel.addView(image1);
				count++;
				remove.setVisibility(View.VISIBLE);
			}
		});
		st56.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImageView image1 = new ImageView(StickerActivity.this);
				image1.setImageResource(R.drawable.st56);
				image1.setOnTouchListener(new MultiTouchListener());
				image1.setScaleX(0.5f);
				image1.setScaleY(0.5f);
				sticker_rel.addView(image1);
				count++;
				remove.setVisibility(View.VISIBLE);
			}
		});
		st57.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImageView image1 = new ImageView(StickerActivity.this);
				image1.setImageResource(R.drawable.st57);
				image1.setOnTouchListener(new MultiTouchListener());
				image1.setScaleX(0.5f);
				image1.setScaleY(0.5f);
				sticker_rel.addView(image1);
				count++;
				remove.setVisibility(View.VISIBLE);
			}
		});
		st58.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImageView image1 = new ImageView(StickerActivity.this);
				image1.setImageResource(R.drawable.st58);
				image1.setOnTouchListener(new MultiTouchListener());
				image1.setScaleX(0.5f);
				image1.setScaleY(0.5f);
				sticker_rel.addView(image1);
				count++;
				remove.setVisibility(View.VISIBLE);
			}
		});
		st59.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImageView image1 = new ImageView(StickerActivity.this);
				image1.setImageResource(R.drawable.st59);
				image1.setOnTouchListener(new MultiTouchListener());
				image1.setScaleX(0.5f);
				image1.setScaleY(0.5f);
				sticker_rel.addView(image1);
				count++;
				remove.setVisibility(View.VISIBLE);
			}
		});
		// Same steps with drawable st60, the last of the sixty buttons.
		st60.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImageView image1 = new ImageView(StickerActivity.this);
				image1.setImageResource(R.drawable.st60);
				image1.setOnTouchListener(new MultiTouchListener());
				image1.setScaleX(0.5f);
				image1.setScaleY(0.5f);
				sticker_rel.addView(image1);
				count++;
				remove.setVisibility(View.VISIBLE);
			}
		});

		
//		remove button click listener: removes the most recently added sticker
		
		remove.setOnClickListener(new OnClickListener() {
			
			// With count 1, a tap removes child 1 and leaves count 0 with the button still
			// visible. The next tap removes child 0, hides the button and sets count to -1. Any
			// further tap with count -1 does nothing.
			@Override
			public void onClick(View v) {
				if(count>0){
					sticker_rel.removeViewAt(count);
					count--;
				}else if(count==0){
					// The count 0 branch differs from the one above only by hiding the button,
					// since no stickers remain.
					sticker_rel.removeViewAt(count);
					remove.setVisibility(View.INVISIBLE);
					count--;
				}
			}
		});
		
//		done button click listener
		
		done.setOnClickListener(new OnClickListener() {
			
			// Captures rootLayout, bitmap plus stickers as drawn, into a new bitmap. It stores
			// that in PhotoEditor.edBitmap and closes the screen.
			@Override
			public void onClick(View v) {
				// The cache is enabled only for this capture, and the bitmap is made from it
				// before it is switched off again.
				rootLayout.setDrawingCacheEnabled(true);
				// The stored bitmap has rootLayout's size, which is the screen-fitted size from
				// resizeBitmap, not the size the image had on entry.
				PhotoEditor.edBitmap = Bitmap.createBitmap(rootLayout.getDrawingCache());
				rootLayout.setDrawingCacheEnabled(false);
				// The result is handed back only through the static field, not through an activity
				// result.
				finish();
			}
		});
		
		
	}
	
	/**
	 * Only defers to the superclass.
	 */
	@Override
	protected void onResume() {
		super.onResume();
	}

//	method to show image on the screen according to the size of screen size
	
	Bitmap resizeBitmap(Bitmap bitmap, int heightOffset){
				
	    // Reads the display size in pixels, then subtracts heightOffset so the fit leaves that
	    // much height free.
	    DisplayMetrics metrics = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(metrics);
	    
	    float screenWidth = metrics.widthPixels;	
	    float screenHeight = metrics.heightPixels - heightOffset;
	    float bmpWidth = bitmap.getWidth();
	    float bmpHeight = bitmap.getHeight();
	    
	    // Width over height, used to turn a chosen height into the matching width.
	    float bmpAspectRatio = bmpWidth/bmpHeight;
	    // Height over width: multiplying a width by it gives the matching height.
	    float bmpInverseAspectRatio = bmpHeight/bmpWidth;

	    // Fits a bitmap wider than the screen to the full width when the resulting height still
	    // fits. With a screen of 1080 by 1920 and offset 102 the box is 1080 by 1818, and a 2000
	    // by 1000 bitmap becomes 1080 by 540. A 2000 by 4000 bitmap would need height 2160, so it
	    // falls to the next branch instead.
	    if(bmpWidth > screenWidth && screenWidth * bmpInverseAspectRatio <= screenHeight){
	    	screenHeight = screenWidth * bmpInverseAspectRatio; 
	    }else if(bmpHeight > screenHeight){ 
	    	screenWidth = screenHeight * bmpAspectRatio;
	    }
	    else{
	    	
	    	// A width/height ratio above 0.75 covers landscape, square and mildly portrait
	    	// bitmaps. These take the full screen width, and so do taller ones that the full
	    	// screen height would make wider than the screen.
	    	if(bmpAspectRatio > 0.75f){
	    		screenHeight = screenWidth * bmpInverseAspectRatio;
	    	}else if(bmpInverseAspectRatio > 1.5f && screenHeight * bmpAspectRatio <= screenWidth){
	    		screenWidth = screenHeight * bmpAspectRatio;
	    		}else{
	    			screenHeight = screenWidth * bmpInverseAspectRatio;
	    		}
	    }

	    // The float sizes are truncated by the int casts, and filter false scales without bilinear
	    // filtering. A new bitmap is returned and the input is left as it was.
	    return Bitmap.createScaledBitmap(bitmap, (int)screenWidth, (int)screenHeight, false);

		
	}
	
	/**
	 * Named listener for st1; it runs the same steps as the anonymous listeners in onCreate,
	 * adding child index count + 1 and then raising count to match.
	 */
	class StickerButton1Listener implements OnClickListener{
		public void onClick(View v){
			ImageView image1 = new ImageView(StickerActivity.this);
			image1.setImageResource(R.drawable.st1);
			image1.setOnTouchListener(new MultiTouchListener());
			image1.setScaleX(0.5f);
			image1.setScaleY(0.5f);
			sticker_rel.addView(image1);
			count++;
			
			remove.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Same steps with drawable st2.
	 */
	class StickerButton2Listener implements OnClickListener{
		public void onClick(View v){
			ImageView image1 = new ImageView(StickerActivity.this);
			image1.setImageResource(R.drawable.st2);
			image1.setOnTouchListener(new MultiTouchListener());
			image1.setScaleX(0.5f);
			image1.setScaleY(0.5f);
			sticker_rel.addView(image1);
			count++;
			remove.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Same steps with drawable st3.
	 */
	class StickerButton3Listener implements OnClickListener{
		public void onClick(View v){
			ImageView image1 = new ImageView(StickerActivity.this);
			image1.setImageResource(R.drawable.st3);
			image1.setOnTouchListener(new MultiTouchListener());
			image1.setScaleX(0.5f);
			image1.setScaleY(0.5f);
			sticker_rel.addView(image1);
			count++;
			remove.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Same steps with drawable st4.
	 */
	class StickerButton4Listener implements OnClickListener{
		public void onClick(View v){
			ImageView image1 = new ImageView(StickerActivity.this);
			image1.setImageResource(R.drawable.st4);
			image1.setOnTouchListener(new MultiTouchListener());
			image1.setScaleX(0.5f);
			image1.setScaleY(0.5f);
			sticker_rel.addView(image1);
			count++;
			remove.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Same steps with drawable st5.
	 */
	class StickerButton5Listener implements OnClickListener{
		public void onClick(View v){
			ImageView image1 = new ImageView(StickerActivity.this);
			image1.setImageResource(R.drawable.st5);
			image1.setOnTouchListener(new MultiTouchListener());
			image1.setScaleX(0.5f);
			image1.setScaleY(0.5f);
			sticker_rel.addView(image1);
			count++;
			remove.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Same steps with drawable st6.
	 */
	class StickerButton6Listener implements OnClickListener{
		public void onClick(View v){
			ImageView image1 = new ImageView(StickerActivity.this);
			image1.setImageResource(R.drawable.st6);
			image1.setOnTouchListener(new MultiTouchListener());
			image1.setScaleX(0.5f);
			image1.setScaleY(0.5f);
			sticker_rel.addView(image1);
			count++;
			remove.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Same steps with drawable st7.
	 */
	class StickerButton7Listener implements OnClickListener{
		public void onClick(View v){
			ImageView image1 = new ImageView(StickerActivity.this);
			image1.setImageResource(R.drawable.st7);
			image1.setOnTouchListener(new MultiTouchListener());
			image1.setScaleX(0.5f);
			image1.setScaleY(0.5f);
			sticker_rel.addView(image1);
			count++;
			remove.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Same steps with drawable st8.
	 */
	class StickerButton8Listener implements OnClickListener{
		public void onClick(View v){
			ImageView image1 = new ImageView(StickerActivity.this);
			image1.setImageResource(R.drawable.st8);
			image1.setOnTouchListener(new MultiTouchListener());
			image1.setScaleX(0.5f);
			image1.setScaleY(0.5f);
			sticker_rel.addView(image1);
			count++;
			remove.setVisibility(View.VISIBLE);
		}
	}
//	check internet 
	
	public boolean isOnline() {
		  // Returns true only when an active network exists and is connected or connecting; no
		  // active network gives null and so false. onCreate uses it to decide whether to build
		  // the banner.
		  ConnectivityManager cm =
		      (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		  return cm.getActiveNetworkInfo() != null && 
		     cm.getActiveNetworkInfo().isConnectedOrConnecting();
	}
	
	
	//Interstitial Ad Listener
	class InterstitialAdListener extends AdListener {
		@Override
	    public void onAdLoaded() {
	        // The ad is shown as soon as it finishes loading, which can be while the user is
	        // placing stickers. The isLoaded check guards the show call.
	        if (interstitial.isLoaded()) {
	            interstitial.show();
	          
	        }  
	    }
	  
	    /**
	     * A failed load does nothing, so the screen goes on without an interstitial and no retry
	     * is made.
	     */
	    @Override
	    public void onAdFailedToLoad(int errorCode) {
	    }

	}
}
