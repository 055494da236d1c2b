/*
 * Binds the activity_low_power_deploy_modify layout's two buttons, a card, two text views and a
 * nested title-bar binding into final fields. inflate builds the tree and passes it to bind. bind
 * looks up all six ids in a fixed order and builds the instance only when each one is found;
 * otherwise it throws a NullPointerException naming the first missing id. The root must be a
 * LinearLayout.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatec.smartvision.overseas.R;

public final class ActivityLowPowerDeployModifyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnDelete;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final CardView cvTimeRepeat;

    /**
     * Held as LayoutTitleBigBinding, so the title bar's views are reached through that binding,
     * which bind creates from the view under title_bar.
     */
    @NonNull
    public final LayoutTitleBigBinding titleBar;

    @NonNull
    public final TextView tvRepeat;

    @NonNull
    public final TextView tvTime;

    /**
     * Private; only bind calls it, after every reference has been checked.
     */
    private ActivityLowPowerDeployModifyBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
            @NonNull Button btnSave, @NonNull CardView cvTimeRepeat, @NonNull LayoutTitleBigBinding titleBar,
            @NonNull TextView tvRepeat, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnSave = btnSave;
        this.cvTimeRepeat = cvTimeRepeat;
        this.titleBar = titleBar;
        this.tvRepeat = tvRepeat;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLowPowerDeployModifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLowPowerDeployModifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for LayoutParams here; the addView below performs any attach, and it
        // needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_low_power_deploy_modify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Order matters for the error: btn_delete is checked first, so a layout lacking both
     * btn_delete and btn_save reports btn_delete.
     */
    @NonNull
    public static ActivityLowPowerDeployModifyBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            id = R.id.btn_delete;
            Button btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btn_save;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.cv_time_repeat;
            CardView cvTimeRepeat = ViewBindings.findChildViewById(rootView, id);
            if (cvTimeRepeat == null) {
                break missingId;
            }

            id = R.id.title_bar;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // The plain View found under title_bar is wrapped here before tv_repeat and tv_time
            // are looked up, so anything LayoutTitleBigBinding.bind rejects surfaces before those
            // two.
            LayoutTitleBigBinding binding_titleBar = LayoutTitleBigBinding.bind(titleBar);

            id = R.id.tv_repeat;
            TextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
            if (tvRepeat == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Reaching this line means all six lookups returned views; a root that is not a
            // LinearLayout still fails, with ClassCastException from the cast.
            return new ActivityLowPowerDeployModifyBinding((LinearLayout) rootView, btnDelete, btnSave, cvTimeRepeat,
                    binding_titleBar, tvRepeat, tvTime);
        }
        // The message carries the full resource name, such as
        // "com.rensatec.smartvision.overseas:id/tv_time" when that text view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
