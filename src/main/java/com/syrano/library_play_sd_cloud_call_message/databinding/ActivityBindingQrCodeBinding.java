/*
 * Gives typed access to the views of the activity_binding_qr_code layout: a button, a logo image,
 * two text views and the nested title binding. The inflate overloads create the tree and always
 * finish in bind. bind checks each child in a fixed order and builds the object only once all of
 * them are found. The first absent id ends construction with a NullPointerException that carries
 * that id's resource name.
 */
package com.syrano.library_play_sd_cloud_call_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrano.library_play_sd_cloud_call_message.R;

public final class ActivityBindingQrCodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnNext;

    @NonNull
    public final ImageView ivDeviceLogo;

    @NonNull
    public final LayoutTitleCommonLibBinding titleView;

    @NonNull
    public final AppCompatTextView tvHint;

    @NonNull
    public final AppCompatTextView tvNotHeard;

    private ActivityBindingQrCodeBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton btnNext, @NonNull ImageView ivDeviceLogo,
            @NonNull LayoutTitleCommonLibBinding titleView, @NonNull AppCompatTextView tvHint,
            @NonNull AppCompatTextView tvNotHeard) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.ivDeviceLogo = ivDeviceLogo;
        this.titleView = titleView;
        this.tvHint = tvHint;
        this.tvNotHeard = tvNotHeard;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBindingQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBindingQrCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false while still handing over parent lets the inflater build layout params from
        // the parent. Attaching is then done explicitly, and that step needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_binding_qr_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBindingQrCodeBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by name.
        int id;
        // The labeled block lets a failed lookup jump straight to the error path while id still
        // holds the id just searched. For example, if btn_next and iv_device_logo are found but
        // title_view is not, id equals R.id.title_view when the break runs, and the message names
        // that view.
        missingId: {
            id = R.id.btn_next;
            AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.iv_device_logo;
            ImageView ivDeviceLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivDeviceLogo == null) {
                break missingId;
            }

            id = R.id.title_view;
            View titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            // The title include is bound only after its null check, so
            // LayoutTitleCommonLibBinding.bind is never handed null here.
            LayoutTitleCommonLibBinding binding_titleView = LayoutTitleCommonLibBinding.bind(titleView);

            id = R.id.tv_hint;
            AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tv_not_heard;
            AppCompatTextView tvNotHeard = ViewBindings.findChildViewById(rootView, id);
            if (tvNotHeard == null) {
                break missingId;
            }

            // The root must be a LinearLayout; a different root type throws ClassCastException at
            // this cast, after every lookup has succeeded.
            return new ActivityBindingQrCodeBinding((LinearLayout) rootView, btnNext, ivDeviceLogo,
                    binding_titleView, tvHint, tvNotHeard);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
