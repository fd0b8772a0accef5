/*
 * Shows each subcategory as a rounded thumbnail with its name. The adapter starts with no list, so
 * its data is supplied later.
 */
package com.cynonor.slg.ui.adapter

import android.widget.ImageView

import com.cynonor.commlib.base.BaseApplication
import com.cynonor.slg.R
import com.cynonor.slg.bean.response_bean.CategoryBean
import com.cynonor.slg.util.GlideHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tamsiree.rxkit.RxImageTool

class ClassifyDetailsAdapter(layoutResId: Int) :
    BaseQuickAdapter<CategoryBean, BaseViewHolder>(layoutResId, null) {
    override fun convert(holder: BaseViewHolder, item: CategoryBean) {
        val ivIcon = holder.getView<ImageView>(R.id.iv_icon)
        // 圆角变换，四个角都保留圆角
        val options = com.cynonor.slg.util.CornerTransform(BaseApplication.getApp(), RxImageTool.dp2px(6f))
        options.setSquareCorners(false, false, false, false)
        GlideHelper.getContextRequestManager(BaseApplication.getApp())
            .load(item.thumb)
            .transform(options)
            .into(ivIcon)
        holder.setText(R.id.tv_title, item.name)
    }
}
