/*
 * Loads a UTF-8 properties file from the app's assets into config once, when a subclass instance
 * is constructed.
 */
package com.cynonor.slg.config

import android.content.Context
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import java.util.Properties

abstract class AbstractConfigProperty(context: Context, fileName:String) {

    /**
     * Stays unassigned if the asset cannot be opened, since the IOException is only printed.
     */
    lateinit var config: Properties
    init {
        try {
            val input = context.assets.open(fileName)
            config = Properties()
            config.load(InputStreamReader(input, StandardCharsets.UTF_8))
            input.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
