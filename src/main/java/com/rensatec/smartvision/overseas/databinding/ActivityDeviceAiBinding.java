/*
 * Binds the activity_device_ai layout. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up the title_bar child, wraps it in a nested LayoutTitleBigBinding and
 * keeps both in final fields. A missing title_bar ends binding with a NullPointerException naming
 * that id.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatec.smartvision.overseas.R;

public final class ActivityDeviceAiBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LayoutTitleBigBinding titleBar;

    private ActivityDeviceAiBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutTitleBigBinding titleBar) {
        this.rootView = rootView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceAiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceAiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. attachToRoot stays false so bind always
        // gets the layout's own root, and any attaching happens below when asked.
        View root = inflater.inflate(R.layout.activity_device_ai, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceAiBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.title_bar;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            LayoutTitleBigBinding binding_titleBar = LayoutTitleBigBinding.bind(titleBar);

            // Throws ClassCastException if the given root is not a LinearLayout.
            return new ActivityDeviceAiBinding((LinearLayout) rootView, binding_titleBar);
        }
        // Turns the failed int id into its full resource name, one ending in id/title_bar, for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
