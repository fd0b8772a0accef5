package com.cynonor.slg.bean

/**
 * 列表项是否选中
 */
class SelectBean(var isSelect: Boolean)
