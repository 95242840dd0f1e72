/*
 * Static helpers over named SharedPreferences files opened in private mode. Each call looks the
 * file up by name, and every write uses commit, which blocks the caller until the change is
 * written to disk.
 */
package com.dravorio.combat.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtil {

	public static String getString(Context context,String prefName,String key){
		// Returns null when the key is absent; CropModeUtil relies on this to detect that no mode
		// has been stored.
		return getPreference(context,prefName).getString(key, null);
	}
	
	public static void putString(Context context,String prefName,String key,String value){
		getPreference(context,prefName).edit().putString(key, value).commit();
	}
	
	public static void removeString(Context context,String prefName,String key){
		getPreference(context,prefName).edit().remove(key).commit();
	}
	
	public static int getInt(Context context,String prefName,String key){
		// An absent key reads as -1, so a stored -1 cannot be told apart from a missing key.
		return getPreference(context,prefName).getInt(key, -1);
	}
	
	public static void putInt(Context context,String prefName,String key,int value){
		getPreference(context,prefName).edit().putInt(key, value).commit();
	}
	
	/**
	 * Same body as removeString and removeBoolean, because remove deletes a key whatever type its
	 * value has.
	 */
	public static void removeSInt(Context context,String prefName,String key){
		getPreference(context,prefName).edit().remove(key).commit();
	}	
	
	public static boolean getBoolean(Context context,String prefName,String key){
		// An absent key reads as false.
		return getPreference(context,prefName).getBoolean(key, false);
	}
	
	public static void putBoolean(Context context,String prefName,String key,boolean value){
		getPreference(context,prefName).edit().putBoolean(key, value).commit();
	}
	
	public static void removeBoolean(Context context,String prefName,String key){
		getPreference(context,prefName).edit().remove(key).commit();
	}
	
	
	/**
	 * Empties every key in the named file and leaves other preference files alone.
	 */
	public static void clearAll(Context context,String prefName){
		getPreference(context,prefName).edit().clear().commit();
	}
	
	
	private static SharedPreferences getPreference(Context context,String prefName){
		return context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
	}
}
