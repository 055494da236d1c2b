/*
 * Binds the activity_chinese_register layout: a button, a LinearLayout, an EditText and a title
 * bar bound through the library's LayoutTitleCommonLibBinding. The inflate overloads create the
 * views and defer to bind. bind checks the ids in a fixed order and throws a NullPointerException
 * on the first absent one. The field set and lookup order match the forget-password binding, but
 * the layout resource differs.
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

public final class ActivityChineseRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSender;

  @NonNull
  public final LinearLayout lyPhone;

  @NonNull
  public final EditText phone;

  @NonNull
  public final LayoutTitleCommonLibBinding titleBar;

  /**
   * Private, so every instance comes from bind and none of its fields is null.
   */
  private ActivityChineseRegisterBinding(@NonNull LinearLayout rootView, @NonNull Button btnSender,
      @NonNull LinearLayout lyPhone, @NonNull EditText phone,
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
  public static ActivityChineseRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate(inflater, null, false); the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChineseRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; it is added below only when attachToParent is
    // true, and a null parent in that case fails at addView.
    View root = inflater.inflate(R.layout.activity_chinese_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChineseRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The checks run btn_sender, ly_phone, phone, then title_bar. For example, if ly_phone and
    // title_bar are both missing, only ly_phone is reported.
    missingId: {
      id = R.id.btn_sender;
      Button btnSender = ViewBindings.findChildViewById(rootView, id);
      if (btnSender == null) {
        break missingId;
      }

      id = R.id.ly_phone;
      LinearLayout lyPhone = ViewBindings.findChildViewById(rootView, id);
      if (lyPhone == null) {
        break missingId;
      }

      id = R.id.phone;
      // The assignment casts the found view to EditText, so a different widget under this id
      // throws ClassCastException instead of returning null.
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Binding the title bar before the constructor call means a problem inside the title bar
      // surfaces here, before this binding exists.
      LayoutTitleCommonLibBinding binding_titleBar = LayoutTitleCommonLibBinding.bind(titleBar);

      return new ActivityChineseRegisterBinding((LinearLayout) rootView, btnSender, lyPhone, phone,
          binding_titleBar);
    }
    // getResourceName turns the failed id into a readable name in package:id/entry form, which is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
