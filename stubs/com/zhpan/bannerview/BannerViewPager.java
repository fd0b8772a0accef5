// Stand-in for BannerViewPager (com.zhpan.bannerview.BannerViewPager): a ViewPager2 showing the
// adapter's pages, looping unless setCanLoop(false); page callbacks, clicks and the indicator get the
// real (unlooped) position.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.base.IIndicator;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T> extends RelativeLayout {

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private final ViewPager2 viewPager;
    private final List<ViewPager2.OnPageChangeCallback> callbacks = new ArrayList<>();
    private BaseBannerAdapter<T> adapter;
    private IIndicator indicator;
    private OnPageClickListener onPageClickListener;
    private boolean canLoop = true;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                for (ViewPager2.OnPageChangeCallback callback : callbacks) {
                    callback.onPageScrolled(realPosition(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    indicator.onPageSelected(realPosition(position));
                }
                for (ViewPager2.OnPageChangeCallback callback : callbacks) {
                    callback.onPageSelected(realPosition(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (ViewPager2.OnPageChangeCallback callback : callbacks) {
                    callback.onPageScrollStateChanged(state);
                }
            }
        });
    }

    private int realPosition(int position) {
        return adapter.data.isEmpty() ? 0 : position % adapter.data.size();
    }

    public BannerViewPager<T> setIndicatorView(IIndicator indicator) {
        this.indicator = indicator;
        return this;
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    /**
     * The colours reach only an indicator set before this call, whereas BannerViewPager keeps them
     * in its options and applies them when the banner is created.
     */
    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        if (indicator != null) {
            indicator.setSliderColor(normalColor, checkedColor);
        }
        return this;
    }

    public BannerViewPager<T> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        callbacks.add(callback);
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener onPageClickListener) {
        this.onPageClickListener = onPageClickListener;
        return this;
    }

    /**
     * In this stub the pages never turn on their own, unlike BannerViewPager, which auto-plays by
     * default.
     */
    public void create() {
        adapter.canLoop = canLoop;
        adapter.onPageClickListener = onPageClickListener;
        viewPager.setAdapter(adapter);
        showFirstPage();
    }

    public void create(List<T> data) {
        adapter.data.clear();
        adapter.data.addAll(data);
        create();
    }

    public void refreshData(List<? extends T> data) {
        adapter.data.clear();
        adapter.data.addAll(data);
        adapter.notifyDataSetChanged();
        showFirstPage();
    }

    public List<T> getData() {
        return adapter.data;
    }

    // a looping banner starts in the middle of its pages, on a multiple of the page count
    private void showFirstPage() {
        int count = adapter.getItemCount();
        int size = adapter.data.size();
        viewPager.setCurrentItem(count > size ? count / 2 - count / 2 % size : 0, false);
        if (indicator != null) {
            indicator.setPageSize(size);
            indicator.onPageSelected(0);
        }
    }
}
