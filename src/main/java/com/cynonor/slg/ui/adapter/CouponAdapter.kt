/*
 * Binds each coupon row of a String list by wiring one toggle for its rules section. The item
 * string itself is never read. The three subclasses inherit this binding unchanged and differ only
 * in the layout each is given.
 */
package com.cynonor.slg.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cynonor.slg.R

/**
 * 优惠券列表：点 tv_is_show_detailed 展开/收起 ll_detailed（使用规则）
 */
open class CouponAdapter(layoutResId: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val detailed = holder.getView<View>(R.id.ll_detailed)
        // A new listener replaces the old one on every bind, so recycled holders never stack
        // listeners. The captured detailed view belongs to the same holder.
        holder.getView<View>(R.id.tv_is_show_detailed).setOnClickListener {
            detailed.visibility = if (detailed.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }
}

class CouponUnusedAdapter(layoutResId: Int) : CouponAdapter(layoutResId)

class CouponUsedAdapter(layoutResId: Int) : CouponAdapter(layoutResId)

class CouponExpiredAdapter(layoutResId: Int) : CouponAdapter(layoutResId)
