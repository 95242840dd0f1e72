// Stand-in for Google Mobile Ads' AdRequest: the ad service is not rebuilt here.
// A request carries nothing; the stand-in AdView loads no ad with it.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
