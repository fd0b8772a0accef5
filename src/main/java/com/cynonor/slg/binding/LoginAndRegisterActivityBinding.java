/*
 * Gives typed access to the root LinearLayout and ten required child views of
 * login_and_register_activity: two EditTexts, an ImageView, a LinearLayout, a RelativeLayout and
 * five TextViews. Both inflate paths go through bind, which looks up each id in declaration order
 * under the root and constructs the object only when all are present. The first absent id stops
 * the search and is reported in a NullPointerException.
 */
package com.cynonor.slg.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynonor.slg.R;

public final class LoginAndRegisterActivityBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Private root, returned by getRoot as a LinearLayout since bind casts it to that type.
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final EditText etPhone;

    @androidx.annotation.NonNull
    public final EditText etVerificationCode;

    @androidx.annotation.NonNull
    public final ImageView ivType;

    @androidx.annotation.NonNull
    public final LinearLayout llContainer;

    @androidx.annotation.NonNull
    public final RelativeLayout rlLogin;

    @androidx.annotation.NonNull
    public final TextView tvAreaCode;

    @androidx.annotation.NonNull
    public final TextView tvGetVerificationCode;

    @androidx.annotation.NonNull
    public final TextView tvPrivacyAgreement;

    @androidx.annotation.NonNull
    public final TextView tvRegistrationAgreement;

    @androidx.annotation.NonNull
    public final TextView tvWechat;

    /**
     * Private: only bind creates instances, after confirming that each lookup returned a view.
     */
    private LoginAndRegisterActivityBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull EditText etPhone,
            @androidx.annotation.NonNull EditText etVerificationCode,
            @androidx.annotation.NonNull ImageView ivType, @androidx.annotation.NonNull LinearLayout llContainer,
            @androidx.annotation.NonNull RelativeLayout rlLogin, @androidx.annotation.NonNull TextView tvAreaCode,
            @androidx.annotation.NonNull TextView tvGetVerificationCode,
            @androidx.annotation.NonNull TextView tvPrivacyAgreement,
            @androidx.annotation.NonNull TextView tvRegistrationAgreement,
            @androidx.annotation.NonNull TextView tvWechat) {
        this.rootView = rootView;
        this.etPhone = etPhone;
        this.etVerificationCode = etVerificationCode;
        this.ivType = ivType;
        this.llContainer = llContainer;
        this.rlLogin = rlLogin;
        this.tvAreaCode = tvAreaCode;
        this.tvGetVerificationCode = tvGetVerificationCode;
        this.tvPrivacyAgreement = tvPrivacyAgreement;
        this.tvRegistrationAgreement = tvRegistrationAgreement;
        this.tvWechat = tvWechat;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's own layout attributes produce no layout params; use the
     * three-argument form to supply one.
     */
    @androidx.annotation.NonNull
    public static LoginAndRegisterActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Requires a non-null parent whenever attachToParent is true, because the root is then added
     * to it.
     */
    @androidx.annotation.NonNull
    public static LoginAndRegisterActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; keeping attachToRoot false makes it return the layout
        // root, which bind needs, while parent only contributes layout params.
        View root = inflater.inflate(R.layout.login_and_register_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LoginAndRegisterActivityBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Labeled block: each failed lookup breaks out with id still holding the id searched for,
        // so the code after the block can name it without tracking which step failed.
        missingId: {
            id = R.id.et_phone;
            EditText etPhone = rootView.findViewById(id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.et_verificationCode;
            EditText etVerificationCode = rootView.findViewById(id);
            if (etVerificationCode == null) {
                break missingId;
            }

            id = R.id.iv_type;
            ImageView ivType = rootView.findViewById(id);
            if (ivType == null) {
                break missingId;
            }

            // The LinearLayout under id ll becomes the field llContainer.
            id = R.id.ll;
            LinearLayout llContainer = rootView.findViewById(id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.rl_login;
            RelativeLayout rlLogin = rootView.findViewById(id);
            if (rlLogin == null) {
                break missingId;
            }

            id = R.id.tv_areaCode;
            TextView tvAreaCode = rootView.findViewById(id);
            if (tvAreaCode == null) {
                break missingId;
            }

            id = R.id.tv_get_verificationCode;
            TextView tvGetVerificationCode = rootView.findViewById(id);
            if (tvGetVerificationCode == null) {
                break missingId;
            }

            id = R.id.tv_privacy_agreement;
            TextView tvPrivacyAgreement = rootView.findViewById(id);
            if (tvPrivacyAgreement == null) {
                break missingId;
            }

            id = R.id.tv_registration_agreement;
            TextView tvRegistrationAgreement = rootView.findViewById(id);
            if (tvRegistrationAgreement == null) {
                break missingId;
            }

            id = R.id.tv_wechat;
            TextView tvWechat = rootView.findViewById(id);
            if (tvWechat == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; a root that is not a LinearLayout makes
            // the cast throw ClassCastException.
            return new LoginAndRegisterActivityBinding((LinearLayout) rootView, etPhone, etVerificationCode,
                    ivType, llContainer, rlLogin, tvAreaCode, tvGetVerificationCode,
                    tvPrivacyAgreement, tvRegistrationAgreement, tvWechat);
        }
        // Converts the failing id to its package:type/name resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
