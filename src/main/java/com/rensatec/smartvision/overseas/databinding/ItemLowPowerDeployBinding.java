/*
 * Binds the low-power deployment list item, a CardView root with a switch image and two text
 * views. The inflate methods and bind give the same result, an instance whose fields point at
 * views in one inflated tree. cvLowPowerPirTime is not looked up: it is the root itself, so it and
 * getRoot() return the same CardView. A missing child stops bind with a NullPointerException that
 * names the view's resource id.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatec.smartvision.overseas.R;

public final class ItemLowPowerDeployBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvLowPowerPirTime;

  @NonNull
  public final ImageView ivLowPowerPirSwitch;

  @NonNull
  public final TextView tvLowPowerPirRepeat;

  @NonNull
  public final TextView tvLowPowerPirTime;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private ItemLowPowerDeployBinding(@NonNull CardView rootView,
      @NonNull CardView cvLowPowerPirTime, @NonNull ImageView ivLowPowerPirSwitch,
      @NonNull TextView tvLowPowerPirRepeat, @NonNull TextView tvLowPowerPirTime) {
    this.rootView = rootView;
    this.cvLowPowerPirTime = cvLowPowerPirTime;
    this.ivLowPowerPirSwitch = ivLowPowerPirSwitch;
    this.tvLowPowerPirRepeat = tvLowPowerPirRepeat;
    this.tvLowPowerPirTime = tvLowPowerPirTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLowPowerDeployBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLowPowerDeployBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false gives the root the parent's layout params without
    // adding it. A true attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_low_power_deploy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLowPowerDeployBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // The root is reused as cvLowPowerPirTime, so there is no lookup or null check for it. The
      // cast throws ClassCastException if the root is not a CardView, and that happens before any
      // child is searched.
      CardView cvLowPowerPirTime = (CardView) rootView;

      // The three lookups run in this order and the first null one ends the block, so later views
      // are never searched for; if the switch image is found but tv_low_power_pir_repeat is not,
      // the message names tv_low_power_pir_repeat.
      id = R.id.iv_low_power_pir_switch;
      ImageView ivLowPowerPirSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivLowPowerPirSwitch == null) {
        break missingId;
      }

      id = R.id.tv_low_power_pir_repeat;
      TextView tvLowPowerPirRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvLowPowerPirRepeat == null) {
        break missingId;
      }

      id = R.id.tv_low_power_pir_time;
      TextView tvLowPowerPirTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLowPowerPirTime == null) {
        break missingId;
      }

      return new ItemLowPowerDeployBinding((CardView) rootView, cvLowPowerPirTime,
          ivLowPowerPirSwitch, tvLowPowerPirRepeat, tvLowPowerPirTime);
    }
    // getResourceName turns the numeric id into its full resource name, which ends in something
    // like id/tv_low_power_pir_time, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
