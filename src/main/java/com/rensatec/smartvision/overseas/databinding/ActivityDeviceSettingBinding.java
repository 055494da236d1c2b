/*
 * Binds the views of the activity_device_setting layout to typed fields: three buttons, sixteen
 * card rows, three images, six text views and one nested title bar binding. Both inflate methods
 * inflate the layout and pass the root to bind, which can also be called directly on an existing
 * tree. bind looks up every required view by id in a fixed order and fails fast on the first one
 * absent. The title bar is the one view turned into a binding of its own before it is stored, so
 * its children are reached through titleBar. All other fields hold the found views directly.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatec.smartvision.overseas.R;

public final class ActivityDeviceSettingBinding implements ViewBinding {
  /**
   * Top view of the inflated tree; bind casts its argument to LinearLayout, so the layout root
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancelBind;

  @NonNull
  public final Button btnCancelShare;

  @NonNull
  public final Button btnRestart;

  @NonNull
  public final CardView cvAiAssistant;

  @NonNull
  public final CardView cvAlarmVoiceType;

  @NonNull
  public final CardView cvAutomatic;

  @NonNull
  public final CardView cvBasicFeature;

  @NonNull
  public final CardView cvCruiseSetting;

  @NonNull
  public final CardView cvDetected;

  @NonNull
  public final CardView cvDeviceInfo;

  @NonNull
  public final CardView cvFlowPackage;

  @NonNull
  public final CardView cvFriendManager;

  @NonNull
  public final CardView cvIpcAutomaticScreenRest;

  @NonNull
  public final CardView cvIpcCallSettings;

  @NonNull
  public final CardView cvIpcStandbyScreenSettings;

  @NonNull
  public final CardView cvLowPower;

  @NonNull
  public final CardView cvMobileCardDetail;

  @NonNull
  public final CardView cvRecordMode;

  @NonNull
  public final CardView cvSdcardSetting;

  @NonNull
  public final ImageView ivAlarmVoiceType;

  @NonNull
  public final ImageView ivNicknameRight;

  @NonNull
  public final ImageView ivRecordMode;

  /**
   * Holds a binding for an included layout rather than a view. bind finds the include's root by
   * R.id.title_bar and wraps it with LayoutTitleBigBinding.bind, so title bar children are reached
   * as titleBar's fields.
   */
  @NonNull
  public final LayoutTitleBigBinding titleBar;

  @NonNull
  public final TextView tvAlarmVoiceType;

  @NonNull
  public final TextView tvAlarmVoiceTypeTitle;

  @NonNull
  public final TextView tvCameraInfoBatterySignal;

  @NonNull
  public final TextView tvCameraInfoName;

  @NonNull
  public final TextView tvCameraInfoUid;

  @NonNull
  public final TextView tvRecordMode;

  private ActivityDeviceSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancelBind, @NonNull Button btnCancelShare, @NonNull Button btnRestart,
      @NonNull CardView cvAiAssistant, @NonNull CardView cvAlarmVoiceType,
      @NonNull CardView cvAutomatic, @NonNull CardView cvBasicFeature,
      @NonNull CardView cvCruiseSetting, @NonNull CardView cvDetected,
      @NonNull CardView cvDeviceInfo, @NonNull CardView cvFlowPackage,
      @NonNull CardView cvFriendManager, @NonNull CardView cvIpcAutomaticScreenRest,
      @NonNull CardView cvIpcCallSettings, @NonNull CardView cvIpcStandbyScreenSettings,
      @NonNull CardView cvLowPower, @NonNull CardView cvMobileCardDetail,
      @NonNull CardView cvRecordMode, @NonNull CardView cvSdcardSetting,
      @NonNull ImageView ivAlarmVoiceType, @NonNull ImageView ivNicknameRight,
      @NonNull ImageView ivRecordMode, @NonNull LayoutTitleBigBinding titleBar,
      @NonNull TextView tvAlarmVoiceType, @NonNull TextView tvAlarmVoiceTypeTitle,
      @NonNull TextView tvCameraInfoBatterySignal, @NonNull TextView tvCameraInfoName,
      @NonNull TextView tvCameraInfoUid, @NonNull TextView tvRecordMode) {
    this.rootView = rootView;
    this.btnCancelBind = btnCancelBind;
    this.btnCancelShare = btnCancelShare;
    this.btnRestart = btnRestart;
    this.cvAiAssistant = cvAiAssistant;
    this.cvAlarmVoiceType = cvAlarmVoiceType;
    this.cvAutomatic = cvAutomatic;
    this.cvBasicFeature = cvBasicFeature;
    this.cvCruiseSetting = cvCruiseSetting;
    this.cvDetected = cvDetected;
    this.cvDeviceInfo = cvDeviceInfo;
    this.cvFlowPackage = cvFlowPackage;
    this.cvFriendManager = cvFriendManager;
    this.cvIpcAutomaticScreenRest = cvIpcAutomaticScreenRest;
    this.cvIpcCallSettings = cvIpcCallSettings;
    this.cvIpcStandbyScreenSettings = cvIpcStandbyScreenSettings;
    this.cvLowPower = cvLowPower;
    this.cvMobileCardDetail = cvMobileCardDetail;
    this.cvRecordMode = cvRecordMode;
    this.cvSdcardSetting = cvSdcardSetting;
    this.ivAlarmVoiceType = ivAlarmVoiceType;
    this.ivNicknameRight = ivNicknameRight;
    this.ivRecordMode = ivRecordMode;
    this.titleBar = titleBar;
    this.tvAlarmVoiceType = tvAlarmVoiceType;
    this.tvAlarmVoiceTypeTitle = tvAlarmVoiceTypeTitle;
    this.tvCameraInfoBatterySignal = tvCameraInfoBatterySignal;
    this.tvCameraInfoName = tvCameraInfoName;
    this.tvCameraInfoUid = tvCameraInfoUid;
    this.tvRecordMode = tvRecordMode;
  }

  /**
   * Returns the root passed to bind; every field above lives inside this tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so parent only supplies LayoutParams for the root, then attaches it by
    // hand below. This keeps root as the layout's top view rather than the parent.
    View root = inflater.inflate(R.layout.activity_device_setting, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before searching, so breaking out leaves id naming the view that was not
    // found. If several required views are missing, only the earliest in this sequence is
    // reported.
    missingId: {
      // The three buttons are checked first, before any card row.
      id = R.id.btn_cancel_bind;
      Button btnCancelBind = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelBind == null) {
        break missingId;
      }

      id = R.id.btn_cancel_share;
      Button btnCancelShare = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelShare == null) {
        break missingId;
      }

      id = R.id.btn_restart;
      Button btnRestart = ViewBindings.findChildViewById(rootView, id);
      if (btnRestart == null) {
        break missingId;
      }

      // Each card row from here on is required. Removing one from the layout makes bind throw
      // instead of leaving a field null.
      id = R.id.cv_ai_assistant;
      CardView cvAiAssistant = ViewBindings.findChildViewById(rootView, id);
      if (cvAiAssistant == null) {
        break missingId;
      }

      id = R.id.cv_alarm_voice_type;
      CardView cvAlarmVoiceType = ViewBindings.findChildViewById(rootView, id);
      if (cvAlarmVoiceType == null) {
        break missingId;
      }

      id = R.id.cv_automatic;
      CardView cvAutomatic = ViewBindings.findChildViewById(rootView, id);
      if (cvAutomatic == null) {
        break missingId;
      }

      id = R.id.cv_basic_feature;
      CardView cvBasicFeature = ViewBindings.findChildViewById(rootView, id);
      if (cvBasicFeature == null) {
        break missingId;
      }

      id = R.id.cv_cruise_setting;
      CardView cvCruiseSetting = ViewBindings.findChildViewById(rootView, id);
      if (cvCruiseSetting == null) {
        break missingId;
      }

      id = R.id.cv_detected;
      CardView cvDetected = ViewBindings.findChildViewById(rootView, id);
      if (cvDetected == null) {
        break missingId;
      }

      id = R.id.cv_device_info;
      CardView cvDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvDeviceInfo == null) {
        break missingId;
      }

      id = R.id.cv_flow_package;
      CardView cvFlowPackage = ViewBindings.findChildViewById(rootView, id);
      if (cvFlowPackage == null) {
        break missingId;
      }

      id = R.id.cv_friend_manager;
      CardView cvFriendManager = ViewBindings.findChildViewById(rootView, id);
      if (cvFriendManager == null) {
        break missingId;
      }

      id = R.id.cv_ipc_automatic_screen_rest;
      CardView cvIpcAutomaticScreenRest = ViewBindings.findChildViewById(rootView, id);
      if (cvIpcAutomaticScreenRest == null) {
        break missingId;
      }

      id = R.id.cv_ipc_call_settings;
      CardView cvIpcCallSettings = ViewBindings.findChildViewById(rootView, id);
      if (cvIpcCallSettings == null) {
        break missingId;
      }

      id = R.id.cv_ipc_standby_screen_settings;
      CardView cvIpcStandbyScreenSettings = ViewBindings.findChildViewById(rootView, id);
      if (cvIpcStandbyScreenSettings == null) {
        break missingId;
      }

      id = R.id.cv_low_power;
      CardView cvLowPower = ViewBindings.findChildViewById(rootView, id);
      if (cvLowPower == null) {
        break missingId;
      }

      id = R.id.cv_mobile_card_detail;
      CardView cvMobileCardDetail = ViewBindings.findChildViewById(rootView, id);
      if (cvMobileCardDetail == null) {
        break missingId;
      }

      id = R.id.cv_record_mode;
      CardView cvRecordMode = ViewBindings.findChildViewById(rootView, id);
      if (cvRecordMode == null) {
        break missingId;
      }

      id = R.id.cv_sdcard_setting;
      CardView cvSdcardSetting = ViewBindings.findChildViewById(rootView, id);
      if (cvSdcardSetting == null) {
        break missingId;
      }

      id = R.id.iv_alarm_voice_type;
      ImageView ivAlarmVoiceType = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmVoiceType == null) {
        break missingId;
      }

      id = R.id.iv_nickname_right;
      ImageView ivNicknameRight = ViewBindings.findChildViewById(rootView, id);
      if (ivNicknameRight == null) {
        break missingId;
      }

      id = R.id.iv_record_mode;
      ImageView ivRecordMode = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordMode == null) {
        break missingId;
      }

      // Looked up as a plain View; checking its contents is left to LayoutTitleBigBinding.bind on
      // the next step.
      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining text views are checked. Any exception it throws
      // surfaces ahead of a missing-id error for one of those later views.
      LayoutTitleBigBinding binding_titleBar = LayoutTitleBigBinding.bind(titleBar);

      // id is reassigned after the nested bind, so a later missing view is reported under its own
      // id, not title_bar.
      id = R.id.tv_alarm_voice_type;
      TextView tvAlarmVoiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmVoiceType == null) {
        break missingId;
      }

      id = R.id.tv_alarm_voice_type_title;
      TextView tvAlarmVoiceTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmVoiceTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_camera_info_battery_signal;
      TextView tvCameraInfoBatterySignal = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraInfoBatterySignal == null) {
        break missingId;
      }

      id = R.id.tv_camera_info_name;
      TextView tvCameraInfoName = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraInfoName == null) {
        break missingId;
      }

      id = R.id.tv_camera_info_uid;
      TextView tvCameraInfoUid = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraInfoUid == null) {
        break missingId;
      }

      id = R.id.tv_record_mode;
      TextView tvRecordMode = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordMode == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. binding_titleBar, not the raw title_bar view, fills
      // the titleBar slot, and a root that is not a LinearLayout throws ClassCastException here.
      return new ActivityDeviceSettingBinding((LinearLayout) rootView, btnCancelBind,
          btnCancelShare, btnRestart, cvAiAssistant, cvAlarmVoiceType, cvAutomatic,
          cvBasicFeature, cvCruiseSetting, cvDetected, cvDeviceInfo, cvFlowPackage,
          cvFriendManager, cvIpcAutomaticScreenRest, cvIpcCallSettings, cvIpcStandbyScreenSettings,
          cvLowPower, cvMobileCardDetail, cvRecordMode, cvSdcardSetting, ivAlarmVoiceType,
          ivNicknameRight, ivRecordMode, binding_titleBar, tvAlarmVoiceType, tvAlarmVoiceTypeTitle,
          tvCameraInfoBatterySignal, tvCameraInfoName, tvCameraInfoUid, tvRecordMode);
    }
    // Example: if every view up to cv_low_power is present but cv_mobile_card_detail is absent, id
    // holds R.id.cv_mobile_card_detail. The message ends with that resource's name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
