/*
 * Gives typed access to the scan screen's error dialog layout, whose only required child is the
 * error TextView. inflate creates the layout and optionally attaches it, then bind finds the text
 * view by id. A missing view raises an exception naming its id, so a returned instance always
 * holds both the root and the text view.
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

/**
 * Binds R.layout.dialog_scanning_error: the one-line error text of the scan screen.
 */
public final class DialogScanningErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvScanningError;

  /**
   * Reached only from bind, after the lookup succeeded.
   */
  private DialogScanningErrorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvScanningError) {
    this.rootView = rootView;
    this.tvScanningError = tvScanningError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanningErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanningErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root. When attachToParent is true, the parent
    // must not be null for the addView below.
    View root = inflater.inflate(R.layout.dialog_scanning_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanningErrorBinding bind(@NonNull View rootView) {
    int id;
    // The first id whose view is missing is named in the exception.
    missingId: {
      id = R.id.tv_scanning_error;
      TextView tvScanningError = ViewBindings.findChildViewById(rootView, id);
      if (tvScanningError == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new DialogScanningErrorBinding((LinearLayout) rootView, tvScanningError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
