/*
 * Binds the children of R.layout.activity_add_or_modify_share_user to typed final fields for a
 * screen with account and remark inputs, two permission choices, a title row and a submit button.
 * Callers inflate the layout through either inflate overload, which hands the root to bind, or
 * they call bind on a root they already have. bind checks twelve ids one after another and returns
 * a binding only if all twelve are present; otherwise it throws, naming the id that failed.
 * Instances are immutable and every field is non-null.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatec.smartvision.overseas.R;

public final class ActivityAddOrModifyShareUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite the bt prefix, this view is held as a TextView, and bind casts it to that type.
   */
  @NonNull
  public final TextView btPerson;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPermissionAll;

  @NonNull
  public final ImageView ivPermissionNotAll;

  @NonNull
  public final LinearLayout llPermissionAll;

  @NonNull
  public final LinearLayout llPermissionNotAll;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvPermissionNotAll;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances, and only after all twelve lookups have returned
   * non-null views.
   */
  private ActivityAddOrModifyShareUserBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btPerson, @NonNull Button btnSubmit, @NonNull EditText etAccount,
      @NonNull EditText etRemark, @NonNull ImageView ivBack, @NonNull ImageView ivPermissionAll,
      @NonNull ImageView ivPermissionNotAll, @NonNull LinearLayout llPermissionAll,
      @NonNull LinearLayout llPermissionNotAll, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvPermissionNotAll, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btPerson = btPerson;
    this.btnSubmit = btnSubmit;
    this.etAccount = etAccount;
    this.etRemark = etRemark;
    this.ivBack = ivBack;
    this.ivPermissionAll = ivPermissionAll;
    this.ivPermissionNotAll = ivPermissionNotAll;
    this.llPermissionAll = llPermissionAll;
    this.llPermissionNotAll = llPermissionNotAll;
    this.rlTitle = rlTitle;
    this.tvPermissionNotAll = tvPermissionNotAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddOrModifyShareUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the returned root to a
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddOrModifyShareUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving the parent means the root gets the parent's layout params
    // without being attached; attachToParent then decides whether to call addView. A true flag
    // with a null parent reaches parent.addView.
    View root = inflater.inflate(R.layout.activity_add_or_modify_share_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddOrModifyShareUserBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Lookups run in this order, and each one overwrites id before searching, so id always names
      // the view currently being checked.
      id = R.id.bt_person;
      TextView btPerson = ViewBindings.findChildViewById(rootView, id);
      if (btPerson == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The two permission options each have their own icon and row container. All four must
      // exist, or bind stops at the first missing one.
      id = R.id.iv_permission_all;
      ImageView ivPermissionAll = ViewBindings.findChildViewById(rootView, id);
      if (ivPermissionAll == null) {
        break missingId;
      }

      id = R.id.iv_permission_not_all;
      ImageView ivPermissionNotAll = ViewBindings.findChildViewById(rootView, id);
      if (ivPermissionNotAll == null) {
        break missingId;
      }

      id = R.id.ll_permission_all;
      LinearLayout llPermissionAll = ViewBindings.findChildViewById(rootView, id);
      if (llPermissionAll == null) {
        break missingId;
      }

      id = R.id.ll_permission_not_all;
      LinearLayout llPermissionNotAll = ViewBindings.findChildViewById(rootView, id);
      if (llPermissionNotAll == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_permission_not_all;
      TextView tvPermissionNotAll = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionNotAll == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout is the last step; a root of another type passes every id check
      // and then throws ClassCastException here.
      return new ActivityAddOrModifyShareUserBinding((LinearLayout) rootView, btPerson, btnSubmit,
          etAccount, etRemark, ivBack, ivPermissionAll, ivPermissionNotAll, llPermissionAll,
          llPermissionNotAll, rlTitle, tvPermissionNotAll, tvTitle);
    }
    // Reached only by a break. For example, if et_remark is absent, the first three views are
    // found, the fourth lookup breaks, and the message names et_remark even if later ids are also
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
