/*
 * Binds activity_binding_failed: bind looks up five views by id in order and wraps the title_view
 * include in its own LayoutTitleCommonLibBinding. It then hands them, with the root, to a private
 * constructor. appOptocloudLinearlayout is not a separate lookup but the root view itself, so it
 * and getRoot() return the same object. A missing id stops at the first failure with an exception
 * naming it.
 */
package com.syrano.library_play_sd_cloud_call_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrano.library_play_sd_cloud_call_message.R;

public final class ActivityBindingFailedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same ConstraintLayout object as rootView, so changes made through either reference affect
     * one view.
     */
    @NonNull
    public final ConstraintLayout appOptocloudLinearlayout;

    @NonNull
    public final ConstraintLayout bingHint;

    @NonNull
    public final AppCompatButton btnBindFailed;

    @NonNull
    public final AppCompatImageView ivBindLogo;

    @NonNull
    public final AppCompatImageView ivBindStatus;

    /**
     * A nested binding rather than a View, giving access to the included title layout's own
     * children.
     */
    @NonNull
    public final LayoutTitleCommonLibBinding titleView;

    @NonNull
    public final AppCompatTextView tvBindStatus;

    private ActivityBindingFailedBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout appOptocloudLinearlayout,
            @NonNull ConstraintLayout bingHint,
            @NonNull AppCompatButton btnBindFailed,
            @NonNull AppCompatImageView ivBindLogo,
            @NonNull AppCompatImageView ivBindStatus,
            @NonNull LayoutTitleCommonLibBinding titleView,
            @NonNull AppCompatTextView tvBindStatus) {
        this.rootView = rootView;
        this.appOptocloudLinearlayout = appOptocloudLinearlayout;
        this.bingHint = bingHint;
        this.btnBindFailed = btnBindFailed;
        this.ivBindLogo = ivBindLogo;
        this.ivBindStatus = ivBindStatus;
        this.titleView = titleView;
        this.tvBindStatus = tvBindStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBindingFailedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBindingFailedBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the inflated root is what gets bound; with attachToParent set,
        // the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_binding_failed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBindingFailedBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Taking the root directly means this field needs no id lookup and has no failure
            // case; the cast throws if the layout root is not a ConstraintLayout.
            ConstraintLayout appOptocloudLinearlayout = (ConstraintLayout) rootView;

            id = R.id.bing_hint;
            ConstraintLayout bingHint = ViewBindings.findChildViewById(rootView, id);
            if (bingHint == null) {
                break missingId;
            }

            id = R.id.btn_bind_failed;
            AppCompatButton btnBindFailed = ViewBindings.findChildViewById(rootView, id);
            if (btnBindFailed == null) {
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

            id = R.id.title_view;
            // Looked up as a plain View, then passed to LayoutTitleCommonLibBinding.bind, which
            // maps the included layout's children.
            View titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            // Runs before tv_bind_status is checked, so any exception thrown by the nested bind
            // surfaces ahead of a missing tv_bind_status.
            LayoutTitleCommonLibBinding binding_titleView = LayoutTitleCommonLibBinding.bind(titleView);

            id = R.id.tv_bind_status;
            AppCompatTextView tvBindStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvBindStatus == null) {
                break missingId;
            }

            return new ActivityBindingFailedBinding((ConstraintLayout) rootView,
                    appOptocloudLinearlayout, bingHint, btnBindFailed, ivBindLogo, ivBindStatus,
                    binding_titleView, tvBindStatus);
        }
        // id still holds the value set just before the failed lookup, so the message names the
        // first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
