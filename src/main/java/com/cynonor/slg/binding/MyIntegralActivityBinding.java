/*
 * Binds my_integral_activity, collecting five TextViews, a SlidingTabLayout tab strip and a
 * ViewPager under a LinearLayout root. A caller obtains the binding from an inflate overload or
 * from bind on an existing view. bind checks each child in declaration order and stops at the
 * first one it cannot find, then turns that view's id into the exception message. Fields are final
 * and set once in the private constructor, so a binding always refers to one fixed view tree.
 */
package com.cynonor.slg.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import com.cynonor.slg.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * View binding for R.layout.my_integral_activity. iv_ecode is a worded TextView.
 */
public final class MyIntegralActivityBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvFrozen;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final TextView ivEcode;

    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    private MyIntegralActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount,
            @NonNull TextView tvFrozen, @NonNull TextView tvAddress, @NonNull TextView tvCopy,
            @NonNull TextView ivEcode, @NonNull SlidingTabLayout tabLayout,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.tvAmount = tvAmount;
        this.tvFrozen = tvFrozen;
        this.tvAddress = tvAddress;
        this.tvCopy = tvCopy;
        this.ivEcode = ivEcode;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyIntegralActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyIntegralActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached; a non-null parent only lends layout parameters, and the
        // conditional addView performs the real attachment.
        View root = inflater.inflate(R.layout.my_integral_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyIntegralActivityBinding bind(@NonNull View rootView) {
        // id always holds the resource currently being searched, so after any break it identifies
        // exactly the view that was missing.
        int id;
        missingId: {
            // Lookups run in field order and stop at the first absence. For example, if tv_copy is
            // absent, tv_amount, tv_frozen and tv_address resolve, id is left at R.id.tv_copy, and
            // iv_ecode, tab_layout and view_pager are never searched.
            id = R.id.tv_amount;
            TextView tvAmount = rootView.findViewById(id);
            if (tvAmount == null) {
                break missingId;
            }
            id = R.id.tv_frozen;
            TextView tvFrozen = rootView.findViewById(id);
            if (tvFrozen == null) {
                break missingId;
            }
            id = R.id.tv_address;
            TextView tvAddress = rootView.findViewById(id);
            if (tvAddress == null) {
                break missingId;
            }
            id = R.id.tv_copy;
            TextView tvCopy = rootView.findViewById(id);
            if (tvCopy == null) {
                break missingId;
            }
            id = R.id.iv_ecode;
            TextView ivEcode = rootView.findViewById(id);
            if (ivEcode == null) {
                break missingId;
            }
            id = R.id.tab_layout;
            // findViewById's result is cast to the declared type on assignment. A view with this
            // id that is not a SlidingTabLayout throws ClassCastException instead of taking the
            // missing-view path.
            SlidingTabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.view_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }
            // The LinearLayout cast runs only after all seven children were found, so a wrong root
            // type fails last.
            return new MyIntegralActivityBinding((LinearLayout) rootView, tvAmount, tvFrozen,
                    tvAddress, tvCopy, ivEcode, tabLayout, viewPager);
        }
        // The message carries the full package:id/entry name; in the tv_copy example it ends with
        // id/tv_copy.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
