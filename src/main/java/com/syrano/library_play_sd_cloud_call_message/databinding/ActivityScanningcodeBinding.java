/*
 * Binds the views of the activity_scanningcode layout to typed, non-null fields, so callers can
 * reach them without their own findViewById calls. A caller can inflate the layout through one of
 * the two inflate methods, both of which end in bind. It can also pass an already inflated root
 * straight to bind. bind looks up every required child by id in a fixed order. It builds the
 * object through the private constructor only when all of them are found, and otherwise throws
 * with the resource name of the first absent id. An instance holds nothing beyond its final view
 * references.
 */
package com.syrano.library_play_sd_cloud_call_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.syrano.library_play_sd_cloud_call_message.R;

/**
 * Instances can only come from bind, because the constructor is private. So every reference in a
 * live instance was checked against null before it was stored.
 */
public final class ActivityScanningcodeBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot. It is the very view handed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field below is final and set once in the constructor, so it cannot be swapped
     * for another view later. It stays non-null because bind never calls the constructor while any
     * lookup result is null.
     */
    @NonNull
    public final AppCompatTextView appOptocloudTextview;

    /**
     * The panels and the icon and text views whose names share their prefix (OtherBluError,
     * OtherCameraError) are separate fields. Showing or hiding a panel is left to callers, since
     * nothing here touches visibility.
     */
    @NonNull
    public final ConstraintLayout clScanningOtherBluError;

    @NonNull
    public final ConstraintLayout clScanningOtherCameraError;

    @NonNull
    public final ConstraintLayout clScanningOtherResult;

    @NonNull
    public final ConstraintLayout clScanningSearchResult;

    @NonNull
    public final AppCompatTextView inputButton;

    @NonNull
    public final AppCompatImageView ivQrcodeFlash;

    @NonNull
    public final AppCompatImageView ivQrcodeImage;

    @NonNull
    public final AppCompatImageView ivScanningBack;

    @NonNull
    public final AppCompatImageView ivScanningHelp;

    @NonNull
    public final AppCompatImageView ivScanningOtherBluError;

    @NonNull
    public final AppCompatImageView ivScanningOtherCameraError;

    @NonNull
    public final AppCompatImageView ivSearchResultClose;

    @NonNull
    public final AppCompatImageView ivSearchResultError;

    /**
     * Only the widget is found here. No adapter or layout manager is set, so a caller must attach
     * both before the list can show items.
     */
    @NonNull
    public final RecyclerView rcyScanningSearch;

    /**
     * Here title_view is held as a plain ConstraintLayout. The device binding instead wraps its
     * title_view in a nested binding.
     */
    @NonNull
    public final ConstraintLayout titleView;

    @NonNull
    public final AppCompatTextView tvScanningOtherBluCancel;

    @NonNull
    public final AppCompatTextView tvScanningOtherBluOpen;

    @NonNull
    public final AppCompatTextView tvScanningOtherBluSure;

    @NonNull
    public final AppCompatTextView tvScanningOtherBluTips;

    @NonNull
    public final AppCompatTextView tvScanningOtherBluTitle;

    @NonNull
    public final AppCompatTextView tvScanningOtherCameraCancel;

    @NonNull
    public final AppCompatTextView tvScanningOtherCameraOpen;

    @NonNull
    public final AppCompatTextView tvScanningOtherCameraSure;

    @NonNull
    public final AppCompatTextView tvScanningOtherCameraTips;

    @NonNull
    public final AppCompatTextView tvScanningOtherCameraTitle;

    @NonNull
    public final AppCompatTextView tvScanningSearchResultTitle;

    @NonNull
    public final AppCompatTextView tvScanningTitle;

    /**
     * The scanner widget from the bingoogolapple qrcode library. This class only exposes it, so
     * starting or stopping the camera and handling results are left to the caller.
     */
    @NonNull
    public final ZXingView zxingview;

    /**
     * The parameter order must match the argument order in bind. Many parameters share a type, so
     * swapping two AppCompatTextView arguments would still compile but store the wrong view in
     * each field.
     */
    private ActivityScanningcodeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView appOptocloudTextview,
            @NonNull ConstraintLayout clScanningOtherBluError,
            @NonNull ConstraintLayout clScanningOtherCameraError,
            @NonNull ConstraintLayout clScanningOtherResult,
            @NonNull ConstraintLayout clScanningSearchResult, @NonNull AppCompatTextView inputButton,
            @NonNull AppCompatImageView ivQrcodeFlash, @NonNull AppCompatImageView ivQrcodeImage,
            @NonNull AppCompatImageView ivScanningBack, @NonNull AppCompatImageView ivScanningHelp,
            @NonNull AppCompatImageView ivScanningOtherBluError,
            @NonNull AppCompatImageView ivScanningOtherCameraError,
            @NonNull AppCompatImageView ivSearchResultClose,
            @NonNull AppCompatImageView ivSearchResultError, @NonNull RecyclerView rcyScanningSearch,
            @NonNull ConstraintLayout titleView, @NonNull AppCompatTextView tvScanningOtherBluCancel,
            @NonNull AppCompatTextView tvScanningOtherBluOpen,
            @NonNull AppCompatTextView tvScanningOtherBluSure,
            @NonNull AppCompatTextView tvScanningOtherBluTips,
            @NonNull AppCompatTextView tvScanningOtherBluTitle,
            @NonNull AppCompatTextView tvScanningOtherCameraCancel,
            @NonNull AppCompatTextView tvScanningOtherCameraOpen,
            @NonNull AppCompatTextView tvScanningOtherCameraSure,
            @NonNull AppCompatTextView tvScanningOtherCameraTips,
            @NonNull AppCompatTextView tvScanningOtherCameraTitle,
            @NonNull AppCompatTextView tvScanningSearchResultTitle,
            @NonNull AppCompatTextView tvScanningTitle, @NonNull ZXingView zxingview) {
        this.rootView = rootView;
        this.appOptocloudTextview = appOptocloudTextview;
        this.clScanningOtherBluError = clScanningOtherBluError;
        this.clScanningOtherCameraError = clScanningOtherCameraError;
        this.clScanningOtherResult = clScanningOtherResult;
        this.clScanningSearchResult = clScanningSearchResult;
        this.inputButton = inputButton;
        this.ivQrcodeFlash = ivQrcodeFlash;
        this.ivQrcodeImage = ivQrcodeImage;
        this.ivScanningBack = ivScanningBack;
        this.ivScanningHelp = ivScanningHelp;
        this.ivScanningOtherBluError = ivScanningOtherBluError;
        this.ivScanningOtherCameraError = ivScanningOtherCameraError;
        this.ivSearchResultClose = ivSearchResultClose;
        this.ivSearchResultError = ivSearchResultError;
        this.rcyScanningSearch = rcyScanningSearch;
        this.titleView = titleView;
        this.tvScanningOtherBluCancel = tvScanningOtherBluCancel;
        this.tvScanningOtherBluOpen = tvScanningOtherBluOpen;
        this.tvScanningOtherBluSure = tvScanningOtherBluSure;
        this.tvScanningOtherBluTips = tvScanningOtherBluTips;
        this.tvScanningOtherBluTitle = tvScanningOtherBluTitle;
        this.tvScanningOtherCameraCancel = tvScanningOtherCameraCancel;
        this.tvScanningOtherCameraOpen = tvScanningOtherCameraOpen;
        this.tvScanningOtherCameraSure = tvScanningOtherCameraSure;
        this.tvScanningOtherCameraTips = tvScanningOtherCameraTips;
        this.tvScanningOtherCameraTitle = tvScanningOtherCameraTitle;
        this.tvScanningSearchResultTitle = tvScanningSearchResultTitle;
        this.tvScanningTitle = tvScanningTitle;
        this.zxingview = zxingview;
    }

    /**
     * Returns the ConstraintLayout that bind received. It is the view a caller installs as content
     * or adds to a container.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as calling the three-argument form with a null parent and false. With no parent,
     * LayoutInflater ignores the layout params declared on the layout's root.
     */
    @NonNull
    public static ActivityScanningcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, or parent.addView throws a
     * NullPointerException. When it is false, parent may be null and only supplies layout params.
     */
    @NonNull
    public static ActivityScanningcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here. That way inflate returns the layout's own root rather
        // than the parent, and bind needs that root to cast it to ConstraintLayout. Attaching is
        // done by hand below.
        View root = inflater.inflate(R.layout.activity_scanningcode, parent, false);
        if (attachToParent) {
            // The view is added before bind runs. If bind then throws, the inflated root is
            // already a child of parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up 29 child ids below rootView and builds the binding only if all of them are present.
     * It works on any already inflated root, such as one set by setContentView, provided that root
     * is a ConstraintLayout.
     */
    @NonNull
    public static ActivityScanningcodeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // The checks run in source order, which decides the id that is reported. For example, if
        // input_button and zxingview are both absent, the break at input_button fires first, so
        // only input_button is named.
        missingId: {
            id = R.id.app_optocloud_textview;
            // The generic result is cast to the declared local type at this assignment. A view
            // that has the right id but a different class therefore fails here with a
            // ClassCastException, not with the missing-view error.
            AppCompatTextView appOptocloudTextview = ViewBindings.findChildViewById(rootView, id);
            if (appOptocloudTextview == null) {
                break missingId;
            }

            id = R.id.cl_scanning_other_blu_error;
            ConstraintLayout clScanningOtherBluError = ViewBindings.findChildViewById(rootView, id);
            if (clScanningOtherBluError == null) {
                break missingId;
            }

            id = R.id.cl_scanning_other_camera_error;
            ConstraintLayout clScanningOtherCameraError = ViewBindings.findChildViewById(rootView, id);
            if (clScanningOtherCameraError == null) {
                break missingId;
            }

            id = R.id.cl_scanning_other_result;
            ConstraintLayout clScanningOtherResult = ViewBindings.findChildViewById(rootView, id);
            if (clScanningOtherResult == null) {
                break missingId;
            }

            id = R.id.cl_scanning_search_result;
            ConstraintLayout clScanningSearchResult = ViewBindings.findChildViewById(rootView, id);
            if (clScanningSearchResult == null) {
                break missingId;
            }

            id = R.id.input_button;
            AppCompatTextView inputButton = ViewBindings.findChildViewById(rootView, id);
            if (inputButton == null) {
                break missingId;
            }

            id = R.id.iv_qrcode_flash;
            AppCompatImageView ivQrcodeFlash = ViewBindings.findChildViewById(rootView, id);
            if (ivQrcodeFlash == null) {
                break missingId;
            }

            id = R.id.iv_qrcode_image;
            AppCompatImageView ivQrcodeImage = ViewBindings.findChildViewById(rootView, id);
            if (ivQrcodeImage == null) {
                break missingId;
            }

            id = R.id.iv_scanning_back;
            AppCompatImageView ivScanningBack = ViewBindings.findChildViewById(rootView, id);
            if (ivScanningBack == null) {
                break missingId;
            }

            id = R.id.iv_scanning_help;
            AppCompatImageView ivScanningHelp = ViewBindings.findChildViewById(rootView, id);
            if (ivScanningHelp == null) {
                break missingId;
            }

            id = R.id.iv_scanning_other_blu_error;
            AppCompatImageView ivScanningOtherBluError = ViewBindings.findChildViewById(rootView, id);
            if (ivScanningOtherBluError == null) {
                break missingId;
            }

            id = R.id.iv_scanning_other_camera_error;
            AppCompatImageView ivScanningOtherCameraError = ViewBindings.findChildViewById(rootView, id);
            if (ivScanningOtherCameraError == null) {
                break missingId;
            }

            id = R.id.iv_search_result_close;
            AppCompatImageView ivSearchResultClose = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchResultClose == null) {
                break missingId;
            }

            id = R.id.iv_search_result_error;
            AppCompatImageView ivSearchResultError = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchResultError == null) {
                break missingId;
            }

            id = R.id.rcy_scanning_search;
            RecyclerView rcyScanningSearch = ViewBindings.findChildViewById(rootView, id);
            if (rcyScanningSearch == null) {
                break missingId;
            }

            id = R.id.title_view;
            ConstraintLayout titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tv_scanning_other_blu_cancel;
            AppCompatTextView tvScanningOtherBluCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvScanningOtherBluCancel == null) {
                break missingId;
            }

            id = R.id.tv_scanning_other_blu_open;
            AppCompatTextView tvScanningOtherBluOpen = ViewBindings.findChildViewById(rootView, id);
            if (tvScanningOtherBluOpen == null) {
                break missingId;
            }

            id = R.id.tv_scanning_other_blu_sure;
            AppCompatTextView tvScanningOtherBluSure = ViewBindings.findChildViewById(rootView, id);
            if (tvScanningOtherBluSure == null) {
                break missingId;
            }

            id = R.id.tv_scanning_other_blu_tips;
            AppCompatTextView tvScanningOtherBluTips = ViewBindings.findChildViewById(rootView, id);
            if (tvScanningOtherBluTips == null) {
                break missingId;
            }

            id = R.id.tv_scanning_other_blu_title;
            AppCompatTextView tvScanningOtherBluTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScanningOtherBluTitle == null) {
                break missingId;
            }

            id = R.id.tv_scanning_other_camera_cancel;
            AppCompatTextView tvScanningOtherCameraCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvScanningOtherCameraCancel == null) {
                break missingId;
            }

            id = R.id.tv_scanning_other_camera_open;
            AppCompatTextView tvScanningOtherCameraOpen = ViewBindings.findChildViewById(rootView, id);
            if (tvScanningOtherCameraOpen == null) {
                break missingId;
            }

            id = R.id.tv_scanning_other_camera_sure;
            AppCompatTextView tvScanningOtherCameraSure = ViewBindings.findChildViewById(rootView, id);
            if (tvScanningOtherCameraSure == null) {
                break missingId;
            }

            id = R.id.tv_scanning_other_camera_tips;
            AppCompatTextView tvScanningOtherCameraTips = ViewBindings.findChildViewById(rootView, id);
            if (tvScanningOtherCameraTips == null) {
                break missingId;
            }

            id = R.id.tv_scanning_other_camera_title;
            AppCompatTextView tvScanningOtherCameraTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScanningOtherCameraTitle == null) {
                break missingId;
            }

            id = R.id.tv_scanning_search_result_title;
            AppCompatTextView tvScanningSearchResultTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScanningSearchResultTitle == null) {
                break missingId;
            }

            id = R.id.tv_scanning_title;
            AppCompatTextView tvScanningTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScanningTitle == null) {
                break missingId;
            }

            // Last lookup. Reaching the return below means none of the 29 results was null.
            id = R.id.zxingview;
            ZXingView zxingview = ViewBindings.findChildViewById(rootView, id);
            if (zxingview == null) {
                break missingId;
            }

            // The root is cast only after every child lookup succeeded. A root that is not a
            // ConstraintLayout throws a ClassCastException here rather than the missing-view
            // error.
            return new ActivityScanningcodeBinding((ConstraintLayout) rootView, appOptocloudTextview,
                    clScanningOtherBluError, clScanningOtherCameraError, clScanningOtherResult,
                    clScanningSearchResult, inputButton, ivQrcodeFlash, ivQrcodeImage, ivScanningBack,
                    ivScanningHelp, ivScanningOtherBluError, ivScanningOtherCameraError,
                    ivSearchResultClose, ivSearchResultError, rcyScanningSearch, titleView,
                    tvScanningOtherBluCancel, tvScanningOtherBluOpen, tvScanningOtherBluSure,
                    tvScanningOtherBluTips, tvScanningOtherBluTitle, tvScanningOtherCameraCancel,
                    tvScanningOtherCameraOpen, tvScanningOtherCameraSure, tvScanningOtherCameraTips,
                    tvScanningOtherCameraTitle, tvScanningSearchResultTitle, tvScanningTitle, zxingview);
        }
        // id still holds the value assigned just before the break. getResourceName turns it into
        // the package:type/entry form, so the message names something like the id/input_button
        // entry instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means a caller never receives a binding with
        // absent views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
