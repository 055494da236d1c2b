/*
 * Inflates item_calender and binds one looked-up child, a text view, while the ConstraintLayout
 * root itself also serves as clItemPlay. bind performs a single id lookup, then either returns the
 * holder or throws NullPointerException naming tv_item_calender.
 */
package com.syrano.library_play_sd_cloud_call_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrano.library_play_sd_cloud_call_message.R;

public final class ItemCalenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, so getRoot() and this field refer to one view.
   */
  @NonNull
  public final ConstraintLayout clItemPlay;

  @NonNull
  public final AppCompatTextView tvItemCalender;

  private ItemCalenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemPlay, @NonNull AppCompatTextView tvItemCalender) {
    this.rootView = rootView;
    this.clItemPlay = clItemPlay;
    this.tvItemCalender = tvItemCalender;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_calender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalenderBinding bind(@NonNull View rootView) {
    // Taken by casting the root instead of by id lookup, because findChildViewById searches only
    // below the root. The cast happens before any lookup, so a root that is not a ConstraintLayout
    // fails here with ClassCastException.
    ConstraintLayout clItemPlay = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_item_calender;
      AppCompatTextView tvItemCalender = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCalender == null) {
        break missingId;
      }

      return new ItemCalenderBinding((ConstraintLayout) rootView, clItemPlay, tvItemCalender);
    }
    // Reached only when tv_item_calender is absent, the sole id this bind checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
