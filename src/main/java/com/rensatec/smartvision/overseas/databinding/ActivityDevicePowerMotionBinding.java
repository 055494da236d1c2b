/*
 * Gives typed access to the views of the activity_device_power_motion layout. Both inflate
 * overloads build the view tree from that layout and pass its root to bind. bind looks up each
 * required child by id in a fixed order, and it builds an instance only when every lookup
 * succeeds. The first missing id stops the lookups and ends in a NullPointerException that names
 * that id. Every field is final and set once by the private constructor, so a caller gets an
 * instance only through bind or inflate.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatec.smartvision.overseas.R;

/**
 * ActivityDevicePowerMotionBinding 绑定类
 *
 */
public final class ActivityDevicePowerMotionBinding implements ViewBinding {
    /**
     * This is the exact view object given to bind, cast to LinearLayout. getRoot hands it back
     * unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public view field holds the view that bind found under the root for the matching id.
     * The fields are final, so the binding keeps pointing at the same views for its whole life.
     */
    @NonNull
    public final AppCompatCheckBox cbDevicePowerMotionSwitch;

    @NonNull
    public final ConstraintLayout clDevicePowerMotionDistance;

    @NonNull
    public final ConstraintLayout clDevicePowerMotionSwitch;

    @NonNull
    public final ConstraintLayout clDevicePowerMotionTime;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final AppCompatImageView ivDevicePowerMotionDistanceArrow;

    @NonNull
    public final AppCompatImageView ivDevicePowerMotionTimeArrow;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final AppCompatTextView tvDevicePowerMotionDistance;

    @NonNull
    public final AppCompatTextView tvDevicePowerMotionDistanceTips;

    @NonNull
    public final AppCompatTextView tvDevicePowerMotionDistanceValue;

    @NonNull
    public final AppCompatTextView tvDevicePowerMotionSwitch;

    @NonNull
    public final AppCompatTextView tvDevicePowerMotionSwitchTips;

    @NonNull
    public final AppCompatTextView tvDevicePowerMotionTime;

    @NonNull
    public final AppCompatTextView tvDevicePowerMotionTimeTips;

    @NonNull
    public final AppCompatTextView tvDevicePowerMotionTimeValue;

    @NonNull
    public final AppCompatTextView tvDevicePowerMotionTips;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewDevicePowerMotionTime;

    private ActivityDevicePowerMotionBinding(@NonNull LinearLayout rootView,
                                             @NonNull AppCompatCheckBox cbDevicePowerMotionSwitch,
                                             @NonNull ConstraintLayout clDevicePowerMotionDistance,
                                             @NonNull ConstraintLayout clDevicePowerMotionSwitch,
                                             @NonNull ConstraintLayout clDevicePowerMotionTime,
                                             @NonNull ImageView ivBack,
                                             @NonNull AppCompatImageView ivDevicePowerMotionDistanceArrow,
                                             @NonNull AppCompatImageView ivDevicePowerMotionTimeArrow,
                                             @NonNull RelativeLayout rlTitle,
                                             @NonNull AppCompatTextView tvDevicePowerMotionDistance,
                                             @NonNull AppCompatTextView tvDevicePowerMotionDistanceTips,
                                             @NonNull AppCompatTextView tvDevicePowerMotionDistanceValue,
                                             @NonNull AppCompatTextView tvDevicePowerMotionSwitch,
                                             @NonNull AppCompatTextView tvDevicePowerMotionSwitchTips,
                                             @NonNull AppCompatTextView tvDevicePowerMotionTime,
                                             @NonNull AppCompatTextView tvDevicePowerMotionTimeTips,
                                             @NonNull AppCompatTextView tvDevicePowerMotionTimeValue,
                                             @NonNull AppCompatTextView tvDevicePowerMotionTips,
                                             @NonNull TextView tvTitle,
                                             @NonNull View viewDevicePowerMotionTime) {
        this.rootView = rootView;
        this.cbDevicePowerMotionSwitch = cbDevicePowerMotionSwitch;
        this.clDevicePowerMotionDistance = clDevicePowerMotionDistance;
        this.clDevicePowerMotionSwitch = clDevicePowerMotionSwitch;
        this.clDevicePowerMotionTime = clDevicePowerMotionTime;
        this.ivBack = ivBack;
        this.ivDevicePowerMotionDistanceArrow = ivDevicePowerMotionDistanceArrow;
        this.ivDevicePowerMotionTimeArrow = ivDevicePowerMotionTimeArrow;
        this.rlTitle = rlTitle;
        this.tvDevicePowerMotionDistance = tvDevicePowerMotionDistance;
        this.tvDevicePowerMotionDistanceTips = tvDevicePowerMotionDistanceTips;
        this.tvDevicePowerMotionDistanceValue = tvDevicePowerMotionDistanceValue;
        this.tvDevicePowerMotionSwitch = tvDevicePowerMotionSwitch;
        this.tvDevicePowerMotionSwitchTips = tvDevicePowerMotionSwitchTips;
        this.tvDevicePowerMotionTime = tvDevicePowerMotionTime;
        this.tvDevicePowerMotionTimeTips = tvDevicePowerMotionTimeTips;
        this.tvDevicePowerMotionTimeValue = tvDevicePowerMotionTimeValue;
        this.tvDevicePowerMotionTips = tvDevicePowerMotionTips;
        this.tvTitle = tvTitle;
        this.viewDevicePowerMotionTime = viewDevicePowerMotionTime;
    }

    /**
     * The return type is narrowed to LinearLayout, so callers need no cast to use layout-specific
     * methods on the root.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and no attach. With a null parent, LayoutInflater builds no LayoutParams
     * for the root element, so the root's own layout attributes in the XML are not applied until
     * the view is added somewhere.
     */
    @NonNull
    public static ActivityDevicePowerMotionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With a null parent and true, the
     * addView call below throws a NullPointerException.
     */
    @NonNull
    public static ActivityDevicePowerMotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and parent is used only to build the root's
        // LayoutParams. Attaching with addView afterwards means root is always the layout's own
        // root; inflating with attach set to true would return the parent instead.
        View root = inflater.inflate(R.layout.activity_device_power_motion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind checks the new tree, so a layout file that lacks a required id fails here rather
        // than later in the caller.
        return bind(root);
    }

    /**
     * The view passed in must be the root of this layout, or at least a view whose subtree holds
     * all nineteen ids checked below.
     */
    @NonNull
    public static ActivityDevicePowerMotionBinding bind(@NonNull View rootView) {
        // id always holds the id most recently tried. After a break it therefore names the view
        // that was missing.
        int id;
        // A break out of this labelled block skips the return and lands on the error path below.
        // The first null is the only one reported.
        missingId:
        {
            id = R.id.cb_device_power_motion_switch;
            // findChildViewById is generic, so the cast to the declared type happens at this
            // assignment. A view that has the id but the wrong class throws ClassCastException
            // here instead of the missing-view error.
            AppCompatCheckBox cbDevicePowerMotionSwitch = ViewBindings.findChildViewById(rootView, id);
            if (cbDevicePowerMotionSwitch == null) {
                break missingId;
            }

            id = R.id.cl_device_power_motion_distance;
            ConstraintLayout clDevicePowerMotionDistance = ViewBindings.findChildViewById(rootView, id);
            if (clDevicePowerMotionDistance == null) {
                break missingId;
            }

            id = R.id.cl_device_power_motion_switch;
            ConstraintLayout clDevicePowerMotionSwitch = ViewBindings.findChildViewById(rootView, id);
            if (clDevicePowerMotionSwitch == null) {
                break missingId;
            }

            id = R.id.cl_device_power_motion_time;
            ConstraintLayout clDevicePowerMotionTime = ViewBindings.findChildViewById(rootView, id);
            if (clDevicePowerMotionTime == null) {
                break missingId;
            }

            // For example, if the layout has no iv_back, the four lookups above succeed, id
            // becomes R.id.iv_back, ivBack is null, and the break leads to a message that ends
            // with the resource name of iv_back.
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_device_power_motion_distance_arrow;
            AppCompatImageView ivDevicePowerMotionDistanceArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivDevicePowerMotionDistanceArrow == null) {
                break missingId;
            }

            id = R.id.iv_device_power_motion_time_arrow;
            AppCompatImageView ivDevicePowerMotionTimeArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivDevicePowerMotionTimeArrow == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.tv_device_power_motion_distance;
            AppCompatTextView tvDevicePowerMotionDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvDevicePowerMotionDistance == null) {
                break missingId;
            }

            id = R.id.tv_device_power_motion_distance_tips;
            AppCompatTextView tvDevicePowerMotionDistanceTips = ViewBindings.findChildViewById(rootView, id);
            if (tvDevicePowerMotionDistanceTips == null) {
                break missingId;
            }

            id = R.id.tv_device_power_motion_distance_value;
            AppCompatTextView tvDevicePowerMotionDistanceValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDevicePowerMotionDistanceValue == null) {
                break missingId;
            }

            id = R.id.tv_device_power_motion_switch;
            AppCompatTextView tvDevicePowerMotionSwitch = ViewBindings.findChildViewById(rootView, id);
            if (tvDevicePowerMotionSwitch == null) {
                break missingId;
            }

            id = R.id.tv_device_power_motion_switch_tips;
            AppCompatTextView tvDevicePowerMotionSwitchTips = ViewBindings.findChildViewById(rootView, id);
            if (tvDevicePowerMotionSwitchTips == null) {
                break missingId;
            }

            id = R.id.tv_device_power_motion_time;
            AppCompatTextView tvDevicePowerMotionTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDevicePowerMotionTime == null) {
                break missingId;
            }

            id = R.id.tv_device_power_motion_time_tips;
            AppCompatTextView tvDevicePowerMotionTimeTips = ViewBindings.findChildViewById(rootView, id);
            if (tvDevicePowerMotionTimeTips == null) {
                break missingId;
            }

            id = R.id.tv_device_power_motion_time_value;
            AppCompatTextView tvDevicePowerMotionTimeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDevicePowerMotionTimeValue == null) {
                break missingId;
            }

            id = R.id.tv_device_power_motion_tips;
            AppCompatTextView tvDevicePowerMotionTips = ViewBindings.findChildViewById(rootView, id);
            if (tvDevicePowerMotionTips == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Declared as plain View, so any view class carrying this id passes the lookup.
            id = R.id.view_device_power_motion_time;
            View viewDevicePowerMotionTime = ViewBindings.findChildViewById(rootView, id);
            if (viewDevicePowerMotionTime == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all lookups have passed. A root of
            // another class therefore fails with ClassCastException, not the missing-view message.
            return new ActivityDevicePowerMotionBinding((LinearLayout) rootView, cbDevicePowerMotionSwitch,
                    clDevicePowerMotionDistance, clDevicePowerMotionSwitch, clDevicePowerMotionTime, ivBack,
                    ivDevicePowerMotionDistanceArrow, ivDevicePowerMotionTimeArrow, rlTitle,
                    tvDevicePowerMotionDistance, tvDevicePowerMotionDistanceTips, tvDevicePowerMotionDistanceValue,
                    tvDevicePowerMotionSwitch, tvDevicePowerMotionSwitchTips, tvDevicePowerMotionTime,
                    tvDevicePowerMotionTimeTips, tvDevicePowerMotionTimeValue, tvDevicePowerMotionTips, tvTitle,
                    viewDevicePowerMotionTime);
        }
        // getResourceName returns the full name in package:type/entry form, which is more readable
        // in the message than the raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, instead of returning null, means no caller ever gets a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
