/*
 * Binds the sound-alerts list item, a ConstraintLayout root with an AppCompat image and an
 * AppCompat text view. Both inflate methods end in bind, which builds an instance holding typed
 * references into one inflated tree. clItemScreenTime is not searched for: it is the root itself,
 * so it and getRoot() return the same ConstraintLayout. A missing child ends bind with a
 * NullPointerException naming its resource id.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatec.smartvision.overseas.R;

public final class ItemSoundAlertsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItemScreenTime;

  @NonNull
  public final AppCompatImageView ivItemSoundAlerts;

  @NonNull
  public final AppCompatTextView tvItemSoundAlerts;

  /**
   * Private, so each instance comes from bind and every field holds a view that was found.
   */
  private ItemSoundAlertsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemScreenTime, @NonNull AppCompatImageView ivItemSoundAlerts,
      @NonNull AppCompatTextView tvItemSoundAlerts) {
    this.rootView = rootView;
    this.clItemScreenTime = clItemScreenTime;
    this.ivItemSoundAlerts = ivItemSoundAlerts;
    this.tvItemSoundAlerts = tvItemSoundAlerts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoundAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoundAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the root the parent's layout params. A true
    // attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.item_sound_alerts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoundAlertsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // Reusing the root means clItemScreenTime has no lookup or null check. The cast throws
      // ClassCastException before either child is searched if the root is not a ConstraintLayout.
      ConstraintLayout clItemScreenTime = (ConstraintLayout) rootView;

      // The image is checked before the text, so if both are missing the exception names
      // iv_item_sound_alerts.
      id = R.id.iv_item_sound_alerts;
      AppCompatImageView ivItemSoundAlerts = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSoundAlerts == null) {
        break missingId;
      }

      id = R.id.tv_item_sound_alerts;
      AppCompatTextView tvItemSoundAlerts = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSoundAlerts == null) {
        break missingId;
      }

      return new ItemSoundAlertsBinding((ConstraintLayout) rootView, clItemScreenTime,
          ivItemSoundAlerts, tvItemSoundAlerts);
    }
    // id still holds the failed id here, so when the image is found but the text is not, the
    // message ends in id/tv_item_sound_alerts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
