package com.syrano.encoder;

/**
 * Callbacks of {@link CameraView}: the outcome of opening the camera preview, and each frame of
 * the outgoing video.
 */
public interface IEncodedDataListener {
    /**
     * @param bool   whether the preview started
     * @param width  the preview size the camera really delivers
     * @param height see width
     */
    void onStartPreviewResult(boolean bool, int width, int height);

    /**
     * @param type     0 for a raw NV12 frame, 1 for an H.264 access unit
     * @param yuvData  the frame's bytes
     * @param cameraId the id of the camera the frame comes from
     */
    void onData(int type, byte[] yuvData, int cameraId);
}
