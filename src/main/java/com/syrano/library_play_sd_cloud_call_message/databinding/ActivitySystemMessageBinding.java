/*
 * Gives typed access to the views of the activity_system_message layout, whose root is a
 * RelativeLayout. inflate builds the tree and hands it to bind. bind resolves twelve ids in order
 * and either returns a binding with every field filled or throws NullPointerException naming the
 * first id it could not find. Among the bound views are a SmartRefreshLayout and the message
 * RecyclerView.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySystemMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llNoMessage;

  @NonNull
  public final RelativeLayout rlBatching;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvMessageList;

  /**
   * A third-party layout type; the view with this id must be a SmartRefreshLayout, or the lookup's
   * implicit cast fails with ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvBatchingCancel;

  @NonNull
  public final TextView tvSelectNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Several parameters share a type, such as the four TextViews and the two ImageViews, so the
   * argument order in bind is what keeps each field on the right view.
   */
  private ActivitySystemMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flTitle, @NonNull ImageView ivAdd, @NonNull ImageView ivBack,
      @NonNull LinearLayout llNoMessage, @NonNull RelativeLayout rlBatching,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvMessageList,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvAdd,
      @NonNull TextView tvBatchingCancel, @NonNull TextView tvSelectNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.llNoMessage = llNoMessage;
    this.rlBatching = rlBatching;
    this.rlTitle = rlTitle;
    this.rvMessageList = rvMessageList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvAdd = tvAdd;
    this.tvBatchingCancel = tvBatchingCancel;
    this.tvSelectNum = tvSelectNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater builds no container-specific LayoutParams for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView below rather than by the inflater; parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_system_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws after the root has already been
    // attached.
    return bind(root);
  }

  @NonNull
  public static ActivitySystemMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so the failure message below names the view that was
    // missing. For example, a tree without rl_title breaks out at that step after fl_title through
    // rl_batching were found, and tv_title is never checked.
    missingId: {
      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_no_message;
      LinearLayout llNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (llNoMessage == null) {
        break missingId;
      }

      id = R.id.rl_batching;
      RelativeLayout rlBatching = ViewBindings.findChildViewById(rootView, id);
      if (rlBatching == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_message_list;
      RecyclerView rvMessageList = ViewBindings.findChildViewById(rootView, id);
      if (rvMessageList == null) {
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

      id = R.id.tv_batching_cancel;
      TextView tvBatchingCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchingCancel == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a RelativeLayout; any other root type throws
      // ClassCastException, even after all twelve lookups have succeeded.
      return new ActivitySystemMessageBinding((RelativeLayout) rootView, flTitle, ivAdd, ivBack,
          llNoMessage, rlBatching, rlTitle, rvMessageList, smartRefreshLayout, tvAdd,
          tvBatchingCancel, tvSelectNum, tvTitle);
    }
    // Builds the error text from the resource name of the last id attempted, which is the one that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
