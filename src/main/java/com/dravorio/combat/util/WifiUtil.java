/*
 * Checks connectivity in two ways: wifiConnect asks the WifiManager fetched at construction
 * whether Wi-Fi is on and has an IP address, and the static isNetworkAvailable reports whether any
 * network of any type is connected.
 */
package com.dravorio.combat.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

public class WifiUtil{

	public static final String tag = "testtest";
	public static void  LogInfo(String info)
	{
		Log.e(tag, info);
	}
	private Activity activity;
	private WifiManager mWifiManager;
	
	public WifiUtil(Activity activity){
		this.activity = activity;
		mWifiManager = (WifiManager)this.activity.getSystemService(Context.WIFI_SERVICE);
	}
	
	
	public boolean wifiConnect(){
		boolean bConn = true;
		
		//WiFi不可用
		if(!mWifiManager.isWifiEnabled())
		{
			bConn = false;
		}
		
		//WiFi可用但是IP未配置(没有连接成功)
		if(mWifiManager.isWifiEnabled() && mWifiManager.getConnectionInfo().getIpAddress() == 0)
		{
			bConn = false;
		}
		
		return bConn;
	}


	public static boolean isNetworkAvailable(Activity context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        } else {
            // Returns true at the first CONNECTED entry; a null array, or no entry in that state,
            // gives false.
            NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
