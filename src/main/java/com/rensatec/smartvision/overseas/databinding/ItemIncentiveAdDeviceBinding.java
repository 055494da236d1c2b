/*
 * Holds a typed reference to the single TextView, tv_user, of the item_incentive_ad_device layout,
 * whose root is a LinearLayout. The inflate overloads build the tree and pass it to bind.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatec.smartvision.overseas.R;

public final class ItemIncentiveAdDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvUser;

  private ItemIncentiveAdDeviceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncentiveAdDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static ItemIncentiveAdDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_incentive_ad_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncentiveAdDeviceBinding bind(@NonNull View rootView) {
    // With one required view there is no labelled block: a failed lookup throws at once with the
    // full resource name from getResourceName. A root that is not a LinearLayout fails the cast
    // below.
    int id = R.id.tv_user;
    TextView tvUser = ViewBindings.findChildViewById(rootView, id);
    if (tvUser == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemIncentiveAdDeviceBinding((LinearLayout) rootView, tvUser);
  }
}
