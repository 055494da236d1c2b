/*
 * Binds activity_binding_hint_1: bind finds the next button, the device logo image and the hint
 * text by id, and wraps the title_view include in a LayoutTitleCommonLibBinding. It then passes
 * all of them, with the ConstraintLayout root, to a private constructor. Lookups run in that
 * order, and the first missing id ends the method with an exception naming it.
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

public final class ActivityBindingHint1Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnNext;

    @NonNull
    public final AppCompatImageView ivDeviceLogo;

    /**
     * Nested binding for the included title layout, so its inner views are reached through this
     * object rather than looked up again.
     */
    @NonNull
    public final LayoutTitleCommonLibBinding titleView;

    @NonNull
    public final AppCompatTextView tvHint;

    private ActivityBindingHint1Binding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnNext,
            @NonNull AppCompatImageView ivDeviceLogo,
            @NonNull LayoutTitleCommonLibBinding titleView,
            @NonNull AppCompatTextView tvHint) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.ivDeviceLogo = ivDeviceLogo;
        this.titleView = titleView;
        this.tvHint = tvHint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBindingHint1Binding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and nothing attached; the caller must add
        // the returned root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBindingHint1Binding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing attachToRoot false keeps the bound view the inflated root, and attachToParent
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_binding_hint_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBindingHint1Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Setting id before each lookup lets the break leave the failing id in place for the error
        // message.
        missingId: {
            id = R.id.btn_next;
            AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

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
            // The include is found as a plain View and LayoutTitleCommonLibBinding.bind maps its
            // children; this runs before tv_hint is checked.
            LayoutTitleCommonLibBinding binding_titleView = LayoutTitleCommonLibBinding.bind(titleView);

            id = R.id.tv_hint;
            AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a ConstraintLayout.
            return new ActivityBindingHint1Binding((ConstraintLayout) rootView, btnNext,
                    ivDeviceLogo, binding_titleView, tvHint);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
