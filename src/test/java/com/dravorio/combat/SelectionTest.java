/*
 * Robolectric tests of ForSelectPic, the screen that pages through the pictures in the game
 * folder. Setup writes three pictures, one renamed to an upper-case .PNG, plus a text file, resets
 * the shared Puzzle_Life settings and builds the screen. The tests cover which files are listed,
 * the paging limits, and how the popup's choices pick and start a game. They also check that the
 * banner leaves the picture and buttons on screen, the back key, the opening picture, and
 * reloading a recycled cached bitmap.
 */
package com.dravorio.combat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.dravorio.combat.cash.ImageDownLoader;
import com.dravorio.combat.util.Puzzle_Life;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SelectionTest {

	ArrayList<String> pictures;
	ForSelectPic selection;

	@Before
	public void start() throws Exception {
		pictures = Pictures.make(480, 800, 600, 600, 800, 480);
		// The upper-case extension must still count as a picture, while notes.txt must be left
		// out.
		File upper = new File(pictures.get(2).replace(".png", ".PNG"));
		new File(pictures.get(2)).renameTo(upper);
		pictures.set(2, upper.getPath());
		FileWriter notes = new FileWriter(new File(new File(pictures.get(0)).getParent(), "notes.txt"));
		notes.write("not a picture");
		notes.close();
		// These settings are static, so each test sets them again before building the screen.
		Puzzle_Life.point = 0;
		Puzzle_Life.settype(0);
		Puzzle_Life.music = 1;
		selection = Robolectric.buildActivity(ForSelectPic.class).setup().get();
	}

	@Test
	public void listsOnlyPicturesAndPagesThroughThem() {
		// Three pictures: the text file is skipped and the .PNG file counted.
		assertEquals(3, ForSelectPic.picpath.size());
		assertTrue(ForSelectPic.picpath.containsAll(pictures));

		selection.findViewById(R.id.lastch).performClick();
		// Going back from the first picture stays at 0 and shows the toppic toast.
		assertEquals(0, Puzzle_Life.point);
		assertEquals(selection.getString(R.string.toppic), ShadowToast.getTextOfLatestToast());

		selection.findViewById(R.id.nextch).performClick();
		selection.findViewById(R.id.nextch).performClick();
		selection.findViewById(R.id.nextch).performClick();
		// Three steps forward from 0 stop at the last index, 2, with the endpic toast.
		assertEquals(2, Puzzle_Life.point);
		assertEquals(selection.getString(R.string.endpic), ShadowToast.getTextOfLatestToast());
		selection.findViewById(R.id.lastch).performClick();
		assertEquals(1, Puzzle_Life.point);
	}

	/**
	 * Opens the popup with the start button, clicks the given controls in order, expects the popup
	 * closed afterwards and returns the next activity that was started.
	 */
	private Intent choose(int... ids) {
		selection.findViewById(R.id.beggame).performClick();
		assertTrue(selection.menuWindow.isShowing());
		for (int id : ids) {
			selection.menuWindow.getContentView().findViewById(id).performClick();
		}
		assertFalse(selection.menuWindow.isShowing());
		return shadowOf(selection).getNextStartedActivity();
	}

	@Test
	public void gameChoiceStartsTheChosenGame() {
		selection.findViewById(R.id.nextch).performClick();
		// No sound, then the first game button, starts Game on picture 1 with all three paths.
		Intent game = choose(R.id.novoice, R.id.btn_take_photo);
		assertEquals(Game.class.getName(), game.getComponent().getClassName());
		assertEquals(ForSelectPic.picpath.get(1), game.getStringExtra("url"));
		assertEquals(1, game.getIntExtra("poi", -1));
		assertEquals(3, game.getStringArrayListExtra("path").size());
		assertEquals(0, Puzzle_Life.getmusic());

		// Choosing hard before the first game button starts Gamehard and sets type 1.
		assertEquals(Gamehard.class.getName(), choose(R.id.hard, R.id.btn_take_photo).getComponent().getClassName());
		assertEquals(1, Puzzle_Life.gettype());

		selection.findViewById(R.id.beggame).performClick();
		View popup = selection.menuWindow.getContentView();
		// Reopening the popup shows the last choices checked, and cancel closes it.
		assertTrue(((RadioButton) popup.findViewById(R.id.hard)).isChecked());
		assertTrue(((RadioButton) popup.findViewById(R.id.novoice)).isChecked());
		popup.findViewById(R.id.btn_cancel).performClick();
		assertFalse(selection.menuWindow.isShowing());

		// The second game button starts Gameeasy: with hard still set the grid is 4, and normal
		// gives 3 with style 1.
		assertEquals(Gameeasy.class.getName(), choose(R.id.btn_pick_photo).getComponent().getClassName());
		assertEquals(4, Puzzle_Life.getchoice());
		choose(R.id.nomal, R.id.btn_pick_photo);
		assertEquals(3, Puzzle_Life.getchoice());
		assertEquals(1, Puzzle_Life.getstyle());
	}

	@Test
	public void pictureAndButtonsFitUnderTheBanner() {
		View banner = ((ViewGroup) selection.findViewById(R.id.linLayoutAds)).getChildAt(0);
		// 320 by 50 is the standard AdSize.BANNER size.
		assertEquals(320, banner.getWidth());
		assertEquals(50, banner.getHeight());
		assertTrue(selection.findViewById(R.id.choimage).getHeight() > 0);
		int screen = selection.getWindow().getDecorView().getHeight();
		for (int id : new int[] { R.id.lastch, R.id.beggame, R.id.setwallpaper, R.id.nextch }) {
			View button = selection.findViewById(id);
			int[] xy = new int[2];
			button.getLocationInWindow(xy);
			// Every button has a height, and its bottom edge lies within the window.
			assertTrue(button.getHeight() > 0 && xy[1] + button.getHeight() <= screen);
		}
	}

	@Test
	public void backReturnsToTheMenu() {
		// A key other than back is not consumed.
		assertFalse(selection.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		selection.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(FirstActivity.class.getName(), shadowOf(selection).getNextStartedActivity().getComponent().getClassName());
		// Back starts FirstActivity and finishes this screen.
		assertTrue(selection.isFinishing());
		// the emptied cache leaves the picture to the screen that still shows it
		View window = selection.getWindow().getDecorView();
		// The draw finishes only if every bitmap the window still shows is usable.
		window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
	}

	@Test
	public void opensOnTheLastPictureLeftOrOnNone() {
		// A stored index past the end is brought back to the last picture, 2.
		Puzzle_Life.point = 5;
		Robolectric.buildActivity(ForSelectPic.class).setup();
		assertEquals(2, Puzzle_Life.point);

		for (String picture : pictures) {
			new File(picture).delete();
		}
		ForSelectPic none = Robolectric.buildActivity(ForSelectPic.class).setup().get();
		// With every picture deleted, the start and wallpaper buttons are disabled.
		assertFalse(none.findViewById(R.id.beggame).isEnabled());
		assertFalse(none.findViewById(R.id.setwallpaper).isEnabled());
	}

	@Test
	public void cachedPictureRecycledByAGameIsDecodedAgain() {
		ImageDownLoader loader = ImageDownLoader.getShareImageDownLoader();
		Bitmap first = loader.showCacheBitmap(pictures.get(0));
		// A second request for the same path returns the cached instance.
		assertSame(first, loader.showCacheBitmap(pictures.get(0)));
		first.recycle();
		// After recycling, the path is decoded again into a usable bitmap 480 pixels wide.
		Bitmap again = loader.showCacheBitmap(pictures.get(0));
		assertFalse(again.isRecycled());
		assertEquals(480, again.getWidth());
	}
}
