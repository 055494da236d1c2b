/*
 * Inflates the dialog_select_call layout and binds its five required children: a cancel text view,
 * two ConstraintLayout rows and a text view for each row. inflate always hands off to bind. bind
 * resolves the children by id in a fixed order, then returns a holder whose fields never change,
 * or throws NullPointerException naming the first id it could not find.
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

public final class DialogSelectCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final ConstraintLayout clModelVideoCall;

  @NonNull
  public final ConstraintLayout clModelVoice;

  @NonNull
  public final AppCompatTextView tvModelVideoCall;

  @NonNull
  public final AppCompatTextView tvModelVoice;

  private DialogSelectCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull ConstraintLayout clModelVideoCall,
      @NonNull ConstraintLayout clModelVoice, @NonNull AppCompatTextView tvModelVideoCall,
      @NonNull AppCompatTextView tvModelVoice) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.clModelVideoCall = clModelVideoCall;
    this.clModelVoice = clModelVoice;
    this.tvModelVideoCall = tvModelVideoCall;
    this.tvModelVoice = tvModelVoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate, with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the caller's flag alone decides whether the root is added to
    // parent; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_select_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCallBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that on break it still names the view that failed. For
    // example, a missing cl_model_voice stops the scan after two successful lookups, and the
    // message names cl_model_voice.
    missingId: {
      id = R.id.btnCancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.cl_model_video_call;
      ConstraintLayout clModelVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (clModelVideoCall == null) {
        break missingId;
      }

      id = R.id.cl_model_voice;
      ConstraintLayout clModelVoice = ViewBindings.findChildViewById(rootView, id);
      if (clModelVoice == null) {
        break missingId;
      }

      id = R.id.tv_model_video_call;
      AppCompatTextView tvModelVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (tvModelVideoCall == null) {
        break missingId;
      }

      id = R.id.tv_model_voice;
      AppCompatTextView tvModelVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvModelVoice == null) {
        break missingId;
      }

      // The root cast requires the layout's root element to be a ConstraintLayout; otherwise
      // ClassCastException is thrown instead of the missing-view error.
      return new DialogSelectCallBinding((ConstraintLayout) rootView, btnCancel, clModelVideoCall,
          clModelVoice, tvModelVideoCall, tvModelVoice);
    }
    // getResourceName turns the int id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
