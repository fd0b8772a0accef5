/*
 * Binds setting_activity: six RelativeLayout rows plus the TextView that shows the version, all
 * under a LinearLayout root. The rows cover verification, pay password, version, merchant,
 * protocol and logout. Either inflate overload ends in bind, the only path to the private
 * constructor. bind resolves children in field order and aborts at the first missing one with a
 * NullPointerException naming its id. Every field of a binding it returns is therefore non-null.
 */
package com.cynonor.slg.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.cynonor.slg.R;

/**
 * View binding for R.layout.setting_activity.
 */
public final class SettingActivityBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlVerified;

    @NonNull
    public final RelativeLayout rlPayPassword;

    @NonNull
    public final RelativeLayout rlVersion;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final RelativeLayout rlMerchant;

    @NonNull
    public final RelativeLayout rlProtocol;

    @NonNull
    public final RelativeLayout rlLogout;

    private SettingActivityBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout rlVerified, @NonNull RelativeLayout rlPayPassword,
            @NonNull RelativeLayout rlVersion, @NonNull TextView tvVersion,
            @NonNull RelativeLayout rlMerchant, @NonNull RelativeLayout rlProtocol,
            @NonNull RelativeLayout rlLogout) {
        this.rootView = rootView;
        this.rlVerified = rlVerified;
        this.rlPayPassword = rlPayPassword;
        this.rlVersion = rlVersion;
        this.tvVersion = tvVersion;
        this.rlMerchant = rlMerchant;
        this.rlProtocol = rlProtocol;
        this.rlLogout = rlLogout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached; a given parent only provides layout parameters, and
        // addView below attaches it when asked.
        View root = inflater.inflate(R.layout.setting_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingActivityBinding bind(@NonNull View rootView) {
        // id is updated before every lookup, so after a break it names the first view that could
        // not be found.
        int id;
        missingId: {
            // Example: if rl_merchant is absent, the first four views resolve, id stays
            // R.id.rl_merchant, and rl_protocol and rl_logout are not searched.
            id = R.id.rl_verified;
            RelativeLayout rlVerified = rootView.findViewById(id);
            if (rlVerified == null) {
                break missingId;
            }
            id = R.id.rl_pay_password;
            RelativeLayout rlPayPassword = rootView.findViewById(id);
            if (rlPayPassword == null) {
                break missingId;
            }
            id = R.id.rl_version;
            RelativeLayout rlVersion = rootView.findViewById(id);
            if (rlVersion == null) {
                break missingId;
            }
            // tv_version is a separate TextView from the rl_version row, so the version text can
            // be changed without touching the row.
            id = R.id.tv_version;
            TextView tvVersion = rootView.findViewById(id);
            if (tvVersion == null) {
                break missingId;
            }
            id = R.id.rl_merchant;
            RelativeLayout rlMerchant = rootView.findViewById(id);
            if (rlMerchant == null) {
                break missingId;
            }
            id = R.id.rl_protocol;
            RelativeLayout rlProtocol = rootView.findViewById(id);
            if (rlProtocol == null) {
                break missingId;
            }
            id = R.id.rl_logout;
            RelativeLayout rlLogout = rootView.findViewById(id);
            if (rlLogout == null) {
                break missingId;
            }
            // This runs only after all seven lookups succeed; the root must be a LinearLayout, or
            // the cast throws ClassCastException.
            return new SettingActivityBinding((LinearLayout) rootView, rlVerified, rlPayPassword,
                    rlVersion, tvVersion, rlMerchant, rlProtocol, rlLogout);
        }
        // The resource name makes the message read package:id/entry; in the example it ends with
        // id/rl_merchant.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
