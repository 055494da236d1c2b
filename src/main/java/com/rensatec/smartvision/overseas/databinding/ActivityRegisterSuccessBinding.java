/*
 * Binds the activity_register_success layout, exposing its title bar as a nested
 * LayoutTitleCommonLibBinding from another module and its tv_login TextView. inflate builds the
 * tree and calls bind. bind looks up title_bar, then tv_login, and returns an instance only when
 * both exist; otherwise it throws for the first id it could not find.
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

import com.syrano.library_play_sd_cloud_call_message.databinding.LayoutTitleCommonLibBinding;
import com.rensatec.smartvision.overseas.R;

public final class ActivityRegisterSuccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding, so views inside the included title layout are reached through it rather
     * than directly on this class.
     */
    @NonNull
    public final LayoutTitleCommonLibBinding titleBar;

    @NonNull
    public final TextView tvLogin;

    private ActivityRegisterSuccessBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutTitleCommonLibBinding titleBar, @NonNull TextView tvLogin) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.tvLogin = tvLogin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no container layout params and stays detached until the
        // caller adds it, for example with setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_register_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRegisterSuccessBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each failed lookup breaks out with id still holding the id just tried, so the message
        // after the block names that one view. If title_bar exists but tv_login does not, it
        // reports tv_login.
        missingId: {
            id = R.id.title_bar;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            LayoutTitleCommonLibBinding binding_titleBar = LayoutTitleCommonLibBinding.bind(titleBar);

            id = R.id.tv_login;
            TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvLogin == null) {
                break missingId;
            }

            return new ActivityRegisterSuccessBinding((LinearLayout) rootView, binding_titleBar,
                    tvLogin);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
