/*
 * Subclasses of the PhotoView library's attacher and tap listener, named in this app's own
 * package.
 */
package com.dravorio.combat.picc;

import android.widget.ImageView;

/**
 * 图片放大缩小：用PhotoView库的PhotoViewAttacher
 */
public class PhotoViewAttacher extends uk.co.senab.photoview.PhotoViewAttacher {

	public PhotoViewAttacher(ImageView imageView) {
		super(imageView);
	}

	public interface OnPhotoTapListener extends uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener {
	}
}
