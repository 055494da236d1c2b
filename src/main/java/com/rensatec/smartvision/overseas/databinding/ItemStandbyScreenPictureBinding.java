/*
 * Binds the standby-screen picture item, a CardView root with a picture image, a selection image
 * and a LinearLayout. The inflate methods and bind all end with bind building an instance from one
 * inflated tree, or throwing when a child is absent. Lookups run in a fixed order, so the error
 * always names the earliest missing view in that order.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatec.smartvision.overseas.R;

public final class ItemStandbyScreenPictureBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivPictureSelect;

  @NonNull
  public final LinearLayout llPicture;

  /**
   * Private, so every instance comes from bind, which has already checked all three children for
   * null.
   */
  private ItemStandbyScreenPictureBinding(@NonNull CardView rootView,
      @NonNull ImageView ivPicture, @NonNull ImageView ivPictureSelect,
      @NonNull LinearLayout llPicture) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.ivPictureSelect = ivPictureSelect;
    this.llPicture = llPicture;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStandbyScreenPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStandbyScreenPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, since attach is false here. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_standby_screen_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStandbyScreenPictureBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // The order is iv_picture, iv_picture_select, then ll_picture. If iv_picture is missing, the
      // other two are never searched for and the message names iv_picture.
      id = R.id.iv_picture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.iv_picture_select;
      ImageView ivPictureSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivPictureSelect == null) {
        break missingId;
      }

      id = R.id.ll_picture;
      LinearLayout llPicture = ViewBindings.findChildViewById(rootView, id);
      if (llPicture == null) {
        break missingId;
      }

      // The cast to CardView comes after every lookup, so a root of another type fails here with
      // ClassCastException.
      return new ItemStandbyScreenPictureBinding((CardView) rootView, ivPicture, ivPictureSelect,
          llPicture);
    }
    // getResourceName expands the stored id into its full resource name, e.g. one ending in
    // id/ll_picture, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
