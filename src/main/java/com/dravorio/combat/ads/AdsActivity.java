/*
 * Activity base that adds a banner ad after whatever layout a subclass sets by resource id. The
 * banner uses the ad unit id held in AdsUtil at that moment.
 */
package com.dravorio.combat.ads;

import android.app.Activity;
import android.view.ViewGroup.LayoutParams;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * 带广告条的Activity：子类设置内容之后加上banner
 */
public class AdsActivity extends Activity {

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		AdView adView = new AdView(this);
		adView.setAdUnitId(AdsUtil.getStr_Ads_ringSetWP());
		adView.setAdSize(AdSize.BANNER);
		// addContentView adds the banner alongside the layout already set, instead of replacing
		// it.
		addContentView(adView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		adView.loadAd(new AdRequest.Builder().build());
	}
}
