/*
 * Holds typed references to the activity_user_info layout, whose LinearLayout root contains a
 * button, seven CardViews, a ConstraintLayout, image and text views (some of them AppCompat
 * types), and a nested title bar binding. inflate builds the layout and passes the root to bind;
 * bind can also take a root from elsewhere. bind looks up all eighteen children in declaration
 * order and stops at the first missing one, throwing a NullPointerException with its resource
 * name. A returned instance therefore never holds a null field. Field types must match the classes
 * the layout creates, or assignment inside bind fails.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatec.smartvision.overseas.R;

public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * The layout root, handed back by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogOut;

  /**
   * Declared as an AppCompatImageView, so it has no checked state of its own; any on or off state
   * shown through it must be kept by the caller.
   */
  @NonNull
  public final AppCompatImageView cbAd;

  @NonNull
  public final ConstraintLayout clAd;

  /**
   * cvAd, cvEmail, cvLogOff, cvLogOut, cvNickname, cvPassword and cvWechat are all CardViews, each
   * under its own id. A click handler must be set on each one separately.
   */
  @NonNull
  public final CardView cvAd;

  @NonNull
  public final CardView cvEmail;

  @NonNull
  public final CardView cvLogOff;

  @NonNull
  public final CardView cvLogOut;

  @NonNull
  public final CardView cvNickname;

  @NonNull
  public final CardView cvPassword;

  @NonNull
  public final CardView cvWechat;

  @NonNull
  public final ImageView ivNicknameRight;

  @NonNull
  public final ImageView ivWechat;

  /**
   * Nested binding wrapping the view found under title_bar.
   */
  @NonNull
  public final LayoutTitleBigBinding titleBar;

  /**
   * tvAboutUsAdTips and tvAd are typed as AppCompatTextView, while tvEmail, tvNickname and
   * tvWechat are plain TextView. Changing a type here must match the class used in the layout.
   */
  @NonNull
  public final AppCompatTextView tvAboutUsAdTips;

  @NonNull
  public final AppCompatTextView tvAd;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvWechat;

  private ActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogOut,
      @NonNull AppCompatImageView cbAd, @NonNull ConstraintLayout clAd, @NonNull CardView cvAd,
      @NonNull CardView cvEmail, @NonNull CardView cvLogOff, @NonNull CardView cvLogOut,
      @NonNull CardView cvNickname, @NonNull CardView cvPassword, @NonNull CardView cvWechat,
      @NonNull ImageView ivNicknameRight, @NonNull ImageView ivWechat,
      @NonNull LayoutTitleBigBinding titleBar, @NonNull AppCompatTextView tvAboutUsAdTips,
      @NonNull AppCompatTextView tvAd, @NonNull TextView tvEmail, @NonNull TextView tvNickname,
      @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.btnLogOut = btnLogOut;
    this.cbAd = cbAd;
    this.clAd = clAd;
    this.cvAd = cvAd;
    this.cvEmail = cvEmail;
    this.cvLogOff = cvLogOff;
    this.cvLogOut = cvLogOut;
    this.cvNickname = cvNickname;
    this.cvPassword = cvPassword;
    this.cvWechat = cvWechat;
    this.ivNicknameRight = ivNicknameRight;
    this.ivWechat = ivWechat;
    this.titleBar = titleBar;
    this.tvAboutUsAdTips = tvAboutUsAdTips;
    this.tvAd = tvAd;
    this.tvEmail = tvEmail;
    this.tvNickname = tvNickname;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent only shapes layout params, and addView below
    // attaches when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order of lookups decides which id is reported when several are absent; for example, if
    // both cv_email and tv_wechat are missing, only cv_email is named.
    missingId: {
      id = R.id.btn_log_out;
      Button btnLogOut = ViewBindings.findChildViewById(rootView, id);
      if (btnLogOut == null) {
        break missingId;
      }

      id = R.id.cb_ad;
      // findChildViewById returns a generic view that is cast on assignment, so if cb_ad is some
      // other class the result is a ClassCastException, not a break.
      AppCompatImageView cbAd = ViewBindings.findChildViewById(rootView, id);
      if (cbAd == null) {
        break missingId;
      }

      id = R.id.cl_ad;
      ConstraintLayout clAd = ViewBindings.findChildViewById(rootView, id);
      if (clAd == null) {
        break missingId;
      }

      id = R.id.cv_ad;
      CardView cvAd = ViewBindings.findChildViewById(rootView, id);
      if (cvAd == null) {
        break missingId;
      }

      id = R.id.cv_email;
      CardView cvEmail = ViewBindings.findChildViewById(rootView, id);
      if (cvEmail == null) {
        break missingId;
      }

      id = R.id.cv_log_off;
      CardView cvLogOff = ViewBindings.findChildViewById(rootView, id);
      if (cvLogOff == null) {
        break missingId;
      }

      id = R.id.cv_log_out;
      CardView cvLogOut = ViewBindings.findChildViewById(rootView, id);
      if (cvLogOut == null) {
        break missingId;
      }

      id = R.id.cv_nickname;
      CardView cvNickname = ViewBindings.findChildViewById(rootView, id);
      if (cvNickname == null) {
        break missingId;
      }

      id = R.id.cv_password;
      CardView cvPassword = ViewBindings.findChildViewById(rootView, id);
      if (cvPassword == null) {
        break missingId;
      }

      id = R.id.cv_wechat;
      CardView cvWechat = ViewBindings.findChildViewById(rootView, id);
      if (cvWechat == null) {
        break missingId;
      }

      id = R.id.iv_nickname_right;
      ImageView ivNicknameRight = ViewBindings.findChildViewById(rootView, id);
      if (ivNicknameRight == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // LayoutTitleBigBinding.bind receives the found view directly, so title_bar has to be the
      // root of the included layout.
      LayoutTitleBigBinding binding_titleBar = LayoutTitleBigBinding.bind(titleBar);

      id = R.id.tv_about_us_ad_tips;
      AppCompatTextView tvAboutUsAdTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUsAdTips == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      AppCompatTextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      // Casting the root requires a LinearLayout. Arguments must stay in the constructor's order,
      // since several share the CardView and TextView types and a swap would still compile.
      return new ActivityUserInfoBinding((LinearLayout) rootView, btnLogOut, cbAd, clAd, cvAd,
          cvEmail, cvLogOff, cvLogOut, cvNickname, cvPassword, cvWechat, ivNicknameRight, ivWechat,
          binding_titleBar, tvAboutUsAdTips, tvAd, tvEmail, tvNickname, tvWechat);
    }
    // Turns the id left by the break into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
