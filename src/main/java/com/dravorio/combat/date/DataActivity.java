/*
 * Creates and opens the SQLite database that holds the Record table, one row per entry with
 * picture_id, style, type, step and time columns.
 */
package com.dravorio.combat.date;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dravorio.combat.util.Puzzle_Life;

public class DataActivity extends SQLiteOpenHelper {
	
	/**
	 * Built from Puzzle_Life.pkgName when this class loads; if that happens before
	 * Puzzle_Life.onCreate sets the name, the concatenation begins with "null".
	 */
	public static final String DATABASENAME = Puzzle_Life.pkgName+"reco.db";
	
	
	public DataActivity(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		// The name argument is ignored, so every instance opens the DATABASENAME file.
		super(context, DATABASENAME, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		
		db.execSQL("create table Record (id integer primary key autoincrement,picture_id integer,style integer,type integer,step integer,time integer);");
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
