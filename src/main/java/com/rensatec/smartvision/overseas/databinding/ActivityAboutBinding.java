/*
 * Binds the children of the about-screen layout to typed final fields. The inflate overloads build
 * R.layout.activity_about and pass its root to bind, or callers can pass an existing root to bind
 * directly. bind looks up each required id in a fixed order and constructs the object only if
 * every lookup succeeds.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatec.smartvision.overseas.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final LinearLayout llMineAgreement;

  @NonNull
  public final LinearLayout llMinePrivacy;

  @NonNull
  public final LayoutTitleBigBinding titleBar;

  @NonNull
  public final TextView tvVersion;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAppIcon,
      @NonNull LinearLayout llMineAgreement, @NonNull LinearLayout llMinePrivacy,
      @NonNull LayoutTitleBigBinding titleBar, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.llMineAgreement = llMineAgreement;
    this.llMinePrivacy = llMinePrivacy;
    this.titleBar = titleBar;
    this.tvVersion = tvVersion;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, the same object bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent supply layout params; attaching is
    // done separately below. When attachToParent is true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ll_mine_agreement;
      LinearLayout llMineAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llMineAgreement == null) {
        break missingId;
      }

      id = R.id.ll_mine_privacy;
      LinearLayout llMinePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llMinePrivacy == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar is found as a plain View and passed to LayoutTitleBigBinding.bind, so the
      // field holds that nested binding rather than the view.
      LayoutTitleBigBinding binding_titleBar = LayoutTitleBigBinding.bind(titleBar);

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root throws ClassCastException
      // even after every lookup succeeds.
      return new ActivityAboutBinding((LinearLayout) rootView, ivAppIcon, llMineAgreement,
          llMinePrivacy, binding_titleBar, tvVersion);
    }
    // Reached only through a break. The first absent id in lookup order is reported: if both
    // iv_app_icon and tv_version are missing, only iv_app_icon is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
