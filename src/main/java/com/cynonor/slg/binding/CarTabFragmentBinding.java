/*
 * Binds the cart tab layout's bar container and web view to typed final fields; both inflate
 * overloads end in bind, which checks ll_bar and then web_view and throws naming the first absent
 * id.
 */
package com.cynonor.slg.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.cynonor.slg.R;
import com.cynonor.slg.ui.weigit.FixDWebView;

/**
 * View binding for R.layout.car_tab_fragment.
 */
public final class CarTabFragmentBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llBar;

    /**
     * Typed as FixDWebView, so a different view class under web_view throws ClassCastException in
     * bind instead of a missing-id error.
     */
    @NonNull
    public final FixDWebView webView;

    /**
     * Private, so every instance passes through bind's null checks.
     */
    private CarTabFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBar,
            @NonNull FixDWebView webView) {
        this.rootView = rootView;
        this.llBar = llBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CarTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, a null parent throws NullPointerException at addView.
     */
    @NonNull
    public static CarTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.car_tab_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarTabFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ll_bar;
            LinearLayout llBar = rootView.findViewById(id);
            if (llBar == null) {
                break missingId;
            }
            id = R.id.web_view;
            FixDWebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }
            // The root itself must be a LinearLayout; otherwise the cast throws
            // ClassCastException, even after both children were found.
            return new CarTabFragmentBinding((LinearLayout) rootView, llBar, webView);
        }
        // id still holds the value set before the failed lookup, so the message names ll_bar or
        // web_view to match.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
