/*
 * Binds the activity_chinese_forget_password layout to typed fields: a button, a LinearLayout, an
 * EditText and a title bar. The title bar goes through LayoutTitleCommonLibBinding from a library
 * module. Callers either inflate the layout here or pass an existing root to bind. bind fails on
 * the first id it cannot find, and otherwise returns a binding whose fields all stay fixed for its
 * lifetime.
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

import com.syrano.library_play_sd_cloud_call_message.databinding.LayoutTitleCommonLibBinding;
import com.rensatec.smartvision.overseas.R;

public final class ActivityChineseForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSender;

  @NonNull
  public final LinearLayout lyPhone;

  @NonNull
  public final EditText phone;

  /**
   * Nested binding from another module; its own bind decides which views inside title_bar it
   * requires.
   */
  @NonNull
  public final LayoutTitleCommonLibBinding titleBar;

  /**
   * Private; only bind reaches it, after each of the four lookups has returned a view.
   */
  private ActivityChineseForgetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSender, @NonNull LinearLayout lyPhone, @NonNull EditText phone,
      @NonNull LayoutTitleCommonLibBinding titleBar) {
    this.rootView = rootView;
    this.btnSender = btnSender;
    this.lyPhone = lyPhone;
    this.phone = phone;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChineseForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller must add getRoot() to a container itself, for
    // example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChineseForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the caller passes; attaching is done separately below. A
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_chinese_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChineseForgetPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_sender;
      Button btnSender = ViewBindings.findChildViewById(rootView, id);
      if (btnSender == null) {
        break missingId;
      }

      id = R.id.ly_phone;
      // findChildViewById is generic, so the cast to LinearLayout happens at this assignment. A
      // view of another type under ly_phone throws ClassCastException here rather than reaching
      // the null check.
      LinearLayout lyPhone = ViewBindings.findChildViewById(rootView, id);
      if (lyPhone == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleCommonLibBinding binding_titleBar = LayoutTitleCommonLibBinding.bind(titleBar);

      // Requires the layout root to be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityChineseForgetPasswordBinding((LinearLayout) rootView, btnSender, lyPhone,
          phone, binding_titleBar);
    }
    // Example: if phone is absent, id still holds R.id.phone and the exception text ends with its
    // resource name in package:id/phone form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
