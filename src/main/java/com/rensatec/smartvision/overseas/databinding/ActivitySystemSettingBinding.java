/*
 * Holds typed references to the activity_system_setting layout: three CardViews, one TextView and
 * a nested title bar binding, all under a LinearLayout root. inflate builds the layout and passes
 * the root to bind. bind finds each child in order and throws a NullPointerException for the first
 * id that is absent. Every field of a returned instance is therefore non-null.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatec.smartvision.overseas.R;

public final class ActivitySystemSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvAccountInfo;

  /**
   * cvCatchSize and tvCatchSize are independent lookups; this class leaves any text shown in
   * tvCatchSize to the caller.
   */
  @NonNull
  public final CardView cvCatchSize;

  @NonNull
  public final CardView cvPermission;

  /**
   * Nested binding created from the view found under title_bar.
   */
  @NonNull
  public final LayoutTitleBigBinding titleBar;

  @NonNull
  public final TextView tvCatchSize;

  private ActivitySystemSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvAccountInfo, @NonNull CardView cvCatchSize, @NonNull CardView cvPermission,
      @NonNull LayoutTitleBigBinding titleBar, @NonNull TextView tvCatchSize) {
    this.rootView = rootView;
    this.cvAccountInfo = cvAccountInfo;
    this.cvCatchSize = cvCatchSize;
    this.cvPermission = cvPermission;
    this.titleBar = titleBar;
    this.tvCatchSize = tvCatchSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Root is inflated without a parent and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater whatever the caller asked, then attaches manually when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.activity_system_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cv_account_info;
      CardView cvAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvAccountInfo == null) {
        break missingId;
      }

      id = R.id.cv_catch_size;
      CardView cvCatchSize = ViewBindings.findChildViewById(rootView, id);
      if (cvCatchSize == null) {
        break missingId;
      }

      id = R.id.cv_permission;
      CardView cvPermission = ViewBindings.findChildViewById(rootView, id);
      if (cvPermission == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested bind is given the found view itself, so title_bar must be the root of the
      // included layout.
      LayoutTitleBigBinding binding_titleBar = LayoutTitleBigBinding.bind(titleBar);

      id = R.id.tv_catch_size;
      TextView tvCatchSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCatchSize == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout root is not a LinearLayout.
      return new ActivitySystemSettingBinding((LinearLayout) rootView, cvAccountInfo, cvCatchSize,
          cvPermission, binding_titleBar, tvCatchSize);
    }
    // Only the first missing id is reported; later ids are never checked once a break happens.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
