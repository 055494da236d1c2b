/*
 * Binds the shared-user list row, a LinearLayout root with two image views and three text views.
 * The inflate methods and bind end the same way: bind finds each child by id and builds an
 * instance holding them, or throws on the first one it does not find. Because the constructor is
 * private, a binding always has all five children, and the fields are final, so each binding stays
 * tied to the views of a single inflated row.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatec.smartvision.overseas.R;

public final class ItemShareUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemSharedDelete;

  @NonNull
  public final ImageView ivItemSharedEdit;

  @NonNull
  public final TextView tvItemSharedName;

  @NonNull
  public final TextView tvItemSharedPhone;

  @NonNull
  public final TextView tvItemSharedPurview;

  /**
   * Callers cannot reach this directly; bind calls it only after every lookup has returned a view.
   */
  private ItemShareUserBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemSharedDelete, @NonNull ImageView ivItemSharedEdit,
      @NonNull TextView tvItemSharedName, @NonNull TextView tvItemSharedPhone,
      @NonNull TextView tvItemSharedPurview) {
    this.rootView = rootView;
    this.ivItemSharedDelete = ivItemSharedDelete;
    this.ivItemSharedEdit = ivItemSharedEdit;
    this.tvItemSharedName = tvItemSharedName;
    this.tvItemSharedPhone = tvItemSharedPhone;
    this.tvItemSharedPurview = tvItemSharedPurview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as the parent means the root is built without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params because attach is false; the row is attached by
    // the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_share_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareUserBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // The five children are checked as delete image, edit image, name, phone, then purview text.
      // The first lookup that returns null leaves the block, and the views after it are never
      // searched for.
      id = R.id.iv_item_shared_delete;
      ImageView ivItemSharedDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSharedDelete == null) {
        break missingId;
      }

      id = R.id.iv_item_shared_edit;
      ImageView ivItemSharedEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSharedEdit == null) {
        break missingId;
      }

      id = R.id.tv_item_shared_name;
      TextView tvItemSharedName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSharedName == null) {
        break missingId;
      }

      id = R.id.tv_item_shared_phone;
      TextView tvItemSharedPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSharedPhone == null) {
        break missingId;
      }

      id = R.id.tv_item_shared_purview;
      // Reaching this lookup means the four earlier views were found, so if it fails the message
      // names tv_item_shared_purview alone.
      TextView tvItemSharedPurview = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSharedPurview == null) {
        break missingId;
      }

      // The cast runs after every child is found, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view exception.
      return new ItemShareUserBinding((LinearLayout) rootView, ivItemSharedDelete,
          ivItemSharedEdit, tvItemSharedName, tvItemSharedPhone, tvItemSharedPurview);
    }
    // id keeps the id that failed, and getResourceName turns it into a name ending in id/ plus the
    // entry, e.g. id/tv_item_shared_phone when only the phone text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
