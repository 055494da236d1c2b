/*
 * Binds the common_permission_description_popup layout, whose FrameLayout root holds a title
 * TextView and a message TextView. inflate builds the tree and hands its root to bind. bind looks
 * up the message first and the title second and stores both with the root. All three fields are
 * final and set once in the private constructor.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatec.smartvision.overseas.R;

/**
 * <p>
 * 权限描述悬浮窗
 * </p >
 */
public final class CommonPermissionDescriptionPopupBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Looked up before the title in bind, so if both are missing the error names the message view.
     */
    @NonNull
    public final TextView tvPermissionDescriptionMessage;

    @NonNull
    public final TextView tvPermissionDescriptionTitle;

    private CommonPermissionDescriptionPopupBinding(@NonNull FrameLayout rootView,
            @NonNull TextView tvPermissionDescriptionMessage,
            @NonNull TextView tvPermissionDescriptionTitle) {
        this.rootView = rootView;
        this.tvPermissionDescriptionMessage = tvPermissionDescriptionMessage;
        this.tvPermissionDescriptionTitle = tvPermissionDescriptionTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonPermissionDescriptionPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonPermissionDescriptionPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false here even when attachToParent is true. The parent still
        // shapes the root's layout params, and the explicit addView below does the attaching, so
        // bind never receives the parent in place of the layout root.
        View root = inflater.inflate(R.layout.common_permission_description_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonPermissionDescriptionPopupBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.tv_permission_description_message;
            TextView tvPermissionDescriptionMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionDescriptionMessage == null) {
                break missingId;
            }

            id = R.id.tv_permission_description_title;
            TextView tvPermissionDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionDescriptionTitle == null) {
                break missingId;
            }

            // ClassCastException follows if the root passed to bind is not a FrameLayout, for
            // example when a view from another layout is given.
            return new CommonPermissionDescriptionPopupBinding((FrameLayout) rootView,
                    tvPermissionDescriptionMessage, tvPermissionDescriptionTitle);
        }
        // Resolved only on failure, so a successful bind never touches resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
