/*
 * Checks that a PackageInfos object set as the shared one and saved is read back by
 * getShareAdObject once the static copy is cleared, and that null comes back when nothing is held
 * or saved.
 */
package com.dravorio.combat.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PackageInfosTest {

	@Test
	public void savedObjectIsReadBackFromFilesDir() {
		PackageInfos.sharePackageInfos = null;
		assertNull(PackageInfos.getShareAdObject());

		PackageInfos infos = new PackageInfos();
		infos.pkgVersion = "2.0";
		PackageInfos.SetShareADObject(infos);
		PackageInfos.SaveShareADObject();
		PackageInfos.sharePackageInfos = null;

		assertEquals("2.0", PackageInfos.getShareAdObject().pkgVersion);
	}
}
