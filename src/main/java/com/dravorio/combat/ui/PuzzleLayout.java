/*
 * Easy-mode jigsaw board. Handing it a BitmapDrawable through setBackgroundDrawable starts a new
 * round instead of setting a background: the picture is cut into n x n pieces laid out in a
 * shuffled order that is never the solved one. grid maps each cell to its piece, and onLayout
 * places pieces from grid. A drag from one cell dropped on another swaps the two pieces. When
 * every piece's tag equals its cell, the board stops taking touches and broadcasts
 * Gameeasy.SHOW_PICKER.
 */
package com.dravorio.combat.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dravorio.combat.Gameeasy;
import com.dravorio.combat.util.Puzzle_Life;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 简单模式拼图：把图片切成 n x n 块，拖动一块放到另一块上即交换位置。
 * 每块的 tag 是它的正确格子序号。
 */
public class PuzzleLayout extends ViewGroup {

	/**
	 * Static, so they still hold the last piece made and its bitmap after a round is set up.
	 */
	public static Bitmap subset;
	public static View piece;

	private int n;
	private int cw, ch;
	/**
	 * Starts empty so onLayout places nothing before the first picture arrives.
	 */
	private View[] grid = new View[0];// grid[格子] = 该格上的块
	private View dragged;
	private float downX, downY;
	private boolean done;

	public PuzzleLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 不当作背景：切块、打乱，开始新的一局 */
	@Override
	@SuppressWarnings("deprecation")
	public void setBackgroundDrawable(Drawable d) {
		if (!(d instanceof BitmapDrawable)) {
			super.setBackgroundDrawable(d);
			return;
		}
		Bitmap bitmap = ((BitmapDrawable) d).getBitmap();
		removeAllViews();
		n = Puzzle_Life.getchoice();
		// cw and ch come from Gameeasy.imageWidth and imageHeight, not from the bitmap, so the
		// bitmap must be at least n*cw by n*ch. Integer division drops leftovers: a width of 1000
		// with n of 3 gives 333-pixel pieces and one unused column.
		cw = Gameeasy.imageWidth / n;
		ch = Gameeasy.imageHeight / n;
		grid = new View[n * n];
		dragged = null;
		done = false;

		List<Integer> cells = new ArrayList<Integer>();
		for (int i = 0; i < n * n; i++) {
			cells.add(i);
		}
		// Shuffles again until at least one piece is off its cell, so a round never opens solved.
		do {
			Collections.shuffle(cells);
		} while (solved(cells));

		for (int i = 0; i < n * n; i++) {
			subset = Bitmap.createBitmap(bitmap, i % n * cw, i / n * ch, cw, ch);
			piece = new View(getContext());
			piece.setBackgroundDrawable(new BitmapDrawable(getResources(), subset));
			piece.setTag(i);
			// Piece i, cut from cell i of the picture and tagged i, is put in cell cells.get(i).
			grid[cells.get(i)] = piece;
			addView(piece);
		}
	}

	private static boolean solved(List<Integer> cells) {
		for (int i = 0; i < cells.size(); i++) {
			if (cells.get(i) != i) {
				return false;
			}
		}
		return true;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int c = 0; c < grid.length; c++) {
			place(c);
		}
	}

	private void place(int c) {
		int left = c % n * cw, top = c / n * ch;
		grid[c].layout(left, top, left + cw, top + ch);
	}

	/** 触点所在的格子，不在拼图内返回 -1 */
	private int cellAt(float x, float y) {
		// The bound is n*cw, not the view width, so the leftover pixels at the right and bottom
		// count as outside.
		if (x < 0 || y < 0 || x >= n * cw || y >= n * ch) {
			return -1;
		}
		// With cw 160, ch 266 and n 3, a touch at (200, 300) is row 1, column 1, so cell 4.
		return (int) y / ch * n + (int) x / cw;
	}

	private int cellOf(View v) {
		for (int c = 0; c < grid.length; c++) {
			if (grid[c] == v) {
				return c;
			}
		}
		return -1;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX(), y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			int c = cellAt(x, y);
			// Returning false on the down event means the rest of the gesture is not delivered
			// here, so nothing can be dragged after a win or from outside.
			if (done || c < 0) {
				return false;
			}
			dragged = grid[c];
			// Draws the dragged piece above its neighbours while it moves.
			dragged.bringToFront();
			downX = x;
			downY = y;
			return true;
		case MotionEvent.ACTION_MOVE:
			if (dragged != null) {
				// Translation moves only the drawing; the layout position, and so the piece's
				// cell, stays the same until the drop.
				dragged.setTranslationX(x - downX);
				dragged.setTranslationY(y - downY);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (dragged == null) {
				return true;
			}
			dragged.setTranslationX(0);
			dragged.setTranslationY(0);
			int from = cellOf(dragged);
			// A cancel always counts as a drop outside, so the piece only springs back.
			int to = event.getAction() == MotionEvent.ACTION_UP ? cellAt(x, y) : -1;
			dragged = null;
			if (to >= 0 && to != from) {// 放在另一块上：交换
				View other = grid[to];
				grid[to] = grid[from];
				grid[from] = other;
				// Only the two swapped cells are laid out again; every other piece stays where it
				// is.
				place(from);
				place(to);
				checkDone();
			}
			return true;
		}
		return false;
	}

	private void checkDone() {
		for (int c = 0; c < grid.length; c++) {
			// Tags are boxed Integers set when the pieces are made, so equals compares their
			// values.
			if (!Integer.valueOf(c).equals(grid[c].getTag())) {
				return;
			}
		}
		// Blocks further drags until the next picture resets it.
		done = true;
		getContext().sendBroadcast(new Intent(Gameeasy.SHOW_PICKER));
	}
}
