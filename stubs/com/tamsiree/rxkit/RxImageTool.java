// Stand-in for RxTool's RxImageTool (com.tamsiree.rxkit): dp/sp to px conversions.
package com.tamsiree.rxkit;

import android.content.res.Resources;

public class RxImageTool {

    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(float spValue) {
        return (int) (spValue * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
