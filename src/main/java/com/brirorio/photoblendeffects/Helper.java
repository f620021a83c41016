/*
 * Package-wide static values. appicon and appnames are parallel arrays, so they must keep the same
 * length: rows are counted by appicon.length and index both arrays.
 */
package com.brirorio.photoblendeffects;

/**
 * Ad unit ids for the sticker screen, and the apps that AppAdapter lists.
 */
public class Helper {
	// Google's published test ad units.
	static String InterstitialAd="ca-app-pub-3940256099942544/1033173712";
	static String BannerAd="ca-app-pub-3940256099942544/6300978111";

	// appnames[i] names the app whose icon is appicon[i].
	static int[] appicon={R.drawable.app_icon1, R.drawable.app_icon2};
	static String[] appnames={"First App", "Second App"};
}
