// Stand-in for Google Mobile Ads' AdSize: the ad service is not rebuilt here.
// A banner's size in dp, as the stand-in AdView measures to it.
package com.google.android.gms.ads;

public class AdSize {

	public static final AdSize BANNER = new AdSize(320, 50);

	final int width, height;

	/**
	 * Package-private here; public in the real AdSize.
	 */
	AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
