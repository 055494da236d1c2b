/*
 * Gives typed, null-checked access to the nine required children of the activity_cruise_time
 * layout: a title LinearLayout, four TextViews and four WheelView pickers. Both inflate methods
 * end in bind, which looks up each child by id and passes them to the private constructor, or
 * throws naming the first missing id. Fields are final and set once, so the binding keeps no
 * changing state.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.rensatec.smartvision.overseas.R;

public final class ActivityCruiseTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvStartTime;

  /**
   * One of four WheelView fields typed from the com.contrarywind library. bind requires all four,
   * so none of them may be left out of the layout.
   */
  @NonNull
  public final WheelView wheelViewBeginHour;

  @NonNull
  public final WheelView wheelViewBeginMinute;

  @NonNull
  public final WheelView wheelViewEndHour;

  @NonNull
  public final WheelView wheelViewEndMinute;

  /**
   * Called only by bind after all nine lookups succeed, so every argument is non-null.
   */
  private ActivityCruiseTimeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyTitle,
      @NonNull TextView tvCancel, @NonNull TextView tvEndTime, @NonNull TextView tvOk,
      @NonNull TextView tvStartTime, @NonNull WheelView wheelViewBeginHour,
      @NonNull WheelView wheelViewBeginMinute, @NonNull WheelView wheelViewEndHour,
      @NonNull WheelView wheelViewEndMinute) {
    this.rootView = rootView;
    this.lyTitle = lyTitle;
    this.tvCancel = tvCancel;
    this.tvEndTime = tvEndTime;
    this.tvOk = tvOk;
    this.tvStartTime = tvStartTime;
    this.wheelViewBeginHour = wheelViewBeginHour;
    this.wheelViewBeginMinute = wheelViewBeginMinute;
    this.wheelViewEndHour = wheelViewEndHour;
    this.wheelViewEndMinute = wheelViewEndMinute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCruiseTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCruiseTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attachToParent is handled
    // below, so bind always receives the layout root itself.
    View root = inflater.inflate(R.layout.activity_cruise_time, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCruiseTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // Any null lookup breaks out to the error path below, with id naming that view. For example,
    // if only the end-hour picker is absent, the message names wheel_view_end_hour.
    missingId: {
      id = R.id.ly_title;
      LinearLayout lyTitle = ViewBindings.findChildViewById(rootView, id);
      if (lyTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.wheel_view_begin_hour;
      WheelView wheelViewBeginHour = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewBeginHour == null) {
        break missingId;
      }

      id = R.id.wheel_view_begin_minute;
      WheelView wheelViewBeginMinute = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewBeginMinute == null) {
        break missingId;
      }

      id = R.id.wheel_view_end_hour;
      WheelView wheelViewEndHour = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewEndHour == null) {
        break missingId;
      }

      id = R.id.wheel_view_end_minute;
      WheelView wheelViewEndMinute = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewEndMinute == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so the layout's top element must be one, or a
      // ClassCastException is thrown here.
      return new ActivityCruiseTimeBinding((LinearLayout) rootView, lyTitle, tvCancel, tvEndTime,
          tvOk, tvStartTime, wheelViewBeginHour, wheelViewBeginMinute, wheelViewEndHour,
          wheelViewEndMinute);
    }
    // getResourceName turns the numeric id left by the failed lookup into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
