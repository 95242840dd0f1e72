/*
 * Keeps one process-wide PackageInfos, loaded lazily from a serialized file in the app's files
 * directory; SetShareADObject replaces it and SaveShareADObject writes it back to that file. All
 * three static methods lock on the class.
 */
package com.dravorio.combat.util;

import java.io.Serializable;

public class PackageInfos implements Serializable{
	public String pkgVersion;
	public boolean updateStatus;
	public PackageInfos(){
		pkgVersion="";
		updateStatus = true;
	}
	static PackageInfos sharePackageInfos = null;
	public static synchronized PackageInfos getShareAdObject(){
		// If the read throws or the file yields null, this returns null and tries the read again
		// on the next call.
		if (sharePackageInfos==null) {
			try {
				Object object =  FileSerializabelUtil.ReadObject(Puzzle_Life.filesDirPath, Puzzle_Life.paramObjectName);
				if (object!=null) {
					SetShareADObject((PackageInfos)object);
				}		
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return sharePackageInfos;
	}
	
	public static synchronized void SetShareADObject(PackageInfos obj){
		// A null argument is ignored, so once an object is set it cannot be cleared through this
		// method.
		if (obj!=null) {
			sharePackageInfos = obj;
		}	
	}
	
	public static synchronized void SaveShareADObject(){
		if (sharePackageInfos!=null) {
			try {
				FileSerializabelUtil.SaveObject(Puzzle_Life.filesDirPath, Puzzle_Life.paramObjectName, sharePackageInfos);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}	
	}
}
