package com.dravorio.combat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import com.dravorio.combat.util.Puzzle_Life;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Before
	public void mount() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	@Test
	public void splashPreparesAndOpensMenu() {
		Splash splash = Robolectric.buildActivity(Splash.class).create().get();
		File localpic = new File(Puzzle_Life.getSDPath() + "/com.dravorio.combat/localpic/");
		assertEquals(3, localpic.list().length);
		assertTrue(new File(Splash.tempcutpath).isDirectory());
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(FirstActivity.class.getName(), next.getComponent().getClassName());
	}
}
