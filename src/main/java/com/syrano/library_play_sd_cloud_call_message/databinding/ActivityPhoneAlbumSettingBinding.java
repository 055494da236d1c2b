/*
 * Gives typed access to the activity_phone_album_setting layout, whose ConstraintLayout root holds
 * an inner ConstraintLayout, an image view and an included title layout. inflate creates the tree
 * and passes it to bind. bind finds each required id in order and wraps the title view in
 * LayoutTitleCommonLibBinding before building the holder. A missing id stops bind with a
 * NullPointerException that names that id.
 */
package com.syrano.library_play_sd_cloud_call_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrano.library_play_sd_cloud_call_message.R;

public final class ActivityPhoneAlbumSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clPhoneAlbumSetting;

    @NonNull
    public final AppCompatImageView ivPhoneAlbumSetting;

    /**
     * Holds a nested binding rather than a plain view, so the title's own children are reached
     * through this object's fields.
     */
    @NonNull
    public final LayoutTitleCommonLibBinding titleView;

    private ActivityPhoneAlbumSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clPhoneAlbumSetting, @NonNull AppCompatImageView ivPhoneAlbumSetting,
            @NonNull LayoutTitleCommonLibBinding titleView) {
        this.rootView = rootView;
        this.clPhoneAlbumSetting = clPhoneAlbumSetting;
        this.ivPhoneAlbumSetting = ivPhoneAlbumSetting;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhoneAlbumSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhoneAlbumSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens below, and it needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_phone_album_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhoneAlbumSettingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.cl_phone_album_setting;
            ConstraintLayout clPhoneAlbumSetting = ViewBindings.findChildViewById(rootView, id);
            if (clPhoneAlbumSetting == null) {
                break missingId;
            }

            id = R.id.iv_phone_album_setting;
            AppCompatImageView ivPhoneAlbumSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoneAlbumSetting == null) {
                break missingId;
            }

            id = R.id.title_view;
            // Looked up as a plain View because only its presence is checked here; what it must
            // contain is left to LayoutTitleCommonLibBinding.bind on the next step.
            View titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            // Runs only after the title view was found, so this method never passes it null.
            LayoutTitleCommonLibBinding binding_titleView = LayoutTitleCommonLibBinding.bind(titleView);

            // The root must be a ConstraintLayout or the cast throws ClassCastException, even
            // though all three children were found.
            return new ActivityPhoneAlbumSettingBinding((ConstraintLayout) rootView, clPhoneAlbumSetting,
                    ivPhoneAlbumSetting, binding_titleView);
        }
        // Example: if iv_phone_album_setting is absent, id still holds that id from the assignment
        // before its lookup, and the message reports its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
