/*
 * Binds the activity_cloud layout to typed fields: an image, a ConstraintLayout, a RecyclerView, a
 * SmartRefreshLayout and a title bar wrapped in LayoutTitleBigBinding. Either inflate overload
 * builds the tree and passes the root to bind. bind resolves the five children in a fixed order
 * and hands them to the private constructor. Every child is required: if one lookup returns null,
 * bind throws a NullPointerException naming that ID instead of returning a partly filled binding.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.rensatec.smartvision.overseas.R;

public final class ActivityCloudBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appOptocloudImageview;

  @NonNull
  public final ConstraintLayout clNodata;

  @NonNull
  public final RecyclerView rcyPlayCloudSetMeal;

  @NonNull
  public final SmartRefreshLayout srlActivityCloud;

  @NonNull
  public final LayoutTitleBigBinding titleBar;

  /**
   * Private, so instances are made only by bind after every lookup has succeeded; the fields are
   * therefore never null.
   */
  private ActivityCloudBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView appOptocloudImageview, @NonNull ConstraintLayout clNodata,
      @NonNull RecyclerView rcyPlayCloudSetMeal, @NonNull SmartRefreshLayout srlActivityCloud,
      @NonNull LayoutTitleBigBinding titleBar) {
    this.rootView = rootView;
    this.appOptocloudImageview = appOptocloudImageview;
    this.clNodata = clNodata;
    this.rcyPlayCloudSetMeal = rcyPlayCloudSetMeal;
    this.srlActivityCloud = srlActivityCloud;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed to inflate only for resolving layout params. Because attachToParent is
    // false there, the root is added at most once, below, and only when requested.
    View root = inflater.inflate(R.layout.activity_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Reassigning id before each lookup lets the code after the block report the view that
      // failed. For example, if both cl_nodata and title_bar were missing, cl_nodata is named
      // because it is looked up first.
      id = R.id.app_optocloud_imageview;
      ImageView appOptocloudImageview = ViewBindings.findChildViewById(rootView, id);
      if (appOptocloudImageview == null) {
        break missingId;
      }

      id = R.id.cl_nodata;
      ConstraintLayout clNodata = ViewBindings.findChildViewById(rootView, id);
      if (clNodata == null) {
        break missingId;
      }

      id = R.id.rcy_play_cloud_set_meal;
      RecyclerView rcyPlayCloudSetMeal = ViewBindings.findChildViewById(rootView, id);
      if (rcyPlayCloudSetMeal == null) {
        break missingId;
      }

      id = R.id.srl_activity_cloud;
      SmartRefreshLayout srlActivityCloud = ViewBindings.findChildViewById(rootView, id);
      if (srlActivityCloud == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // bind on the title bar view may throw if children of that included layout are missing.
      LayoutTitleBigBinding binding_titleBar = LayoutTitleBigBinding.bind(titleBar);

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCloudBinding((LinearLayout) rootView, appOptocloudImageview, clNodata,
          rcyPlayCloudSetMeal, srlActivityCloud, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
