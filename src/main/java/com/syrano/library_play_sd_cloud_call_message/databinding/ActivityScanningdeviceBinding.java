/*
 * Binds the activity_scanningdevice layout to typed, non-null fields, including a nested binding
 * for its title bar. Callers either inflate through inflate, which ends in bind, or pass an
 * inflated root to bind directly. bind checks each required id in order, wraps title_view with
 * LayoutTitleCommonLibBinding.bind, and creates the object only when every lookup succeeded.
 * Otherwise it throws with the resource name of the first absent id.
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

public final class ActivityScanningdeviceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnNext;

    @NonNull
    public final AppCompatImageView ivDeviceLogo;

    /**
     * Unlike the other fields, this holds a binding object rather than a View. The title bar's own
     * children are reached through it.
     */
    @NonNull
    public final LayoutTitleCommonLibBinding titleView;

    @NonNull
    public final AppCompatTextView tvDeviceId;

    @NonNull
    public final AppCompatTextView tvDeviceModel;

    @NonNull
    public final AppCompatTextView tvHint;

    @NonNull
    public final AppCompatTextView tvHintStatusError;

    @NonNull
    public final AppCompatTextView tvNotHeard;

    @NonNull
    public final AppCompatTextView tvScanningDistribution;

    /**
     * The arguments must come in this exact order. Seven parameters are AppCompatTextView, so a
     * misordered call would compile and silently mix up the fields.
     */
    private ActivityScanningdeviceBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnNext, @NonNull AppCompatImageView ivDeviceLogo,
            @NonNull LayoutTitleCommonLibBinding titleView, @NonNull AppCompatTextView tvDeviceId,
            @NonNull AppCompatTextView tvDeviceModel, @NonNull AppCompatTextView tvHint,
            @NonNull AppCompatTextView tvHintStatusError, @NonNull AppCompatTextView tvNotHeard,
            @NonNull AppCompatTextView tvScanningDistribution) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.ivDeviceLogo = ivDeviceLogo;
        this.titleView = titleView;
        this.tvDeviceId = tvDeviceId;
        this.tvDeviceModel = tvDeviceModel;
        this.tvHint = tvHint;
        this.tvHintStatusError = tvHintStatusError;
        this.tvNotHeard = tvNotHeard;
        this.tvScanningDistribution = tvScanningDistribution;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScanningdeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScanningdeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the layout's own root comes back for bind. When
        // attachToParent is true, parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.activity_scanningdevice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks nine ids below rootView and builds the binding only when all are found. rootView
     * itself must be a ConstraintLayout for the final cast to pass.
     */
    @NonNull
    public static ActivityScanningdeviceBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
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
            // Looked up as a plain View because only its presence is checked here. Its typed
            // children are resolved by the nested bind that follows.
            View titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            // Runs before the remaining lookups. Anything this nested bind throws surfaces ahead
            // of a missing-view error for tv_device_id or any later id.
            LayoutTitleCommonLibBinding binding_titleView = LayoutTitleCommonLibBinding.bind(titleView);

            id = R.id.tv_device_id;
            AppCompatTextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceId == null) {
                break missingId;
            }

            id = R.id.tv_device_model;
            AppCompatTextView tvDeviceModel = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceModel == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tv_hint_status_error;
            AppCompatTextView tvHintStatusError = ViewBindings.findChildViewById(rootView, id);
            if (tvHintStatusError == null) {
                break missingId;
            }

            id = R.id.tv_not_heard;
            AppCompatTextView tvNotHeard = ViewBindings.findChildViewById(rootView, id);
            if (tvNotHeard == null) {
                break missingId;
            }

            id = R.id.tv_scanning_distribution;
            AppCompatTextView tvScanningDistribution = ViewBindings.findChildViewById(rootView, id);
            if (tvScanningDistribution == null) {
                break missingId;
            }

            // Cast happens last. A root of another type fails with a ClassCastException only after
            // all nine lookups have passed.
            return new ActivityScanningdeviceBinding((ConstraintLayout) rootView, btnNext, ivDeviceLogo,
                    binding_titleView, tvDeviceId, tvDeviceModel, tvHint, tvHintStatusError, tvNotHeard,
                    tvScanningDistribution);
        }
        // Reports the id stored just before the break, in resource-name form, so the message
        // points at the first absent view in check order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
