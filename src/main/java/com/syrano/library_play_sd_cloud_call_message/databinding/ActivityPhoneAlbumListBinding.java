/*
 * Builds a typed holder for the activity_phone_album_list layout: a RelativeLayout root and
 * sixteen views beneath it, among them a RecyclerView, image views, text views and nested
 * RelativeLayout containers. Callers either inflate the layout, where both inflate overloads end
 * in bind, or pass an already inflated root straight to bind. bind looks up every required id in a
 * fixed order and constructs the holder only once all sixteen are found. The constructor stores
 * them in final fields, so a built instance holds no null view. No state is shared between
 * instances and nothing changes after construction.
 */
package com.syrano.library_play_sd_cloud_call_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrano.library_play_sd_cloud_call_message.R;

/**
 * Each public field refers to the view object found inside the inflated tree, so changes made
 * through it show on screen; after bind the holder does no further lookups.
 */
public final class ActivityPhoneAlbumListBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot for the ViewBinding contract; its type matches
     * the cast done at the end of bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flTitle;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final AppCompatImageView ivBatchDelete;

    @NonNull
    public final LinearLayout llNoPhoneAlbum;

    @NonNull
    public final RelativeLayout rlBatchDelete;

    @NonNull
    public final RelativeLayout rlBatching;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final RecyclerView rvPhoneAlbumList;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final AppCompatTextView tvBatchDelete;

    @NonNull
    public final TextView tvBatchingCancel;

    @NonNull
    public final TextView tvBatchingSelectAll;

    @NonNull
    public final AppCompatTextView tvEdit;

    @NonNull
    public final TextView tvSelectNum;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null; the parameter order must match the argument list at the end of bind.
     */
    private ActivityPhoneAlbumListBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flTitle,
            @NonNull ImageView ivAdd, @NonNull ImageView ivBack, @NonNull AppCompatImageView ivBatchDelete,
            @NonNull LinearLayout llNoPhoneAlbum, @NonNull RelativeLayout rlBatchDelete,
            @NonNull RelativeLayout rlBatching, @NonNull RelativeLayout rlTitle,
            @NonNull RecyclerView rvPhoneAlbumList, @NonNull TextView tvAdd,
            @NonNull AppCompatTextView tvBatchDelete, @NonNull TextView tvBatchingCancel,
            @NonNull TextView tvBatchingSelectAll, @NonNull AppCompatTextView tvEdit,
            @NonNull TextView tvSelectNum, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.flTitle = flTitle;
        this.ivAdd = ivAdd;
        this.ivBack = ivBack;
        this.ivBatchDelete = ivBatchDelete;
        this.llNoPhoneAlbum = llNoPhoneAlbum;
        this.rlBatchDelete = rlBatchDelete;
        this.rlBatching = rlBatching;
        this.rlTitle = rlTitle;
        this.rvPhoneAlbumList = rvPhoneAlbumList;
        this.tvAdd = tvAdd;
        this.tvBatchDelete = tvBatchDelete;
        this.tvBatchingCancel = tvBatchingCancel;
        this.tvBatchingSelectAll = tvBatchingSelectAll;
        this.tvEdit = tvEdit;
        this.tvSelectNum = tvSelectNum;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout that was passed to bind, ready for setContentView or for
        // adding to a container.
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static ActivityPhoneAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent to the inflater with attachToRoot false lets it build layout params suited to
     * that parent, while attaching is left to the explicit addView below. When attachToParent is
     * true, parent must be non-null because addView is called on it.
     */
    @NonNull
    public static ActivityPhoneAlbumListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_phone_album_list, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, so the view is already in the parent even if bind
            // then throws for a missing child.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a root inflated elsewhere; it must be a RelativeLayout that holds all sixteen ids,
     * or this method throws.
     */
    @NonNull
    public static ActivityPhoneAlbumListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id is assigned before each lookup, so after a break it still holds the id that was just
        // missing; the checks run in field order and stop at the first failure.
        missingId: {
            id = R.id.fl_title;
            // findChildViewById searches the views below rootView, not rootView itself, and its
            // generic result is cast to FrameLayout on assignment, so a matching id on a view of
            // another type would fail with ClassCastException.
            FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
            if (flTitle == null) {
                break missingId;
            }

            id = R.id.iv_add;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_batch_delete;
            AppCompatImageView ivBatchDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivBatchDelete == null) {
                break missingId;
            }

            id = R.id.ll_no_phone_album;
            LinearLayout llNoPhoneAlbum = ViewBindings.findChildViewById(rootView, id);
            if (llNoPhoneAlbum == null) {
                break missingId;
            }

            id = R.id.rl_batch_delete;
            RelativeLayout rlBatchDelete = ViewBindings.findChildViewById(rootView, id);
            if (rlBatchDelete == null) {
                break missingId;
            }

            id = R.id.rl_batching;
            RelativeLayout rlBatching = ViewBindings.findChildViewById(rootView, id);
            if (rlBatching == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.rv_phone_album_list;
            RecyclerView rvPhoneAlbumList = ViewBindings.findChildViewById(rootView, id);
            if (rvPhoneAlbumList == null) {
                break missingId;
            }

            id = R.id.tv_add;
            TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tv_batch_delete;
            AppCompatTextView tvBatchDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvBatchDelete == null) {
                break missingId;
            }

            id = R.id.tv_batching_cancel;
            TextView tvBatchingCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvBatchingCancel == null) {
                break missingId;
            }

            id = R.id.tv_batching_select_all;
            TextView tvBatchingSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (tvBatchingSelectAll == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            AppCompatTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tv_select_num;
            TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectNum == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout; any other root type throws
            // ClassCastException even when every child was found.
            return new ActivityPhoneAlbumListBinding((RelativeLayout) rootView, flTitle, ivAdd, ivBack,
                    ivBatchDelete, llNoPhoneAlbum, rlBatchDelete, rlBatching, rlTitle, rvPhoneAlbumList, tvAdd,
                    tvBatchDelete, tvBatchingCancel, tvBatchingSelectAll, tvEdit, tvSelectNum, tvTitle);
        }
        // Reached only through a break. Example: with fl_title present but iv_add absent, id holds
        // R.id.iv_add, getResourceName gives its package:id/iv_add form, and the message ends with
        // that name.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers are not forced to handle it and a layout mismatch
        // surfaces as a crash at bind time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
