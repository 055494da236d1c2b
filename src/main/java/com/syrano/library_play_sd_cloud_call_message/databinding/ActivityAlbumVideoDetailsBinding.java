/*
 * Binds activity_album_video_details: inflate builds the tree from the layout, and bind finds the
 * title bar, four image views and a VideoPlayer by id. bind passes them, with the ConstraintLayout
 * root, to a private constructor. An instance exists only if all six lookups succeed; the first
 * missing id aborts with an exception that names it.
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
import com.syrano.library_play_sd_cloud_call_message.videoplayer.player.VideoPlayer;

public final class ActivityAlbumVideoDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivDelete;

    @NonNull
    public final AppCompatImageView ivDownload;

    @NonNull
    public final AppCompatImageView ivShare;

    /**
     * Holds the VideoPlayer found under mn_videoplayer; this binding only stores the reference.
     */
    @NonNull
    public final VideoPlayer mnVideoplayer;

    private ActivityAlbumVideoDetailsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clTitle,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivDelete,
            @NonNull AppCompatImageView ivDownload,
            @NonNull AppCompatImageView ivShare,
            @NonNull VideoPlayer mnVideoplayer) {
        this.rootView = rootView;
        this.clTitle = clTitle;
        this.ivBack = ivBack;
        this.ivDelete = ivDelete;
        this.ivDownload = ivDownload;
        this.ivShare = ivShare;
        this.mnVideoplayer = mnVideoplayer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAlbumVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and nothing attached, so the caller must add the returned root
        // to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAlbumVideoDetailsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false and adding manually keeps the returned view the
        // inflated root rather than the parent; attachToParent with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.activity_album_video_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAlbumVideoDetailsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run in field order (cl_title, iv_back, iv_delete, iv_download, iv_share,
        // mn_videoplayer), each setting id first, so only the first absent view is reported even
        // if several are missing.
        missingId: {
            id = R.id.cl_title;
            ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
            if (clTitle == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_download;
            AppCompatImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
            if (ivDownload == null) {
                break missingId;
            }

            id = R.id.iv_share;
            AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.mn_videoplayer;
            VideoPlayer mnVideoplayer = ViewBindings.findChildViewById(rootView, id);
            if (mnVideoplayer == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or the cast throws.
            return new ActivityAlbumVideoDetailsBinding((ConstraintLayout) rootView, clTitle, ivBack,
                    ivDelete, ivDownload, ivShare, mnVideoplayer);
        }
        // getResourceName turns the numeric id into its full resource name for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
