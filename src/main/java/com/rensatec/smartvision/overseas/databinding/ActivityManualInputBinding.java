/*
 * Binds the activity_manual_input layout: a button, a device-id text field, a LinearLayout and an
 * included title bar wrapped in its own LayoutTitleBigBinding. inflate builds the tree and defers
 * to bind, which checks the four required children in order and either builds the instance or
 * throws a NullPointerException naming the first missing id.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatec.smartvision.overseas.R;

public final class ActivityManualInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etDeviceId;

  @NonNull
  public final LinearLayout llEmail;

  /**
   * Nested binding for the included title bar; its inner views are reached through this object,
   * not through fields of this class.
   */
  @NonNull
  public final LayoutTitleBigBinding titleBar;

  private ActivityManualInputBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull EditText etDeviceId, @NonNull LinearLayout llEmail,
      @NonNull LayoutTitleBigBinding titleBar) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etDeviceId = etDeviceId;
    this.llEmail = llEmail;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManualInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManualInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true, parent is dereferenced to add
    // the view, so it must not be null.
    View root = inflater.inflate(R.layout.activity_manual_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManualInputBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming exactly the view that was
    // absent.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_device_id;
      EditText etDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceId == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Fetched as a plain View because the nested binding, not this class, deals with the title
      // bar's own children.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBigBinding binding_titleBar = LayoutTitleBigBinding.bind(titleBar);

      // All four lookups have succeeded here; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new ActivityManualInputBinding((LinearLayout) rootView, btnNext, etDeviceId, llEmail,
          binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
