/*
 * Gives typed access to the views of the activity_bindingdevice layout: buttons, a checkbox, an
 * edit field, images, text views, several containers and the nested title binding. The inflate
 * overloads produce the tree and hand its root to bind. bind casts the root, looks up each child
 * id in a fixed order and constructs the object only when every lookup succeeds. The first missing
 * id becomes a NullPointerException naming that resource. The root view is stored twice, as
 * rootView and as appOptocloudLinearlayout, so both refer to one object.
 */
package com.syrano.library_play_sd_cloud_call_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrano.library_play_sd_cloud_call_message.R;

public final class ActivityBindingdeviceBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind fills appOptocloudLinearlayout from the same root, so both fields
     * hold one layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is not a separate child. bind assigns it the root view itself, so changes made through
     * this field and through getRoot act on the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout appOptocloudLinearlayout;

    @NonNull
    public final ConstraintLayout bingHint;

    @NonNull
    public final AppCompatButton btnBindStatus;

    @NonNull
    public final CheckBox cbOpenCloud;

    @NonNull
    public final ConstraintLayout clBindElectricTips;

    @NonNull
    public final CardView cvCloudHint;

    @NonNull
    public final AppCompatEditText etNickname;

    @NonNull
    public final AppCompatImageView ivBindLogo;

    @NonNull
    public final AppCompatImageView ivBindStatus;

    @NonNull
    public final AppCompatImageView ivCloudFree;

    @NonNull
    public final AppCompatImageView ivCloudOpen;

    @NonNull
    public final RelativeLayout rlBtnCloudFree;

    @NonNull
    public final RelativeLayout rlBtnCloudOpen;

    /**
     * Wraps the included title layout in its own binding, so its inner views are reached through
     * this object rather than a raw View.
     */
    @NonNull
    public final LayoutTitleCommonLibBinding titleView;

    @NonNull
    public final AppCompatTextView tvBindStatus;

    @NonNull
    public final AppCompatTextView tvCloudFree;

    @NonNull
    public final TextView tvCloudHint;

    @NonNull
    public final AppCompatTextView tvCloudOpen;

    /**
     * Private, so instances come only from bind, directly or through inflate, which has already
     * checked every argument for null.
     */
    private ActivityBindingdeviceBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout appOptocloudLinearlayout,
            @NonNull ConstraintLayout bingHint, @NonNull AppCompatButton btnBindStatus,
            @NonNull CheckBox cbOpenCloud, @NonNull ConstraintLayout clBindElectricTips,
            @NonNull CardView cvCloudHint, @NonNull AppCompatEditText etNickname,
            @NonNull AppCompatImageView ivBindLogo, @NonNull AppCompatImageView ivBindStatus,
            @NonNull AppCompatImageView ivCloudFree, @NonNull AppCompatImageView ivCloudOpen,
            @NonNull RelativeLayout rlBtnCloudFree, @NonNull RelativeLayout rlBtnCloudOpen,
            @NonNull LayoutTitleCommonLibBinding titleView, @NonNull AppCompatTextView tvBindStatus,
            @NonNull AppCompatTextView tvCloudFree, @NonNull TextView tvCloudHint,
            @NonNull AppCompatTextView tvCloudOpen) {
        this.rootView = rootView;
        this.appOptocloudLinearlayout = appOptocloudLinearlayout;
        this.bingHint = bingHint;
        this.btnBindStatus = btnBindStatus;
        this.cbOpenCloud = cbOpenCloud;
        this.clBindElectricTips = clBindElectricTips;
        this.cvCloudHint = cvCloudHint;
        this.etNickname = etNickname;
        this.ivBindLogo = ivBindLogo;
        this.ivBindStatus = ivBindStatus;
        this.ivCloudFree = ivCloudFree;
        this.ivCloudOpen = ivCloudOpen;
        this.rlBtnCloudFree = rlBtnCloudFree;
        this.rlBtnCloudOpen = rlBtnCloudOpen;
        this.titleView = titleView;
        this.tvBindStatus = tvBindStatus;
        this.tvCloudFree = tvCloudFree;
        this.tvCloudHint = tvCloudHint;
        this.tvCloudOpen = tvCloudOpen;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBindingdeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBindingdeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, even when a parent is given; the parent only informs layout
        // params. Attaching is done next, and only when asked, which requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.activity_bindingdevice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBindingdeviceBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by name.
        int id;
        // Each failed lookup breaks out with id still set to the id it searched. For example, if
        // every view through iv_cloud_open is found but rl_btn_cloud_free is not, id equals
        // R.id.rl_btn_cloud_free at the break, and the thrown message names it.
        missingId: {
            // The root is taken as-is, with no lookup, so this field can never be the cause of a
            // missing-view error. A root that is not a ConstraintLayout throws ClassCastException
            // here, before any child is searched.
            ConstraintLayout appOptocloudLinearlayout = (ConstraintLayout) rootView;

            id = R.id.bing_hint;
            ConstraintLayout bingHint = ViewBindings.findChildViewById(rootView, id);
            if (bingHint == null) {
                break missingId;
            }

            id = R.id.btn_bind_status;
            AppCompatButton btnBindStatus = ViewBindings.findChildViewById(rootView, id);
            if (btnBindStatus == null) {
                break missingId;
            }

            id = R.id.cb_open_cloud;
            CheckBox cbOpenCloud = ViewBindings.findChildViewById(rootView, id);
            if (cbOpenCloud == null) {
                break missingId;
            }

            id = R.id.cl_bind_electric_tips;
            ConstraintLayout clBindElectricTips = ViewBindings.findChildViewById(rootView, id);
            if (clBindElectricTips == null) {
                break missingId;
            }

            id = R.id.cv_cloud_hint;
            CardView cvCloudHint = ViewBindings.findChildViewById(rootView, id);
            if (cvCloudHint == null) {
                break missingId;
            }

            // The lookup uses R.id.etNickname exactly as spelled, so the layout's id for this
            // field must carry that same name.
            id = R.id.etNickname;
            AppCompatEditText etNickname = ViewBindings.findChildViewById(rootView, id);
            if (etNickname == null) {
                break missingId;
            }

            id = R.id.iv_bind_logo;
            AppCompatImageView ivBindLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivBindLogo == null) {
                break missingId;
            }

            id = R.id.iv_bind_status;
            AppCompatImageView ivBindStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivBindStatus == null) {
                break missingId;
            }

            id = R.id.iv_cloud_free;
            AppCompatImageView ivCloudFree = ViewBindings.findChildViewById(rootView, id);
            if (ivCloudFree == null) {
                break missingId;
            }

            id = R.id.iv_cloud_open;
            AppCompatImageView ivCloudOpen = ViewBindings.findChildViewById(rootView, id);
            if (ivCloudOpen == null) {
                break missingId;
            }

            id = R.id.rl_btn_cloud_free;
            RelativeLayout rlBtnCloudFree = ViewBindings.findChildViewById(rootView, id);
            if (rlBtnCloudFree == null) {
                break missingId;
            }

            id = R.id.rl_btn_cloud_open;
            RelativeLayout rlBtnCloudOpen = ViewBindings.findChildViewById(rootView, id);
            if (rlBtnCloudOpen == null) {
                break missingId;
            }

            id = R.id.title_view;
            View titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            // Bound only after the null check above, so LayoutTitleCommonLibBinding.bind always
            // receives an existing view.
            LayoutTitleCommonLibBinding binding_titleView = LayoutTitleCommonLibBinding.bind(titleView);

            id = R.id.tv_bind_status;
            AppCompatTextView tvBindStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvBindStatus == null) {
                break missingId;
            }

            id = R.id.tv_cloud_free;
            AppCompatTextView tvCloudFree = ViewBindings.findChildViewById(rootView, id);
            if (tvCloudFree == null) {
                break missingId;
            }

            id = R.id.tv_cloud_hint;
            // Declared as a plain TextView, so any TextView subclass with this id passes the
            // generic assignment.
            TextView tvCloudHint = ViewBindings.findChildViewById(rootView, id);
            if (tvCloudHint == null) {
                break missingId;
            }

            id = R.id.tv_cloud_open;
            AppCompatTextView tvCloudOpen = ViewBindings.findChildViewById(rootView, id);
            if (tvCloudOpen == null) {
                break missingId;
            }

            // The root goes in twice: once cast as rootView and once as appOptocloudLinearlayout,
            // which was assigned from it above.
            return new ActivityBindingdeviceBinding((ConstraintLayout) rootView,
                    appOptocloudLinearlayout, bingHint, btnBindStatus, cbOpenCloud,
                    clBindElectricTips, cvCloudHint, etNickname, ivBindLogo, ivBindStatus,
                    ivCloudFree, ivCloudOpen, rlBtnCloudFree, rlBtnCloudOpen, binding_titleView,
                    tvBindStatus, tvCloudFree, tvCloudHint, tvCloudOpen);
        }
        // Only reachable by a break, so id is always the lookup that failed. getResourceName gives
        // its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
