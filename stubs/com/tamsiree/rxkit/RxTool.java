// Stand-in for RxTool's entry point (com.tamsiree.rxkit.RxTool, library RxTool/RxKit): init(Context)
// starts tracking the app's activities for RxActivityTool.
package com.tamsiree.rxkit;

import android.app.Application;
import android.content.Context;

public class RxTool {

    public static void init(Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(RxActivityTool.TRACKER);
    }
}
