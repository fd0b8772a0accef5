/*
 * Binds the views of R.layout.web_activity. inflate builds the view tree and hands its root to
 * bind. bind looks up cl_bg and the FixDWebView wv_web by id and keeps them, with the root, in one
 * immutable holder. The root must be a LinearLayout and both views must exist, otherwise bind
 * throws.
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
 * View binding for R.layout.web_activity. cl_bg is the status-bar backdrop above the page.
 */
public final class WebActivityBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View clBg;

    @NonNull
    public final FixDWebView wvWeb;

    private WebActivityBinding(@NonNull LinearLayout rootView, @NonNull View clBg,
            @NonNull FixDWebView wvWeb) {
        this.rootView = rootView;
        this.clBg = clBg;
        this.wvWeb = wvWeb;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the view by hand afterwards, so bind always
        // receives the layout's own root rather than the parent. The parent is used here only to
        // build layout params.
        View root = inflater.inflate(R.layout.web_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebActivityBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup. When the block is left early, it therefore holds
        // the id of the first view that was not found, and the exception below names that view.
        missingId: {
            id = R.id.cl_bg;
            View clBg = rootView.findViewById(id);
            if (clBg == null) {
                break missingId;
            }
            id = R.id.wv_web;
            FixDWebView wvWeb = rootView.findViewById(id);
            if (wvWeb == null) {
                break missingId;
            }
            // Reached only when both lookups succeed. The cast throws ClassCastException if the
            // layout root is not a LinearLayout.
            return new WebActivityBinding((LinearLayout) rootView, clBg, wvWeb);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so a missing web
        // view is reported by the name wv_web rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
