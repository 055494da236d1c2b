/*
 * Wraps the inflated dialog_device_voice layout so callers reach its slider, value text, boost
 * icon and boost title through typed fields instead of repeated lookups. Both inflate overloads
 * end in bind, which looks up each required child by id and either builds the holder or throws
 * naming the first one absent. A holder that exists therefore has all four views set. The root
 * must be a LinearLayout, since bind casts it.
 */
package com.syrano.library_play_sd_cloud_call_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrano.library_play_sd_cloud_call_message.R;

/**
 * Binds R.layout.dialog_device_voice: the device volume slider, its value and the volume boost switch.
 */
public final class DialogDeviceVoiceBinding implements ViewBinding {
  /**
   * Root of the layout, handed out only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivVoiceIncrease;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvVoice;

  @NonNull
  public final AppCompatTextView tvVoiceIncreaseTitle;

  /**
   * Private, so instances come only from bind, after every child view has been found.
   */
  private DialogDeviceVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivVoiceIncrease,
      @NonNull SeekBar seekBar,
      @NonNull TextView tvVoice,
      @NonNull AppCompatTextView tvVoiceIncreaseTitle) {
    this.rootView = rootView;
    this.ivVoiceIncrease = ivVoiceIncrease;
    this.seekBar = seekBar;
    this.tvVoice = tvVoice;
    this.tvVoiceIncreaseTitle = tvVoiceIncreaseTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the layout file are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only to resolve layout params and never attaches here; attachment is done
    // separately below so bind always receives the layout's own root rather than the parent. When
    // attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.dialog_device_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceVoiceBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was not found.
    int id;
    // The first id whose view is missing is named in the exception.
    missingId: {
      id = R.id.iv_voice_increase;
      AppCompatImageView ivVoiceIncrease = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceIncrease == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      id = R.id.tv_voice_increase_title;
      AppCompatTextView tvVoiceIncreaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceIncreaseTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new DialogDeviceVoiceBinding((LinearLayout) rootView, ivVoiceIncrease, seekBar, tvVoice, tvVoiceIncreaseTitle);
    }
    // Reached only through a break; getResourceName turns the int id into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
