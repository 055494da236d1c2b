/*
 * Binds the activity_modify_password layout: a save button, a CardView, two password fields, a
 * rule LinearLayout with its TextView, and an included title bar wrapped in LayoutTitleBigBinding.
 * inflate builds the tree and hands the root to bind. bind resolves all seven children in a fixed
 * order and throws a NullPointerException naming the first missing id. Once bind succeeds, the
 * root is stored as a LinearLayout and returned by getRoot.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatec.smartvision.overseas.R;

public final class ActivityModifyPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CardView cvNickname;

  @NonNull
  public final EditText etPassword;

  /**
   * Second password field, looked up by its own id, et_password2; both fields must exist for
   * binding to succeed.
   */
  @NonNull
  public final EditText etPassword2;

  /**
   * Container for the password rule; it and tvPasswordRule are required separately, so a layout
   * lacking either one fails to bind.
   */
  @NonNull
  public final LinearLayout llPasswordRule;

  @NonNull
  public final LayoutTitleBigBinding titleBar;

  @NonNull
  public final TextView tvPasswordRule;

  /**
   * Takes seven child references plus the root; only bind calls it, after every lookup has
   * succeeded.
   */
  private ActivityModifyPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull CardView cvNickname, @NonNull EditText etPassword, @NonNull EditText etPassword2,
      @NonNull LinearLayout llPasswordRule, @NonNull LayoutTitleBigBinding titleBar,
      @NonNull TextView tvPasswordRule) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cvNickname = cvNickname;
    this.etPassword = etPassword;
    this.etPassword2 = etPassword2;
    this.llPasswordRule = llPasswordRule;
    this.titleBar = titleBar;
    this.tvPasswordRule = tvPasswordRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; attachToParent true leads to parent.addView, so parent must
    // not be null then.
    View root = inflater.inflate(R.layout.activity_modify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break, id names the first view that was
    // missing.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cv_nickname;
      CardView cvNickname = ViewBindings.findChildViewById(rootView, id);
      if (cvNickname == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password2;
      EditText etPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (etPassword2 == null) {
        break missingId;
      }

      id = R.id.ll_password_rule;
      LinearLayout llPasswordRule = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordRule == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar is bound before tv_password_rule is looked up, so a missing rule text only
      // ends the binding after this step has run.
      LayoutTitleBigBinding binding_titleBar = LayoutTitleBigBinding.bind(titleBar);

      id = R.id.tv_password_rule;
      TextView tvPasswordRule = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordRule == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes the cast throw
      // ClassCastException.
      return new ActivityModifyPasswordBinding((LinearLayout) rootView, btnSave, cvNickname,
          etPassword, etPassword2, llPasswordRule, binding_titleBar, tvPasswordRule);
    }
    // For example, if everything through title_bar is found but tv_password_rule is not, id equals
    // R.id.tv_password_rule and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
