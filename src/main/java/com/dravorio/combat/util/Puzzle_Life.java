/*
 * Application subclass that records itself, the package name and the files directory path at
 * startup, and keeps game settings in static fields that any class can read. pkgName and
 * filesDirPath stay unset until onCreate runs, so code that builds names or paths from them must
 * run after that. cropImage packs the crop parameters into an Intent for CropWallpaperActivity.
 */
package com.dravorio.combat.util;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import com.dravorio.combat.crop.CropWallpaperActivity;

import java.io.File;

public class Puzzle_Life extends Application {

	public static int point=0;

	public static String pkgName;
	public static final String tag = "com.gem.pingtu";
	public static final String modeInfoName = "modeInfo.txt";
	public static final String imageobjectName = "a1.c";
	public static final String paramObjectName = "wall3";
	public static int type = 0;
	public static int style = 0;
	public static int music = 1;
	private static int choice = 3;
	/**
	 * Screen size defaults until setscheight and setscwidth are called.
	 */
	private static int scheight=800;
	private static int scwidth=480;
	private int image_no = 0;
	private int choiceset=0;
	private int now = 0;
	public static final String cuttemppic="pingtucut/";
	public static final String localcopypic="localpic/";
	public static  boolean singleStatus = false;
	/**
	 * WallpaperUtil's clip methods use these as the output bitmap size; until they are set, those
	 * methods produce a 1×1 bitmap.
	 */
	public static int desiredMinimumWidth= 1;
	public static int desiredMinimumHeight= 1;
	public static String filesDirPath = "";
	
	public static int getPoint() {
		return point;
	}

	public static void setPoint(int point) {
		Puzzle_Life.point = point;
	}

	public static String getPkgName() {
		return pkgName;
	}

	public static void setPkgName(String pkgName) {
		Puzzle_Life.pkgName = pkgName;
	}

	private static Puzzle_Life mInstance;

	@Override
	public void onCreate() {
		super.onCreate();

		// getInstance returns null until this line has run.
		mInstance = this;
		pkgName = getPackageName();
		filesDirPath = getFilesDir().getPath();
	}

	public static Puzzle_Life getInstance() {
		return mInstance;
	}
	
	public static void printErrorInfo(String info) {
		Log.e(tag, info);
	}
	
	public static  void setscheight(int a){
		scheight=a;
	}
	
	public static void setscwidth(int a){
		scwidth=a;
	}
	
	public static int getscheight(){
		return scheight;
	}
	
	public static int getscwidth(){
		return scwidth;
	}
	
	public void setnow(int a){
		now = a;
	}
	
	public static void setchoice(int a){
		choice=a;
	}
	
	public static int getchoice(){
		return choice;
	}
	
	public int getnow(){
		return now;
	}
	
	public void setchoiceset(int a){
		choiceset = a;
	}
	
	public static void settype(int a){
		type = a;
	}

	/**
	 * This is an instance method, but music is static, so the value it sets is what the static
	 * getmusic returns to every caller.
	 */
	public void setmusic(int a){
		music =a;
	}
	
	public static void setstyle(int i) {
		style = i;
	}
	
	public void setimage_no(int b){
		image_no = b;
	}
	
	public static int gettype(){
		return type;
	}

	public static int getstyle() {
		return style;
	}
	
	public int getchoiceset(){
		return choiceset;
	}
	
	public static int getmusic(){
		return music;
	}
	
	public int getimage_no(){
		return image_no;
	}
	/**
	 * Returns null when external storage is not mounted, so callers must check the result before
	 * building paths from it.
	 */
	public static String getSDPath() {
		File sdDir = null;
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED);// 判断sd卡是否存在
		if (sdCardExist) {
			sdDir = Environment.getExternalStorageDirectory();// 获取跟目录
		}
		return sdDir == null ? null : sdDir.toString();// 没有sd卡时为null
	}
	

	/**
	 * 裁剪图片方法实现
	 */
	public Intent cropImage(String srcPath,String desPath, int aspectX, int aspectY,int outputX,int outputY,CropWallpaperActivity.CROP_MODE mode) {
		// The receiving activity reads these extras by key, so a key renamed here must be renamed
		// there too; output is a file Uri for desPath.
		Intent intent = new Intent(this,CropWallpaperActivity.class);
		Bundle b = new Bundle();
		b.putString("data", srcPath);
		b.putInt("aspectX", aspectX);
		b.putInt("aspectY", aspectY);
		b.putInt("outputX", outputX);
		b.putInt("outputY", outputY);
		b.putParcelable("output", Uri.fromFile(new File(desPath)));
		b.putString("outputFormat", "JPEG");
		b.putSerializable("crop_mode", mode);
		intent.putExtras(b);
		return intent;
	}

}
