/*
 * Shows the user's points asset: a wallet address, a frozen amount and an available amount, above
 * a tabbed pager of three history fragments. initView reads the saved token and builds the pages,
 * initData asks the presenter for the asset, and getOwnAssetSuccess fills the text views. The copy
 * button and the QR icon both reuse the address already shown on screen.
 */
package com.cynonor.slg.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.cynonor.commlib.base.BaseMvpActivity
import com.cynonor.commlib.utils.ToolbarHelper
import com.cynonor.slg.App
import com.cynonor.slg.R
import com.cynonor.slg.bean.base.BaseObjectBean
import com.cynonor.slg.bean.response_bean.GetOwnAssetBean
import com.cynonor.slg.binding.MyIntegralActivityBinding
import com.cynonor.slg.contract.IMyIntegralContract
import com.cynonor.slg.mvp.presenter.MyIntegralPresenter
import com.cynonor.slg.ui.adapter.MainPagerAdapter
import com.cynonor.slg.ui.dialog.ShowQRCodeDialog
import com.cynonor.slg.ui.integral.IntegralAllFragment
import com.cynonor.slg.ui.integral.IntegralExpenditureFragment
import com.cynonor.slg.ui.integral.IntegralIncomeFragment
import com.cynonor.slg.util.NumberFormatUtils
import com.gyf.immersionbar.ImmersionBar
import com.tamsiree.rxkit.RxClipboardTool
import com.trello.rxlifecycle3.LifecycleTransformer
import java.util.ArrayList

/**
 * The activity is its own MVP view, because createView returns this, so the presenter's results
 * come back through getOwnAssetSuccess and getOwnAssetError.
 */
class MyIntegralActivity : BaseMvpActivity<MyIntegralActivityBinding, IMyIntegralContract.View, IMyIntegralContract.Presenter>(), IMyIntegralContract.View {
    var token: String? = null

    // 将Fragment数据放入容器
    private val fragments = ArrayList<Fragment>()

    /**
     * title数据
     */
    private val title: Array<String> = arrayOf("全部", "支出", "收入")

    /**
     * The fragments are added in the same order as the title array, so page i is labelled
     * title[i]. Each call appends three more pages.
     */
    private fun initFragment() {
        // 把Fragment添加到ArrayList数组中
        fragments.add(IntegralAllFragment.newInstance())
        fragments.add(IntegralExpenditureFragment.newInstance())
        fragments.add(IntegralIncomeFragment.newInstance())
        // 设置ViewPager适配器
        binding.viewPager.setAdapter(MainPagerAdapter(supportFragmentManager, fragments, title))
    }

    /**
     * The `!!` throws if the response has no data. Frozen and amount are turned into strings
     * before NumberFormatUtils formats them for display.
     */
    override fun getOwnAssetSuccess(getOwnAssetBean: BaseObjectBean<GetOwnAssetBean?>) {
        val ownAsset = getOwnAssetBean.data
        binding.tvAddress.setText(ownAsset!!.address)
        binding.tvFrozen.setText(NumberFormatUtils.formatNumber(ownAsset.frozen.toString()))
        binding.tvAmount.setText(NumberFormatUtils.formatNumber(ownAsset.amount.toString()))
    }

    /**
     * Failures are ignored, so the views keep whatever text they already had.
     */
    override fun getOwnAssetError(msg: String?) {

    }

    override fun createPresenter(): IMyIntegralContract.Presenter {
        return MyIntegralPresenter()
    }

    override fun createView(): IMyIntegralContract.View {
        return this
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): MyIntegralActivityBinding {
        return MyIntegralActivityBinding.inflate(layoutInflater)
    }

    override fun initParms(bundle: Bundle?) {

    }

    override fun initView(view: View?) {
        // The token read here is what initData sends with the asset request, so this must run
        // before initData or the request goes out with null.
        token = App.storage.getString("token")
        initFragment()
        // The tab strip gets the same pager, titles and fragment list, so the tabs and the pages
        // stay index-aligned.
        this.binding.tabLayout.setViewPager(
                this.binding.viewPager,
                title,
                this,
                fragments)
        // Index 0 opens the "全部" page first.
        this.binding.viewPager.setCurrentItem(
                0)
    }

    override fun doBusiness(context: Context?) {

    }

    override fun initData() {
        // The fixed "SLG" argument is sent together with the token read in initView.
        presenter.getOwnAsset("SLG", token)
    }

    override fun initToolbar(toolbarHelper: ToolbarHelper?, immersionBar: ImmersionBar?) {
        // The `!!` throws if no toolbar helper is supplied.
        toolbarHelper!!.setTitle("我的积分", resources.getColor(R.color.white))
        toolbarHelper.setNavigationIcon(R.mipmap.title_back_white)
        toolbarHelper.setBackgroundColor(resources.getColor(R.color.transparent))
        toolbarHelper.setNavigationClickListener { closeActivity(this)
        }

    }

    override fun setToolbarLayout(): Int {
        return 0
    }

    override fun <T : Any?> bindToLifecycleS(): LifecycleTransformer<T> {
        return bindToLifecycle()
    }

    /**
     * Both actions read tvAddress's current text, so before a successful load they use whatever
     * text the layout already holds.
     */
    override fun widgetClick(v: View?) {
        when (v!!.id) {
            R.id.iv_ecode -> ShowQRCodeDialog.getInstance(binding.tvAddress.getText().toString())?.showDialog(this)
            R.id.tv_copy -> {
                RxClipboardTool.copyText(this, binding.tvAddress.getText().toString())
                showToast("已复制")
            }
            else -> {
            }
        }
    }

    /**
     * These are the only two views given a click listener here, and their ids are the two that
     * widgetClick handles.
     */
    override fun setListener() {
        binding.tvCopy.setOnClickListener(this)
        binding.ivEcode.setOnClickListener(this)
    }
}
