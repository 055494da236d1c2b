/*
 * Gives typed access to the activity_recharge_yiwen layout, whose LinearLayout root holds an
 * ImageView and an included title layout. inflate creates the tree and passes it to bind. bind
 * checks iv_qr and then title_view, wraps the title in LayoutTitleCommonLibBinding and builds the
 * holder. If either id is missing, it throws a NullPointerException that names it.
 */
package com.syrano.library_play_sd_cloud_call_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrano.library_play_sd_cloud_call_message.R;

public final class ActivityRechargeYiwenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivQr;

    @NonNull
    public final LayoutTitleCommonLibBinding titleView;

    private ActivityRechargeYiwenBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQr,
            @NonNull LayoutTitleCommonLibBinding titleView) {
        this.rootView = rootView;
        this.ivQr = ivQr;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRechargeYiwenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRechargeYiwenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; with attachToParent true it must be non-null because
        // addView is called on it.
        View root = inflater.inflate(R.layout.activity_recharge_yiwen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRechargeYiwenBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.iv_qr;
            // Checked first, so if both views are missing the message names iv_qr.
            ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
            if (ivQr == null) {
                break missingId;
            }

            id = R.id.title_view;
            View titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            // Reached only after title_view was found, so the nested bind never receives null from
            // here.
            LayoutTitleCommonLibBinding binding_titleView = LayoutTitleCommonLibBinding.bind(titleView);

            // The root must be a LinearLayout or the cast throws ClassCastException.
            return new ActivityRechargeYiwenBinding((LinearLayout) rootView, ivQr, binding_titleView);
        }
        // Reached only through a break; id holds whichever of the two ids failed, and
        // getResourceName turns it into the readable name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
