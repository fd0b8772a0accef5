/*
 * Binds verified_success_fragment by its LinearLayout root only; no child views are looked up.
 * Both inflate overloads end in bind, which rejects a null root and casts the view. The binding
 * therefore just gives typed access to the inflated root.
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
 * View binding for R.layout.verified_success_fragment (root only).
 */
public final class VerifiedSuccessFragmentBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private VerifiedSuccessFragmentBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VerifiedSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VerifiedSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is not attached during inflation; a non-null parent is needed when
        // attachToParent asks for addView.
        View root = inflater.inflate(R.layout.verified_success_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VerifiedSuccessFragmentBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message "rootView" before the cast is
        // attempted.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Casting to LinearLayout ties this binding to that root type; a different root element
        // throws ClassCastException.
        return new VerifiedSuccessFragmentBinding((LinearLayout) rootView);
    }
}
