/*
 * Gives typed access to the views of the activity_main layout. Either inflate method builds the
 * view tree and passes its root to bind. bind looks up each of the seven required children in a
 * fixed order and either builds the instance or throws a NullPointerException naming the first id
 * it could not find. getRoot then returns the root LinearLayout that bind cast and stored.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatec.smartvision.overseas.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llMine;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvMine;

  /**
   * Private, so every instance comes from bind and only after all seven child views have been
   * found.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFragmentContainer, @NonNull ImageView ivFirst,
      @NonNull ImageView ivMine, @NonNull LinearLayout llFirst, @NonNull LinearLayout llMine,
      @NonNull TextView tvFirst, @NonNull TextView tvMine) {
    this.rootView = rootView;
    this.flFragmentContainer = flFragmentContainer;
    this.ivFirst = ivFirst;
    this.ivMine = ivMine;
    this.llFirst = llFirst;
    this.llMine = llMine;
    this.tvFirst = tvFirst;
    this.tvMine = tvMine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater use parent only for layout parameters; attaching is done by hand
    // next, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id is set before every lookup so that, when a lookup returns null and breaks out of the
    // labeled block, it still holds the id that was missing.
    int id;
    missingId: {
      id = R.id.fl_fragment_container;
      FrameLayout flFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_first;
      ImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.iv_mine;
      ImageView ivMine = ViewBindings.findChildViewById(rootView, id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.ll_first;
      LinearLayout llFirst = ViewBindings.findChildViewById(rootView, id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.ll_mine;
      LinearLayout llMine = ViewBindings.findChildViewById(rootView, id);
      if (llMine == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, flFragmentContainer, ivFirst, ivMine,
          llFirst, llMine, tvFirst, tvMine);
    }
    // Reached only through break. For example, if fl_fragment_container is found but iv_first is
    // not, id equals R.id.iv_first and the message carries that resource name; lookups stop at the
    // first absent view, so only one id is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
