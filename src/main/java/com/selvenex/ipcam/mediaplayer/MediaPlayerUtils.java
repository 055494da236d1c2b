/*
 * Helpers for a media player: a streaming AudioTrack for 8- or 16-bit PCM, scaling of decoded
 * frames and drawing them on a SurfaceHolder, conversion of RGB565 bytes into a Bitmap, and small
 * integer and time formatting. showBitMap passes its frame through bitmapScale and then draws and
 * recycles the result, according to one of three ratio modes.
 */
package com.selvenex.ipcam.mediaplayer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.view.SurfaceHolder;

import java.nio.ByteBuffer;

public class MediaPlayerUtils {
    /**
     * Ratio modes: NORMAL crops to the screen at 1:1, KEEP_ASPECT scales to the screen height
     * while keeping the width proportional up to the screen width, and OVERLOOK stretches to fill
     * the screen exactly.
     */
    public static final int RATIO_NORMAL = 0;
    public static final int RATIO_KEEP_ASPECT = 1;
    public static final int RATIO_OVERLOOK = 2;

    /**
     * A channel count of 1 gives mono and any other count gives stereo. A sampleFormat of 0 gives
     * 8-bit and 1 gives 16-bit, and any other value returns null. The track uses the smallest
     * legal buffer and must still be started by the caller.
     */
    public static AudioTrack createPlayer(int sampleRate, int channelCount, int sampleFormat) {
        int channel = (channelCount == 1) ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
        int format;
        switch (sampleFormat) {
            case 0:
                format = AudioFormat.ENCODING_PCM_8BIT;
                break;
            case 1:
                format = AudioFormat.ENCODING_PCM_16BIT;
                break;
            default:
                return null;
        }
        int buffSize = AudioTrack.getMinBufferSize(sampleRate, channel, format);
        return new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channel, format, buffSize, AudioTrack.MODE_STREAM);
    }

    /**
     * Takes ownership of bi, which is recycled either inside bitmapScale or at the end, so the
     * caller must not use it afterwards.
     */
    public static void showBitMap(Bitmap bi, int screenWidth, int screenHeight, SurfaceHolder surfaceHolder, int ratioType) {
        if (bi == null) return;
        bi = MediaPlayerUtils.bitmapScale(bi, screenWidth, screenHeight, ratioType);
        if (bi == null) return;
        int pw = bi.getWidth();
        int ph = bi.getHeight();
        Canvas canvas = null;
        // Locking under the holder's monitor keeps concurrent callers from taking the canvas at
        // the same moment.
        synchronized (surfaceHolder) {
            canvas = surfaceHolder.lockCanvas();
        }
        if (canvas != null) {
            switch (ratioType) {
                case RATIO_NORMAL:
                case RATIO_KEEP_ASPECT:
                    canvas.drawColor(Color.argb(0xff, 0, 0, 0));
                    // Clears the canvas to black and centers the frame. For example, a 1440x1080
                    // frame on a 1920x1080 screen is drawn at (240, 0).
                    canvas.drawBitmap(bi, (screenWidth - pw) / 2, (screenHeight - ph) / 2, null);
                    break;
                case RATIO_OVERLOOK:
                    // In OVERLOOK mode the frame already matches the screen size, so it is drawn
                    // at the origin with no background fill.
                    canvas.drawBitmap(bi, 0, 0, null);
                    break;
            }
            surfaceHolder.unlockCanvasAndPost(canvas);
        }
        bi.recycle();
    }

    /**
     * Returns a new bitmap and recycles bi, except in OVERLOOK mode when the sizes already match,
     * where bi itself is returned.
     */
    public static Bitmap bitmapScale(Bitmap bi, int sw, int sh, int ratioType) {
        int w = bi.getWidth();
        int h = bi.getHeight();
        Matrix matrix = new Matrix();
        Bitmap bits;
        switch (ratioType) {
            case RATIO_NORMAL:
                // Keeps the top-left min(sw, w) by min(sh, h) region at its original scale.
                int nw = sw < w ? sw : w;
                int nh = sh < h ? sh : h;
                matrix.postScale(1f, 1f);
                bits = Bitmap.createBitmap(bi, 0, 0, nw, nh, matrix, true);
                bi.recycle();
                return bits;
            case RATIO_KEEP_ASPECT:
                // The height always becomes sh. For example, 640x480 on a 1920x1080 screen gives
                // nw_rat = 1.333 * 1080 = 1440, so both scale factors are 2.25 and the result is
                // 1440x1080.
                float fenbiao = (float) w / (float) h;
                int nw_rat = (int) (fenbiao * sh);
                nw_rat = (nw_rat > sw) ? sw : nw_rat;
                matrix.postScale((float) nw_rat / w, (float) sh / h);
                bits = Bitmap.createBitmap(bi, 0, 0, w, h, matrix, true);
                bi.recycle();
                return bits;
            case RATIO_OVERLOOK:
                if (sw != w || sh != h) {
                    matrix.postScale((float) sw / w, (float) sh / h);
                    bits = Bitmap.createBitmap(bi, 0, 0, w, h, matrix, true);
                    bi.recycle();
                    return bits;
                } else {
                    return bi;
                }
        }
        // An unknown ratioType returns null and leaves bi unrecycled.
        return null;
    }

    /**
     * b must hold at least width * height * 2 bytes in the bitmap's RGB565 pixel layout, because
     * copyPixelsFromBuffer throws if the buffer is too short.
     */
    public static Bitmap rgb565ToBitmap(byte[] b, int width, int height) {
        Bitmap bit = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        ByteBuffer byteBuffer = ByteBuffer.wrap(b);
        bit.copyPixelsFromBuffer(byteBuffer);
        return bit;
    }

    /**
     * Reads the first four bytes as a little-endian int. For example, {0x01, 0x02, 0x00, 0x00}
     * gives 0x0201 = 513.
     */
    public static int byteArray2Int(byte[] b) {
        return b[0] & 0xff | (b[1] & 0xff) << 8 | (b[2] & 0xff) << 16 | (b[3] & 0xff) << 24;
    }

    /**
     * Fields are not zero-padded. For example, 3725 seconds gives "1:2:5".
     */
    public static String timeFormat(int second) {
        int h = second / 3600;
        int m = (second - h * 3600) / 60;
        int s = second - h * 3600 - m * 60;
        return String.valueOf(h) + ":" + String.valueOf(m) + ":" + String.valueOf(s);
    }
}
