/*
 * Popup for choosing how to play. The caller's listener gets clicks on the two game buttons and on
 * the difficulty and sound radio buttons, while cancel only dismisses the popup. The radio buttons
 * open preset from the current values in Puzzle_Life.
 */
package com.dravorio.combat;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.dravorio.combat.util.Puzzle_Life;

/**
 * 选择游戏难度、声音和玩法的弹出窗口
 */
public class SelectPicPopupWindow extends PopupWindow {

	private View mMenuView;

	public SelectPicPopupWindow(Activity context, OnClickListener itemsOnClick) {
		super(context);
		mMenuView = LayoutInflater.from(context).inflate(R.layout.alert_dialog, null);
		int[] items = { R.id.btn_take_photo, R.id.btn_pick_photo, R.id.nomal, R.id.hard, R.id.voice, R.id.novoice };
		for (int id : items) {
			mMenuView.findViewById(id).setOnClickListener(itemsOnClick);
		}
		mMenuView.findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				dismiss();
			}
		});
		// 显示当前的选择
		((RadioButton) mMenuView.findViewById(Puzzle_Life.gettype() == 0 ? R.id.nomal : R.id.hard)).setChecked(true);
		((RadioButton) mMenuView.findViewById(Puzzle_Life.getmusic() == 1 ? R.id.voice : R.id.novoice)).setChecked(true);
		setContentView(mMenuView);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		// A focusable popup takes touch and key input away from the activity while it is showing.
		setFocusable(true);
	}
}
