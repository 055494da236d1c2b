/*
 * Drives one channel's decoder: push counts the frame for the rate figures, opens a MediaCodec
 * from the frame's parameter sets on first use, queues the frame and drains every ready output.
 * Output goes to a Surface taken from mView1 when it is ready at open time; otherwise decoded
 * pictures are copied out into mLastYuv, and once the surface comes up the decoder is released and
 * reopened onto it. push, updateView and close are synchronized, while snapShot reads the volatile
 * mLastYuv without the lock and writes its file on a thread of its own.
 */
package com.selvenex.ipcam.mediaplayer;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.YuvImage;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import com.selvenex.ipcam.MyLog;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;

/**
 * Decodes one channel's H.264/H.265 frames with MediaCodec. When the view offers a Surface (a
 * TextureView whose SurfaceTexture is ready, or a SurfaceView with a valid holder) the decoder
 * renders straight onto it, showing the part mRect1 of the picture; otherwise it decodes into
 * buffers, keeps the last picture and hands each one to the yuvDataCallback. The decoder is made
 * when the first frame with parameter sets arrives (their size is the picture size).
 */
public class VideoPlayer {
    private static final String TAG = "VideoPlayer";

    public boolean bPlayNotify = false;
    public boolean bSeekPlay = false;
    public int mVideoFrameNum = 0;
    public int mRealbitrate = 0;
    public int mRealframerate = 0;
    public int mWidth = 0;
    public int mHeight = 0;

    private final int mChannel;
    private final int mDecodeType;
    private final int mCodec;
    private View mView1, mView2;
    private RectF mRect1, mRect2;
    private final yuvDataCallback mYuvCallback;

    private final SpsPps mSpsPps = new SpsPps();
    private final VpsSpsPps mVpsSpsPps = new VpsSpsPps();
    private MediaCodec mDecoder = null;
    private Surface mSurface = null;
    private int mPlayStatus = 0;

    /**
     * Assumed until the decoder's output format reports its own; toNV21 uses it to tell planar
     * from semi-planar chroma.
     */
    private int mColorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar;
    private int mStride, mSliceHeight;
    /**
     * Volatile because snapShot reads it outside the lock; null while pictures go to a surface.
     */
    private volatile byte[] mLastYuv = null;

    private long mStatStart = 0;
    /**
     * Counters for the current window of about one second, see countFrame.
     */
    private int mStatFrames = 0, mStatBytes = 0;

    public abstract static class yuvDataCallback {
        public void onData(int format, int size, byte[] yuv) {
        }
    }

    public abstract static class snapCompleteCallback {
        public void onSnap(int errorCode, String savePath) {
        }
    }

    public static VideoPlayer create(int channel, int decodeType, int codec, View view1, View view2,
                                     RectF rect1, RectF rect2, yuvDataCallback callback) {
        return new VideoPlayer(channel, decodeType, codec, view1, view2, rect1, rect2, callback);
    }

    private VideoPlayer(int channel, int decodeType, int codec, View view1, View view2,
                        RectF rect1, RectF rect2, yuvDataCallback callback) {
        mChannel = channel;
        mDecodeType = decodeType;
        mCodec = codec;
        mYuvCallback = callback;
        // mDecoder is still null here, so this only stores the views and sets the TextureView
        // transform.
        updateView(view1, view2, rect1, rect2);
        MyLog.i(TAG, "create channel " + channel + ", codec " + codec + ", decode type " + decodeType);
    }

    /**
     * codec 0 is H.264, anything else H.265; timestamp in ms. audio (whether sound is on) does
     * not concern the picture.
     */
    public synchronized void push(int codec, byte[] data, long timestamp, boolean audio) {
        countFrame(data.length);
        // Moves output to the view as soon as its surface is ready; the next line reopens the
        // decoder onto it.
        if (mDecoder != null && mSurface == null && surfaceReady(mView1))
            releaseDecoder(); // the view's surface came up: render there from now on
        // Frames that arrive before the parameter sets are dropped, since no decoder can be made
        // yet; the decoder type follows the codec given at creation.
        if (mDecoder == null && !openDecoder(data))
            return;
        try {
            // Waits up to 10 ms (10000 µs) for an input buffer; if none frees up the frame is
            // dropped, but drain still runs to free outputs.
            int in = mDecoder.dequeueInputBuffer(10000);
            if (in >= 0) {
                ByteBuffer buf = mDecoder.getInputBuffer(in);
                if (buf == null || buf.capacity() < data.length) {
                    MyLog.e(TAG, "frame of " + data.length + " bytes does not fit the decoder input");
                    // A frame that does not fit is queued empty so the buffer goes back to the
                    // codec; timestamps go from ms to µs, e.g. 40 ms becomes 40000.
                    mDecoder.queueInputBuffer(in, 0, 0, timestamp * 1000, 0);
                } else {
                    buf.clear();
                    buf.put(data);
                    mDecoder.queueInputBuffer(in, 0, data.length, timestamp * 1000, 0);
                }
            }
            drain();
        } catch (IllegalStateException e) {
            MyLog.e(TAG, "decode failed " + e);
            releaseDecoder();
        }
    }

    private void drain() {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        while (true) {
            // Timeout 0 takes only output that is ready; the loop ends on INFO_TRY_AGAIN_LATER or
            // any other negative code.
            int out = mDecoder.dequeueOutputBuffer(info, 0);
            if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                MediaFormat format = mDecoder.getOutputFormat();
                if (format.containsKey(MediaFormat.KEY_COLOR_FORMAT))
                    mColorFormat = format.getInteger(MediaFormat.KEY_COLOR_FORMAT);
                // Stride and slice height can exceed the picture (e.g. 1088 rows for 1080);
                // without the keys the picture size is used.
                mStride = format.containsKey(MediaFormat.KEY_STRIDE) ? format.getInteger(MediaFormat.KEY_STRIDE) : mWidth;
                mSliceHeight = format.containsKey(MediaFormat.KEY_SLICE_HEIGHT) ? format.getInteger(MediaFormat.KEY_SLICE_HEIGHT) : mHeight;
                continue;
            }
            if (out == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED)
                continue;
            if (out < 0)
                break;
            // Copies only buffers big enough for a full 4:2:0 picture at this stride and slice
            // height, e.g. 1920 * 1088 * 3 / 2 = 3133440 bytes.
            if (mSurface == null && info.size >= mStride * mSliceHeight * 3 / 2 && mStride > 0) {
                ByteBuffer buf = mDecoder.getOutputBuffer(out);
                byte[] yuv = new byte[info.size];
                buf.position(info.offset);
                buf.get(yuv);
                mLastYuv = yuv;
                if (mYuvCallback != null)
                    mYuvCallback.onData(mColorFormat, info.size, yuv);
            }
            // Renders the buffer onto the surface when there is one; otherwise just hands it back
            // to the codec.
            mDecoder.releaseOutputBuffer(out, mSurface != null);
            mPlayStatus = 1;
        }
    }

    private boolean openDecoder(byte[] data) {
        MediaFormat format;
        if (mCodec == 0) {
            // The sets are parsed only while missing, so a reopen after a release reuses them and
            // needs no new key frame.
            if (mSpsPps.mspsData == null || mSpsPps.mppsData == null)
                mSpsPps.checkFrame(data);
            if (mSpsPps.mspsData == null || mSpsPps.mppsData == null)
                return false;
            mWidth = mSpsPps.mspsData.width;
            mHeight = mSpsPps.mspsData.height;
            format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, mWidth, mHeight);
            format.setByteBuffer("csd-0", ByteBuffer.wrap(mSpsPps.msps));
            format.setByteBuffer("csd-1", ByteBuffer.wrap(mSpsPps.mpps));
        } else {
            if (mVpsSpsPps.mVpsSpsPpsData == null)
                mVpsSpsPps.checkFrame(data);
            if (mVpsSpsPps.mVpsSpsPpsData == null)
                return false;
            mWidth = mVpsSpsPps.mspsData.width;
            mHeight = mVpsSpsPps.mspsData.height;
            format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_HEVC, mWidth, mHeight);
            format.setByteBuffer("csd-0", ByteBuffer.wrap(mVpsSpsPps.mVpsSpsPpsData));
        }
        // Asks for input buffers of one byte per pixel, e.g. 1920 * 1080 = 2073600; push still
        // checks each buffer's real capacity.
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, mWidth * mHeight);
        // Defaults until the output format reports real values, so the size check in drain works
        // before that.
        mStride = mWidth;
        mSliceHeight = mHeight;
        try {
            // Decided once per open: without a ready surface now, this decoder writes to buffers
            // until push sees the surface come up.
            mSurface = surfaceOf(mView1);
            if (mSurface != null)
                mLastYuv = null; // pictures now go to the view
            mDecoder = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            mDecoder.configure(format, mSurface, null, 0);
            mDecoder.start();
            MyLog.i(TAG, "decoder " + format.getString(MediaFormat.KEY_MIME) + " " + mWidth + "x" + mHeight
                    + (mSurface != null ? " on surface" : " to buffers"));
            return true;
        } catch (Exception e) {
            MyLog.e(TAG, "decoder open failed " + e);
            releaseDecoder();
            return false;
        }
    }

    private static boolean surfaceReady(View view) {
        if (view instanceof TextureView)
            return ((TextureView) view).isAvailable();
        if (view instanceof SurfaceView)
            return ((SurfaceView) view).getHolder().getSurface().isValid();
        return false;
    }

    /**
     * A TextureView gets a new Surface on its SurfaceTexture, which releaseDecoder releases later;
     * a SurfaceView's surface belongs to its holder and is only borrowed.
     */
    private static Surface surfaceOf(View view) {
        if (!surfaceReady(view))
            return null;
        if (view instanceof TextureView)
            return new Surface(((TextureView) view).getSurfaceTexture());
        return ((SurfaceView) view).getHolder().getSurface();
    }

    private void releaseDecoder() {
        // stop can throw when the codec has already failed; release still runs.
        if (mDecoder != null) {
            try {
                mDecoder.stop();
            } catch (IllegalStateException ignored) {
            }
            mDecoder.release();
            mDecoder = null;
        }
        // Released only for a TextureView, where openDecoder made the Surface itself.
        if (mSurface != null && mView1 instanceof TextureView)
            mSurface.release();
        mSurface = null;
    }

    private void countFrame(int size) {
        long now = System.currentTimeMillis();
        if (mStatStart == 0)
            mStatStart = now;
        mStatFrames++;
        mStatBytes += size;
        // Example: 25 frames totalling 250000 bytes over 1000 ms give 25 fps and 250000 * 8 / 1000
        // = 2000 kbit/s; the window then restarts.
        if (now - mStatStart >= 1000) {
            mRealframerate = (int) (mStatFrames * 1000L / (now - mStatStart));
            mRealbitrate = (int) (mStatBytes * 8L / (now - mStatStart)); // kbit/s
            mStatStart = now;
            mStatFrames = 0;
            mStatBytes = 0;
        }
    }

    public synchronized void updateView(View view1, View view2, RectF rect1, RectF rect2) {
        // A different main view needs a new decoder; it is reopened on the next frame.
        if (view1 != mView1 && mDecoder != null)
            releaseDecoder(); // reopened on the next frame, onto the new view
        mView1 = view1;
        mView2 = view2;
        mRect1 = rect1;
        mRect2 = rect2;
        // Shows only rect1 by scaling the TextureView content. Example: rect1 (0.5, 0, 1, 1)
        // scales x by 2 and shifts left by one view width, so the right half of the picture fills
        // the view.
        if (view1 instanceof TextureView && rect1 != null && rect1.width() > 0 && rect1.height() > 0) {
            final TextureView tv = (TextureView) view1;
            final RectF r = new RectF(rect1);
            // Posted to the view's UI thread, which owns it; the view size is read when the task
            // runs, and r is a copy of rect1 taken now.
            tv.post(() -> {
                Matrix m = new Matrix();
                m.setScale(1 / r.width(), 1 / r.height());
                m.postTranslate(-r.left * tv.getWidth() / r.width(), -r.top * tv.getHeight() / r.height());
                tv.setTransform(m);
            });
        }
    }

    /**
     * Saves the picture shown now as a JPEG (PNG when the path ends in .png): the last decoded
     * picture, or what the view shows when the decoder renders onto it. Returns 0 when the
     * snapshot was taken; the file is written on another thread and reported to callback with 0
     * or -1.
     */
    public int snapShot(final String path, final snapCompleteCallback callback) {
        // Read once, since a decoder reopen can clear mLastYuv while this runs.
        final byte[] yuv = mLastYuv;
        Bitmap bitmap = null;
        SurfaceView surfaceView = null;
        if (yuv == null) {
            View view = mView1;
            if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0)
                return -1;
            if (view instanceof TextureView && ((TextureView) view).isAvailable()) {
                bitmap = ((TextureView) view).getBitmap();
            } else if (view instanceof SurfaceView && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                surfaceView = (SurfaceView) view;
                bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            } else {
                bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(bitmap));
            }
            if (bitmap == null)
                return -1;
        }
        final Bitmap picture = bitmap;
        final SurfaceView copySource = surfaceView;
        // Copied now so the worker uses the size and layout that match yuv, not those of a later
        // decoder.
        final int width = mWidth, height = mHeight, stride = mStride, sliceHeight = mSliceHeight, colorFormat = mColorFormat;
        new Thread(() -> {
            boolean ok;
            try (OutputStream os = new FileOutputStream(path)) {
                if (picture != null) {
                    // JPEG at quality 90, or PNG when the path ends in .png in any case; a failed
                    // copy or compress reports -1.
                    ok = (copySource == null || copySurface(copySource, picture))
                            && picture.compress(path.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG
                            : Bitmap.CompressFormat.JPEG, 90, os);
                } else {
                    // YuvImage takes NV21, so the decoder's layout is repacked first.
                    byte[] nv21 = toNV21(yuv, colorFormat, width, height, stride, sliceHeight);
                    ok = new YuvImage(nv21, ImageFormat.NV21, width, height, null)
                            .compressToJpeg(new Rect(0, 0, width, height), 90, os);
                }
            } catch (Exception e) {
                MyLog.e(TAG, "snapshot " + path + " failed " + e);
                ok = false;
            }
            if (callback != null)
                callback.onSnap(ok ? 0 : -1, path);
        }).start();
        return 0;
    }

    @TargetApi(Build.VERSION_CODES.N)
    private static boolean copySurface(SurfaceView view, Bitmap bitmap) throws InterruptedException {
        // Blocks the calling worker thread until the copy's callback, run on the main looper,
        // reports; result starts as ERROR_UNKNOWN.
        final CountDownLatch done = new CountDownLatch(1);
        final int[] result = {PixelCopy.ERROR_UNKNOWN};
        PixelCopy.request(view, bitmap, r -> {
            result[0] = r;
            done.countDown();
        }, new Handler(Looper.getMainLooper()));
        done.await();
        return result[0] == PixelCopy.SUCCESS;
    }

    /**
     * The decoder's planar (I420) or semi-planar (NV12) output, with its stride and slice height,
     * as a packed NV21 picture.
     */
    private static byte[] toNV21(byte[] yuv, int colorFormat, int w, int h, int stride, int sliceHeight) {
        byte[] nv21 = new byte[w * h * 3 / 2];
        // Copies the luma rows, dropping any stride padding past width w.
        for (int y = 0; y < h; y++)
            System.arraycopy(yuv, y * stride, nv21, y * w, w);
        // Chroma starts after stride * sliceHeight luma bytes; planar input has a U plane, then a
        // V plane a quarter of that later, rows stride / 2 apart, and NV21 wants V then U
        // interleaved. Example: stride 1920 and slice height 1088 put U at 2088960 and V at
        // 2611200.
        int uv = stride * sliceHeight;
        boolean planar = colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar;
        for (int y = 0; y < h / 2; y++) {
            for (int x = 0; x < w / 2; x++) {
                int o = w * h + y * w + x * 2;
                if (planar) {
                    nv21[o] = yuv[uv + stride * sliceHeight / 4 + y * stride / 2 + x]; // V
                    nv21[o + 1] = yuv[uv + y * stride / 2 + x];                         // U
                } else {
                    // Semi-planar input interleaves U then V, so each pair is swapped.
                    nv21[o] = yuv[uv + y * stride + x * 2 + 1];
                    nv21[o + 1] = yuv[uv + y * stride + x * 2];
                }
            }
        }
        return nv21;
    }

    public synchronized void close() {
        // The decoder and its Surface go; a later push would open a new one.
        releaseDecoder();
        mLastYuv = null;
        MyLog.i(TAG, "close channel " + mChannel);
    }

    public int getCodec() {
        return mCodec;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    /**
     * 1 once a picture has been decoded, 0 before.
     */
    public int getPlayStatus() {
        // Set at the first output buffer of any decoder and never set back to 0.
        return mPlayStatus;
    }

    /**
     * 1 when the frame holds an IDR slice, 2 when it holds only parameter sets, 0 otherwise.
     */
    public int isKeyFrameH264(byte[] data) {
        int ret = 0;
        // nalUnits makes sure the header byte at nal[0] + 4 exists; an IDR slice anywhere in the
        // frame wins over parameter sets found before it.
        for (int[] nal : SpsPps.nalUnits(data)) {
            int type = data[nal[0] + 4] & 0x1F;
            if (type == 5)
                return 1;
            if (type == 7 || type == 8)
                ret = 2;
        }
        return ret;
    }

    /**
     * 1 when the frame holds an IRAP picture (NAL types 16-21), 2 when it holds only VPS, SPS,
     * PPS or SEI, 0 otherwise.
     */
    public int isKeyFrameH265(byte[] data) {
        int ret = 0;
        for (int[] nal : SpsPps.nalUnits(data)) {
            // The H.265 type sits in bits 1 to 6 of the first of the two header bytes; 32 to 34
            // are VPS, SPS and PPS, 39 is prefix SEI.
            int type = (data[nal[0] + 4] & 0x7E) >> 1;
            if (type >= 16 && type <= 21)
                return 1;
            if (type == 32 || type == 33 || type == 34 || type == 39)
                ret = 2;
        }
        return ret;
    }
}
