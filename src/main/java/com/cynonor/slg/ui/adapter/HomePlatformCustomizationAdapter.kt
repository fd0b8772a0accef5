/*
 * Binds one FloorGoodsBean.ListBean per row with the same steps as HomeLowPricedTailGoodsAdapter:
 * a ￥ price span goes to tv_money and tv_old_money, the name goes to tv_title, and the thumbnail
 * is loaded with a 6 dp CornerTransform into iv_icon.
 */
package com.cynonor.slg.ui.adapter

import android.widget.ImageView
import com.cynonor.commlib.base.BaseApplication
import com.cynonor.slg.R
import com.cynonor.slg.bean.response_bean.FloorGoodsBean
import com.cynonor.slg.util.GlideHelper
import com.cynonor.slg.util.ImageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tamsiree.rxkit.RxImageTool

/**
 * HomePlatformCustomizationAdapter.kt
 *
 * Adapter module
 * Methods: 1
 * - convert
 *
 * File: com/cynonor/slg/ui/adapter/HomePlatformCustomizationAdapter.kt
 */


/**
 * 专属定制首页
 */
class HomePlatformCustomizationAdapter(layoutResId: Int) :
    BaseQuickAdapter<FloorGoodsBean.ListBean, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: FloorGoodsBean.ListBean) {
        // Prefixing ￥ puts the currency sign at index 0, so the range 0 to 1 passed here covers
        // only that sign; a price of 8 becomes "￥8".
        val defaultPrice =
            ImageUtils.setAbsoluteSizeSpan("￥" + item.defaultPrice, RxImageTool.sp2px(10f), 0, 1)
        holder.setText(R.id.tv_money, defaultPrice)
            .setText(R.id.tv_old_money, defaultPrice)
            .setText(R.id.tv_title, item.name)

        val roundedCorners = com.cynonor.slg.util.CornerTransform(
            BaseApplication.getApp(),
            RxImageTool.dp2px(6f)
        )
        // The same flag pattern is used by the tail goods and recommend adapters.
        roundedCorners.setSquareCorners(false, false, true, true)
        GlideHelper.getContextRequestManager(BaseApplication.getApp()).load(item.thumb).transform(roundedCorners)
            .into(holder.getView<ImageView>(R.id.iv_icon))

    }
}
