/*
 * Binds a list of alarm messages to rows showing a type icon and label, a channel tag, a formatted
 * time, a preview image and an unread marker. onBindViewHolder fills each row and sets a click
 * handler. In batch mode the click toggles the message's chosen flag; otherwise it reports a plain
 * item click to OnItemClickListener. Preview images go through Glide with a fallback chain: a
 * fixed image for low-power alarms, then a local path, then the proxy or the direct URL depending
 * on the shared MessageActivity.needProxy flag. A failed direct load sets that flag and retries
 * the row through the proxy URL if the holder still shows the same message.
 */
package com.syrano.library_play_sd_cloud_call_message.message.views.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.alarmMessage.MessageModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.app.BaseApplication;
import com.syrano.library_play_sd_cloud_call_message.databinding.ItemMessaageBinding;
import com.syrano.library_play_sd_cloud_call_message.message.views.MessageActivity;
import com.syrano.library_play_sd_cloud_call_message.util.TimeUtil;
import com.syrano.library_play_sd_cloud_call_message.util.glide.ImageLoadHelper;

import java.util.ArrayList;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for Glide.with in every image load of every row.
     */
    private Context context;
    /**
     * Kept by reference, not copied: getItemCount and isStillBound read it on each call, so the
     * owner's changes show after it notifies the adapter.
     */
    private ArrayList<MessageModel> messageModels;
    private OnItemClickListener mListener;
    /**
     * Batch mode flag read on each bind and each click; setBatching only flips it, so rows already
     * bound keep their old look until they are rebound.
     */
    private boolean isBatching = false;

    /**
     * When true, the channel tag is hidden on every row.
     */
    private final boolean isSingleScreen;
    private static final String TAG = "MessageAdapter";
    /**
     * Main-looper handler that runs the proxy retry after a Glide failure callback has returned.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public MessageAdapter(Context context, ArrayList<MessageModel> messageModels, boolean isSingleScreen) {
        this.context = context;
        this.messageModels = messageModels;
        this.isSingleScreen = isSingleScreen;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // There is only one view type (getItemViewType returns 0), so every holder is a
        // MessageHolder and the casts in onBindViewHolder hold.
        ItemMessaageBinding binding = ItemMessaageBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new MessageHolder(binding);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MessageModel messageModel = messageModels.get(position);

        // The check icon is shown only in batch mode and set to GONE otherwise, so a recycled row
        // does not keep it.
        if (isBatching) {
            ((MessageHolder) viewHolder).ivChoose.setVisibility(View.VISIBLE);
        } else {
            ((MessageHolder) viewHolder).ivChoose.setVisibility(View.GONE);
        }
        // Sets the checked or unchecked drawable from the model's chosen flag, since a recycled
        // holder may still show another message's state.
        if (isBatching) {
            if (messageModel.isChoose()) {
                ((MessageHolder) viewHolder).ivChoose.setImageResource(R.drawable.app_optocloud_img_btn_title_checked);
            } else {
                ((MessageHolder) viewHolder).ivChoose.setImageResource(R.drawable.app_optocloud_img_btn_title_normal);
            }
        }

        // Stays empty for an unrecognised alarm type, whose branch below also clears the type
        // icon, so the row shows neither label nor icon.
        String messageType = "";


        // Alarm types are matched ignoring case, so "MotionDetect" and "motiondetect" both select
        // the motion icon and label.
        if (messageModel.getAlarmType().equalsIgnoreCase("motionDetect")) {
            //移动侦测
            messageType = BaseApplication.mInstance.getString(R.string.play_menu_motion_detection);
            ((MessageHolder) viewHolder).ivMessageType.setImageResource(R.mipmap.icon_alarm_move);
        } else if (messageModel.getAlarmType().equalsIgnoreCase("personsDetection")) {
            //人形侦测
            messageType = BaseApplication.mInstance.getString(R.string.play_menu_human_detection);
            ((MessageHolder) viewHolder).ivMessageType.setImageResource(R.mipmap.icon_alarm_person);
        } else if (messageModel.getAlarmType().equalsIgnoreCase("lowPowerWarning")) {
            messageType = BaseApplication.mInstance.getString(R.string.message_type_low_power);
            ((MessageHolder) viewHolder).ivMessageType.setImageResource(R.mipmap.icon_alarm_power);
        } else if (messageModel.getAlarmType().equalsIgnoreCase("pirDetection")) {
            messageType = BaseApplication.mInstance.getString(R.string.message_type_pir);
            ((MessageHolder) viewHolder).ivMessageType.setImageResource(R.mipmap.icon_alarm_pir);
        } else {
            ((MessageHolder) viewHolder).ivMessageType.setImageDrawable(null);
        }


        ((MessageHolder) viewHolder).tvType.setText(messageType);


        // The channel tag is hidden on single-screen devices and for low-power alarms; otherwise
        // it is made visible and styled by channel below.
        if (isSingleScreen || messageModel.getAlarmType().equalsIgnoreCase("lowPowerWarning")) {
            ((MessageHolder) viewHolder).tvMessageType.setVisibility(View.GONE);
        } else {
            ((MessageHolder) viewHolder).tvMessageType.setVisibility(View.VISIBLE);
            // Channel 0 gets the message_type_screen_dome text with blue styling, and every other
            // channel number gets the message_type_screen_gunbolt text with yellow styling.
            if (messageModel.getChannelNo() == 0) {
                ((MessageHolder) viewHolder).tvMessageType.setText(BaseApplication.mInstance.getString(R.string.message_type_screen_dome));
                ((MessageHolder) viewHolder).tvMessageType.setBackgroundResource(R.drawable.app_optocloud_bg_radius_blue_2);
                ((MessageHolder) viewHolder).tvMessageType.setTextColor(BaseApplication.mInstance.getColor(R.color.app_optocloud_blue_3D));
            } else {
                ((MessageHolder) viewHolder).tvMessageType.setText(BaseApplication.mInstance.getString(R.string.message_type_screen_gunbolt));
                ((MessageHolder) viewHolder).tvMessageType.setBackgroundResource(R.drawable.app_optocloud_bg_radius_yellow_2);
                ((MessageHolder) viewHolder).tvMessageType.setTextColor(BaseApplication.mInstance.getColor(R.color.app_optocloud_yellow_99));
            }
        }

        ((MessageHolder) viewHolder).tvTime.setText(TimeUtil.stampToDate_record(messageModel.getAlarmTime()));
        // Low-power alarms always show a bundled image and never use the message's URLs.
        if (messageModel.getAlarmType().equalsIgnoreCase("lowPowerWarning")) {
            Glide.with(context).load(R.mipmap.img_alarm_power).into(((MessageHolder) viewHolder).ivMessage);
        } else {
            // A non-empty local image path takes precedence over every network URL.
            if (messageModel.getLocalImageUrl() != null && !TextUtils.isEmpty(messageModel.getLocalImageUrl())) {
                Glide.with(context).load(messageModel.getLocalImageUrl()).into(((MessageHolder) viewHolder).ivMessage);
            } else {
                // needProxy is a static flag on MessageActivity, shared by every adapter instance
                // and row. Once any direct load fails, later binds go straight to the proxy URL
                // when one exists.
                if (MessageActivity.needProxy) {
                    // When the proxy URL is missing, the direct URL is loaded even while needProxy
                    // is set.
                    if (messageModel.getProxyImageUrl() != null && !TextUtils.isEmpty(messageModel.getProxyImageUrl())) {
                        // Memory caching is skipped while DiskCacheStrategy.ALL keeps both source
                        // and decoded data on disk. The loading placeholder shows until the result
                        // arrives. The error image is the out-of-date one when
                        // TimeUtil.isMoreThanOneWeekOld returns true for the alarm time, and the
                        // load-error one otherwise.
                        Glide.with(context).load(messageModel.getProxyImageUrl())
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                                        // A proxy failure is only logged; returning false lets
                                        // Glide show the error drawable.
                                        ZtLog.getInstance().e(TAG, "代理 加载失败");
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {

                                        // Only logs the source of the proxy image; no branch
                                        // changes the result.
                                        switch (dataSource) {
                                            case MEMORY_CACHE:
                                                // 数据来自内存缓存
                                                // 可以在这里处理内存缓存命中的逻辑
                                                ZtLog.getInstance().e(TAG, "代理 图片从内存缓存加载");
                                                break;
                                            case DATA_DISK_CACHE:
                                                // 数据来自磁盘缓存
                                                // 可以在这里处理磁盘缓存命中的逻辑
                                                ZtLog.getInstance().e(TAG, "代理 图片从磁盘缓存加载1");
                                                break;
                                            case RESOURCE_DISK_CACHE:
                                                // 数据来自磁盘缓存
                                                // 可以在这里处理磁盘缓存命中的逻辑
                                                ZtLog.getInstance().e(TAG, "代理 图片从磁盘缓存加载2");
                                                break;
                                            case REMOTE:
                                                // 数据来自网络
                                                // 可以在这里处理网络加载的逻辑
                                                ZtLog.getInstance().e(TAG, "代理 图片从网络加载");
                                                break;
                                            case LOCAL:
                                                // 数据来自本地文件
                                                // 可以在这里处理本地文件加载的逻辑
                                                ZtLog.getInstance().e(TAG, "代理 图片从本地文件加载");
                                                break;
                                            default:
                                                // 未知数据源
                                                // 可以在这里处理未知数据源的逻辑
                                                ZtLog.getInstance().e(TAG, "代理 未知数据源");
                                                break;
                                        }
                                        // Returning false lets Glide place the drawable in the
                                        // view as usual.
                                        return false;
                                    }
                                })
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.mipmap.iv_message_loading)
                                .error(TimeUtil.isMoreThanOneWeekOld(messageModel.getAlarmTime()) ? R.mipmap.iv_message_out_of_date : R.mipmap.iv_message_load_error)
                                .into(((MessageHolder) viewHolder).ivMessage);

                    } else {
                        // Direct load for a message with no proxy URL while needProxy is set. Its
                        // listener, caching and error image match the default branch below.
                        Glide.with(context).load(messageModel.getImageUrl())
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                                        // A failure sets needProxy for all later binds, whether or
                                        // not this message has a proxy URL.
                                        MessageActivity.needProxy = true;
                                        if (messageModel.getProxyImageUrl() != null && !TextUtils.isEmpty(messageModel.getProxyImageUrl())) {
                                            // The retry is posted, so it runs after this callback
                                            // returns. By then the holder may show another
                                            // message, so isStillBound is checked first.
                                            mainHandler.post(() -> {
                                                if (isStillBound(viewHolder, messageModel)) {
                                                    ImageLoadHelper.loadImage(null, ((MessageHolder) viewHolder).ivMessage, messageModel.getProxyImageUrl(), messageModel.getAlarmTime());
                                                }
                                            });
                                            // Returning true tells Glide the failure is handled,
                                            // so the error drawable is not set and the posted
                                            // proxy load fills the view instead.
                                            return true;
                                        }
                                        // With no proxy URL to fall back to, returning false lets
                                        // Glide show the error drawable.
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {

                                        switch (dataSource) {
                                            case MEMORY_CACHE:
                                                // 数据来自内存缓存
                                                // 可以在这里处理内存缓存命中的逻辑
                                                ZtLog.getInstance().e(TAG, "图片从内存缓存加载");
                                                break;
                                            case DATA_DISK_CACHE:
                                                // 数据来自磁盘缓存
                                                // 可以在这里处理磁盘缓存命中的逻辑
                                                ZtLog.getInstance().e(TAG, "图片从磁盘缓存加载1");
                                                break;
                                            case RESOURCE_DISK_CACHE:
                                                // 数据来自磁盘缓存
                                                // 可以在这里处理磁盘缓存命中的逻辑
                                                ZtLog.getInstance().e(TAG, "图片从磁盘缓存加载2");
                                                break;
                                            case REMOTE:
                                                // 数据来自网络
                                                // 可以在这里处理网络加载的逻辑
                                                ZtLog.getInstance().e(TAG, "图片从网络加载");
                                                break;
                                            case LOCAL:
                                                // 数据来自本地文件
                                                // 可以在这里处理本地文件加载的逻辑
                                                ZtLog.getInstance().e(TAG, "图片从本地文件加载");
                                                break;
                                            default:
                                                // 未知数据源
                                                // 可以在这里处理未知数据源的逻辑
                                                ZtLog.getInstance().e(TAG, "未知数据源");
                                                break;
                                        }
                                        return false;
                                    }
                                })
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.mipmap.iv_message_loading)
                                .error(TimeUtil.isMoreThanOneWeekOld(messageModel.getAlarmTime()) ? R.mipmap.iv_message_out_of_date : R.mipmap.iv_message_load_error)
                                .into(((MessageHolder) viewHolder).ivMessage);
                    }
                } else {
                    // Default path while needProxy is still false: load the direct URL and switch
                    // this row to the proxy on its first failure.
                    Glide.with(context).load(messageModel.getImageUrl())
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                                    MessageActivity.needProxy = true;
                                    if (messageModel.getProxyImageUrl() != null && !TextUtils.isEmpty(messageModel.getProxyImageUrl())) {
                                        mainHandler.post(() -> {
                                            if (isStillBound(viewHolder, messageModel)) {
                                                ImageLoadHelper.loadImage(null, ((MessageHolder) viewHolder).ivMessage, messageModel.getProxyImageUrl(), messageModel.getAlarmTime());
                                            }
                                        });
                                        return true;
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {

                                    switch (dataSource) {
                                        case MEMORY_CACHE:
                                            // 数据来自内存缓存
                                            // 可以在这里处理内存缓存命中的逻辑
                                            ZtLog.getInstance().e(TAG, "图片从内存缓存加载");
                                            break;
                                        case DATA_DISK_CACHE:
                                            // 数据来自磁盘缓存
                                            // 可以在这里处理磁盘缓存命中的逻辑
                                            ZtLog.getInstance().e(TAG, "图片从磁盘缓存加载1");
                                            break;
                                        case RESOURCE_DISK_CACHE:
                                            // 数据来自磁盘缓存
                                            // 可以在这里处理磁盘缓存命中的逻辑
                                            ZtLog.getInstance().e(TAG, "图片从磁盘缓存加载2");
                                            break;
                                        case REMOTE:
                                            // 数据来自网络
                                            // 可以在这里处理网络加载的逻辑
                                            ZtLog.getInstance().e(TAG, "图片从网络加载");
                                            break;
                                        case LOCAL:
                                            // 数据来自本地文件
                                            // 可以在这里处理本地文件加载的逻辑
                                            ZtLog.getInstance().e(TAG, "图片从本地文件加载");
                                            break;
                                        default:
                                            // 未知数据源
                                            // 可以在这里处理未知数据源的逻辑
                                            ZtLog.getInstance().e(TAG, "未知数据源");
                                            break;
                                    }
                                    return false;
                                }
                            })
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.mipmap.iv_message_loading)
                            .error(TimeUtil.isMoreThanOneWeekOld(messageModel.getAlarmTime()) ? R.mipmap.iv_message_out_of_date : R.mipmap.iv_message_load_error)
                            .into(((MessageHolder) viewHolder).ivMessage);
                }
            }
        }

        // flagRead 1 marks the message as read. INVISIBLE, unlike GONE, keeps the marker's space,
        // so the row layout stays the same for read and unread messages.
        if (messageModel.getFlagRead() == 1) {
            ((MessageHolder) viewHolder).ivMessageNotRead.setVisibility(View.INVISIBLE);
        } else {
            ((MessageHolder) viewHolder).ivMessageNotRead.setVisibility(View.VISIBLE);
        }


        // The lambda captures the position and model from this bind. The listener gets that
        // position, which matches the row until the list changes without a rebind.
        viewHolder.itemView.setOnClickListener(v -> {
            if (isBatching) {
                // In batch mode a click flips isChoose on the shared model and updates the icon in
                // place, without notifying the adapter. It then reports onBatchItemCancel or
                // onBatchItemSelect.
                if (messageModel.isChoose()) {
                    //已经被选中
                    messageModel.setChoose(false);
                    ((MessageHolder) viewHolder).ivChoose.setImageResource(R.drawable.app_optocloud_img_btn_title_normal);
                    if (mListener != null) {
                        mListener.onBatchItemCancel(position);
                    }
                } else {
                    messageModel.setChoose(true);
                    ((MessageHolder) viewHolder).ivChoose.setImageResource(R.drawable.app_optocloud_img_btn_title_checked);
                    if (mListener != null) {
                        mListener.onBatchItemSelect(position);
                    }
                }
            } else {
                // Outside batch mode only onItemClick is reported, and the chosen flag is left
                // alone.
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }

        });

    }

    @Override
    public int getItemCount() {
        return messageModels.size();
    }

    private boolean isStillBound(RecyclerView.ViewHolder holder, MessageModel model) {
        // getAdapterPosition is NO_POSITION while the holder is removed or its position is
        // pending. The size check covers a list that has shrunk. The == comparison confirms the
        // holder still shows this exact model object. Example: if row 5 has been rebound to
        // another message, messageModels.get(5) is a different object and the retry is dropped.
        int current = holder.getAdapterPosition();
        return current != RecyclerView.NO_POSITION && current < messageModels.size() && messageModels.get(current) == model;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }


    /**
     * Positions are those captured at bind time. onBatchItemSelect and onBatchItemCancel fire only
     * in batch mode, and onItemClick only outside it.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onBatchItemSelect(int position);

        void onBatchItemCancel(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Does not notify the adapter; the caller must trigger a rebind for visible rows to show or
     * hide their check icons.
     */
    public void setBatching(boolean batching) {
        isBatching = batching;
    }

    public boolean isBatching() {
        return isBatching;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when it moves in the list.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }


    /**
     * Holds the seven views of one inflated row, taken once from the binding so each bind only
     * sets their content.
     */
    class MessageHolder extends RecyclerView.ViewHolder {

        ImageView ivChoose;
        ImageView ivMessageType;
        TextView tvType;
        TextView tvMessageType;
        TextView tvTime;
        ImageView ivMessage;
        ImageView ivMessageNotRead;

        public MessageHolder(ItemMessaageBinding binding) {
            super(binding.getRoot());
            this.ivChoose = binding.ivChoose;
            this.ivMessageType = binding.ivMessageType;
            this.tvType = binding.tvType;
            this.tvMessageType = binding.tvMessageType;
            this.tvTime = binding.tvTime;
            this.ivMessage = binding.ivMessage;
            this.ivMessageNotRead = binding.ivMessageNotRead;
        }


    }


}
