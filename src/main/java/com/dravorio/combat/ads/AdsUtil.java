/*
 * Holds banner ad unit identifier strings as public static fields that other code reads directly.
 * Only the ring-set field also has a static getter and setter around it.
 */
package com.dravorio.combat.ads;

public class AdsUtil {

    public static String loctal = "ca-app-pub-0000000000000000/0000000001";

    /**
     * 退出页面的banner
     */
    public static String strAds_exit = "ca-app-pub-0000000000000000/0000000002";

    /**
     * 设置的banner
     */
    public static String strAds_setting = "ca-app-pub-0000000000000000/0000000001";
    /**
     * 记录列表页面的Banner
     */
    public static String strAds_record = "ca-app-pub-0000000000000000/0000000003";

    /**
     * 完成拼图页的banner
     */
    public static String strAds_puzzle = "ca-app-pub-0000000000000000/0000000004";
    
    /**
     * This field is public and non-final, so both the setter below and direct assignment change
     * the value that every later read in the process sees.
     */
    public static String str_Ads_ringSetWP = "ca-app-pub-0000000000000000/0000000001";
    
	public static String getStr_Ads_ringSetWP() {
		return str_Ads_ringSetWP;
	}

	/**
	 * This writes the shared static field rather than an instance field, so the new identifier
	 * applies app-wide until it is set again.
	 */
	public static void setStr_Ads_ringSetWP(String str_Ads_ringSetWP) {
		AdsUtil.str_Ads_ringSetWP = str_Ads_ringSetWP;
	}

}
