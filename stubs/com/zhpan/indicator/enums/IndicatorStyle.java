// Stand-in for IndicatorView's IndicatorStyle constants (com.zhpan.indicator.enums).
package com.zhpan.indicator.enums;

public final class IndicatorStyle {
    public static final int CIRCLE = 0;
    /**
     * Only CIRCLE and ROUND_RECT are defined here, while the library's IndicatorStyle also has
     * DASH.
     */
    public static final int ROUND_RECT = 4;
}
