/*
 * Gives typed, non-null fields for the views of the activity_message layout under a RelativeLayout
 * root. There are 22 child views, among them a RecyclerView and a SmartRefreshLayout. Each inflate
 * method inflates the layout without attaching and passes the root to bind. bind looks up every id
 * in a fixed order and builds the instance through the private constructor, which is the only way
 * to create one. The first id not found ends construction with a NullPointerException naming that
 * resource. No field is left unset or null.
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

public final class ActivityMessageBinding implements ViewBinding {
  /**
   * Private; callers get it from getRoot, typed as RelativeLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field here, set once in the constructor; bind fails rather than store null,
   * so callers need no null checks.
   */
  @NonNull
  public final TextView deleteActionSelall;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBatch;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivSelectAll;

  /**
   * Several fields share the same class, such as the LinearLayout trio here and the ImageView and
   * TextView groups. The compiler therefore cannot catch two of them being swapped between bind
   * and the constructor.
   */
  @NonNull
  public final LinearLayout llMessageError;

  @NonNull
  public final LinearLayout llNoMessage;

  @NonNull
  public final LinearLayout lySelectAll;

  @NonNull
  public final RelativeLayout rlBatchAction;

  @NonNull
  public final RelativeLayout rlBatching;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Holds the RecyclerView itself; its adapter and layout manager are not set here and must be
   * attached by whoever uses this binding.
   */
  @NonNull
  public final RecyclerView rvMessageList;

  /**
   * The id R.id.smartRefreshLayout is also looked up in the activity_message_device binding.
   * Lookups are scoped to the root passed to bind, so the same id in another layout does not
   * clash.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvBatchingCancel;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvSelectNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order must match the argument list in bind exactly. Many parameters share a type, so
   * a misordered call would still compile and put views in the wrong fields.
   */
  private ActivityMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView deleteActionSelall, @NonNull FrameLayout flTitle, @NonNull ImageView ivAdd,
      @NonNull ImageView ivBack, @NonNull ImageView ivBatch, @NonNull ImageView ivDate,
      @NonNull ImageView ivFilter, @NonNull ImageView ivSelectAll,
      @NonNull LinearLayout llMessageError, @NonNull LinearLayout llNoMessage,
      @NonNull LinearLayout lySelectAll, @NonNull RelativeLayout rlBatchAction,
      @NonNull RelativeLayout rlBatching, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvMessageList, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvAdd, @NonNull TextView tvBatchingCancel, @NonNull TextView tvRead,
      @NonNull TextView tvRemove, @NonNull TextView tvSelectNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.deleteActionSelall = deleteActionSelall;
    this.flTitle = flTitle;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivBatch = ivBatch;
    this.ivDate = ivDate;
    this.ivFilter = ivFilter;
    this.ivSelectAll = ivSelectAll;
    this.llMessageError = llMessageError;
    this.llNoMessage = llNoMessage;
    this.lySelectAll = lySelectAll;
    this.rlBatchAction = rlBatchAction;
    this.rlBatching = rlBatching;
    this.rlTitle = rlTitle;
    this.rvMessageList = rvMessageList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvAdd = tvAdd;
    this.tvBatchingCancel = tvBatchingCancel;
    this.tvRead = tvRead;
    this.tvRemove = tvRemove;
    this.tvSelectNum = tvSelectNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means there is no container to resolve the layout root's layout
    // parameters against. Callers who need them should use the three-argument form with a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is asked for, so that root stays the layout
    // root that bind needs. A true attachToParent with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id. A break therefore leaves id pointing at the view that was
    // absent, and the throw below can name it.
    missingId: {
      id = R.id.delete_action_selall;
      // findChildViewById returns null when no view under rootView has this id. A view of another
      // class under this id fails the assignment with ClassCastException instead.
      TextView deleteActionSelall = ViewBindings.findChildViewById(rootView, id);
      if (deleteActionSelall == null) {
        break missingId;
      }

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

      id = R.id.iv_batch;
      ImageView ivBatch = ViewBindings.findChildViewById(rootView, id);
      if (ivBatch == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_select_all;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.ll_message_error;
      LinearLayout llMessageError = ViewBindings.findChildViewById(rootView, id);
      if (llMessageError == null) {
        break missingId;
      }

      id = R.id.ll_no_message;
      LinearLayout llNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (llNoMessage == null) {
        break missingId;
      }

      id = R.id.ly_select_all;
      LinearLayout lySelectAll = ViewBindings.findChildViewById(rootView, id);
      if (lySelectAll == null) {
        break missingId;
      }

      id = R.id.rl_batch_action;
      RelativeLayout rlBatchAction = ViewBindings.findChildViewById(rootView, id);
      if (rlBatchAction == null) {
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
      // Here the declared class comes from the com.scwang.smart.refresh.layout library. The view
      // inflated under this id must be that class, or the assignment throws.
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

      id = R.id.tv_read;
      TextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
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

      // Reached only when all 22 lookups succeed. The cast requires the layout root to be a
      // RelativeLayout.
      return new ActivityMessageBinding((RelativeLayout) rootView, deleteActionSelall, flTitle,
          ivAdd, ivBack, ivBatch, ivDate, ivFilter, ivSelectAll, llMessageError, llNoMessage,
          lySelectAll, rlBatchAction, rlBatching, rlTitle, rvMessageList, smartRefreshLayout, tvAdd,
          tvBatchingCancel, tvRead, tvRemove, tvSelectNum, tvTitle);
    }
    // Only the first gap in lookup order is reported. For example, if every view up to
    // rl_batch_action is found but rl_batching is not, the message names rl_batching and later ids
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
