// Stand-in for BGA QRCode's QRCodeView (cn.bingoogolapple.qrcode.core), which no registry here serves:
// shows the back camera's picture (android.hardware.Camera on a TextureView) under a scan frame,
// hands preview frames to the subclass's decoder off the main thread, and reports through Delegate.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

@SuppressWarnings("deprecation")
public abstract class QRCodeView extends FrameLayout implements TextureView.SurfaceTextureListener {
    private static final int DARK_LUMINANCE = 60;
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TextureView textureView;
    private final ScanBoxView scanBoxView;
    private Delegate delegate;
    private Camera camera;
    private boolean spotting;
    private boolean decoding;
    private Boolean dark;
    private HandlerThread decodeThread;
    private Handler decodeHandler;

    public QRCodeView(Context context) {
        this(context, null);
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scanBoxView = new ScanBoxView(context);
        addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    /**
     * Decodes the frame's luminance (Y plane, width x height); the text, or null when none is found.
     */
    protected abstract String processData(byte[] data, int width, int height);

    public void startCamera() {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            if (delegate != null) {
                delegate.onScanQRCodeOpenCameraError();
            }
            return;
        }
        camera.setDisplayOrientation(90);
        if (textureView.isAvailable()) {
            startPreview(textureView.getSurfaceTexture());
        }
    }

    private void startPreview(SurfaceTexture texture) {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewTexture(texture);
            camera.startPreview();
            requestFrame();
        } catch (Exception e) {
            if (delegate != null) {
                delegate.onScanQRCodeOpenCameraError();
            }
        }
    }

    public void stopCamera() {
        stopSpot();
        if (camera != null) {
            try {
                camera.setPreviewCallback(null);
                camera.stopPreview();
            } catch (RuntimeException ignored) {
            }
            camera.release();
            camera = null;
        }
    }

    /**
     * Only starts decoding and shows the frame; it does not open the camera, so startCamera must
     * come first, whereas BGA's startSpot calls startCamera itself.
     */
    public void startSpotAndShowRect() {
        scanBoxView.setShowRect(true);
        if (decodeThread == null) {
            decodeThread = new HandlerThread("QRCodeDecode");
            decodeThread.start();
            decodeHandler = new Handler(decodeThread.getLooper());
        }
        spotting = true;
        requestFrame();
    }

    private void stopSpot() {
        spotting = false;
        if (decodeThread != null) {
            decodeThread.quitSafely();
            decodeThread = null;
            decodeHandler = null;
        }
    }

    private void requestFrame() {
        if (camera == null || !spotting || decoding) {
            return;
        }
        try {
            camera.setOneShotPreviewCallback((data, cam) -> onFrame(data, cam));
        } catch (RuntimeException ignored) {
        }
    }

    private void onFrame(byte[] data, Camera cam) {
        Handler handler = decodeHandler;
        if (data == null || handler == null || camera == null) {
            return;
        }
        Camera.Size size;
        try {
            size = cam.getParameters().getPreviewSize();
        } catch (RuntimeException e) {
            return;
        }
        int width = size.width;
        int height = size.height;
        decoding = true;
        handler.post(() -> {
            reportBrightness(data, width * height);
            String result = processData(data, width, height);
            mainHandler.post(() -> {
                decoding = false;
                if (result != null && !result.isEmpty() && spotting) {
                    spotting = false;
                    if (delegate != null) {
                        delegate.onScanQRCodeSuccess(result);
                    }
                } else {
                    requestFrame();
                }
            });
        });
    }

    private void reportBrightness(byte[] data, int pixels) {
        long sum = 0;
        int step = 10;
        int count = 0;
        for (int i = 0; i < pixels && i < data.length; i += step) {
            sum += data[i] & 0xFF;
            count++;
        }
        boolean isDark = count > 0 && sum / count < DARK_LUMINANCE;
        if (dark == null || dark != isDark) {
            dark = isDark;
            mainHandler.post(() -> {
                if (delegate != null) {
                    delegate.onCameraAmbientBrightnessChanged(isDark);
                }
            });
        }
    }

    public void openFlashlight() {
        setTorch(true);
    }

    public void closeFlashlight() {
        setTorch(false);
    }

    private void setTorch(boolean on) {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        } catch (RuntimeException ignored) {
        }
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /**
     * Reports the code in a picture file through the delegate (null when none is found).
     */
    protected void deliverResult(String result) {
        if (delegate != null) {
            delegate.onScanQRCodeSuccess(result);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        startPreview(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        stopCamera();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
