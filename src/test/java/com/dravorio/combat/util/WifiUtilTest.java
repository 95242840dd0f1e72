/*
 * Checks WifiUtil.wifiConnect against a shadowed WifiManager: enabled Wi-Fi with connection info
 * but no address reads as not connected, and setting an address makes it connected.
 */
package com.dravorio.combat.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;

@RunWith(RobolectricTestRunner.class)
public class WifiUtilTest {

	@Test
	public void wifiIsConnectedOnceItHasAnAddress() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).get();
		WifiManager wifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
		wifi.setWifiEnabled(true);
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(wifi).setConnectionInfo(info);
		// A fresh WifiInfo carries no address, so enabled Wi-Fi alone is not enough.
		assertFalse(new WifiUtil(activity).wifiConnect());

		// 192.168.1.200 packs into a negative int
		shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.200"));
		// This checks that the negative value still counts as an address.
		assertTrue(new WifiUtil(activity).wifiConnect());
	}
}
