/*
 * Holds typed references to the views of the activity_selectwifi layout, so callers read fields
 * instead of repeating id lookups. Callers get an instance from one of the inflate overloads,
 * which build the view tree and pass it to bind, or by calling bind on a tree that already exists.
 * The constructor is private and only bind calls it, so these static methods are the only way to
 * get an instance. bind checks each required id in a fixed order and either returns a binding with
 * every field filled or throws, so a returned instance never holds a null field. The title area is
 * held as a nested LayoutTitleCommonLibBinding rather than as a plain view.
 */
package com.syrano.library_play_sd_cloud_call_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrano.library_play_sd_cloud_call_message.R;

/**
 * Every field is final and assigned once in the constructor, so a binding keeps pointing at the
 * same view objects for its whole lifetime.
 */
public final class ActivitySelectwifiBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatCheckBox cbPasswordSetPassword;

  @NonNull
  public final AppCompatEditText edtWifiName;

  @NonNull
  public final AppCompatEditText edtWifiPassword;

  @NonNull
  public final AppCompatImageView ivRoute;

  @NonNull
  public final ImageView ivSelectWifiBle;

  @NonNull
  public final AppCompatImageView ivSelectWifiCheckBox;

  @NonNull
  public final AppCompatImageView ivSelectWifiClose;

  @NonNull
  public final ImageView ivSelectWifiScan;

  @NonNull
  public final AppCompatImageView ivSelectWifiTips;

  @NonNull
  public final LinearLayout llSelectWifiBle;

  @NonNull
  public final LinearLayout llSelectWifiRemember;

  @NonNull
  public final ConstraintLayout llSelectWifiRememberList;

  @NonNull
  public final LinearLayout llSelectWifiScan;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RecyclerView rcySelectWifi;

  /**
   * A nested binding rather than a View; the title's own child views are reached through that
   * binding's members, not through fields of this class.
   */
  @NonNull
  public final LayoutTitleCommonLibBinding titleView;

  @NonNull
  public final TextView tvSelectWifiBle;

  @NonNull
  public final AppCompatTextView tvSelectWifiRemember;

  @NonNull
  public final TextView tvSelectWifiScan;

  @NonNull
  public final AppCompatTextView tvSelectWifiTitle;

  @NonNull
  public final AppCompatTextView tvSelectWifiTitleLevel2;

  @NonNull
  public final AppCompatTextView tvWifiChange;

  @NonNull
  public final AppCompatTextView tvWifiTips;

  /**
   * Only bind calls this, after each argument has passed its null check. Several neighbouring
   * parameters share a type, such as the two AppCompatEditText fields, so the argument order at
   * the call in bind is what keeps each field on the right view; a swap would still compile.
   */
  private ActivitySelectwifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull AppCompatCheckBox cbPasswordSetPassword,
      @NonNull AppCompatEditText edtWifiName, @NonNull AppCompatEditText edtWifiPassword,
      @NonNull AppCompatImageView ivRoute, @NonNull ImageView ivSelectWifiBle,
      @NonNull AppCompatImageView ivSelectWifiCheckBox,
      @NonNull AppCompatImageView ivSelectWifiClose, @NonNull ImageView ivSelectWifiScan,
      @NonNull AppCompatImageView ivSelectWifiTips, @NonNull LinearLayout llSelectWifiBle,
      @NonNull LinearLayout llSelectWifiRemember,
      @NonNull ConstraintLayout llSelectWifiRememberList,
      @NonNull LinearLayout llSelectWifiScan, @NonNull LinearLayout llType,
      @NonNull RecyclerView rcySelectWifi, @NonNull LayoutTitleCommonLibBinding titleView,
      @NonNull TextView tvSelectWifiBle, @NonNull AppCompatTextView tvSelectWifiRemember,
      @NonNull TextView tvSelectWifiScan, @NonNull AppCompatTextView tvSelectWifiTitle,
      @NonNull AppCompatTextView tvSelectWifiTitleLevel2, @NonNull AppCompatTextView tvWifiChange,
      @NonNull AppCompatTextView tvWifiTips) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cbPasswordSetPassword = cbPasswordSetPassword;
    this.edtWifiName = edtWifiName;
    this.edtWifiPassword = edtWifiPassword;
    this.ivRoute = ivRoute;
    this.ivSelectWifiBle = ivSelectWifiBle;
    this.ivSelectWifiCheckBox = ivSelectWifiCheckBox;
    this.ivSelectWifiClose = ivSelectWifiClose;
    this.ivSelectWifiScan = ivSelectWifiScan;
    this.ivSelectWifiTips = ivSelectWifiTips;
    this.llSelectWifiBle = llSelectWifiBle;
    this.llSelectWifiRemember = llSelectWifiRemember;
    this.llSelectWifiRememberList = llSelectWifiRememberList;
    this.llSelectWifiScan = llSelectWifiScan;
    this.llType = llType;
    this.rcySelectWifi = rcySelectWifi;
    this.titleView = titleView;
    this.tvSelectWifiBle = tvSelectWifiBle;
    this.tvSelectWifiRemember = tvSelectWifiRemember;
    this.tvSelectWifiScan = tvSelectWifiScan;
    this.tvSelectWifiTitle = tvSelectWifiTitle;
    this.tvSelectWifiTitleLevel2 = tvSelectWifiTitleLevel2;
    this.tvWifiChange = tvWifiChange;
    this.tvWifiTips = tvWifiTips;
  }

  /**
   * Returns the same view object that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout_ attributes on the layout's root are not turned into
   * LayoutParams by the inflater.
   */
  @NonNull
  public static ActivitySelectwifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectwifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build LayoutParams for the root that suit the
    // parent's type; attachToRoot is always false here, and attachment, if asked for, happens
    // through the addView call below.
    View root = inflater.inflate(R.layout.activity_selectwifi, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // the root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if an id is missing the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any inflated tree whose root is a ConstraintLayout; another root type makes the cast
   * in the return statement throw ClassCastException.
   */
  @NonNull
  public static ActivitySelectwifiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a lookup returns null and breaks out of this labeled
    // block, id still holds the failing id for the message below. Example: if btn_next is found
    // but cb_password_set_password is not, the break happens with id equal to
    // R.id.cb_password_set_password and no later ids are checked.
    missingId: {
      id = R.id.btn_next;
      // The lookup searches beneath rootView; if a view with this id has an incompatible class,
      // the assignment's implicit cast throws ClassCastException instead of reaching the null
      // check.
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cb_password_set_password;
      AppCompatCheckBox cbPasswordSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (cbPasswordSetPassword == null) {
        break missingId;
      }

      id = R.id.edt_wifi_name;
      AppCompatEditText edtWifiName = ViewBindings.findChildViewById(rootView, id);
      if (edtWifiName == null) {
        break missingId;
      }

      id = R.id.edt_wifi_password;
      AppCompatEditText edtWifiPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtWifiPassword == null) {
        break missingId;
      }

      id = R.id.iv_route;
      AppCompatImageView ivRoute = ViewBindings.findChildViewById(rootView, id);
      if (ivRoute == null) {
        break missingId;
      }

      id = R.id.iv_select_wifi_ble;
      ImageView ivSelectWifiBle = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectWifiBle == null) {
        break missingId;
      }

      id = R.id.iv_select_wifi_check_box;
      AppCompatImageView ivSelectWifiCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectWifiCheckBox == null) {
        break missingId;
      }

      id = R.id.iv_select_wifi_close;
      AppCompatImageView ivSelectWifiClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectWifiClose == null) {
        break missingId;
      }

      id = R.id.iv_select_wifi_scan;
      ImageView ivSelectWifiScan = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectWifiScan == null) {
        break missingId;
      }

      id = R.id.iv_select_wifi_tips;
      AppCompatImageView ivSelectWifiTips = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectWifiTips == null) {
        break missingId;
      }

      id = R.id.ll_select_wifi_ble;
      LinearLayout llSelectWifiBle = ViewBindings.findChildViewById(rootView, id);
      if (llSelectWifiBle == null) {
        break missingId;
      }

      id = R.id.ll_select_wifi_remember;
      LinearLayout llSelectWifiRemember = ViewBindings.findChildViewById(rootView, id);
      if (llSelectWifiRemember == null) {
        break missingId;
      }

      id = R.id.ll_select_wifi_remember_list;
      ConstraintLayout llSelectWifiRememberList = ViewBindings.findChildViewById(rootView, id);
      if (llSelectWifiRememberList == null) {
        break missingId;
      }

      id = R.id.ll_select_wifi_scan;
      LinearLayout llSelectWifiScan = ViewBindings.findChildViewById(rootView, id);
      if (llSelectWifiScan == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      // The RecyclerView is only located here; bind attaches no adapter or layout manager to it.
      id = R.id.rcy_select_wifi;
      RecyclerView rcySelectWifi = ViewBindings.findChildViewById(rootView, id);
      if (rcySelectWifi == null) {
        break missingId;
      }

      id = R.id.title_view;
      // Looked up as a plain View because it is handed on to LayoutTitleCommonLibBinding.bind; its
      // class is not checked here.
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The included title is bound before the remaining ids are checked, so an exception thrown
      // by LayoutTitleCommonLibBinding.bind surfaces ahead of a missing tv_select_wifi_ble or any
      // later id.
      LayoutTitleCommonLibBinding binding_titleView = LayoutTitleCommonLibBinding.bind(titleView);

      id = R.id.tv_select_wifi_ble;
      TextView tvSelectWifiBle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectWifiBle == null) {
        break missingId;
      }

      id = R.id.tv_select_wifi_remember;
      AppCompatTextView tvSelectWifiRemember = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectWifiRemember == null) {
        break missingId;
      }

      id = R.id.tv_select_wifi_scan;
      TextView tvSelectWifiScan = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectWifiScan == null) {
        break missingId;
      }

      id = R.id.tv_select_wifi_title;
      AppCompatTextView tvSelectWifiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectWifiTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_wifi_title_level_2;
      AppCompatTextView tvSelectWifiTitleLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectWifiTitleLevel2 == null) {
        break missingId;
      }

      id = R.id.tv_wifi_change;
      AppCompatTextView tvWifiChange = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiChange == null) {
        break missingId;
      }

      id = R.id.tv_wifi_tips;
      AppCompatTextView tvWifiTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiTips == null) {
        break missingId;
      }

      // Reached only when every listed id was found; the argument order mirrors the constructor's
      // parameter list.
      return new ActivitySelectwifiBinding((ConstraintLayout) rootView, btnNext,
          cbPasswordSetPassword, edtWifiName, edtWifiPassword, ivRoute, ivSelectWifiBle,
          ivSelectWifiCheckBox, ivSelectWifiClose, ivSelectWifiScan, ivSelectWifiTips, llSelectWifiBle,
          llSelectWifiRemember, llSelectWifiRememberList, llSelectWifiScan, llType, rcySelectWifi,
          binding_titleView, tvSelectWifiBle, tvSelectWifiRemember, tvSelectWifiScan,
          tvSelectWifiTitle, tvSelectWifiTitleLevel2, tvWifiChange, tvWifiTips);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported; later missing ids go unnoticed until
    // this one is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
