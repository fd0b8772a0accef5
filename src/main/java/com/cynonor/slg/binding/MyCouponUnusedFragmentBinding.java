/*
 * Wraps the my_coupon_unused_fragment layout so callers reach its FrameLayout root and its
 * RecyclerView through typed fields instead of repeated lookups. Both inflate overloads end in
 * bind. bind performs the single findViewById and builds the instance, so a layout without
 * recycler_view fails when the binding is created rather than when the list is first used.
 */
package com.cynonor.slg.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.cynonor.slg.R;

/**
 * View binding for R.layout.my_coupon_unused_fragment.
 */
public final class MyCouponUnusedFragmentBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private MyCouponUnusedFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyCouponUnusedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyCouponUnusedFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view itself; a given parent only
        // supplies layout parameters. Attachment happens through addView below, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.my_coupon_unused_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyCouponUnusedFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before the lookup so that, after a break, the code below the block still
            // knows which resource was absent.
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            // The cast requires the layout's top-level element to be a FrameLayout; any other root
            // type throws ClassCastException here.
            return new MyCouponUnusedFragmentBinding((FrameLayout) rootView, recyclerView);
        }
        // getResourceName turns the numeric id into its package:id/entry name, so the exception
        // message reads as a resource name instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
