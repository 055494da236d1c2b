/*
 * Binds a function item from item_video_play_function: an image view and a text view inside a
 * LinearLayout, which is exposed both as the root and as llFunction. inflate builds it detached,
 * adds it to parent on request, and calls bind. bind finds the image and text views under the root
 * and takes llFunction from the root itself.
 */
package com.syrano.library_play_sd_cloud_call_message.databinding;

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

import com.syrano.library_play_sd_cloud_call_message.R;

public final class ItemVideoPlayFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFunction;

  @NonNull
  public final LinearLayout llFunction;

  @NonNull
  public final TextView tvFunction;

  private ItemVideoPlayFunctionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFunction, @NonNull LinearLayout llFunction,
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
  public static ItemVideoPlayFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoPlayFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the LinearLayout item itself because attachToRoot is false; attaching
    // is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_play_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoPlayFunctionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_function;
      ImageView ivFunction = ViewBindings.findChildViewById(rootView, id);
      if (ivFunction == null) {
        break missingId;
      }

      // llFunction is the root view itself, so it is taken by casting rootView rather than
      // searched for among its children; a root of another type throws ClassCastException here,
      // before tv_function is looked up.
      LinearLayout llFunction = (LinearLayout) rootView;

      id = R.id.tv_function;
      TextView tvFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvFunction == null) {
        break missingId;
      }

      // rootView and llFunction are the same object, so getRoot and llFunction return the same
      // LinearLayout.
      return new ItemVideoPlayFunctionBinding((LinearLayout) rootView, ivFunction, llFunction,
          tvFunction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
