/*
 * Binds the category list and highlights one row as selected with a light tinted background and a
 * red title, while the other rows get a white background and a black title. Selection state lives
 * in a parallel list of SelectBean flags, built once from the initial data with the first entry
 * selected. select updates these flags and redraws the list. As rows are bound, convert writes the
 * highlighted row's position into mSelectedPos.
 */
package com.cynonor.slg.ui.adapter

import android.graphics.Color
import android.widget.LinearLayout

import com.cynonor.commlib.base.BaseApplication
import com.cynonor.slg.R
import com.cynonor.slg.bean.SelectBean
import com.cynonor.slg.bean.response_bean.CategoryBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ClassifyAdapter(layoutResId: Int, data: List<CategoryBean>) :
    BaseQuickAdapter<CategoryBean, BaseViewHolder>(layoutResId, data as MutableList<CategoryBean>) {
    //上一次选中的位置
    private var mSelectedPos = -1
    /**
     * Holds one flag per index of the initial data. convert looks it up by layout position, so it
     * must stay the same length as the data.
     */
    private val list = ArrayList<SelectBean>()

    init {
        for (i in data.indices) {
            list.add(SelectBean(i == 0))
        }
    }

    override fun convert(holder: BaseViewHolder, item: CategoryBean) {
        holder.setText(R.id.tv_title, item.name)
        var ll_bg: LinearLayout = holder.getView(R.id.ll_bg)
        if (list[holder.layoutPosition].isSelect) {
            ll_bg.setBackgroundColor(Color.parseColor("#F5F7FB"))
            holder.setTextColor(
                R.id.tv_title,
                BaseApplication.getApp().resources.getColor(R.color.red)
            )
            mSelectedPos = holder.layoutPosition
        } else {
            ll_bg.setBackgroundColor(BaseApplication.getApp().resources.getColor(R.color.white))
            holder.setTextColor(
                R.id.tv_title,
                BaseApplication.getApp().resources.getColor(R.color.black)
            )
        }
    }

    fun select(pos: Int) {
        list[pos].isSelect = true
        if (pos != mSelectedPos) {
            // When the new position differs, this clears the row that was recorded at the last
            // bind. If pos equals it, that row simply stays selected.
            list[mSelectedPos].isSelect = false
        }
        //修改显示
        notifyDataSetChanged()
    }

    fun getMSelectedPos(): Int {
        return this.mSelectedPos
    }

    fun setMSelectedPos(mSelectedPos: Int) {
        this.mSelectedPos = mSelectedPos
    }
}
