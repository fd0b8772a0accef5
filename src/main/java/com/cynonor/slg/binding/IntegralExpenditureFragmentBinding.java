/*
 * Binds integral_expenditure_fragment: a LinearLayout root with a SmartRefreshLayout and a
 * RecyclerView. The inflate overloads build the tree and delegate to bind, which resolves
 * refresh_layout and recycler_view in that order and throws on the first missing. Its fields and
 * lookups match IntegralAllFragmentBinding and IntegralIncomeFragmentBinding exactly; only the
 * inflated layout resource differs.
 */
package com.cynonor.slg.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.cynonor.slg.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding for R.layout.integral_expenditure_fragment.
 */
public final class IntegralExpenditureFragmentBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    private IntegralExpenditureFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IntegralExpenditureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false means the root is built with no parent layout params and is
        // left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IntegralExpenditureFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.integral_expenditure_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The ids checked here are the same ones the all and income bindings check. A view from any of
     * those layouts therefore binds here too, as long as its root is a LinearLayout.
     */
    @NonNull
    public static IntegralExpenditureFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            return new IntegralExpenditureFragmentBinding((LinearLayout) rootView, refreshLayout,
                    recyclerView);
        }
        // Uses the id left by the failed step, for example refresh_layout when the refresh layout
        // is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
