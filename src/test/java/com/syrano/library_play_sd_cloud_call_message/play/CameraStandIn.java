package com.syrano.library_play_sd_cloud_call_message.play;

/** The camera stand-in's own record (stubs/native, libipcsdk): the commands it took since the last call, one a line. */
public final class CameraStandIn {

    private static final StringBuilder taken = new StringBuilder();

    static {
        try {
            Class.forName("com.selvenex.ipcam.dev"); // loads libipcsdk, which holds the record
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static native String commands();

    /** Every command the camera took since the previous test; taking them clears the record. */
    public static String taken() {
        taken.append(commands());
        return taken.toString();
    }

    public static void forget() {
        taken();
        taken.setLength(0);
    }

    private CameraStandIn() {
    }
}
