/*
 * Holds a parsed openNewPage request: type selects one of the companion codes below, and
 * downLoadUrl carries the page address for the web types.
 */
package com.cynonor.slg.bean

/**
 * H5 调用 openNewPage 传入：{"type":1,"downLoadUrl":"http://..."}
 */
class OpenNewPageBean {
    var type = 0
    var downLoadUrl: String? = null

    companion object {
        /** 新页面（带标题栏）打开 downLoadUrl */
        const val WEB_TITLE = 1
        /** WebActivity 打开 downLoadUrl */
        const val WEB = 2
        /** 关闭页面，切到购物车 Tab */
        const val SHOPPING_CAR = 3
        /** 关闭页面，切到首页 Tab */
        const val HOME = 4
        /** 打开登录页 */
        const val LOGIN = 5
    }
}
