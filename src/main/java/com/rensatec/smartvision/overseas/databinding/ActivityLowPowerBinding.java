/*
 * Turns the activity_low_power layout into one object whose final fields point at its cards,
 * icons, text views and title bar. Both inflate overloads build the tree from
 * R.layout.activity_low_power and hand it to bind, which also serves callers that already hold an
 * inflated tree. bind looks up each required id in a fixed order and calls the private constructor
 * only when all 21 lookups succeed. Otherwise it throws a NullPointerException carrying the
 * resource name of the first id that is missing. Instances hold no state beyond these references
 * and the root, and nothing reassigns them after construction.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatec.smartvision.overseas.R;

public final class ActivityLowPowerBinding implements ViewBinding {
    /**
     * The tree's root, private so callers reach it only through getRoot; bind fills it with the
     * same view it was given, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * There are seven CardView fields but only six ImageView fields: the time card has no matching
     * image field, so code that pairs cards with icons cannot pair that one.
     */
    @NonNull
    public final CardView cvLowPowerPir;

    @NonNull
    public final CardView cvLowPowerPirHumanTrack;

    @NonNull
    public final CardView cvLowPowerPirSensitivity;

    @NonNull
    public final CardView cvLowPowerPirSound;

    @NonNull
    public final CardView cvLowPowerPirSoundVolume;

    @NonNull
    public final CardView cvLowPowerPirTime;

    @NonNull
    public final CardView cvLowPowerPirWhiteLight;

    @NonNull
    public final ImageView ivLowPowerPir;

    @NonNull
    public final ImageView ivLowPowerPirHumanTrack;

    @NonNull
    public final ImageView ivLowPowerPirSensitivity;

    @NonNull
    public final ImageView ivLowPowerPirSound;

    @NonNull
    public final ImageView ivLowPowerPirSoundVolume;

    @NonNull
    public final ImageView ivLowPowerPirWhiteLight;

    /**
     * A nested binding rather than a View: the title bar's own views are reached through this
     * object, which bind builds from the view found under title_bar.
     */
    @NonNull
    public final LayoutTitleBigBinding titleBar;

    @NonNull
    public final TextView tvLowPowerPirSensitivity;

    @NonNull
    public final TextView tvLowPowerPirSensitivityHint;

    @NonNull
    public final TextView tvLowPowerPirSensitivityTitle;

    @NonNull
    public final TextView tvLowPowerPirSoundHint;

    @NonNull
    public final TextView tvLowPowerPirSoundTitle;

    @NonNull
    public final TextView tvLowPowerPirSoundVolume;

    @NonNull
    public final TextView tvLowPowerPirTimeTitle;

    /**
     * Private, so every instance passes through bind first and each argument has already been
     * checked for null; the constructor only stores them.
     */
    private ActivityLowPowerBinding(@NonNull LinearLayout rootView, @NonNull CardView cvLowPowerPir,
            @NonNull CardView cvLowPowerPirHumanTrack, @NonNull CardView cvLowPowerPirSensitivity,
            @NonNull CardView cvLowPowerPirSound, @NonNull CardView cvLowPowerPirSoundVolume,
            @NonNull CardView cvLowPowerPirTime, @NonNull CardView cvLowPowerPirWhiteLight,
            @NonNull ImageView ivLowPowerPir, @NonNull ImageView ivLowPowerPirHumanTrack,
            @NonNull ImageView ivLowPowerPirSensitivity, @NonNull ImageView ivLowPowerPirSound,
            @NonNull ImageView ivLowPowerPirSoundVolume, @NonNull ImageView ivLowPowerPirWhiteLight,
            @NonNull LayoutTitleBigBinding titleBar, @NonNull TextView tvLowPowerPirSensitivity,
            @NonNull TextView tvLowPowerPirSensitivityHint, @NonNull TextView tvLowPowerPirSensitivityTitle,
            @NonNull TextView tvLowPowerPirSoundHint, @NonNull TextView tvLowPowerPirSoundTitle,
            @NonNull TextView tvLowPowerPirSoundVolume, @NonNull TextView tvLowPowerPirTimeTitle) {
        this.rootView = rootView;
        this.cvLowPowerPir = cvLowPowerPir;
        this.cvLowPowerPirHumanTrack = cvLowPowerPirHumanTrack;
        this.cvLowPowerPirSensitivity = cvLowPowerPirSensitivity;
        this.cvLowPowerPirSound = cvLowPowerPirSound;
        this.cvLowPowerPirSoundVolume = cvLowPowerPirSoundVolume;
        this.cvLowPowerPirTime = cvLowPowerPirTime;
        this.cvLowPowerPirWhiteLight = cvLowPowerPirWhiteLight;
        this.ivLowPowerPir = ivLowPowerPir;
        this.ivLowPowerPirHumanTrack = ivLowPowerPirHumanTrack;
        this.ivLowPowerPirSensitivity = ivLowPowerPirSensitivity;
        this.ivLowPowerPirSound = ivLowPowerPirSound;
        this.ivLowPowerPirSoundVolume = ivLowPowerPirSoundVolume;
        this.ivLowPowerPirWhiteLight = ivLowPowerPirWhiteLight;
        this.titleBar = titleBar;
        this.tvLowPowerPirSensitivity = tvLowPowerPirSensitivity;
        this.tvLowPowerPirSensitivityHint = tvLowPowerPirSensitivityHint;
        this.tvLowPowerPirSensitivityTitle = tvLowPowerPirSensitivityTitle;
        this.tvLowPowerPirSoundHint = tvLowPowerPirSoundHint;
        this.tvLowPowerPirSoundTitle = tvLowPowerPirSoundTitle;
        this.tvLowPowerPirSoundVolume = tvLowPowerPirSoundVolume;
        this.tvLowPowerPirTimeTitle = tvLowPowerPirTimeTitle;
    }

    /**
     * Returns the exact LinearLayout given to bind, typed narrower than the View that the
     * ViewBinding interface declares.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLowPowerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attach, so the returned root has no LayoutParams from
        // a container until a caller places it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLowPowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent together with false lets LayoutInflater build the root's LayoutParams for
        // that parent's type, while the attach itself is left to the lines below.
        View root = inflater.inflate(R.layout.activity_low_power, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a layout missing an id throws here with the root already
        // added to parent.
        return bind(root);
    }

    /**
     * Accepts a tree inflated elsewhere if its root is a LinearLayout and every listed id sits
     * below it. The checks run in the written order, so when both iv_low_power_pir and
     * tv_low_power_pir_time_title are absent the exception names iv_low_power_pir, and supplying
     * that one view can expose the next missing one.
     */
    @NonNull
    public static ActivityLowPowerBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        // The labelled block lets each failed lookup jump to the shared error path below with a
        // single id variable, instead of repeating the throw for all 21 views.
        missingId: {
            id = R.id.cv_low_power_pir;
            // findChildViewById searches below rootView and returns null, not an exception, when
            // the id is absent; each null check turns that into a break.
            CardView cvLowPowerPir = ViewBindings.findChildViewById(rootView, id);
            if (cvLowPowerPir == null) {
                break missingId;
            }

            id = R.id.cv_low_power_pir_human_track;
            CardView cvLowPowerPirHumanTrack = ViewBindings.findChildViewById(rootView, id);
            if (cvLowPowerPirHumanTrack == null) {
                break missingId;
            }

            id = R.id.cv_low_power_pir_sensitivity;
            CardView cvLowPowerPirSensitivity = ViewBindings.findChildViewById(rootView, id);
            if (cvLowPowerPirSensitivity == null) {
                break missingId;
            }

            id = R.id.cv_low_power_pir_sound;
            CardView cvLowPowerPirSound = ViewBindings.findChildViewById(rootView, id);
            if (cvLowPowerPirSound == null) {
                break missingId;
            }

            id = R.id.cv_low_power_pir_sound_volume;
            CardView cvLowPowerPirSoundVolume = ViewBindings.findChildViewById(rootView, id);
            if (cvLowPowerPirSoundVolume == null) {
                break missingId;
            }

            id = R.id.cv_low_power_pir_time;
            CardView cvLowPowerPirTime = ViewBindings.findChildViewById(rootView, id);
            if (cvLowPowerPirTime == null) {
                break missingId;
            }

            id = R.id.cv_low_power_pir_white_light;
            CardView cvLowPowerPirWhiteLight = ViewBindings.findChildViewById(rootView, id);
            if (cvLowPowerPirWhiteLight == null) {
                break missingId;
            }

            id = R.id.iv_low_power_pir;
            ImageView ivLowPowerPir = ViewBindings.findChildViewById(rootView, id);
            if (ivLowPowerPir == null) {
                break missingId;
            }

            id = R.id.iv_low_power_pir_human_track;
            ImageView ivLowPowerPirHumanTrack = ViewBindings.findChildViewById(rootView, id);
            if (ivLowPowerPirHumanTrack == null) {
                break missingId;
            }

            id = R.id.iv_low_power_pir_sensitivity;
            ImageView ivLowPowerPirSensitivity = ViewBindings.findChildViewById(rootView, id);
            if (ivLowPowerPirSensitivity == null) {
                break missingId;
            }

            id = R.id.iv_low_power_pir_sound;
            ImageView ivLowPowerPirSound = ViewBindings.findChildViewById(rootView, id);
            if (ivLowPowerPirSound == null) {
                break missingId;
            }

            id = R.id.iv_low_power_pir_sound_volume;
            ImageView ivLowPowerPirSoundVolume = ViewBindings.findChildViewById(rootView, id);
            if (ivLowPowerPirSoundVolume == null) {
                break missingId;
            }

            id = R.id.iv_low_power_pir_white_light;
            ImageView ivLowPowerPirWhiteLight = ViewBindings.findChildViewById(rootView, id);
            if (ivLowPowerPirWhiteLight == null) {
                break missingId;
            }

            id = R.id.title_bar;
            // Fetched as a plain View because it is not stored directly; it is wrapped by
            // LayoutTitleBigBinding.bind on the next step.
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // Whatever LayoutTitleBigBinding.bind checks runs here, between the image views and
            // the text views, so its failures surface before any text view is looked up.
            LayoutTitleBigBinding binding_titleBar = LayoutTitleBigBinding.bind(titleBar);

            id = R.id.tv_low_power_pir_sensitivity;
            TextView tvLowPowerPirSensitivity = ViewBindings.findChildViewById(rootView, id);
            if (tvLowPowerPirSensitivity == null) {
                break missingId;
            }

            id = R.id.tv_low_power_pir_sensitivity_hint;
            TextView tvLowPowerPirSensitivityHint = ViewBindings.findChildViewById(rootView, id);
            if (tvLowPowerPirSensitivityHint == null) {
                break missingId;
            }

            id = R.id.tv_low_power_pir_sensitivity_title;
            TextView tvLowPowerPirSensitivityTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLowPowerPirSensitivityTitle == null) {
                break missingId;
            }

            id = R.id.tv_low_power_pir_sound_hint;
            TextView tvLowPowerPirSoundHint = ViewBindings.findChildViewById(rootView, id);
            if (tvLowPowerPirSoundHint == null) {
                break missingId;
            }

            id = R.id.tv_low_power_pir_sound_title;
            TextView tvLowPowerPirSoundTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLowPowerPirSoundTitle == null) {
                break missingId;
            }

            id = R.id.tv_low_power_pir_sound_volume;
            TextView tvLowPowerPirSoundVolume = ViewBindings.findChildViewById(rootView, id);
            if (tvLowPowerPirSoundVolume == null) {
                break missingId;
            }

            id = R.id.tv_low_power_pir_time_title;
            TextView tvLowPowerPirTimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLowPowerPirTimeTitle == null) {
                break missingId;
            }

            // Reached only when all 21 lookups succeeded; the cast fails with ClassCastException
            // if the root is some other ViewGroup, even though every child was found.
            return new ActivityLowPowerBinding((LinearLayout) rootView, cvLowPowerPir, cvLowPowerPirHumanTrack,
                    cvLowPowerPirSensitivity, cvLowPowerPirSound, cvLowPowerPirSoundVolume, cvLowPowerPirTime,
                    cvLowPowerPirWhiteLight, ivLowPowerPir, ivLowPowerPirHumanTrack, ivLowPowerPirSensitivity,
                    ivLowPowerPirSound, ivLowPowerPirSoundVolume, ivLowPowerPirWhiteLight, binding_titleBar,
                    tvLowPowerPirSensitivity, tvLowPowerPirSensitivityHint, tvLowPowerPirSensitivityTitle,
                    tvLowPowerPirSoundHint, tvLowPowerPirSoundTitle, tvLowPowerPirSoundVolume, tvLowPowerPirTimeTitle);
        }
        // getResourceName gives the full "package:id/name" form. For example,
        // "com.rensatec.smartvision.overseas:id/cv_low_power_pir_time" when that card is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Control reaches this line only through a break, and each break follows an assignment to
        // id, so id always names the view whose lookup just returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
