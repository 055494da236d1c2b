/*
 * Inflates fragment_panel, whose root is a RelativeLayout, and binds four required children: two
 * ImageViews, a RockerView and a TextView. The inflate overloads defer to bind. bind finds the
 * children by id in order, then stores them in a holder, or throws NullPointerException naming the
 * first absent id.
 */
package com.syrano.library_play_sd_cloud_call_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.customer.RockerView;

public final class FragmentPanelBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so bind's cast fails with ClassCastException if the layout root is
   * another type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivZoomEnlarge;

  @NonNull
  public final ImageView ivZoomReduce;

  @NonNull
  public final RockerView rvPanel;

  @NonNull
  public final TextView tvScale;

  private FragmentPanelBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivZoomEnlarge, @NonNull ImageView ivZoomReduce,
      @NonNull RockerView rvPanel, @NonNull TextView tvScale) {
    this.rootView = rootView;
    this.ivZoomEnlarge = ivZoomEnlarge;
    this.ivZoomReduce = ivZoomReduce;
    this.rvPanel = rvPanel;
    this.tvScale = tvScale;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and therefore no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below when asked, and asking with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPanelBinding bind(@NonNull View rootView) {
    int id;
    // On break, id keeps the id last tried. If rv_panel is missing, the two image lookups pass,
    // the error names rv_panel, and tv_scale is never checked.
    missingId: {
      id = R.id.iv_zoom_enlarge;
      ImageView ivZoomEnlarge = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomEnlarge == null) {
        break missingId;
      }

      id = R.id.iv_zoom_reduce;
      ImageView ivZoomReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomReduce == null) {
        break missingId;
      }

      id = R.id.rv_panel;
      RockerView rvPanel = ViewBindings.findChildViewById(rootView, id);
      if (rvPanel == null) {
        break missingId;
      }

      id = R.id.tv_scale;
      TextView tvScale = ViewBindings.findChildViewById(rootView, id);
      if (tvScale == null) {
        break missingId;
      }

      return new FragmentPanelBinding((RelativeLayout) rootView, ivZoomEnlarge, ivZoomReduce,
          rvPanel, tvScale);
    }
    // getResourceName gives the readable package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
