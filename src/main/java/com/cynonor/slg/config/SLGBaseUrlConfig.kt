/*
 * Exposes the two base URLs read from baseUrl.properties as Java-visible static fields.
 */
package com.cynonor.slg.config

object SLGBaseUrlConfig {
    @JvmField
    val WEB_URL: String = SLGBaseUrlConfigProperty.config.getProperty("WEB_URL")!!
    @JvmField
    val SERVER_URL: String = SLGBaseUrlConfigProperty.config.getProperty("SERVER_URL")!!
}
