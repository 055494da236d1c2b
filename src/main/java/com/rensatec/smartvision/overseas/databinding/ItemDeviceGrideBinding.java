/*
 * Holds typed references to the nine child views of the item_device_gride layout, whose root is a
 * CardView, so code filling in the item can reach its cover, status, name and power views without
 * its own lookups. Both inflate overloads build the tree and pass it to bind, which can also be
 * called on a tree inflated elsewhere. bind looks up each id in turn and throws
 * NullPointerException naming the first one absent. It calls the private constructor only once all
 * nine are found, so no field of a returned binding is null.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatec.smartvision.overseas.R;
import com.william.widget.RoundImageView;

public final class ItemDeviceGrideBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as RoundImageView, so the view under iv_device_cover must be that widget or a subclass.
   * A plain ImageView there makes the lookup in bind throw ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final RoundImageView ivDeviceCover;

  @NonNull
  public final ImageView ivDeviceCoverDefault;

  @NonNull
  public final ImageView ivDeviceStatus;

  @NonNull
  public final LinearLayout llDeviceCoverInfoLayer;

  @NonNull
  public final LinearLayout llDeviceCoverPowerLayer;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceStatus;

  @NonNull
  public final TextView tvPowerOn;

  @NonNull
  public final TextView tvPowerStatus;

  private ItemDeviceGrideBinding(@NonNull CardView rootView, @NonNull RoundImageView ivDeviceCover,
      @NonNull ImageView ivDeviceCoverDefault, @NonNull ImageView ivDeviceStatus,
      @NonNull LinearLayout llDeviceCoverInfoLayer,
      @NonNull LinearLayout llDeviceCoverPowerLayer, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceStatus, @NonNull TextView tvPowerOn,
      @NonNull TextView tvPowerStatus) {
    this.rootView = rootView;
    this.ivDeviceCover = ivDeviceCover;
    this.ivDeviceCoverDefault = ivDeviceCoverDefault;
    this.ivDeviceStatus = ivDeviceStatus;
    this.llDeviceCoverInfoLayer = llDeviceCoverInfoLayer;
    this.llDeviceCoverPowerLayer = llDeviceCoverPowerLayer;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvPowerOn = tvPowerOn;
    this.tvPowerStatus = tvPowerStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the card's XML layout_width and layout_height are not turned into
   * layout params, and the container's defaults apply once the card is added.
   */
  @NonNull
  public static ItemDeviceGrideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater give the card layout params of the parent's type. Inflating
   * with attach false keeps the returned view the card itself, which bind must receive so it can
   * cast it to CardView. With attachToParent true, parent must be non-null, because addView is
   * called on it directly.
   */
  @NonNull
  public static ItemDeviceGrideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_gride, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides which id is reported. With tv_device_name and tv_power_on both
   * absent, the message names tv_device_name, which is checked first. A root that is not a
   * CardView fails the cast only after all nine children are found.
   */
  @NonNull
  public static ItemDeviceGrideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.iv_device_cover;
      RoundImageView ivDeviceCover = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceCover == null) {
        break missingId;
      }

      id = R.id.iv_device_cover_default;
      ImageView ivDeviceCoverDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceCoverDefault == null) {
        break missingId;
      }

      id = R.id.iv_device_status;
      ImageView ivDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceStatus == null) {
        break missingId;
      }

      id = R.id.ll_device_cover_info_layer;
      LinearLayout llDeviceCoverInfoLayer = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceCoverInfoLayer == null) {
        break missingId;
      }

      id = R.id.ll_device_cover_power_layer;
      LinearLayout llDeviceCoverPowerLayer = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceCoverPowerLayer == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_status;
      TextView tvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatus == null) {
        break missingId;
      }

      id = R.id.tv_power_on;
      TextView tvPowerOn = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerOn == null) {
        break missingId;
      }

      id = R.id.tv_power_status;
      TextView tvPowerStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerStatus == null) {
        break missingId;
      }

      return new ItemDeviceGrideBinding((CardView) rootView, ivDeviceCover, ivDeviceCoverDefault,
          ivDeviceStatus, llDeviceCoverInfoLayer, llDeviceCoverPowerLayer, tvDeviceName,
          tvDeviceStatus, tvPowerOn, tvPowerStatus);
    }
    // getResourceName gives the full name, such as
    // "com.rensatec.smartvision.overseas:id/tv_power_on", so the message names the view and not
    // just its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
