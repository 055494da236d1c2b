/*
 * Binds the fragment_collection layout, exposing ll_collection_add, the rv_collection RecyclerView
 * and the tv_scale TextView on a LinearLayout root. inflate creates the tree and passes its root
 * to bind. bind resolves the three ids in that order and returns a fully populated instance, or
 * throws NullPointerException for the first id it cannot find.
 */
package com.rensatec.smartvision.overseas.databinding;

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

import com.rensatec.smartvision.overseas.R;

/**
 * <p>
 * 收藏主页
 * </p >
 */
public final class FragmentCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCollectionAdd;

  /**
   * No adapter or layout manager is set on it here; binding only finds the view.
   */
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
    // The root gets no parent layout params this way. The three-argument form with a container and
    // false lets the container shape them without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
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
    // A labeled block replaces nested ifs. A null from any of the three lookups breaks out with id
    // naming that view, skipping the return.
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

      return new FragmentCollectionBinding((LinearLayout) rootView, llCollectionAdd, rvCollection,
          tvScale);
    }
    // If only tv_scale is missing, the first two lookups succeed and this resolves R.id.tv_scale
    // to a name ending in id/tv_scale.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
