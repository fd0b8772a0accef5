/*
 * Shows asset entries requested with "pay" as the second argument in a refreshable list. It uses
 * the same contract and presenter as IntegralAllFragment, but its own binding and
 * IntegralExpenditureAdapter. initView stores the token and sets the layout manager, and initData
 * sends the request. The presenter's callback then either replaces the adapter's rows or ends the
 * refresh as failed. Tapping a row copies its status, amount, type and createTime into a Bundle
 * for IntegralDetailsActivity. initData depends on initView having run first, because it
 * dereferences the token with !!.
 */
package com.cynonor.slg.ui.integral

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cynonor.commlib.base.BaseMvpFragment
import com.cynonor.slg.App
import com.cynonor.slg.R
import com.cynonor.slg.bean.base.BaseObjectBean
import com.cynonor.slg.bean.requestbean.GetOwnAssetListRequestBean
import com.cynonor.slg.bean.response_bean.GetOwnAssetListBean
import com.cynonor.slg.binding.IntegralExpenditureFragmentBinding
import com.cynonor.slg.mvp.contract.IIntegralAllContract
import com.cynonor.slg.mvp.presenter.IntegralAllPresenter
import com.cynonor.slg.ui.activity.IntegralDetailsActivity
import com.cynonor.slg.ui.adapter.IntegralExpenditureAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.trello.rxlifecycle3.LifecycleTransformer
import com.scwang.smart.refresh.header.ClassicsHeader

class IntegralExpenditureFragment : BaseMvpFragment<IntegralExpenditureFragmentBinding, IIntegralAllContract.View, IIntegralAllContract.Presenter>(),
    IIntegralAllContract.View {
    /**
     * Null until initView reads it from App.storage; initData throws if it is still null.
     */
    var token: String? = null
    var isLoadMore = false
    /**
     * Shared by every click; the four keys are overwritten on each tap, so it only ever holds the
     * latest row's values.
     */
    var bundle: Bundle = Bundle()
    /**
     * Built once with the row layout and reused for every response, so refreshes change its list,
     * not the adapter.
     */
    var integralExpenditureAdapter: IntegralExpenditureAdapter = IntegralExpenditureAdapter(R.layout.integral_expenditure_item)
    var page = 1



    /**
     * Builds the fragment with no arguments set.
     */
    companion object {
        fun newInstance(): IntegralExpenditureFragment {
            return IntegralExpenditureFragment()
        }
    }

    override fun createView(): IIntegralAllContract.View = this
    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?): IntegralExpenditureFragmentBinding {
        return IntegralExpenditureFragmentBinding.inflate(inflater)
    }

    /**
     * Passes the RxLifecycle transformer on, so the presenter's request streams follow this
     * fragment's lifecycle.
     */
    override fun <M> bindToLifecycleS(): LifecycleTransformer<M> {
        return this.bindToLifecycle()
    }

    override fun createPresenter(): IIntegralAllContract.Presenter = IntegralAllPresenter()

    override fun doBusiness(context: Activity?) {

        val header = ClassicsHeader(context)
        // Same header setup as IntegralAllFragment, except that setEnableLoadMore receives true
        // here.
        getBinding().refreshLayout.setRefreshHeader(header).setEnableLoadMore(true)
    }

    override fun setToolbarLayout()  = 0
    //setting initialize Request
    override fun initData() {
        // Every call sends the same fixed arguments, with "pay" in second place, so a refresh
        // repeats exactly this request.
        val requestBean =
            GetOwnAssetListRequestBean("SLG", "pay", 1, 10)
        presenter.getOwnAssetList(requestBean, token!!)
    }

    override fun setListener() {
        //refresh
        getBinding().refreshLayout.setOnRefreshListener(this::onRefresh)
    }

    override fun initParams(bundle: Bundle?) {

    }

    override fun initImmersionBar() {

    }

    override fun initView() {
        // Must run before initData, which uses this token with !!.
        token = App.storage.getString("token")
        //set layout manager
        val layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        getBinding().recyclerView.layoutManager = layoutManager
    }

    override fun getOwnAssetListSuccess(baseObjectBean: BaseObjectBean<GetOwnAssetListBean>) {
        // Throws if the response has no data object; only its inner list reaches the adapter.
        val data = baseObjectBean.data!!.data

        // The adapter and click listener are attached again on each response; both branches below
        // replace the rows with setNewInstance.
        getBinding().recyclerView.adapter = integralExpenditureAdapter
        if (data.isEmpty()) {
            // An empty result clears the earlier rows, so the empty view shows.
            integralExpenditureAdapter.setNewInstance(data)
            integralExpenditureAdapter.setEmptyView(R.layout.empty_view)
        } else {
            integralExpenditureAdapter.setNewInstance(data)
        }
        integralExpenditureAdapter.setOnItemClickListener(this::onItemClick)
        // Marks the refresh as successful; the error callback passes false instead.
        getBinding().refreshLayout.finishRefresh()

    }

    override fun getOwnAssetListError(msg: String?) {
        // The error message is ignored; the header only stops in the failed state and the old rows
        // remain.
        getBinding().refreshLayout.finishRefresh(false)
    }

    /**
     * RecyclerView OnClick: opens the details of the clicked entry
     */
    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Reads the row at the tapped position from the list last set by setNewInstance.
        val getOwnAssetListBeanData = integralExpenditureAdapter.getItem(position)
        val status = getOwnAssetListBeanData.status
        val amount = getOwnAssetListBeanData.amount
        val type = getOwnAssetListBeanData.type
        val createTime = getOwnAssetListBeanData.createTime
        bundle.putInt("status", status)
        bundle.putDouble("amount", amount)
        bundle.putInt("type", type)
        bundle.putLong("createTime", createTime)
        // Starts the details screen with the shared bundle, which now holds this row's four
        // values.
        startActivity(IntegralDetailsActivity::class.java, bundle)

    }

    /**
     * Refresh listener: reloads the list
     */
    private fun onRefresh(refreshlayout: RefreshLayout) {
        // Sends the unchanged request again, and the response replaces the whole list in
        // getOwnAssetListSuccess.
        initData()

    }
}
