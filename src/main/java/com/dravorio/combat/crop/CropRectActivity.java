/*
 * Reuses CropWallpaperActivity's crop screen for plain rectangle cropping. After the parent's
 * setup, it hides the crop-mode selector, sets the crop title and makes back simply finish.
 */
package com.dravorio.combat.crop;

import android.os.Bundle;
import android.view.View;

import com.dravorio.combat.R;

public class CropRectActivity extends CropWallpaperActivity {

    public static final String ACTION = "crop.rect.CROPIMAGE";

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        findViewById(R.id.crop_mode_select_container).setVisibility(View.GONE);

        mTitleText.setText(R.string.crop_image);

        // setOnClickListener replaces any listener already on this button, so back only closes the
        // screen.
        mBackImageBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

}
