// Stand-in for BGA PhotoPicker's BGAPhotoPreviewActivity (cn.bingoogolapple.photopicker.activity),
// which no registry here serves: shows one picture full screen, zoomable; a tap closes it.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.photoview.PhotoView;

import java.io.File;

public class BGAPhotoPreviewActivity extends Activity {
    /**
     * The save directory is stored in the intent but never read, so this stub offers no way to
     * save the picture.
     */
    private static final String EXTRA_SAVE_IMG_DIR = "EXTRA_SAVE_IMG_DIR";
    private static final String EXTRA_PREVIEW_PHOTO = "EXTRA_PREVIEW_PHOTO";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PhotoView photoView = new PhotoView(this);
        photoView.setBackgroundColor(Color.BLACK);
        photoView.setOnClickListener(v -> finish());
        setContentView(photoView);
        String photo = getIntent().getStringExtra(EXTRA_PREVIEW_PHOTO);
        if (photo != null) {
            Glide.with(this).load(photo).into(photoView);
        }
    }

    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPreviewActivity.class);
        }

        /**
         * Where a saved picture would go.
         */
        public IntentBuilder saveImgDir(File dir) {
            intent.putExtra(EXTRA_SAVE_IMG_DIR, dir);
            return this;
        }

        public IntentBuilder previewPhoto(String photoPath) {
            intent.putExtra(EXTRA_PREVIEW_PHOTO, photoPath);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }
}
