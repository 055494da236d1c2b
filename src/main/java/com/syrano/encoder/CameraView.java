/*
 * Shows a camera preview on a TextureView and, while encoding is on, turns preview frames into
 * rotated, scaled NV12 frames for the listener, either raw or as H.264 from a MediaCodec encoder.
 * startPreviewOuter opens the camera at once, or onSurfaceTextureAvailable opens it once the
 * surface exists; the camera's preview callback then feeds onPreviewFrame. Frames are
 * rate-limited, copied and handed to a single-thread executor, which also runs codec start and
 * release, so codec work happens on that thread in call order. isEncoding and mEncoderBusy are
 * shared between the camera callback thread and that executor, which is shut down on detach and
 * recreated on attach.
 */
package com.syrano.encoder;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.TextureView;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The phone camera for a video call: shows the preview and, while the encoder runs, turns the
 * preview frames into the destination size (rotated upright) and hands them to the listener as
 * H.264 access units (MediaCodec), or as raw NV12 frames when asked for.
 */
@SuppressWarnings("deprecation")
public class CameraView extends TextureView implements TextureView.SurfaceTextureListener, Camera.PreviewCallback {
    private static final String TAG = "CameraView";
    private static final int TYPE_YUV = 0;
    private static final int TYPE_H264 = 1;
    private static final int PREFERRED_PREVIEW_WIDTH = 640;
    private static final int PREFERRED_PREVIEW_HEIGHT = 480;

    private Camera mCamera;
    /**
     * Used as the index passed to Camera.open. openCamera falls back to 0 when there are not more
     * cameras than this value, e.g. with a single camera.
     */
    private int mCameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
    private int mCameraOrientation;
    /**
     * Set when a start was asked for before the surface existed; the camera is opened from
     * onSurfaceTextureAvailable only while this is set.
     */
    private boolean mPreviewPending = false;
    /**
     * Filled by openCamera and read on each frame as the source size. getRealPreviewSize returns
     * this same array, so a caller holding it sees later updates.
     */
    private final int[] mRealPreviewSize = new int[2];
    private IEncodedDataListener mListener;

    private int mViewWidth;
    private int mDstWidth;
    private int mDstHeight;
    private int mEncodeWidth;
    private int mEncodeHeight;

    /**
     * Volatile because onAttachedToWindow can replace it with a fresh executor after a detach shut
     * the old one down.
     */
    private volatile ExecutorService mEncoderExecutor = Executors.newSingleThreadExecutor();
    /**
     * True from when a frame is accepted until its task ends, so at most one frame is queued or
     * converted at a time.
     */
    private final AtomicBoolean mEncoderBusy = new AtomicBoolean(false);
    /**
     * Written by stopEncoder and detach on the caller thread, and read on the camera and executor
     * threads.
     */
    private volatile boolean isEncoding = false;
    private MediaCodec mCodec;
    private boolean mRawYuv;
    private int mFrameIntervalMs;
    private long mLastFrameTime;
    /**
     * The last codec-config output, prepended to key frames; cleared on each startEncoder.
     */
    private byte[] mCodecConfig;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSurfaceTextureListener(this);
    }

    public void setEncodeDataListener(IEncodedDataListener listener) {
        mListener = listener;
    }

    /**
     * The view is viewWidth wide (at most) and keeps the destination's aspect; frames are encoded
     * at dstWidth x dstHeight.
     */
    public void setDstSize(int viewWidth, int dstWidth, int dstHeight) {
        mViewWidth = viewWidth;
        mDstWidth = dstWidth;
        mDstHeight = dstHeight;
        requestLayout();
    }

    /**
     * The camera's preview size {width, height}, zeros before the preview started.
     */
    public int[] getRealPreviewSize() {
        return mRealPreviewSize;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: viewWidth 720 with 1080 offered and a 480x640 destination gives 720 wide and
        // 720*640/480 = 960 high. Without all three sizes set, normal measuring applies.
        if (mViewWidth > 0 && mDstWidth > 0 && mDstHeight > 0) {
            int width = Math.min(mViewWidth, MeasureSpec.getSize(widthMeasureSpec));
            int height = width * mDstHeight / mDstWidth;
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Opens the camera and starts the preview, at once or as soon as the view's surface exists.
     * The listener hears the result.
     */
    public void startPreviewOuter() {
        // An already open camera just reports success again with the current size.
        if (mCamera != null) {
            notifyPreviewResult(true);
            return;
        }
        if (getSurfaceTexture() == null) {
            mPreviewPending = true;
            return;
        }
        openCamera(getSurfaceTexture());
    }

    private void openCamera(SurfaceTexture surfaceTexture) {
        mPreviewPending = false;
        try {
            if (Camera.getNumberOfCameras() <= mCameraId) {
                mCameraId = 0;
            }
            mCamera = Camera.open(mCameraId);
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(mCameraId, info);
            mCameraOrientation = info.orientation;
            Camera.Parameters parameters = mCamera.getParameters();
            Camera.Size size = choosePreviewSize(parameters.getSupportedPreviewSizes());
            parameters.setPreviewSize(size.width, size.height);
            mCamera.setParameters(parameters);
            mRealPreviewSize[0] = size.width;
            mRealPreviewSize[1] = size.height;
            // Front cameras mirror, so their rotation is taken the other way: sensor orientation
            // 270 gives (360-270)%360 = 90. Back cameras use the orientation as it is.
            mCamera.setDisplayOrientation(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                    ? (360 - info.orientation) % 360 : info.orientation);
            mCamera.setPreviewTexture(surfaceTexture);
            mCamera.setPreviewCallback(this);
            mCamera.startPreview();
            notifyPreviewResult(true);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "openCamera: " + e.getMessage());
            releaseCamera();
            notifyPreviewResult(false);
        }
    }

    private void notifyPreviewResult(boolean success) {
        if (mListener != null) {
            mListener.onStartPreviewResult(success, mRealPreviewSize[0], mRealPreviewSize[1]);
        }
    }

    private Camera.Size choosePreviewSize(List<Camera.Size> sizes) {
        // Picks the size with the smallest sum of width and height differences from 640x480; e.g.
        // 720x480 (80) beats 640x360 (120). A tie keeps the earlier size, and an empty list
        // throws, which openCamera catches.
        Camera.Size best = sizes.get(0);
        int bestDiff = Integer.MAX_VALUE;
        for (Camera.Size size : sizes) {
            int diff = Math.abs(size.width - PREFERRED_PREVIEW_WIDTH) + Math.abs(size.height - PREFERRED_PREVIEW_HEIGHT);
            if (diff < bestDiff) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }

    /**
     * Turns to the other camera (front/back), keeping the encoder's state.
     */
    public void switchCamera() {
        if (Camera.getNumberOfCameras() < 2) {
            return;
        }
        // Toggles between ids 0 and 1. The codec and isEncoding are left alone, and each later
        // frame picks up the new id and orientation. If the surface is gone, the camera stays
        // closed here.
        mCameraId = mCameraId == Camera.CameraInfo.CAMERA_FACING_FRONT ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
        releaseCamera();
        if (getSurfaceTexture() != null) {
            openCamera(getSurfaceTexture());
        }
    }

    private void releaseCamera() {
        if (mCamera != null) {
            // The callback is removed first, so no frame arrives while the camera stops and is
            // released.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * Starts handing out frames of the preview (srcWidth x srcHeight) at dstWidth x dstHeight,
     * frameRate a second: H.264 from the mime's MediaCodec encoder, or NV12 when rawYuv.
     */
    public void startEncoder(String mime, int srcWidth, int srcHeight, int dstWidth, int dstHeight, int frameRate, int bitRate, boolean rawYuv) {
        // Runs on the encoder thread after any frame task already queued, and first drops a
        // previous codec, so a restart replaces it.
        runOnEncoder(() -> {
            releaseCodec();
            mEncodeWidth = dstWidth;
            mEncodeHeight = dstHeight;
            mRawYuv = rawYuv;
            // Minimum gap between accepted frames: 15 fps gives 1000/15 = 66 ms, and a rate of 0
            // or less counts as 1 fps.
            mFrameIntervalMs = 1000 / Math.max(1, frameRate);
            mCodecConfig = null;
            if (!rawYuv) {
                try {
                    MediaFormat format = MediaFormat.createVideoFormat(mime, dstWidth, dstHeight);
                    // Semi-planar YUV 4:2:0 matches the NV12 layout that nv21ToNv12 produces.
                    format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
                    format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
                    format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
                    format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
                    mCodec = MediaCodec.createEncoderByType(mime);
                    mCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                    mCodec.start();
                } catch (IOException | RuntimeException e) {
                    Log.e(TAG, "startEncoder: " + e.getMessage() + " (" + srcWidth + "x" + srcHeight + ")");
                    // On failure mCodec ends null and isEncoding is not set here, so frame tasks
                    // do not reach encode.
                    releaseCodec();
                    return;
                }
            }
            isEncoding = true;
        });
    }

    public void stopEncoder() {
        // Cleared at once on the calling thread, so frame tasks still queued return early; the
        // codec is released after them on the encoder thread.
        isEncoding = false;
        runOnEncoder(this::releaseCodec);
    }

    private void runOnEncoder(Runnable task) {
        try {
            mEncoderExecutor.execute(task);
        } catch (RejectedExecutionException e) {
            Log.w(TAG, "encoder is shut down, the view is detached");
        }
    }

    private void releaseCodec() {
        if (mCodec != null) {
            // stop can throw in some codec states; release and clearing the field still follow.
            try {
                mCodec.stop();
            } catch (RuntimeException e) {
                Log.e(TAG, "releaseCodec: " + e.getMessage());
            }
            mCodec.release();
            mCodec = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        long now = System.currentTimeMillis();
        // With a 66 ms interval and the last accepted frame at 1000 ms, a frame at 1050 is dropped
        // and one at 1070 goes on.
        if (!isEncoding || mListener == null || now - mLastFrameTime < mFrameIntervalMs) {
            return;
        }
        // A frame that comes while the last one is still being encoded is dropped.
        if (!mEncoderBusy.compareAndSet(false, true)) {
            return;
        }
        mLastFrameTime = now;
        // Size, orientation and camera id are read here on the callback thread, so the task uses
        // this frame's values even if switchCamera runs meanwhile; the task also works on its own
        // copy of the bytes.
        final int srcWidth = mRealPreviewSize[0];
        final int srcHeight = mRealPreviewSize[1];
        final int rotation = mCameraOrientation;
        final int cameraId = mCameraId;
        final byte[] frame = data.clone();
        mEncoderExecutor.execute(() -> {
            try {
                // stopEncoder or detach may have run while this task waited.
                if (!isEncoding) {
                    return;
                }
                byte[] nv12 = nv21ToNv12(frame, srcWidth, srcHeight, mEncodeWidth, mEncodeHeight, rotation);
                if (mRawYuv) {
                    mListener.onData(TYPE_YUV, nv12, cameraId);
                } else if (mCodec != null) {
                    encode(nv12, cameraId);
                }
            } finally {
                // Reset in finally, so a throwing conversion or encode does not block every later
                // frame.
                mEncoderBusy.set(false);
            }
        });
    }

    private void encode(byte[] nv12, int cameraId) {
        // Waits up to 10 ms (10000 µs) for an input buffer. If none is free, the frame is skipped
        // but output is still drained.
        int inIndex = mCodec.dequeueInputBuffer(10000);
        if (inIndex >= 0) {
            ByteBuffer input = mCodec.getInputBuffer(inIndex);
            input.clear();
            input.put(nv12, 0, Math.min(nv12.length, input.remaining()));
            mCodec.queueInputBuffer(inIndex, 0, nv12.length, System.nanoTime() / 1000, 0);
        }
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // The first wait is 10 ms and later ones 0. A negative index, such as no output yet or a
        // format change, ends the loop.
        int outIndex = mCodec.dequeueOutputBuffer(info, 10000);
        while (outIndex >= 0) {
            ByteBuffer output = mCodec.getOutputBuffer(outIndex);
            byte[] bytes = new byte[info.size];
            output.position(info.offset);
            output.get(bytes, 0, info.size);
            mCodec.releaseOutputBuffer(outIndex, false);
            if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                // SPS/PPS are kept and sent again in front of every key frame.
                mCodecConfig = bytes;
            } else {
                // For example, 30 config bytes before a 5000-byte key frame give one 5030-byte
                // unit.
                if ((info.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0 && mCodecConfig != null) {
                    byte[] withConfig = new byte[mCodecConfig.length + bytes.length];
                    System.arraycopy(mCodecConfig, 0, withConfig, 0, mCodecConfig.length);
                    System.arraycopy(bytes, 0, withConfig, mCodecConfig.length, bytes.length);
                    bytes = withConfig;
                }
                mListener.onData(TYPE_H264, bytes, cameraId);
            }
            outIndex = mCodec.dequeueOutputBuffer(info, 0);
        }
    }

    /**
     * Rotates the NV21 preview frame clockwise by rotation degrees and scales it (nearest pixel)
     * into an NV12 frame of dstWidth x dstHeight.
     */
    static byte[] nv21ToNv12(byte[] src, int srcWidth, int srcHeight, int dstWidth, int dstHeight, int rotation) {
        // NV12 holds width*height luma bytes plus half as many chroma bytes: 480x640 gives 307200
        // + 153600 = 460800.
        byte[] dst = new byte[dstWidth * dstHeight * 3 / 2];
        // At 90 or 270 degrees the rotated image has its width and height swapped, so a 640x480
        // preview becomes 480x640.
        boolean swap = rotation == 90 || rotation == 270;
        int rotWidth = swap ? srcHeight : srcWidth;
        int rotHeight = swap ? srcWidth : srcHeight;
        int uvBase = srcWidth * srcHeight;
        int dstUvBase = dstWidth * dstHeight;
        for (int y = 0; y < dstHeight; y++) {
            // Nearest-pixel scaling: each destination row and column maps, by integer division, to
            // a row and column of the rotated image.
            int ry = y * rotHeight / dstHeight;
            for (int x = 0; x < dstWidth; x++) {
                int rx = x * rotWidth / dstWidth;
                int sx;
                int sy;
                switch (rotation) {
                    case 90:
                        // Destination (rx, ry) reads source (ry, srcHeight-1-rx), so the top-left
                        // output pixel comes from the source's bottom-left, a clockwise turn.
                        sx = ry;
                        sy = srcHeight - 1 - rx;
                        break;
                    case 180:
                        sx = srcWidth - 1 - rx;
                        sy = srcHeight - 1 - ry;
                        break;
                    case 270:
                        sx = srcWidth - 1 - ry;
                        sy = rx;
                        break;
                    default:
                        // Any other rotation value is copied unrotated.
                        sx = rx;
                        sy = ry;
                        break;
                }
                dst[y * dstWidth + x] = src[sy * srcWidth + sx];
                // One chroma pair per 2x2 block, written at the block's even top-left pixel;
                // because x is even, dstUv lands on a U position.
                if ((x & 1) == 0 && (y & 1) == 0) {
                    int srcUv = uvBase + (sy / 2) * srcWidth + (sx / 2) * 2;
                    int dstUv = dstUvBase + (y / 2) * dstWidth + x;
                    // NV21 holds V then U; NV12 holds U then V.
                    dst[dstUv] = src[srcUv + 1];
                    dst[dstUv + 1] = src[srcUv];
                }
            }
        }
        return dst;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The camera opens here only if a start was asked for before the surface existed.
        if (mPreviewPending) {
            openCamera(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        releaseCamera();
        // Returning true lets the view release the SurfaceTexture; the camera was released first,
        // so it no longer draws into it.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mEncoderExecutor.isShutdown()) {
            mEncoderExecutor = Executors.newSingleThreadExecutor();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Order matters: encoding stops, then the camera stops sending frames, then codec release
        // is queued behind pending tasks. shutdown still lets queued tasks run.
        isEncoding = false;
        releaseCamera();
        mEncoderExecutor.execute(this::releaseCodec);
        mEncoderExecutor.shutdown();
        super.onDetachedFromWindow();
    }
}
