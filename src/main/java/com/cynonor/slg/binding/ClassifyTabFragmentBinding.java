/*
 * Binds classify_tab_fragment, a LinearLayout holding a bar, a search row, an ImageView banner and
 * two RecyclerViews. inflate creates the tree and hands it to bind. bind resolves the five
 * children in a fixed order and throws a NullPointerException naming the first id it cannot find.
 * The returned object exposes the found views as final public fields for the fragment to
 * configure.
 */
package com.cynonor.slg.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.cynonor.slg.R;

/**
 * View binding for R.layout.classify_tab_fragment.
 */
public final class ClassifyTabFragmentBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llBar;

    @NonNull
    public final LinearLayout llSearch;

    /**
     * rvFirst and rvSecond are separate RecyclerViews bound from rv_first and rv_second; nothing
     * here sets an adapter or layout manager on either.
     */
    @NonNull
    public final RecyclerView rvFirst;

    @NonNull
    public final ImageView ivBanner;

    @NonNull
    public final RecyclerView rvSecond;

    private ClassifyTabFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBar,
            @NonNull LinearLayout llSearch, @NonNull RecyclerView rvFirst,
            @NonNull ImageView ivBanner, @NonNull RecyclerView rvSecond) {
        this.rootView = rootView;
        this.llBar = llBar;
        this.llSearch = llSearch;
        this.rvFirst = rvFirst;
        this.ivBanner = ivBanner;
        this.rvSecond = rvSecond;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassifyTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassifyTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater size the root using the parent's
        // layout params, while the flag below decides whether to call addView.
        View root = inflater.inflate(R.layout.classify_tab_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassifyTabFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order ll_bar, ll_search, rv_first, iv_banner, rv_second and stop at
        // the first null. A layout missing both iv_banner and rv_second therefore reports only
        // iv_banner.
        missingId: {
            id = R.id.ll_bar;
            LinearLayout llBar = rootView.findViewById(id);
            if (llBar == null) {
                break missingId;
            }
            id = R.id.ll_search;
            LinearLayout llSearch = rootView.findViewById(id);
            if (llSearch == null) {
                break missingId;
            }
            id = R.id.rv_first;
            RecyclerView rvFirst = rootView.findViewById(id);
            if (rvFirst == null) {
                break missingId;
            }
            id = R.id.iv_banner;
            ImageView ivBanner = rootView.findViewById(id);
            if (ivBanner == null) {
                break missingId;
            }
            id = R.id.rv_second;
            RecyclerView rvSecond = rootView.findViewById(id);
            if (rvSecond == null) {
                break missingId;
            }
            return new ClassifyTabFragmentBinding((LinearLayout) rootView, llBar, llSearch, rvFirst,
                    ivBanner, rvSecond);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
