/*
 * Builds OkHttp request bodies with the JSON media type, either from a ready JSON string or from a
 * map serialized with Gson. JvmStatic lets Java call both as statics.
 */
package com.cynonor.commlib.util

import com.cynonor.commlib.utils.JsonUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * JSON request bodies (application/json; charset=utf-8).
 */
object RequestBodyUtil {
    private val JSON = "application/json; charset=utf-8".toMediaType()

    @JvmStatic
    fun toJsonRequestBody(json: String): RequestBody = json.toRequestBody(JSON)

    @JvmStatic
    fun toRequestBody(map: Map<String, Any>): RequestBody = toJsonRequestBody(JsonUtils.toJson(map))
}
