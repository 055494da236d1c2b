/*
 * Binds the large toast layout: a LinearLayout root holding one TextView for the message. inflate
 * builds the view tree and hands it to bind, which finds the TextView under the root and returns a
 * binding whose root and toastLayout fields are the same LinearLayout.
 */
package com.syrano.library_play_sd_cloud_call_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrano.library_play_sd_cloud_call_message.R;

public final class LayoutToastBigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout toastLayout;

  @NonNull
  public final TextView tvToastText;

  private LayoutToastBigBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout toastLayout,
      @NonNull TextView tvToastText) {
    this.rootView = rootView;
    this.toastLayout = toastLayout;
    this.tvToastText = tvToastText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToastBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToastBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the layout params; attaching happens in the addView step
    // below and fails with a null parent.
    View root = inflater.inflate(R.layout.layout_toast_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToastBigBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup block, so a root of another type fails with
    // ClassCastException before the TextView is even searched for.
    LinearLayout toastLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_toast_text;
      TextView tvToastText = ViewBindings.findChildViewById(rootView, id);
      if (tvToastText == null) {
        break missingId;
      }

      return new LayoutToastBigBinding((LinearLayout) rootView, toastLayout, tvToastText);
    }
    // Reached only when the lookup broke out; id then still holds R.id.tv_toast_text, the single
    // ID checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
