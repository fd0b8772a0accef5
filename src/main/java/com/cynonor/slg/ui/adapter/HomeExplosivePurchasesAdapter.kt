/*
 * Binds the hot-selling floor goods. Each row shows the default price with a resized currency
 * sign, plus a thumbnail with some corners rounded.
 */
package com.cynonor.slg.ui.adapter

import android.text.Spannable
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
 * @description 首页爆款列表
 */
class HomeExplosivePurchasesAdapter(layoutResId: Int) :
    BaseQuickAdapter<FloorGoodsBean.ListBean, BaseViewHolder>(layoutResId, null) {
    override fun convert(holder: BaseViewHolder, item: FloorGoodsBean.ListBean) {
        // The range 0 to 1 passed with the text covers only the leading ￥, so only that character
        // is given the 10sp size converted to pixels.
        val sp: Spannable = ImageUtils.setAbsoluteSizeSpan("￥" + item.defaultPrice, RxImageTool.sp2px(10f), 0, 1)
        holder.setText(R.id.tv_money, sp).setText(R.id.tv_old_money, sp)
        val ivIcon:ImageView = holder.getView(R.id.iv_icon)
        val options= com.cynonor.slg.util.CornerTransform(BaseApplication.getApp(), RxImageTool.dp2px(6f))
        // The category thumbnails use all false here, but this call flags two corners, so those
        // two corners are not rounded.
        options.setSquareCorners(false,false,true,true)
        GlideHelper.getContextRequestManager(BaseApplication.getApp())
                .load(item.thumb)
                .transform(options)
                .into(ivIcon)
    }
}
