/*
 * Binds the dialog_bottomsheet_datapicker layout, a LinearLayout holding a confirm Button and a
 * CalendarView. Both inflate overloads end in bind. bind requires bt_confirm and cv_date to exist
 * under the root; otherwise it throws NullPointerException with the first missing id's resource
 * name.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatec.smartvision.overseas.R;

/**
 * <p>
 * 日期选择器
 * </p >
 */
public final class DialogBottomsheetDatapickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btConfirm;

    @NonNull
    public final CalendarView cvDate;

    private DialogBottomsheetDatapickerBinding(@NonNull LinearLayout rootView,
            @NonNull Button btConfirm, @NonNull CalendarView cvDate) {
        this.rootView = rootView;
        this.btConfirm = btConfirm;
        this.cvDate = cvDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBottomsheetDatapickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBottomsheetDatapickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_bottomsheet_datapicker, parent, false);
        // A true attachToParent with a null parent throws NullPointerException here. The
        // single-argument overload avoids this by passing false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBottomsheetDatapickerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run in field order, bt_confirm before cv_date. On the first null the labeled
        // break skips the return and lands on the error path with id unchanged.
        missingId: {
            id = R.id.bt_confirm;
            Button btConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btConfirm == null) {
                break missingId;
            }

            id = R.id.cv_date;
            CalendarView cvDate = ViewBindings.findChildViewById(rootView, id);
            if (cvDate == null) {
                break missingId;
            }

            return new DialogBottomsheetDatapickerBinding((LinearLayout) rootView, btConfirm,
                    cvDate);
        }
        // For a missing cv_date, id is R.id.cv_date here, so the message reads Missing required
        // view with ID: followed by a name ending in id/cv_date.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
