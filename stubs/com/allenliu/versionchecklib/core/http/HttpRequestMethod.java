// Stand-in for CheckVersionLib's HttpRequestMethod (com.allenliu.versionchecklib.core.http).
package com.allenliu.versionchecklib.core.http;

public enum HttpRequestMethod {
    GET, POST
}
