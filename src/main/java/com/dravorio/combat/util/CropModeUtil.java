/*
 * Stores the crop mode as its enum name in a private preferences file and reads it back, so the
 * choice persists between launches.
 */
package com.dravorio.combat.util;

import android.content.Context;

import com.dravorio.combat.crop.CropWallpaperActivity;

public class CropModeUtil {
	private static final String PREF_NAME = "crop_mode_pref";
	private static final String PREF_KEY = "key_crop_mode";
	public static void setCropMode(Context context,CropWallpaperActivity.CROP_MODE mode){
		PreferenceUtil.putString(context, PREF_NAME, PREF_KEY, mode.toString());
	}
	
	public static CropWallpaperActivity.CROP_MODE getCropMode(Context context){
		String mode =  PreferenceUtil.getString(context, PREF_NAME, PREF_KEY);
		// With nothing stored the mode defaults to SCROLL, and any stored text other than SCROLL
		// (case ignored) maps to SINGLE.
		if(mode == null){
			return CropWallpaperActivity.CROP_MODE.SCROLL;
		}
		if( CropWallpaperActivity.CROP_MODE.SCROLL.toString().equalsIgnoreCase(mode)){
			return CropWallpaperActivity.CROP_MODE.SCROLL;
		}else{
			return CropWallpaperActivity.CROP_MODE.SINGLE;
		}
	}
	
}
