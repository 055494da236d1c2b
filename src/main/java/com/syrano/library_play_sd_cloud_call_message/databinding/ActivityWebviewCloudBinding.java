/*
 * Binds the activity_webview_cloud layout, which has a LinearLayout root and one required
 * LinearLayout child, ll_web_view. inflate creates the tree and passes it to bind. bind returns a
 * binding when that child exists and otherwise throws NullPointerException naming its id.
 */
package com.syrano.library_play_sd_cloud_call_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrano.library_play_sd_cloud_call_message.R;

public final class ActivityWebviewCloudBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only bound child; the root itself stays private and is reached through getRoot.
   */
  @NonNull
  public final LinearLayout llWebView;

  private ActivityWebviewCloudBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llWebView) {
    this.rootView = rootView;
    this.llWebView = llWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams for the root here. The addView below attaches the root
    // when asked, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_webview_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewCloudBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ll_web_view;
      LinearLayout llWebView = ViewBindings.findChildViewById(rootView, id);
      if (llWebView == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ActivityWebviewCloudBinding((LinearLayout) rootView, llWebView);
    }
    // id can only be R.id.ll_web_view here, the single lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
