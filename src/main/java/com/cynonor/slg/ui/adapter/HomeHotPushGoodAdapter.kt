/*
 * Fills each hot-push goods cell with its price text, name and thumbnail. The image loads through
 * GlideHelper with a CornerTransform built for each bind.
 */
package com.cynonor.slg.ui.adapter

import com.cynonor.commlib.base.BaseApplication
import com.cynonor.slg.bean.response_bean.FloorGoodsBean
import com.cynonor.slg.util.GlideHelper
import com.cynonor.slg.util.ImageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cynonor.slg.R
import com.tamsiree.rxkit.RxImageTool
import com.cynonor.slg.util.CornerTransform
import android.widget.ImageView

class HomeHotPushGoodAdapter(layoutResId: Int) :
    BaseQuickAdapter<FloorGoodsBean.ListBean, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: FloorGoodsBean.ListBean) {

        // Price gets a ￥ prefix, and setAbsoluteSizeSpan with the range 0 to 1 is applied at 10sp to that
        // sign.
        holder.setText(R.id.tv_money, ImageUtils.setAbsoluteSizeSpan("￥${item.defaultPrice}", RxImageTool.sp2px(10f), 0, 1))
            .setText(R.id.tv_title, item.name)

        // The 6dp radius is converted to pixels before the transform gets it.
        val options = CornerTransform(BaseApplication.getApp(), RxImageTool.dp2px(6f))
        // The four flags set each corner separately. Here the first two are false and the last two
        // are true.
        options.setSquareCorners(false, false, true, true)
        GlideHelper.getContextRequestManager(BaseApplication.getApp()).load(item.thumb)
            .transform(options)
            .into(holder.getView<ImageView>(R.id.iv_icon))

    }
}
