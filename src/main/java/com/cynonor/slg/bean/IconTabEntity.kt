/*
 * Adapts a title and two drawable resource ids to the tab library's CustomTabEntity, so the tab
 * bar can draw each tab.
 */
package com.cynonor.slg.bean

import com.flyco.tablayout.listener.CustomTabEntity

/**
 * 底部 Tab：标题 + 选中/未选中图标
 */
class IconTabEntity(private val title: String, private val selectedIcon: Int, private val unselectedIcon: Int) : CustomTabEntity {
    override fun getTabTitle(): String = title

    override fun getTabSelectedIcon(): Int = selectedIcon

    override fun getTabUnselectedIcon(): Int = unselectedIcon
}
