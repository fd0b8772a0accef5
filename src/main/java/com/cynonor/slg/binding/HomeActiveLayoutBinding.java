/*
 * Binds home_active_layout, a LinearLayout root holding one RecyclerView. Besides being inflated
 * on its own, it is bound from HomeFragmentBinding.bind on the view found under layout_active. Its
 * bind must therefore accept that included view as the root.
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

/**
 * View binding for R.layout.home_active_layout, included by home_fragment as layout_active.
 */
public final class HomeActiveLayoutBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rlActive;

    private HomeActiveLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rlActive) {
        this.rootView = rootView;
        this.rlActive = rlActive;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeActiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeActiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_active_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * When called for the include, rootView is the view carrying layout_active. That view must
     * itself be a LinearLayout containing rl_active, or this throws, and the exception escapes the
     * outer bind unchanged.
     */
    @NonNull
    public static HomeActiveLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rl_active;
            RecyclerView rlActive = rootView.findViewById(id);
            if (rlActive == null) {
                break missingId;
            }
            return new HomeActiveLayoutBinding((LinearLayout) rootView, rlActive);
        }
        // rl_active is the only lookup, so it is always the id reported here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
