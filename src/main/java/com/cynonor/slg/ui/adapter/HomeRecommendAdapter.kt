/*
 * Binds one RecommendBean.ListBean per row: convert builds a title that may start with an inline
 * sale-type icon, a ￥ price span, the rounded thumbnail on iv_pic and an iv_isNft marker. The
 * title passes through the spanString property, which each bind overwrites, so after binding it
 * holds the title of the row bound last.
 */
package com.cynonor.slg.ui.adapter

import android.text.Spannable
import android.text.SpannableString
import android.widget.ImageView
import com.cynonor.commlib.base.BaseApplication
import com.cynonor.slg.R
import com.cynonor.slg.bean.response_bean.RecommendBean
import com.cynonor.slg.util.DrawableSpan
import com.cynonor.slg.util.GlideHelper
import com.cynonor.slg.util.ImageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tamsiree.rxkit.RxImageTool

/**
 * HomeRecommendAdapter.kt
 *
 * Adapter module
 * Properties: 1
 * Methods: 1
 * - spanString: SpannableString
 * - convert
 *
 * File: com/cynonor/slg/ui/adapter/HomeRecommendAdapter.kt
 */


/**
 * 推荐商品
 */
class HomeRecommendAdapter(layoutResId: Int) :
    BaseQuickAdapter<RecommendBean.ListBean, BaseViewHolder>(layoutResId) {

    /**
     * Shared by all rows, so reading it outside convert gives only the most recently bound title,
     * or null before any bind.
     */
    var spanString: SpannableString? = null

    override fun convert(baseViewHolder: BaseViewHolder, bean: RecommendBean.ListBean) {
        // Uses 13 sp, while the floor goods adapters use 10 sp for the same price span.
        val defaultPrice =
            ImageUtils.setAbsoluteSizeSpan("￥" + bean.defaultPrice, RxImageTool.sp2px(13f), 0, 1)

        // salesType "2" picks pre_sale_icon and "3" picks auction_icon; any other value, including
        // null, falls through to a plain title.
        if (bean.salesType == "2") {
            val drawable = BaseApplication.getApp().resources.getDrawable(R.mipmap.pre_sale_icon)
            // A Drawable's bounds start empty, so they are set here to the icon's intrinsic width
            // and height.
            drawable.setBounds(
                0,
                0,
                drawable.intrinsicWidth,
                drawable.intrinsicHeight
            )
            val imageSpan = DrawableSpan(drawable)
            // The leading space is a placeholder, and the span range 0 to 1 is exactly that space,
            // so the name stays plain text; for the name "Tea" the string is " Tea" and only index
            // 0 carries the icon.
            spanString = SpannableString(" " + bean.name)
            spanString!!.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else if (bean.salesType == "3") {
            val drawable = BaseApplication.getApp().resources.getDrawable(R.mipmap.auction_icon)
            drawable.setBounds(
                0,
                0,
                drawable.intrinsicWidth,
                drawable.intrinsicHeight
            )
            val imageSpan = DrawableSpan(drawable)
            spanString = SpannableString(" " + bean.name)
            spanString!!.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            // No placeholder is added here, so the title is the name exactly as given.
            spanString = SpannableString(bean.name)
        }
        baseViewHolder.setText(R.id.tv_title, spanString).setText(R.id.tv_money, defaultPrice)

        val ivPic = baseViewHolder.getView<ImageView>(R.id.iv_pic)

        // This is the same 6 dp transform as the other goods adapters, applied to iv_pic instead
        // of iv_icon.
        val roundedCorners = com.cynonor.slg.util.CornerTransform(
            BaseApplication.getApp(),
            RxImageTool.dp2px(6f)
        )
        roundedCorners.setSquareCorners(false, false, true, true)
        GlideHelper.getContextRequestManager(BaseApplication.getApp())
            .load(bean.thumb).transform(roundedCorners).into(ivPic)

        // Visibility is set on every bind, not only when type is "4", because rows are reused and
        // a marker left visible by an earlier item would otherwise remain.
        baseViewHolder.setVisible(R.id.iv_isNft, bean.type.equals("4"))
    }


}
