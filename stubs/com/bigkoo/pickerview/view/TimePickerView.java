// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview.view): shows the picker built by
// TimePickerBuilder, in a Dialog or at the bottom of the activity's window.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

public class TimePickerView {

    private final Context context;
    private final ViewGroup contentContainer;
    private final Dialog dialog;

    public TimePickerView(Context context, ViewGroup contentContainer, boolean isDialog) {
        this.context = context;
        this.contentContainer = contentContainer;
        if (isDialog) {
            FrameLayout root = new FrameLayout(context);
            root.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
        } else {
            dialog = null;
        }
    }

    /**
     * The picker is added and removed at once in this stub, while the library animates it in and
     * out.
     */
    public void show() {
        if (dialog != null) {
            dialog.show();
        } else if (contentContainer.getParent() == null) {
            ((ViewGroup) ((Activity) context).findViewById(android.R.id.content))
                    .addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (contentContainer.getParent() != null) {
            ((ViewGroup) contentContainer.getParent()).removeView(contentContainer);
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }
}
