/*
 * Holds typed references to the two ImageViews of the item_feedback layout, whose root is a
 * FrameLayout. The inflate overloads build the tree and pass it to bind. bind looks up
 * iv_feedback, then iv_feedback_delete, throws NullPointerException naming the first one absent,
 * and otherwise builds the binding.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatec.smartvision.overseas.R;

public final class ItemFeedbackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivFeedbackDelete;

  private ItemFeedbackBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivFeedback,
      @NonNull ImageView ivFeedbackDelete) {
    this.rootView = rootView;
    this.ivFeedback = ivFeedback;
    this.ivFeedbackDelete = ivFeedbackDelete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false keeps the returned view the frame itself, as bind's FrameLayout
   * cast needs. attachToParent true requires a non-null parent, since addView is called on it
   * directly.
   */
  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If both ids are absent, the message names iv_feedback, since the second lookup is never
   * reached.
   */
  @NonNull
  public static ItemFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.iv_feedback;
      ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.iv_feedback_delete;
      ImageView ivFeedbackDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackDelete == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException, even after both
      // children were found.
      return new ItemFeedbackBinding((FrameLayout) rootView, ivFeedback, ivFeedbackDelete);
    }
    // The message carries the full name, such as
    // "com.rensatec.smartvision.overseas:id/iv_feedback_delete".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
