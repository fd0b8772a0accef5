/*
 * Binds set_pay_password_activity, exposing three EditText inputs and two TextViews that act as
 * actions under a LinearLayout root. The inputs are a password, its confirmation and a
 * verification code; the actions are the get-code and determine controls. Instances come only from
 * bind, which both inflate overloads call after inflating. bind resolves the five children in
 * order and throws, naming the first absent id, if any is missing, so every field of a returned
 * binding is non-null.
 */
package com.cynonor.slg.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.cynonor.slg.R;

/**
 * View binding for R.layout.set_pay_password_activity.
 */
public final class SetPayPasswordActivityBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etConfirmPassword;

    @NonNull
    public final EditText etVerificationCode;

    @NonNull
    public final TextView tvGetVerificationCode;

    @NonNull
    public final TextView tvDetermine;

    private SetPayPasswordActivityBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etPassword, @NonNull EditText etConfirmPassword,
            @NonNull EditText etVerificationCode,
            @NonNull TextView tvGetVerificationCode, @NonNull TextView tvDetermine) {
        this.rootView = rootView;
        this.etPassword = etPassword;
        this.etConfirmPassword = etConfirmPassword;
        this.etVerificationCode = etVerificationCode;
        this.tvGetVerificationCode = tvGetVerificationCode;
        this.tvDetermine = tvDetermine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SetPayPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SetPayPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the view; attachment happens only through addView, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.set_pay_password_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SetPayPasswordActivityBinding bind(@NonNull View rootView) {
        // id holds the resource currently being looked up, so after a break it names the absent
        // view.
        int id;
        missingId: {
            // Example: if et_verificationCode is absent, the two password fields resolve, id stays
            // R.id.et_verificationCode, and the two TextViews are never searched.
            id = R.id.et_password;
            EditText etPassword = rootView.findViewById(id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.et_confirm_password;
            EditText etConfirmPassword = rootView.findViewById(id);
            if (etConfirmPassword == null) {
                break missingId;
            }

            // Lookups are scoped to rootView, so the same id constants can appear in other
            // layouts, such as the SMS change layout, without clashing.
            id = R.id.et_verificationCode;
            EditText etVerificationCode = rootView.findViewById(id);
            if (etVerificationCode == null) {
                break missingId;
            }

            id = R.id.tv_get_verificationCode;
            TextView tvGetVerificationCode = rootView.findViewById(id);
            if (tvGetVerificationCode == null) {
                break missingId;
            }

            id = R.id.tv_determine;
            TextView tvDetermine = rootView.findViewById(id);
            if (tvDetermine == null) {
                break missingId;
            }

            // The root must be a LinearLayout; the cast is the last check and throws
            // ClassCastException otherwise.
            return new SetPayPasswordActivityBinding((LinearLayout) rootView, etPassword, etConfirmPassword,
                    etVerificationCode, tvGetVerificationCode, tvDetermine);
        }
        // The resource name, in package:id/entry form, gives the message a readable id; in the
        // example it ends with id/et_verificationCode.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
