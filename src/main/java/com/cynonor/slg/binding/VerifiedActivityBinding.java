/*
 * Binds verified_activity by its LinearLayout root alone; no child fields exist, so bind does no
 * lookups. Inflation and binding therefore cannot fail on missing views, only on a null root or a
 * root of another type.
 */
package com.cynonor.slg.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.cynonor.slg.R;

/**
 * View binding for R.layout.verified_activity (root only; fragments go into R.id.fl).
 */
public final class VerifiedActivityBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private VerifiedActivityBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VerifiedActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VerifiedActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater leaves the view detached; addView attaches it only when asked, and then a
        // non-null parent is required.
        View root = inflater.inflate(R.layout.verified_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VerifiedActivityBinding bind(@NonNull View rootView) {
        // With no child lookups, the null check is the only validation before the cast; a null
        // root fails here with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast requires the layout's root element to be a LinearLayout; otherwise
        // ClassCastException is thrown.
        return new VerifiedActivityBinding((LinearLayout) rootView);
    }
}
