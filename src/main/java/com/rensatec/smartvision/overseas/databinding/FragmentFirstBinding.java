/*
 * Holds direct references to the views of the fragment_first layout, so callers reach them without
 * repeating lookups. Callers get an instance from inflate, which inflates the layout and passes
 * its root to bind, or they call bind on a root they already inflated. bind looks up thirteen
 * required child views in a fixed order and either builds the binding from all of them or throws,
 * naming the first one it could not find. All fields are final, and getRoot returns the
 * RelativeLayout at the top of the layout.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrano.library_play_sd_cloud_call_message.widget.RemovableView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.rensatec.smartvision.overseas.R;
import com.youth.banner.Banner;

/**
 * Instances exist only through bind, directly or via inflate, so every instance has a non-null
 * reference for each declared view.
 */
public final class FragmentFirstBinding implements ViewBinding {
  /**
   * The layout's top view, cast to RelativeLayout in bind and returned by getRoot; it is not found
   * by lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivFlat;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llDeviceList;

  @NonNull
  public final LinearLayout llNoDevice;

  @NonNull
  public final LinearLayout lyAccount;

  @NonNull
  public final RecyclerView rvDeviceList;

  @NonNull
  public final RemovableView rvIncentiveAd;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvEmptyHit;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so bind is the only path that creates a binding, and that path has already
   * null-checked every argument.
   */
  private FragmentFirstBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull ImageView ivAdd, @NonNull ImageView ivFlat, @NonNull ImageView ivScan,
      @NonNull LinearLayout llDeviceList, @NonNull LinearLayout llNoDevice,
      @NonNull LinearLayout lyAccount, @NonNull RecyclerView rvDeviceList,
      @NonNull RemovableView rvIncentiveAd, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvAdd, @NonNull TextView tvEmptyHit, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivAdd = ivAdd;
    this.ivFlat = ivFlat;
    this.ivScan = ivScan;
    this.llDeviceList = llDeviceList;
    this.llNoDevice = llNoDevice;
    this.lyAccount = lyAccount;
    this.rvDeviceList = rvDeviceList;
    this.rvIncentiveAd = rvIncentiveAd;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvAdd = tvAdd;
    this.tvEmptyHit = tvEmptyHit;
    this.tvName = tvName;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, even when a parent is given. It still uses
    // parent to build the root's layout params, and attaching is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.fragment_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflating and binding happen in one step, so a layout missing a required view throws here
    // instead of returning a partial binding.
    return bind(root);
  }

  /**
   * Searches below rootView for each required id. On success it returns a new binding. On the
   * first failed lookup it leaves the labeled block and throws a NullPointerException naming that
   * id.
   */
  @NonNull
  public static FragmentFirstBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    missingId: {
      // Each id is assigned before its lookup. For example, if banner is found but iv_add is not,
      // the break leaves id equal to R.id.iv_add, which is then reported.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_flat;
      ImageView ivFlat = ViewBindings.findChildViewById(rootView, id);
      if (ivFlat == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ll_device_list;
      LinearLayout llDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceList == null) {
        break missingId;
      }

      id = R.id.ll_no_device;
      LinearLayout llNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (llNoDevice == null) {
        break missingId;
      }

      id = R.id.ly_account;
      LinearLayout lyAccount = ViewBindings.findChildViewById(rootView, id);
      if (lyAccount == null) {
        break missingId;
      }

      id = R.id.rv_device_list;
      RecyclerView rvDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceList == null) {
        break missingId;
      }

      id = R.id.rv_incentive_ad;
      RemovableView rvIncentiveAd = ViewBindings.findChildViewById(rootView, id);
      if (rvIncentiveAd == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_empty_hit;
      TextView tvEmptyHit = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyHit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The cast throws
      // ClassCastException if rootView is not a RelativeLayout.
      return new FragmentFirstBinding((RelativeLayout) rootView, banner, ivAdd, ivFlat, ivScan,
          llDeviceList, llNoDevice, lyAccount, rvDeviceList, rvIncentiveAd, smartRefreshLayout,
          tvAdd, tvEmptyHit, tvName);
    }
    // Turns the failed id into its full resource name for the message. The cost of this lookup is
    // paid only on failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
