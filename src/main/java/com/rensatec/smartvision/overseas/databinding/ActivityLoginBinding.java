/*
 * Gives typed access to the views of the activity_login layout, whose root is a ScrollView holding
 * two CheckBoxes, two EditTexts, a Button and several TextViews, ImageViews and LinearLayouts.
 * inflate builds the tree and forwards it to bind. bind looks up each required child by id in a
 * fixed order and constructs the binding only when all of them are present, so every public field
 * of a returned instance is non-null. If an id is missing, the lookup ends with an exception
 * naming the first absent one. If the root is some other type, the ScrollView cast fails. The
 * binding holds no state beyond these references.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatec.smartvision.overseas.R;

/**
 * Only bind calls the private constructor, and only once all twenty-two lookups have succeeded.
 */
public final class ActivityLoginBinding implements ViewBinding {
    /**
     * The root is typed as ScrollView, and getRoot returns it with that narrower type, so callers
     * need no cast to use ScrollView methods.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Each public view field is final and assigned once in the constructor, from the lookup of its
     * id under the root in bind.
     */
    @NonNull
    public final CheckBox checkBoxAsg;

    /**
     * This field is typed as a LinearLayout, matching the type requested at its lookup in bind, so
     * CheckBox methods are not available on it.
     */
    @NonNull
    public final LinearLayout checkBoxLy;

    @NonNull
    public final CheckBox checkBoxPw;

    @NonNull
    public final EditText etEmail;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final TextView forgetPassword;

    @NonNull
    public final ImageView ivLoginWechat;

    @NonNull
    public final ImageView ivPasswordShow;

    @NonNull
    public final LinearLayout llEmail;

    @NonNull
    public final LinearLayout llOpenCountryList;

    @NonNull
    public final LinearLayout llPassword;

    @NonNull
    public final Button loginButton;

    @NonNull
    public final TextView loginTitle;

    @NonNull
    public final TextView registerUser;

    @NonNull
    public final TextView textone;

    @NonNull
    public final TextView texttwo;

    @NonNull
    public final TextView tvCountry;

    @NonNull
    public final TextView tvEmailErrorHint;

    @NonNull
    public final TextView tvPasswordErrorHint;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView userAgreement;

    @NonNull
    public final TextView ysPrivacy;

    private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull CheckBox checkBoxAsg,
            @NonNull LinearLayout checkBoxLy, @NonNull CheckBox checkBoxPw, @NonNull EditText etEmail,
            @NonNull EditText etPassword, @NonNull TextView forgetPassword,
            @NonNull ImageView ivLoginWechat, @NonNull ImageView ivPasswordShow,
            @NonNull LinearLayout llEmail, @NonNull LinearLayout llOpenCountryList,
            @NonNull LinearLayout llPassword, @NonNull Button loginButton,
            @NonNull TextView loginTitle, @NonNull TextView registerUser, @NonNull TextView textone,
            @NonNull TextView texttwo, @NonNull TextView tvCountry,
            @NonNull TextView tvEmailErrorHint, @NonNull TextView tvPasswordErrorHint,
            @NonNull TextView tvTitle, @NonNull TextView userAgreement,
            @NonNull TextView ysPrivacy) {
        // The constructor stores references only, because bind has already verified each view
        // before calling it.
        this.rootView = rootView;
        this.checkBoxAsg = checkBoxAsg;
        this.checkBoxLy = checkBoxLy;
        this.checkBoxPw = checkBoxPw;
        this.etEmail = etEmail;
        this.etPassword = etPassword;
        this.forgetPassword = forgetPassword;
        this.ivLoginWechat = ivLoginWechat;
        this.ivPasswordShow = ivPasswordShow;
        this.llEmail = llEmail;
        this.llOpenCountryList = llOpenCountryList;
        this.llPassword = llPassword;
        this.loginButton = loginButton;
        this.loginTitle = loginTitle;
        this.registerUser = registerUser;
        this.textone = textone;
        this.texttwo = texttwo;
        this.tvCountry = tvCountry;
        this.tvEmailErrorHint = tvEmailErrorHint;
        this.tvPasswordErrorHint = tvPasswordErrorHint;
        this.tvTitle = tvTitle;
        this.userAgreement = userAgreement;
        this.ysPrivacy = ysPrivacy;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * This overload passes no parent, so the root gets no container layout params and stays
     * detached until the caller adds it, for example through setContentView(getRoot()).
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attach is false lets the inflater derive layout params from the
        // parent without adding the view. That way bind always receives the layout root, never the
        // parent.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this labeled block straight to the error path below. The
        // normal path leaves the block only through the return at its end.
        missingId: {
            id = R.id.checkBox_asg;
            CheckBox checkBoxAsg = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxAsg == null) {
                break missingId;
            }

            id = R.id.checkBox_ly;
            LinearLayout checkBoxLy = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxLy == null) {
                break missingId;
            }

            id = R.id.checkBox_pw;
            CheckBox checkBoxPw = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxPw == null) {
                break missingId;
            }

            id = R.id.et_email;
            EditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.et_password;
            EditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            // The ids here mix naming styles such as forgetPassword, registerUser and
            // checkBox_asg. Each must match the layout's id exactly, because any other spelling
            // makes the lookup return null and bind fail.
            id = R.id.forgetPassword;
            TextView forgetPassword = ViewBindings.findChildViewById(rootView, id);
            if (forgetPassword == null) {
                break missingId;
            }

            id = R.id.iv_login_wechat;
            ImageView ivLoginWechat = ViewBindings.findChildViewById(rootView, id);
            if (ivLoginWechat == null) {
                break missingId;
            }

            id = R.id.iv_password_show;
            ImageView ivPasswordShow = ViewBindings.findChildViewById(rootView, id);
            if (ivPasswordShow == null) {
                break missingId;
            }

            id = R.id.ll_email;
            LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
            if (llEmail == null) {
                break missingId;
            }

            id = R.id.ll_open_country_list;
            LinearLayout llOpenCountryList = ViewBindings.findChildViewById(rootView, id);
            if (llOpenCountryList == null) {
                break missingId;
            }

            id = R.id.ll_password;
            LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
            if (llPassword == null) {
                break missingId;
            }

            id = R.id.login_button;
            // Requested as a Button, so the element with this id must be a Button or a subclass of
            // it. ViewBindings hands back the view through a generic unchecked cast, so a wrong
            // type surfaces as ClassCastException at this assignment rather than as a null.
            Button loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.login_title;
            TextView loginTitle = ViewBindings.findChildViewById(rootView, id);
            if (loginTitle == null) {
                break missingId;
            }

            id = R.id.registerUser;
            TextView registerUser = ViewBindings.findChildViewById(rootView, id);
            if (registerUser == null) {
                break missingId;
            }

            id = R.id.textone;
            TextView textone = ViewBindings.findChildViewById(rootView, id);
            if (textone == null) {
                break missingId;
            }

            id = R.id.texttwo;
            TextView texttwo = ViewBindings.findChildViewById(rootView, id);
            if (texttwo == null) {
                break missingId;
            }

            id = R.id.tv_country;
            TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
            if (tvCountry == null) {
                break missingId;
            }

            id = R.id.tv_email_error_hint;
            TextView tvEmailErrorHint = ViewBindings.findChildViewById(rootView, id);
            if (tvEmailErrorHint == null) {
                break missingId;
            }

            id = R.id.tv_password_error_hint;
            TextView tvPasswordErrorHint = ViewBindings.findChildViewById(rootView, id);
            if (tvPasswordErrorHint == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.user_agreement;
            TextView userAgreement = ViewBindings.findChildViewById(rootView, id);
            if (userAgreement == null) {
                break missingId;
            }

            id = R.id.ys_privacy;
            TextView ysPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (ysPrivacy == null) {
                break missingId;
            }

            // This cast requires the layout's root element to be a ScrollView. Any other root
            // throws ClassCastException here, even after every child was found.
            return new ActivityLoginBinding((ScrollView) rootView, checkBoxAsg, checkBoxLy,
                    checkBoxPw, etEmail, etPassword, forgetPassword, ivLoginWechat, ivPasswordShow,
                    llEmail, llOpenCountryList, llPassword, loginButton, loginTitle, registerUser,
                    textone, texttwo, tvCountry, tvEmailErrorHint, tvPasswordErrorHint, tvTitle,
                    userAgreement, ysPrivacy);
        }
        // id holds the lookup that broke out. For example, if only et_password is absent, the
        // lookups for checkBox_asg through et_email succeed, id becomes R.id.et_password, and the
        // message ends with the resource name package:id/et_password.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
