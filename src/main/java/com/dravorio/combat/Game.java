/*
 * Runs a 3x3 sliding-tile puzzle over a picture chosen from a list passed in the launching Intent.
 * The picture is loaded from the shared image cache and cut into nine tiles, with the last tile
 * replaced by a blank image. The first eight tiles are shuffled into a solvable order and shown on
 * nine image buttons. Each button click goes through judge_and_swap, which moves a tile into the
 * adjacent blank cell and counts steps, while a Handler-driven runnable counts seconds. When every
 * tile is back in place, the result is written to the "record" SQLite table and a dialog offers to
 * go back to picture selection or to load the next picture and call init again.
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
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dravorio.combat.ads.AdsActivity;
import com.dravorio.combat.cash.ImageDownLoader;
import com.dravorio.combat.date.DataActivity;
import com.dravorio.combat.util.Puzzle_Life;
import com.dravorio.combat.util.SoundPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Game extends AdsActivity {

	/**
	 * Loaded from the type column of record rows whose picture_id equals the current picture, then
	 * compared with Puzzle_Life.gettype().
	 */
	public int type;
	public LinearLayout bigimage;
	String timeviewtext;
	String stepviewtext;
	TextView time_view;
	TextView step_view;
	/**
	 * Filled in onCreate; only its pixel width is used, as the board width.
	 */
	DisplayMetrics dm;
	// 屏幕宽高
	int scwidth, scheight;
	// /////////////////////总图片信息/////////////////////
	int endbitwidth, endbitheight;
	// 路径
	String url;
	Button playleftcorner;
	int style;
	TextView reset;
	Button reback;
	Button set;
	// 用到的图片的路径
	static List<String> path = new ArrayList<String>();
	// 总图片
	Bitmap bitmap;
	ImageDownLoader mImageDownLoader;
	// 子图片集合
	Bitmap[] small_bitmap = new Bitmap[9];
	// 对应显示按钮
	ImageButton[] ib = new ImageButton[9];
	// 存储序号
	int[] index = new int[9];
	// 灰色块位置
	int blank_index;
	// 分割循环变量
	int i, j;
	// 灰色块
	Bitmap blank;
	// 用时，几步
	int used_step;int used_time;
	/**
	 * Layout params of the board; init sets their height so the board keeps the picture's aspect
	 * ratio at full screen width.
	 */
	ViewGroup.LayoutParams lp;
	Puzzle_Life puzzle;

	/**
	 * Per-second timer that reposts itself while run is true; once run is false it only redraws
	 * the current time and stops.
	 */
	Runnable task;
	Button check;

	private Cursor cursor;
	private SQLiteDatabase db;
	private List<String> names;
	/**
	 * Style column of the latest record row read for the current picture; it keeps its value
	 * between rounds.
	 */
	int styles;
	/**
	 * True from init until the puzzle is solved; the timer runnable checks it before reposting.
	 */
	boolean run;
	/**
	 * Reset to 0 by init and set to 1 once a row for the same picture, style and type is found,
	 * which blocks the later inserts after the scan.
	 */
	int middle;
	/**
	 * Collects the picture_id of every row scanned on each win; nothing shown clears it between
	 * rounds.
	 */
	ArrayList list=new ArrayList();
	/**
	 * Opens "record.db" at version 1 and is closed in onDestroy.
	 */
	private DataActivity dataActivity;
	
	/**
	 * Created with the activity, so the timer runs on the same thread as the click handlers that
	 * update the views.
	 */
	final Handler handler = new Handler();

	/**
	 * Must run before init, because init divides by endbitwidth and slices this bitmap into tiles.
	 */
	public void getbitmaps() {
		bitmap = mImageDownLoader.showCacheBitmap(path.get(Puzzle_Life.point));
		// 取大图片大小
		endbitwidth = bitmap.getWidth();
		endbitheight = bitmap.getHeight();
	}
		/** Called when the activity is first created. */
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.playgame1);
			mImageDownLoader = ImageDownLoader.getShareImageDownLoader();
			// 取得数据
			dataActivity=new DataActivity(this,"record.db",null,1);    
			// The launching Intent has to carry "url", the "path" list and the "poi" index, or the
			// reads below fail.
			Bundle bundle = getIntent().getExtras();
			url = bundle.getString("url");
			path = bundle.getStringArrayList("path");
			// Selects which path entry is shown, and the picture id under which results are
			// stored.
			Puzzle_Life.point = bundle.getInt("poi");
			// 取图片
			getbitmaps();
			// 取屏幕参数
			dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			scwidth = dm.widthPixels;
			scheight = dm.heightPixels;
			// 查看原图按钮

			reback = (Button) findViewById(R.id.reback);
			// Shows the whole picture in a dialog whose button only dismisses it.
			reback.setOnClickListener(new Button.OnClickListener() {

				public void onClick(View v) {
					ImageView iv = new ImageView(Game.this);// 初始化ImageView
					iv.setImageBitmap(bitmap);// 向ImageView添加显示的图片
					iv.setPadding(0, 30, 0, 30); // 内边框

					new AlertDialog.Builder(Game.this)// 创建对话框

							.setView(iv)// 设置对话框的显示内容为我们创建的ImageView

							.setPositiveButton(getResources().getString(R.string.goon), null)// null:不自定义点击事件
							.show();// 显示对话框
				}

			});

			time_view = (TextView) findViewById(R.id.time);
			step_view = (TextView) findViewById(R.id.step);
		
			// Starts at -1 because init posts the task at once, which adds 1 before the first
			// display, so the clock reads 0. After Continue, used_time is set to 0 instead, so
			// that round's first display reads 1.
			used_time=-1;
			used_step=0;

			// 每秒计时一次
			task = new Runnable() {
				public void run() {
					if(run==true){
					handler.postDelayed(this, 1000);
					used_time = used_time + 1;
					}
					time_view.setText("Time:"+used_time);
				}};
			// Has to run before the listeners below are attached, because it is what fills ib[]
			// with the buttons.
			init();
			// Each of the nine buttons plays the step sound when the music setting is 1, then
			// passes its own cell number to judge_and_swap.
			ib[0].setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					if (Puzzle_Life.getmusic()==1) {
						SoundPlayer.sound_step(getBaseContext());

					}
					
					
					judge_and_swap(0);
				}
			});

			ib[1].setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					if (Puzzle_Life.getmusic()==1) {
						SoundPlayer.sound_step(getBaseContext());

					}

					judge_and_swap(1);
				}
			});

			ib[2].setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					if (Puzzle_Life.getmusic()==1) {
						SoundPlayer.sound_step(getBaseContext());

					}

					judge_and_swap(2);
				}
			});

			ib[3].setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					if (Puzzle_Life.getmusic()==1) {
						SoundPlayer.sound_step(getBaseContext());

					}

					judge_and_swap(3);
				}
			});
			ib[4].setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					if (Puzzle_Life.getmusic()==1) {
						SoundPlayer.sound_step(getBaseContext());

					}

					judge_and_swap(4);
				}
			});
			ib[5].setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					if (Puzzle_Life.getmusic()==1) {
						SoundPlayer.sound_step(getBaseContext());

					}

					judge_and_swap(5);
				}
			});
			ib[6].setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					if (Puzzle_Life.getmusic()==1) {
						SoundPlayer.sound_step(getBaseContext());

					}

					judge_and_swap(6);
				}
			});
			ib[7].setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					if (Puzzle_Life.getmusic()==1) {
						SoundPlayer.sound_step(getBaseContext());

					}

					judge_and_swap(7);
				}
			});
			ib[8].setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					if (Puzzle_Life.getmusic()==1) {
						SoundPlayer.sound_step(getBaseContext());

					}

					judge_and_swap(8);
				}
			});

		}

		/**
		 * Lays out the board, shuffles the tiles into a solvable order, shows them on the buttons
		 * and restarts the timer. bitmap and its size must already be loaded.
		 */
		public void init() {
			middle=0;
			run=true;
			stepviewtext = "Step:" + used_step;
			step_view.setText(stepviewtext);
			bigimage = (LinearLayout) findViewById(R.id.bigimage);
			// Scales the height to the screen width, multiplying first to avoid truncation. For
			// example, a 600x900 picture on a 720-pixel screen gets 900*720/600 = 1080.
			int heights = endbitheight * scwidth / endbitwidth;

			lp = bigimage.getLayoutParams();

			lp.height = heights;
			lp.width = scwidth;

			// //////////////////////////随机选择+///////////////////////////

			boolean okflag = false;
			// Each pass draws 0–7 without repeats into index[0..7], then keeps the order only if
			// the inversion count is even. With the blank fixed in the last cell, an even count is
			// what makes a 3x3 board solvable. For example, 1,0,2,3,4,5,6,7 has one inversion and
			// is drawn again.
			while (!okflag) {

				List<Integer> list = new ArrayList<Integer>();
				for (i = 0; i < 8; i++) {
					list.add(i);
				}
				int count = 8;
				for (i = 0; i < 8; i++) {
					int randomInt = new Random().nextInt(count);
					index[i] = list.get(randomInt);
					list.remove(randomInt);
					count--;
				}
				// 逆序数为偶数时拼图可解
				int times = 0;
				// Counts pairs where an earlier value is larger; the j == i comparison never adds
				// to the count.
				for (i = 0; i < 7; i++) {
					for (j = i; j < 8; j++) {
						if (index[i] > index[j]) {
							times++;
						}

					}

				}
				if (times % 2 == 0) {
					okflag = true;
					break;
				} else {
					okflag = false;
				}
			}

			// The blank tile number 8 starts in the bottom-right cell, matching blank_index = 8
			// below.
			index[8] = 8;

			// //////////////////////////对应按钮+//////////////////////////
			for (i = 0; i < 9; i++) {
				// Relies on ImageButton01 to ImageButton09 having consecutive resource ids.
				ib[i] = (ImageButton) findViewById(R.id.ImageButton01 + i);

			}

			// //////////////////////////分割图片//////////////
			for (i = 0; i < 3; i++) {
				for (j = 0; j < 3; j++) {
					// Tile i*3+j is row i, column j. Integer division drops leftover edge pixels;
					// for example, a width of 100 gives tiles 33 wide at x = 0, 33 and 66.
					small_bitmap[i * 3 + j] = Bitmap.createBitmap(bitmap, j
							* endbitwidth / 3, i * endbitheight / 3, endbitwidth
							/ 3, endbitheight / 3);

				}
			}
			BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(R.drawable.blank);
			System.out.println("-------------------------354----------------------"+bd);
			blank = bd.getBitmap();

			// Tile 8 becomes the blank drawable's bitmap, which onDestroy deliberately leaves
			// unrecycled.
			small_bitmap[8] = blank;
			// //////////////////////////生成图片/////////////////////////
			for (i = 0; i < 9; i++) {
				// Button i shows tile number index[i], so the board is solved exactly when
				// index[i] == i for every cell.
				ib[i].setImageBitmap(small_bitmap[index[i]]);
			}
			blank_index = 8;
			handler.removeCallbacks(task);// 赢后一秒内继续时，旧的计时不再跑
			// Posting runs the task immediately, so the time shows at once and then ticks every
			// second.
			handler.post(task);
		}
		

		
		/**
		 * Vertical neighbours differ by 3; horizontal neighbours differ by 1 only within the same
		 * row. For example, cell 3 with the blank at 2 gives 3/3 = 1 and 2/3 = 0, so it is
		 * rejected. A click on a non-adjacent cell changes nothing and counts no step.
		 */
		public void judge_and_swap(int in) {
			if (in + 3 == blank_index || in - 3 == blank_index
					|| in + 1 == blank_index && in / 3 == blank_index / 3
					|| in - 1 == blank_index && in / 3 == blank_index / 3) {
				// Swaps both the images and the index entries, then moves blank_index to the
				// clicked cell so the next check uses the new gap.
				ib[blank_index].setImageBitmap(small_bitmap[index[in]]);
				
				ib[in].setImageBitmap(small_bitmap[index[blank_index]]);
				int temp = index[in];
				index[in] = index[blank_index];
				index[blank_index] = temp;
				blank_index = in;
				Log.e("sb","-----------------------376");
				used_step=used_step+1;
				stepviewtext = "Step:"+used_step;
				step_view.setText(stepviewtext);
				// 所有块都回到原位时完成
				for(int k=0;k<9&&index[k]==k;k++){
				if(index[k]==k){
					if(k==8){
						for(int num=0;num<9;num++){
							// Freezes the board until Continue makes the buttons clickable again.
							ib[num].setClickable(false);
						}					
						
						String text=getResources().getString(R.string.used_time)+used_time+"   "+getResources().getString(R.string.used_step)+used_step+getResources().getString(R.string.completed);
							db = dataActivity.getReadableDatabase(); 
						 cursor = db.query("record", 
					        		new String[]{"id","picture_id","style","type","step","time"}, 
					        		null, null, null, null, null); 
						 if(cursor.getCount()>0){
					        	// The inner while walks the cursor to its end on the first outer
					        	// pass, so later passes find no rows; break scan leaves both loops
					        	// once a record has been replaced.
					        	scan: for(int x=0;x<cursor.getCount();x++)
					        	while (cursor.moveToNext()) {
					            	 int idindex = cursor.getColumnIndex("id");
					            	 int id = cursor.getInt(idindex);
					            	 int picture_idindex = cursor.getColumnIndex("picture_id");
					            	 int picture_id= cursor.getInt(picture_idindex);
					            	 list.add(picture_id);
					            	 int styleindex = cursor.getColumnIndex("style");
					            	 // styles and type are overwritten only by rows for the
					            	 // current picture, so after the scan they hold the values
					            	 // from the last such row.
					            	 if(Puzzle_Life.point==picture_id){
					            		 
					            		 styles=cursor.getInt(styleindex);  
					            	 } 
					            	 int typeindex = cursor.getColumnIndex("type");
					                 if(Puzzle_Life.point==picture_id){
					                	 type= cursor.getInt(typeindex);
					            	 }
					                 int stepindex = cursor.getColumnIndex("step");
					                 int step = cursor.getInt(stepindex);
					                 
					            	 int timeindex = cursor.getColumnIndex("time");
					                 cursor.getInt(timeindex);
					                 // 同一图片、同一模式下步数更少时替换记录
					                if(Puzzle_Life.point==picture_id&&type==Puzzle_Life.gettype()&&styles==Puzzle_Life.getstyle()&&step>used_step){
						            	System.out.println("-------------------------youmeiyou499");	
					                 middle=1;
						        		this.db.delete("Record", "id="+id, null);
						    			SQLiteDatabase db = dataActivity.getReadableDatabase(); 
					                	 ContentValues cv=new ContentValues();
										 cv.put("picture_id", Puzzle_Life.point);
										 cv.put("style", Puzzle_Life.getstyle());
										 cv.put("type", Puzzle_Life.gettype());
										 cv.put("step", used_step);
										 cv.put("time", used_time);
										 db.insert("Record", null, cv);
						        		
					                break scan;// 替换了记录就不再往下找
					                }
					                // An existing row with equal or fewer steps is kept, and
					                // nothing new is written for this mode.
					                if(Puzzle_Life.point==picture_id&&type==Puzzle_Life.gettype()&&styles==Puzzle_Life.getstyle()){
					                	middle=1;// 同一图片、同一模式已有记录，不再添加
					                }
					                 
					            	}
					        	
					        	}
						else{
							// An empty table simply receives this result as its first row.
							System.out.println("-----------youmeiyou516----");
							SQLiteDatabase db = dataActivity.getReadableDatabase(); 
		        	 ContentValues cv=new ContentValues();
					 cv.put("picture_id", Puzzle_Life.point);
					 cv.put("style", Puzzle_Life.getstyle());
					 cv.put("type", Puzzle_Life.gettype());
					 cv.put("step", used_step);
					 cv.put("time", used_time);
					 db.insert("Record", null, cv);
						}
					        System.out.println("-playgame-527-:"+list.contains(Puzzle_Life.point)+Puzzle_Life.point+"--"+styles+"--"+Puzzle_Life.getstyle()+"--"+type+"--"+Puzzle_Life.gettype());		
					        // After the scan, a new row is added when no row has this picture,
					        // when the matched style differs, or when the style matches but the
					        // type differs, provided no matching record already set middle.
					        if(list.contains(Puzzle_Life.point)==false&&cursor.getCount()>0){
			        		System.out.println("-------------------------------------------------------------------------");
			        		System.out.println("11111111111111111111111111111111111111111111111111111111111111111111111111111111111111");
	
			        SQLiteDatabase db=dataActivity.getReadableDatabase();
				     ContentValues cv=new ContentValues();
	 				 cv.put("picture_id", Puzzle_Life.point);
	 				 cv.put("style", Puzzle_Life.getstyle());
	 				 cv.put("type", Puzzle_Life.gettype());
	 				 cv.put("step", used_step);
	 				 cv.put("time", used_time);
	 				 db.insert("Record", null, cv);
			        	}else{
			        		if(list.contains(Puzzle_Life.point)==true&&styles!=Puzzle_Life.getstyle()&&middle==0){
			        		System.out.println("-------------------------------------------------------------------------");
			        		System.out.println("111111111111111111333333333333333333333333333111111111111111111111111111111111");
					
			        		SQLiteDatabase db=dataActivity.getReadableDatabase();
						     ContentValues cv=new ContentValues();
		 				 cv.put("picture_id", Puzzle_Life.point);
		 				 cv.put("style", Puzzle_Life.getstyle());
		 				 cv.put("type", Puzzle_Life.gettype());
		 				 cv.put("step", used_step);
		 				 cv.put("time", used_time);
		 				 db.insert("Record", null, cv);
			        	}else{
			        		if(list.contains(Puzzle_Life.point)==true&&styles==Puzzle_Life.getstyle()&&type!=Puzzle_Life.gettype()&&middle==0){
			        			System.out.println("-------------------------------------------------------------------------");
				        		System.out.println("111111111111111111333333333333333333333333333111111111111111111111111111111111");
						
				        		SQLiteDatabase db=dataActivity.getReadableDatabase();
							     ContentValues cv=new ContentValues();
			 				 cv.put("picture_id", Puzzle_Life.point);
			 				 cv.put("style", Puzzle_Life.getstyle());
			 				 cv.put("type", Puzzle_Life.gettype());
			 				 cv.put("step", used_step);
			 				 cv.put("time", used_time);
			 				 db.insert("Record", null, cv);
			        	}
			        	}
			        	}
					       			
						// Closes the cursor and stops the timer before showing the result dialog.
						cursor.close();
						run=false;
						new AlertDialog.Builder(Game.this)
				        .setTitle(getResources().getString(R.string.nowrecord))
				        .setMessage(text)
				     
				        .setPositiveButton(getResources().getString(R.string.exitnow),
				                new DialogInterface.OnClickListener() {
								// Goes back to picture selection, clearing the activities above
								// it.
								public void onClick(DialogInterface dialog, int whichButton) {
				                	Intent intent=new Intent();
				                	intent.setClass(Game.this, ForSelectPic.class);
				                	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				                	
				                	startActivity(intent);
				                }}).setNegativeButton(getResources().getString(R.string.goon), new DialogInterface.OnClickListener() {
				        			
				        			public void onClick(DialogInterface dialog, int which) {
				        				// Advances only if another picture exists. It re-enables
				        				// the buttons, recycles the current bitmap, loads the next
				        				// one, resets the counters and reshuffles through init. On
				        				// the last picture only a toast appears and the board
				        				// stays frozen.
				        				if(Puzzle_Life.point<Game.path.size()-1){
				        					for(int num=0;num<9;num++){
				    							ib[num].setClickable(true);
				    						}
				        					Puzzle_Life.point=Puzzle_Life.point+1;
				        					if(bitmap!=null){
											    if(!bitmap.isRecycled()){
											     bitmap.recycle();
											     bitmap=null;
											    }
											   }
				        					
				        					getbitmaps();
				        					used_time=0;
				        					used_step=0;
				        					init();
				        					
				        				}else{
				        					Toast.makeText(getApplicationContext(), getResources().getString(R.string.cometoend),Toast.LENGTH_SHORT).show();
				        				}
				        			}
				        			}).show();
						}
					}
				}
			}
		}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The first Back press opens picture selection and finishes this game; held-key repeats
		// fall through to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			Intent intent = new Intent(this, ForSelectPic.class);
			startActivity(intent);

			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		System.out.println("----是否调用ondestory为null--------");
		// Removes any pending timer run so it cannot update the views after the activity is
		// destroyed.
		handler.removeCallbacks(task);
		dataActivity.close();
		if (small_bitmap != null) {
			for (int i = 0; i < 9; i++) {
				ib[i].setImageBitmap(null);
				// Skips tile 8, because it is the blank drawable's bitmap from resources rather
				// than a slice of the picture.
				if (small_bitmap[i] != null && i != 8) {
					if (!small_bitmap[i].isRecycled()) {
						small_bitmap[i].recycle();

					}
				}
			}
		}
		if (names != null) {
			names.clear();
		}
		if (path != null) {
			// Empties the static path list that onCreate took from the Intent.
			path.clear();
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
