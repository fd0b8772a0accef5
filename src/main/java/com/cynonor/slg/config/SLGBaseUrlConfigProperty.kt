/*
 * Singleton holding baseUrl.properties, loaded when the object is first accessed.
 */
package com.cynonor.slg.config

import com.cynonor.commlib.base.BaseApplication

object SLGBaseUrlConfigProperty: AbstractConfigProperty(BaseApplication.getApp(), "baseUrl.properties")
