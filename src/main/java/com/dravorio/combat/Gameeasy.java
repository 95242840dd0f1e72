/*
 * Runs one easy-mode puzzle round. It loads an image sized to the screen width for the current
 * entry of the shared path list, makes it the background of the puzzle layout, and ticks a
 * one-second timer on a Handler. While the activity is started, broadcasts either restart the
 * round or, on completion, call showPicker. showPicker reconciles the result with the "record"
 * table, then offers a return to the picture picker or a move to the next image. Puzzle_Life.point
 * indexes path, so getbitmaps must run after path and point are set, and init after getbitmaps so
 * the layout gets the current image size.
 */
package com.dravorio.combat;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.util.LruCache;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dravorio.combat.ads.AdsActivity;
import com.dravorio.combat.cash.ImageDownLoader;
import com.dravorio.combat.date.DataActivity;
import com.dravorio.combat.ui.PuzzleLayout;
import com.dravorio.combat.util.Puzzle_Life;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Gameeasy extends AdsActivity {
	RelativeLayout juzhong;
	ViewGroup.LayoutParams lp;
	private ImageView imageview;
	Bitmap bitmap;
	private PuzzleLayout puzzle;
	Bitmap[] back_bitmap= new Bitmap[3];
	ImageDownLoader mImageDownLoader;
	String urls;
	// memory cache
	private LruCache<String, Bitmap> mMemoryCache;
	private static final String ALBUM_PATH
    = Environment.getExternalStorageDirectory() + "/pingtu/";
	private DataActivity dataActivity;
	private SQLiteDatabase db;
	private Cursor cursor;
	/**
	 * Reads the display width and asks the downloader's cache for the image at
	 * path[Puzzle_Life.point] at that width. It then publishes the bitmap's size in the static
	 * imageWidth and imageHeight, which init uses to size juzhong. The cache is expected to hold
	 * that entry already, since the result's width is read straight away.
	 */
	public void getbitmaps() 
	{
		 DisplayMetrics dm = new DisplayMetrics();  
	     getWindowManager().getDefaultDisplay().getMetrics(dm); 
	     int screenWidth = dm.widthPixels;
	     System.out.println("screenWidth:"+screenWidth);
	     Log.e("Gameeasy124:", path.get(Puzzle_Life.point));
	     bitmap = mImageDownLoader.showCacheBitmapforeasy(path.get(Puzzle_Life.point), screenWidth);
	     Log.e("tupiande1kuangdu:",bitmap.getWidth()+"");
	     imageWidth = bitmap.getWidth();
	     imageHeight = bitmap.getHeight();
	    
		
	}
	int scwidth,scheight;
	Button reback;
    int used_step, used_time;
	boolean run;

	String stepviewtext;
    TextView step_view;
	
	Runnable task;
	String timeviewtext;
	TextView time_view;
	/**
	 * Created with the activity and used only to post and cancel the timer task.
	 */
	final Handler handler = new Handler();
	public static Bitmap output;
	int middle;
	/**
	 * Dispatches on the action string. It is registered for both actions in onStart and
	 * unregistered in onStop, so broadcasts are handled only while the activity is started.
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() {

	@Override
	public void onReceive(Context context, Intent intent) {
	if (CREATE_NEW_PUZZLE.equals(intent.getAction())) {
	createNewPuzzle();
	} else if (SHOW_PICKER.equals(intent.getAction())) {
		Log.e("sb", "---------------61------");
	showPicker();
	}
	}
	};
	public static final String CREATE_NEW_PUZZLE = "com.hallopello.puzzle.CREATE_NEW_PUZZLE";
	public static final String SHOW_PICKER = "com.hallopello.puzzle.SHOW_PICKER";
	View mview;
	DisplayMetrics dm;
	/**
	 * Public static, written by getbitmaps and read by init when sizing the centring layout.
	 */
	public static int imageWidth;
	public static int imageHeight;

	@Override
	public void onCreate(Bundle savedInstanceState) 
    {
		super.onCreate(savedInstanceState); 

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.playgameeasy); 
		mImageDownLoader = ImageDownLoader.getShareImageDownLoader();
		dataActivity = new DataActivity(Gameeasy.this, "record.db", null, 1);

		// The launching intent must carry extras with the "path" list and the "poi" index, because
		// the bundle is used without a null check.
		Bundle bundle = getIntent().getExtras(); 
		urls = bundle.getString("url");
		path = bundle.getStringArrayList("path");
		// Set before getbitmaps, which uses it as the index into path.
		Puzzle_Life.point = bundle.getInt("poi");
		
		getbitmaps();

		puzzle = (PuzzleLayout) findViewById(R.id.puzzle);

		reback = (Button) findViewById(R.id.reback);
		// Shows the whole reference image in a dialog; the positive button has a null listener, so
		// it only dismisses.
		reback.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ImageView img = new ImageView(Gameeasy.this);
				img.setImageBitmap(bitmap);
				img.setPadding(0, 30, 0, 30);
				new AlertDialog.Builder(Gameeasy.this)
						.setView(img)
						.setPositiveButton(getResources().getString(R.string.goon), null) .show(); 
			}
		});
		time_view = (TextView) findViewById(R.id.time);
		
		step_view = (TextView) findViewById(R.id.step);
		step_view.setVisibility(View.GONE);

		
		// The first task run posted by init increments before displaying. Trace: -1 becomes 0 and
		// "Time: 0" shows at once, then 1 after one second.
		used_time = -1;                                                                                                                              

		

		// Reposts itself every 1000 ms only while run is true. Once run is false it still writes
		// the text once, but stops repeating.
		task = new Runnable() {                                           //计时器
			public void run() {
				if (run) {
					handler.postDelayed(this, 1000);
					used_time++;
				}
				time_view.setText("  Time: " + used_time); 
			}
		}; 
		createNewPuzzle();
	}


	@Override
	protected void onStart() {
	super.onStart();
	// One receiver is registered under two filters; the single unregisterReceiver in onStop
	// removes both registrations.
	registerReceiver(receiver, new IntentFilter(CREATE_NEW_PUZZLE));
	registerReceiver(receiver, new IntentFilter(SHOW_PICKER));
	}

	@Override
	protected void onStop() {
	unregisterReceiver(receiver);
	super.onStop();
	}

	/**
	 * Handles SHOW_PICKER at the end of a round. It builds the result text, scans the record table
	 * to decide whether to replace or add a row for the current picture, style and type, stops the
	 * timer and shows the result dialog.
	 */
	private void showPicker() {
	
	final String text;
	
	text = getResources().getString(R.string.used_time) + used_time
			+ "   " + getResources().getString(R.string.completed);
	
	db = dataActivity.getReadableDatabase();

	cursor=db.query("record", new String[] { "id", "picture_id", "style","type", "step", "time"},
			null, null, null, null, null);
	System.out.println("-------------cursor---------"+cursor);
	
	if(cursor.getCount()>0){
		System.out.println("是否执行了低240行");
		int x = 0;
		// The inner while drains the cursor on the first outer pass, so later outer passes find
		// moveToNext false; break scan leaves both loops at once.
		scan: for( x=0; x<cursor.getCount(); x++){
			
			while(cursor.moveToNext()){
				System.out.println("是否执行了低243行");
					int idindex= cursor.getColumnIndex("id");
					id= cursor.getInt(idindex);
					
					int picture_idindex= cursor.getColumnIndex("picture_id");
					picture_id= cursor.getInt(picture_idindex);
		            // list is a field that is only appended to, so ids from earlier calls stay in
		            // it.
		            list.add(picture_id);
					
					int styleindex= cursor.getColumnIndex("style");
					// style and type change only on rows for the current picture, so after the
					// scan they hold the last such row's values, or whatever they held before.
					if (  Puzzle_Life.point== picture_id){
						style= cursor.getInt(styleindex);
					}
					
					int typeindex= cursor.getColumnIndex("type");
					if(  Puzzle_Life.point== picture_id){
						type= cursor.getInt(typeindex);
					}
					
					int stepindex= cursor.getColumnIndex("step");
					step= cursor.getInt(stepindex);
					int timeindex= cursor.getColumnIndex("time");
					time= cursor.getInt(timeindex);
					
					
					
					System.out.println("====-----------===="+id+"--"+picture_id+"--"+style+"--"+type+"--"+step+"--"+time);
					System.out.println("==================="+Puzzle_Life.point+"--"+Puzzle_Life.gettype()+"--"+Puzzle_Life.getstyle()+"--"+used_time);
					
					 // For a row with the same picture, type and style, a stored time larger than
					 // used_time is deleted and replaced by the current step and time. Example:
					 // stored 40 and used 25 replaces it; stored 20 keeps it. Either way middle
					 // becomes 1, so the inserts after the scan are skipped.
					 if(  Puzzle_Life.point== picture_id){
						 if(  Puzzle_Life.point== picture_id){
							 if( type== Puzzle_Life.gettype()){
							 if( style== Puzzle_Life.getstyle()){
									 if( time>used_time){
										System.out.println("222222222222222222222222222222222222222222222222222222222222222222222222222222222222222222222222");
										middle=1;
										// Deletes use "Record" while the query uses "record";
										// SQLite table names ignore case, so both refer to one
										// table.
										db.delete("Record", "id=" + id, null);
										SQLiteDatabase db =  dataActivity.getReadableDatabase();
										ContentValues cv = new ContentValues();
										cv.put("picture_id",  Puzzle_Life.point);
										cv.put("style",  Puzzle_Life.getstyle());
										cv.put("type",  Puzzle_Life.gettype());
										cv.put("step", used_step);
										cv.put("time", used_time);
										db.insert("Record", null, cv);
										break scan;// 替换了记录就不再往下找
									 }
									 middle=1;// 同一图片、同一模式已有记录，不再添加
								}
						}
					}
						
			}
		}
		}
	}else{
		// An empty table gets the first record inserted directly.
		SQLiteDatabase db =  dataActivity.getReadableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("picture_id",  Puzzle_Life.point);
		cv.put("style",  Puzzle_Life.getstyle());
		cv.put("type",  Puzzle_Life.gettype());
		cv.put("step", used_step);
		cv.put("time", used_time);
		db.insert("Record", null, cv);
	}
	for(int i=0;i<list.size();i++){
		System.out.println(list.get(i));
	}
	System.out.println("--328-"+Puzzle_Life.point+"--"+list.contains( Puzzle_Life.point)+"--"+type+"--"+Puzzle_Life.gettype()+"--"+middle);
	// After the scan a row is added in three cases. The first is a non-empty table with no row for
	// this picture. The second is rows for the picture with a different last-seen style and no
	// exact match. The third is the same style with a different type and no exact match.
	if(list.contains( Puzzle_Life.point)==false&&cursor.getCount()>0){
		
		System.out.println("-------------------------------------------------------------------------");
		System.out.println("11111111111111111111111111111111111111111111111111111111111111111111111111111111111111");

		SQLiteDatabase db =  dataActivity.getReadableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("picture_id",  Puzzle_Life.point);
		cv.put("style",  Puzzle_Life.getstyle());
		cv.put("type",  Puzzle_Life.gettype());
		cv.put("step", used_step);
		cv.put("time", used_time);
		db.insert("Record", null, cv);
	}else if (list.contains( Puzzle_Life.point)==true&&style!= Puzzle_Life.getstyle()&&middle==0){

			System.out.println("-------------------------------------------------------------------------");
			System.out.println("111111111111111111333333333333333333333333333111111111111111111111111111111111");

			SQLiteDatabase db =  dataActivity.getReadableDatabase();
			ContentValues cv = new ContentValues();
			cv.put("picture_id",  Puzzle_Life.point);
			cv.put("style",  Puzzle_Life.getstyle());
			cv.put("type",  Puzzle_Life.gettype());
			cv.put("step", used_step);
			cv.put("time", used_time);
			db.insert("Record", null, cv);
		
	}else if (list.contains( Puzzle_Life.point)==true&&style== Puzzle_Life.getstyle()&&type!= Puzzle_Life.gettype()&&middle==0){

			

			SQLiteDatabase db =  dataActivity.getReadableDatabase();
			ContentValues cv = new ContentValues();
			cv.put("picture_id",  Puzzle_Life.point);
			cv.put("style",  Puzzle_Life.getstyle());
			cv.put("type",  Puzzle_Life.gettype());
			cv.put("step", used_step);
			cv.put("time", used_time);
			db.insert("Record", null, cv);
		
	}
	cursor.close();
	// With run false, the task stops reposting after its next tick, freezing the shown time.
	run = false;

new AlertDialog.Builder(this)
		.setTitle(getResources().getString(R.string.nowrecord))
		.setMessage(text)
		.setPositiveButton(getResources().getString(R.string.exitnow),
				new DialogInterface.OnClickListener() { 
					public void onClick(DialogInterface dialog, int whichButton) { 
						Intent intent = new Intent();
						intent.setClass(Gameeasy.this, ForSelectPic.class);
			            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);	
					}
				}) 
		.setNegativeButton( getResources().getString(R.string.goon), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton){
						// Advances only if another path entry exists; for example, with 5 paths
						// and point 4 only the toast appears. The old bitmap is recycled before
						// getbitmaps loads the next one.
						if( Puzzle_Life.point<path.size()-1)
						{
							if(bitmap!=null&&!bitmap.isRecycled()){
								 bitmap.recycle();
								 bitmap=null;

								}
							 Puzzle_Life.point++;																	
							getbitmaps();
							puzzle.setBackgroundDrawable(convertBitmap2Drawable(bitmap));
							// Reset to 0 rather than -1, so the first tick posted by init shows 1
							// for the new round.
							used_time = 0; 
							used_step = 0;
							init();
							
						}
						else
						{
							Toast.makeText(getApplicationContext(), 
									getResources().getString(R.string.cometoend), 
					                  Toast.LENGTH_SHORT).show();
						}
					} 
				}).show();
	}

    /**
     * Raw list of the picture ids collected by showPicker.
     */
    ArrayList list=new ArrayList();
	public void createNewPuzzle() {
	
	init();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Consumes the new_random item by title without further action; other items go to the
		// superclass.
		return getResources().getString(R.string.new_random).equals(item.getTitle()) ? true
				: super.onOptionsItemSelected(item);
	}
	

	/**
	 * Clears middle for the next showPicker and re-enables the timer. It writes the image size
	 * into juzhong's existing layout params object, sets the current bitmap as the puzzle
	 * background, and restarts the task.
	 */
	public void init() {
	middle=0;
	run = true;
	stepviewtext = "   Step：" + null;
	 step_view.setText(stepviewtext);
 	juzhong = (RelativeLayout) findViewById(R.id.juzhong);
	ViewGroup.LayoutParams lp = juzhong.getLayoutParams();
	lp.height = imageHeight; 
	lp.width = imageWidth;

    puzzle.setBackgroundDrawable(new BitmapDrawable(bitmap));
	handler.removeCallbacks(task);// 赢后一秒内继续时，旧的计时不再跑
	handler.post(task);
	}
	/**
	 * Wraps the bitmap in a drawable that tiles in both directions with dithering. It also saves a
	 * JPEG copy to a fixed path; an IOException there is only printed, so the drawable is still
	 * returned.
	 */
	public static Drawable convertBitmap2Drawable(Bitmap bitmap) {
		BitmapDrawable bd = new BitmapDrawable(bitmap);
		System.out.println();
		try {
			savePic(bitmap, "/mnt/sdcard/tesssss.jpg");
		} catch (IOException e) {
			e.printStackTrace();
		}
		bd.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
		bd.setDither(true);
		return bd;
	}
	/**
	 * Writes JPEG at quality 80. The finally block closes the stream even if compress or flush
	 * throws, while a failure to open the file propagates before the try.
	 */
	public static void savePic(Bitmap bm, String fileName)
			throws IOException {
		File myCaptureFile = new File(fileName);
		BufferedOutputStream bos = new BufferedOutputStream(
				new FileOutputStream(myCaptureFile));
		try {
			bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
			bos.flush();
		} finally {
			bos.close();
		}
	}

 @Override
 public boolean onKeyDown(int keyCode, KeyEvent event) {
	 System.out.println("------------按返回键是否已经执行了返回键-------------");
 	 // Back stops the timer, returns to ForSelectPic with CLEAR_TOP and finishes; returning true
 	 // skips the default back handling.
 	 if (keyCode == KeyEvent.KEYCODE_BACK) 
 	 {
 	 handler.removeCallbacks(task);
 	 Intent intent = new Intent(this, ForSelectPic.class);    
 	 intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
 	  startActivity(intent);
 	  finish();
 	 return true;
 	 }
 	 return super.onKeyDown(keyCode, event);
 } 

	/**
	 * Static list reassigned from the extras in onCreate, indexed by Puzzle_Life.point and cleared
	 * in onDestroy.
	 */
	static List<String> path = new ArrayList<String>();
	

	Button playleftcorner;
	String url;
	/**
	 * Filled row by row from the cursor in showPicker and compared there with Puzzle_Life's
	 * values.
	 */
	int id,picture_id, style,type,step,time ;
	

	PopupWindow popupWindow;

	int height ;

	@Override
	protected void onDestroy() {
		System.out.println("-----------onDestroy-------------------");
		// Closes the database helper opened in onCreate.
		dataActivity.close();
		if(path!=null){
			path.clear();
		}
		// Detaches the shared subset bitmap from piece before recycling it, so the view no longer
		// references the recycled bitmap.
		if(PuzzleLayout.subset!=null&&!PuzzleLayout.subset.isRecycled()){
			PuzzleLayout.piece.setBackgroundDrawable(null);
			PuzzleLayout.subset.recycle();
			PuzzleLayout.subset=null;
		}
		
		super.onDestroy();
	}

}
