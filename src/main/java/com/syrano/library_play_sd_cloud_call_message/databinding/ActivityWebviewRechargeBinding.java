/*
 * Binds the activity_webview_recharge layout: a LinearLayout root, the ll_web_view_recharge
 * container, and an included title held as a LayoutTitleCommonLibBinding. Instances come only from
 * inflate or bind. bind checks the container before the title, so a tree missing both reports
 * ll_web_view_recharge.
 */
package com.syrano.library_play_sd_cloud_call_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrano.library_play_sd_cloud_call_message.R;

public final class ActivityWebviewRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWebViewRecharge;

  @NonNull
  public final LayoutTitleCommonLibBinding titleView;

  /**
   * The container and title parameters have different types, so swapping them at the call in bind
   * would not compile.
   */
  private ActivityWebviewRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llWebViewRecharge, @NonNull LayoutTitleCommonLibBinding titleView) {
    this.rootView = rootView;
    this.llWebViewRecharge = llWebViewRecharge;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView throws NullPointerException before bind
    // runs.
    View root = inflater.inflate(R.layout.activity_webview_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewRechargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ll_web_view_recharge;
      LinearLayout llWebViewRecharge = ViewBindings.findChildViewById(rootView, id);
      if (llWebViewRecharge == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The included title is bound only after its root view was found; its inner views are
      // resolved by LayoutTitleCommonLibBinding.bind.
      LayoutTitleCommonLibBinding binding_titleView = LayoutTitleCommonLibBinding.bind(titleView);

      // Requires a LinearLayout root; any other root type throws ClassCastException.
      return new ActivityWebviewRechargeBinding((LinearLayout) rootView, llWebViewRecharge,
          binding_titleView);
    }
    // id holds the lookup that failed, either ll_web_view_recharge or title_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
