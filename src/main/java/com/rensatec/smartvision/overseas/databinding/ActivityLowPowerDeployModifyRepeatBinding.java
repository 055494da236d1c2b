/*
 * Binds the activity_low_power_deploy_modify_repeat layout into final fields: a title
 * LinearLayout, twelve TextViews (seven of them named for weekdays) and four WheelView wheels.
 * Both inflate overloads inflate that layout and hand it to bind, the single place where instances
 * are made. bind looks up all 16 ids in a fixed order and calls the private constructor only after
 * every lookup returns a view. It throws a NullPointerException for the first lookup that does
 * not. The fields are final and hold the only state, so a rebuilt layout needs a new binding.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.rensatec.smartvision.overseas.R;

public final class ActivityLowPowerDeployModifyRepeatBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The title row is a plain LinearLayout here, not a nested title-bar binding as in the modify
     * screen.
     */
    @NonNull
    public final LinearLayout lyTitle;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvEndTime;

    /**
     * The seven day fields are declared in alphabetical order of name, not calendar order, and the
     * constructor and bind keep that same order.
     */
    @NonNull
    public final TextView tvFriday;

    @NonNull
    public final TextView tvMonday;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvSaturday;

    @NonNull
    public final TextView tvStartTime;

    @NonNull
    public final TextView tvSunday;

    @NonNull
    public final TextView tvThursday;

    @NonNull
    public final TextView tvTuesday;

    @NonNull
    public final TextView tvWednesday;

    /**
     * The four WheelView fields come from the com.contrarywind library and are named for begin and
     * end hours and minutes; this class only stores them and sets no items or ranges.
     */
    @NonNull
    public final WheelView wheelViewBeginHour;

    @NonNull
    public final WheelView wheelViewBeginMinute;

    @NonNull
    public final WheelView wheelViewEndHour;

    @NonNull
    public final WheelView wheelViewEndMinute;

    /**
     * Argument order follows the field list exactly; with twelve TextView parameters in a row, a
     * swap between two of them would still type-check yet bind the wrong views.
     */
    private ActivityLowPowerDeployModifyRepeatBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyTitle,
            @NonNull TextView tvCancel, @NonNull TextView tvEndTime, @NonNull TextView tvFriday,
            @NonNull TextView tvMonday, @NonNull TextView tvOk, @NonNull TextView tvSaturday,
            @NonNull TextView tvStartTime, @NonNull TextView tvSunday, @NonNull TextView tvThursday,
            @NonNull TextView tvTuesday, @NonNull TextView tvWednesday, @NonNull WheelView wheelViewBeginHour,
            @NonNull WheelView wheelViewBeginMinute, @NonNull WheelView wheelViewEndHour,
            @NonNull WheelView wheelViewEndMinute) {
        this.rootView = rootView;
        this.lyTitle = lyTitle;
        this.tvCancel = tvCancel;
        this.tvEndTime = tvEndTime;
        this.tvFriday = tvFriday;
        this.tvMonday = tvMonday;
        this.tvOk = tvOk;
        this.tvSaturday = tvSaturday;
        this.tvStartTime = tvStartTime;
        this.tvSunday = tvSunday;
        this.tvThursday = tvThursday;
        this.tvTuesday = tvTuesday;
        this.tvWednesday = tvWednesday;
        this.wheelViewBeginHour = wheelViewBeginHour;
        this.wheelViewBeginMinute = wheelViewBeginMinute;
        this.wheelViewEndHour = wheelViewEndHour;
        this.wheelViewEndMinute = wheelViewEndMinute;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLowPowerDeployModifyRepeatBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach: the root is returned unattached and without container
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLowPowerDeployModifyRepeatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so inflate returns the layout's own root, which bind
        // needs; with true it would return parent instead.
        View root = inflater.inflate(R.layout.activity_low_power_deploy_modify_repeat, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, so if bind then throws, parent still holds the root.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The day lookups run in alphabetical order of id, so a layout missing both tv_monday and
     * tv_friday reports tv_friday, which comes first in that order.
     */
    @NonNull
    public static ActivityLowPowerDeployModifyRepeatBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            id = R.id.ly_title;
            LinearLayout lyTitle = ViewBindings.findChildViewById(rootView, id);
            if (lyTitle == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_end_time;
            TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R.id.tv_friday;
            TextView tvFriday = ViewBindings.findChildViewById(rootView, id);
            if (tvFriday == null) {
                break missingId;
            }

            id = R.id.tv_monday;
            TextView tvMonday = ViewBindings.findChildViewById(rootView, id);
            if (tvMonday == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_saturday;
            TextView tvSaturday = ViewBindings.findChildViewById(rootView, id);
            if (tvSaturday == null) {
                break missingId;
            }

            id = R.id.tv_start_time;
            TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            id = R.id.tv_sunday;
            TextView tvSunday = ViewBindings.findChildViewById(rootView, id);
            if (tvSunday == null) {
                break missingId;
            }

            id = R.id.tv_thursday;
            TextView tvThursday = ViewBindings.findChildViewById(rootView, id);
            if (tvThursday == null) {
                break missingId;
            }

            id = R.id.tv_tuesday;
            TextView tvTuesday = ViewBindings.findChildViewById(rootView, id);
            if (tvTuesday == null) {
                break missingId;
            }

            id = R.id.tv_wednesday;
            TextView tvWednesday = ViewBindings.findChildViewById(rootView, id);
            if (tvWednesday == null) {
                break missingId;
            }

            id = R.id.wheel_view_begin_hour;
            // findChildViewById is generic, so the cast to WheelView happens at this assignment; a
            // view with this id but another type fails here with ClassCastException, not with the
            // missing-view message.
            WheelView wheelViewBeginHour = ViewBindings.findChildViewById(rootView, id);
            if (wheelViewBeginHour == null) {
                break missingId;
            }

            id = R.id.wheel_view_begin_minute;
            WheelView wheelViewBeginMinute = ViewBindings.findChildViewById(rootView, id);
            if (wheelViewBeginMinute == null) {
                break missingId;
            }

            id = R.id.wheel_view_end_hour;
            WheelView wheelViewEndHour = ViewBindings.findChildViewById(rootView, id);
            if (wheelViewEndHour == null) {
                break missingId;
            }

            id = R.id.wheel_view_end_minute;
            WheelView wheelViewEndMinute = ViewBindings.findChildViewById(rootView, id);
            // This is the last lookup; if it passes, every one of the 16 fields has a non-null
            // view.
            if (wheelViewEndMinute == null) {
                break missingId;
            }

            // The cast is the one check on the root's own type; any ViewGroup that is not a
            // LinearLayout fails here with ClassCastException.
            return new ActivityLowPowerDeployModifyRepeatBinding((LinearLayout) rootView, lyTitle, tvCancel, tvEndTime,
                    tvFriday, tvMonday, tvOk, tvSaturday, tvStartTime, tvSunday, tvThursday, tvTuesday, tvWednesday,
                    wheelViewBeginHour, wheelViewBeginMinute, wheelViewEndHour, wheelViewEndMinute);
        }
        // The name reads like "com.rensatec.smartvision.overseas:id/wheel_view_end_minute" when
        // that wheel is missing. It is thrown as a NullPointerException so a layout out of step
        // with this class fails at bind time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
