// Stand-in for IndicatorView's IIndicator (com.zhpan.indicator.base): what a banner tells its indicator.
package com.zhpan.indicator.base;

public interface IIndicator {

    void setPageSize(int pageSize);

    void onPageSelected(int position);

    IIndicator setSliderColor(int normalColor, int checkedColor);
}
