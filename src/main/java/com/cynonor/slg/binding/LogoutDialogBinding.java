/*
 * Binds the logout_dialog layout, a LinearLayout root holding two required TextViews found under
 * tv_cancel and tv_logout. The inflate methods route through bind, which looks both up in that
 * order and, if either is absent, throws with the resource name of the first one missing.
 */
package com.cynonor.slg.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynonor.slg.R;

public final class LogoutDialogBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final TextView tvCancel;

    @androidx.annotation.NonNull
    public final TextView tvLogout;

    private LogoutDialogBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull TextView tvCancel, @androidx.annotation.NonNull TextView tvLogout) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvLogout = tvLogout;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LogoutDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true; either way the inflater itself never
     * attaches the view.
     */
    @androidx.annotation.NonNull
    public static LogoutDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.logout_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LogoutDialogBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // If tv_cancel is missing, the block exits before tv_logout is searched, so only tv_cancel
        // is named in the exception.
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_logout;
            TextView tvLogout = rootView.findViewById(id);
            if (tvLogout == null) {
                break missingId;
            }

            // Casting throws ClassCastException unless the root is a LinearLayout.
            return new LogoutDialogBinding((LinearLayout) rootView, tvCancel, tvLogout);
        }
        // id still holds the id of the failed lookup here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
