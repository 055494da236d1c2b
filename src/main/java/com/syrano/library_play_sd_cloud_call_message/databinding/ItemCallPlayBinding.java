/*
 * Inflates item_call_play, whose LinearLayout root doubles as llFunction, and binds an image view
 * and a TextView beneath it. bind looks up iv_function, then tv_function. It either returns the
 * holder or throws NullPointerException naming whichever of the two was missing first.
 */
package com.syrano.library_play_sd_cloud_call_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrano.library_play_sd_cloud_call_message.R;

public final class ItemCallPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivFunction;

  /**
   * The same instance as rootView; the holder keeps it under both names.
   */
  @NonNull
  public final LinearLayout llFunction;

  @NonNull
  public final TextView tvFunction;

  private ItemCallPlayBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivFunction, @NonNull LinearLayout llFunction,
      @NonNull TextView tvFunction) {
    this.rootView = rootView;
    this.ivFunction = ivFunction;
    this.llFunction = llFunction;
    this.tvFunction = tvFunction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the root joins parent only below, and only when attachToParent is
    // true with a non-null parent.
    View root = inflater.inflate(R.layout.item_call_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallPlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_function;
      AppCompatImageView ivFunction = ViewBindings.findChildViewById(rootView, id);
      if (ivFunction == null) {
        break missingId;
      }

      // The root is cast instead of looked up because findChildViewById skips the root itself.
      // This cast sits between the two lookups, so a root of another type throws
      // ClassCastException only after iv_function was found.
      LinearLayout llFunction = (LinearLayout) rootView;

      id = R.id.tv_function;
      TextView tvFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvFunction == null) {
        break missingId;
      }

      // All three fields are non-null here, and llFunction and the root argument are the same
      // view.
      return new ItemCallPlayBinding((LinearLayout) rootView, ivFunction, llFunction, tvFunction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
