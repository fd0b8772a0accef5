/*
 * Binds the my_coupon_activity layout, a LinearLayout root with a SlidingTabLayout and a
 * NoScrollViewPager that must both be present. bind looks them up under ids tl and vp and throws,
 * naming the first one missing; the inflate methods create the hierarchy and pass it to bind.
 */
package com.cynonor.slg.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cynonor.commlib.weigit.NoScrollViewPager;
import com.cynonor.slg.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class MyCouponActivityBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final SlidingTabLayout slidingTabLayout;

    @androidx.annotation.NonNull
    public final NoScrollViewPager viewPager;

    private MyCouponActivityBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull SlidingTabLayout slidingTabLayout,
            @androidx.annotation.NonNull NoScrollViewPager viewPager) {
        this.rootView = rootView;
        this.slidingTabLayout = slidingTabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static MyCouponActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since attaching calls addView on it.
     */
    @androidx.annotation.NonNull
    public static MyCouponActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.my_coupon_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static MyCouponActivityBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            // The view under id tl is stored as slidingTabLayout and the one under vp as
            // viewPager; the result of findViewById is cast to the declared type, so a view of
            // another class under either id throws ClassCastException.
            id = R.id.tl;
            SlidingTabLayout slidingTabLayout = rootView.findViewById(id);
            if (slidingTabLayout == null) {
                break missingId;
            }

            id = R.id.vp;
            NoScrollViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Built only after both lookups return non-null; the root must be a LinearLayout for
            // this cast to succeed.
            return new MyCouponActivityBinding((LinearLayout) rootView, slidingTabLayout, viewPager);
        }
        // Names the id that the failed lookup left in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
