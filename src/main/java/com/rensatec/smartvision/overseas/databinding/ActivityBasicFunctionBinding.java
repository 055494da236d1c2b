/*
 * Gives typed access to the activity_basic_function layout. Its LinearLayout root holds eight
 * CardViews, seven ImageViews, four TextViews and a nested title-bar binding. bind looks these up
 * in a fixed order and wraps title_bar in LayoutTitleBigBinding partway through. It either returns
 * an object with all twenty references set or throws naming the first missing id. Not every card
 * has partners: cv_calibration is the only card without an iv_ counterpart, and only anti_flicker,
 * device_sound and night_mode also have text views.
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

public final class ActivityBasicFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Cards, images and texts for one setting share a name stem, as cvNightMode, ivNightMode and
   * tvNightMode do; the pairing rests on those names alone, not on any grouping in this class.
   */
  @NonNull
  public final CardView cvAntiFlicker;

  @NonNull
  public final CardView cvCalibration;

  @NonNull
  public final CardView cvDeviceSound;

  @NonNull
  public final CardView cvDormancy;

  @NonNull
  public final CardView cvNightMode;

  @NonNull
  public final CardView cvOsdWatermark;

  @NonNull
  public final CardView cvPictureFlip;

  @NonNull
  public final CardView cvPilotLamp;

  @NonNull
  public final ImageView ivAntiFlicker;

  @NonNull
  public final ImageView ivDeviceSound;

  @NonNull
  public final ImageView ivDormancy;

  @NonNull
  public final ImageView ivNightMode;

  @NonNull
  public final ImageView ivOsdWatermark;

  @NonNull
  public final ImageView ivPictureFlip;

  @NonNull
  public final ImageView ivPilotLamp;

  /**
   * A nested binding whose root is the view with id title_bar.
   */
  @NonNull
  public final LayoutTitleBigBinding titleBar;

  @NonNull
  public final TextView tvAntiFlicker;

  @NonNull
  public final TextView tvDeviceSound;

  @NonNull
  public final TextView tvNightMode;

  /**
   * Night mode is the only setting with two text views here, this one and tvNightMode.
   */
  @NonNull
  public final TextView tvNightModeTitle;

  /**
   * Argument order in bind must match this parameter list exactly. Cards, images and texts each
   * come in runs of one type, so swapping two would compile and would wire the wrong view to a
   * field.
   */
  private ActivityBasicFunctionBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvAntiFlicker, @NonNull CardView cvCalibration,
      @NonNull CardView cvDeviceSound, @NonNull CardView cvDormancy, @NonNull CardView cvNightMode,
      @NonNull CardView cvOsdWatermark, @NonNull CardView cvPictureFlip,
      @NonNull CardView cvPilotLamp, @NonNull ImageView ivAntiFlicker,
      @NonNull ImageView ivDeviceSound, @NonNull ImageView ivDormancy,
      @NonNull ImageView ivNightMode, @NonNull ImageView ivOsdWatermark,
      @NonNull ImageView ivPictureFlip, @NonNull ImageView ivPilotLamp,
      @NonNull LayoutTitleBigBinding titleBar, @NonNull TextView tvAntiFlicker,
      @NonNull TextView tvDeviceSound, @NonNull TextView tvNightMode,
      @NonNull TextView tvNightModeTitle) {
    this.rootView = rootView;
    this.cvAntiFlicker = cvAntiFlicker;
    this.cvCalibration = cvCalibration;
    this.cvDeviceSound = cvDeviceSound;
    this.cvDormancy = cvDormancy;
    this.cvNightMode = cvNightMode;
    this.cvOsdWatermark = cvOsdWatermark;
    this.cvPictureFlip = cvPictureFlip;
    this.cvPilotLamp = cvPilotLamp;
    this.ivAntiFlicker = ivAntiFlicker;
    this.ivDeviceSound = ivDeviceSound;
    this.ivDormancy = ivDormancy;
    this.ivNightMode = ivNightMode;
    this.ivOsdWatermark = ivOsdWatermark;
    this.ivPictureFlip = ivPictureFlip;
    this.ivPilotLamp = ivPilotLamp;
    this.titleBar = titleBar;
    this.tvAntiFlicker = tvAntiFlicker;
    this.tvDeviceSound = tvDeviceSound;
    this.tvNightMode = tvNightMode;
    this.tvNightModeTitle = tvNightModeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBasicFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasicFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater returns the layout's own root, which bind casts; when
    // asked, addView does the attaching.
    View root = inflater.inflate(R.layout.activity_basic_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasicFunctionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, breaks out with its id.
    int id;
    // Example: if every card and image is found but title_bar is not, fifteen lookups succeed and
    // the sixteenth leaves id as R.id.title_bar. The four text views after it are never looked up.
    missingId: {
      id = R.id.cv_anti_flicker;
      CardView cvAntiFlicker = ViewBindings.findChildViewById(rootView, id);
      if (cvAntiFlicker == null) {
        break missingId;
      }

      id = R.id.cv_calibration;
      CardView cvCalibration = ViewBindings.findChildViewById(rootView, id);
      if (cvCalibration == null) {
        break missingId;
      }

      id = R.id.cv_device_sound;
      CardView cvDeviceSound = ViewBindings.findChildViewById(rootView, id);
      if (cvDeviceSound == null) {
        break missingId;
      }

      id = R.id.cv_dormancy;
      CardView cvDormancy = ViewBindings.findChildViewById(rootView, id);
      if (cvDormancy == null) {
        break missingId;
      }

      id = R.id.cv_night_mode;
      CardView cvNightMode = ViewBindings.findChildViewById(rootView, id);
      if (cvNightMode == null) {
        break missingId;
      }

      id = R.id.cv_osd_watermark;
      CardView cvOsdWatermark = ViewBindings.findChildViewById(rootView, id);
      if (cvOsdWatermark == null) {
        break missingId;
      }

      id = R.id.cv_picture_flip;
      CardView cvPictureFlip = ViewBindings.findChildViewById(rootView, id);
      if (cvPictureFlip == null) {
        break missingId;
      }

      id = R.id.cv_pilot_lamp;
      CardView cvPilotLamp = ViewBindings.findChildViewById(rootView, id);
      if (cvPilotLamp == null) {
        break missingId;
      }

      id = R.id.iv_anti_flicker;
      ImageView ivAntiFlicker = ViewBindings.findChildViewById(rootView, id);
      if (ivAntiFlicker == null) {
        break missingId;
      }

      id = R.id.iv_device_sound;
      ImageView ivDeviceSound = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceSound == null) {
        break missingId;
      }

      id = R.id.iv_dormancy;
      ImageView ivDormancy = ViewBindings.findChildViewById(rootView, id);
      if (ivDormancy == null) {
        break missingId;
      }

      id = R.id.iv_night_mode;
      ImageView ivNightMode = ViewBindings.findChildViewById(rootView, id);
      if (ivNightMode == null) {
        break missingId;
      }

      id = R.id.iv_osd_watermark;
      ImageView ivOsdWatermark = ViewBindings.findChildViewById(rootView, id);
      if (ivOsdWatermark == null) {
        break missingId;
      }

      id = R.id.iv_picture_flip;
      ImageView ivPictureFlip = ViewBindings.findChildViewById(rootView, id);
      if (ivPictureFlip == null) {
        break missingId;
      }

      id = R.id.iv_pilot_lamp;
      ImageView ivPilotLamp = ViewBindings.findChildViewById(rootView, id);
      if (ivPilotLamp == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar is bound partway through, after the images and before the text views, so the
      // nested bind has already run by the time a missing text view is detected.
      LayoutTitleBigBinding binding_titleBar = LayoutTitleBigBinding.bind(titleBar);

      id = R.id.tv_anti_flicker;
      TextView tvAntiFlicker = ViewBindings.findChildViewById(rootView, id);
      if (tvAntiFlicker == null) {
        break missingId;
      }

      id = R.id.tv_device_sound;
      TextView tvDeviceSound = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSound == null) {
        break missingId;
      }

      id = R.id.tv_night_mode;
      TextView tvNightMode = ViewBindings.findChildViewById(rootView, id);
      if (tvNightMode == null) {
        break missingId;
      }

      id = R.id.tv_night_mode_title;
      TextView tvNightModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNightModeTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even after all twenty lookups
      // succeed.
      return new ActivityBasicFunctionBinding((LinearLayout) rootView, cvAntiFlicker, cvCalibration,
          cvDeviceSound, cvDormancy, cvNightMode, cvOsdWatermark, cvPictureFlip, cvPilotLamp,
          ivAntiFlicker, ivDeviceSound, ivDormancy, ivNightMode, ivOsdWatermark, ivPictureFlip,
          ivPilotLamp, binding_titleBar, tvAntiFlicker, tvDeviceSound, tvNightMode,
          tvNightModeTitle);
    }
    // The id left over from the labeled block is turned into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
