// Stand-in for IndicatorView's IndicatorSlideMode constants (com.zhpan.indicator.enums).
package com.zhpan.indicator.enums;

public final class IndicatorSlideMode {
    public static final int SCALE = 4;
    public static final int COLOR = 5;
}
