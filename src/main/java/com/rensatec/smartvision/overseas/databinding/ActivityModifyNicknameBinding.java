/*
 * Binds the activity_modify_nickname layout: a save button, a CardView, a nickname text field and
 * an included title bar wrapped in LayoutTitleBigBinding. inflate creates the views and passes the
 * root to bind. bind finds the four children in order, or throws a NullPointerException naming the
 * first absent id.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatec.smartvision.overseas.R;

public final class ActivityModifyNicknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CardView cvNickname;

  @NonNull
  public final EditText etNickname;

  /**
   * Nested binding for the included title bar; its inner views are reached through it, not through
   * fields of this class.
   */
  @NonNull
  public final LayoutTitleBigBinding titleBar;

  private ActivityModifyNicknameBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull CardView cvNickname, @NonNull EditText etNickname,
      @NonNull LayoutTitleBigBinding titleBar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cvNickname = cvNickname;
    this.etNickname = etNickname;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand rather than by the inflater; attachToParent true therefore
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_modify_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyNicknameBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break leaves the labeled block it still names the
    // view that was not found.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cv_nickname;
      CardView cvNickname = ViewBindings.findChildViewById(rootView, id);
      if (cvNickname == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBigBinding binding_titleBar = LayoutTitleBigBinding.bind(titleBar);

      // All four lookups have succeeded; the root must be a LinearLayout or the cast throws.
      return new ActivityModifyNicknameBinding((LinearLayout) rootView, btnSave, cvNickname,
          etNickname, binding_titleBar);
    }
    // For example, if et_nickname is missing while btn_save and cv_nickname exist, id is
    // R.id.et_nickname and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
