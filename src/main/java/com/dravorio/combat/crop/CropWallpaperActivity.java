package com.dravorio.combat.crop;

import android.view.View;
import android.widget.TextView;

import com.dravorio.combat.ads.AdsActivity;

public class CropWallpaperActivity extends AdsActivity {

	public enum CROP_MODE {
		SCROLL, SINGLE
	}

	protected TextView mTitleText;
	protected View mBackImageBtn;
}
