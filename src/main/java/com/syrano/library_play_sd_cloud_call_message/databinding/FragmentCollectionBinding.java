/*
 * Wraps the fragment_collection layout so callers get typed references to its root LinearLayout,
 * the add row, the RecyclerView and the scale TextView without repeated lookups. Both inflate
 * overloads inflate the layout detached, optionally add it to the parent, and then hand the root
 * to bind. bind resolves every child by ID and builds the instance, and a missing child ends in an
 * exception that names it.
 */
package com.syrano.library_play_sd_cloud_call_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrano.library_play_sd_cloud_call_message.R;

public final class FragmentCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCollectionAdd;

  @NonNull
  public final RecyclerView rvCollection;

  @NonNull
  public final TextView tvScale;

  private FragmentCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCollectionAdd, @NonNull RecyclerView rvCollection,
      @NonNull TextView tvScale) {
    this.rootView = rootView;
    this.llCollectionAdd = llCollectionAdd;
    this.rvCollection = rvCollection;
    this.tvScale = tvScale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching. When attachToParent is true the root is added
    // to parent afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each lookup, so when a break leaves this block it still holds the ID
    // that was not found. The resource name built from it then identifies the absent view in the
    // exception message.
    missingId: {
      id = R.id.ll_collection_add;
      LinearLayout llCollectionAdd = ViewBindings.findChildViewById(rootView, id);
      if (llCollectionAdd == null) {
        break missingId;
      }

      id = R.id.rv_collection;
      RecyclerView rvCollection = ViewBindings.findChildViewById(rootView, id);
      if (rvCollection == null) {
        break missingId;
      }

      id = R.id.tv_scale;
      TextView tvScale = ViewBindings.findChildViewById(rootView, id);
      if (tvScale == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind only succeeds for a root view of that type.
      return new FragmentCollectionBinding((LinearLayout) rootView, llCollectionAdd, rvCollection,
          tvScale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
