/*
 * Gives typed access to the dialog_app_update layout: a background image, a close image, a
 * progress row with a ProgressBar and a percent text, and three texts. The inflate overloads
 * create the view tree and pass it to bind. bind resolves each of the eight children by ID in a
 * fixed order and creates the binding only when all are present. The first absent child stops the
 * process with a NullPointerException naming its resource. No value, visibility or progress is
 * set; the binding only holds references.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatec.smartvision.overseas.R;

public final class DialogAppUpdateBinding implements ViewBinding {
  /**
   * A LinearLayout root, exposed solely through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUpdateBg;

  @NonNull
  public final ImageView ivUpdateClose;

  /**
   * A row container that is held alongside its own children pbDownloadProgress and tvPercent. Both
   * are also bound directly.
   */
  @NonNull
  public final LinearLayout llDownloadProgress;

  /**
   * Returned as found, with whatever max and progress the layout declares. Nothing here updates
   * it.
   */
  @NonNull
  public final ProgressBar pbDownloadProgress;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvUpdateContent;

  @NonNull
  public final TextView tvUpdateTitle;

  private DialogAppUpdateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUpdateBg,
      @NonNull ImageView ivUpdateClose, @NonNull LinearLayout llDownloadProgress,
      @NonNull ProgressBar pbDownloadProgress, @NonNull TextView tvPercent,
      @NonNull TextView tvUpdate, @NonNull TextView tvUpdateContent,
      @NonNull TextView tvUpdateTitle) {
    this.rootView = rootView;
    this.ivUpdateBg = ivUpdateBg;
    this.ivUpdateClose = ivUpdateClose;
    this.llDownloadProgress = llDownloadProgress;
    this.pbDownloadProgress = pbDownloadProgress;
    this.tvPercent = tvPercent;
    this.tvUpdate = tvUpdate;
    this.tvUpdateContent = tvUpdateContent;
    this.tvUpdateTitle = tvUpdateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only affects layout params. attachToRoot stays false so attaching
    // can be controlled by the flag below.
    View root = inflater.inflate(R.layout.dialog_app_update, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent ends in a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Every branch sets id before its lookup, so on a break id is exactly the ID that failed. With
    // eight checks in order, a layout missing both iv_update_close and tv_update_title reports
    // only iv_update_close, which is checked second.
    missingId: {
      id = R.id.iv_update_bg;
      // The local's type sets the generic return type of findChildViewById. A view of another
      // class under this ID throws ClassCastException instead of the missing-view exception.
      ImageView ivUpdateBg = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateBg == null) {
        break missingId;
      }

      id = R.id.iv_update_close;
      ImageView ivUpdateClose = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateClose == null) {
        break missingId;
      }

      id = R.id.ll_download_progress;
      LinearLayout llDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadProgress == null) {
        break missingId;
      }

      id = R.id.pb_download_progress;
      // Checked as a ProgressBar. A different view class under this ID fails with
      // ClassCastException at this assignment.
      ProgressBar pbDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbDownloadProgress == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_update_content;
      TextView tvUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateContent == null) {
        break missingId;
      }

      id = R.id.tv_update_title;
      TextView tvUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTitle == null) {
        break missingId;
      }

      // All eight children are present here. The root cast throws ClassCastException for a root
      // that is not a LinearLayout.
      return new DialogAppUpdateBinding((LinearLayout) rootView, ivUpdateBg, ivUpdateClose,
          llDownloadProgress, pbDownloadProgress, tvPercent, tvUpdate, tvUpdateContent,
          tvUpdateTitle);
    }
    // getResourceName gives the readable package:type/entry form of the failing ID for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
