/*
 * Binds the item_select_wifi_empty layout, which exposes no child views, so the binding only wraps
 * its LinearLayout root. inflate builds the layout detached, optionally adds it to parent, and
 * passes it to bind.
 */
package com.syrano.library_play_sd_cloud_call_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrano.library_play_sd_cloud_call_message.R;

public final class ItemSelectWifiEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemSelectWifiEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectWifiEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectWifiEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_wifi_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectWifiEmptyBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is what rejects a null root before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a LinearLayout.
    return new ItemSelectWifiEmptyBinding((LinearLayout) rootView);
  }
}
