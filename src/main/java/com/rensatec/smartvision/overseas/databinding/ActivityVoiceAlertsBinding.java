/*
 * Collects typed references to the ten named views of the activity_voice_alerts layout: two
 * sections, a back image, an icon, a list, a title bar and four texts. inflate creates the tree
 * and bind walks the required IDs one at a time, returning a fully populated binding only when
 * every lookup succeeds. Unlike the title bars bound through an include elsewhere, title_bar here
 * is a plain RelativeLayout found like any other child. A failed lookup ends in a
 * NullPointerException naming the first absent ID.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatec.smartvision.overseas.R;

public final class ActivityVoiceAlertsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clVoiceAlertsList;

  @NonNull
  public final ConstraintLayout clVoiceAlertsTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivVoiceAlerts;

  /**
   * The RecyclerView is handed over as found. No adapter or layout manager is set here, so the
   * caller must supply both before it can show items.
   */
  @NonNull
  public final RecyclerView rcyScreenAutomatic;

  /**
   * A plain RelativeLayout, not a nested binding, so its children are not exposed as fields.
   */
  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final AppCompatTextView tvScreenStandbyDynamicSwitch;

  /**
   * Typed as TextView while the neighbouring texts are AppCompatTextView. Each local's declared
   * type decides the unchecked cast in bind.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvVoiceAlertsTips;

  @NonNull
  public final AppCompatTextView tvVoiceAlertsTitle;

  private ActivityVoiceAlertsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVoiceAlertsList, @NonNull ConstraintLayout clVoiceAlertsTop,
      @NonNull ImageView ivBack, @NonNull AppCompatImageView ivVoiceAlerts,
      @NonNull RecyclerView rcyScreenAutomatic, @NonNull RelativeLayout titleBar,
      @NonNull AppCompatTextView tvScreenStandbyDynamicSwitch, @NonNull TextView tvTitle,
      @NonNull AppCompatTextView tvVoiceAlertsTips,
      @NonNull AppCompatTextView tvVoiceAlertsTitle) {
    this.rootView = rootView;
    this.clVoiceAlertsList = clVoiceAlertsList;
    this.clVoiceAlertsTop = clVoiceAlertsTop;
    this.ivBack = ivBack;
    this.ivVoiceAlerts = ivVoiceAlerts;
    this.rcyScreenAutomatic = rcyScreenAutomatic;
    this.titleBar = titleBar;
    this.tvScreenStandbyDynamicSwitch = tvScreenStandbyDynamicSwitch;
    this.tvTitle = tvTitle;
    this.tvVoiceAlertsTips = tvVoiceAlertsTips;
    this.tvVoiceAlertsTitle = tvVoiceAlertsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach. The parent, when present, only supplies matching
    // layout params.
    View root = inflater.inflate(R.layout.activity_voice_alerts, parent, false);
    if (attachToParent) {
      // Requesting attachment with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceAlertsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order. For example, if both iv_back and tv_title were absent,
    // iv_back is checked first, so only it appears in the exception.
    missingId: {
      id = R.id.cl_voice_alerts_list;
      // findChildViewById infers its return type from this local. A view of another class under
      // the same ID throws ClassCastException instead of reaching the missing-view path.
      ConstraintLayout clVoiceAlertsList = ViewBindings.findChildViewById(rootView, id);
      if (clVoiceAlertsList == null) {
        break missingId;
      }

      id = R.id.cl_voice_alerts_top;
      ConstraintLayout clVoiceAlertsTop = ViewBindings.findChildViewById(rootView, id);
      if (clVoiceAlertsTop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_voice_alerts;
      AppCompatImageView ivVoiceAlerts = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceAlerts == null) {
        break missingId;
      }

      id = R.id.rcy_screen_automatic;
      RecyclerView rcyScreenAutomatic = ViewBindings.findChildViewById(rootView, id);
      if (rcyScreenAutomatic == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Found as a single view; no included binding is built for it.
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_screen_standby_dynamic_switch;
      AppCompatTextView tvScreenStandbyDynamicSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenStandbyDynamicSwitch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_voice_alerts_tips;
      AppCompatTextView tvVoiceAlertsTips = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceAlertsTips == null) {
        break missingId;
      }

      id = R.id.tv_voice_alerts_title;
      AppCompatTextView tvVoiceAlertsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceAlertsTitle == null) {
        break missingId;
      }

      // All ten children exist at this point. The cast throws ClassCastException if the root view
      // is not a ConstraintLayout.
      return new ActivityVoiceAlertsBinding((ConstraintLayout) rootView, clVoiceAlertsList,
          clVoiceAlertsTop, ivBack, ivVoiceAlerts, rcyScreenAutomatic, titleBar,
          tvScreenStandbyDynamicSwitch, tvTitle, tvVoiceAlertsTips, tvVoiceAlertsTitle);
    }
    // id still holds the ID of the failed lookup, which getResourceName renders as a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
