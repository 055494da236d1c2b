/*
 * Wraps the permission-manager screen's view tree in one object whose final fields hold its
 * children, so callers reach each view without repeated lookups. A caller either inflates
 * R.layout.activity_permission_manager through one of the two inflate methods, which both end in
 * bind, or passes an existing root view straight to bind. bind looks up thirty children under the
 * root, wraps the title bar in a LayoutTitleCommonLibBinding, and hands everything to the private
 * constructor. If any lookup yields null it throws instead, so a returned object never holds a
 * null view. The object has no setters and keeps no other state.
 */
package com.syrano.library_play_sd_cloud_call_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrano.library_play_sd_cloud_call_message.R;

/**
 * Instances come only from bind, because the constructor is private, and every field is final, so
 * the set of views is fixed for the object's lifetime.
 */
public final class ActivityPermissionManagerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the LinearLayout type so callers can
   * use it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The nine icon, nine row (ll) and nine label (tv) fields form matching groups by suffix, for
   * example iconPermissionFrontCamera, llPermissionCamera and tvPermissionCamera.
   */
  @NonNull
  public final ImageView iconPermissionFrontBackPop;

  @NonNull
  public final ImageView iconPermissionFrontBluetooth;

  @NonNull
  public final ImageView iconPermissionFrontCamera;

  @NonNull
  public final ImageView iconPermissionFrontLocation;

  @NonNull
  public final ImageView iconPermissionFrontLockPop;

  @NonNull
  public final ImageView iconPermissionFrontMicrophone;

  @NonNull
  public final ImageView iconPermissionFrontNotification;

  @NonNull
  public final ImageView iconPermissionFrontPicture;

  @NonNull
  public final ImageView iconPermissionFrontWindow;

  /**
   * Row containers for the same nine suffixes as the icons.
   */
  @NonNull
  public final LinearLayout llPermissionBackPop;

  @NonNull
  public final LinearLayout llPermissionBluetooth;

  @NonNull
  public final LinearLayout llPermissionCamera;

  @NonNull
  public final LinearLayout llPermissionLocation;

  @NonNull
  public final LinearLayout llPermissionLockPop;

  @NonNull
  public final LinearLayout llPermissionMicrophone;

  @NonNull
  public final LinearLayout llPermissionNotification;

  @NonNull
  public final LinearLayout llPermissionPicture;

  @NonNull
  public final LinearLayout llPermissionWindow;

  /**
   * Holds a nested binding rather than a raw View, so the title bar's own children are reached
   * through titleBar's fields.
   */
  @NonNull
  public final LayoutTitleCommonLibBinding titleBar;

  /**
   * Label text views for the nine suffixes, plus two extra hint views for the BackPop and LockPop
   * rows.
   */
  @NonNull
  public final TextView tvPermissionBackPop;

  /**
   * One of only two hint views, so only the BackPop and LockPop rows have a second text line.
   */
  @NonNull
  public final TextView tvPermissionBackPopHint;

  @NonNull
  public final TextView tvPermissionBluetooth;

  @NonNull
  public final TextView tvPermissionCamera;

  @NonNull
  public final TextView tvPermissionLocation;

  @NonNull
  public final TextView tvPermissionLockPop;

  @NonNull
  public final TextView tvPermissionLockPopHint;

  @NonNull
  public final TextView tvPermissionMicrophone;

  @NonNull
  public final TextView tvPermissionNotification;

  @NonNull
  public final TextView tvPermissionPicture;

  @NonNull
  public final TextView tvPermissionWindow;

  /**
   * Argument order must match the call at the end of bind exactly. Many parameters share a type,
   * so swapping two of them would still compile but would bind views to the wrong fields.
   */
  private ActivityPermissionManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconPermissionFrontBackPop,
      @NonNull ImageView iconPermissionFrontBluetooth, @NonNull ImageView iconPermissionFrontCamera,
      @NonNull ImageView iconPermissionFrontLocation,
      @NonNull ImageView iconPermissionFrontLockPop,
      @NonNull ImageView iconPermissionFrontMicrophone,
      @NonNull ImageView iconPermissionFrontNotification,
      @NonNull ImageView iconPermissionFrontPicture,
      @NonNull ImageView iconPermissionFrontWindow, @NonNull LinearLayout llPermissionBackPop,
      @NonNull LinearLayout llPermissionBluetooth, @NonNull LinearLayout llPermissionCamera,
      @NonNull LinearLayout llPermissionLocation, @NonNull LinearLayout llPermissionLockPop,
      @NonNull LinearLayout llPermissionMicrophone,
      @NonNull LinearLayout llPermissionNotification, @NonNull LinearLayout llPermissionPicture,
      @NonNull LinearLayout llPermissionWindow, @NonNull LayoutTitleCommonLibBinding titleBar,
      @NonNull TextView tvPermissionBackPop, @NonNull TextView tvPermissionBackPopHint,
      @NonNull TextView tvPermissionBluetooth, @NonNull TextView tvPermissionCamera,
      @NonNull TextView tvPermissionLocation, @NonNull TextView tvPermissionLockPop,
      @NonNull TextView tvPermissionLockPopHint, @NonNull TextView tvPermissionMicrophone,
      @NonNull TextView tvPermissionNotification, @NonNull TextView tvPermissionPicture,
      @NonNull TextView tvPermissionWindow) {
    this.rootView = rootView;
    this.iconPermissionFrontBackPop = iconPermissionFrontBackPop;
    this.iconPermissionFrontBluetooth = iconPermissionFrontBluetooth;
    this.iconPermissionFrontCamera = iconPermissionFrontCamera;
    this.iconPermissionFrontLocation = iconPermissionFrontLocation;
    this.iconPermissionFrontLockPop = iconPermissionFrontLockPop;
    this.iconPermissionFrontMicrophone = iconPermissionFrontMicrophone;
    this.iconPermissionFrontNotification = iconPermissionFrontNotification;
    this.iconPermissionFrontPicture = iconPermissionFrontPicture;
    this.iconPermissionFrontWindow = iconPermissionFrontWindow;
    this.llPermissionBackPop = llPermissionBackPop;
    this.llPermissionBluetooth = llPermissionBluetooth;
    this.llPermissionCamera = llPermissionCamera;
    this.llPermissionLocation = llPermissionLocation;
    this.llPermissionLockPop = llPermissionLockPop;
    this.llPermissionMicrophone = llPermissionMicrophone;
    this.llPermissionNotification = llPermissionNotification;
    this.llPermissionPicture = llPermissionPicture;
    this.llPermissionWindow = llPermissionWindow;
    this.titleBar = titleBar;
    this.tvPermissionBackPop = tvPermissionBackPop;
    this.tvPermissionBackPopHint = tvPermissionBackPopHint;
    this.tvPermissionBluetooth = tvPermissionBluetooth;
    this.tvPermissionCamera = tvPermissionCamera;
    this.tvPermissionLocation = tvPermissionLocation;
    this.tvPermissionLockPop = tvPermissionLockPop;
    this.tvPermissionLockPopHint = tvPermissionLockPopHint;
    this.tvPermissionMicrophone = tvPermissionMicrophone;
    this.tvPermissionNotification = tvPermissionNotification;
    this.tvPermissionPicture = tvPermissionPicture;
    this.tvPermissionWindow = tvPermissionWindow;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, which is the view an activity would
   * hand to setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching, so the returned root is
   * detached.
   */
  @NonNull
  public static ActivityPermissionManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only with a non-null parent; with a null parent, parent.addView
   * throws a NullPointerException.
   */
  @NonNull
  public static ActivityPermissionManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build the root's layout
    // params from that parent without adding it yet. Adding is done separately below.
    View root = inflater.inflate(R.layout.activity_permission_manager, parent, false);
    // The root is added only after a successful inflate, and before bind, so if bind later throws,
    // the root has already been attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the freshly inflated root means the inflate paths and a direct bind call go through
    // the same checks.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose subtree contains every required id; any other root type
   * fails the cast in the final return.
   */
  @NonNull
  public static ActivityPermissionManagerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Labelled block: each failed lookup breaks out of it with id still holding the id it was
    // looking for. The normal path returns from inside the block, so the code after it runs only
    // on a failure.
    missingId: {
      // Lookups run in field-name order (icons, rows, title bar, labels), which fixes which id is
      // reported. For example, if both ll_permission_camera and tv_permission_camera are absent,
      // the message names ll_permission_camera.
      id = R.id.icon_permission_front_back_pop;
      // findChildViewById is generic, so the type check happens on assignment here. An id that
      // belongs to a non-ImageView would throw ClassCastException, not the missing-view error.
      ImageView iconPermissionFrontBackPop = ViewBindings.findChildViewById(rootView, id);
      if (iconPermissionFrontBackPop == null) {
        break missingId;
      }

      id = R.id.icon_permission_front_bluetooth;
      ImageView iconPermissionFrontBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (iconPermissionFrontBluetooth == null) {
        break missingId;
      }

      id = R.id.icon_permission_front_camera;
      ImageView iconPermissionFrontCamera = ViewBindings.findChildViewById(rootView, id);
      if (iconPermissionFrontCamera == null) {
        break missingId;
      }

      id = R.id.icon_permission_front_location;
      ImageView iconPermissionFrontLocation = ViewBindings.findChildViewById(rootView, id);
      if (iconPermissionFrontLocation == null) {
        break missingId;
      }

      id = R.id.icon_permission_front_lock_pop;
      ImageView iconPermissionFrontLockPop = ViewBindings.findChildViewById(rootView, id);
      if (iconPermissionFrontLockPop == null) {
        break missingId;
      }

      id = R.id.icon_permission_front_microphone;
      ImageView iconPermissionFrontMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (iconPermissionFrontMicrophone == null) {
        break missingId;
      }

      id = R.id.icon_permission_front_notification;
      ImageView iconPermissionFrontNotification = ViewBindings.findChildViewById(rootView, id);
      if (iconPermissionFrontNotification == null) {
        break missingId;
      }

      id = R.id.icon_permission_front_picture;
      ImageView iconPermissionFrontPicture = ViewBindings.findChildViewById(rootView, id);
      if (iconPermissionFrontPicture == null) {
        break missingId;
      }

      id = R.id.icon_permission_front_window;
      ImageView iconPermissionFrontWindow = ViewBindings.findChildViewById(rootView, id);
      if (iconPermissionFrontWindow == null) {
        break missingId;
      }

      id = R.id.ll_permission_back_pop;
      LinearLayout llPermissionBackPop = ViewBindings.findChildViewById(rootView, id);
      if (llPermissionBackPop == null) {
        break missingId;
      }

      id = R.id.ll_permission_bluetooth;
      LinearLayout llPermissionBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (llPermissionBluetooth == null) {
        break missingId;
      }

      id = R.id.ll_permission_camera;
      LinearLayout llPermissionCamera = ViewBindings.findChildViewById(rootView, id);
      if (llPermissionCamera == null) {
        break missingId;
      }

      id = R.id.ll_permission_location;
      LinearLayout llPermissionLocation = ViewBindings.findChildViewById(rootView, id);
      if (llPermissionLocation == null) {
        break missingId;
      }

      id = R.id.ll_permission_lock_pop;
      LinearLayout llPermissionLockPop = ViewBindings.findChildViewById(rootView, id);
      if (llPermissionLockPop == null) {
        break missingId;
      }

      id = R.id.ll_permission_microphone;
      LinearLayout llPermissionMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (llPermissionMicrophone == null) {
        break missingId;
      }

      id = R.id.ll_permission_notification;
      LinearLayout llPermissionNotification = ViewBindings.findChildViewById(rootView, id);
      if (llPermissionNotification == null) {
        break missingId;
      }

      id = R.id.ll_permission_picture;
      LinearLayout llPermissionPicture = ViewBindings.findChildViewById(rootView, id);
      if (llPermissionPicture == null) {
        break missingId;
      }

      id = R.id.ll_permission_window;
      LinearLayout llPermissionWindow = ViewBindings.findChildViewById(rootView, id);
      if (llPermissionWindow == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Fetched as a plain View because only its presence is checked here; its typed children are
      // handled by the nested binding below.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // This nested bind runs before the label lookups, so anything it throws surfaces even if a
      // later label id is also absent.
      LayoutTitleCommonLibBinding binding_titleBar = LayoutTitleCommonLibBinding.bind(titleBar);

      id = R.id.tv_permission_back_pop;
      TextView tvPermissionBackPop = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionBackPop == null) {
        break missingId;
      }

      id = R.id.tv_permission_back_pop_hint;
      TextView tvPermissionBackPopHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionBackPopHint == null) {
        break missingId;
      }

      id = R.id.tv_permission_bluetooth;
      TextView tvPermissionBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionBluetooth == null) {
        break missingId;
      }

      id = R.id.tv_permission_camera;
      TextView tvPermissionCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionCamera == null) {
        break missingId;
      }

      id = R.id.tv_permission_location;
      TextView tvPermissionLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionLocation == null) {
        break missingId;
      }

      id = R.id.tv_permission_lock_pop;
      TextView tvPermissionLockPop = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionLockPop == null) {
        break missingId;
      }

      id = R.id.tv_permission_lock_pop_hint;
      TextView tvPermissionLockPopHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionLockPopHint == null) {
        break missingId;
      }

      id = R.id.tv_permission_microphone;
      TextView tvPermissionMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionMicrophone == null) {
        break missingId;
      }

      id = R.id.tv_permission_notification;
      TextView tvPermissionNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionNotification == null) {
        break missingId;
      }

      id = R.id.tv_permission_picture;
      TextView tvPermissionPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionPicture == null) {
        break missingId;
      }

      id = R.id.tv_permission_window;
      TextView tvPermissionWindow = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionWindow == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeed, so every argument is non-null. The cast
      // assumes the root itself is a LinearLayout.
      return new ActivityPermissionManagerBinding((LinearLayout) rootView,
          iconPermissionFrontBackPop, iconPermissionFrontBluetooth, iconPermissionFrontCamera,
          iconPermissionFrontLocation, iconPermissionFrontLockPop, iconPermissionFrontMicrophone,
          iconPermissionFrontNotification, iconPermissionFrontPicture, iconPermissionFrontWindow,
          llPermissionBackPop, llPermissionBluetooth, llPermissionCamera, llPermissionLocation,
          llPermissionLockPop, llPermissionMicrophone, llPermissionNotification,
          llPermissionPicture, llPermissionWindow, binding_titleBar, tvPermissionBackPop,
          tvPermissionBackPopHint, tvPermissionBluetooth, tvPermissionCamera, tvPermissionLocation,
          tvPermissionLockPop, tvPermissionLockPopHint, tvPermissionMicrophone,
          tvPermissionNotification, tvPermissionPicture, tvPermissionWindow);
    }
    // Turns the numeric id left over from the failed lookup into its resource name, so the message
    // names the layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The String missingId and the block label share a name without conflict, because Java keeps
    // labels and variables in separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
