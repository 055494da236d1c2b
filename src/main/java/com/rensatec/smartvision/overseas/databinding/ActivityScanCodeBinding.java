/*
 * Gives typed access to the views of R.layout.activity_scan_code. Its FrameLayout root holds a
 * ZXingView from the imported QR code library along with image and text views. bind takes the root
 * itself as activityWechatCapture, then resolves the other required children by id and throws for
 * the first one missing. The inflate overloads simply create the tree and pass it to bind.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.rensatec.smartvision.overseas.R;

public final class ActivityScanCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView. bind fills it by casting the root rather than by searching for an
   * id.
   */
  @NonNull
  public final FrameLayout activityWechatCapture;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivQrcodeFlash;

  @NonNull
  public final ImageView ivQrcodeImage;

  @NonNull
  public final TextView tvManual;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ZXingView zxingView;

  private ActivityScanCodeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityWechatCapture, @NonNull ImageView ivBack,
      @NonNull ImageView ivQrcodeFlash, @NonNull ImageView ivQrcodeImage,
      @NonNull TextView tvManual, @NonNull TextView tvTitle, @NonNull ZXingView zxingView) {
    this.rootView = rootView;
    this.activityWechatCapture = activityWechatCapture;
    this.ivBack = ivBack;
    this.ivQrcodeFlash = ivQrcodeFlash;
    this.ivQrcodeImage = ivQrcodeImage;
    this.tvManual = tvManual;
    this.tvTitle = tvTitle;
    this.zxingView = zxingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false yields parent-based layout params while attaching is done only on
    // request. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_scan_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a FrameLayout throws
      // ClassCastException straight away, before id is ever assigned, which is allowed because no
      // break can come first.
      FrameLayout activityWechatCapture = (FrameLayout) rootView;

      id = R.id.iv_back;
      // Each lookup stores its id first, so after a null and a break, id names the view that was
      // missing.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_qrcode_flash;
      ImageView ivQrcodeFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcodeFlash == null) {
        break missingId;
      }

      id = R.id.iv_qrcode_image;
      ImageView ivQrcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcodeImage == null) {
        break missingId;
      }

      id = R.id.tv_manual;
      TextView tvManual = ViewBindings.findChildViewById(rootView, id);
      if (tvManual == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.zxing_view;
      // The generic return of findChildViewById lets this assign without an explicit cast. A view
      // with this id but of another class fails at the assignment with a ClassCastException.
      ZXingView zxingView = ViewBindings.findChildViewById(rootView, id);
      if (zxingView == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as activityWechatCapture, so both
      // fields hold the same FrameLayout.
      return new ActivityScanCodeBinding((FrameLayout) rootView, activityWechatCapture, ivBack,
          ivQrcodeFlash, ivQrcodeImage, tvManual, tvTitle, zxingView);
    }
    // The failing id is turned into its "package:type/entry" resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
