/*
 * Gives typed access to the views of the activity_device_power_recording layout, whose root is a
 * ConstraintLayout. inflate creates the tree from that layout, optionally adds it to a parent, and
 * hands the root to bind. bind resolves twenty child ids one after another and passes them to the
 * private constructor only if none is missing. The option rows named automatic, ten, twenty and
 * thirty each have a ConstraintLayout, an image view, a name text and a tips text. Lookups run in
 * alphabetical id order, not row by row.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatec.smartvision.overseas.R;

/**
 * ActivityDevicePowerRecordingBinding 绑定类
 *
 */
public final class ActivityDevicePowerRecordingBinding implements ViewBinding {
    /**
     * This is the view given to bind, cast to ConstraintLayout. getRoot returns this same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The four cb fields are AppCompatImageView, not checkboxes, so they carry no checked state of
     * their own. Any selection look has to come from what the calling code sets on them.
     */
    @NonNull
    public final AppCompatImageView cbDevicePowerRecordingAutomatic;

    @NonNull
    public final AppCompatImageView cbDevicePowerRecordingTen;

    @NonNull
    public final AppCompatImageView cbDevicePowerRecordingThirty;

    @NonNull
    public final AppCompatImageView cbDevicePowerRecordingTwenty;

    /**
     * Each of the four cl fields is the container view for one option row. A caller that wants the
     * whole row to react has to set listeners on these containers.
     */
    @NonNull
    public final ConstraintLayout clDevicePowerRecordingAutomatic;

    @NonNull
    public final ConstraintLayout clDevicePowerRecordingTen;

    @NonNull
    public final ConstraintLayout clDevicePowerRecordingThirty;

    @NonNull
    public final ConstraintLayout clDevicePowerRecordingTwenty;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final AppCompatTextView tvDevicePowerRecordingAutomaticName;

    @NonNull
    public final AppCompatTextView tvDevicePowerRecordingAutomaticTips;

    @NonNull
    public final AppCompatTextView tvDevicePowerRecordingTenName;

    @NonNull
    public final AppCompatTextView tvDevicePowerRecordingTenTips;

    @NonNull
    public final AppCompatTextView tvDevicePowerRecordingThirtyName;

    @NonNull
    public final AppCompatTextView tvDevicePowerRecordingThirtyTips;

    @NonNull
    public final AppCompatTextView tvDevicePowerRecordingTips;

    @NonNull
    public final AppCompatTextView tvDevicePowerRecordingTwentyName;

    @NonNull
    public final AppCompatTextView tvDevicePowerRecordingTwentyTips;

    @NonNull
    public final TextView tvTitle;

    /**
     * The constructor is private and is reached only from bind once all twenty views are found.
     * Each argument is stored as is into the matching final field.
     */
    private ActivityDevicePowerRecordingBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull AppCompatImageView cbDevicePowerRecordingAutomatic,
                                                @NonNull AppCompatImageView cbDevicePowerRecordingTen,
                                                @NonNull AppCompatImageView cbDevicePowerRecordingThirty,
                                                @NonNull AppCompatImageView cbDevicePowerRecordingTwenty,
                                                @NonNull ConstraintLayout clDevicePowerRecordingAutomatic,
                                                @NonNull ConstraintLayout clDevicePowerRecordingTen,
                                                @NonNull ConstraintLayout clDevicePowerRecordingThirty,
                                                @NonNull ConstraintLayout clDevicePowerRecordingTwenty,
                                                @NonNull ImageView ivBack, @NonNull RelativeLayout rlTitle,
                                                @NonNull AppCompatTextView tvDevicePowerRecordingAutomaticName,
                                                @NonNull AppCompatTextView tvDevicePowerRecordingAutomaticTips,
                                                @NonNull AppCompatTextView tvDevicePowerRecordingTenName,
                                                @NonNull AppCompatTextView tvDevicePowerRecordingTenTips,
                                                @NonNull AppCompatTextView tvDevicePowerRecordingThirtyName,
                                                @NonNull AppCompatTextView tvDevicePowerRecordingThirtyTips,
                                                @NonNull AppCompatTextView tvDevicePowerRecordingTips,
                                                @NonNull AppCompatTextView tvDevicePowerRecordingTwentyName,
                                                @NonNull AppCompatTextView tvDevicePowerRecordingTwentyTips,
                                                @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cbDevicePowerRecordingAutomatic = cbDevicePowerRecordingAutomatic;
        this.cbDevicePowerRecordingTen = cbDevicePowerRecordingTen;
        this.cbDevicePowerRecordingThirty = cbDevicePowerRecordingThirty;
        this.cbDevicePowerRecordingTwenty = cbDevicePowerRecordingTwenty;
        this.clDevicePowerRecordingAutomatic = clDevicePowerRecordingAutomatic;
        this.clDevicePowerRecordingTen = clDevicePowerRecordingTen;
        this.clDevicePowerRecordingThirty = clDevicePowerRecordingThirty;
        this.clDevicePowerRecordingTwenty = clDevicePowerRecordingTwenty;
        this.ivBack = ivBack;
        this.rlTitle = rlTitle;
        this.tvDevicePowerRecordingAutomaticName = tvDevicePowerRecordingAutomaticName;
        this.tvDevicePowerRecordingAutomaticTips = tvDevicePowerRecordingAutomaticTips;
        this.tvDevicePowerRecordingTenName = tvDevicePowerRecordingTenName;
        this.tvDevicePowerRecordingTenTips = tvDevicePowerRecordingTenTips;
        this.tvDevicePowerRecordingThirtyName = tvDevicePowerRecordingThirtyName;
        this.tvDevicePowerRecordingThirtyTips = tvDevicePowerRecordingThirtyTips;
        this.tvDevicePowerRecordingTips = tvDevicePowerRecordingTips;
        this.tvDevicePowerRecordingTwentyName = tvDevicePowerRecordingTwentyName;
        this.tvDevicePowerRecordingTwentyTips = tvDevicePowerRecordingTwentyTips;
        this.tvTitle = tvTitle;
    }

    /**
     * The return type is narrowed to ConstraintLayout, so no cast is needed to work with the root
     * as a ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * This overload is the same as calling the three-argument form with a null parent and false.
     * The root then has no LayoutParams until it is added to a parent.
     */
    @NonNull
    public static ActivityDevicePowerRecordingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent set to true requires a non-null parent, because addView is called on it
     * directly.
     */
    @NonNull
    public static ActivityDevicePowerRecordingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The last argument is always false, so the inflater returns the layout's own root even
        // when attachToParent is true. parent is used here only to create the root's LayoutParams.
        View root = inflater.inflate(R.layout.activity_device_power_recording, parent, false);
        // Attaching is done by hand after inflation. The value handed to bind is therefore still
        // the layout root and not the parent group.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every id from R.id.cb_device_power_recording_automatic through R.id.tv_title must resolve to
     * a view below rootView. Otherwise the method throws instead of returning.
     */
    @NonNull
    public static ActivityDevicePowerRecordingBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup. When a lookup fails, it still holds that lookup's
        // id for the error message.
        int id;
        // The labelled block turns any of the twenty null checks into a jump past the return to
        // the error path.
        missingId:
        {
            // Ids are checked in alphabetical order: all cb ids, then the cl ids, iv_back,
            // rl_title, the tv ids, and finally tv_title. When several views are missing, only the
            // first in this order is reported.
            id = R.id.cb_device_power_recording_automatic;
            AppCompatImageView cbDevicePowerRecordingAutomatic = ViewBindings.findChildViewById(rootView, id);
            if (cbDevicePowerRecordingAutomatic == null) {
                break missingId;
            }

            // For example, if both tv_device_power_recording_ten_tips and tv_title are missing,
            // the lookups stop at the ten_tips check. The error names ten_tips, and tv_title is
            // never tried.
            id = R.id.cb_device_power_recording_ten;
            AppCompatImageView cbDevicePowerRecordingTen = ViewBindings.findChildViewById(rootView, id);
            if (cbDevicePowerRecordingTen == null) {
                break missingId;
            }

            id = R.id.cb_device_power_recording_thirty;
            AppCompatImageView cbDevicePowerRecordingThirty = ViewBindings.findChildViewById(rootView, id);
            if (cbDevicePowerRecordingThirty == null) {
                break missingId;
            }

            id = R.id.cb_device_power_recording_twenty;
            AppCompatImageView cbDevicePowerRecordingTwenty = ViewBindings.findChildViewById(rootView, id);
            if (cbDevicePowerRecordingTwenty == null) {
                break missingId;
            }

            id = R.id.cl_device_power_recording_automatic;
            ConstraintLayout clDevicePowerRecordingAutomatic = ViewBindings.findChildViewById(rootView, id);
            if (clDevicePowerRecordingAutomatic == null) {
                break missingId;
            }

            id = R.id.cl_device_power_recording_ten;
            ConstraintLayout clDevicePowerRecordingTen = ViewBindings.findChildViewById(rootView, id);
            if (clDevicePowerRecordingTen == null) {
                break missingId;
            }

            id = R.id.cl_device_power_recording_thirty;
            ConstraintLayout clDevicePowerRecordingThirty = ViewBindings.findChildViewById(rootView, id);
            if (clDevicePowerRecordingThirty == null) {
                break missingId;
            }

            id = R.id.cl_device_power_recording_twenty;
            ConstraintLayout clDevicePowerRecordingTwenty = ViewBindings.findChildViewById(rootView, id);
            if (clDevicePowerRecordingTwenty == null) {
                break missingId;
            }

            // iv_back, rl_title and tv_title are the same resource ids used by the power motion
            // binding. A layout shared or copied between screens must keep these names.
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            // The name and tips texts are bound for each option row. Each pair must exist even if
            // a row shows only one of them.
            id = R.id.tv_device_power_recording_automatic_name;
            AppCompatTextView tvDevicePowerRecordingAutomaticName = ViewBindings.findChildViewById(rootView, id);
            if (tvDevicePowerRecordingAutomaticName == null) {
                break missingId;
            }

            id = R.id.tv_device_power_recording_automatic_tips;
            AppCompatTextView tvDevicePowerRecordingAutomaticTips = ViewBindings.findChildViewById(rootView, id);
            if (tvDevicePowerRecordingAutomaticTips == null) {
                break missingId;
            }

            id = R.id.tv_device_power_recording_ten_name;
            AppCompatTextView tvDevicePowerRecordingTenName = ViewBindings.findChildViewById(rootView, id);
            if (tvDevicePowerRecordingTenName == null) {
                break missingId;
            }

            id = R.id.tv_device_power_recording_ten_tips;
            AppCompatTextView tvDevicePowerRecordingTenTips = ViewBindings.findChildViewById(rootView, id);
            if (tvDevicePowerRecordingTenTips == null) {
                break missingId;
            }

            id = R.id.tv_device_power_recording_thirty_name;
            AppCompatTextView tvDevicePowerRecordingThirtyName = ViewBindings.findChildViewById(rootView, id);
            if (tvDevicePowerRecordingThirtyName == null) {
                break missingId;
            }

            id = R.id.tv_device_power_recording_thirty_tips;
            AppCompatTextView tvDevicePowerRecordingThirtyTips = ViewBindings.findChildViewById(rootView, id);
            if (tvDevicePowerRecordingThirtyTips == null) {
                break missingId;
            }

            // This is the screen-level tips text, separate from the per-row tips fields.
            id = R.id.tv_device_power_recording_tips;
            AppCompatTextView tvDevicePowerRecordingTips = ViewBindings.findChildViewById(rootView, id);
            if (tvDevicePowerRecordingTips == null) {
                break missingId;
            }

            id = R.id.tv_device_power_recording_twenty_name;
            AppCompatTextView tvDevicePowerRecordingTwentyName = ViewBindings.findChildViewById(rootView, id);
            if (tvDevicePowerRecordingTwentyName == null) {
                break missingId;
            }

            id = R.id.tv_device_power_recording_twenty_tips;
            AppCompatTextView tvDevicePowerRecordingTwentyTips = ViewBindings.findChildViewById(rootView, id);
            if (tvDevicePowerRecordingTwentyTips == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast of rootView to ConstraintLayout comes only after every child is found. A
            // root of another class raises ClassCastException at this point, not the missing-view
            // exception.
            return new ActivityDevicePowerRecordingBinding((ConstraintLayout) rootView,
                    cbDevicePowerRecordingAutomatic, cbDevicePowerRecordingTen, cbDevicePowerRecordingThirty,
                    cbDevicePowerRecordingTwenty, clDevicePowerRecordingAutomatic, clDevicePowerRecordingTen,
                    clDevicePowerRecordingThirty, clDevicePowerRecordingTwenty, ivBack, rlTitle,
                    tvDevicePowerRecordingAutomaticName, tvDevicePowerRecordingAutomaticTips,
                    tvDevicePowerRecordingTenName, tvDevicePowerRecordingTenTips,
                    tvDevicePowerRecordingThirtyName, tvDevicePowerRecordingThirtyTips,
                    tvDevicePowerRecordingTips, tvDevicePowerRecordingTwentyName,
                    tvDevicePowerRecordingTwentyTips, tvTitle);
        }
        // The local String reuses the label name missingId, which is allowed in Java because
        // labels and variables are in separate namespaces. getResourceName turns the int id into
        // its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is thrown for any absent view, so callers never receive a binding with a
        // null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
