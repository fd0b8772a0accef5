/*
 * Binds one FunctionBean per menu cell: convert loads the entry's functionImage through
 * GlideHelper with a CornerTransform into iv_icon and then sets functionName on tv_name.
 */
package com.cynonor.slg.ui.adapter

import android.widget.ImageView
import com.cynonor.commlib.base.BaseApplication
import com.cynonor.slg.R
import com.cynonor.slg.bean.response_bean.FunctionBean
import com.cynonor.slg.util.GlideHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tamsiree.rxkit.RxImageTool

/**
 * HomeMenuAdapter.kt
 *
 * Adapter module
 * Methods: 1
 * - convert
 *
 * File: com/cynonor/slg/ui/adapter/HomeMenuAdapter.kt
 */


/**
 * 首页功能菜单
 */
class HomeMenuAdapter(layoutResId: Int) :
    BaseQuickAdapter<FunctionBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: FunctionBean) {
        // The 6 dp radius is converted to pixels, for example 12 px on a screen with density 2,
        // and the transform is rebuilt on each bind.
        val roundedCorners = com.cynonor.slg.util.CornerTransform(
            BaseApplication.getApp(),
            RxImageTool.dp2px(6f)
        )
        // Every flag is false here, while the goods adapters pass true for the last two.
        roundedCorners.setSquareCorners(false, false, false, false)
        GlideHelper.getContextRequestManager(BaseApplication.getApp()).load(item.functionImage).transform(roundedCorners)
            .into(holder.getView<ImageView>(R.id.iv_icon))
        holder.setText(R.id.tv_name, item.functionName)
    }

}
