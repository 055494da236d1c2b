package com.pelvatix.library_encoder;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static int cameraFacing         = 2130968851;
        public static int cameraPreViewHeight  = 2130968852;
        public static int cameraPreViewWidth   = 2130968853;

    }
    public static final class id {
        public static int back                  = 2131296738;
        public static int front                 = 2131297450;

        private id() {
        }
    }

    public static final class styleable {
        public static int[] CameraView = new int[]{
                2130968851,
                2130968852,
                2130968853
        };
        public static int CameraView_cameraFacing         = 0;
        public static int CameraView_cameraPreViewHeight  = 1;
        public static int CameraView_cameraPreViewWidth   = 2;

        private styleable() { }
    }
}
