/*
 * Binds seven views of the activity_low_power_deploy layout into final fields, among them a
 * RecyclerView and a SmartRefreshLayout. Both inflate overloads inflate that layout and pass the
 * tree to bind. bind finds all seven views in a fixed order and only then calls the private
 * constructor; a missing view ends in a NullPointerException that names its id. The root must be a
 * LinearLayout.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.rensatec.smartvision.overseas.R;

public final class ActivityLowPowerDeployBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llNoDeploy;

    /**
     * Unlike the other screens here, the title row is a plain RelativeLayout with its own ivBack
     * and tvTitle fields rather than a nested title-bar binding.
     */
    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final RecyclerView rvMessageList;

    /**
     * SmartRefreshLayout comes from the com.scwang refresh library; bind requires its id spelled
     * smartRefreshLayout, in camel case unlike the other ids.
     */
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final TextView tvTitle;

    private ActivityLowPowerDeployBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
            @NonNull ImageView ivBack, @NonNull LinearLayout llNoDeploy, @NonNull RelativeLayout rlTitle,
            @NonNull RecyclerView rvMessageList, @NonNull SmartRefreshLayout smartRefreshLayout,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.ivBack = ivBack;
        this.llNoDeploy = llNoDeploy;
        this.rlTitle = rlTitle;
        this.rvMessageList = rvMessageList;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLowPowerDeployBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLowPowerDeployBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Follows the same pattern as the one-argument overload, but parent is supplied for
        // LayoutParams; attaching, when asked, happens before bind checks the ids.
        View root = inflater.inflate(R.layout.activity_low_power_deploy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks btn_save first and tv_title last; if ll_no_deploy and tv_title are both absent, the
     * message names ll_no_deploy.
     */
    @NonNull
    public static ActivityLowPowerDeployBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            id = R.id.btn_save;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_no_deploy;
            LinearLayout llNoDeploy = ViewBindings.findChildViewById(rootView, id);
            if (llNoDeploy == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.rv_message_list;
            RecyclerView rvMessageList = ViewBindings.findChildViewById(rootView, id);
            if (rvMessageList == null) {
                break missingId;
            }

            id = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast to LinearLayout is the only check on the root's type; every child lookup
            // has already passed by this point.
            return new ActivityLowPowerDeployBinding((LinearLayout) rootView, btnSave, ivBack, llNoDeploy, rlTitle,
                    rvMessageList, smartRefreshLayout, tvTitle);
        }
        // getResourceName keeps the id's spelling, so a missing refresh container reads
        // "com.rensatec.smartvision.overseas:id/smartRefreshLayout" after the prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
