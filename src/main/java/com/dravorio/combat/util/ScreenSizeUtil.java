/*
 * Reads the default display's pixel size once, when constructed; a new instance is needed to see a
 * later size change.
 */
package com.dravorio.combat.util;

import android.app.Activity;
import android.util.DisplayMetrics;

public class ScreenSizeUtil {

	private DisplayMetrics dm = new DisplayMetrics();

	public ScreenSizeUtil(Activity activity) {
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
	}

	public int getScreenWidth() {
		return dm.widthPixels;
	}

	public int getScreenHeight() {
		return dm.heightPixels;
	}
}
