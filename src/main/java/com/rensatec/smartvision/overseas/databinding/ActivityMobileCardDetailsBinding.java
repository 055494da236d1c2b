/*
 * Binds the activity_mobile_card_details layout. It holds a CircleProgress, a ConstraintLayout, an
 * included title bar wrapped in LayoutTitleBigBinding, and six pairs of text views, each pairing a
 * value with its caption. inflate creates the tree and hands the root to bind. bind resolves all
 * fifteen children in a fixed order and stops with a NullPointerException naming the first id it
 * cannot find. A successful bind stores the root as a LinearLayout, which getRoot returns.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.customview.CircleProgress;

public final class ActivityMobileCardDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Project view type; the lookup's result type comes from this declaration, so a view with this
   * id of another class fails with ClassCastException.
   */
  @NonNull
  public final CircleProgress circleProgressBar;

  @NonNull
  public final ConstraintLayout clCruiseSwitch;

  /**
   * Nested binding for the included title bar; callers reach its inner views through it.
   */
  @NonNull
  public final LayoutTitleBigBinding titleBar;

  @NonNull
  public final AppCompatTextView tvEndTime;

  /**
   * Value and caption views come in pairs, such as tvEndTime with tvEndTimeTitle. Both halves are
   * required, so a layout that keeps a value but drops its caption still fails to bind.
   */
  @NonNull
  public final AppCompatTextView tvEndTimeTitle;

  @NonNull
  public final AppCompatTextView tvIccid;

  @NonNull
  public final AppCompatTextView tvIccidTitle;

  @NonNull
  public final AppCompatTextView tvIsRealName;

  @NonNull
  public final AppCompatTextView tvIsRealNameTitle;

  @NonNull
  public final AppCompatTextView tvOperator;

  @NonNull
  public final AppCompatTextView tvOperatorTitle;

  @NonNull
  public final AppCompatTextView tvSignal;

  @NonNull
  public final AppCompatTextView tvSignalTitle;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvStatusTitle;

  /**
   * Takes fifteen child references plus the root, in the same order as the fields and as the
   * single call at the end of bind.
   */
  private ActivityMobileCardDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CircleProgress circleProgressBar, @NonNull ConstraintLayout clCruiseSwitch,
      @NonNull LayoutTitleBigBinding titleBar, @NonNull AppCompatTextView tvEndTime,
      @NonNull AppCompatTextView tvEndTimeTitle, @NonNull AppCompatTextView tvIccid,
      @NonNull AppCompatTextView tvIccidTitle, @NonNull AppCompatTextView tvIsRealName,
      @NonNull AppCompatTextView tvIsRealNameTitle, @NonNull AppCompatTextView tvOperator,
      @NonNull AppCompatTextView tvOperatorTitle, @NonNull AppCompatTextView tvSignal,
      @NonNull AppCompatTextView tvSignalTitle, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvStatusTitle) {
    this.rootView = rootView;
    this.circleProgressBar = circleProgressBar;
    this.clCruiseSwitch = clCruiseSwitch;
    this.titleBar = titleBar;
    this.tvEndTime = tvEndTime;
    this.tvEndTimeTitle = tvEndTimeTitle;
    this.tvIccid = tvIccid;
    this.tvIccidTitle = tvIccidTitle;
    this.tvIsRealName = tvIsRealName;
    this.tvIsRealNameTitle = tvIsRealNameTitle;
    this.tvOperator = tvOperator;
    this.tvOperatorTitle = tvOperatorTitle;
    this.tvSignal = tvSignal;
    this.tvSignalTitle = tvSignalTitle;
    this.tvStatus = tvStatus;
    this.tvStatusTitle = tvStatusTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the manual addView below does that instead, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mobile_card_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileCardDetailsBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the view that was missing.
    int id;
    missingId: {
      id = R.id.circle_progress_bar;
      // findChildViewById is generic, so the type here is picked by the assignment target rather
      // than checked by the lookup.
      CircleProgress circleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressBar == null) {
        break missingId;
      }

      id = R.id.cl_cruise_switch;
      ConstraintLayout clCruiseSwitch = ViewBindings.findChildViewById(rootView, id);
      if (clCruiseSwitch == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Looked up as a plain View and handed to LayoutTitleBigBinding.bind, which deals with the
      // title bar's own children.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar is bound before the text view lookups, so it is already processed when a
      // later missing view such as tv_endTime ends the binding.
      LayoutTitleBigBinding binding_titleBar = LayoutTitleBigBinding.bind(titleBar);

      // Ids mix underscores and camel case, such as tv_endTime and tv_isRealName; the layout must
      // use these exact names or the R.id field will not match.
      id = R.id.tv_endTime;
      AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_endTime_title;
      AppCompatTextView tvEndTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_iccid;
      AppCompatTextView tvIccid = ViewBindings.findChildViewById(rootView, id);
      if (tvIccid == null) {
        break missingId;
      }

      id = R.id.tv_iccid_title;
      AppCompatTextView tvIccidTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIccidTitle == null) {
        break missingId;
      }

      id = R.id.tv_isRealName;
      AppCompatTextView tvIsRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvIsRealName == null) {
        break missingId;
      }

      id = R.id.tv_isRealName_title;
      AppCompatTextView tvIsRealNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIsRealNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_operator;
      AppCompatTextView tvOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvOperator == null) {
        break missingId;
      }

      id = R.id.tv_operator_title;
      AppCompatTextView tvOperatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorTitle == null) {
        break missingId;
      }

      id = R.id.tv_signal;
      AppCompatTextView tvSignal = ViewBindings.findChildViewById(rootView, id);
      if (tvSignal == null) {
        break missingId;
      }

      id = R.id.tv_signal_title;
      AppCompatTextView tvSignalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalTitle == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_title;
      AppCompatTextView tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      // Reached only when every lookup has returned a view; the root must be a LinearLayout or the
      // cast throws.
      return new ActivityMobileCardDetailsBinding((LinearLayout) rootView, circleProgressBar,
          clCruiseSwitch, binding_titleBar, tvEndTime, tvEndTimeTitle, tvIccid, tvIccidTitle,
          tvIsRealName, tvIsRealNameTitle, tvOperator, tvOperatorTitle, tvSignal, tvSignalTitle,
          tvStatus, tvStatusTitle);
    }
    // For example, if every view up to tv_operator is found but tv_operator_title is not, id
    // equals R.id.tv_operator_title and the exception message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
