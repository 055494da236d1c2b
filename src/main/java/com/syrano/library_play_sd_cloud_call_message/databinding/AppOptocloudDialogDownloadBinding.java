/*
 * Binds the app_optocloud_dialog_download layout to typed fields: three containers, two images, a
 * ProgressBar and four text views. The inflate overloads create the view tree and pass its root to
 * bind. bind resolves the ten children in declaration order and builds the holder only if all
 * resolve, which lets callers read the fields without null checks. The root is exposed through
 * getRoot.
 */
package com.syrano.library_play_sd_cloud_call_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrano.library_play_sd_cloud_call_message.R;

public final class AppOptocloudDialogDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDialogDownloadDownloading;

  @NonNull
  public final ConstraintLayout clDialogDownloadFinish;

  @NonNull
  public final ConstraintLayout clDialogDownloadTitle;

  @NonNull
  public final AppCompatImageView ivDialogDownloadDownloading;

  @NonNull
  public final AppCompatImageView ivDialogDownloadStatus;

  /**
   * This is a plain android.widget.ProgressBar, not an AppCompat widget, unlike the other image
   * and text fields here.
   */
  @NonNull
  public final ProgressBar numberProgressBar;

  @NonNull
  public final AppCompatTextView tvDialogDownloadCancel;

  @NonNull
  public final AppCompatTextView tvDialogDownloadFinish;

  @NonNull
  public final AppCompatTextView tvDialogDownloadStatus;

  @NonNull
  public final AppCompatTextView tvPercent;

  /**
   * Private. bind is the only caller, and it passes a ConstraintLayout root plus ten children it
   * has already checked against null.
   */
  private AppOptocloudDialogDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDialogDownloadDownloading,
      @NonNull ConstraintLayout clDialogDownloadFinish,
      @NonNull ConstraintLayout clDialogDownloadTitle,
      @NonNull AppCompatImageView ivDialogDownloadDownloading,
      @NonNull AppCompatImageView ivDialogDownloadStatus, @NonNull ProgressBar numberProgressBar,
      @NonNull AppCompatTextView tvDialogDownloadCancel,
      @NonNull AppCompatTextView tvDialogDownloadFinish,
      @NonNull AppCompatTextView tvDialogDownloadStatus, @NonNull AppCompatTextView tvPercent) {
    this.rootView = rootView;
    this.clDialogDownloadDownloading = clDialogDownloadDownloading;
    this.clDialogDownloadFinish = clDialogDownloadFinish;
    this.clDialogDownloadTitle = clDialogDownloadTitle;
    this.ivDialogDownloadDownloading = ivDialogDownloadDownloading;
    this.ivDialogDownloadStatus = ivDialogDownloadStatus;
    this.numberProgressBar = numberProgressBar;
    this.tvDialogDownloadCancel = tvDialogDownloadCancel;
    this.tvDialogDownloadFinish = tvDialogDownloadFinish;
    this.tvDialogDownloadStatus = tvDialogDownloadStatus;
    this.tvPercent = tvPercent;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, that is, the view inflate created when the binding
    // was built through inflate.
    return rootView;
  }

  @NonNull
  public static AppOptocloudDialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached and
    // has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppOptocloudDialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always unattached, so the caller's flag only decides the addView below. Passing
    // parent still gives the root params that fit that parent. With attachToParent true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.app_optocloud_dialog_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppOptocloudDialogDownloadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Every step sets id first, so a break out of the labeled block leaves id at the ID that was
      // just missing.
      id = R.id.cl_dialog_download_downloading;
      ConstraintLayout clDialogDownloadDownloading = ViewBindings.findChildViewById(rootView, id);
      if (clDialogDownloadDownloading == null) {
        break missingId;
      }

      id = R.id.cl_dialog_download_finish;
      ConstraintLayout clDialogDownloadFinish = ViewBindings.findChildViewById(rootView, id);
      if (clDialogDownloadFinish == null) {
        break missingId;
      }

      id = R.id.cl_dialog_download_title;
      ConstraintLayout clDialogDownloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (clDialogDownloadTitle == null) {
        break missingId;
      }

      id = R.id.iv_dialog_download_downloading;
      AppCompatImageView ivDialogDownloadDownloading = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogDownloadDownloading == null) {
        break missingId;
      }

      id = R.id.iv_dialog_download_status;
      AppCompatImageView ivDialogDownloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogDownloadStatus == null) {
        break missingId;
      }

      id = R.id.number_progress_bar;
      // The layout must declare number_progress_bar as a ProgressBar or a subclass of it, or the
      // assignment throws ClassCastException.
      ProgressBar numberProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (numberProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_dialog_download_cancel;
      AppCompatTextView tvDialogDownloadCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDownloadCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_download_finish;
      AppCompatTextView tvDialogDownloadFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDownloadFinish == null) {
        break missingId;
      }

      id = R.id.tv_dialog_download_status;
      AppCompatTextView tvDialogDownloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDownloadStatus == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      AppCompatTextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      // This is reached only after all ten lookups returned non-null. The root is cast here, and
      // the cast throws ClassCastException if it is not a ConstraintLayout.
      return new AppOptocloudDialogDownloadBinding((ConstraintLayout) rootView,
          clDialogDownloadDownloading, clDialogDownloadFinish, clDialogDownloadTitle,
          ivDialogDownloadDownloading, ivDialogDownloadStatus, numberProgressBar,
          tvDialogDownloadCancel, tvDialogDownloadFinish, tvDialogDownloadStatus, tvPercent);
    }
    // For example, if iv_dialog_download_status is absent, the first four lookups succeed, the
    // fifth breaks, and the exception message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
