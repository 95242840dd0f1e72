/*
 * View that draws a bitmap scaled to fit and centred, dims it outside a crop frame of fixed aspect
 * ratio, and lets one finger drag that frame within the picture. layoutFrame recomputes both
 * rectangles whenever the bitmap, the aspect or the view size changes. It does nothing until a
 * bitmap and a nonzero size both exist. getCropRect maps the frame back to bitmap pixels.
 */
package com.dravorio.combat.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 显示整张图片(居中适配)和一个固定比例的裁剪框，手指拖动裁剪框，框不会离开图片
 */
public class CropImageView extends View {

	private Bitmap mBitmap;
	/**
	 * Both are divisors in layoutFrame, so they should be positive once a bitmap is set.
	 */
	private int mAspectX, mAspectY;
	private final RectF mImageRect = new RectF(); // 图片在视图中的位置
	private final RectF mFrame = new RectF(); // 裁剪框，视图坐标
	private float mLastX, mLastY;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CropImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageBitmap(Bitmap bitmap) {
		mBitmap = bitmap;
		layoutFrame();
	}

	/** 裁剪框的宽高比 */
	public void setAspect(int aspectX, int aspectY) {
		mAspectX = aspectX;
		mAspectY = aspectY;
		layoutFrame();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		layoutFrame();
	}

	/** 图片居中适配视图，裁剪框取图片内能放下的最大尺寸，居中 */
	private void layoutFrame() {
		if (mBitmap == null || getWidth() == 0 || getHeight() == 0) {
			return;
		}
		// For example, a 1080x1500 view and a 2000x1000 bitmap give scale min(0.54, 1.5) = 0.54,
		// an image of 1080x540 and a top edge at 480.
		float scale = Math.min((float) getWidth() / mBitmap.getWidth(), (float) getHeight() / mBitmap.getHeight());
		float w = mBitmap.getWidth() * scale;
		float h = mBitmap.getHeight() * scale;
		mImageRect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);

		// The frame starts at full image width and shrinks to fit the height. With that 1080x540
		// image and aspect 1080:1920, fh = 1920 > 540, so fh becomes 540 and fw becomes 303.75.
		float fw = w, fh = w * mAspectY / mAspectX;
		if (fh > h) {
			fh = h;
			fw = h * mAspectX / mAspectY;
		}
		mFrame.set(mImageRect.centerX() - fw / 2, mImageRect.centerY() - fh / 2,
				mImageRect.centerX() + fw / 2, mImageRect.centerY() + fh / 2);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawBitmap(mBitmap, null, mImageRect, mPaint);
		// 框外变暗
		canvas.save();
		canvas.clipRect(mFrame, Region.Op.DIFFERENCE);
		canvas.drawColor(0x99000000);
		canvas.restore();
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(2);
		mPaint.setColor(Color.WHITE);
		canvas.drawRect(mFrame, mPaint);
		mPaint.setStyle(Paint.Style.FILL);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastX = event.getX();
			mLastY = event.getY();
			return true;
		case MotionEvent.ACTION_MOVE:
			float dx = event.getX() - mLastX;
			float dy = event.getY() - mLastY;
			// 不让框移出图片
			dx = Math.max(mImageRect.left - mFrame.left, Math.min(mImageRect.right - mFrame.right, dx));
			dy = Math.max(mImageRect.top - mFrame.top, Math.min(mImageRect.bottom - mFrame.bottom, dy));
			mFrame.offset(dx, dy);
			// The last point is the real finger position even after clamping, so the frame moves
			// back as soon as the finger reverses.
			mLastX = event.getX();
			mLastY = event.getY();
			invalidate();
			return true;
		default:
			// Returning true for every action keeps the rest of the gesture coming to this view.
			return true;
		}
	}

	/** 裁剪框在图片中的位置，图片像素 */
	public Rect getCropRect() {
		// One factor serves both axes because mImageRect keeps the bitmap's proportions; a
		// 2000-wide bitmap shown 1080 wide gives about 1.85.
		float s = mBitmap.getWidth() / mImageRect.width();
		Rect r = new Rect(Math.round((mFrame.left - mImageRect.left) * s), Math.round((mFrame.top - mImageRect.top) * s),
				Math.round((mFrame.right - mImageRect.left) * s), Math.round((mFrame.bottom - mImageRect.top) * s));
		// Trims any rounding overshoot so the rectangle stays inside the bitmap.
		r.intersect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
		return r;
	}
}
