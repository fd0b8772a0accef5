/*
 * Binds the guide_activity layout: a RelativeLayout root holding an IndicatorView, a TextView and
 * a BannerViewPager, all three required. inflate delegates to bind, which finds them by id in that
 * order and either builds the instance or throws, naming the first missing id.
 */
package com.cynonor.slg.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynonor.slg.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public final class GuideActivityBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final IndicatorView indicatorView;

    @androidx.annotation.NonNull
    public final TextView tvGo;

    @androidx.annotation.NonNull
    public final BannerViewPager viewpager;

    private GuideActivityBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull IndicatorView indicatorView, @androidx.annotation.NonNull TextView tvGo,
            @androidx.annotation.NonNull BannerViewPager viewpager) {
        this.rootView = rootView;
        this.indicatorView = indicatorView;
        this.tvGo = tvGo;
        this.viewpager = viewpager;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static GuideActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null because the root is added to it with
     * addView.
     */
    @androidx.annotation.NonNull
    public static GuideActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the layout root itself; when a parent is
        // given, that root still receives layout params built from its attributes.
        View root = inflater.inflate(R.layout.guide_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static GuideActivityBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Every lookup assigns id first, so breaking out leaves id naming the view that was
        // missing; for example, if tv_go is absent, the exception names tv_go and viewpager is
        // never searched.
        missingId: {
            id = R.id.indicator_view;
            IndicatorView indicatorView = rootView.findViewById(id);
            if (indicatorView == null) {
                break missingId;
            }

            id = R.id.tv_go;
            TextView tvGo = rootView.findViewById(id);
            if (tvGo == null) {
                break missingId;
            }

            id = R.id.viewpager;
            BannerViewPager viewpager = rootView.findViewById(id);
            if (viewpager == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws.
            return new GuideActivityBinding((RelativeLayout) rootView, indicatorView, tvGo,
                    viewpager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
