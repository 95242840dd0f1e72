/*
 * Robolectric tests for the 3x3 Game and 4x4 Gamehard activities: each test launches a game with
 * an intent naming its picture, slides tiles by clicking buttons in ib, and checks the board, step
 * text, clock callbacks, sound, drawing and the best-step rows in record.db. Type, style, music
 * and the picture point are Puzzle_Life statics that every game shares, so setUp resets them and
 * tests set type 1 before starting a Gamehard. The solve helpers leave a board one slide from
 * solved, so one click ends the game, and press then drives its end dialog.
 */
package com.dravorio.combat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.SoundPool;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravorio.combat.date.DataActivity;
import com.dravorio.combat.util.Puzzle_Life;
import com.dravorio.combat.util.SoundPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SlidingPuzzleTest {

	ArrayList<String> pictures;

	@Before
	public void setUp() throws Exception {
		pictures = Pictures.make(480, 800, 600, 600);
		// Tests change these statics and they outlive a single activity, so each test starts in
		// type 0, style 0 and with music off.
		Puzzle_Life.settype(0);
		Puzzle_Life.setstyle(0);
		Puzzle_Life.music = 0;
	}

	/**
	 * Launches a game at list position poi; setup() runs it through create, start and resume, so
	 * its views exist and can be clicked when this returns.
	 */
	private <T extends Activity> ActivityController<T> build(Class<T> game, int poi) {
		Intent intent = new Intent();
		intent.putExtra("url", pictures.get(poi));
		intent.putStringArrayListExtra("path", new ArrayList<String>(pictures));
		intent.putExtra("poi", poi);
		return Robolectric.buildActivity(game, intent).setup();
	}

	private <T extends Activity> T start(Class<T> game, int poi) {
		return build(game, poi).get();
	}

	/** Draws the game's window as the screen would, with its 320x50 banner on top. */
	private void draw(Activity game) {
		View window = game.getWindow().getDecorView();
		window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
		ViewGroup content = (ViewGroup) game.findViewById(android.R.id.content);
		// The banner is the last child of the content view; its pixel size is its dp size times
		// the display density, so these checks expect a density of 1.
		View banner = content.getChildAt(content.getChildCount() - 1);
		assertEquals(320, banner.getWidth());
		assertEquals(50, banner.getHeight());
	}

	/** Puts the game one slide from solved, after steps - 1 steps, and makes that slide. */
	private void solve(Game game, int steps) {
		// Identity board except positions 7 and 8 swapped: position 7 holds tile 8, the blank, so
		// blank_index is 7 and tile 7 sits to its right. Clicking position 8 slides tile 7 back,
		// the board reads 0..8 in order, and used_step goes from steps - 1 to steps, e.g. 9 to 10
		// for solve(game, 10).
		for (int i = 0; i < 9; i++) {
			game.index[i] = i;
		}
		game.index[7] = 8;
		game.index[8] = 7;
		game.blank_index = 7;
		game.used_step = steps - 1;
		game.ib[8].performClick();
	}

	/** Puts the 4x4 game one slide from solved, after steps - 1 steps, and makes that slide. */
	private void solve(Gamehard game, int steps) {
		for (int i = 0; i < 16; i++) {
			game.index[i] = i;
		}
		game.index[14] = 15;
		game.index[15] = 14;
		game.blank_index = 14;
		game.used_step = steps - 1;
		game.ib[15].performClick();
	}

	/**
	 * Writes a Record row straight into record.db with a fixed time of 60, without playing a game.
	 */
	private void save(Activity activity, int picture, int style, int type, int step) {
		ContentValues record = new ContentValues();
		record.put("picture_id", picture);
		record.put("style", style);
		record.put("type", type);
		record.put("step", step);
		record.put("time", 60);
		new DataActivity(activity, "record.db", null, 1).getWritableDatabase().insert("Record", null, record);
	}

	private int[] savedSteps(Activity activity) {
		// Ordered by id, so steps come back in insertion order.
		Cursor cursor = new DataActivity(activity, "record.db", null, 1).getReadableDatabase()
				.query("Record", new String[] { "step" }, null, null, null, null, "id");
		int[] steps = new int[cursor.getCount()];
		for (int i = 0; cursor.moveToNext(); i++) {
			steps[i] = cursor.getInt(0);
		}
		cursor.close();
		return steps;
	}

	/** The cursor that a game read the records with when it was solved. */
	static Cursor cursor(Activity game) throws Exception {
		// getDeclaredField looks only at the game's own class, not its superclasses, so the field
		// must be declared in Game or Gamehard itself.
		Field field = game.getClass().getDeclaredField("cursor");
		field.setAccessible(true);
		return (Cursor) field.get(game);
	}

	/** Presses a button of the game's end dialog. */
	private void press(int which) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		// Idling the main looper runs the work the click posted before the test checks its
		// effects.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void gamesAfterAFinishedOneStillDraw() {
		// held, so that the resources' cache hands this blank to every game
		Drawable blank = RuntimeEnvironment.getApplication().getResources().getDrawable(R.drawable.blank);
		// Each game is torn down before the next starts, so the last draw and the check below show
		// whether destroying a game recycles the blank bitmap that later games share.
		ActivityController<Game> first = build(Game.class, 0);
		draw(first.get());
		first.pause().stop().destroy();
		Puzzle_Life.settype(1);
		ActivityController<Gamehard> hard = build(Gamehard.class, 1);
		draw(hard.get());
		hard.pause().stop().destroy();
		draw(start(Game.class, 0));
		assertFalse(((BitmapDrawable) blank).getBitmap().isRecycled());
	}

	@Test
	public void tapBesideTheBlankSlidesTheTile() {
		Game game = start(Game.class, 0);
		int[] before = game.index.clone();
		// Position 0 is not beside the blank at 8, so this click must leave the board unchanged.
		game.ib[0].performClick();
		assertArrayEquals(before, game.index);

		// Position 7 is beside the blank, so its tile and the blank swap and the counter shows one
		// step.
		game.ib[7].performClick();
		assertEquals(7, game.blank_index);
		assertEquals(before[7], game.index[8]);
		assertEquals("Step:1", ((TextView) game.findViewById(R.id.step)).getText().toString());
	}

	@Test
	public void solvingKeepsTheFewestSteps() throws Exception {
		solve(start(Game.class, 0), 10);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(dialog.getContext().getString(R.string.nowrecord), shadowOf(dialog).getTitle().toString());

		Game game = start(Game.class, 0);
		// A worse result for the same picture, style and type keeps the one row of 10, and the
		// cursor used to read records is closed afterwards.
		solve(game, 20);
		assertArrayEquals(new int[] { 10 }, savedSteps(game));
		assertTrue(cursor(game).isClosed());
		solve(start(Game.class, 0), 5);
		assertArrayEquals(new int[] { 5 }, savedSteps(game));
		Puzzle_Life.setstyle(1);
		// Another style counts as a separate record, so a row is added rather than replaced.
		solve(start(Game.class, 0), 7);
		assertArrayEquals(new int[] { 5, 7 }, savedSteps(game));
		// a worse result beside a later record of another style
		Puzzle_Life.setstyle(0);
		solve(start(Game.class, 0), 20);
		assertArrayEquals(new int[] { 5, 7 }, savedSteps(game));
	}

	@Test
	public void hardPuzzleRecordIsKeptPerPictureAndMode() throws Exception {
		Puzzle_Life.settype(1);
		Gamehard game = start(Gamehard.class, 1);
		save(game, 1, 1, 1, 8);
		save(game, 0, 0, 1, 9);
		// the last record is another picture's in this mode
		solve(game, 4);
		assertArrayEquals(new int[] { 8, 9, 4 }, savedSteps(game));
		assertTrue(cursor(game).isClosed());
		// the last record is this picture's, of another style and type
		save(game, 1, 1, 0, 9);
		// A new game on picture 1 finds the 4-step row even though a non-matching row was written
		// after it, so 6 steps are not saved.
		solve(start(Gamehard.class, 1), 6);
		assertArrayEquals(new int[] { 8, 9, 4, 9 }, savedSteps(game));
	}

	@Test
	public void leavingAGameStopsItsClock() {
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		ActivityController<Game> game = build(Game.class, 0);
		// The back key is pressed and the activity then torn down; after both, no run of task may
		// remain queued on handler.
		game.get().onKeyDown(KeyEvent.KEYCODE_BACK, back);
		game.pause().stop().destroy();
		assertFalse(game.get().handler.hasCallbacks(game.get().task));

		Puzzle_Life.settype(1);
		ActivityController<Gamehard> hard = build(Gamehard.class, 1);
		hard.get().onKeyDown(KeyEvent.KEYCODE_BACK, back);
		hard.pause().stop().destroy();
		assertFalse(hard.get().handler.hasCallbacks(hard.get().task));
	}

	@Test
	public void goOnPlaysTheNextPictureUntilTheLast() {
		Game game = start(Game.class, 0);
		solve(game, 3);
		// The negative button goes on to the next picture: point moves from 0 to 1, a
		// 600-pixel-wide bitmap is loaded and the step count restarts.
		press(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(1, Puzzle_Life.point);
		assertFalse(game.bitmap.isRecycled());
		assertEquals(600, game.bitmap.getWidth());
		assertEquals(0, game.used_step);
		assertEquals("Step:0", ((TextView) game.findViewById(R.id.step)).getText().toString());
		// the clock of the won game, still due, does not run beside the new one
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(2, game.used_time);

		// Picture 1 is the last one, so going on again leaves point at 1 and shows the end toast
		// instead.
		solve(game, 3);
		press(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(1, Puzzle_Life.point);
		assertEquals(game.getString(R.string.cometoend), ShadowToast.getTextOfLatestToast());

		Puzzle_Life.settype(1);
		Gamehard hard = start(Gamehard.class, 0);
		solve(hard, 3);
		press(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("Step:0", ((TextView) hard.findViewById(R.id.step1)).getText().toString());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(2, hard.used_time);
	}

	@Test
	public void stepSoundPlaysOnlyWithSoundOn() throws Exception {
		Game game = start(Game.class, 0);
		Puzzle_Life.music = 1;
		Field field = SoundPlayer.class.getDeclaredField("soundPool");
		field.setAccessible(true);
		// Clearing SoundPlayer's static pool lets the click below fill it afresh, so its shadow
		// records only this test's sounds.
		field.set(null, null);
		game.ib[7].performClick();
		ShadowSoundPool sound = shadowOf((SoundPool) field.get(null));
		// the first step sounds once its sample is loaded, not before
		assertFalse(sound.wasResourcePlayed(R.raw.step));
		sound.notifyResourceLoaded(R.raw.step, true);
		assertTrue(sound.wasResourcePlayed(R.raw.step));

		sound.clearPlayed();
		Puzzle_Life.music = 0;
		game.ib[8].performClick();
		assertFalse(sound.wasResourcePlayed(R.raw.step));
	}

	@Test
	public void hardPuzzleSolvedThroughItsButtonsSavesARecord() {
		Puzzle_Life.settype(1);
		Gamehard game = start(Gamehard.class, 1);
		for (int i = 0; i < 16; i++) {
			game.index[i] = i;
		}
		game.index[14] = 15;
		game.index[15] = 14;
		game.blank_index = 14;
		// In a 4-wide grid position 10 sits directly above 14, so this slide moves the blank up;
		// the two clicks below undo it and finish, making 3 steps in all.
		game.ib[10].performClick();
		assertEquals(10, game.blank_index);
		game.ib[14].performClick();
		game.ib[15].performClick();
		assertArrayEquals(new int[] { 3 }, savedSteps(game));

		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(FirstActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
	}
}
