/*
 * Wraps the view tree of R.layout.activity_device_info, a LinearLayout root, with typed references
 * to four cards, three image views, five text views and a nested title-bar binding. Both inflate
 * methods build the tree and pass it to bind. bind checks each id in turn and throws a
 * NullPointerException naming the first missing view. Only a fully resolved set reaches the
 * private constructor, so no field is ever null.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatec.smartvision.overseas.R;

public final class ActivityDeviceInfoBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvDeviceId;

  @NonNull
  public final CardView cvDeviceMode;

  @NonNull
  public final CardView cvDeviceName;

  @NonNull
  public final CardView cvDeviceVersion;

  @NonNull
  public final ImageView ivDeviceVersionRight;

  @NonNull
  public final ImageView ivMessageNotRead;

  @NonNull
  public final ImageView ivNicknameRight;

  /**
   * The title bar's own binding rather than a View, built by LayoutTitleBigBinding.bind from the
   * view found under title_bar.
   */
  @NonNull
  public final LayoutTitleBigBinding titleBar;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvDeviceIdCopy;

  @NonNull
  public final TextView tvDeviceMode;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceVersion;

  /**
   * Private; bind is the only caller and supplies every argument already checked non-null, in
   * field order.
   */
  private ActivityDeviceInfoBinding(@NonNull LinearLayout rootView, @NonNull CardView cvDeviceId,
      @NonNull CardView cvDeviceMode, @NonNull CardView cvDeviceName,
      @NonNull CardView cvDeviceVersion, @NonNull ImageView ivDeviceVersionRight,
      @NonNull ImageView ivMessageNotRead, @NonNull ImageView ivNicknameRight,
      @NonNull LayoutTitleBigBinding titleBar, @NonNull TextView tvDeviceId,
      @NonNull TextView tvDeviceIdCopy, @NonNull TextView tvDeviceMode,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceVersion) {
    this.rootView = rootView;
    this.cvDeviceId = cvDeviceId;
    this.cvDeviceMode = cvDeviceMode;
    this.cvDeviceName = cvDeviceName;
    this.cvDeviceVersion = cvDeviceVersion;
    this.ivDeviceVersionRight = ivDeviceVersionRight;
    this.ivMessageNotRead = ivMessageNotRead;
    this.ivNicknameRight = ivNicknameRight;
    this.titleBar = titleBar;
    this.tvDeviceId = tvDeviceId;
    this.tvDeviceIdCopy = tvDeviceIdCopy;
    this.tvDeviceMode = tvDeviceMode;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceVersion = tvDeviceVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or addView throws; with false, parent
   * only shapes the root's layout params.
   */
  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root rather than parent, so bind below
    // gets the right view. Attaching is done explicitly on the next lines.
    View root = inflater.inflate(R.layout.activity_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup that fails breaks out of this block with id still set to that lookup's id, so
    // the code after the block knows which view was absent.
    missingId: {
      id = R.id.cv_device_id;
      // The assignment casts the generic result to CardView; a different view type under this id
      // throws ClassCastException rather than being reported as missing.
      CardView cvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (cvDeviceId == null) {
        break missingId;
      }

      id = R.id.cv_device_mode;
      CardView cvDeviceMode = ViewBindings.findChildViewById(rootView, id);
      if (cvDeviceMode == null) {
        break missingId;
      }

      id = R.id.cv_device_name;
      CardView cvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (cvDeviceName == null) {
        break missingId;
      }

      id = R.id.cv_device_version;
      CardView cvDeviceVersion = ViewBindings.findChildViewById(rootView, id);
      if (cvDeviceVersion == null) {
        break missingId;
      }

      id = R.id.iv_device_version_right;
      ImageView ivDeviceVersionRight = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceVersionRight == null) {
        break missingId;
      }

      id = R.id.iv_message_not_read;
      ImageView ivMessageNotRead = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageNotRead == null) {
        break missingId;
      }

      id = R.id.iv_nickname_right;
      ImageView ivNicknameRight = ViewBindings.findChildViewById(rootView, id);
      if (ivNicknameRight == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Fetched as a plain View and then wrapped by LayoutTitleBigBinding.bind, whose exceptions
      // leave this method uncaught.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBigBinding binding_titleBar = LayoutTitleBigBinding.bind(titleBar);

      id = R.id.tv_device_id;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tv_device_id_copy;
      TextView tvDeviceIdCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceIdCopy == null) {
        break missingId;
      }

      id = R.id.tv_device_mode;
      TextView tvDeviceMode = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceMode == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_version;
      TextView tvDeviceVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceVersion == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout's root is not a LinearLayout,
      // even though all children were found.
      return new ActivityDeviceInfoBinding((LinearLayout) rootView, cvDeviceId, cvDeviceMode,
          cvDeviceName, cvDeviceVersion, ivDeviceVersionRight, ivMessageNotRead, ivNicknameRight,
          binding_titleBar, tvDeviceId, tvDeviceIdCopy, tvDeviceMode, tvDeviceName,
          tvDeviceVersion);
    }
    // Example message: "Missing required view with ID:
    // com.rensatec.smartvision.overseas:id/tv_device_id_copy" when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException although nothing was dereferenced; code that wants
    // to handle a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
