/*
 * Holds typed references to the views of the activity_incentive_ad layout so callers can reach
 * them without doing their own lookups. Either inflate overload builds the view tree and hands it
 * to bind. bind looks up each required child by id in a fixed order and calls the private
 * constructor only after every lookup succeeds, so every public field of a returned instance is
 * non-null. If a child is absent, the lookup stops at the first missing id and throws an exception
 * naming it. If the root is not a LinearLayout, the cast fails instead. Instances hold only these
 * references and never change after construction.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.rensatec.smartvision.overseas.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 */
public final class ActivityIncentiveAdBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, whose return type is narrowed to LinearLayout to
     * match the cast in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public view field is final and assigned once in the constructor, from the lookup of its
     * id under the root in bind.
     */
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivRedPacket;

    @NonNull
    public final ImageView ivSwitch;

    @NonNull
    public final LinearLayout llNoMessage;

    @NonNull
    public final LinearLayout llSwitch;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final RecyclerView rvMessageList;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvGuide;

    @NonNull
    public final TextView tvHour;

    @NonNull
    public final TextView tvMinute;

    @NonNull
    public final TextView tvReceiveTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUid;

    private ActivityIncentiveAdBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivRedPacket, @NonNull ImageView ivSwitch, @NonNull LinearLayout llNoMessage,
            @NonNull LinearLayout llSwitch, @NonNull RelativeLayout rlTitle,
            @NonNull RecyclerView rvMessageList, @NonNull SmartRefreshLayout smartRefreshLayout,
            @NonNull TextView tvAdd, @NonNull TextView tvDay, @NonNull TextView tvGuide,
            @NonNull TextView tvHour, @NonNull TextView tvMinute, @NonNull TextView tvReceiveTitle,
            @NonNull TextView tvTitle, @NonNull TextView tvUid) {
        // The constructor only stores references, since bind has already checked each one for null
        // before getting here.
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivRedPacket = ivRedPacket;
        this.ivSwitch = ivSwitch;
        this.llNoMessage = llNoMessage;
        this.llSwitch = llSwitch;
        this.rlTitle = rlTitle;
        this.rvMessageList = rvMessageList;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tvAdd = tvAdd;
        this.tvDay = tvDay;
        this.tvGuide = tvGuide;
        this.tvHour = tvHour;
        this.tvMinute = tvMinute;
        this.tvReceiveTitle = tvReceiveTitle;
        this.tvTitle = tvTitle;
        this.tvUid = tvUid;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * This overload passes no parent, so the root gets no layout params from a container and stays
     * detached until the caller places it, for example with setContentView(getRoot()).
     */
    @NonNull
    public static ActivityIncentiveAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIncentiveAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from the
        // parent without adding the view. Attaching is done explicitly below, so bind always
        // receives the layout's own root rather than the parent that inflate would return when
        // attaching.
        View root = inflater.inflate(R.layout.activity_incentive_ad, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // with no check.
        if (attachToParent) {
            parent.addView(root);
        }
        // All view lookups happen in bind, so inflating a layout that lacks a required id fails
        // with the same exception bind throws.
        return bind(root);
    }

    @NonNull
    public static ActivityIncentiveAdBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // The labeled block lets any failed lookup jump past the constructor call to the error
        // path. Because the block ends in a return, the code after it runs only after a break.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_red_packet;
            ImageView ivRedPacket = ViewBindings.findChildViewById(rootView, id);
            if (ivRedPacket == null) {
                break missingId;
            }

            id = R.id.iv_switch;
            ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
            if (ivSwitch == null) {
                break missingId;
            }

            id = R.id.ll_no_message;
            LinearLayout llNoMessage = ViewBindings.findChildViewById(rootView, id);
            if (llNoMessage == null) {
                break missingId;
            }

            id = R.id.ll_switch;
            LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
            if (llSwitch == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.rv_message_list;
            RecyclerView rvMessageList = ViewBindings.findChildViewById(rootView, id);
            if (rvMessageList == null) {
                break missingId;
            }

            id = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_add;
            TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tv_day;
            // Lookups run in this fixed order, so if tv_day and tv_uid were both absent, the break
            // happens here and the message names only tv_day.
            TextView tvDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
                break missingId;
            }

            id = R.id.tv_guide;
            TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
            if (tvGuide == null) {
                break missingId;
            }

            id = R.id.tv_hour;
            TextView tvHour = ViewBindings.findChildViewById(rootView, id);
            if (tvHour == null) {
                break missingId;
            }

            id = R.id.tv_minute;
            TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
            if (tvMinute == null) {
                break missingId;
            }

            id = R.id.tv_receive_title;
            TextView tvReceiveTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvReceiveTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_uid;
            TextView tvUid = ViewBindings.findChildViewById(rootView, id);
            if (tvUid == null) {
                break missingId;
            }

            // This cast assumes the layout's root element is a LinearLayout. Any other root type
            // throws ClassCastException here, even after every child was found.
            return new ActivityIncentiveAdBinding((LinearLayout) rootView, ivBack, ivRedPacket,
                    ivSwitch, llNoMessage, llSwitch, rlTitle, rvMessageList, smartRefreshLayout,
                    tvAdd, tvDay, tvGuide, tvHour, tvMinute, tvReceiveTitle, tvTitle, tvUid);
        }
        // id still holds the value from the lookup that broke out. getResourceName turns it into a
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
