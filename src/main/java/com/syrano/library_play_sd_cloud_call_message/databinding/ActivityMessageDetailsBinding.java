/*
 * Gives typed fields for the activity_message_details layout, whose root is a FrameLayout holding
 * 11 required child views. Among them are two PinchImageView and one OverScrollLayout widget from
 * the library's widget package. inflate builds the tree and passes its root to bind. bind looks up
 * each id in order, stops at the first one missing with a NullPointerException naming it, and
 * otherwise fills every field through the private constructor. Callers get the tree back through
 * getRoot, for example to hand to setContentView.
 */
package com.syrano.library_play_sd_cloud_call_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.widget.OverScrollLayout;
import com.syrano.library_play_sd_cloud_call_message.widget.PinchImageView;

public final class ActivityMessageDetailsBinding implements ViewBinding {
  /**
   * Private; exposed through getRoot as a FrameLayout because bind casts the root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flSmartRefreshLayoutHorizontal;

  /**
   * This field and imgDetailsPicScale share the PinchImageView class. They are told apart only by
   * the ids used in bind, and the constructor's parameter order keeps them apart.
   */
  @NonNull
  public final PinchImageView imgDetailsPic;

  @NonNull
  public final PinchImageView imgDetailsPicScale;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llDetailsPicScale;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvMessageListHorizontal;

  /**
   * Declared as an OverScrollLayout, and bind assigns the view found under
   * R.id.smartRefreshLayoutHorizontal to it. The layout must therefore put an OverScrollLayout
   * there, or the assignment throws ClassCastException.
   */
  @NonNull
  public final OverScrollLayout smartRefreshLayoutHorizontal;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind. The argument order in bind must match this
   * parameter list, since the two PinchImageView parameters could be swapped without a compile
   * error.
   */
  private ActivityMessageDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flSmartRefreshLayoutHorizontal, @NonNull PinchImageView imgDetailsPic,
      @NonNull PinchImageView imgDetailsPicScale, @NonNull ImageView ivBack,
      @NonNull LinearLayout llDetailsPicScale, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvMessageListHorizontal,
      @NonNull OverScrollLayout smartRefreshLayoutHorizontal, @NonNull TextView tvDelete,
      @NonNull TextView tvDownload, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flSmartRefreshLayoutHorizontal = flSmartRefreshLayoutHorizontal;
    this.imgDetailsPic = imgDetailsPic;
    this.imgDetailsPicScale = imgDetailsPicScale;
    this.ivBack = ivBack;
    this.llDetailsPicScale = llDetailsPicScale;
    this.rlTitle = rlTitle;
    this.rvMessageListHorizontal = rvMessageListHorizontal;
    this.smartRefreshLayoutHorizontal = smartRefreshLayoutHorizontal;
    this.tvDelete = tvDelete;
    this.tvDownload = tvDownload;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters have no container to resolve against until
    // the view is attached somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, because inflating with true returns the parent rather
    // than the layout root passed to bind. With attachToParent true, parent must not be null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_message_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so when a lookup returns null and the block is left, id
    // names that exact view.
    missingId: {
      id = R.id.fl_smartRefreshLayoutHorizontal;
      FrameLayout flSmartRefreshLayoutHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (flSmartRefreshLayoutHorizontal == null) {
        break missingId;
      }

      id = R.id.img_details_pic;
      // A view under this id that is not a PinchImageView fails here with ClassCastException, not
      // with the missing-view exception.
      PinchImageView imgDetailsPic = ViewBindings.findChildViewById(rootView, id);
      if (imgDetailsPic == null) {
        break missingId;
      }

      id = R.id.img_details_pic_scale;
      PinchImageView imgDetailsPicScale = ViewBindings.findChildViewById(rootView, id);
      if (imgDetailsPicScale == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_details_pic_scale;
      LinearLayout llDetailsPicScale = ViewBindings.findChildViewById(rootView, id);
      if (llDetailsPicScale == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_message_list_horizontal;
      RecyclerView rvMessageListHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (rvMessageListHorizontal == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayoutHorizontal;
      // This lookup uses the id without the fl_ prefix; the FrameLayout found two lookups earlier
      // uses the other id.
      OverScrollLayout smartRefreshLayoutHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayoutHorizontal == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 11 lookups return non-null views. The cast requires the layout root
      // to be a FrameLayout.
      return new ActivityMessageDetailsBinding((FrameLayout) rootView, flSmartRefreshLayoutHorizontal,
          imgDetailsPic, imgDetailsPicScale, ivBack, llDetailsPicScale, rlTitle,
          rvMessageListHorizontal, smartRefreshLayoutHorizontal, tvDelete, tvDownload, tvTitle);
    }
    // For example, if img_details_pic is found but img_details_pic_scale is not, the message ends
    // with that id's package:type/entry name. Views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
