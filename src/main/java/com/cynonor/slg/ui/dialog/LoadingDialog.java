/*
 * Shows the dialog_loading layout in the style_dialog theme as a loading indicator, with
 * cancelability chosen when it is constructed.
 */
package com.cynonor.slg.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.cynonor.slg.R;

/*
 *@function 加载中对话框
 */
public class LoadingDialog extends Dialog {
    private static final String TAG = LoadingDialog.class.getSimpleName();

    private Context context;
    private boolean cancelable;

    public LoadingDialog(Context context) {
        this(context, true);
    }

    /**
     * cancelable is held until onCreate applies it through setCancelable; the one-argument
     * constructor passes true.
     */
    public LoadingDialog(Context context, boolean cancelable) {
        super(context, R.style.style_dialog);
        this.context = context;
        this.cancelable = cancelable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        setCancelable(cancelable);
    }
}
