/*
 * Binds rows of an asset-income list, turning each `GetOwnAssetListBean.DataBean` into a signed
 * amount, a Chinese type label and a formatted date. The label is chosen by the item's numeric
 * `type` in one `when`. Every listed type is shown as income: a "+" prefix and the golden colour.
 * Types with no branch set nothing on the row.
 */
package com.cynonor.slg.ui.adapter

import com.cynonor.commlib.base.BaseApplication
import com.cynonor.slg.R
import com.cynonor.slg.bean.response_bean.GetOwnAssetListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tamsiree.rxkit.RxTimeTool

/**
 * The row layout is supplied by the caller. It must contain the views `tv_number`, `tv_type` and
 * `tv_date` that `convert` writes to.
 */
class IntegralIncomeAdapter(layoutResId: Int) : BaseQuickAdapter<GetOwnAssetListBean.DataBean, BaseViewHolder>(layoutResId){
    /**
     * Rows are recycled, so every field must be written again on each call. A type with no branch
     * below writes nothing and leaves the row unchanged.
     */
    override fun convert(holder: BaseViewHolder, item: GetOwnAssetListBean.DataBean) {
        // Every branch sets the same three texts and the same colour; only the label string
        // differs. A new type needs its own branch with all four calls.
        when (item.type) {
            // Example: an item with type 7 and amount 50 shows "+50" in golden text, labelled 充值
            // (recharge).
            7 -> {
                holder.setText(R.id.tv_number, "+" + item.amount)
                holder.setText(R.id.tv_type, "充值")
                // `createTime` is read as epoch milliseconds and formatted by RxTimeTool's default
                // pattern.
                holder.setText(R.id.tv_date, RxTimeTool.milliseconds2String(item.createTime))
                // Colour is looked up through the application resources, not the holder's context.
                // It is set on every bind so a recycled row never keeps another colour.
                holder.setTextColor(R.id.tv_number, BaseApplication.getApp().resources.getColor(R.color.golden))
            }
            // Labelled 退款 (refund), the same label as type 29, so the two codes look identical in
            // the list.
            10 -> {
                holder.setText(R.id.tv_number, "+" + item.amount)
                holder.setText(R.id.tv_type, "退款")
                holder.setText(R.id.tv_date, RxTimeTool.milliseconds2String(item.createTime))
                holder.setTextColor(R.id.tv_number, BaseApplication.getApp().resources.getColor(R.color.golden))
            }
            // In this and later branches the colour call comes before the date. The order has no
            // effect because each call writes a different view or property.
            11 -> {
                holder.setText(R.id.tv_number, "+" + item.amount)
                holder.setText(R.id.tv_type, "购买")
                holder.setTextColor(R.id.tv_number, BaseApplication.getApp().resources.getColor(R.color.golden))
                holder.setText(R.id.tv_date, RxTimeTool.milliseconds2String(item.createTime))
            }
            19 -> {
                holder.setText(R.id.tv_number, "+" + item.amount)
                holder.setText(R.id.tv_type, "评论奖励")
                holder.setTextColor(R.id.tv_number, BaseApplication.getApp().resources.getColor(R.color.golden))
                holder.setText(R.id.tv_date, RxTimeTool.milliseconds2String(item.createTime))
            }
            20 -> {
                holder.setText(R.id.tv_number, "+" + item.amount)
                holder.setText(R.id.tv_type, "转赠")
                holder.setTextColor(R.id.tv_number, BaseApplication.getApp().resources.getColor(R.color.golden))
                holder.setText(R.id.tv_date, RxTimeTool.milliseconds2String(item.createTime))
            }
            22 -> {
                holder.setText(R.id.tv_number, "+" + item.amount)
                holder.setText(R.id.tv_type, "注册奖励")
                holder.setTextColor(R.id.tv_number, BaseApplication.getApp().resources.getColor(R.color.golden))
                holder.setText(R.id.tv_date, RxTimeTool.milliseconds2String(item.createTime))
            }
            // Types 23 and 24 both label transfers in from outside, one for Tokens and one for
            // NFTs.
            23 -> {
                holder.setText(R.id.tv_number, "+" + item.amount)
                holder.setText(R.id.tv_type, "外部Token转入")
                holder.setTextColor(R.id.tv_number, BaseApplication.getApp().resources.getColor(R.color.golden))
                holder.setText(R.id.tv_date, RxTimeTool.milliseconds2String(item.createTime))
            }
            24 -> {
                holder.setText(R.id.tv_number, "+" + item.amount)
                holder.setText(R.id.tv_type, "外部NFT转入")
                holder.setTextColor(R.id.tv_number, BaseApplication.getApp().resources.getColor(R.color.golden))
                holder.setText(R.id.tv_date, RxTimeTool.milliseconds2String(item.createTime))
            }
            26 -> {
                holder.setText(R.id.tv_number, "+" + item.amount)
                holder.setText(R.id.tv_type, "退货")
                holder.setTextColor(R.id.tv_number, BaseApplication.getApp().resources.getColor(R.color.golden))
                holder.setText(R.id.tv_date, RxTimeTool.milliseconds2String(item.createTime))
            }
            27 -> {
                holder.setText(R.id.tv_number, "+" + item.amount)
                holder.setText(R.id.tv_type, "邀请奖励")
                holder.setTextColor(R.id.tv_number, BaseApplication.getApp().resources.getColor(R.color.golden))
                holder.setText(R.id.tv_date, RxTimeTool.milliseconds2String(item.createTime))
            }
            // Shares the 退款 label with type 10. Changing one label does not change the other.
            29 -> {
                holder.setText(R.id.tv_number, "+" + item.amount)
                holder.setText(R.id.tv_type, "退款")
                holder.setTextColor(R.id.tv_number, BaseApplication.getApp().resources.getColor(R.color.golden))
                holder.setText(R.id.tv_date, RxTimeTool.milliseconds2String(item.createTime))
            }
            // The last listed code, labelled 抵扣退回 (deduction returned). Any type value above it,
            // or between listed values, has no branch.
            30 -> {
                holder.setText(R.id.tv_number, "+" + item.amount)
                holder.setText(R.id.tv_type, "抵扣退回")
                holder.setTextColor(R.id.tv_number, BaseApplication.getApp().resources.getColor(R.color.golden))
                holder.setText(R.id.tv_date, RxTimeTool.milliseconds2String(item.createTime))
            }
        }
    }
}
