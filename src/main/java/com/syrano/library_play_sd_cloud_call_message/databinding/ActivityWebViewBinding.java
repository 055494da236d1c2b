/*
 * Binds the activity_web_view layout: a ConstraintLayout root holding an included title layout and
 * a LinearLayout container. Callers go through inflate or bind, and bind returns a binding only
 * when both the title and the container are found.
 */
package com.syrano.library_play_sd_cloud_call_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrano.library_play_sd_cloud_call_message.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included title; its child views are resolved by
   * LayoutTitleCommonLibBinding.bind, not in this class.
   */
  @NonNull
  public final LayoutTitleCommonLibBinding titleView;

  @NonNull
  public final LinearLayout webrRootView;

  private ActivityWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleCommonLibBinding titleView, @NonNull LinearLayout webrRootView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.webrRootView = webrRootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root is attached only by the addView call, and only when
    // attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The title is checked before the container, so if both title_view and webrRootView are absent
    // only title_view is named, because lookups stop at the first miss.
    missingId: {
      id = R.id.title_view;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // Reached only after the title's root view was found.
      LayoutTitleCommonLibBinding binding_titleView = LayoutTitleCommonLibBinding.bind(titleView);

      id = R.id.webrRootView;
      LinearLayout webrRootView = ViewBindings.findChildViewById(rootView, id);
      if (webrRootView == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type throws ClassCastException here.
      return new ActivityWebViewBinding((ConstraintLayout) rootView, binding_titleView,
          webrRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
