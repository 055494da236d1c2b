/*
 * Gives typed, null-checked access to the views of the activity_cruise layout, whose root is a
 * LinearLayout. Callers either inflate the layout through one of the two inflate methods or pass
 * an already inflated tree to bind. Both paths end in bind, which looks up each required child by
 * id, wraps the included title bar in its own binding, and hands everything to the private
 * constructor. Every public field is final and set once, so the binding holds no changing state. A
 * layout that lacks any required view makes bind throw instead of returning a partial binding.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatec.smartvision.overseas.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Instances come only
 * from bind, because the constructor is private.
 */
public final class ActivityCruiseBinding implements ViewBinding {
    /**
     * Top of the inflated tree, returned by getRoot. bind casts the passed view to LinearLayout,
     * so the layout's root element must be of that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cvIpcCruiseMode;

    @NonNull
    public final CardView cvIpcCruiseSwitch;

    @NonNull
    public final CardView cvIpcCruiseTimeMode;

    @NonNull
    public final CardView cvIpcCruiseTimeModeScheduleTime;

    @NonNull
    public final ImageView ivIpcCruiseModeCollect;

    @NonNull
    public final ImageView ivIpcCruiseModeFull;

    @NonNull
    public final ImageView ivIpcCruiseSwitch;

    @NonNull
    public final ImageView ivIpcCruiseTimeModeAllDay;

    @NonNull
    public final ImageView ivIpcCruiseTimeModeSchedule;

    @NonNull
    public final ImageView ivIpcCruiseTimeModeScheduleTime;

    /**
     * Typed as TextView, as is llIpcCruiseTimeModeScheduleTitle. The generic lookup in bind casts
     * to this type, so the id must point at a TextView in the layout or a ClassCastException
     * follows.
     */
    @NonNull
    public final TextView llIpcCruiseModeCollectTitle;

    @NonNull
    public final LinearLayout llIpcCruiseOnOff;

    @NonNull
    public final TextView llIpcCruiseTimeModeScheduleTitle;

    @NonNull
    public final LinearLayout llIpcCruiseTimeOnOff;

    @NonNull
    public final RelativeLayout rlIpcCruiseModeCollect;

    @NonNull
    public final RelativeLayout rlIpcCruiseModeFull;

    @NonNull
    public final RelativeLayout rlIpcCruiseTimeModeAllDay;

    @NonNull
    public final RelativeLayout rlIpcCruiseTimeModeSchedule;

    /**
     * Not a plain view but the binding of the included title bar layout, built in bind from the
     * view found under title_bar.
     */
    @NonNull
    public final LayoutTitleBigBinding titleBar;

    @NonNull
    public final TextView tvIpcCruiseTimeModeScheduleTime;

    @NonNull
    public final TextView tvIvIpcCruiseModeFullTitle;

    /**
     * Called only from bind once every lookup has succeeded, so none of the arguments is null; it
     * just stores them.
     */
    private ActivityCruiseBinding(@NonNull LinearLayout rootView, @NonNull CardView cvIpcCruiseMode,
                                  @NonNull CardView cvIpcCruiseSwitch, @NonNull CardView cvIpcCruiseTimeMode,
                                  @NonNull CardView cvIpcCruiseTimeModeScheduleTime,
                                  @NonNull ImageView ivIpcCruiseModeCollect, @NonNull ImageView ivIpcCruiseModeFull,
                                  @NonNull ImageView ivIpcCruiseSwitch, @NonNull ImageView ivIpcCruiseTimeModeAllDay,
                                  @NonNull ImageView ivIpcCruiseTimeModeSchedule,
                                  @NonNull ImageView ivIpcCruiseTimeModeScheduleTime,
                                  @NonNull TextView llIpcCruiseModeCollectTitle, @NonNull LinearLayout llIpcCruiseOnOff,
                                  @NonNull TextView llIpcCruiseTimeModeScheduleTitle,
                                  @NonNull LinearLayout llIpcCruiseTimeOnOff,
                                  @NonNull RelativeLayout rlIpcCruiseModeCollect,
                                  @NonNull RelativeLayout rlIpcCruiseModeFull,
                                  @NonNull RelativeLayout rlIpcCruiseTimeModeAllDay,
                                  @NonNull RelativeLayout rlIpcCruiseTimeModeSchedule,
                                  @NonNull LayoutTitleBigBinding titleBar,
                                  @NonNull TextView tvIpcCruiseTimeModeScheduleTime,
                                  @NonNull TextView tvIvIpcCruiseModeFullTitle) {
        this.rootView = rootView;
        this.cvIpcCruiseMode = cvIpcCruiseMode;
        this.cvIpcCruiseSwitch = cvIpcCruiseSwitch;
        this.cvIpcCruiseTimeMode = cvIpcCruiseTimeMode;
        this.cvIpcCruiseTimeModeScheduleTime = cvIpcCruiseTimeModeScheduleTime;
        this.ivIpcCruiseModeCollect = ivIpcCruiseModeCollect;
        this.ivIpcCruiseModeFull = ivIpcCruiseModeFull;
        this.ivIpcCruiseSwitch = ivIpcCruiseSwitch;
        this.ivIpcCruiseTimeModeAllDay = ivIpcCruiseTimeModeAllDay;
        this.ivIpcCruiseTimeModeSchedule = ivIpcCruiseTimeModeSchedule;
        this.ivIpcCruiseTimeModeScheduleTime = ivIpcCruiseTimeModeScheduleTime;
        this.llIpcCruiseModeCollectTitle = llIpcCruiseModeCollectTitle;
        this.llIpcCruiseOnOff = llIpcCruiseOnOff;
        this.llIpcCruiseTimeModeScheduleTitle = llIpcCruiseTimeModeScheduleTitle;
        this.llIpcCruiseTimeOnOff = llIpcCruiseTimeOnOff;
        this.rlIpcCruiseModeCollect = rlIpcCruiseModeCollect;
        this.rlIpcCruiseModeFull = rlIpcCruiseModeFull;
        this.rlIpcCruiseTimeModeAllDay = rlIpcCruiseTimeModeAllDay;
        this.rlIpcCruiseTimeModeSchedule = rlIpcCruiseTimeModeSchedule;
        this.titleBar = titleBar;
        this.tvIpcCruiseTimeModeScheduleTime = tvIpcCruiseTimeModeScheduleTime;
        this.tvIvIpcCruiseModeFullTitle = tvIvIpcCruiseModeFullTitle;
    }

    /**
     * Returns exactly the view that was passed to bind, so it is the top of the inflated tree and
     * not any parent it was attached to.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere; the caller must add it itself.
     */
    @NonNull
    public static ActivityCruiseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCruiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from parent without
        // attaching. Attaching is done separately below, so bind always receives the layout's own
        // root rather than the parent.
        View root = inflater.inflate(R.layout.activity_cruise, parent, false);
        // When attachToParent is true, parent must be non-null, or addView fails with a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up all twenty-one required views in field-name order and stops at the first one
     * missing. Only one missing id is ever reported, even when several views are absent.
     */
    @NonNull
    public static ActivityCruiseBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported below.
        int id;
        // The labeled block turns every failed lookup into a jump to the error path after it; only
        // full success reaches the return inside.
        missingId: {
            // Example: if cv_ipc_cruise_switch is missing, id still holds that value when the
            // break happens. The message then names it, not cv_ipc_cruise_mode, which was found.
            id = R.id.cv_ipc_cruise_mode;
            CardView cvIpcCruiseMode = ViewBindings.findChildViewById(rootView, id);
            if (cvIpcCruiseMode == null) {
                break missingId;
            }

            id = R.id.cv_ipc_cruise_switch;
            CardView cvIpcCruiseSwitch = ViewBindings.findChildViewById(rootView, id);
            if (cvIpcCruiseSwitch == null) {
                break missingId;
            }

            id = R.id.cv_ipc_cruise_time_mode;
            CardView cvIpcCruiseTimeMode = ViewBindings.findChildViewById(rootView, id);
            if (cvIpcCruiseTimeMode == null) {
                break missingId;
            }

            id = R.id.cv_ipc_cruise_time_mode_schedule_time;
            CardView cvIpcCruiseTimeModeScheduleTime = ViewBindings.findChildViewById(rootView, id);
            if (cvIpcCruiseTimeModeScheduleTime == null) {
                break missingId;
            }

            id = R.id.iv_ipc_cruise_mode_collect;
            ImageView ivIpcCruiseModeCollect = ViewBindings.findChildViewById(rootView, id);
            if (ivIpcCruiseModeCollect == null) {
                break missingId;
            }

            id = R.id.iv_ipc_cruise_mode_full;
            ImageView ivIpcCruiseModeFull = ViewBindings.findChildViewById(rootView, id);
            if (ivIpcCruiseModeFull == null) {
                break missingId;
            }

            id = R.id.iv_ipc_cruise_switch;
            ImageView ivIpcCruiseSwitch = ViewBindings.findChildViewById(rootView, id);
            if (ivIpcCruiseSwitch == null) {
                break missingId;
            }

            id = R.id.iv_ipc_cruise_time_mode_all_day;
            ImageView ivIpcCruiseTimeModeAllDay = ViewBindings.findChildViewById(rootView, id);
            if (ivIpcCruiseTimeModeAllDay == null) {
                break missingId;
            }

            id = R.id.iv_ipc_cruise_time_mode_schedule;
            ImageView ivIpcCruiseTimeModeSchedule = ViewBindings.findChildViewById(rootView, id);
            if (ivIpcCruiseTimeModeSchedule == null) {
                break missingId;
            }

            id = R.id.iv_ipc_cruise_time_mode_schedule_time;
            ImageView ivIpcCruiseTimeModeScheduleTime = ViewBindings.findChildViewById(rootView, id);
            if (ivIpcCruiseTimeModeScheduleTime == null) {
                break missingId;
            }

            id = R.id.ll_ipc_cruise_mode_collect_title;
            TextView llIpcCruiseModeCollectTitle = ViewBindings.findChildViewById(rootView, id);
            if (llIpcCruiseModeCollectTitle == null) {
                break missingId;
            }

            id = R.id.ll_ipc_cruise_on_off;
            LinearLayout llIpcCruiseOnOff = ViewBindings.findChildViewById(rootView, id);
            if (llIpcCruiseOnOff == null) {
                break missingId;
            }

            id = R.id.ll_ipc_cruise_time_mode_schedule_title;
            TextView llIpcCruiseTimeModeScheduleTitle = ViewBindings.findChildViewById(rootView, id);
            if (llIpcCruiseTimeModeScheduleTitle == null) {
                break missingId;
            }

            id = R.id.ll_ipc_cruise_time_on_off;
            LinearLayout llIpcCruiseTimeOnOff = ViewBindings.findChildViewById(rootView, id);
            if (llIpcCruiseTimeOnOff == null) {
                break missingId;
            }

            id = R.id.rl_ipc_cruise_mode_collect;
            RelativeLayout rlIpcCruiseModeCollect = ViewBindings.findChildViewById(rootView, id);
            if (rlIpcCruiseModeCollect == null) {
                break missingId;
            }

            id = R.id.rl_ipc_cruise_mode_full;
            RelativeLayout rlIpcCruiseModeFull = ViewBindings.findChildViewById(rootView, id);
            if (rlIpcCruiseModeFull == null) {
                break missingId;
            }

            id = R.id.rl_ipc_cruise_time_mode_all_day;
            RelativeLayout rlIpcCruiseTimeModeAllDay = ViewBindings.findChildViewById(rootView, id);
            if (rlIpcCruiseTimeModeAllDay == null) {
                break missingId;
            }

            id = R.id.rl_ipc_cruise_time_mode_schedule;
            RelativeLayout rlIpcCruiseTimeModeSchedule = ViewBindings.findChildViewById(rootView, id);
            if (rlIpcCruiseTimeModeSchedule == null) {
                break missingId;
            }

            id = R.id.title_bar;
            // Fetched as a plain View because it is the root of an included layout; its own
            // binding is created from it just below.
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // Runs before the two TextView lookups that follow, so this nested binding is already
            // built even when one of those later views turns out to be missing.
            LayoutTitleBigBinding binding_titleBar = LayoutTitleBigBinding.bind(titleBar);

            id = R.id.tv_ipc_cruise_time_mode_schedule_time;
            TextView tvIpcCruiseTimeModeScheduleTime = ViewBindings.findChildViewById(rootView, id);
            if (tvIpcCruiseTimeModeScheduleTime == null) {
                break missingId;
            }

            id = R.id.tv_iv_ipc_cruise_mode_full_title;
            TextView tvIvIpcCruiseModeFullTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvIvIpcCruiseModeFullTitle == null) {
                break missingId;
            }

            // Casts rootView to LinearLayout. A root of another type makes this throw a
            // ClassCastException, and only after all lookups have passed.
            return new ActivityCruiseBinding((LinearLayout) rootView, cvIpcCruiseMode, cvIpcCruiseSwitch,
                    cvIpcCruiseTimeMode, cvIpcCruiseTimeModeScheduleTime, ivIpcCruiseModeCollect, ivIpcCruiseModeFull,
                    ivIpcCruiseSwitch, ivIpcCruiseTimeModeAllDay, ivIpcCruiseTimeModeSchedule,
                    ivIpcCruiseTimeModeScheduleTime, llIpcCruiseModeCollectTitle, llIpcCruiseOnOff,
                    llIpcCruiseTimeModeScheduleTitle, llIpcCruiseTimeOnOff, rlIpcCruiseModeCollect,
                    rlIpcCruiseModeFull, rlIpcCruiseTimeModeAllDay, rlIpcCruiseTimeModeSchedule, binding_titleBar,
                    tvIpcCruiseTimeModeScheduleTime, tvIvIpcCruiseModeFullTitle);
        }
        // Reached only through a break, with id holding the first id whose lookup returned null.
        // getResourceName turns it into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException at bind time, so a layout that lacks a required view
        // fails at once rather than later, when a field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
