/*
 * Wraps the ad-group list item layout, whose root is a CardView holding a FrameLayout and a
 * LinearLayout, in an object with direct typed references to those views. Both inflate methods end
 * in bind, and so does any caller that already has the inflated view. bind looks up each child by
 * id and builds the instance, or throws with the name of the first child it cannot find.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatec.smartvision.overseas.R;

public final class ItemListAdGroupBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Private, so every instance comes from bind, which has already checked that each view it passes
   * here is non-null.
   */
  private ItemListAdGroupBinding(@NonNull CardView rootView, @NonNull FrameLayout flRoot,
      @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListAdGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container; the caller sets
    // them or adds the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListAdGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the root take layout params from parent
    // while the attach step stays below. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_list_ad_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListAdGroupBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // fl_root is checked first, so when both views are missing the exception names fl_root.
      id = R.id.fl_root;
      FrameLayout flRoot = ViewBindings.findChildViewById(rootView, id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      return new ItemListAdGroupBinding((CardView) rootView, flRoot, llContainer);
    }
    // id still holds the id whose lookup failed, so the message names that view; if fl_root is
    // found but ll_container is not, it ends in id/ll_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
