// Stand-in for CheckVersionLib's ForceUpdateListener (com.allenliu.versionchecklib.v2.callback): the user
// turned down an update that is required.
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {

    void onShouldForceUpdate();
}
