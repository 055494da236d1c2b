/*
 * Gives typed access to the activity_automatic_screen_reset layout. Its LinearLayout root holds
 * one TextView, seven numbered option rows, each with an image, and a nested title-bar binding.
 * bind resolves all sixteen ids in a fixed order: the TextView, then the seven images, then the
 * seven rows, then title_bar. It stops at the first missing id, so a caller gets either a fully
 * populated object or an exception naming one id. The numbered options are separate fields with no
 * array or index, so code that handles all seven must name each one.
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

public final class ActivityAutomaticScreenResetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btMove;

  /**
   * Option images 1 to 7 and option rows 1 to 7 are matched only by their number suffix; nothing
   * in this class groups an image with its row.
   */
  @NonNull
  public final ImageView ivTimeOption1;

  @NonNull
  public final ImageView ivTimeOption2;

  @NonNull
  public final ImageView ivTimeOption3;

  @NonNull
  public final ImageView ivTimeOption4;

  @NonNull
  public final ImageView ivTimeOption5;

  @NonNull
  public final ImageView ivTimeOption6;

  @NonNull
  public final ImageView ivTimeOption7;

  @NonNull
  public final LinearLayout llTimeOption1;

  @NonNull
  public final LinearLayout llTimeOption2;

  @NonNull
  public final LinearLayout llTimeOption3;

  @NonNull
  public final LinearLayout llTimeOption4;

  @NonNull
  public final LinearLayout llTimeOption5;

  @NonNull
  public final LinearLayout llTimeOption6;

  @NonNull
  public final LinearLayout llTimeOption7;

  /**
   * A nested binding whose root is the view with id title_bar.
   */
  @NonNull
  public final LayoutTitleBigBinding titleBar;

  /**
   * Argument order in bind must match this parameter list exactly. Images and rows come in runs of
   * the same type, so swapping two would still compile and would wire the wrong view to a field.
   */
  private ActivityAutomaticScreenResetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btMove, @NonNull ImageView ivTimeOption1, @NonNull ImageView ivTimeOption2,
      @NonNull ImageView ivTimeOption3, @NonNull ImageView ivTimeOption4,
      @NonNull ImageView ivTimeOption5, @NonNull ImageView ivTimeOption6,
      @NonNull ImageView ivTimeOption7, @NonNull LinearLayout llTimeOption1,
      @NonNull LinearLayout llTimeOption2, @NonNull LinearLayout llTimeOption3,
      @NonNull LinearLayout llTimeOption4, @NonNull LinearLayout llTimeOption5,
      @NonNull LinearLayout llTimeOption6, @NonNull LinearLayout llTimeOption7,
      @NonNull LayoutTitleBigBinding titleBar) {
    this.rootView = rootView;
    this.btMove = btMove;
    this.ivTimeOption1 = ivTimeOption1;
    this.ivTimeOption2 = ivTimeOption2;
    this.ivTimeOption3 = ivTimeOption3;
    this.ivTimeOption4 = ivTimeOption4;
    this.ivTimeOption5 = ivTimeOption5;
    this.ivTimeOption6 = ivTimeOption6;
    this.ivTimeOption7 = ivTimeOption7;
    this.llTimeOption1 = llTimeOption1;
    this.llTimeOption2 = llTimeOption2;
    this.llTimeOption3 = llTimeOption3;
    this.llTimeOption4 = llTimeOption4;
    this.llTimeOption5 = llTimeOption5;
    this.llTimeOption6 = llTimeOption6;
    this.llTimeOption7 = llTimeOption7;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutomaticScreenResetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutomaticScreenResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater returns the layout's own root, which bind casts; when
    // asked, addView does the attaching.
    View root = inflater.inflate(R.layout.activity_automatic_screen_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutomaticScreenResetBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, breaks out with its id.
    int id;
    // Example: bt_move and the seven images are present but ll_time_option_3 is absent. The first
    // ten lookups succeed, the eleventh breaks out with id equal to R.id.ll_time_option_3, and the
    // remaining rows and title_bar are never checked.
    missingId: {
      id = R.id.bt_move;
      TextView btMove = ViewBindings.findChildViewById(rootView, id);
      if (btMove == null) {
        break missingId;
      }

      id = R.id.iv_time_option_1;
      ImageView ivTimeOption1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeOption1 == null) {
        break missingId;
      }

      id = R.id.iv_time_option_2;
      ImageView ivTimeOption2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeOption2 == null) {
        break missingId;
      }

      id = R.id.iv_time_option_3;
      ImageView ivTimeOption3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeOption3 == null) {
        break missingId;
      }

      id = R.id.iv_time_option_4;
      ImageView ivTimeOption4 = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeOption4 == null) {
        break missingId;
      }

      id = R.id.iv_time_option_5;
      ImageView ivTimeOption5 = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeOption5 == null) {
        break missingId;
      }

      id = R.id.iv_time_option_6;
      ImageView ivTimeOption6 = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeOption6 == null) {
        break missingId;
      }

      id = R.id.iv_time_option_7;
      ImageView ivTimeOption7 = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeOption7 == null) {
        break missingId;
      }

      id = R.id.ll_time_option_1;
      LinearLayout llTimeOption1 = ViewBindings.findChildViewById(rootView, id);
      if (llTimeOption1 == null) {
        break missingId;
      }

      id = R.id.ll_time_option_2;
      LinearLayout llTimeOption2 = ViewBindings.findChildViewById(rootView, id);
      if (llTimeOption2 == null) {
        break missingId;
      }

      id = R.id.ll_time_option_3;
      LinearLayout llTimeOption3 = ViewBindings.findChildViewById(rootView, id);
      if (llTimeOption3 == null) {
        break missingId;
      }

      id = R.id.ll_time_option_4;
      LinearLayout llTimeOption4 = ViewBindings.findChildViewById(rootView, id);
      if (llTimeOption4 == null) {
        break missingId;
      }

      id = R.id.ll_time_option_5;
      LinearLayout llTimeOption5 = ViewBindings.findChildViewById(rootView, id);
      if (llTimeOption5 == null) {
        break missingId;
      }

      id = R.id.ll_time_option_6;
      LinearLayout llTimeOption6 = ViewBindings.findChildViewById(rootView, id);
      if (llTimeOption6 == null) {
        break missingId;
      }

      id = R.id.ll_time_option_7;
      LinearLayout llTimeOption7 = ViewBindings.findChildViewById(rootView, id);
      if (llTimeOption7 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Reached only once title_bar is found, so the nested bind never gets null. It is also the
      // last lookup, so every other view is already known to exist.
      LayoutTitleBigBinding binding_titleBar = LayoutTitleBigBinding.bind(titleBar);

      // Throws ClassCastException if the root is not a LinearLayout, even after all sixteen
      // lookups succeed.
      return new ActivityAutomaticScreenResetBinding((LinearLayout) rootView, btMove, ivTimeOption1,
          ivTimeOption2, ivTimeOption3, ivTimeOption4, ivTimeOption5, ivTimeOption6, ivTimeOption7,
          llTimeOption1, llTimeOption2, llTimeOption3, llTimeOption4, llTimeOption5, llTimeOption6,
          llTimeOption7, binding_titleBar);
    }
    // The id left over from the labeled block is turned into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
