/*
 * Binds the activity_country_picker layout to a Button, a LinearLayout and a TextView, with no
 * nested bindings. Inflation flows through bind, which finds each child by ID beneath the root. It
 * throws a NullPointerException naming the first child it cannot find, and otherwise returns an
 * instance holding them in final fields.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatec.smartvision.overseas.R;

public final class ActivityCountryPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCountry;

  /**
   * The lookup's generic result is cast to this field's type, so the view with
   * ll_open_country_list must be a LinearLayout in the layout or assignment throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout llOpenCountryList;

  @NonNull
  public final TextView tvCountry;

  private ActivityCountryPickerBinding(@NonNull LinearLayout rootView, @NonNull Button btnCountry,
      @NonNull LinearLayout llOpenCountryList, @NonNull TextView tvCountry) {
    this.rootView = rootView;
    this.btnCountry = btnCountry;
    this.llOpenCountryList = llOpenCountryList;
    this.tvCountry = tvCountry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountryPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_country_picker, parent, false);
    // parent is used for addView only when attachToParent is true, so in that case it must be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountryPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_country;
      Button btnCountry = ViewBindings.findChildViewById(rootView, id);
      if (btnCountry == null) {
        break missingId;
      }

      id = R.id.ll_open_country_list;
      LinearLayout llOpenCountryList = ViewBindings.findChildViewById(rootView, id);
      if (llOpenCountryList == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root cast requires a LinearLayout top
      // view.
      return new ActivityCountryPickerBinding((LinearLayout) rootView, btnCountry,
          llOpenCountryList, tvCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
