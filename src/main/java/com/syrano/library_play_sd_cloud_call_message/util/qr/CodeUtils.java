/*
 * Decodes a barcode from an image file. The file is loaded scaled down by a power-of-two sample
 * size close to the requested size, and its pixels are fed to ZXing as luminance. Decoding is
 * tried with the hybrid binarizer first, then with the global histogram one.
 */
package com.syrano.library_play_sd_cloud_call_message.util.qr;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.Map;

/**
 * Reads a QR code (or other barcode) out of a picture file with ZXing.
 */
public final class CodeUtils {

    private CodeUtils() {
    }

    /**
     * Decodes the picture at the path, scaled down to fit reqWidth x reqHeight; null when it holds
     * no readable code or cannot be read.
     */
    public static Result parseCodeResult(String path, int reqWidth, int reqHeight, Map<DecodeHintType, ?> hints) {
        Bitmap bitmap = decodeSampled(path, reqWidth, reqHeight);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // A whole-picture ARGB buffer, kept small by the sampling in decodeSampled.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        MultiFormatReader reader = new MultiFormatReader();
        try {
            return reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
        } catch (NotFoundException e) {
            // The second binarizer uses one threshold for the whole image and can read pictures
            // the local one misses; a second failure gives null.
            try {
                return reader.decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), hints);
            } catch (NotFoundException ignored) {
                return null;
            }
        }
    }

    private static Bitmap decodeSampled(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions, not the pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while halving once more would still reach either requested side. For
        // a 4000x3000 file and 1000x1000: 4000/2 and 4000/4 reach 1000, but 4000/8 = 500 and
        // 3000/8 = 375 do not, so the sample is 4 and the result is about 1000x750.
        while (options.outWidth / (sample * 2) >= reqWidth || options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
