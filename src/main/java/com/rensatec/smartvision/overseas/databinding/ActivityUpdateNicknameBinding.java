/*
 * Holds typed references to the activity_update_nickname layout: a button, an edit field, a
 * LinearLayout child and a nested title bar binding, all under a LinearLayout root. inflate
 * creates the layout and hands its root to bind. bind checks the four children in order and throws
 * a NullPointerException naming the first one missing.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatec.smartvision.overseas.R;

public final class ActivityUpdateNicknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etNickname;

  /**
   * Looked up under ll_email; this class only holds it and never reads or changes it.
   */
  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LayoutTitleBigBinding titleBar;

  private ActivityUpdateNicknameBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull EditText etNickname, @NonNull LinearLayout llEmail,
      @NonNull LayoutTitleBigBinding titleBar) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etNickname = etNickname;
    this.llEmail = llEmail;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater and done by addView only when requested.
    View root = inflater.inflate(R.layout.activity_update_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateNicknameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Wraps the found title_bar view in its own binding before building this one.
      LayoutTitleBigBinding binding_titleBar = LayoutTitleBigBinding.bind(titleBar);

      // The root must be a LinearLayout or this cast throws a ClassCastException.
      return new ActivityUpdateNicknameBinding((LinearLayout) rootView, btnNext, etNickname,
          llEmail, binding_titleBar);
    }
    // id still holds the value set just before the failed lookup, which gives the name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
