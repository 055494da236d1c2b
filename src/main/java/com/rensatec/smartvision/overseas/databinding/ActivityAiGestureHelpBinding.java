/*
 * Gives typed access to the views of the activity_ai_gesture_help layout so callers skip their own
 * id lookups. Both inflate overloads end in bind, which finds eight views under the root and
 * either builds the object or throws naming the first id it could not find. The root must be a
 * FrameLayout, and the private constructor sets every field once, so a returned object never holds
 * a null view.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatec.smartvision.overseas.R;

public final class ActivityAiGestureHelpBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackVideo;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final LinearLayout llWebView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlTitleVideo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideo;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityAiGestureHelpBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivBackVideo, @NonNull ImageView ivHelp, @NonNull LinearLayout llWebView,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlTitleVideo,
      @NonNull TextView tvTitle, @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBackVideo = ivBackVideo;
    this.ivHelp = ivHelp;
    this.llWebView = llWebView;
    this.rlTitle = rlTitle;
    this.rlTitleVideo = rlTitleVideo;
    this.tvTitle = tvTitle;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiGestureHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiGestureHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because LayoutInflater would otherwise return the parent rather
    // than the layout's own root, which bind needs. The parent still supplies layout params, and
    // addView attaches the root afterwards only when asked.
    View root = inflater.inflate(R.layout.activity_ai_gesture_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiGestureHelpBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, breaks out with its id.
    int id;
    // Example: if iv_back and iv_back_video are found but iv_help is not, the break leaves id
    // equal to R.id.iv_help and later views are not checked, so only that first gap is reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back_video;
      ImageView ivBackVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivBackVideo == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ll_web_view;
      LinearLayout llWebView = ViewBindings.findChildViewById(rootView, id);
      if (llWebView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_title_video;
      RelativeLayout rlTitleVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleVideo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, even when all eight
      // views were found.
      return new ActivityAiGestureHelpBinding((FrameLayout) rootView, ivBack, ivBackVideo, ivHelp,
          llWebView, rlTitle, rlTitleVideo, tvTitle, tvVideo);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
