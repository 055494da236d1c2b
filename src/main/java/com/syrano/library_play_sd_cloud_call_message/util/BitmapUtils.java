package com.syrano.library_play_sd_cloud_call_message.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Device cover pictures. A two-lens camera's cover holds both lenses one above the other; the
 * device list shows the upper (main) one.
 */
public class BitmapUtils {

    /**
     * The upper half of the picture at the path; null when the file is missing or unreadable.
     */
    public static Bitmap getClipBitmap(String path) {
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null || source.getHeight() < 2) {
            return source;
        }
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight() / 2);
    }
}
