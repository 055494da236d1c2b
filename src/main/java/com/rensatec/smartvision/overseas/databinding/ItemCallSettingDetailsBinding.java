/*
 * Binds the item_call_setting_details layout, whose top view is a CardView, to one image view and
 * two text views below it. inflate creates the layout and passes its root to bind, which finds the
 * three children and either builds the binding or throws with the name of the first missing id.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatec.smartvision.overseas.R;

public final class ItemCallSettingDetailsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvAiVoice;

  @NonNull
  public final ImageView ivCallSetting;

  @NonNull
  public final TextView tvCallName;

  @NonNull
  public final TextView tvCallPhone;

  private ItemCallSettingDetailsBinding(@NonNull CardView rootView, @NonNull CardView cvAiVoice,
      @NonNull ImageView ivCallSetting, @NonNull TextView tvCallName,
      @NonNull TextView tvCallPhone) {
    this.rootView = rootView;
    this.cvAiVoice = cvAiVoice;
    this.ivCallSetting = ivCallSetting;
    this.tvCallName = tvCallName;
    this.tvCallPhone = tvCallPhone;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallSettingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallSettingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_call_setting_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallSettingDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as cvAiVoice and is not looked up, since the lookups below search
      // only below the root. cvAiVoice and getRoot() therefore return the same object.
      CardView cvAiVoice = (CardView) rootView;

      // As in the other steps, id is set first, so a failed lookup leaves it naming the view that
      // was absent.
      id = R.id.iv_call_setting;
      ImageView ivCallSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivCallSetting == null) {
        break missingId;
      }

      id = R.id.tv_call_name;
      TextView tvCallName = ViewBindings.findChildViewById(rootView, id);
      if (tvCallName == null) {
        break missingId;
      }

      id = R.id.tv_call_phone;
      TextView tvCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCallPhone == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as cvAiVoice. A root that is not a
      // CardView already fails at the first cast above.
      return new ItemCallSettingDetailsBinding((CardView) rootView, cvAiVoice, ivCallSetting,
          tvCallName, tvCallPhone);
    }
    // Reached only by a break from the block, so id here is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
