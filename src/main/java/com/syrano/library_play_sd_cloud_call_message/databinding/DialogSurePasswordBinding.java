/*
 * Inflates dialog_sure_password and binds ten required children: left and right text views, an
 * inner ConstraintLayout, a title, two label/value pairs of text views for name and password, and
 * two plain views. Creation always runs through bind. bind looks up the children by id in order
 * and either constructs the holder with non-null fields or throws NullPointerException for the
 * first id absent from the tree. Fields are public and final, and callers read them directly.
 */
package com.syrano.library_play_sd_cloud_call_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrano.library_play_sd_cloud_call_message.R;

public final class DialogSurePasswordBinding implements ViewBinding {
  /**
   * The tree's root, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnLeft;

  @NonNull
  public final AppCompatTextView btnRight;

  @NonNull
  public final ConstraintLayout clDialogSurePassword;

  @NonNull
  public final AppCompatTextView tvDialogName;

  @NonNull
  public final AppCompatTextView tvDialogNameValue;

  @NonNull
  public final AppCompatTextView tvDialogPassword;

  @NonNull
  public final AppCompatTextView tvDialogPasswordValue;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineVer;

  /**
   * Only bind calls this, after every view has been found.
   */
  private DialogSurePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnLeft, @NonNull AppCompatTextView btnRight,
      @NonNull ConstraintLayout clDialogSurePassword, @NonNull AppCompatTextView tvDialogName,
      @NonNull AppCompatTextView tvDialogNameValue, @NonNull AppCompatTextView tvDialogPassword,
      @NonNull AppCompatTextView tvDialogPasswordValue, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewLine, @NonNull View viewLineVer) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.clDialogSurePassword = clDialogSurePassword;
    this.tvDialogName = tvDialogName;
    this.tvDialogNameValue = tvDialogNameValue;
    this.tvDialogPassword = tvDialogPassword;
    this.tvDialogPasswordValue = tvDialogPasswordValue;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
    this.viewLineVer = viewLineVer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSurePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root has no parent and no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSurePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params while attachToRoot stays false. Adding is
    // done separately when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sure_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSurePasswordBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still set
    // to the id being sought. The ten lookups run in field order, so if both tv_dialog_name and
    // tvTitle are missing, only tv_dialog_name is reported.
    missingId: {
      id = R.id.btnLeft;
      AppCompatTextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnRight;
      AppCompatTextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.cl_dialog_sure_password;
      ConstraintLayout clDialogSurePassword = ViewBindings.findChildViewById(rootView, id);
      if (clDialogSurePassword == null) {
        break missingId;
      }

      id = R.id.tv_dialog_name;
      AppCompatTextView tvDialogName = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogName == null) {
        break missingId;
      }

      id = R.id.tv_dialog_name_value;
      AppCompatTextView tvDialogNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogNameValue == null) {
        break missingId;
      }

      id = R.id.tv_dialog_password;
      AppCompatTextView tvDialogPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogPassword == null) {
        break missingId;
      }

      id = R.id.tv_dialog_password_value;
      AppCompatTextView tvDialogPasswordValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogPasswordValue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      // viewLine and viewLineVer are typed as plain View, so a view of any class under those ids
      // satisfies the lookup.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_ver;
      View viewLineVer = ViewBindings.findChildViewById(rootView, id);
      if (viewLineVer == null) {
        break missingId;
      }

      // Runs only when none of the ten lookups broke out; the root cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new DialogSurePasswordBinding((ConstraintLayout) rootView, btnLeft, btnRight,
          clDialogSurePassword, tvDialogName, tvDialogNameValue, tvDialogPassword,
          tvDialogPasswordValue, tvTitle, viewLine, viewLineVer);
    }
    // The message carries the resource name of the failing id, not its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
