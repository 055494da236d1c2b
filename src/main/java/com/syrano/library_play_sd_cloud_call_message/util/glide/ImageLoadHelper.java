package com.syrano.library_play_sd_cloud_call_message.util.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.util.TimeUtil;

/**
 * Loads an alarm picture (used for the retry through the proxy address), with the same loading
 * and failure images as the direct load: a picture older than a week shows "out of date".
 */
public class ImageLoadHelper {

    /**
     * context may be null: the image view's own context is used then.
     */
    public static void loadImage(Context context, ImageView imageView, String url, String alarmTime) {
        Context ctx = context != null ? context : imageView.getContext();
        Glide.with(ctx).load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.iv_message_loading)
                .error(TimeUtil.isMoreThanOneWeekOld(alarmTime) ? R.mipmap.iv_message_out_of_date : R.mipmap.iv_message_load_error)
                .fitCenter()
                .into(imageView);
    }
}
