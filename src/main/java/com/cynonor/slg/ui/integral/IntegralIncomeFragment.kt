/*
 * Shows a scrollable list of asset records fetched through the presenter and opens a detail screen
 * when a row is tapped. The base fragment drives the hooks: initView reads the stored token and
 * sets the layout manager, doBusiness installs the pull-to-refresh header with load-more off, and
 * initData sends the request. The presenter answers through getOwnAssetListSuccess, which fills
 * the adapter, or getOwnAssetListError, and both end the refresh animation. A pull gesture reruns
 * initData with the same fixed request.
 */
package com.cynonor.slg.ui.integral

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.cynonor.commlib.base.BaseMvpFragment
import com.cynonor.slg.App
import com.cynonor.slg.R
import com.cynonor.slg.binding.IntegralIncomeFragmentBinding
import com.cynonor.slg.bean.base.BaseObjectBean
import com.cynonor.slg.bean.requestbean.GetOwnAssetListRequestBean
import com.cynonor.slg.bean.response_bean.GetOwnAssetListBean
import com.cynonor.slg.mvp.contract.IIntegralAllContract
import com.cynonor.slg.mvp.presenter.IntegralAllPresenter
import com.cynonor.slg.ui.activity.IntegralDetailsActivity
import com.cynonor.slg.ui.adapter.IntegralIncomeAdapter
import com.trello.rxlifecycle3.LifecycleTransformer
import com.scwang.smart.refresh.header.ClassicsHeader

/**
 *   积分 - 收益
 */

class IntegralIncomeFragment : BaseMvpFragment<IntegralIncomeFragmentBinding, IIntegralAllContract.View, IIntegralAllContract.Presenter>(), IIntegralAllContract.View {

    var token: String? = null
    var isLoadMore = false
    /**
     * One Bundle serves every item click; each click overwrites the same four keys before starting
     * the detail activity, so no value from an earlier row is left behind.
     */
    var bundle = Bundle()
    var integralIncomeAdapter: IntegralIncomeAdapter = IntegralIncomeAdapter(R.layout.integral_income_item)//列表项适配器

    companion object {
        // Takes no arguments, and initParams ignores its bundle, so the fragment gets its data
        // only from storage and the presenter.
        fun newInstance(): IntegralIncomeFragment {
            return IntegralIncomeFragment()
        }
    }

    override fun initImmersionBar() {
    }

    override fun setListener() {
        binding.refreshLayout.setOnRefreshListener {//触发时重新请求列表
            initData()
        }
    }

    override fun initParams(bundle: Bundle?) {
    }


    /**
     * The !! throws a NullPointerException when the response has no data object.
     */
    override fun getOwnAssetListSuccess(baseObjectBean: BaseObjectBean<GetOwnAssetListBean>) {
        val records = baseObjectBean.data!!.data
        // The list has no adapter until the first response arrives; later refreshes set the same
        // adapter again.
        binding.recyclerView.adapter = integralIncomeAdapter
        // An empty list clears the earlier rows and inflates a separate empty layout.
        if (records.isEmpty()) {
            integralIncomeAdapter.setNewInstance(records)
            val emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, null, false)
            integralIncomeAdapter.setEmptyView(emptyView)
        } else {
            integralIncomeAdapter.setNewInstance(records)
        }
        // The listener is set again on each response, and the row's fields are read at tap time
        // from the current list.
        integralIncomeAdapter.setOnItemClickListener { _, _, position ->
            val status = integralIncomeAdapter.getItem(position).status
            val amount = integralIncomeAdapter.getItem(position).amount
            val type = integralIncomeAdapter.getItem(position).type
            val createTime = integralIncomeAdapter.getItem(position).createTime
            bundle.putInt("status", status)
            bundle.putDouble("amount", amount)
            bundle.putInt("type", type)
            bundle.putLong("createTime", createTime)
            startActivity(IntegralDetailsActivity::class.java, bundle)
        }
        // Marks the refresh as finished so the header stops its animation after a pull.
        binding.refreshLayout.finishRefresh()
    }

    override fun createPresenter(): IIntegralAllContract.Presenter {
        return IntegralAllPresenter()
    }

    override fun createView(): IIntegralAllContract.View {
        return this
    }

    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?): IntegralIncomeFragmentBinding {
        return IntegralIncomeFragmentBinding.inflate(inflater)
    }

    override fun setToolbarLayout(): Int {
        return 0
    }

    override fun doBusiness(mActivity: Activity?) {
        val refreshHeaderView = ClassicsHeader(mActivity)
        // With load-more off, only a pull-down refresh sends a new request.
        binding.refreshLayout.setRefreshHeader(refreshHeaderView).setEnableLoadMore(false)
    }

    override fun initData() {
        // The arguments are constant, so each refresh repeats the identical request and replaces
        // the whole list instead of appending to it.
        val requestBean = GetOwnAssetListRequestBean("SLG", "income", 1, 10)
        // token is set in initView, so initData must not run before it; a null token throws here.
        presenter.getOwnAssetList(requestBean, token!!)
    }

    var page = 1

    override fun initView() {
        token = App.storage.getString("token")
        val layoutManager =
                LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
    }

    /**
     * Lets the presenter tie its request streams to this fragment's lifecycle through RxLifecycle.
     */
    override fun <T : Any?> bindToLifecycleS(): LifecycleTransformer<T> {
        return bindToLifecycle()
    }

    override fun getOwnAssetListError(msg: String?) {
        // Passing false ends the refresh as failed; the list keeps its earlier rows and msg is not
        // displayed.
        binding.refreshLayout.finishRefresh(false)

    }
}
