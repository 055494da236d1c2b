/*
 * Binds the children of R.layout.activity_ai_assistant to typed final fields: a gesture row and a
 * voice row, each with an icon and a hint text, plus a nested title-bar binding. inflate builds
 * the layout and forwards its root to bind. bind resolves the seven required ids in order and
 * builds the object only when all seven are found. The private constructor just stores the
 * resolved views.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatec.smartvision.overseas.R;

public final class ActivityAiAssistantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are public and final. bind never passes null for any of them, so callers can use them
   * without null checks.
   */
  @NonNull
  public final ImageView ivIpcAiGestureRecognition;

  @NonNull
  public final ImageView ivIpcAiVoice;

  @NonNull
  public final RelativeLayout rlGestures;

  @NonNull
  public final RelativeLayout rlVoice;

  /**
   * Holds a nested binding for the included title bar, not the raw view.
   */
  @NonNull
  public final LayoutTitleBigBinding titleBar;

  @NonNull
  public final TextView tvIpcAiGestureRecognitionHint;

  @NonNull
  public final TextView tvIpcAiVoiceHint;

  /**
   * The constructor is reachable only from bind, which supplies the root as a LinearLayout after
   * its checks.
   */
  private ActivityAiAssistantBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIpcAiGestureRecognition, @NonNull ImageView ivIpcAiVoice,
      @NonNull RelativeLayout rlGestures, @NonNull RelativeLayout rlVoice,
      @NonNull LayoutTitleBigBinding titleBar, @NonNull TextView tvIpcAiGestureRecognitionHint,
      @NonNull TextView tvIpcAiVoiceHint) {
    this.rootView = rootView;
    this.ivIpcAiGestureRecognition = ivIpcAiGestureRecognition;
    this.ivIpcAiVoice = ivIpcAiVoice;
    this.rlGestures = rlGestures;
    this.rlVoice = rlVoice;
    this.titleBar = titleBar;
    this.tvIpcAiGestureRecognitionHint = tvIpcAiGestureRecognitionHint;
    this.tvIpcAiVoiceHint = tvIpcAiVoiceHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false, so the returned root is
    // not attached to any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attaching happens through addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ai_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiAssistantBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // The search runs below rootView for each id in this fixed order, recording the id first so
      // a failed lookup can be reported.
      id = R.id.iv_ipc_ai_gesture_recognition;
      ImageView ivIpcAiGestureRecognition = ViewBindings.findChildViewById(rootView, id);
      if (ivIpcAiGestureRecognition == null) {
        break missingId;
      }

      id = R.id.iv_ipc_ai_voice;
      ImageView ivIpcAiVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivIpcAiVoice == null) {
        break missingId;
      }

      id = R.id.rl_gestures;
      RelativeLayout rlGestures = ViewBindings.findChildViewById(rootView, id);
      if (rlGestures == null) {
        break missingId;
      }

      id = R.id.rl_voice;
      RelativeLayout rlVoice = ViewBindings.findChildViewById(rootView, id);
      if (rlVoice == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested binding is created right after its view is found and before the remaining hint
      // texts are checked. A missing hint therefore still aborts after this call has run.
      LayoutTitleBigBinding binding_titleBar = LayoutTitleBigBinding.bind(titleBar);

      id = R.id.tv_ipc_ai_gesture_recognition_hint;
      TextView tvIpcAiGestureRecognitionHint = ViewBindings.findChildViewById(rootView, id);
      if (tvIpcAiGestureRecognitionHint == null) {
        break missingId;
      }

      id = R.id.tv_ipc_ai_voice_hint;
      TextView tvIpcAiVoiceHint = ViewBindings.findChildViewById(rootView, id);
      if (tvIpcAiVoiceHint == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type fails here
      // with ClassCastException.
      return new ActivityAiAssistantBinding((LinearLayout) rootView, ivIpcAiGestureRecognition,
          ivIpcAiVoice, rlGestures, rlVoice, binding_titleBar, tvIpcAiGestureRecognitionHint,
          tvIpcAiVoiceHint);
    }
    // Only a break reaches this point. The int id is resolved to its resource name, so the message
    // names the first missing view, for example rl_voice when the two icons and rl_gestures were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
