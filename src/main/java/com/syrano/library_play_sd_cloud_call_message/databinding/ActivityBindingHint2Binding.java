/*
 * Gives typed access to the views of the activity_binding_hint_2 layout. Both inflate overloads
 * build the view tree and pass its root to bind. bind finds the device logo image and the title
 * include under that root and stores them in final fields. If a child is missing, construction
 * stops with a NullPointerException that names its resource, so any object that is returned has
 * every field set.
 */
package com.syrano.library_play_sd_cloud_call_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrano.library_play_sd_cloud_call_message.R;

public final class ActivityBindingHint2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivDeviceLogo;

    @NonNull
    public final LayoutTitleCommonLibBinding titleView;

    private ActivityBindingHint2Binding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivDeviceLogo, @NonNull LayoutTitleCommonLibBinding titleView
            ) {
        this.rootView = rootView;
        this.ivDeviceLogo = ivDeviceLogo;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBindingHint2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBindingHint2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is given the parent but told not to attach, so the parent can still supply
        // layout params. The view is then added by hand. If attachToParent is true, parent must
        // not be null, or addView fails.
        View root = inflater.inflate(R.layout.activity_binding_hint_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBindingHint2Binding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by name.
        int id;
        missingId: {
            id = R.id.iv_device_logo;
            AppCompatImageView ivDeviceLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivDeviceLogo == null) {
                break missingId;
            }

            id = R.id.title_view;
            View titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            LayoutTitleCommonLibBinding binding_titleView = LayoutTitleCommonLibBinding.bind(titleView);

            // The cast assumes the layout's top element is a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ActivityBindingHint2Binding((ConstraintLayout) rootView, ivDeviceLogo,
                binding_titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
