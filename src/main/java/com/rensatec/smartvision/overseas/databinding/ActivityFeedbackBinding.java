/*
 * Binds the feedback screen's layout, rooted in a LinearLayout, to typed fields for its inputs,
 * list, labels, submit button and title bar. Both inflate overloads end in bind, which walks the
 * required ids in a fixed order and checks each result for null. The title bar view is wrapped
 * with a binding class from the library_play_sd_cloud_call_message databinding package. The first
 * missing id aborts the whole bind with a NullPointerException naming that resource.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrano.library_play_sd_cloud_call_message.databinding.LayoutTitleCommonLibBinding;
import com.rensatec.smartvision.overseas.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etContactInformation;

  @NonNull
  public final EditText etProblemSuggestion;

  /**
   * Only located here; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rcyFeedback;

  /**
   * The title_bar id comes from this app's R, but the view under it is bound with
   * LayoutTitleCommonLibBinding from the library package, so that layout's children must match
   * what that class expects.
   */
  @NonNull
  public final LayoutTitleCommonLibBinding titleBar;

  @NonNull
  public final TextView tvContactInformation;

  @NonNull
  public final TextView tvQuestionsCodpents;

  @NonNull
  public final TextView tvScreenshotQuestion;

  /**
   * Reached only from bind, after every argument has passed its null check.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etContactInformation, @NonNull EditText etProblemSuggestion,
      @NonNull RecyclerView rcyFeedback, @NonNull LayoutTitleCommonLibBinding titleBar,
      @NonNull TextView tvContactInformation, @NonNull TextView tvQuestionsCodpents,
      @NonNull TextView tvScreenshotQuestion) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etContactInformation = etContactInformation;
    this.etProblemSuggestion = etProblemSuggestion;
    this.rcyFeedback = rcyFeedback;
    this.titleBar = titleBar;
    this.tvContactInformation = tvContactInformation;
    this.tvQuestionsCodpents = tvQuestionsCodpents;
    this.tvScreenshotQuestion = tvScreenshotQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so that the attach step below is the only place the
    // root joins parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; the @Nullable annotation allows
      // null only for the detached case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The break target: any missing view skips construction, and id keeps the id of that view for
    // the message.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_contact_information;
      EditText etContactInformation = ViewBindings.findChildViewById(rootView, id);
      if (etContactInformation == null) {
        break missingId;
      }

      id = R.id.et_problem_suggestion;
      EditText etProblemSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (etProblemSuggestion == null) {
        break missingId;
      }

      id = R.id.rcy_feedback;
      // Typed as RecyclerView at the call site; the generic lookup casts the found view, so a view
      // of another class under rcy_feedback fails with a ClassCastException.
      RecyclerView rcyFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rcyFeedback == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Called only once titleBar is known to be non-null; lookups inside the library binding are
      // handled by that class.
      LayoutTitleCommonLibBinding binding_titleBar = LayoutTitleCommonLibBinding.bind(titleBar);

      id = R.id.tv_contact_information;
      TextView tvContactInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvContactInformation == null) {
        break missingId;
      }

      id = R.id.tv_questions_codpents;
      TextView tvQuestionsCodpents = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionsCodpents == null) {
        break missingId;
      }

      id = R.id.tv_screenshot_question;
      TextView tvScreenshotQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenshotQuestion == null) {
        break missingId;
      }

      // The root cast comes after all eight children are resolved, so a layout whose root is not a
      // LinearLayout fails with a ClassCastException here.
      return new ActivityFeedbackBinding((LinearLayout) rootView, btnSubmit, etContactInformation,
          etProblemSuggestion, rcyFeedback, binding_titleBar, tvContactInformation,
          tvQuestionsCodpents, tvScreenshotQuestion);
    }
    // Reached only through a break. The message holds the full resource name, e.g.
    // "com.rensatec.smartvision.overseas:id/rcy_feedback".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers that bind a layout without these ids
    // crash unless they catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
