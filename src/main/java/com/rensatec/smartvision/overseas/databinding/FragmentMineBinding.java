/*
 * Binds the views of the fragment_mine layout to final fields, so screen code reads them directly
 * instead of searching the hierarchy. An instance comes from inflate, which inflates the layout
 * and hands its root to bind, or from bind on a root the caller already has. bind checks
 * twenty-four required child views one after another. It either returns a binding holding all of
 * them or stops at the first absent view and throws with its resource name. getRoot exposes the
 * LinearLayout that tops the layout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatec.smartvision.overseas.R;

/**
 * Creation goes only through bind, so any instance a caller holds has all twenty-four view fields
 * set to views found under the same root.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, typed as LinearLayout. bind casts it and getRoot returns
   * it; no id lookup is involved.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFrontAbout;

  @NonNull
  public final ImageView ivFrontAgreement;

  @NonNull
  public final ImageView ivFrontAlarmMessage;

  @NonNull
  public final ImageView ivFrontFeedback;

  @NonNull
  public final ImageView ivFrontOrder;

  @NonNull
  public final ImageView ivFrontPrivacy;

  @NonNull
  public final ImageView ivFrontSetting;

  @NonNull
  public final ImageView ivFrontSystemMessage;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivMineCloud;

  @NonNull
  public final ImageView ivMineFront;

  @NonNull
  public final LinearLayout llMineAbout;

  @NonNull
  public final LinearLayout llMineAgreement;

  @NonNull
  public final LinearLayout llMineAlarmMessage;

  @NonNull
  public final LinearLayout llMineCloud;

  @NonNull
  public final LinearLayout llMineFeedback;

  @NonNull
  public final LinearLayout llMineOrder;

  @NonNull
  public final LinearLayout llMinePrivacy;

  @NonNull
  public final LinearLayout llMineSetting;

  @NonNull
  public final LinearLayout llMineSystemMessage;

  @NonNull
  public final LinearLayout llUserInfo;

  /**
   * Declared and looked up as a LinearLayout, so the view in the layout with this id must be one
   * for the lookup's result to fit this field.
   */
  @NonNull
  public final LinearLayout rlPhone;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private; bind supplies every argument only after checking each one for null, so the non-null
   * annotations hold for every instance.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFrontAbout,
      @NonNull ImageView ivFrontAgreement, @NonNull ImageView ivFrontAlarmMessage,
      @NonNull ImageView ivFrontFeedback, @NonNull ImageView ivFrontOrder,
      @NonNull ImageView ivFrontPrivacy, @NonNull ImageView ivFrontSetting,
      @NonNull ImageView ivFrontSystemMessage, @NonNull ImageView ivImg,
      @NonNull ImageView ivMineCloud, @NonNull ImageView ivMineFront,
      @NonNull LinearLayout llMineAbout, @NonNull LinearLayout llMineAgreement,
      @NonNull LinearLayout llMineAlarmMessage, @NonNull LinearLayout llMineCloud,
      @NonNull LinearLayout llMineFeedback, @NonNull LinearLayout llMineOrder,
      @NonNull LinearLayout llMinePrivacy, @NonNull LinearLayout llMineSetting,
      @NonNull LinearLayout llMineSystemMessage, @NonNull LinearLayout llUserInfo,
      @NonNull LinearLayout rlPhone, @NonNull TextView tvPhone, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.ivFrontAbout = ivFrontAbout;
    this.ivFrontAgreement = ivFrontAgreement;
    this.ivFrontAlarmMessage = ivFrontAlarmMessage;
    this.ivFrontFeedback = ivFrontFeedback;
    this.ivFrontOrder = ivFrontOrder;
    this.ivFrontPrivacy = ivFrontPrivacy;
    this.ivFrontSetting = ivFrontSetting;
    this.ivFrontSystemMessage = ivFrontSystemMessage;
    this.ivImg = ivImg;
    this.ivMineCloud = ivMineCloud;
    this.ivMineFront = ivMineFront;
    this.llMineAbout = llMineAbout;
    this.llMineAgreement = llMineAgreement;
    this.llMineAlarmMessage = llMineAlarmMessage;
    this.llMineCloud = llMineCloud;
    this.llMineFeedback = llMineFeedback;
    this.llMineOrder = llMineOrder;
    this.llMinePrivacy = llMinePrivacy;
    this.llMineSetting = llMineSetting;
    this.llMineSystemMessage = llMineSystemMessage;
    this.llUserInfo = llUserInfo;
    this.rlPhone = rlPhone;
    this.tvPhone = tvPhone;
    this.tvUsername = tvUsername;
  }

  /**
   * Overrides the ViewBinding method with the narrower LinearLayout type, so callers need no cast
   * to use the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching, so the root receives no
   * container layout params.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at parent.addView, so a parent is required
   * whenever attaching is requested.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can create layout params for the root. Attaching is
    // always refused here and done by the explicit addView below, so the root returned is the
    // layout's own view rather than the parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required view makes this throw, so inflate never yields a partly filled binding.
    return bind(root);
  }

  /**
   * Looks up each required id below rootView in a fixed order. The order decides which id is
   * reported when several are absent: only the first one checked is named.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block because the code after the block needs the id of whichever
    // lookup broke out.
    int id;
    missingId: {
      // Every step sets id before looking it up. If iv_front_about is found but iv_front_agreement
      // is not, the break happens while id equals R.id.iv_front_agreement; the assignment for
      // iv_front_alarm_message is never reached, so the agreement id is the one reported.
      id = R.id.iv_front_about;
      ImageView ivFrontAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivFrontAbout == null) {
        break missingId;
      }

      id = R.id.iv_front_agreement;
      ImageView ivFrontAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ivFrontAgreement == null) {
        break missingId;
      }

      id = R.id.iv_front_alarm_message;
      ImageView ivFrontAlarmMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivFrontAlarmMessage == null) {
        break missingId;
      }

      id = R.id.iv_front_feedback;
      ImageView ivFrontFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFrontFeedback == null) {
        break missingId;
      }

      id = R.id.iv_front_order;
      ImageView ivFrontOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivFrontOrder == null) {
        break missingId;
      }

      id = R.id.iv_front_privacy;
      ImageView ivFrontPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (ivFrontPrivacy == null) {
        break missingId;
      }

      id = R.id.iv_front_setting;
      ImageView ivFrontSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivFrontSetting == null) {
        break missingId;
      }

      id = R.id.iv_front_system_message;
      ImageView ivFrontSystemMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivFrontSystemMessage == null) {
        break missingId;
      }

      // The lookups continue in the same set-then-check pattern. Inserting a new view requires
      // assigning id before its lookup, or a failure would report the previous view's id.
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_mine_cloud;
      ImageView ivMineCloud = ViewBindings.findChildViewById(rootView, id);
      if (ivMineCloud == null) {
        break missingId;
      }

      id = R.id.iv_mine_front;
      ImageView ivMineFront = ViewBindings.findChildViewById(rootView, id);
      if (ivMineFront == null) {
        break missingId;
      }

      id = R.id.ll_mine_about;
      LinearLayout llMineAbout = ViewBindings.findChildViewById(rootView, id);
      if (llMineAbout == null) {
        break missingId;
      }

      id = R.id.ll_mine_agreement;
      LinearLayout llMineAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llMineAgreement == null) {
        break missingId;
      }

      id = R.id.ll_mine_alarm_message;
      LinearLayout llMineAlarmMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMineAlarmMessage == null) {
        break missingId;
      }

      id = R.id.ll_mine_cloud;
      LinearLayout llMineCloud = ViewBindings.findChildViewById(rootView, id);
      if (llMineCloud == null) {
        break missingId;
      }

      id = R.id.ll_mine_feedback;
      LinearLayout llMineFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llMineFeedback == null) {
        break missingId;
      }

      id = R.id.ll_mine_order;
      LinearLayout llMineOrder = ViewBindings.findChildViewById(rootView, id);
      if (llMineOrder == null) {
        break missingId;
      }

      id = R.id.ll_mine_privacy;
      LinearLayout llMinePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llMinePrivacy == null) {
        break missingId;
      }

      id = R.id.ll_mine_setting;
      LinearLayout llMineSetting = ViewBindings.findChildViewById(rootView, id);
      if (llMineSetting == null) {
        break missingId;
      }

      id = R.id.ll_mine_system_message;
      LinearLayout llMineSystemMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMineSystemMessage == null) {
        break missingId;
      }

      // The id here is ll_userInfo, in mixed case, unlike the underscore-only ids around it. A
      // renamed id in the layout must be changed here as well, or this lookup fails.
      id = R.id.ll_userInfo;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      LinearLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeeded. The cast throws ClassCastException
      // if the supplied root is not a LinearLayout, and the arguments must stay in the
      // constructor's parameter order.
      return new FragmentMineBinding((LinearLayout) rootView, ivFrontAbout, ivFrontAgreement,
          ivFrontAlarmMessage, ivFrontFeedback, ivFrontOrder, ivFrontPrivacy, ivFrontSetting,
          ivFrontSystemMessage, ivImg, ivMineCloud, ivMineFront, llMineAbout, llMineAgreement,
          llMineAlarmMessage, llMineCloud, llMineFeedback, llMineOrder, llMinePrivacy,
          llMineSetting, llMineSystemMessage, llUserInfo, rlPhone, tvPhone, tvUsername);
    }
    // Converts the failing id into its package-qualified resource name for the exception message.
    // This runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
