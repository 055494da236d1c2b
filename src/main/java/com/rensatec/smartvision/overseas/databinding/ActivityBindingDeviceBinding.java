/*
 * Gives typed access to the activity_binding_device layout. Its LinearLayout root holds a next
 * button, a hint image, hint text and a nested title-bar binding. bind checks the four ids in the
 * order btn_next, iv_bind_hint, title_bar, tv_bind_hint and throws on the first absent one, naming
 * it by resource name.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatec.smartvision.overseas.R;

public final class ActivityBindingDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView ivBindHint;

  @NonNull
  public final LayoutTitleBigBinding titleBar;

  @NonNull
  public final TextView tvBindHint;

  /**
   * Private, so instances come only from bind; argument order there must match this parameter
   * list.
   */
  private ActivityBindingDeviceBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull ImageView ivBindHint, @NonNull LayoutTitleBigBinding titleBar,
      @NonNull TextView tvBindHint) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivBindHint = ivBindHint;
    this.titleBar = titleBar;
    this.tvBindHint = tvBindHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindingDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindingDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater returns the layout's own root, which bind casts; when
    // asked, addView does the attaching.
    View root = inflater.inflate(R.layout.activity_binding_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindingDeviceBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, breaks out with its id.
    int id;
    // Example: if only tv_bind_hint is absent, three lookups and the nested title-bar bind
    // complete before the fourth lookup breaks out with id equal to R.id.tv_bind_hint.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_bind_hint;
      ImageView ivBindHint = ViewBindings.findChildViewById(rootView, id);
      if (ivBindHint == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBigBinding binding_titleBar = LayoutTitleBigBinding.bind(titleBar);

      id = R.id.tv_bind_hint;
      TextView tvBindHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBindHint == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityBindingDeviceBinding((LinearLayout) rootView, btnNext, ivBindHint,
          binding_titleBar, tvBindHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
