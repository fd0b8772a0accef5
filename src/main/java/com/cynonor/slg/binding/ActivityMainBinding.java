/*
 * Binds the main screen's pager and tab bar to typed final fields; inflate always ends in bind,
 * and bind returns an object only when both views are found, otherwise it throws and names the
 * missing id.
 */
package com.cynonor.slg.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import com.cynonor.slg.R;
import com.flyco.tablayout.CommonTabLayout;

/**
 * View binding for R.layout.activity_main: the page pager (a NoScrollViewPager in the layout) and the tab bar.
 */
public final class ActivityMainBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as the base ViewPager, so methods of the layout's subclass need a cast.
     */
    @NonNull
    public final ViewPager viewPager;

    /**
     * Typed as CommonTabLayout from the same library whose CustomTabEntity IconTabEntity
     * implements.
     */
    @NonNull
    public final CommonTabLayout tabLayout;

    private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ViewPager viewPager,
            @NonNull CommonTabLayout tabLayout) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is required when attachToParent is true; the root is added only after inflating with
     * attach false, so the returned binding always wraps the layout root.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // If view_pager is missing, tab_layout is never checked, so the error always names the
        // first absent id.
        missingId: {
            id = R.id.view_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.tab_layout;
            CommonTabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }
            return new ActivityMainBinding((LinearLayout) rootView, viewPager, tabLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
