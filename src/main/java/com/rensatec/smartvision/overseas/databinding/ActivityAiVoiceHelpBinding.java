/*
 * Gives typed access to the activity_ai_voice_help layout, whose LinearLayout root holds a help
 * image and a title bar. bind finds both views, wraps the title bar in its own
 * LayoutTitleBigBinding, and throws naming the first missing id. The title bar's inner views are
 * reached through titleBar, not through this class.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatec.smartvision.overseas.R;

public final class ActivityAiVoiceHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHelp;

  /**
   * A nested binding, not a view; its root is the view with id title_bar.
   */
  @NonNull
  public final LayoutTitleBigBinding titleBar;

  private ActivityAiVoiceHelpBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHelp,
      @NonNull LayoutTitleBigBinding titleBar) {
    this.rootView = rootView;
    this.ivHelp = ivHelp;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiVoiceHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiVoiceHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root that bind casts; addView then
    // attaches it only on request.
    View root = inflater.inflate(R.layout.activity_ai_voice_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiVoiceHelpBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs only after title_bar was found, so the nested bind never receives null.
      LayoutTitleBigBinding binding_titleBar = LayoutTitleBigBinding.bind(titleBar);

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityAiVoiceHelpBinding((LinearLayout) rootView, ivHelp, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
