/*
 * Main menu screen: shows the menu layout without a title bar and sends both buttons to one click
 * handler, which opens the picture selection screen or the record list.
 */
package com.dravorio.combat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;

import com.dravorio.combat.ads.AdsUtil;

/**
 * 主菜单：开始游戏、游戏记录
 */
public class FirstActivity extends Activity implements OnClickListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		findViewById(R.id.playgame).setOnClickListener(this);
		findViewById(R.id.gamerecord).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.playgame:
			startActivity(new Intent(this, ForSelectPic.class));
			break;
		case R.id.gamerecord:
			// RecordActivity extends AdsActivity, whose setContentView reads this ad unit id, so
			// the id is stored before that screen starts.
			AdsUtil.setStr_Ads_ringSetWP(AdsUtil.strAds_record);
			startActivity(new Intent(this, RecordActivity.class));
			break;
		default:
			break;
		}
	}
}
