/*
 * Provides typed access to open_new_web_activity: a LinearLayout root holding one FixDWebView.
 * Callers inflate through either overload or bind an existing tree; both paths meet in bind. bind
 * requires web_view to be present and the root to be a LinearLayout before it returns an instance.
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
 * View binding for R.layout.open_new_web_activity.
 */
public final class OpenNewWebActivityBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FixDWebView webView;

    private OpenNewWebActivityBinding(@NonNull LinearLayout rootView,
            @NonNull FixDWebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OpenNewWebActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OpenNewWebActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; when attachToParent is true the view is added below,
        // which requires the parent to be non-null.
        View root = inflater.inflate(R.layout.open_new_web_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OpenNewWebActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.web_view;
            // The lookup searches only within rootView's hierarchy. Its result must be a
            // FixDWebView, or the assignment throws ClassCastException.
            FixDWebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }
            // Reached only when web_view was found, so the web view field is never null.
            return new OpenNewWebActivityBinding((LinearLayout) rootView, webView);
        }
        // Only web_view can be missing here, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
