/*
 * Screen that crops a picture for wallpaper. It reads the picture path, output size, output uri,
 * format and crop mode from intent extras and shows the picture in a CropImageView. On save it
 * cuts out the framed part, scales it to the output size and compresses it to the output path. The
 * two mode buttons switch between single-screen and scrolling output sizes, change the frame
 * aspect, and store the choice in Puzzle_Life and through CropModeUtil. The result is set to
 * RESULT_OK only after a successful write.
 */
package com.dravorio.combat.crop;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dravorio.combat.R;
import com.dravorio.combat.ads.AdsActivity;
import com.dravorio.combat.cash.WallpaperUtilss;
import com.dravorio.combat.util.CropModeUtil;
import com.dravorio.combat.util.Puzzle_Life;
import com.dravorio.combat.util.ScreenSizeUtil;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 裁剪壁纸：拖动固定比例的框选出图片的一部分，保存为 outputX x outputY 的图片
 * extras: data(图片路径) aspectX aspectY outputX outputY output(Uri) outputFormat crop_mode
 */
public class CropWallpaperActivity extends AdsActivity implements View.OnClickListener {

	/**
	 * Also passed through the crop_mode extra, and Splash compares the stored mode with SINGLE.
	 */
	public enum CROP_MODE {
		SCROLL, SINGLE
	}

	private static final String TAG = "CropWallpaperActivity";

	protected TextView mTitleText;
	protected View mBackImageBtn;
	private CropImageView mImageView;
	private Bitmap mBitmap;
	private Uri mSaveUri;
	private Bitmap.CompressFormat mFormat;
	private int mOutputX, mOutputY;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.cropimage_change_mode);

		mTitleText = (TextView) findViewById(R.id.crop_title);
		mBackImageBtn = findViewById(R.id.crop_back);
		mBackImageBtn.setOnClickListener(this);
		findViewById(R.id.mask_single_mode).setOnClickListener(this);
		findViewById(R.id.mask_scroll_mode).setOnClickListener(this);
		findViewById(R.id.save).setOnClickListener(this);
		mImageView = (CropImageView) findViewById(R.id.image);

		Bundle extras = getIntent().getExtras();
		mBitmap = WallpaperUtilss.ScaleCacheBitmapForPath(extras.getString("data"));
		mSaveUri = extras.getParcelable("output");
		mOutputX = extras.getInt("outputX");
		mOutputY = extras.getInt("outputY");
		// valueOf needs an exact enum name such as PNG or JPEG; any other string, or null, throws.
		mFormat = Bitmap.CompressFormat.valueOf(extras.getString("outputFormat"));
		showMode((CROP_MODE) extras.getSerializable("crop_mode"));
		// The aspect is set before the bitmap, and the view waits for both and for its own size
		// before placing the frame.
		mImageView.setAspect(extras.getInt("aspectX"), extras.getInt("aspectY"));
		mImageView.setImageBitmap(mBitmap);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.crop_back:
			finish();
			break;
		case R.id.mask_single_mode:
			setMode(CROP_MODE.SINGLE);
			break;
		case R.id.mask_scroll_mode:
			setMode(CROP_MODE.SCROLL);
			break;
		case R.id.save:
			save();
			break;
		default:
			break;
		}
	}

	/** 单屏：屏幕大小；滚动：两倍屏宽 x 屏高 */
	private void setMode(CROP_MODE mode) {
		ScreenSizeUtil util = new ScreenSizeUtil(this);
		// On a 720x1280 screen, SCROLL gives 1440x1280 and SINGLE 720x1280, and the frame aspect
		// takes the same numbers.
		mOutputX = mode == CROP_MODE.SCROLL ? util.getScreenWidth() * 2 : util.getScreenWidth();
		mOutputY = util.getScreenHeight();
		mImageView.setAspect(mOutputX, mOutputY);
		Puzzle_Life.singleStatus = mode == CROP_MODE.SINGLE;
		CropModeUtil.setCropMode(this, mode);
		showMode(mode);
	}

	private void showMode(CROP_MODE mode) {
		findViewById(R.id.mask_single_mode).setSelected(mode == CROP_MODE.SINGLE);
		findViewById(R.id.mask_scroll_mode).setSelected(mode == CROP_MODE.SCROLL);
	}

	/** 把框内的部分缩放到输出大小，写入 output */
	private void save() {
		Rect src = mImageView.getCropRect();
		// The crop rectangle is in bitmap pixels. The output keeps the frame's proportions only
		// when the frame aspect matches mOutputX:mOutputY, which setMode keeps equal.
		Bitmap part = Bitmap.createBitmap(mBitmap, src.left, src.top, src.width(), src.height());
		Bitmap out = Bitmap.createScaledBitmap(part, mOutputX, mOutputY, true);
		try {
			OutputStream os = new FileOutputStream(mSaveUri.getPath());
			// Quality 90 matters for JPEG; PNG output ignores it.
			out.compress(mFormat, 90, os);
			os.close();
			setResult(RESULT_OK);
		} catch (IOException e) {
			Log.e(TAG, "cannot save " + mSaveUri, e);
		}
		// Runs on both paths, so a failed write closes the screen with the default result.
		finish();
	}
}
