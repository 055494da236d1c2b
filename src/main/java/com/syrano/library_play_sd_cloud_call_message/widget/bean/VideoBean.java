/*
 * Plain holder for a video's source path, width, height, rate and duration, with no logic.
 */
package com.syrano.library_play_sd_cloud_call_message.widget.bean;

public class VideoBean {
      public String src_path;
    /**
     * 视频的宽
     */
    public int width;
    /**
     * 视频的高度
     */
    public int height;
    /**
     * 视频的码率
     */
    public int rate;
    /**
     * 视频时长
     */
    public long duration;
}
