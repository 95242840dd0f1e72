/*
 * Robolectric tests of the easy game. Each test builds Gameeasy from a generated picture file with
 * the grid size set in Puzzle_Life, then drives PuzzleLayout with real touch events. They cover
 * how pieces are cut and shuffled, that solving saves a record and then shows a dialog, and that a
 * drop outside the board changes nothing. They also check that records of another style and type
 * are kept, and that the clock keeps running after a key other than back.
 */
package com.dravorio.combat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.dravorio.combat.date.DataActivity;
import com.dravorio.combat.ui.PuzzleLayout;
import com.dravorio.combat.util.Puzzle_Life;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class EasyPuzzleTest {
	Gameeasy activity;
	PuzzleLayout puzzle;
	/**
	 * Set by start with the same integer division the board uses, so positions can be turned into
	 * cells.
	 */
	int n, cw, ch;

	@Before
	public void mount() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	/** A w x 800 picture, played on an n x n grid. */
	void start(int grid, int w) throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		File pic = new File(app.getCacheDir(), "pic.png");
		Bitmap bm = Bitmap.createBitmap(w, 800, Bitmap.Config.ARGB_8888);
		int[] px = new int[w * 800];
		// Red grows with x and green with y, so a sampled pixel tells where in the picture a piece
		// was cut from.
		for (int i = 0; i < px.length; i++) px[i] = Color.rgb(i % w / 2, i / w / 4, 0);
		bm.setPixels(px, 0, w, 0, 0, w, 800);
		try (FileOutputStream out = new FileOutputStream(pic)) {
			bm.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		ArrayList<String> paths = new ArrayList<>();
		paths.add(pic.getPath());
		Intent intent = new Intent(app, Gameeasy.class)
				.putExtra("url", pic.getPath()).putStringArrayListExtra("path", paths).putExtra("poi", 0);
		// PuzzleLayout reads the grid size when the picture reaches it, so it is set before the
		// activity is built.
		Puzzle_Life.setchoice(grid);
		Puzzle_Life.setstyle(1);
		activity = Robolectric.buildActivity(Gameeasy.class, intent).setup().get();
		puzzle = activity.findViewById(R.id.puzzle);
		n = grid;
		cw = Gameeasy.imageWidth / n;
		ch = Gameeasy.imageHeight / n;
	}

	int cell(View v) {
		// For example, left 160 and top 266 with cw 160, ch 266 and n 3 give cell 4.
		return v.getTop() / ch * n + v.getLeft() / cw;
	}

	View at(int cell) {
		for (int i = 0; i < puzzle.getChildCount(); i++) {
			if (cell(puzzle.getChildAt(i)) == cell) return puzzle.getChildAt(i);
		}
		return null;
	}

	/**
	 * Sent through dispatchTouchEvent so the event takes the same route as a real finger.
	 */
	void touch(int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		puzzle.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
	}

	void drag(View v, float x, float y) {
		// Presses at the piece's centre, which lies inside its cell.
		float vx = v.getLeft() + cw / 2f, vy = v.getTop() + ch / 2f;
		touch(MotionEvent.ACTION_DOWN, vx, vy);
		touch(MotionEvent.ACTION_MOVE, x, y);
		// While moving, the piece follows the finger only through translation; after the drop that
		// translation is back to zero.
		assertEquals(x - vx, v.getTranslationX(), 0.01f);
		touch(MotionEvent.ACTION_UP, x, y);
		assertEquals(0f, v.getTranslationX(), 0.01f);
	}

	Cursor records() {
		return new DataActivity(RuntimeEnvironment.getApplication(), "record.db", null, 1).getReadableDatabase()
				.query("Record", new String[] { "style", "type" }, null, null, null, null, "id");
	}

	/**
	 * Finds the first misplaced piece and drags it onto the cell its tag names, swapping it home;
	 * c = -1 restarts the scan at cell 0 after every swap. A piece at home is never moved again,
	 * so at most n*n swaps run.
	 */
	void solve() {
		for (int c = 0; c < n * n; c++) {
			View v = at(c);
			if ((Integer) v.getTag() == c) continue;
			View target = at((Integer) v.getTag());
			drag(v, target.getLeft() + cw / 2f, target.getTop() + ch / 2f);
			assertEquals(v.getTag(), cell(v));
			assertEquals(c, cell(target));
			c = -1;
		}
	}

	@Test
	public void cutsShuffledPieces() throws Exception {
		// a picture wider than the screen is scaled to its width; one as wide is kept as it is
		int screen = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
		// For 3 the picture is half again as wide as the screen; for 4 it is exactly as wide.
		for (int grid = 3; grid <= 4; grid++) {
			start(grid, grid == 3 ? screen * 3 / 2 : screen);
			assertEquals(n * n, puzzle.getChildCount());
			boolean[] used = new boolean[n * n];
			int home = 0;
			for (int i = 0; i < n * n; i++) {
				View v = puzzle.getChildAt(i);
				assertEquals(cw, v.getWidth());
				assertEquals(ch, v.getHeight());
				// No two pieces share a cell.
				assertFalse(used[cell(v)]);
				used[cell(v)] = true;
				int tag = (Integer) v.getTag();
				if (cell(v) == tag) home++;
				Bitmap b = ((BitmapDrawable) v.getBackground()).getBitmap();
				// Pixel (7, 9) of each piece must equal the same offset in the cell its tag names
				// within the activity's bitmap, so a piece cut from the wrong place fails.
				assertEquals(activity.bitmap.getPixel(tag % n * cw + 7, tag / n * ch + 9), b.getPixel(7, 9));
			}
			// At least one piece starts away from its cell.
			assertTrue(home < n * n);
			// Cutting the pieces must leave the source bitmap usable.
			assertFalse(activity.bitmap.isRecycled());
		}
	}

	@Test
	public void solvingByDragSavesRecordAndShowsDialog() throws Exception {
		start(3, 480);
		solve();
		// No dialog right after the last swap; it appears only after the main looper has run its
		// pending work.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		shadowOf(Looper.getMainLooper()).idle();

		Cursor cursor = records();
		assertEquals(1, cursor.getCount());
		cursor.moveToFirst();
		// The first column queried is style, which start set to 1.
		assertEquals(1, cursor.getInt(0));
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertTrue(SlidingPuzzleTest.cursor(activity).isClosed());
	}

	@Test
	public void dropOutsideChangesNothing() throws Exception {
		start(4, 480);
		int[] before = new int[n * n];
		// Records each piece's cell, indexed by tag, before the drag.
		for (int i = 0; i < n * n; i++) before[(Integer) puzzle.getChildAt(i).getTag()] = cell(puzzle.getChildAt(i));
		// The drop point is left of and below the board, so cellAt returns -1.
		drag(at(5), -40, n * ch + 40);
		for (int i = 0; i < n * n; i++) {
			View v = puzzle.getChildAt(i);
			assertEquals(before[(Integer) v.getTag()], cell(v));
		}
		shadowOf(Looper.getMainLooper()).idle();
		// Nothing was solved, so no dialog appears.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void recordOfAnotherStyleAndTypeIsKeptBesideANewOne() throws Exception {
		// A stored record of style 0 and type 1; the game that follows runs with style 1 and type
		// 0.
		ContentValues hard = new ContentValues();
		hard.put("picture_id", 0);
		hard.put("style", 0);
		hard.put("type", 1);
		hard.put("step", 40);
		hard.put("time", 90);
		SQLiteDatabase db = new DataActivity(RuntimeEnvironment.getApplication(), "record.db", null, 1).getWritableDatabase();
		db.insert("Record", null, hard);
		Puzzle_Life.settype(0);
		start(3, 480);
		solve();
		shadowOf(Looper.getMainLooper()).idle();

		Cursor cursor = records();
		// The old record and the new one are both present.
		assertEquals(2, cursor.getCount());
		cursor.moveToLast();
		// The last row by id is the new one, with style 1 and type 0.
		assertEquals(1, cursor.getInt(0));
		assertEquals(0, cursor.getInt(1));
		// a time no better than the record, which a record of another style and type follows
		db.insert("Record", null, hard);
		start(3, 480);
		solve();
		shadowOf(Looper.getMainLooper()).idle();
		// The second win adds its own row as well, three in all.
		assertEquals(3, records().getCount());
	}

	@Test
	public void clockRunsOnAfterAKeyOtherThanBack() throws Exception {
		start(3, 480);
		int before = activity.used_time;
		// Calls onKeyDown directly with a key other than back.
		activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		// Advancing the looper clock by three seconds must raise used_time by exactly 3, one per
		// second.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(before + 3, activity.used_time);
	}
}
