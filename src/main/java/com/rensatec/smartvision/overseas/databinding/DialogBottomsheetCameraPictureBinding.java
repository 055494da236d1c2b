/*
 * Holds typed references to the three buttons of the dialog_bottomsheet_camera_picture layout.
 * inflate builds the view tree and calls bind, which looks up the camera, cancel and picture
 * buttons in that order. It builds the binding only when all three exist, and otherwise throws a
 * NullPointerException naming the first absent button.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatec.smartvision.overseas.R;

public final class DialogBottomsheetCameraPictureBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCamera;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnPicture;

  private DialogBottomsheetCameraPictureBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCamera, @NonNull Button btnCancel, @NonNull Button btnPicture) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnCancel = btnCancel;
    this.btnPicture = btnPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomsheetCameraPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomsheetCameraPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. The parent only shapes layout params, and attaching depends
    // on the flag below.
    View root = inflater.inflate(R.layout.dialog_bottomsheet_camera_picture, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomsheetCameraPictureBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the error path knows which button failed. If btn_cancel
    // and btn_picture were both absent, only btn_cancel is reported.
    missingId: {
      id = R.id.btn_camera;
      Button btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_picture;
      Button btnPicture = ViewBindings.findChildViewById(rootView, id);
      if (btnPicture == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a LinearLayout. It runs only
      // after all three buttons are found.
      return new DialogBottomsheetCameraPictureBinding((LinearLayout) rootView, btnCamera,
          btnCancel, btnPicture);
    }
    // Turns the failing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
