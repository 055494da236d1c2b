/*
 * Wraps the view tree of R.layout.activity_detect, a LinearLayout root, and holds typed references
 * to eight cards, eight image views, four text views and a nested title-bar binding. Either
 * inflate method builds the tree and hands its root to bind. bind looks up each required view by
 * id in a fixed order and throws a NullPointerException naming the first one it cannot find. Only
 * bind calls the private constructor, so every instance holds a full set of non-null views, fixed
 * for its life. Callers place getRoot() in the window or parent, then reach child views through
 * the public fields.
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

public final class ActivityDetectBinding implements ViewBinding {
  /**
   * Root of the tree given to bind. bind casts it to LinearLayout, so a layout whose top element
   * is another type fails with ClassCastException before any instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor from the view bind found under
   * this root, so holding this object keeps those views reachable.
   */
  @NonNull
  public final CardView cvAlarmInterval;

  @NonNull
  public final CardView cvAlarmLightSound;

  @NonNull
  public final CardView cvAlarmModel;

  @NonNull
  public final CardView cvHumanShapeDetection;

  @NonNull
  public final CardView cvHumanShapeDetectionSensitivity;

  @NonNull
  public final CardView cvHumanTrack;

  @NonNull
  public final CardView cvMotionDetected;

  @NonNull
  public final CardView cvMotionSensitivity;

  @NonNull
  public final ImageView ivAlarmInterval;

  @NonNull
  public final ImageView ivAlarmLightSound;

  @NonNull
  public final ImageView ivAlarmModel;

  @NonNull
  public final ImageView ivHumanShapeDetection;

  @NonNull
  public final ImageView ivHumanShapeDetectionSensitivity;

  @NonNull
  public final ImageView ivHumanTrack;

  @NonNull
  public final ImageView ivMotionDetected;

  @NonNull
  public final ImageView ivMotionSensitivity;

  /**
   * A nested binding rather than a View. bind passes the view found under title_bar to
   * LayoutTitleBigBinding.bind and stores what that returns, so the title bar's children are
   * reached through it.
   */
  @NonNull
  public final LayoutTitleBigBinding titleBar;

  @NonNull
  public final TextView tvAlarmInterval;

  @NonNull
  public final TextView tvAlarmModel;

  @NonNull
  public final TextView tvHumanShapeDetectionSensitivity;

  @NonNull
  public final TextView tvMotionSensitivity;

  /**
   * Private, so bind is the only caller; it passes the twenty-one children in field order, each
   * already past its null check.
   */
  private ActivityDetectBinding(@NonNull LinearLayout rootView, @NonNull CardView cvAlarmInterval,
      @NonNull CardView cvAlarmLightSound, @NonNull CardView cvAlarmModel,
      @NonNull CardView cvHumanShapeDetection, @NonNull CardView cvHumanShapeDetectionSensitivity,
      @NonNull CardView cvHumanTrack, @NonNull CardView cvMotionDetected,
      @NonNull CardView cvMotionSensitivity, @NonNull ImageView ivAlarmInterval,
      @NonNull ImageView ivAlarmLightSound, @NonNull ImageView ivAlarmModel,
      @NonNull ImageView ivHumanShapeDetection, @NonNull ImageView ivHumanShapeDetectionSensitivity,
      @NonNull ImageView ivHumanTrack, @NonNull ImageView ivMotionDetected,
      @NonNull ImageView ivMotionSensitivity, @NonNull LayoutTitleBigBinding titleBar,
      @NonNull TextView tvAlarmInterval, @NonNull TextView tvAlarmModel,
      @NonNull TextView tvHumanShapeDetectionSensitivity, @NonNull TextView tvMotionSensitivity) {
    this.rootView = rootView;
    this.cvAlarmInterval = cvAlarmInterval;
    this.cvAlarmLightSound = cvAlarmLightSound;
    this.cvAlarmModel = cvAlarmModel;
    this.cvHumanShapeDetection = cvHumanShapeDetection;
    this.cvHumanShapeDetectionSensitivity = cvHumanShapeDetectionSensitivity;
    this.cvHumanTrack = cvHumanTrack;
    this.cvMotionDetected = cvMotionDetected;
    this.cvMotionSensitivity = cvMotionSensitivity;
    this.ivAlarmInterval = ivAlarmInterval;
    this.ivAlarmLightSound = ivAlarmLightSound;
    this.ivAlarmModel = ivAlarmModel;
    this.ivHumanShapeDetection = ivHumanShapeDetection;
    this.ivHumanShapeDetectionSensitivity = ivHumanShapeDetectionSensitivity;
    this.ivHumanTrack = ivHumanTrack;
    this.ivMotionDetected = ivMotionDetected;
    this.ivMotionSensitivity = ivMotionSensitivity;
    this.titleBar = titleBar;
    this.tvAlarmInterval = tvAlarmInterval;
    this.tvAlarmModel = tvAlarmModel;
    this.tvHumanShapeDetectionSensitivity = tvHumanShapeDetectionSensitivity;
    this.tvMotionSensitivity = tvMotionSensitivity;
  }

  /**
   * Returns the same object bind received, typed as LinearLayout instead of the plain View the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent;
   * the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static ActivityDetectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, which is what
    // bind must receive; parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_detect, parent, false);
    if (attachToParent) {
      // The add happens before bind runs, so if a required view is then missing, the exception is
      // thrown with the root already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView need not come from the inflate methods; any tree with a LinearLayout root and all
   * twenty-one ids below works.
   */
  @NonNull
  public static ActivityDetectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id just
    // tried. The block ends in a return, so the code after it runs only on a failure.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the message names the
      // earliest one, e.g. cv_alarm_interval before iv_alarm_model.
      id = R.id.cv_alarm_interval;
      // findChildViewById is generic, so the assignment casts its result to CardView; a view with
      // this id but another type throws ClassCastException instead of taking the missing-view
      // path.
      CardView cvAlarmInterval = ViewBindings.findChildViewById(rootView, id);
      if (cvAlarmInterval == null) {
        break missingId;
      }

      id = R.id.cv_alarm_light_sound;
      CardView cvAlarmLightSound = ViewBindings.findChildViewById(rootView, id);
      if (cvAlarmLightSound == null) {
        break missingId;
      }

      id = R.id.cv_alarm_model;
      CardView cvAlarmModel = ViewBindings.findChildViewById(rootView, id);
      if (cvAlarmModel == null) {
        break missingId;
      }

      id = R.id.cv_human_shape_detection;
      CardView cvHumanShapeDetection = ViewBindings.findChildViewById(rootView, id);
      if (cvHumanShapeDetection == null) {
        break missingId;
      }

      id = R.id.cv_human_shape_detection_sensitivity;
      CardView cvHumanShapeDetectionSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (cvHumanShapeDetectionSensitivity == null) {
        break missingId;
      }

      id = R.id.cv_human_track;
      CardView cvHumanTrack = ViewBindings.findChildViewById(rootView, id);
      if (cvHumanTrack == null) {
        break missingId;
      }

      id = R.id.cv_motion_detected;
      CardView cvMotionDetected = ViewBindings.findChildViewById(rootView, id);
      if (cvMotionDetected == null) {
        break missingId;
      }

      id = R.id.cv_motion_sensitivity;
      CardView cvMotionSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (cvMotionSensitivity == null) {
        break missingId;
      }

      id = R.id.iv_alarm_interval;
      ImageView ivAlarmInterval = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmInterval == null) {
        break missingId;
      }

      id = R.id.iv_alarm_light_sound;
      ImageView ivAlarmLightSound = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmLightSound == null) {
        break missingId;
      }

      id = R.id.iv_alarm_model;
      ImageView ivAlarmModel = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmModel == null) {
        break missingId;
      }

      id = R.id.iv_human_shape_detection;
      ImageView ivHumanShapeDetection = ViewBindings.findChildViewById(rootView, id);
      if (ivHumanShapeDetection == null) {
        break missingId;
      }

      id = R.id.iv_human_shape_detection_sensitivity;
      ImageView ivHumanShapeDetectionSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (ivHumanShapeDetectionSensitivity == null) {
        break missingId;
      }

      id = R.id.iv_human_track;
      ImageView ivHumanTrack = ViewBindings.findChildViewById(rootView, id);
      if (ivHumanTrack == null) {
        break missingId;
      }

      id = R.id.iv_motion_detected;
      ImageView ivMotionDetected = ViewBindings.findChildViewById(rootView, id);
      if (ivMotionDetected == null) {
        break missingId;
      }

      id = R.id.iv_motion_sensitivity;
      ImageView ivMotionSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (ivMotionSensitivity == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Fetched as a plain View, because this element is bound through its own binding class
      // rather than kept as a widget.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // An exception from LayoutTitleBigBinding.bind is not caught here and leaves this method
      // directly, skipping the message built below.
      LayoutTitleBigBinding binding_titleBar = LayoutTitleBigBinding.bind(titleBar);

      id = R.id.tv_alarm_interval;
      TextView tvAlarmInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmInterval == null) {
        break missingId;
      }

      id = R.id.tv_alarm_model;
      TextView tvAlarmModel = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmModel == null) {
        break missingId;
      }

      id = R.id.tv_human_shape_detection_sensitivity;
      TextView tvHumanShapeDetectionSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (tvHumanShapeDetectionSensitivity == null) {
        break missingId;
      }

      id = R.id.tv_motion_sensitivity;
      TextView tvMotionSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (tvMotionSensitivity == null) {
        break missingId;
      }

      // The cast on rootView is the only type check on the root, and it comes after every child
      // lookup has succeeded.
      return new ActivityDetectBinding((LinearLayout) rootView, cvAlarmInterval, cvAlarmLightSound,
          cvAlarmModel, cvHumanShapeDetection, cvHumanShapeDetectionSensitivity, cvHumanTrack,
          cvMotionDetected, cvMotionSensitivity, ivAlarmInterval, ivAlarmLightSound, ivAlarmModel,
          ivHumanShapeDetection, ivHumanShapeDetectionSensitivity, ivHumanTrack, ivMotionDetected,
          ivMotionSensitivity, binding_titleBar, tvAlarmInterval, tvAlarmModel,
          tvHumanShapeDetectionSensitivity, tvMotionSensitivity);
    }
    // getResourceName gives the full "package:type/entry" form, e.g.
    // "com.rensatec.smartvision.overseas:id/cv_alarm_interval" when the first card is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id is the first id whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
