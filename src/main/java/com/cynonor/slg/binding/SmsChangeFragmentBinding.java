/*
 * Binds sms_change_fragment: a phone TextView, a verification-code and password input pair, and
 * three action TextViews under a LinearLayout root. The field names do not follow the layout ids.
 * Several ids are the same constants used by set_pay_password_activity. Because findViewById
 * searches only rootView's own hierarchy, sharing ids across layouts does not mix views. bind
 * resolves the six children in order and throws at the first missing one.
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
 * View binding for R.layout.sms_change_fragment; field names follow PasswordChangeBinding.
 */
public final class SmsChangeFragmentBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final EditText verificationCode;

    @NonNull
    public final TextView verificationCodeButton;

    @NonNull
    public final EditText password;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final TextView otherButton;

    private SmsChangeFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView phoneText,
            @NonNull EditText verificationCode, @NonNull TextView verificationCodeButton,
            @NonNull EditText password, @NonNull TextView confirmButton,
            @NonNull TextView otherButton) {
        this.rootView = rootView;
        this.phoneText = phoneText;
        this.verificationCode = verificationCode;
        this.verificationCodeButton = verificationCodeButton;
        this.password = password;
        this.confirmButton = confirmButton;
        this.otherButton = otherButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SmsChangeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmsChangeFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; when attachToParent is true, the addView below attaches it and needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.sms_change_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmsChangeFragmentBinding bind(@NonNull View rootView) {
        // id always holds the id being searched, which is what the error path reports; a field's
        // name can differ from its id.
        int id;
        missingId: {
            // Example: if et_password is absent, phone_text and the two verification views
            // resolve, id stays R.id.et_password, and tv_determine and tv_other are never
            // searched.
            id = R.id.phone_text;
            TextView phoneText = rootView.findViewById(id);
            if (phoneText == null) {
                break missingId;
            }
            // verificationCode is bound to R.id.et_verificationCode.
            id = R.id.et_verificationCode;
            EditText verificationCode = rootView.findViewById(id);
            if (verificationCode == null) {
                break missingId;
            }
            // verificationCodeButton is bound to R.id.tv_get_verificationCode.
            id = R.id.tv_get_verificationCode;
            TextView verificationCodeButton = rootView.findViewById(id);
            if (verificationCodeButton == null) {
                break missingId;
            }
            // password is bound to R.id.et_password.
            id = R.id.et_password;
            EditText password = rootView.findViewById(id);
            if (password == null) {
                break missingId;
            }
            // confirmButton is bound to R.id.tv_determine.
            id = R.id.tv_determine;
            TextView confirmButton = rootView.findViewById(id);
            if (confirmButton == null) {
                break missingId;
            }
            // otherButton is bound to R.id.tv_other.
            id = R.id.tv_other;
            TextView otherButton = rootView.findViewById(id);
            if (otherButton == null) {
                break missingId;
            }
            // Every field is non-null at this point; the root must be a LinearLayout, or the cast
            // throws ClassCastException.
            return new SmsChangeFragmentBinding((LinearLayout) rootView, phoneText,
                    verificationCode, verificationCodeButton, password, confirmButton, otherButton);
        }
        // The message uses the layout id, not the field name; the password example reports
        // id/et_password, not password.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
