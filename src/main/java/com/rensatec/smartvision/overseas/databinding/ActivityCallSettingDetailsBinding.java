/*
 * Holds typed references to the views of the activity_call_setting_details layout. Either inflate
 * overload builds the view tree and hands its root to bind, which looks up the button, recycler
 * view, title bar and text view by id in a fixed order. bind stops at the first missing id with a
 * NullPointerException. The title bar is wrapped in its own LayoutTitleBigBinding, so its inner
 * views are reached through titleBar rather than through this class.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatec.smartvision.overseas.R;

public final class ActivityCallSettingDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final RecyclerView rvUserList;

  @NonNull
  public final LayoutTitleBigBinding titleBar;

  @NonNull
  public final TextView tvAddShare;

  /**
   * Private, so bind is the only caller and an instance exists only after every lookup has
   * returned a view; no field is ever null.
   */
  private ActivityCallSettingDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull RecyclerView rvUserList, @NonNull LayoutTitleBigBinding titleBar,
      @NonNull TextView tvAddShare) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.rvUserList = rvUserList;
    this.titleBar = titleBar;
    this.tvAddShare = tvAddShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallSettingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated with attachToRoot false, so the parent only lends its layout
   * params, and it is added by hand below when asked. Passing true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivityCallSettingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_call_setting_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallSettingDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.rv_user_list;
      RecyclerView rvUserList = ViewBindings.findChildViewById(rootView, id);
      if (rvUserList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Kept as a plain View here because it is wrapped by LayoutTitleBigBinding.bind below
      // instead of being stored directly.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBigBinding binding_titleBar = LayoutTitleBigBinding.bind(titleBar);

      id = R.id.tv_add_share;
      TextView tvAddShare = ViewBindings.findChildViewById(rootView, id);
      if (tvAddShare == null) {
        break missingId;
      }

      // The cast needs rootView to be the LinearLayout at the top of this layout; any other root
      // type throws ClassCastException here.
      return new ActivityCallSettingDetailsBinding((LinearLayout) rootView, btnOk, rvUserList,
          binding_titleBar, tvAddShare);
    }
    // id still holds the lookup that failed. For example, if rv_user_list is absent, the message
    // ends with that resource's name in package:id/rv_user_list form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
