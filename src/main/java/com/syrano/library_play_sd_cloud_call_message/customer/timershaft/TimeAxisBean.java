/*
 * Plain mutable holder for one segment's start and end times, in int milliseconds.
 */
package com.syrano.library_play_sd_cloud_call_message.customer.timershaft;

public class TimeAxisBean {
    public int startTimeMillis;
    public int endTimeMillis;
}
