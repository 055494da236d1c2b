/*
 * Gives typed access to the views of the activity_binding_qr_code_waiting layout: a device logo, a
 * loading image and the shared title binding. The inflate overloads inflate the layout and
 * delegate to bind. bind resolves each id under the root in a fixed order. A missing view leads to
 * a NullPointerException naming its resource, so a returned object never has a null field.
 */
package com.syrano.library_play_sd_cloud_call_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrano.library_play_sd_cloud_call_message.R;

public final class ActivityBindingQrCodeWaitingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivDeviceLogo;

    @NonNull
    public final AppCompatImageView loading;

    @NonNull
    public final LayoutTitleCommonLibBinding titleView;

    private ActivityBindingQrCodeWaitingBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivDeviceLogo, @NonNull AppCompatImageView loading,
            @NonNull LayoutTitleCommonLibBinding titleView) {
        this.rootView = rootView;
        this.ivDeviceLogo = ivDeviceLogo;
        this.loading = loading;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBindingQrCodeWaitingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBindingQrCodeWaitingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params, with attach set to
        // false. Adding to the parent happens on the next line and only when requested, which
        // requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_binding_qr_code_waiting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBindingQrCodeWaitingBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by name.
        int id;
        missingId: {
            id = R.id.iv_device_logo;
            // findChildViewById returns a generic type, so if the view with this id is not an
            // AppCompatImageView, this assignment throws ClassCastException instead of giving
            // null.
            AppCompatImageView ivDeviceLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivDeviceLogo == null) {
                break missingId;
            }

            id = R.id.loading;
            AppCompatImageView loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.title_view;
            View titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            LayoutTitleCommonLibBinding binding_titleView = LayoutTitleCommonLibBinding.bind(titleView);

            return new ActivityBindingQrCodeWaitingBinding((LinearLayout) rootView, ivDeviceLogo,
                    loading, binding_titleView);
        }
        // This is reached only through a break, with id holding the failed lookup. getResourceName
        // turns that integer into its package:type/entry name, so the message shows which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
