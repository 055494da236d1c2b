/*
 * Binds the item_phone_album_details layout, whose two children are a PhotoView and an indicator
 * text view. inflate creates the tree without the inflater attaching it, adds it to parent only on
 * request, and calls bind. bind resolves both children under the root before building the binding,
 * and throws naming the id of the first one it cannot find.
 */
package com.syrano.library_play_sd_cloud_call_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrano.library_play_sd_cloud_call_message.R;
import com.luck.picture.lib.photoview.PhotoView;

public final class ItemPhoneAlbumDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoView ivViewPager;

  @NonNull
  public final AppCompatTextView tvVpIndicator;

  private ItemPhoneAlbumDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView ivViewPager, @NonNull AppCompatTextView tvVpIndicator) {
    this.rootView = rootView;
    this.ivViewPager = ivViewPager;
    this.tvVpIndicator = tvVpIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneAlbumDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneAlbumDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's LayoutParams here; attaching is left to the
    // addView step, so the same inflate call serves both flag values.
    View root = inflater.inflate(R.layout.item_phone_album_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneAlbumDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // If iv_view_pager is missing, tv_vp_indicator is never searched and the exception names
    // iv_view_pager.
    missingId: {
      id = R.id.iv_view_pager;
      PhotoView ivViewPager = ViewBindings.findChildViewById(rootView, id);
      if (ivViewPager == null) {
        break missingId;
      }

      id = R.id.tv_vp_indicator;
      AppCompatTextView tvVpIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvVpIndicator == null) {
        break missingId;
      }

      // Both children were found at this point, but the root still has to be a ConstraintLayout
      // for this cast to succeed.
      return new ItemPhoneAlbumDetailsBinding((ConstraintLayout) rootView, ivViewPager,
          tvVpIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
