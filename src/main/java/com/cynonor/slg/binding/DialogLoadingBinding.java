/*
 * Binds the dialog_loading layout, whose LinearLayout root holds one required ImageView found
 * under dialog_loading_anim_imageview; the inflate methods delegate to bind, which checks that
 * single id and throws if it is absent.
 */
package com.cynonor.slg.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cynonor.slg.R;

public final class DialogLoadingBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView loadingAnimImageView;

    private DialogLoadingBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull ImageView loadingAnimImageView) {
        this.rootView = rootView;
        this.loadingAnimImageView = loadingAnimImageView;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static DialogLoadingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent serves only as a source of layout params unless attachToParent is true, in which case
     * it must be non-null.
     */
    @androidx.annotation.NonNull
    public static DialogLoadingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static DialogLoadingBinding bind(@androidx.annotation.NonNull View rootView) {
        // With only one view to find, the check throws directly instead of using a labeled block;
        // the message carries the full resource name of the id.
        int id = R.id.dialog_loading_anim_imageview;
        ImageView loadingAnimImageView = rootView.findViewById(id);
        if (loadingAnimImageView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the given root is not a LinearLayout.
        return new DialogLoadingBinding((LinearLayout) rootView, loadingAnimImageView);
    }
}
