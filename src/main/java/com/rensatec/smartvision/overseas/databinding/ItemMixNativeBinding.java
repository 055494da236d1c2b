/*
 * Binds the mixed native ad item, a FrameLayout root holding an action button text, a description,
 * a title, a main image, an ad logo, a close icon and a media container. Both inflate methods and
 * bind return an instance whose seven public fields point into one inflated tree. bind checks the
 * children one by one in a fixed order and stops at the first that is absent, throwing a
 * NullPointerException that carries its resource name. The root is never looked up; it is cast to
 * FrameLayout and returned by getRoot().
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatec.smartvision.overseas.R;

public final class ItemMixNativeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final TextView des;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivAdLogo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance comes from bind, which has already checked each of the seven views
   * for null.
   */
  private ItemMixNativeBinding(@NonNull FrameLayout rootView, @NonNull TextView btnAction,
      @NonNull TextView des, @NonNull ImageView image, @NonNull ImageView ivAdLogo,
      @NonNull ImageView ivClose, @NonNull FrameLayout mediaContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.des = des;
    this.image = image;
    this.ivAdLogo = ivAdLogo;
    this.ivClose = ivClose;
    this.mediaContainer = mediaContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMixNativeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMixNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the root the parent's layout params. The
    // addView below does the attaching, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mix_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMixNativeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // The checks run in field order: btn_action, des, image, iv_ad_logo, iv_close,
      // media_container, then title. If btn_action is found but des is not, id still holds the des
      // id when the block is left, so the message ends in id/des and the last five views are never
      // searched for.
      id = R.id.btn_action;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.des;
      TextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_ad_logo;
      ImageView ivAdLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAdLogo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.media_container;
      FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found; a root that is not a FrameLayout
      // throws ClassCastException here, not the missing-view exception.
      return new ItemMixNativeBinding((FrameLayout) rootView, btnAction, des, image, ivAdLogo,
          ivClose, mediaContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
