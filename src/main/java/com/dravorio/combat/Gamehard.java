/*
 * Runs a 4x4 sliding-tile puzzle on one picture from a list passed in the launching intent. It
 * times the game, counts the moves and keeps the best result in a local database. onCreate sets
 * path and Puzzle_Life.point, getbitmaps loads that picture from the shared image cache, and init
 * cuts it into sixteen tiles, shuffles them into a solvable order and restarts the once-a-second
 * timer. Each tile button passes its board position to judge_and_swap, which slides a tile into
 * the blank next to it. On a solved board judge_and_swap writes the record and offers to exit or
 * go on to the next picture in path.
 */
package com.dravorio.combat;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.dravorio.combat.ads.AdsActivity;
import com.dravorio.combat.cash.ImageDownLoader;
import com.dravorio.combat.date.DataActivity;
import com.dravorio.combat.util.Puzzle_Life;
import com.dravorio.combat.util.SoundPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Gamehard extends AdsActivity {
	ImageDownLoader mImageDownLoader;
	int scwidth, scheight;
	/**
	 * Indexed by piece number: slot r*4+c holds the crop from row r, column c, except slot 15,
	 * which init replaces with the blank image.
	 */
	Bitmap[] small_bitmap = new Bitmap[16];// 分块的数组
	ImageButton[] ib = new ImageButton[16];
	/**
	 * index[pos] is the piece number shown at board position pos, so the board is solved exactly
	 * when index[k] == k for every k.
	 */
	int[] index = new int[16];// 图片的序号对应图片
	/**
	 * i and j also serve as the loop counters in init; blank_index is the row-major board
	 * position, 0 to 15, that now shows the blank piece.
	 */
	int i, j, blank_index;
	final Handler handler = new Handler();
	boolean flag = false;
	/**
	 * type and style take the values of the last stored row whose picture_id matches
	 * Puzzle_Life.point, and they keep those values from one win to the next.
	 */
	int type;
	/**
	 * Collects the picture_id of every record row read after a win; it is cleared only in
	 * onDestroy, so ids from earlier games in this activity stay in it.
	 */
	ArrayList list = new ArrayList();
	int style;
	private SQLiteDatabase db;
	private Cursor cursor;
	private DataActivity dataActivity;

	// 时间控制的主程序中
	TextView time_view, step_view;
	String stepviewtext, timeviewtext;
	int used_time, used_step;
	/**
	 * While true, the timer task reposts itself; a win sets it false so the clock stops at the
	 * final time.
	 */
	boolean run;
	int middle;

	Runnable task;

	Button reback;
	PopupWindow popupWindow;
	View mview;
	/**
	 * Static, so it outlives this instance until onCreate reassigns it from the intent extras.
	 */
	static List<String> path = new ArrayList<String>();// 设定列表控件中图片的路径

	String url;

	// 图片
	Bitmap bitmap;
	LinearLayout bigimage;
	ViewGroup.LayoutParams lp;

	int width;// 图片的宽度
	int height;// 图片的高度
	DisplayMetrics dm;

	/**
	 * Needs path and Puzzle_Life.point set first, and init reads the bitmap this stores.
	 */
	public void getbitmaps() // 得到图片
	{
		bitmap = mImageDownLoader.showCacheBitmap(path.get(Puzzle_Life.point));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 隐藏标题
		setContentView(R.layout.playgame2);

		// 图片缓存加载器
		mImageDownLoader = ImageDownLoader.getShareImageDownLoader();



		dataActivity = new DataActivity(this, "record.db", null, 1);
		Bundle bundle = this.getIntent().getExtras();

		// -----------------确定bitmap---------------------------------------
		// 从列表中获取图片放到bitmap 中
		url = bundle.getString("url");
		path = bundle.getStringArrayList("path");
		Puzzle_Life.point = bundle.getInt("poi");
		System.out.println("url:" + url + "  path:" + path + "  point:"
				+ Puzzle_Life.point);
		getbitmaps();

		// The screen width is used in init to scale the height of the picture frame.
		dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		scwidth = dm.widthPixels;
		scheight = dm.heightPixels;

		//-------------回放图片----------
		reback=(Button)findViewById(R.id.reback);
		// Shows the whole unshuffled picture as a hint; the button with no listener just closes
		// the dialog, and the game and timer keep running.
		reback.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				ImageView img=new ImageView(Gamehard.this);
				img.setImageBitmap(bitmap);
				img.setPadding(0, 30, 0, 30);
				new AlertDialog.Builder(Gamehard.this)
				.setView(img)
				.setPositiveButton(getResources().getString(R.string.goon), null)
				.show();
			}

		});
		
		// ---------------------------------------------------
		// 以下为时间控制部分
		time_view = (TextView) findViewById(R.id.time1);
		step_view = (TextView) findViewById(R.id.step1);
		// init posts the task at once, and that first run raises -1 to 0 and shows Time:0.
		used_time = -1;// 此处消耗时间从-1开始
		used_step = 0;

		// 时间控制的主体部分
		task = new Runnable() {
			@Override
			public void run() {
				// With run true, each run schedules the next one a second later and adds a second;
				// with run false it only redraws the value and does not repost, which ends the
				// chain.
				if (run) {
					handler.postDelayed(this, 1000);
					used_time++;
				}
				time_view.setText("Time:" + used_time);

			}
		};
		// ----------------------以上为时间控制--------------------------------------

		System.out.println("哪个先执行的");
		// Must come before the listeners below, because init fills ib with the button views.
		init();

		// Each of the sixteen listeners plays the step sound only when getmusic() returns 1, then
		// passes its own board position to judge_and_swap.
		ib[0].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Puzzle_Life.getmusic() == 1)// 第一种是有音乐的
				{
					SoundPlayer.sound_step(getBaseContext());
				}
				judge_and_swap(0);
			}
		});

		ib[1].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Puzzle_Life.getmusic() == 1)// 第一种是有音乐的
				{
					SoundPlayer.sound_step(getBaseContext());
				}
				judge_and_swap(1);
			}
		});
		ib[2].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Puzzle_Life.getmusic() == 1)// 第一种是有音乐的
				{
					SoundPlayer.sound_step(getBaseContext());
				}
				judge_and_swap(2);
			}
		});
		ib[3].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Puzzle_Life.getmusic() == 1)// 第一种是有音乐的
				{
					SoundPlayer.sound_step(getBaseContext());
				}
				judge_and_swap(3);
			}
		});
		ib[4].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Puzzle_Life.getmusic() == 1)// 第一种是有音乐的
				{
					SoundPlayer.sound_step(getBaseContext());
				}
				judge_and_swap(4);
			}
		});
		ib[5].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Puzzle_Life.getmusic() == 1)// 第一种是有音乐的
				{
					SoundPlayer.sound_step(getBaseContext());
				}
				judge_and_swap(5);
			}
		});
		ib[6].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Puzzle_Life.getmusic() == 1)// 第一种是有音乐的
				{
					SoundPlayer.sound_step(getBaseContext());
				}
				judge_and_swap(6);
			}
		});
		ib[7].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Puzzle_Life.getmusic() == 1)// 第一种是有音乐的
				{
					SoundPlayer.sound_step(getBaseContext());
				}
				judge_and_swap(7);
			}
		});
		ib[8].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Puzzle_Life.getmusic() == 1)// 第一种是有音乐的
				{
					SoundPlayer.sound_step(getBaseContext());
				}
				judge_and_swap(8);
			}
		});
		ib[9].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Puzzle_Life.getmusic() == 1)// 第一种是有音乐的
				{
					SoundPlayer.sound_step(getBaseContext());
				}
				judge_and_swap(9);
			}
		});
		ib[10].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Puzzle_Life.getmusic() == 1)// 第一种是有音乐的
				{
					SoundPlayer.sound_step(getBaseContext());
				}
				judge_and_swap(10);
			}
		});
		ib[11].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Puzzle_Life.getmusic() == 1)// 第一种是有音乐的
				{
					SoundPlayer.sound_step(getBaseContext());
				}
				judge_and_swap(11);
			}
		});
		ib[12].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Puzzle_Life.getmusic() == 1)// 第一种是有音乐的
				{
					SoundPlayer.sound_step(getBaseContext());
				}
				judge_and_swap(12);
			}
		});
		ib[13].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Puzzle_Life.getmusic() == 1)// 第一种是有音乐的
				{
					SoundPlayer.sound_step(getBaseContext());
				}
				judge_and_swap(13);
			}
		});
		ib[14].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Puzzle_Life.getmusic() == 1)// 第一种是有音乐的
				{
					SoundPlayer.sound_step(getBaseContext());
				}
				judge_and_swap(14);
			}
		});
		ib[15].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Puzzle_Life.getmusic() == 1)// 第一种是有音乐的
				{
					SoundPlayer.sound_step(getBaseContext());
				}
				judge_and_swap(15);
			}
		});

	}

	public void init() // 初始化
	{
		middle = 0;// 中间变量，作为是否是同样一个图片不同玩法的标志了

		// The timer task posted at the end of init checks this flag to keep reposting itself.
		run = true;
		stepviewtext = "Step:" + used_step;
		step_view.setText(stepviewtext);

		// ------------------计算图片的宽度--------
		height = bitmap.getHeight();
		width = bitmap.getWidth();
		System.out.println(height + "-----295------" + width);
		bigimage = (LinearLayout) findViewById(R.id.bigimage);
		// Keeps the picture's aspect ratio at full screen width: an 800x600 picture on a
		// 1080-pixel screen gives 600*1080/800 = 810.
		int heights = height * scwidth / width;
		lp = bigimage.getLayoutParams();
		lp.height = heights;
		lp.width = Splash.SCREWIDTH;

		System.out.println("-----------294-bitmap是否存在--------" + bitmap);

		// ---------------以下为随机部分-------------------
		boolean okflag = false;
		// Repeats until the shuffle has an even inversion count; the break below is the only exit.
		while (okflag == false) {
			List<Integer> list = new ArrayList<Integer>();
			for (i = 0; i < 15; i++) {
				list.add(i);
			}
			// 随机算法部分 -------------
			int count = 15;
			// Draws without replacement: each pass takes one of the count numbers still left, so
			// index[0..14] ends up as a random permutation of 0..14.
			for (i = 0; i < 15; i++) {
				int randomInt = new Random().nextInt(count);
				index[i] = list.get(randomInt);
				list.remove(randomInt);// 排列完成之后减去那个
				count--;
			}

			// --------排列完成之后调整奇偶性------
			int times = 0;
			// Counts pairs i<j with index[i] > index[j]. With the blank fixed in its solved
			// corner, only an even count can be solved by sliding. For example, 1,0,2,...,14 has
			// one inversion and is drawn again. j starts at i, but a value is never greater than
			// itself, so that case adds nothing.
			for (i = 0; i < 14; i++) {
				for (j = i; j < 15; j++) {
					if (index[i] > index[j])
						times++;
				}
			}
			if (times % 2 == 0)// 判定奇偶
				break;
		}
		index[15] = 15;// 将最后一个数赋值为最后一位放空图片
		// ----------------以上为随机部分---------------
		for (i = 0; i < 16; i++)// 初始化ImageButton[]
		{
			// Relies on the sixteen button ids being consecutive integers from ImageButton0001.
			ib[i] = (ImageButton) findViewById(R.id.ImageButton0001 + i);
		}
		for (i = 0; i < 4; i++) {
			for (j = 0; j < 4; j++) {
				// Tile r*4+c is cut at x = c*width/4, y = r*height/4; for an 800x600 picture, tile
				// 6 (row 1, column 2) starts at 400,150 and is 200x150.
				small_bitmap[i * 4 + j] = Bitmap.createBitmap(bitmap, j * width
						/ 4, i * height / 4, width / 4, height / 4);
			}
		}
		BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(R.drawable.blank);
		Bitmap blank = bd.getBitmap();
		// The bottom-right crop is replaced, so piece 15 is the blank, and the shuffle placed it
		// at position 15.
		small_bitmap[15] = blank;
		for (i = 0; i < 16; i++) {
			System.out.println("336是否存在这个图：" + small_bitmap[index[i]]);
			ib[i].setImageBitmap(small_bitmap[index[i]]);
		}
		blank_index = 15;

		handler.removeCallbacks(task);// 赢后一秒内继续时，旧的计时不再跑
		handler.post(task);
	}

	public static String getSDPath() // //获取存储卡路径
	{
		File sdDir = null;
		// A read-only mount reports a different state from MEDIA_MOUNTED, so it also gives null.
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
		if (sdCardExist) {
			sdDir = Environment.getExternalStorageDirectory(); // //获取根目录
		}
		return sdDir == null ? null : sdDir.toString(); // 没有sd卡时为null
	}
	@Override
	protected void onDestroy() {
		// Stops the timer so no queued run touches the views after destruction.
		handler.removeCallbacks(task);
		dataActivity.close();
		if(this.small_bitmap!=null){
			for (int i = 0; i < 16; i++) {
				// Buttons drop their images before the tiles are recycled, so no view still points
				// at a recycled bitmap.
				ib[i].setImageBitmap(null);
				// Slot 15 is the blank taken from resources, not a tile made here, so it is left
				// alone.
				if(this.small_bitmap[i]!=null && i != 15 && !this.small_bitmap[i].isRecycled()){
					small_bitmap[i].recycle();
				}
			}
		}
		System.gc();
		if(list!=null){
			list.clear();
		}
		if(path!=null){
			path.clear();
		}
		super.onDestroy();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) // 实现退出按钮
	{
		// A repeat count of 0 handles a held Back key only once; the picture chooser is brought
		// back to the top and this activity finishes.
		if ((keyCode == KeyEvent.KEYCODE_BACK)&& (event.getRepeatCount() == 0)) 
		{
			Intent intent = new Intent(this, ForSelectPic.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			return true;
		} 
		else
			return super.onKeyDown(keyCode, event);
	}

	/**
	 * Moves the tile at position in into the blank if they are neighbours. After each accepted
	 * move it checks for a win, and on a win it stores the record and shows the result dialog.
	 */
	public void judge_and_swap(int in) {
		// A vertical move differs by 4. A horizontal move differs by 1 and must stay in one row:
		// with in=3 and blank 4, 3+1 matches but 3/4=0 and 4/4=1, so the wrap is refused. Tapping
		// the blank itself matches none of these tests.
		if (in + 4 == blank_index || in - 4 == blank_index
				|| in + 1 == blank_index && in / 4 == blank_index / 4
				|| in - 1 == blank_index && in / 4 == blank_index / 4) {
			// The images and index entries are swapped together so the view matches the board
			// state.
			ib[blank_index].setImageBitmap(small_bitmap[index[in]]);
			ib[in].setImageBitmap(small_bitmap[index[blank_index]]);
			int temp = index[in];
			index[in] = index[blank_index];
			index[blank_index] = temp;
			blank_index = in;
			used_step++;
			stepviewtext = "Step:" + used_step;
			step_view.setText(stepviewtext);

			// 一下为判断部分------------------------
			int k;
			// Stops at the first out-of-place piece; the game is won only when k reaches 15 with
			// every entry in place.
			for (k = 0; k < 16; k++) {
		
				if (index[k] != k)
					break;
				else if (index[k] == k && k == 15) // 判定赢游戏
				{
			
					for (int num = 0; num < 16; num++) {
						// Disables every tile so no more moves count once the game is won.
						ib[num].setClickable(false);
					}
					String text = getResources().getString(R.string.used_time) + used_time + "   "
							+ getResources().getString(R.string.used_step)+ used_step + getResources().getString(R.string.completed);
					
					db = dataActivity.getReadableDatabase();
					cursor = db.query("record", new String[] { "id",
							"picture_id", "style", "type", "step", "time" },
							null, null, null, null, null);
					if (cursor.getCount() > 0)// 判断有没有数据

					{
				
				
				
						// The inner while walks every row on the first outer pass; after that the
						// cursor is past the last row, so later outer passes add nothing.
						for (int x = 0; x < cursor.getCount(); x++)// 遍历
						{
							while (cursor.moveToNext()) {
								int idindex = cursor.getColumnIndex("id");
								int id = cursor.getInt(idindex);
								int picture_idindex = cursor
										.getColumnIndex("picture_id");
								int picture_id = cursor.getInt(picture_idindex);
								list.add(picture_id);
								int styleindex = cursor.getColumnIndex("style");
								// These fields take the style and type of each row for the current
								// picture, so after the scan they hold those of the last such row.
								if (Puzzle_Life.point == picture_id)
									style = cursor.getInt(styleindex);
								int typeindex = cursor.getColumnIndex("type");
								if (Puzzle_Life.point == picture_id)
									type = cursor.getInt(typeindex);
								int stepindex = cursor.getColumnIndex("step");
								int step = cursor.getInt(stepindex);
								int timeindex = cursor.getColumnIndex("time");
								int time = cursor.getInt(timeindex);
								System.out.println("====-----------===="+ id + picture_id + style + type + step + time);
								
								// --------------在图片和种类相同的情况下对步数进行比较-------------
								if (Puzzle_Life.point == picture_id
										&& type == Puzzle_Life.gettype()
										&& style == Puzzle_Life.getstyle()
										&& step > used_step) {
									middle = 1;
									this.db.delete("Record", "id=" + id, null);
									SQLiteDatabase db = dataActivity.getReadableDatabase();
									ContentValues cv = new ContentValues();
									cv.put("picture_id", Puzzle_Life.point);
									cv.put("style", Puzzle_Life.getstyle());
									cv.put("type", Puzzle_Life.gettype());
									cv.put("step", used_step);
									cv.put("time", used_time);
									db.insert("Record", null, cv);

								}
								// middle set to 1 stops the branches below from adding a second
								// row for this combination.
								if (Puzzle_Life.point == picture_id
										&& type == Puzzle_Life.gettype()
										&& style == Puzzle_Life.getstyle())
									middle = 1;// 同一图片、同一模式已有记录，不再添加
							}

						}
					} 
					// -----------如果没有数据，使用这一句添加到数据库之中
					else {
						
						// With an empty table the result is inserted directly; the count check
						// below then skips the first branch.
						SQLiteDatabase db = dataActivity.getReadableDatabase();
						ContentValues cv = new ContentValues();
						cv.put("picture_id", Puzzle_Life.point);
						cv.put("style", Puzzle_Life.getstyle());
						cv.put("type", Puzzle_Life.gettype());
						cv.put("step", used_step);
						cv.put("time", used_time);
						db.insert("Record", null, cv);
					}
					// This branch and the next two insert only if no row exists for this picture,
					// type and style, so there is at most one such row at a time.
					if (!list.contains(Puzzle_Life.point)
							&& cursor.getCount() > 0)// 如果没有包含这一项，直接添加到数据库之中
					{
				
						System.out.println("-------------------------------------------------------------------------");
						System.out.println("11111111111111111111111111111111111111111111111111111111111111111111111111111111111111");
						SQLiteDatabase db = dataActivity.getReadableDatabase();
						ContentValues cv = new ContentValues();
						cv.put("picture_id", Puzzle_Life.point);
						cv.put("style", Puzzle_Life.getstyle());
						cv.put("type", Puzzle_Life.gettype());
						cv.put("step", used_step);
						cv.put("time", used_time);
						db.insert("Record", null, cv);
					}
					
					// ---------如果包含了这一项，但是却和之前的种类不同，也直接添加到数据库之中
					else if (list.contains(Puzzle_Life.point)
							&& type != Puzzle_Life.gettype() && middle == 0) {
						
					
						System.out.println("-------------------------------------------------------------------------");
						System.out.println("111111111111111111333333333333333333333333333111111111111111111111111111111111");
						SQLiteDatabase db = dataActivity.getReadableDatabase();
						ContentValues cv = new ContentValues();
						cv.put("picture_id", Puzzle_Life.point);
						cv.put("style", Puzzle_Life.getstyle());
						cv.put("type", Puzzle_Life.gettype());
						cv.put("step", used_step);
						cv.put("time", used_time);
						db.insert("Record", null, cv);
					} 

					// ----------包含了，并且和之前的种类相同，但是风格却不一样，直接添加
					else if (list.contains(Puzzle_Life.point)
							&& type == Puzzle_Life.gettype()
							&& style != Puzzle_Life.getstyle() && middle == 0) {
			
						System.out.println("-------------------------------------------------------------------------");
						System.out.println("111111111111111111333333333333333333333333333111111111111111111111111111111111");
						SQLiteDatabase db = dataActivity.getReadableDatabase();
						ContentValues cv = new ContentValues();
						cv.put("picture_id", Puzzle_Life.point);
						cv.put("style", Puzzle_Life.getstyle());
						cv.put("type", Puzzle_Life.gettype());
						cv.put("step", used_step);
						cv.put("time", used_time);
						db.insert("Record", null, cv);
					}
					cursor.close();
					// Stops the timer; the task's next run will not repost.
					run = false;
					new AlertDialog.Builder(this)
							.setTitle(
									getResources().getString(R.string.nowrecord))
							.setMessage(text)
							.setPositiveButton(
									getResources().getString(R.string.exitnow),
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												final DialogInterface dialog,
												final int whichButton) {
											// Opens the first screen with CLEAR_TOP; this activity
											// does not call finish here.
											final Intent intent = new Intent();
											intent.setClass(Gamehard.this,
													FirstActivity.class);
											intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
											startActivity(intent);

										}
									})
							.setNegativeButton(
									getResources().getString(R.string.goon),
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												final DialogInterface dialog,
												final int whichButton) 
										{
											// Moves on only when a later picture exists. With path
											// holding 5 entries and point 4, it shows the end
											// message instead, and the tiles stay disabled.
											if (Puzzle_Life.point < path.size() - 1) {
												for (int num = 0; num < 16; num++) {
													ib[num].setClickable(true);
												}

												if (bitmap != null
														&& !bitmap
																.isRecycled()) {
													// The old picture is released before getbitmaps
													// loads the next one, and init then cuts tiles from
													// the new bitmap.
													bitmap.recycle();
													bitmap = null;
												}
												Puzzle_Life.point++;
												used_time = 0;
												used_step = 0;
												getbitmaps();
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

			}

		}
	}
}
