/*
 * Holds typed references to the views of the activity_standby_screen layout: two image views,
 * three numbered image and layout pairs, a layout for the empty case, a list and a title bar.
 * inflate builds the layout and forwards its root to bind; bind can also be called on a root
 * inflated elsewhere. bind checks all eleven children in declaration order and stops at the first
 * missing one with a NullPointerException carrying its resource name. A returned instance
 * therefore has every field set, and its root is the LinearLayout the layout was inflated with.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatec.smartvision.overseas.R;

public final class ActivityStandbyScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIpcStandbyScreenSettingsPicture;

  @NonNull
  public final ImageView ivIpcStandbyScreenSettingsSlide;

  /**
   * ivTimeOption1 to ivTimeOption3 and llTimeOption1 to llTimeOption3 are separate lookups under
   * separately numbered ids; this class does nothing to link one image to its layout beyond the
   * shared number.
   */
  @NonNull
  public final ImageView ivTimeOption1;

  @NonNull
  public final ImageView ivTimeOption2;

  @NonNull
  public final ImageView ivTimeOption3;

  /**
   * A LinearLayout looked up like the others; this class never changes its visibility, so showing
   * or hiding it is left to the caller.
   */
  @NonNull
  public final LinearLayout llNoSlides;

  @NonNull
  public final LinearLayout llTimeOption1;

  @NonNull
  public final LinearLayout llTimeOption2;

  @NonNull
  public final LinearLayout llTimeOption3;

  /**
   * Only found here, not configured. The caller must give it a layout manager and an adapter
   * before it shows any rows.
   */
  @NonNull
  public final RecyclerView rvPictureList;

  /**
   * Nested binding wrapping the view found under title_bar.
   */
  @NonNull
  public final LayoutTitleBigBinding titleBar;

  private ActivityStandbyScreenBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIpcStandbyScreenSettingsPicture,
      @NonNull ImageView ivIpcStandbyScreenSettingsSlide, @NonNull ImageView ivTimeOption1,
      @NonNull ImageView ivTimeOption2, @NonNull ImageView ivTimeOption3,
      @NonNull LinearLayout llNoSlides, @NonNull LinearLayout llTimeOption1,
      @NonNull LinearLayout llTimeOption2, @NonNull LinearLayout llTimeOption3,
      @NonNull RecyclerView rvPictureList, @NonNull LayoutTitleBigBinding titleBar) {
    this.rootView = rootView;
    this.ivIpcStandbyScreenSettingsPicture = ivIpcStandbyScreenSettingsPicture;
    this.ivIpcStandbyScreenSettingsSlide = ivIpcStandbyScreenSettingsSlide;
    this.ivTimeOption1 = ivTimeOption1;
    this.ivTimeOption2 = ivTimeOption2;
    this.ivTimeOption3 = ivTimeOption3;
    this.llNoSlides = llNoSlides;
    this.llTimeOption1 = llTimeOption1;
    this.llTimeOption2 = llTimeOption2;
    this.llTimeOption3 = llTimeOption3;
    this.rvPictureList = rvPictureList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStandbyScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attaching; the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStandbyScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. The parent only supplies layout params, and
    // addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.activity_standby_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStandbyScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup first stores its id in the shared variable, so a break leaves the id of the view
    // that was not found.
    missingId: {
      id = R.id.iv_ipc_standby_screen_settings_picture;
      ImageView ivIpcStandbyScreenSettingsPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivIpcStandbyScreenSettingsPicture == null) {
        break missingId;
      }

      id = R.id.iv_ipc_standby_screen_settings_slide;
      ImageView ivIpcStandbyScreenSettingsSlide = ViewBindings.findChildViewById(rootView, id);
      if (ivIpcStandbyScreenSettingsSlide == null) {
        break missingId;
      }

      id = R.id.iv_time_option_1;
      ImageView ivTimeOption1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeOption1 == null) {
        break missingId;
      }

      id = R.id.iv_time_option_2;
      ImageView ivTimeOption2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeOption2 == null) {
        break missingId;
      }

      id = R.id.iv_time_option_3;
      ImageView ivTimeOption3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeOption3 == null) {
        break missingId;
      }

      id = R.id.ll_no_slides;
      LinearLayout llNoSlides = ViewBindings.findChildViewById(rootView, id);
      if (llNoSlides == null) {
        break missingId;
      }

      id = R.id.ll_time_option_1;
      LinearLayout llTimeOption1 = ViewBindings.findChildViewById(rootView, id);
      if (llTimeOption1 == null) {
        break missingId;
      }

      id = R.id.ll_time_option_2;
      LinearLayout llTimeOption2 = ViewBindings.findChildViewById(rootView, id);
      if (llTimeOption2 == null) {
        break missingId;
      }

      id = R.id.ll_time_option_3;
      LinearLayout llTimeOption3 = ViewBindings.findChildViewById(rootView, id);
      if (llTimeOption3 == null) {
        break missingId;
      }

      id = R.id.rv_picture_list;
      // The declared type decides the cast on assignment, so a view of another class under
      // rv_picture_list fails with a ClassCastException, not a break.
      RecyclerView rvPictureList = ViewBindings.findChildViewById(rootView, id);
      if (rvPictureList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Built only after the title_bar lookup succeeds, since LayoutTitleBigBinding.bind is given
      // the found view directly.
      LayoutTitleBigBinding binding_titleBar = LayoutTitleBigBinding.bind(titleBar);

      // The argument order follows the constructor's parameter list, which lists the views
      // alphabetically by field name with titleBar last; swapping two same-typed arguments such as
      // ivTimeOption1 and ivTimeOption2 would still compile.
      return new ActivityStandbyScreenBinding((LinearLayout) rootView,
          ivIpcStandbyScreenSettingsPicture, ivIpcStandbyScreenSettingsSlide, ivTimeOption1,
          ivTimeOption2, ivTimeOption3, llNoSlides, llTimeOption1, llTimeOption2, llTimeOption3,
          rvPictureList, binding_titleBar);
    }
    // The id left by the break is turned into its full resource name so the exception says which
    // view is missing, not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
