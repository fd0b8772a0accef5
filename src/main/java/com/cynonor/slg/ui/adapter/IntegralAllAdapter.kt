/*
 * Renders one row of an asset history list, mapping each record's numeric type code to a Chinese
 * label, a signed amount and a creation date. BaseQuickAdapter calls convert once per bound row
 * with the record at that position. The when block is the only logic, and each branch writes the
 * same three text views plus the amount's colour. Outgoing types get a "-" prefix in black and
 * incoming ones a "+" prefix in golden, so sign and colour agree within every branch.
 */
package com.cynonor.slg.ui.adapter

import com.cynonor.commlib.base.BaseApplication
import com.cynonor.slg.R
import com.cynonor.slg.bean.response_bean.GetOwnAssetListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tamsiree.rxkit.RxTimeTool

/**
 * The caller supplies the row layout through layoutResId, and it must contain views with the ids
 * tv_number, tv_type and tv_date, since every branch looks them up by those ids.
 */
class IntegralAllAdapter(layoutResId: Int) : BaseQuickAdapter<GetOwnAssetListBean.DataBean, BaseViewHolder>(layoutResId) {
    /**
     * holder may be a recycled view holder that last showed another record, so each branch sets
     * all three texts and the amount colour instead of relying on layout defaults.
     */
    override fun convert(holder: BaseViewHolder, item: GetOwnAssetListBean.DataBean) {

        // Only the codes listed here are handled. A type with no branch, such as 8 or any value
        // from 12 to 16, matches nothing and writes nothing to the views, so the row keeps what
        // the holder held before.
        when (item.type) {
            //9:购买
            9 -> {
                // The amount is joined as text after the sign, so an amount of 5 shows as "-5".
                // createTime is passed as epoch milliseconds to be formatted for tv_date.
                holder.setText(R.id.tv_number, "-" + item.amount)
                holder.setText(R.id.tv_type, "购买")
                holder.setTextColor(R.id.tv_number, BaseApplication.getApp().resources.getColor(R.color.black))
                holder.setText(R.id.tv_date, RxTimeTool.milliseconds2String(item.createTime))
            }
            //10:退款
            10 -> {
                // Refund is a credit, like codes 7, 11, 19, 20, 22 to 24, 26, 27, 29 and 30: each
                // uses "+" and golden, so an amount of 5 gives "+5".
                holder.setText(R.id.tv_number, "+" + item.amount)
                holder.setText(R.id.tv_type, "退款")
                holder.setText(R.id.tv_date, RxTimeTool.milliseconds2String(item.createTime))
                holder.setTextColor(R.id.tv_number, BaseApplication.getApp().resources.getColor(R.color.golden))

            }
            //11:购买
            11 -> {
                // This branch uses the same 购买 label as type 9 but shows "+" in golden. Only the
                // sign and colour tell the two apart in the list.
                holder.setText(R.id.tv_number, "+" + item.amount)
                holder.setText(R.id.tv_type, "购买")
                holder.setTextColor(R.id.tv_number, BaseApplication.getApp().resources.getColor(R.color.golden))
                holder.setText(R.id.tv_date, RxTimeTool.milliseconds2String(item.createTime))
            }

            //7:充值
            7 -> {
                holder.setText(R.id.tv_number, "+" + item.amount)
                holder.setText(R.id.tv_type, "充值")
                holder.setText(R.id.tv_date, RxTimeTool.milliseconds2String(item.createTime))
                holder.setTextColor(R.id.tv_number, BaseApplication.getApp().resources.getColor(R.color.golden))
            }

            //17: 扣除
            17 -> {
                // Codes 9, 17, 18, 21, 25 and 28 are the only debit branches.
                // IntegralExpenditureAdapter handles exactly these six with the same labels and
                // styling, so a label or colour change here should be mirrored there.
                holder.setText(R.id.tv_number, "-" + item.amount)
                holder.setText(R.id.tv_type, "扣除")
                holder.setTextColor(R.id.tv_number, BaseApplication.getApp().resources.getColor(R.color.black))
                holder.setText(R.id.tv_date, RxTimeTool.milliseconds2String(item.createTime))
            }

            //18:提货
            18 -> {
                holder.setText(R.id.tv_number, "-" + item.amount)
                holder.setText(R.id.tv_type, "提货")
                holder.setTextColor(R.id.tv_number, BaseApplication.getApp().resources.getColor(R.color.black))
                holder.setText(R.id.tv_date, RxTimeTool.milliseconds2String(item.createTime))
            }

            //19:评论奖励
            19 -> {
                holder.setText(R.id.tv_number, "+" + item.amount)
                holder.setText(R.id.tv_type, "评论奖励")
                holder.setTextColor(R.id.tv_number, BaseApplication.getApp().resources.getColor(R.color.golden))
                holder.setText(R.id.tv_date, RxTimeTool.milliseconds2String(item.createTime))
            }

            //20:转赠
            20 -> {
                // Codes 20 and 21 share the 转赠 label. Only the sign and colour show whether the
                // transfer came in (20, "+", golden) or went out (21, "-", black).
                holder.setText(R.id.tv_number, "+" + item.amount)
                holder.setText(R.id.tv_type, "转赠")
                holder.setTextColor(R.id.tv_number, BaseApplication.getApp().resources.getColor(R.color.golden))
                holder.setText(R.id.tv_date, RxTimeTool.milliseconds2String(item.createTime))
            }

            //21:转赠
            21 -> {
                holder.setText(R.id.tv_number, "-" + item.amount)
                holder.setText(R.id.tv_type, "转赠")
                holder.setTextColor(R.id.tv_number, BaseApplication.getApp().resources.getColor(R.color.black))
                holder.setText(R.id.tv_date, RxTimeTool.milliseconds2String(item.createTime))
            }

            //注册奖励
            22 -> {
                holder.setText(R.id.tv_number, "+" + item.amount)
                holder.setText(R.id.tv_type, "注册奖励")
                holder.setTextColor(R.id.tv_number, BaseApplication.getApp().resources.getColor(R.color.golden))
                holder.setText(R.id.tv_date, RxTimeTool.milliseconds2String(item.createTime))
            }

            //23.外部Token转入
            23 -> {
                // Codes 23 and 24 are the only labels containing Latin text. They mark amounts
                // coming in from outside and use the same credit styling as the other incoming
                // codes.
                holder.setText(R.id.tv_number, "+" + item.amount)
                holder.setText(R.id.tv_type, "外部Token转入")
                holder.setTextColor(R.id.tv_number, BaseApplication.getApp().resources.getColor(R.color.golden))
                holder.setText(R.id.tv_date, RxTimeTool.milliseconds2String(item.createTime))
            }
            //24.外部NFT转入
            24 -> {
                holder.setText(R.id.tv_number, "+" + item.amount)
                holder.setText(R.id.tv_type, "外部NFT转入")
                holder.setTextColor(R.id.tv_number, BaseApplication.getApp().resources.getColor(R.color.golden))
                holder.setText(R.id.tv_date, RxTimeTool.milliseconds2String(item.createTime))
            }
            //25.向外划转
            25 -> {
                holder.setText(R.id.tv_number, "-" + item.amount)
                holder.setText(R.id.tv_type, "向外划转")
                holder.setTextColor(R.id.tv_number, BaseApplication.getApp().resources.getColor(R.color.black))
                holder.setText(R.id.tv_date, RxTimeTool.milliseconds2String(item.createTime))
            }
            //26.退货
            26 -> {
                holder.setText(R.id.tv_number, "+" + item.amount)
                holder.setText(R.id.tv_type, "退货")
                holder.setTextColor(R.id.tv_number, BaseApplication.getApp().resources.getColor(R.color.golden))
                holder.setText(R.id.tv_date, RxTimeTool.milliseconds2String(item.createTime))
            }
            //27.邀请奖励
            27 -> {
                holder.setText(R.id.tv_number, "+" + item.amount)
                holder.setText(R.id.tv_type, "邀请奖励")
                holder.setTextColor(R.id.tv_number, BaseApplication.getApp().resources.getColor(R.color.golden))
                holder.setText(R.id.tv_date, RxTimeTool.milliseconds2String(item.createTime))
            }


            //28.发布转让
            28 -> {
                holder.setText(R.id.tv_number, "-" + item.amount)
                holder.setText(R.id.tv_type, "发布转让")
                holder.setTextColor(R.id.tv_number, BaseApplication.getApp().resources.getColor(R.color.black))
                holder.setText(R.id.tv_date, RxTimeTool.milliseconds2String(item.createTime))
            }

            //29.退款
            29 -> {
                // Code 29 reuses the 退款 label of code 10 with the same "+" and golden styling, so
                // records of the two codes look identical in the list.
                holder.setText(R.id.tv_number, "+" + item.amount)
                holder.setText(R.id.tv_type, "退款")
                holder.setTextColor(R.id.tv_number, BaseApplication.getApp().resources.getColor(R.color.golden))
                holder.setText(R.id.tv_date, RxTimeTool.milliseconds2String(item.createTime))
            }

            //30.抵扣退回
            30 -> {
                holder.setText(R.id.tv_number, "+" + item.amount)
                holder.setText(R.id.tv_type, "抵扣退回")
                holder.setTextColor(R.id.tv_number, BaseApplication.getApp().resources.getColor(R.color.golden))
                holder.setText(R.id.tv_date, RxTimeTool.milliseconds2String(item.createTime))
            }
        }

    }



}
