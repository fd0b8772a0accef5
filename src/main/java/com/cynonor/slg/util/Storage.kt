/*
 * Wraps the private SharedPreferences file "slg". Every write goes through apply, so later reads
 * see it at once while the disk write happens in the background. Objects are kept as JSON strings
 * through JsonUtils.
 */
package com.cynonor.slg.util

import android.content.Context
import com.cynonor.commlib.utils.JsonUtils

/**
 * 本地键值存储（SharedPreferences），App.storage
 */
class Storage(context: Context) {
    private val sp = context.getSharedPreferences("slg", Context.MODE_PRIVATE)

    fun put(key: String, value: Any?) {
        // Only Boolean and Int keep their type. A Long, a Float or any other object is stored as
        // its toString and must be read back with getString.
        when (value) {
            is Boolean -> sp.edit().putBoolean(key, value).apply()
            is Int -> putInt(key, value)
            else -> putString(key, value?.toString())
        }
    }

    /**
     * SharedPreferences treats a null string as removal, so put(key, null) deletes the key and a
     * later getString gives null.
     */
    fun putString(key: String, value: String?) = sp.edit().putString(key, value).apply()

    fun putInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()

    fun putObject(key: String, value: Any?) = putString(key, JsonUtils.toJson(value))

    fun getString(key: String): String? = sp.getString(key, null)

    /**
     * An absent key reads as 0, which cannot be told apart from a stored 0.
     */
    fun getInt(key: String): Int = sp.getInt(key, 0)

    fun getBoolean(key: String, default: Boolean = false): Boolean = sp.getBoolean(key, default)

    fun <T> getObject(key: String, cls: Class<T>): T = JsonUtils.fromJson(getString(key), cls)

    fun clear() = sp.edit().clear().apply()
}
