/*
 * Wraps the root of the activity_location layout for view binding and exposes only that root,
 * since no child views are bound. inflate creates the tree, attaches it to a parent if asked, and
 * passes it to bind, which only checks for null and casts the view to LinearLayout.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensatec.smartvision.overseas.R;

public final class ActivityLocationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivityLocationBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used here only for layout params. Attaching happens below so that bind gets
        // the layout root.
        View root = inflater.inflate(R.layout.activity_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLocationBinding bind(@NonNull View rootView) {
        // Without this check, a null argument would pass the cast and be stored, because no child
        // lookup touches the view.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityLocationBinding((LinearLayout) rootView);
    }
}
