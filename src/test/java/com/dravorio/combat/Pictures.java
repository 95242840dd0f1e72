/*
 * Test helper that marks external storage as mounted and writes white PNGs into the game's
 * localpic folder under Puzzle_Life.getSDPath(), returning their paths in order. sizes is read as
 * width and height pairs, and each file is named after its pair's starting index. For example,
 * make(480, 800, 600, 600) writes p0.png at 480x800 and p2.png at 600x600.
 */
package com.dravorio.combat;

import android.graphics.Bitmap;
import android.os.Environment;

import com.dravorio.combat.util.Puzzle_Life;

import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** Test pictures: white PNGs of the given sizes in the game's picture folder, on a mounted card. */
public class Pictures {

	public static ArrayList<String> make(int... sizes) throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File dir = new File(Puzzle_Life.getSDPath() + "/com.dravorio.combat/localpic/");
		dir.mkdirs();
		ArrayList<String> paths = new ArrayList<String>();
		for (int i = 0; i < sizes.length; i += 2) {
			File file = new File(dir, "p" + i + ".png");
			// sizes needs an even length, since each step reads sizes[i + 1].
			Bitmap bitmap = Bitmap.createBitmap(sizes[i], sizes[i + 1], Bitmap.Config.ARGB_8888);
			bitmap.eraseColor(0xffffffff);
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			paths.add(file.getPath());
		}
		return paths;
	}
}
