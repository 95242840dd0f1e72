/*
 * Robolectric tests for the app's entry screens: the splash preparing folders and screen sizes
 * before opening the menu, the menu's two buttons, and the record list reading rows from
 * record.db. Each test runs with external storage mounted unless it sets otherwise.
 */
package com.dravorio.combat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dravorio.combat.ads.AdsUtil;
import com.dravorio.combat.crop.CropWallpaperActivity;
import com.dravorio.combat.date.DataActivity;
import com.dravorio.combat.util.CropModeUtil;
import com.dravorio.combat.util.Puzzle_Life;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileWriter;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Before
	public void mount() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	@Test
	public void splashPreparesTheAppAndOpensTheMenu() throws Exception {
		String appDir = Puzzle_Life.getSDPath() + "/com.dravorio.combat/";
		// A file already in localpic before the splash runs; its content is the 4 bytes of "mine",
		// so an unchanged length afterwards shows it was not overwritten.
		File mine = new File(appDir + "localpic/pic1.png");
		mine.getParentFile().mkdirs();
		FileWriter writer = new FileWriter(mine);
		writer.write("mine");
		writer.close();
		// Saved before the splash starts, so singleStatus being true afterwards shows the splash
		// reads the saved crop mode.
		CropModeUtil.setCropMode(RuntimeEnvironment.getApplication(), CropWallpaperActivity.CROP_MODE.SINGLE);

		Splash splash = Robolectric.buildActivity(Splash.class).create().get();

		// The folder ends with 3 entries, pic1.png included.
		assertEquals(3, new File(appDir + "localpic/").list().length);
		assertEquals(4, mine.length());
		assertEquals(splash.getResources().getDisplayMetrics().widthPixels, Splash.SCREWIDTH);
		assertEquals(Splash.SCREWIDTH, Puzzle_Life.desiredMinimumWidth);
		assertEquals(Splash.SCREHEIGHT, Puzzle_Life.desiredMinimumHeight);
		assertTrue(Puzzle_Life.singleStatus);
		// The splash also creates the cut folder and records the screen size both in its own
		// statics and in Puzzle_Life.
		assertEquals(appDir + "pingtucut/", Splash.tempcutpath);
		assertTrue(new File(Splash.tempcutpath).isDirectory());
		assertEquals(FirstActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void splashWithoutACardStillOpensTheMenu() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		Splash splash = Robolectric.buildActivity(Splash.class).create().get();
		// Joining a null string into a path gives "null" in Java, so this checks no such relative
		// file was made without a card.
		assertFalse(new File("null").exists());
		assertEquals(FirstActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void menuOpensSelectionAndRecords() {
		FirstActivity menu = Robolectric.buildActivity(FirstActivity.class).setup().get();
		menu.findViewById(R.id.playgame).performClick();
		assertEquals(ForSelectPic.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		menu.findViewById(R.id.gamerecord).performClick();
		assertEquals(RecordActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		// Opening records also switches AdsUtil's current ad string to the record screen's.
		assertEquals(AdsUtil.strAds_record, AdsUtil.getStr_Ads_ringSetWP());
	}

	@Test
	public void recordListShowsEverySavedRecord() {
		SQLiteDatabase db = new DataActivity(RuntimeEnvironment.getApplication(), "record.db", null, 1).getWritableDatabase();
		// Each row is picture, style, type, step, time, in the order put below.
		int[][] records = { { 0, 0, 1, 12, 30 }, { 2, 1, 0, 0, 45 } };
		for (int[] record : records) {
			ContentValues cv = new ContentValues();
			cv.put("picture_id", record[0]);
			cv.put("style", record[1]);
			cv.put("type", record[2]);
			cv.put("step", record[3]);
			cv.put("time", record[4]);
			db.insert("Record", null, cv);
		}

		RecordActivity activity = Robolectric.buildActivity(RecordActivity.class).setup().get();

		ListView list = (ListView) activity.findViewById(R.id.jiluview);
		assertEquals(2, list.getAdapter().getCount());
		// Row 1 is the second inserted record, so the list keeps insertion order; each label is a
		// string resource followed by the raw number.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("2", ((TextView) row.findViewById(R.id.Playone)).getText().toString());
		assertEquals(activity.getString(R.string.style) + 1, ((TextView) row.findViewById(R.id.TextView02)).getText().toString());
		assertEquals(activity.getString(R.string.time) + 45, ((TextView) row.findViewById(R.id.TextView05)).getText().toString());
	}
}
