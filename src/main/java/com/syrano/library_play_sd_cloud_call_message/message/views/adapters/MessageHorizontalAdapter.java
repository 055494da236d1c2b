/*
 * Shows alarm messages as horizontally scrolled cards, each with a type title, an alarm time, a
 * snapshot image and playback buttons. RecyclerView calls onCreateViewHolder to inflate a card and
 * cache its views in a MessageHolder, then calls onBindViewHolder for each position to fill the
 * card from the shared messageModels list. The snapshot is a fixed icon, a local file, a proxy URL
 * or the original URL, checked in that order. A failed original load sets the static
 * MessageActivity.needProxy flag, so later binds with a proxy URL go straight to the proxy. Taps
 * on the image and on both playback areas reach the registered OnItemClickListener with the tapped
 * view and position.
 */
package com.syrano.library_play_sd_cloud_call_message.message.views.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.alarmMessage.MessageModel;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.app.BaseApplication;
import com.syrano.library_play_sd_cloud_call_message.databinding.ItemMessaageHorizontalBinding;
import com.syrano.library_play_sd_cloud_call_message.message.views.MessageActivity;
import com.syrano.library_play_sd_cloud_call_message.util.TimeUtil;
import com.syrano.library_play_sd_cloud_call_message.util.glide.ImageLoadHelper;

import java.util.ArrayList;

public class MessageHorizontalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final static String TAG = "MessageHorizontalAdapter";

    /**
     * The constructor stores the caller's list itself, so binds and getItemCount read its current
     * contents, and the caller must notify the adapter after changing it.
     */
    private ArrayList<MessageModel> messageModels;
    private Context context;
    private OnItemClickListener mListener;
    /**
     * When true, the SD-card playback area is hidden in the branch that shows the playback
     * buttons.
     */
    private final boolean isCardLessPromotion;

    /**
     * Posts the proxy fallback load to the main thread from Glide's failure callback.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public MessageHorizontalAdapter(Context context, ArrayList<MessageModel> messageModels, boolean isCardLessPromotion) {
        this.context = context;
        this.messageModels = messageModels;
        this.isCardLessPromotion = isCardLessPromotion;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view to the parent itself.
        ItemMessaageHorizontalBinding binding = ItemMessaageHorizontalBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new MessageHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final MessageModel messageModel = messageModels.get(position);
        // Becomes the card title. The alarm type is matched ignoring case, so "PirDetection" gets
        // the PIR title, and a type outside the four known ones leaves the title empty.
        // getAlarmType must not return null, since equalsIgnoreCase is called on it.
        String timeString = "";
        if (messageModel.getAlarmType().equalsIgnoreCase("motionDetect")) {
            timeString = BaseApplication.mInstance.getString(R.string.play_menu_motion_detection);
        } else if (messageModel.getAlarmType().equalsIgnoreCase("personsDetection")) {
            timeString = BaseApplication.mInstance.getString(R.string.play_menu_human_detection);
        } else if (messageModel.getAlarmType().equalsIgnoreCase("lowPowerWarning")) {
            timeString = BaseApplication.mInstance.getString(R.string.message_type_low_power);
        } else if (messageModel.getAlarmType().equalsIgnoreCase("pirDetection")) {
            timeString = BaseApplication.mInstance.getString(R.string.message_type_pir);
        }

        MessageHolder messageHolder = (MessageHolder) holder;
        // Recorded before any image load starts, so the asynchronous fallback below can tell
        // whether this holder still shows this message.
        messageHolder.boundModel = messageModel;

        messageHolder.tvDetailsTitle.setText(timeString);
        // The alarm time is formatted by TimeUtil.stampToDate_record, and the same time decides
        // later whether a failed image shows the out-of-date or the load-error drawable.
        messageHolder.tvDetailsTime.setText(TimeUtil.stampToDate_record(messageModel.getAlarmTime()));

        //根据客户来决定是否展示回放按钮
        if ("brandalphapro_clientgamma".contains("brandbeta")) {
            messageHolder.clMessageGoPlayback.setVisibility(View.VISIBLE);
            messageHolder.clMessagePlaybackSd.setVisibility(isCardLessPromotion ? View.GONE : View.VISIBLE);
        }

       ZtLog.getInstance().e("dbg", "getScreenWidth = " + ScreenUtils.getScreenWidth() + ",  ScreenUtils.getScreenHeight() = " + ScreenUtils.getScreenHeight());

        // Low-power alarms always get a fixed icon. Otherwise a non-empty local path wins, then
        // the proxy URL once needProxy is set, and only then the original URL.
        if (messageModel.getAlarmType().equalsIgnoreCase("lowPowerWarning")) {
            //低电量
            Glide.with(context).load(R.mipmap.img_alarm_power).into(messageHolder.imgDetailsPic);
        } else if (null != messageModel.getLocalImageUrl() && !TextUtils.isEmpty(messageModel.getLocalImageUrl())) {
            //先加载本地图片
            Glide.with(context)
                    .load(messageModel.getLocalImageUrl())
                    .placeholder(R.mipmap.iv_message_loading) // 添加占位图
                    .error(TimeUtil.isMoreThanOneWeekOld(messageModel.getAlarmTime()) ? R.mipmap.iv_message_out_of_date : R.mipmap.iv_message_load_error) // 添加加载失败时显示的图片，根据图片过期与否
                    .fitCenter().into(messageHolder.imgDetailsPic);
        } else if (MessageActivity.needProxy && null != messageModel.getProxyImageUrl() && !TextUtils.isEmpty(messageModel.getProxyImageUrl())) {
            // The proxy load skips Glide's memory cache but keeps both source and transformed data
            // on disk (DiskCacheStrategy.ALL). On failure it shows the out-of-date image when the
            // alarm is more than a week old, and the load-error image otherwise.
            Glide.with(context)
                    .load(messageModel.getProxyImageUrl())
                    .listener(new RequestListener<Drawable>() { // 添加 RequestListener
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // 图片加载失败
                            ZtLog.getInstance().e(TAG, "代理 加载失败");
                            return false; // 返回 false 表示需要继续处理错误（例如显示 error 或 errorDrawable）
                        }

                        // The data source is only logged; returning false leaves Glide to put the
                        // image into imgDetailsPic as usual.
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // 图片加载成功，根据数据源判断是从哪里加载的
                            switch (dataSource) {
                                case MEMORY_CACHE:
                                    ZtLog.getInstance().e(TAG, "代理 图片从内存缓存加载");
                                    break;
                                case DATA_DISK_CACHE:
                                    ZtLog.getInstance().e(TAG, "代理 图片从磁盘缓存加载1");
                                    break;
                                case RESOURCE_DISK_CACHE:
                                    ZtLog.getInstance().e(TAG, "代理 图片从磁盘缓存加载2");
                                    break;
                                case REMOTE:
                                    ZtLog.getInstance().e(TAG, "代理 图片从网络加载");
                                    break;
                                case LOCAL:
                                    ZtLog.getInstance().e(TAG, "代理 图片从本地文件加载");
                                    break;
                                default:
                                    ZtLog.getInstance().e(TAG, "代理 未知数据源");
                                    break;
                            }
                            return false; // 返回 false 表示 Glide 会继续处理，例如显示图片到 imgDetailsPic
                        }
                    })
                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.iv_message_loading) // 添加占位图
                    .error(TimeUtil.isMoreThanOneWeekOld(messageModel.getAlarmTime()) ? R.mipmap.iv_message_out_of_date : R.mipmap.iv_message_load_error) // 添加加载失败时显示的图片，根据图片过期与否
                    .into(messageHolder.imgDetailsPic);
        } else {
            //加载原图，失败时改走代理
            Glide.with(context)
                    .load(messageModel.getImageUrl())
                    .listener(new RequestListener<Drawable>() { // 添加 RequestListener
                        // A failed original load switches every later bind to the proxy path by
                        // setting the shared static flag, even for other messages.
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // 图片加载失败
                            MessageActivity.needProxy = true; //需要走代理了

                            if(null != messageModel.getProxyImageUrl() && !TextUtils.isEmpty(messageModel.getProxyImageUrl())){
                                // The new load is posted rather than started here because Glide
                                // does not allow starting a request from inside a RequestListener
                                // callback on the same target.
                                mainHandler.post(() -> {
                                    // By the time the posted task runs, the holder may have been
                                    // recycled for another message. The identity check keeps the
                                    // proxy image out of a card that now shows something else.
                                    if (((MessageHolder) holder).boundModel == messageModel) {
                                        ImageLoadHelper.loadImage(null, ((MessageHolder) holder).imgDetailsPic,  messageModel.getProxyImageUrl(),  messageModel.getAlarmTime());
                                    }
                                });
                                // Returning true marks the failure as handled, so Glide does not
                                // show the error drawable over the proxy image that is about to
                                // load.
                                return true;
                            }

                            return false; // 返回 false 表示需要继续处理错误（例如显示 error 或 errorDrawable）
                        }

                        // Logging only. The original image stays out of the memory cache and is
                        // cached on disk under DiskCacheStrategy.ALL, and returning false lets
                        // Glide display it.
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // 图片加载成功，根据数据源判断是从哪里加载的
                            switch (dataSource) {
                                case MEMORY_CACHE:
                                    ZtLog.getInstance().e(TAG, " 图片从内存缓存加载");
                                    break;
                                case DATA_DISK_CACHE:
                                    ZtLog.getInstance().e(TAG, " 图片从磁盘缓存加载1");
                                    break;
                                case RESOURCE_DISK_CACHE:
                                    ZtLog.getInstance().e(TAG, " 图片从磁盘缓存加载2");
                                    break;
                                case REMOTE:
                                    ZtLog.getInstance().e(TAG, " 图片从网络加载");
                                    break;
                                case LOCAL:
                                    ZtLog.getInstance().e(TAG, " 图片从本地文件加载");
                                    break;
                                default:
                                    ZtLog.getInstance().e(TAG, " 未知数据源");
                                    break;
                            }
                            return false; // 返回 false 表示 Glide 会继续处理，例如显示图片到 imgDetailsPic
                        }
                    })
                    .placeholder(R.mipmap.iv_message_loading) // 添加占位图
                    .error(TimeUtil.isMoreThanOneWeekOld(messageModel.getAlarmTime()) ? R.mipmap.iv_message_out_of_date : R.mipmap.iv_message_load_error) // 添加加载失败时显示的图片，根据图片过期与否
                    .fitCenter()
                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(messageHolder.imgDetailsPic);
        }
        // Each listener captures the bind-time position and reports which of the three views was
        // tapped. mListener is read at tap time, so a listener set after binding still receives
        // taps.
        messageHolder.imgDetailsPic.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(((MessageHolder) holder).imgDetailsPic, position);
            }
        });
        messageHolder.clMessagePlaybackSd.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(((MessageHolder) holder).clMessagePlaybackSd, position);
            }
        });
        messageHolder.clMessagePlaybackCloud.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(((MessageHolder) holder).clMessagePlaybackCloud, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return messageModels.size();
    }

    //获取每个item控件中的Layout，避免重复查找
    class MessageHolder extends RecyclerView.ViewHolder {
        TextView tvDetailsTitle;
        TextView tvDetailsTime;
        ImageView imgDetailsPic;
        LinearLayout clMessageGoPlayback;
        ConstraintLayout clMessagePlaybackSd;
        ConstraintLayout clMessagePlaybackCloud;
        /**
         * Set on every bind and compared by reference in the proxy fallback.
         */
        MessageModel boundModel;

        public MessageHolder(ItemMessaageHorizontalBinding binding) {
            super(binding.getRoot()); // itemView 对应的最外层的根视图
            tvDetailsTitle = binding.tvDetailsTitle;
            tvDetailsTime = binding.tvDetailsTime;
            imgDetailsPic = binding.imgDetailsPic;
            clMessageGoPlayback = binding.clMessageGoPlayback;
            clMessagePlaybackSd = binding.clMessagePlaybackSd;
            clMessagePlaybackCloud = binding.clMessagePlaybackCloud;
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * The item id is the same as the position, so an item's id changes when it moves.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * There is a single view type, so every holder is a MessageHolder and the casts in
     * onBindViewHolder hold.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Replaces any earlier listener; passing null makes taps do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * The view argument tells the tapped control apart: imgDetailsPic, clMessagePlaybackSd or
     * clMessagePlaybackCloud.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
