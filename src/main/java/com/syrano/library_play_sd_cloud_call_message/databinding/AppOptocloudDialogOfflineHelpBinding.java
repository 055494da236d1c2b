/*
 * Maps the app_optocloud_dialog_offline_help layout to a close image, two text views and a divider
 * view. inflate creates the view tree and hands its root to bind. bind insists that all four
 * children exist before building the holder, so the fields are non-null.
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

public final class AppOptocloudDialogOfflineHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView titleDialog;

  @NonNull
  public final AppCompatTextView tvOfflineHelpTips;

  /**
   * Typed as a plain View, so any view class declared with view_line in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View viewLine;

  private AppOptocloudDialogOfflineHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView titleDialog,
      @NonNull AppCompatTextView tvOfflineHelpTips, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.titleDialog = titleDialog;
    this.tvOfflineHelpTips = tvOfflineHelpTips;
    this.viewLine = viewLine;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppOptocloudDialogOfflineHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppOptocloudDialogOfflineHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater. It is added afterwards only when attachToParent
    // is set, which needs a non-null parent.
    View root = inflater.inflate(R.layout.app_optocloud_dialog_offline_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppOptocloudDialogOfflineHelpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each search, so on a break it names the view that was missing. Only
      // the root's descendants are searched.
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.title_dialog;
      AppCompatTextView titleDialog = ViewBindings.findChildViewById(rootView, id);
      if (titleDialog == null) {
        break missingId;
      }

      id = R.id.tv_offline_help_tips;
      AppCompatTextView tvOfflineHelpTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineHelpTips == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, and the cast throws ClassCastException for any
      // other root type.
      return new AppOptocloudDialogOfflineHelpBinding((ConstraintLayout) rootView, ivClose,
          titleDialog, tvOfflineHelpTips, viewLine);
    }
    // Builds the message from the resource name of the first absent ID. For example, if only
    // view_line is absent, the three earlier lookups pass and the message names view_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
