/*
 * Binds the item_time_shaft_dur layout, whose range slider and time axis view are placed straight
 * into a parent supplied by the caller. There is a single inflate overload, which requires a
 * parent and always attaches to it, and bind then treats that parent as the root.
 */
package com.syrano.library_play_sd_cloud_call_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.customer.timershaft.TimerShaftBar;
import com.syrano.library_play_sd_cloud_call_message.widget.view.TimeSliderView;

public final class ItemTimeShaftDurBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TimeSliderView rangeSlider;

  @NonNull
  public final TimerShaftBar timeAxisView;

  private ItemTimeShaftDurBinding(@NonNull View rootView, @NonNull TimeSliderView rangeSlider,
      @NonNull TimerShaftBar timeAxisView) {
    this.rootView = rootView;
    this.rangeSlider = rangeSlider;
    this.timeAxisView = timeAxisView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeShaftDurBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory because the layout is inflated into it and it becomes the binding's
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's views end up under parent
    // rather than being returned on their own.
    inflater.inflate(R.layout.item_time_shaft_dur, parent);
    // bind is given parent, so getRoot will return parent, typed only as View.
    return bind(parent);
  }

  @NonNull
  public static ItemTimeShaftDurBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.range_slider;
      TimeSliderView rangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (rangeSlider == null) {
        break missingId;
      }

      id = R.id.timeAxisView;
      TimerShaftBar timeAxisView = ViewBindings.findChildViewById(rootView, id);
      if (timeAxisView == null) {
        break missingId;
      }

      // No cast is needed because rootView is stored as a plain View, so any view type is accepted
      // as the root.
      return new ItemTimeShaftDurBinding(rootView, rangeSlider, timeAxisView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
