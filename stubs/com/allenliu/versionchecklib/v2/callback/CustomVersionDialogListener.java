// Stand-in for CheckVersionLib's CustomVersionDialogListener (com.allenliu.versionchecklib.v2.callback):
// the app's "new version" dialog, holding views with the ids versionchecklib_version_dialog_commit and
// versionchecklib_version_dialog_cancel.
package com.allenliu.versionchecklib.v2.callback;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.UIData;

public interface CustomVersionDialogListener {

    Dialog getCustomVersionDialog(Context context, UIData versionBundle);
}
