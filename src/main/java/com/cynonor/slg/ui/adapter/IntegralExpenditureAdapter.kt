/*
 * Renders one row of a spending-only asset history list. convert maps each debit type code (9, 17,
 * 18, 21, 25, 28) to its Chinese label, shows the amount with a "-" prefix in black and formats
 * createTime as the date. The labels and styling match the debit branches of IntegralAllAdapter,
 * so both lists show a debit record the same way.
 */
package com.cynonor.slg.ui.adapter

import com.cynonor.commlib.base.BaseApplication
import com.cynonor.slg.R
import com.cynonor.slg.bean.response_bean.GetOwnAssetListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tamsiree.rxkit.RxTimeTool

/**
 * The caller supplies a layout containing tv_number, tv_type and tv_date. The adapter keeps no
 * state of its own beyond the item list that BaseQuickAdapter manages.
 */
class IntegralExpenditureAdapter (layoutResId: Int) : BaseQuickAdapter<GetOwnAssetListBean.DataBean, BaseViewHolder>(layoutResId){
    override fun convert(holder: BaseViewHolder, item: GetOwnAssetListBean.DataBean) {
        // Credit codes such as 7 or 10 have no branch here and write nothing to the row, so a
        // credit record in this list leaves the views as the recycled holder last set them. For
        // example, an amount of 5 with type 17 shows "-5" labelled 扣除 in black.
        when (item.type){
            //9:购买
            9 -> {
                holder.setText(R.id.tv_number, "-" + item.amount)
                holder.setText(R.id.tv_type, "购买")
                holder.setTextColor(R.id.tv_number, BaseApplication.getApp().resources.getColor(R.color.black))
                holder.setText(R.id.tv_date, RxTimeTool.milliseconds2String(item.createTime))
            }

            //17: 扣除
            17 -> {
                holder.setText(R.id.tv_number,"-"+item.amount)
                holder.setText(R.id.tv_type,"扣除")
                holder.setTextColor(R.id.tv_number, BaseApplication.getApp().resources.getColor(R.color.black))
                holder.setText(R.id.tv_date,RxTimeTool.milliseconds2String(item.createTime))
            }

            //18:提货
            18 -> {
                holder.setText(R.id.tv_number,"-"+item.amount)
                holder.setText(R.id.tv_type,"提货")
                holder.setTextColor(R.id.tv_number, BaseApplication.getApp().resources.getColor(R.color.black))
                holder.setText(R.id.tv_date,RxTimeTool.milliseconds2String(item.createTime))
            }

            //21:转赠
            21 -> {
                holder.setText(R.id.tv_number, "-" + item.amount)
                holder.setText(R.id.tv_type, "转赠")
                holder.setTextColor(R.id.tv_number, BaseApplication.getApp().resources.getColor(R.color.black))
                holder.setText(R.id.tv_date, RxTimeTool.milliseconds2String(item.createTime))
            }

            //25.向外划转
            25 -> {
                holder.setText(R.id.tv_number,"-"+item.amount)
                holder.setText(R.id.tv_type,"向外划转")
                holder.setTextColor(R.id.tv_number, BaseApplication.getApp().resources.getColor(R.color.black))
                holder.setText(R.id.tv_date,RxTimeTool.milliseconds2String(item.createTime))
            }


            //28.发布转让
            28 -> {
                holder.setText(R.id.tv_number,"-"+item.amount)
                holder.setText(R.id.tv_type,"发布转让")
                holder.setTextColor(R.id.tv_number, BaseApplication.getApp().resources.getColor(R.color.black))
                holder.setText(R.id.tv_date,RxTimeTool.milliseconds2String(item.createTime))
            }

        }

    }
}
