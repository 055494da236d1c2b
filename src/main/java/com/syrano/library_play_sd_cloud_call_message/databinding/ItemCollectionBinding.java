/*
 * Binds the item_collection layout to typed, final fields so callers reach its views without
 * looking them up by id. Both inflate overloads build the view tree from the layout resource and
 * pass the root to bind. bind resolves each required child, checking cb_collection, then
 * cl_item_collection, iv_pic and tv_name. The first id it cannot find ends the lookup with a
 * NullPointerException that names that id's resource. A binding is only returned when all four
 * children were found and the root cast to ConstraintLayout succeeds.
 */
package com.syrano.library_play_sd_cloud_call_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrano.library_play_sd_cloud_call_message.R;

/**
 * Each instance keeps the root and children of the one view tree passed to bind; the references
 * are final and are never rebound.
 */
public final class ItemCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cbCollection;

  @NonNull
  public final ConstraintLayout clItemCollection;

  @NonNull
  public final AppCompatImageView ivPic;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cbCollection, @NonNull ConstraintLayout clItemCollection,
      @NonNull AppCompatImageView ivPic, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.cbCollection = cbCollection;
    this.clItemCollection = clItemCollection;
    this.ivPic = ivPic;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent with attach false lets the inflater build the root's layout params from
    // that parent, while attaching is left to the next step.
    View root = inflater.inflate(R.layout.item_collection, parent, false);
    // When attachToParent is true the parent must not be null; a null parent here throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id left in "id" for the error message.
    int id;
    // Every failed lookup breaks out of this labelled block to the single error path below; only a
    // complete set of children reaches the return.
    missingId: {
      id = R.id.cb_collection;
      AppCompatImageView cbCollection = ViewBindings.findChildViewById(rootView, id);
      if (cbCollection == null) {
        break missingId;
      }

      id = R.id.cl_item_collection;
      ConstraintLayout clItemCollection = ViewBindings.findChildViewById(rootView, id);
      if (clItemCollection == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      AppCompatImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new ItemCollectionBinding((ConstraintLayout) rootView, cbCollection,
          clItemCollection, ivPic, tvName);
    }
    // getResourceName turns the numeric id left by the last lookup into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
