/*
 * Binds the item_edit_view layout by inflating its contents straight into a caller-supplied parent
 * and then treating that parent as the binding root. inflate rejects a null parent, adds the
 * layout's views to it, and binds the parent. bind needs two children, range_slider and then
 * recycler_view, and throws a NullPointerException naming the first one it cannot find. Because
 * the root is any View, the returned holder's getRoot is the parent itself, not a view created
 * from the layout.
 */
package com.syrano.library_play_sd_cloud_call_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.widget.view.TimeSliderView;

public final class ItemEditViewBinding implements ViewBinding {
  /**
   * This is the parent the layout was inflated into, or whatever view was passed to bind, and no
   * cast is applied to it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TimeSliderView rangeSlider;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemEditViewBinding(@NonNull View rootView, @NonNull TimeSliderView rangeSlider,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.rangeSlider = rangeSlider;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null argument, so an explicit check fails fast with a
    // message naming the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument form attaches the inflated views to the parent at once, so no separate
    // attach flag or addView step exists.
    inflater.inflate(R.layout.item_edit_view, parent);
    // The parent is bound rather than the inflate result, so lookups search the parent's children,
    // which now include the inflated ones.
    return bind(parent);
  }

  @NonNull
  public static ItemEditViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id left in "id" for the error message.
    int id;
    // A failed lookup breaks out with its id still set, so the error path names that child.
    missingId: {
      id = R.id.range_slider;
      TimeSliderView rangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (rangeSlider == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // Both lookups cast on assignment, so the view under recycler_view must be a RecyclerView
      // and the one under range_slider a TimeSliderView.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ItemEditViewBinding(rootView, rangeSlider, recyclerView);
    }
    // The error message uses the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
