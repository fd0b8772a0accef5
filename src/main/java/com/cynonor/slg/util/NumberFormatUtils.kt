/*
 * Truncates toward zero rather than rounding, so "12.349" gives "12.34" and "-1.239" gives
 * "-1.23". Non-numeric text makes BigDecimal throw NumberFormatException.
 */
package com.cynonor.slg.util

import java.math.BigDecimal
import java.math.RoundingMode

object NumberFormatUtils {
    /**
     * 数量显示保留两位小数（多余的位舍去），如 "12.5" -> "12.50"
     */
    @JvmStatic
    fun formatNumber(number: String): String = BigDecimal(number).setScale(2, RoundingMode.DOWN).toPlainString()
}
