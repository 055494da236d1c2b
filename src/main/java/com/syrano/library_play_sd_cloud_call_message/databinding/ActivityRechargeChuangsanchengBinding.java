/*
 * Gives typed access to the activity_recharge_chuangsancheng layout, whose LinearLayout root holds
 * a CardView, an included title layout and a TextView. inflate creates the tree and hands it to
 * bind. bind checks cv_copy, title_view and tv_iccid in that order, wraps the title in
 * LayoutTitleCommonLibBinding, and builds the holder only when all are present. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.syrano.library_play_sd_cloud_call_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrano.library_play_sd_cloud_call_message.R;

public final class ActivityRechargeChuangsanchengBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cvCopy;

    @NonNull
    public final LayoutTitleCommonLibBinding titleView;

    @NonNull
    public final TextView tvIccid;

    private ActivityRechargeChuangsanchengBinding(@NonNull LinearLayout rootView, @NonNull CardView cvCopy,
            @NonNull LayoutTitleCommonLibBinding titleView, @NonNull TextView tvIccid) {
        this.rootView = rootView;
        this.cvCopy = cvCopy;
        this.titleView = titleView;
        this.tvIccid = tvIccid;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRechargeChuangsanchengBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRechargeChuangsanchengBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params; attachToParent true needs a non-null parent for
        // the addView below.
        View root = inflater.inflate(R.layout.activity_recharge_chuangsancheng, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRechargeChuangsanchengBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.cv_copy;
            CardView cvCopy = ViewBindings.findChildViewById(rootView, id);
            if (cvCopy == null) {
                break missingId;
            }

            id = R.id.title_view;
            View titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            // The title is bound before tv_iccid is checked, so this nested bind runs even when
            // tv_iccid turns out to be missing, and any exception it raises surfaces before that
            // could be reported.
            LayoutTitleCommonLibBinding binding_titleView = LayoutTitleCommonLibBinding.bind(titleView);

            id = R.id.tv_iccid;
            TextView tvIccid = ViewBindings.findChildViewById(rootView, id);
            if (tvIccid == null) {
                break missingId;
            }

            // The root must be a LinearLayout or the cast throws ClassCastException.
            return new ActivityRechargeChuangsanchengBinding((LinearLayout) rootView, cvCopy, binding_titleView,
                    tvIccid);
        }
        // Example: with cv_copy and title_view present but tv_iccid absent, id holds R.id.tv_iccid
        // and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
