/*
 * Holds typed references to one row of the item_select_wifi layout: two image views, read as a
 * delete icon and a strength icon, plus a name text view. Both inflate overloads end in bind,
 * which checks that all three children exist under the root. Only after all three lookups return
 * non-null views does bind hand them, with the root, to the private constructor; otherwise it
 * throws naming the missing id.
 */
package com.syrano.library_play_sd_cloud_call_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrano.library_play_sd_cloud_call_message.R;

public final class ItemSelectWifiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivItemWifiDelete;

  @NonNull
  public final AppCompatImageView ivItemWifiStrength;

  @NonNull
  public final AppCompatTextView tvItemWifiName;

  private ItemSelectWifiBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivItemWifiDelete,
      @NonNull AppCompatImageView ivItemWifiStrength, @NonNull AppCompatTextView tvItemWifiName) {
    this.rootView = rootView;
    this.ivItemWifiDelete = ivItemWifiDelete;
    this.ivItemWifiStrength = ivItemWifiStrength;
    this.tvItemWifiName = tvItemWifiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached, so the inflater returns the row itself; if attachToParent is
    // set, the row is added to parent afterwards, and parent must then not be null.
    View root = inflater.inflate(R.layout.item_select_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectWifiBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup exits with break, so id names the first absent view in the order
    // iv_item_wifi_delete, iv_item_wifi_strength, tv_item_wifi_name.
    missingId: {
      id = R.id.iv_item_wifi_delete;
      AppCompatImageView ivItemWifiDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivItemWifiDelete == null) {
        break missingId;
      }

      id = R.id.iv_item_wifi_strength;
      AppCompatImageView ivItemWifiStrength = ViewBindings.findChildViewById(rootView, id);
      if (ivItemWifiStrength == null) {
        break missingId;
      }

      id = R.id.tv_item_wifi_name;
      AppCompatTextView tvItemWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemWifiName == null) {
        break missingId;
      }

      // A ClassCastException comes from here if the layout's root is not a LinearLayout.
      return new ItemSelectWifiBinding((LinearLayout) rootView, ivItemWifiDelete, ivItemWifiStrength,
          tvItemWifiName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
