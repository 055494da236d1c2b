/*
 * Binds the dialog_bottomsheet_type_picker layout. It has three groups named all, move and person,
 * each with a LinearLayout, a TextView and an ImageView, plus a confirm Button. inflate builds the
 * tree and passes its root to bind, which looks up all ten views one by one and returns an
 * instance only when every one is present. The first absent view stops binding with a
 * NullPointerException naming its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatec.smartvision.overseas.R;

/**
 * <p>
 * 事件类型选择器
 * </p >
 */
public final class DialogBottomsheetTypePickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A TextView, not a Button. Of the four bt fields only btConfirm is a Button, so casting the
     * others to Button would fail.
     */
    @NonNull
    public final TextView btAll;

    @NonNull
    public final Button btConfirm;

    @NonNull
    public final TextView btMove;

    @NonNull
    public final TextView btPerson;

    @NonNull
    public final ImageView ivAll;

    @NonNull
    public final ImageView ivMove;

    @NonNull
    public final ImageView ivPerson;

    @NonNull
    public final LinearLayout llAll;

    @NonNull
    public final LinearLayout llMove;

    @NonNull
    public final LinearLayout llPerson;

    /**
     * Several parameters share a type: three TextViews, three ImageViews and four LinearLayouts
     * counting the root. A swapped argument would still compile, so they follow the same
     * alphabetical order as the fields and the lookups in bind.
     */
    private DialogBottomsheetTypePickerBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btAll, @NonNull Button btConfirm, @NonNull TextView btMove,
            @NonNull TextView btPerson, @NonNull ImageView ivAll, @NonNull ImageView ivMove,
            @NonNull ImageView ivPerson, @NonNull LinearLayout llAll,
            @NonNull LinearLayout llMove, @NonNull LinearLayout llPerson) {
        this.rootView = rootView;
        this.btAll = btAll;
        this.btConfirm = btConfirm;
        this.btMove = btMove;
        this.btPerson = btPerson;
        this.ivAll = ivAll;
        this.ivMove = ivMove;
        this.ivPerson = ivPerson;
        this.llAll = llAll;
        this.llMove = llMove;
        this.llPerson = llPerson;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBottomsheetTypePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBottomsheetTypePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view equal to the layout's own
        // root, which bind needs. With true the inflater would return the parent instead.
        View root = inflater.inflate(R.layout.dialog_bottomsheet_type_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBottomsheetTypePickerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The ten lookups share one id variable, and each break leaves it at the id that failed.
        // For example, if bt_all, bt_confirm and bt_move exist but bt_person does not, the fourth
        // lookup breaks with id equal to R.id.bt_person.
        missingId: {
            id = R.id.bt_all;
            TextView btAll = ViewBindings.findChildViewById(rootView, id);
            if (btAll == null) {
                break missingId;
            }

            id = R.id.bt_confirm;
            Button btConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btConfirm == null) {
                break missingId;
            }

            id = R.id.bt_move;
            TextView btMove = ViewBindings.findChildViewById(rootView, id);
            if (btMove == null) {
                break missingId;
            }

            id = R.id.bt_person;
            TextView btPerson = ViewBindings.findChildViewById(rootView, id);
            if (btPerson == null) {
                break missingId;
            }

            id = R.id.iv_all;
            ImageView ivAll = ViewBindings.findChildViewById(rootView, id);
            if (ivAll == null) {
                break missingId;
            }

            id = R.id.iv_move;
            ImageView ivMove = ViewBindings.findChildViewById(rootView, id);
            if (ivMove == null) {
                break missingId;
            }

            id = R.id.iv_person;
            ImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
            if (ivPerson == null) {
                break missingId;
            }

            id = R.id.ll_all;
            LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
            if (llAll == null) {
                break missingId;
            }

            id = R.id.ll_move;
            LinearLayout llMove = ViewBindings.findChildViewById(rootView, id);
            if (llMove == null) {
                break missingId;
            }

            id = R.id.ll_person;
            LinearLayout llPerson = ViewBindings.findChildViewById(rootView, id);
            if (llPerson == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned non-null views, which is what backs the
            // NonNull annotations on the fields.
            return new DialogBottomsheetTypePickerBinding((LinearLayout) rootView, btAll, btConfirm,
                    btMove, btPerson, ivAll, ivMove, ivPerson, llAll, llMove, llPerson);
        }
        // getResourceName gives the full name, such as one ending in id/bt_person, so the
        // exception message points at the layout element.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
