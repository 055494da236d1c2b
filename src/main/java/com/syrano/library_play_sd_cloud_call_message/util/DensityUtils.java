/*
 * Converts dp to pixels by adding 0.5 before the int cast truncates, which rounds to the nearest
 * pixel: 3dp at density 1.5 gives 4.5, plus 0.5 is 5.0, so 5.
 */
package com.syrano.library_play_sd_cloud_call_message.util;

public class DensityUtils {
    public static int dip2px(float density, float dpValue) {
        return (int) (dpValue * density + 0.5f);
    }
}
