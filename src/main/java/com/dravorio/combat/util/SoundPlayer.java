/*
 * Plays a step sound from one shared SoundPool made on the first call. That call only starts
 * loading the sample, and the load listener plays it once it is ready; later calls play the loaded
 * id directly. The pool allows a single stream, so only one step sound plays at a time.
 */
package com.dravorio.combat.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.dravorio.combat.R;

public class SoundPlayer {

	private static SoundPool soundPool;
	private static int stepSound;

	/**
	 * 播放走一步的声音
	 */
	public static void sound_step(Context context) {
		if (soundPool == null) {
			soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
			// 第一步的声音等载入完再放
			soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
				@Override
				public void onLoadComplete(SoundPool pool, int sampleId, int status) {
					pool.play(sampleId, 1, 1, 0, 0, 1);
				}
			});
			stepSound = soundPool.load(context, R.raw.step, 1);
			return;
		}
		soundPool.play(stepSound, 1, 1, 0, 0, 1);
	}
}
