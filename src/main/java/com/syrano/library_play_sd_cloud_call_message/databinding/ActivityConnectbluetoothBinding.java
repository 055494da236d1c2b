/*
 * Gives typed access to the views of the activity_connectbluetooth layout: a retry button, a
 * status container, a status image, two text views and the nested title binding. The inflate
 * overloads create the tree and end in bind. bind walks the child ids in a fixed order, binds the
 * title include into its own binding and constructs the object once all are found. A missing id
 * aborts with a NullPointerException that carries that id's resource name, so callers never see a
 * partly filled object.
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

public final class ActivityConnectbluetoothBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnRetry;

    @NonNull
    public final ConstraintLayout clBluetoothStatus;

    @NonNull
    public final AppCompatImageView ivBluetoothStatus;

    @NonNull
    public final LayoutTitleCommonLibBinding titleView;

    @NonNull
    public final AppCompatTextView tvBluetoothStatus;

    @NonNull
    public final AppCompatTextView tvBluetoothTips;

    /**
     * Private; only bind calls it, after checking each view for null, so every field is set when
     * an instance exists.
     */
    private ActivityConnectbluetoothBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnRetry, @NonNull ConstraintLayout clBluetoothStatus,
            @NonNull AppCompatImageView ivBluetoothStatus,
            @NonNull LayoutTitleCommonLibBinding titleView, @NonNull AppCompatTextView tvBluetoothStatus,
            @NonNull AppCompatTextView tvBluetoothTips) {
        this.rootView = rootView;
        this.btnRetry = btnRetry;
        this.clBluetoothStatus = clBluetoothStatus;
        this.ivBluetoothStatus = ivBluetoothStatus;
        this.titleView = titleView;
        this.tvBluetoothStatus = tvBluetoothStatus;
        this.tvBluetoothTips = tvBluetoothTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityConnectbluetoothBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConnectbluetoothBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false even when a parent is given, so the parent only supplies layout params.
        // The explicit addView below runs only when asked and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_connectbluetooth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityConnectbluetoothBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by name.
        int id;
        // A failed lookup leaves the block by break, with id still holding the id just searched.
        // For example, if btn_retry is found but cl_bluetooth_status is not, id equals
        // R.id.cl_bluetooth_status at the break, and the message names it rather than btn_retry.
        missingId: {
            id = R.id.btn_retry;
            AppCompatButton btnRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnRetry == null) {
                break missingId;
            }

            id = R.id.cl_bluetooth_status;
            ConstraintLayout clBluetoothStatus = ViewBindings.findChildViewById(rootView, id);
            if (clBluetoothStatus == null) {
                break missingId;
            }

            id = R.id.iv_bluetooth_status;
            AppCompatImageView ivBluetoothStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivBluetoothStatus == null) {
                break missingId;
            }

            id = R.id.title_view;
            View titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            // The title include is bound only after its null check, so
            // LayoutTitleCommonLibBinding.bind is never handed null.
            LayoutTitleCommonLibBinding binding_titleView = LayoutTitleCommonLibBinding.bind(titleView);

            id = R.id.tv_bluetooth_status;
            AppCompatTextView tvBluetoothStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvBluetoothStatus == null) {
                break missingId;
            }

            id = R.id.tv_bluetooth_tips;
            AppCompatTextView tvBluetoothTips = ViewBindings.findChildViewById(rootView, id);
            if (tvBluetoothTips == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; another root type throws ClassCastException at
            // this cast, after all lookups succeed.
            return new ActivityConnectbluetoothBinding((ConstraintLayout) rootView, btnRetry,
                    clBluetoothStatus, ivBluetoothStatus, binding_titleView, tvBluetoothStatus,
                    tvBluetoothTips);
        }
        // Reached only through a break. getResourceName converts the failed id to its
        // package:type/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
