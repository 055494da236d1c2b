/*
 * Inflates the dialog_select_calendar layout and holds typed references to its ten required views:
 * the calendar, two ConstraintLayout containers, two title image views, four text views and one
 * plain view. Both inflate overloads end in bind. bind looks each view up by id in a fixed order,
 * then either builds the holder or throws, naming the first id it could not find. Callers reach
 * the views through the public final fields and the root through getRoot, and none of these change
 * after construction.
 */
package com.syrano.library_play_sd_cloud_call_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrano.library_play_sd_cloud_call_message.R;
import com.haibin.calendarview.CalendarView;

public final class DialogSelectCalendarBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast to ConstraintLayout in bind, so a layout whose root is another
   * type makes that cast throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ConstraintLayout clDialogCalendarButton;

  @NonNull
  public final ConstraintLayout clDialogCalendarTitle;

  @NonNull
  public final AppCompatImageView ivDialogCalendarTitleLeft;

  @NonNull
  public final AppCompatImageView ivDialogCalendarTitleRight;

  @NonNull
  public final AppCompatTextView tvDialogCalendarCancel;

  @NonNull
  public final AppCompatTextView tvDialogCalendarSure;

  @NonNull
  public final AppCompatTextView tvDialogCalendarTitleDate;

  @NonNull
  public final AppCompatTextView tvDialogCalendarToday;

  @NonNull
  public final View viewDialogCalendarLine;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private DialogSelectCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull ConstraintLayout clDialogCalendarButton,
      @NonNull ConstraintLayout clDialogCalendarTitle,
      @NonNull AppCompatImageView ivDialogCalendarTitleLeft,
      @NonNull AppCompatImageView ivDialogCalendarTitleRight,
      @NonNull AppCompatTextView tvDialogCalendarCancel,
      @NonNull AppCompatTextView tvDialogCalendarSure,
      @NonNull AppCompatTextView tvDialogCalendarTitleDate,
      @NonNull AppCompatTextView tvDialogCalendarToday, @NonNull View viewDialogCalendarLine) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.clDialogCalendarButton = clDialogCalendarButton;
    this.clDialogCalendarTitle = clDialogCalendarTitle;
    this.ivDialogCalendarTitleLeft = ivDialogCalendarTitleLeft;
    this.ivDialogCalendarTitleRight = ivDialogCalendarTitleRight;
    this.tvDialogCalendarCancel = tvDialogCalendarCancel;
    this.tvDialogCalendarSure = tvDialogCalendarSure;
    this.tvDialogCalendarTitleDate = tvDialogCalendarTitleDate;
    this.tvDialogCalendarToday = tvDialogCalendarToday;
    this.viewDialogCalendarLine = viewDialogCalendarLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached; this is the same as inflate(inflater, null, false).
   */
  @NonNull
  public static DialogSelectCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type without adding the view; the add happens below only on request. With
    // attachToParent true the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_select_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so a break leaves id holding the first view
    // that was not found and the code after the block can name it; later views are not looked up
    // after a miss.
    missingId: {
      id = R.id.calendarView;
      // findChildViewById searches below the root and skips the root itself, returning null when
      // nothing matches.
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cl_dialog_calendar_button;
      ConstraintLayout clDialogCalendarButton = ViewBindings.findChildViewById(rootView, id);
      if (clDialogCalendarButton == null) {
        break missingId;
      }

      id = R.id.cl_dialog_calendar_title;
      ConstraintLayout clDialogCalendarTitle = ViewBindings.findChildViewById(rootView, id);
      if (clDialogCalendarTitle == null) {
        break missingId;
      }

      id = R.id.iv_dialog_calendar_title_left;
      AppCompatImageView ivDialogCalendarTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogCalendarTitleLeft == null) {
        break missingId;
      }

      id = R.id.iv_dialog_calendar_title_right;
      AppCompatImageView ivDialogCalendarTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogCalendarTitleRight == null) {
        break missingId;
      }

      id = R.id.tv_dialog_calendar_cancel;
      AppCompatTextView tvDialogCalendarCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCalendarCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_calendar_sure;
      AppCompatTextView tvDialogCalendarSure = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCalendarSure == null) {
        break missingId;
      }

      id = R.id.tv_dialog_calendar_title_date;
      AppCompatTextView tvDialogCalendarTitleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCalendarTitleDate == null) {
        break missingId;
      }

      id = R.id.tv_dialog_calendar_today;
      AppCompatTextView tvDialogCalendarToday = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCalendarToday == null) {
        break missingId;
      }

      id = R.id.view_dialog_calendar_line;
      View viewDialogCalendarLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogCalendarLine == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null.
      return new DialogSelectCalendarBinding((ConstraintLayout) rootView, calendarView,
          clDialogCalendarButton, clDialogCalendarTitle, ivDialogCalendarTitleLeft,
          ivDialogCalendarTitleRight, tvDialogCalendarCancel, tvDialogCalendarSure,
          tvDialogCalendarTitleDate, tvDialogCalendarToday, viewDialogCalendarLine);
    }
    // Suppose tv_dialog_calendar_sure is absent: the first six lookups pass, id holds
    // R.id.tv_dialog_calendar_sure, and the message is the fixed prefix followed by its
    // package-qualified name ending in id/tv_dialog_calendar_sure. getResourceName itself throws
    // Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
