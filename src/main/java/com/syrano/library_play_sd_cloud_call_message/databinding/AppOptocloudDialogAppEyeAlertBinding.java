/*
 * Gives typed access to the children of the app_optocloud_dialog_app_eye_alert layout, which has
 * agree and disagree buttons, two nested containers, a background image and two text views.
 * Instances come only from bind, either directly or after one of the inflate overloads creates the
 * layout. bind looks up all seven children in turn and builds the holder only when each one
 * exists.
 */
package com.syrano.library_play_sd_cloud_call_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrano.library_play_sd_cloud_call_message.R;

public final class AppOptocloudDialogAppEyeAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAgree;

  @NonNull
  public final AppCompatButton btnDisagree;

  @NonNull
  public final ConstraintLayout clDialogEyeAlert;

  @NonNull
  public final ConstraintLayout clDialogEyeText;

  @NonNull
  public final AppCompatImageView imgDialogEyeBg;

  @NonNull
  public final AppCompatTextView tvDialogEyeLeft;

  @NonNull
  public final AppCompatTextView tvDialogEyeRight;

  /**
   * Only bind reaches this constructor, and it has checked every argument against null, so the
   * public fields are never null.
   */
  private AppOptocloudDialogAppEyeAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAgree, @NonNull AppCompatButton btnDisagree,
      @NonNull ConstraintLayout clDialogEyeAlert, @NonNull ConstraintLayout clDialogEyeText,
      @NonNull AppCompatImageView imgDialogEyeBg, @NonNull AppCompatTextView tvDialogEyeLeft,
      @NonNull AppCompatTextView tvDialogEyeRight) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.clDialogEyeAlert = clDialogEyeAlert;
    this.clDialogEyeText = clDialogEyeText;
    this.imgDialogEyeBg = imgDialogEyeBg;
    this.tvDialogEyeLeft = tvDialogEyeLeft;
    this.tvDialogEyeRight = tvDialogEyeRight;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppOptocloudDialogAppEyeAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppOptocloudDialogAppEyeAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The view is added by hand only when the flag
    // is set, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.app_optocloud_dialog_app_eye_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppOptocloudDialogAppEyeAlertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookup searches the root's descendants, not the root itself. If a view with this ID
      // has another class, the assignment throws ClassCastException rather than returning null.
      id = R.id.btn_agree;
      AppCompatButton btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_disagree;
      AppCompatButton btnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.cl_dialog_eye_alert;
      ConstraintLayout clDialogEyeAlert = ViewBindings.findChildViewById(rootView, id);
      if (clDialogEyeAlert == null) {
        break missingId;
      }

      id = R.id.cl_dialog_eye_text;
      ConstraintLayout clDialogEyeText = ViewBindings.findChildViewById(rootView, id);
      if (clDialogEyeText == null) {
        break missingId;
      }

      id = R.id.img_dialog_eye_bg;
      AppCompatImageView imgDialogEyeBg = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogEyeBg == null) {
        break missingId;
      }

      id = R.id.tv_dialog_eye_left;
      AppCompatTextView tvDialogEyeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogEyeLeft == null) {
        break missingId;
      }

      id = R.id.tv_dialog_eye_right;
      AppCompatTextView tvDialogEyeRight = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogEyeRight == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new AppOptocloudDialogAppEyeAlertBinding((ConstraintLayout) rootView, btnAgree,
          btnDisagree, clDialogEyeAlert, clDialogEyeText, imgDialogEyeBg, tvDialogEyeLeft,
          tvDialogEyeRight);
    }
    // id still holds the ID whose lookup failed, because each step assigns it before searching.
    // getResourceName turns it into a readable name for the exception text, and only the first
    // missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
