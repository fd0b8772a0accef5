/*
 * Shows one integral record passed in by extras. initParms keeps the Bundle, and initView reads
 * amount, type, status and createTime from it to fill four text views. Type codes map to labels
 * through typeNames and statuses through a three-item array; the raw number is shown when no label
 * exists. No request is made by this screen.
 */
package com.cynonor.slg.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.cynonor.commlib.base.BaseMvpActivity
import com.cynonor.commlib.utils.ToolbarHelper
import com.cynonor.slg.R
import com.cynonor.slg.binding.IntegralDetailsActivityBinding
import com.cynonor.slg.mvp.contract.IIntegralDetailsContract
import com.cynonor.slg.mvp.presenter.IntegralDetailsPresenter
import com.gyf.immersionbar.ImmersionBar
import com.tamsiree.rxkit.RxTimeTool
import com.trello.rxlifecycle3.LifecycleTransformer

/**
 * 积分明细详情：显示积分列表点开的那一条
 */
class IntegralDetailsActivity : BaseMvpActivity<IntegralDetailsActivityBinding, IIntegralDetailsContract.View, IIntegralDetailsContract.Presenter>(), IIntegralDetailsContract.View {
    /**
     * Starts as an empty Bundle so initView still works without extras. Missing keys then read as
     * defaults: amount 0.0, type 0 (shown as 0) and status 0 (shown as 处理中).
     */
    private var extras = Bundle()

    // 与 IntegralAllAdapter 相同的类型名称
    private val typeNames = mapOf(9 to "购买", 10 to "退款", 11 to "购买", 7 to "充值", 17 to "扣除", 18 to "提货",
        19 to "评论奖励", 20 to "转赠", 21 to "转赠", 22 to "注册奖励", 23 to "外部Token转入", 24 to "外部NFT转入",
        25 to "向外划转", 26 to "退货", 27 to "邀请奖励", 28 to "发布转让", 29 to "退款", 30 to "抵扣退回")

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): IntegralDetailsActivityBinding {
        return IntegralDetailsActivityBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): IIntegralDetailsContract.Presenter {
        return IntegralDetailsPresenter()
    }

    override fun createView(): IIntegralDetailsContract.View {
        return this
    }

    // keys and types as the three integral lists put them
    override fun initParms(parms: Bundle?) {
        // A null Bundle leaves the empty default in place.
        if (parms != null) extras = parms
    }

    override fun setToolbarLayout(): Int {
        return 0
    }

    override fun initToolbar(toolbarHelper: ToolbarHelper?, immersionBar: ImmersionBar?) {
        toolbarHelper?.setTitle("积分详情")
        toolbarHelper?.setNavigationIcon(R.mipmap.title_back)
        toolbarHelper?.setNavigationClickListener { closeActivity(this) }
    }

    override fun initView(view: View?) {
        val status = extras.getInt("status")
        val type = extras.getInt("type")
        // amount must be put as a double. Bundle returns the 0.0 default for a missing key or for
        // one stored as another type, such as an int.
        binding.tvAmount.text = extras.getDouble("amount").toString()
        // Example: type 19 shows 类型：评论奖励 and an unmapped 5 shows 类型：5. Several codes share a
        // label; 9 and 11 are both 购买.
        binding.tvType.text = "类型：" + (typeNames[type] ?: type.toString())
        // getOrNull keeps out-of-range statuses from throwing. 1 gives 已完成, while 3 or -1 shows
        // the number itself.
        binding.tvStatus.text = "状态：" + (arrayOf("处理中", "已完成", "失败").getOrNull(status) ?: status.toString())
        // createTime is read as milliseconds with getLong, so it must have been stored with
        // putLong; otherwise 0 is formatted.
        binding.tvTime.text = "时间：" + RxTimeTool.milliseconds2String(extras.getLong("createTime"))
    }

    override fun setListener() {}
    override fun doBusiness(mContext: Context?) {}
    override fun widgetClick(v: View?) {}

    /**
     * Exposes the activity's RxLifecycle transformer under the name the view contract uses.
     */
    override fun <T> bindToLifecycleS(): LifecycleTransformer<T> {
        return bindToLifecycle()
    }
}
