/*
 * Holds typed references to the 32 child views of the item_device_line layout, whose root is a
 * CardView. They are the same nine cover, status, name and power ids that ItemDeviceGrideBinding
 * binds, plus 23 more, among them ll, iv and tv sets sharing the suffixes cloud, liuliang,
 * setting, share and video back. Both inflate overloads build the tree and pass it to bind. bind
 * looks up every id in field order, throws NullPointerException naming the first one absent, and
 * calls the private constructor only once all 32 are found, so no field of a returned binding is
 * null.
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

public final class ItemDeviceLineBinding implements ViewBinding {
  /**
   * The card at the layout's root. It is private and reached only through getRoot, which keeps the
   * CardView type so card properties can be set without a cast.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Fields are grouped by widget type: ImageViews, then LinearLayouts, then TextViews, each group
   * in name order. bind's lookups and the constructor's parameters follow the same order.
   */
  @NonNull
  public final ImageView ivCloud;

  @NonNull
  public final ImageView ivCloudHint;

  /**
   * The one field whose type is not a plain framework widget. The view under iv_device_cover must
   * be a RoundImageView or a subclass, otherwise the lookup in bind throws ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  public final RoundImageView ivDeviceCover;

  @NonNull
  public final ImageView ivDeviceCoverDefault;

  @NonNull
  public final ImageView ivDeviceStatus;

  @NonNull
  public final ImageView ivLiuliang;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSignalStatus;

  @NonNull
  public final ImageView ivVideoBack;

  @NonNull
  public final LinearLayout llCloud;

  @NonNull
  public final LinearLayout llDeviceCoverInfoLayer;

  @NonNull
  public final LinearLayout llDeviceCoverPowerLayer;

  @NonNull
  public final LinearLayout llDeviceOnlineCoverLayer;

  @NonNull
  public final LinearLayout llLiuliang;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llVideoBack;

  @NonNull
  public final TextView tvCloud;

  @NonNull
  public final TextView tvDeviceName;

  /**
   * Looked up by its own id, so this is a different view from tvDeviceName, and text set on one
   * does not appear on the other.
   */
  @NonNull
  public final TextView tvDeviceNameCoverInfo;

  @NonNull
  public final TextView tvDeviceStatus;

  @NonNull
  public final TextView tvDeviceStatusTime;

  @NonNull
  public final TextView tvLiuliang;

  @NonNull
  public final TextView tvPowerOn;

  @NonNull
  public final TextView tvPowerStatus;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvTitleShare;

  @NonNull
  public final TextView tvTitleStatus;

  @NonNull
  public final TextView tvVideoBack;

  /**
   * Arguments are matched by position only, and many neighbouring parameters share a type, so a
   * swapped pair still compiles and silently binds the wrong view. Adding a view means adding its
   * field, parameter, assignment, lookup and constructor argument at the same place in each list.
   */
  private ItemDeviceLineBinding(@NonNull CardView rootView, @NonNull ImageView ivCloud,
      @NonNull ImageView ivCloudHint, @NonNull RoundImageView ivDeviceCover,
      @NonNull ImageView ivDeviceCoverDefault, @NonNull ImageView ivDeviceStatus,
      @NonNull ImageView ivLiuliang, @NonNull ImageView ivSetting, @NonNull ImageView ivShare,
      @NonNull ImageView ivSignalStatus, @NonNull ImageView ivVideoBack,
      @NonNull LinearLayout llCloud, @NonNull LinearLayout llDeviceCoverInfoLayer,
      @NonNull LinearLayout llDeviceCoverPowerLayer,
      @NonNull LinearLayout llDeviceOnlineCoverLayer, @NonNull LinearLayout llLiuliang,
      @NonNull LinearLayout llSetting, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llVideoBack, @NonNull TextView tvCloud,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceNameCoverInfo,
      @NonNull TextView tvDeviceStatus, @NonNull TextView tvDeviceStatusTime,
      @NonNull TextView tvLiuliang, @NonNull TextView tvPowerOn, @NonNull TextView tvPowerStatus,
      @NonNull TextView tvSetting, @NonNull TextView tvShare, @NonNull TextView tvTitleName,
      @NonNull TextView tvTitleShare, @NonNull TextView tvTitleStatus,
      @NonNull TextView tvVideoBack) {
    this.rootView = rootView;
    this.ivCloud = ivCloud;
    this.ivCloudHint = ivCloudHint;
    this.ivDeviceCover = ivDeviceCover;
    this.ivDeviceCoverDefault = ivDeviceCoverDefault;
    this.ivDeviceStatus = ivDeviceStatus;
    this.ivLiuliang = ivLiuliang;
    this.ivSetting = ivSetting;
    this.ivShare = ivShare;
    this.ivSignalStatus = ivSignalStatus;
    this.ivVideoBack = ivVideoBack;
    this.llCloud = llCloud;
    this.llDeviceCoverInfoLayer = llDeviceCoverInfoLayer;
    this.llDeviceCoverPowerLayer = llDeviceCoverPowerLayer;
    this.llDeviceOnlineCoverLayer = llDeviceOnlineCoverLayer;
    this.llLiuliang = llLiuliang;
    this.llSetting = llSetting;
    this.llShare = llShare;
    this.llVideoBack = llVideoBack;
    this.tvCloud = tvCloud;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceNameCoverInfo = tvDeviceNameCoverInfo;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvDeviceStatusTime = tvDeviceStatusTime;
    this.tvLiuliang = tvLiuliang;
    this.tvPowerOn = tvPowerOn;
    this.tvPowerStatus = tvPowerStatus;
    this.tvSetting = tvSetting;
    this.tvShare = tvShare;
    this.tvTitleName = tvTitleName;
    this.tvTitleShare = tvTitleShare;
    this.tvTitleStatus = tvTitleStatus;
    this.tvVideoBack = tvVideoBack;
  }

  /**
   * Returns the same card on every call. This is the view a list holder or container should hold,
   * not any of the child fields.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the card's XML layout_width and layout_height are not turned into
   * layout params, and the container's defaults apply once it is added.
   */
  @NonNull
  public static ItemDeviceLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false keeps the returned view the card itself, which bind needs for its
   * CardView cast. Passing parent still lets the inflater build layout params of the parent's
   * type. attachToParent true needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static ItemDeviceLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With 32 required ids, the order of the checks below decides which one is reported when several
   * are absent. If iv_setting and tv_title_name are both missing, the message names iv_setting,
   * which is checked seventh, and tv_title_name is never looked up.
   */
  @NonNull
  public static ItemDeviceLineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // Each lookup overwrites id just before calling findChildViewById, so at any break id holds
      // the id that just failed. Moving an assignment away from its lookup would make the message
      // name the wrong view.
      id = R.id.iv_cloud;
      ImageView ivCloud = ViewBindings.findChildViewById(rootView, id);
      if (ivCloud == null) {
        break missingId;
      }

      id = R.id.iv_cloud_hint;
      ImageView ivCloudHint = ViewBindings.findChildViewById(rootView, id);
      if (ivCloudHint == null) {
        break missingId;
      }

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

      id = R.id.iv_liuliang;
      ImageView ivLiuliang = ViewBindings.findChildViewById(rootView, id);
      if (ivLiuliang == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_signal_status;
      ImageView ivSignalStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSignalStatus == null) {
        break missingId;
      }

      id = R.id.iv_video_back;
      ImageView ivVideoBack = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoBack == null) {
        break missingId;
      }

      id = R.id.ll_cloud;
      LinearLayout llCloud = ViewBindings.findChildViewById(rootView, id);
      if (llCloud == null) {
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

      id = R.id.ll_device_online_cover_layer;
      LinearLayout llDeviceOnlineCoverLayer = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceOnlineCoverLayer == null) {
        break missingId;
      }

      id = R.id.ll_liuliang;
      LinearLayout llLiuliang = ViewBindings.findChildViewById(rootView, id);
      if (llLiuliang == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_video_back;
      LinearLayout llVideoBack = ViewBindings.findChildViewById(rootView, id);
      if (llVideoBack == null) {
        break missingId;
      }

      id = R.id.tv_cloud;
      TextView tvCloud = ViewBindings.findChildViewById(rootView, id);
      if (tvCloud == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_name_cover_info;
      TextView tvDeviceNameCoverInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNameCoverInfo == null) {
        break missingId;
      }

      id = R.id.tv_device_status;
      TextView tvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatus == null) {
        break missingId;
      }

      id = R.id.tv_device_status_time;
      TextView tvDeviceStatusTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatusTime == null) {
        break missingId;
      }

      id = R.id.tv_liuliang;
      TextView tvLiuliang = ViewBindings.findChildViewById(rootView, id);
      if (tvLiuliang == null) {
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

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tv_title_share;
      TextView tvTitleShare = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleShare == null) {
        break missingId;
      }

      id = R.id.tv_title_status;
      TextView tvTitleStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStatus == null) {
        break missingId;
      }

      id = R.id.tv_video_back;
      TextView tvVideoBack = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoBack == null) {
        break missingId;
      }

      // Reached only when all 32 lookups succeeded. The cast still throws ClassCastException if
      // the root passed to bind is not a CardView, even though every child was found.
      return new ItemDeviceLineBinding((CardView) rootView, ivCloud, ivCloudHint, ivDeviceCover,
          ivDeviceCoverDefault, ivDeviceStatus, ivLiuliang, ivSetting, ivShare, ivSignalStatus,
          ivVideoBack, llCloud, llDeviceCoverInfoLayer, llDeviceCoverPowerLayer,
          llDeviceOnlineCoverLayer, llLiuliang, llSetting, llShare, llVideoBack, tvCloud,
          tvDeviceName, tvDeviceNameCoverInfo, tvDeviceStatus, tvDeviceStatusTime, tvLiuliang,
          tvPowerOn, tvPowerStatus, tvSetting, tvShare, tvTitleName, tvTitleShare, tvTitleStatus,
          tvVideoBack);
    }
    // getResourceName gives the full name, such as
    // "com.rensatec.smartvision.overseas:id/iv_cloud", so the message names the view and not
    // just its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
