// Stand-in for CheckVersionLib's OnCancelListener (com.allenliu.versionchecklib.callback): the update was
// turned down or could not be done.
package com.allenliu.versionchecklib.callback;

public interface OnCancelListener {

    void onCancel();
}
