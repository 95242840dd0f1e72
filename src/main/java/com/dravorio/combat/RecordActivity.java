/*
 * Reads every row of the Record table in id order into one map per row, keyed by column name. Each
 * number gets its localized label in front, and the rows fill a ListView through one item layout.
 */
package com.dravorio.combat;

import android.database.Cursor;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.dravorio.combat.ads.AdsActivity;
import com.dravorio.combat.date.DataActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 游戏记录列表：每条记录一行
 */
public class RecordActivity extends AdsActivity {

	/**
	 * One array serves as the query projection, the map keys and the adapter's from-columns, so
	 * its order must match labels and the view ids below.
	 */
	private static final String[] COLUMNS = { "picture_id", "style", "type", "step", "time" };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.record);

		// A zero entry means no label, so picture_id shows as the bare number; a step of 40 shows
		// as the step string followed by 40.
		int[] labels = { 0, R.string.style, R.string.type, R.string.step, R.string.time };
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		DataActivity data = new DataActivity(this, "record.db", null, 1);
		Cursor cursor = data.getReadableDatabase()
				.query("Record", COLUMNS, null, null, null, null, "id");
		while (cursor.moveToNext()) {
			Map<String, String> row = new HashMap<String, String>();
			for (int i = 0; i < COLUMNS.length; i++) {
				// Each column is read as an int by position i, which works only because the
				// projection order is COLUMNS.
				row.put(COLUMNS[i], (labels[i] == 0 ? "" : getString(labels[i])) + cursor.getInt(i));
			}
			rows.add(row);
		}
		cursor.close();
		data.close();

		ListView listView = (ListView) findViewById(R.id.jiluview);
		listView.setAdapter(new SimpleAdapter(this, rows, R.layout.item, COLUMNS,
				new int[] { R.id.Playone, R.id.TextView02, R.id.TextView03, R.id.TextView04, R.id.TextView05 }));
	}
}
