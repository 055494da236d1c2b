package com.yd.saas.wm;

public final class R {
    private R() {
    }

    public static final class id {
        public static int yd_shake_view = 0x7f0911d6;

        private id() {
        }
    }
}
