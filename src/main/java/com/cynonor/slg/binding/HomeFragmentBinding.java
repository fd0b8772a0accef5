/*
 * Binds home_fragment: a LinearLayout root with a title bar, a search row, a SmartRefreshLayout
 * wrapping a NestedScrollView, a BannerViewPager with its IndicatorView, three RecyclerViews, and
 * an included section exposed as a nested HomeActiveLayoutBinding. bind resolves eleven ids in a
 * fixed order and delegates the included section to HomeActiveLayoutBinding.bind. It throws on the
 * first absent view. The result gives the fragment typed access to every view, including
 * layoutActive.rlActive, without further lookups.
 */
package com.cynonor.slg.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.cynonor.slg.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

/**
 * View binding for R.layout.home_fragment. layoutActive binds the included home_active_layout.
 */
public final class HomeFragmentBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final SmartRefreshLayout rlRefresh;

    @NonNull
    public final NestedScrollView nscrollv;

    @NonNull
    public final BannerViewPager banner;

    @NonNull
    public final IndicatorView indicatorView;

    @NonNull
    public final RecyclerView rcFunction;

    /**
     * A nested binding, not a View. Its root is the view found at layout_active, and its
     * RecyclerView is reached as layoutActive.rlActive.
     */
    @NonNull
    public final HomeActiveLayoutBinding layoutActive;

    @NonNull
    public final RecyclerView rlFloor;

    @NonNull
    public final RecyclerView rcRecommend;

    private HomeFragmentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout,
            @NonNull LinearLayout titleBar, @NonNull LinearLayout llSearch,
            @NonNull SmartRefreshLayout rlRefresh, @NonNull NestedScrollView nscrollv,
            @NonNull BannerViewPager banner, @NonNull IndicatorView indicatorView,
            @NonNull RecyclerView rcFunction, @NonNull HomeActiveLayoutBinding layoutActive,
            @NonNull RecyclerView rlFloor, @NonNull RecyclerView rcRecommend) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.titleBar = titleBar;
        this.llSearch = llSearch;
        this.rlRefresh = rlRefresh;
        this.nscrollv = nscrollv;
        this.banner = banner;
        this.indicatorView = indicatorView;
        this.rcFunction = rcFunction;
        this.layoutActive = layoutActive;
        this.rlFloor = rlFloor;
        this.rcRecommend = rcRecommend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added only if attachToParent is true; a true flag
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.home_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Order matters only for error reporting: the first missing id from frame_layout through
        // rc_recommend is named, and later ids are not searched.
        missingId: {
            id = R.id.frame_layout;
            FrameLayout frameLayout = rootView.findViewById(id);
            if (frameLayout == null) {
                break missingId;
            }
            id = R.id.title_bar;
            LinearLayout titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.ll_search;
            LinearLayout llSearch = rootView.findViewById(id);
            if (llSearch == null) {
                break missingId;
            }
            id = R.id.rl_refresh;
            SmartRefreshLayout rlRefresh = rootView.findViewById(id);
            if (rlRefresh == null) {
                break missingId;
            }
            id = R.id.nscrollv;
            NestedScrollView nscrollv = rootView.findViewById(id);
            if (nscrollv == null) {
                break missingId;
            }
            id = R.id.banner;
            BannerViewPager banner = rootView.findViewById(id);
            if (banner == null) {
                break missingId;
            }
            id = R.id.indicator_view;
            IndicatorView indicatorView = rootView.findViewById(id);
            if (indicatorView == null) {
                break missingId;
            }
            id = R.id.rc_function;
            RecyclerView rcFunction = rootView.findViewById(id);
            if (rcFunction == null) {
                break missingId;
            }
            id = R.id.layout_active;
            // Fetched as a plain View because the included layout is bound by its own class; a
            // null here reports layout_active itself.
            View layoutActiveView = rootView.findViewById(id);
            if (layoutActiveView == null) {
                break missingId;
            }
            // Runs before rl_floor and rc_recommend are checked. If the include lacks rl_active,
            // the nested bind throws naming rl_active even when rl_floor is also missing. That
            // exception bypasses the missingId path below.
            HomeActiveLayoutBinding layoutActive = HomeActiveLayoutBinding.bind(layoutActiveView);
            id = R.id.rl_floor;
            RecyclerView rlFloor = rootView.findViewById(id);
            if (rlFloor == null) {
                break missingId;
            }
            id = R.id.rc_recommend;
            RecyclerView rcRecommend = rootView.findViewById(id);
            if (rcRecommend == null) {
                break missingId;
            }
            // All eleven views are non-null at this point, and the cast requires the root of
            // home_fragment to be a LinearLayout.
            return new HomeFragmentBinding((LinearLayout) rootView, frameLayout, titleBar, llSearch,
                    rlRefresh, nscrollv, banner, indicatorView, rcFunction, layoutActive, rlFloor,
                    rcRecommend);
        }
        // Only breaks from the labelled block reach here, with id set to the last id tried. For
        // example, id is R.id.rl_refresh if frame_layout, title_bar and ll_search were found but
        // the refresh layout was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
