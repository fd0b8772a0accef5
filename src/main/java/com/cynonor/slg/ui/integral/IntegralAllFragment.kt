/*
 * Shows a refreshable vertical list of asset entries fetched through IntegralAllPresenter, and
 * opens IntegralDetailsActivity for a tapped entry. initView reads the stored token and sets the
 * layout manager, and initData sends the request. The presenter then answers through
 * getOwnAssetListSuccess or getOwnAssetListError, and both end the refresh animation. A
 * pull-to-refresh calls initData again, so the rows are replaced each time rather than appended.
 * The token must be filled before initData runs, since it is read with !!.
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
import com.cynonor.slg.binding.IntegralAllFragmentBinding
import com.cynonor.slg.mvp.contract.IIntegralAllContract
import com.cynonor.slg.mvp.presenter.IntegralAllPresenter
import com.cynonor.slg.ui.activity.IntegralDetailsActivity
import com.cynonor.slg.ui.adapter.IntegralAllAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.trello.rxlifecycle3.LifecycleTransformer
import com.scwang.smart.refresh.header.ClassicsHeader

class IntegralAllFragment : BaseMvpFragment<IntegralAllFragmentBinding, IIntegralAllContract.View, IIntegralAllContract.Presenter>(),
    IIntegralAllContract.View {
    /**
     * Read from App.storage in initView; initData throws a NullPointerException if it is still
     * null.
     */
    var token: String? = null
    var isLoadMore = false
    /**
     * One Bundle is reused for every click, and each tap overwrites the same four keys before
     * starting the details screen.
     */
    var bundle: Bundle = Bundle()
    var integralAllAdapter: IntegralAllAdapter = IntegralAllAdapter(R.layout.integral_all_item)
    var page = 1

    override fun createView(): IIntegralAllContract.View = this
    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?): IntegralAllFragmentBinding {
        return IntegralAllFragmentBinding.inflate(inflater)
    }

    /**
     * Hands the RxLifecycle transformer to the presenter, so its request streams are tied to this
     * fragment's lifecycle.
     */
    override fun <M> bindToLifecycleS(): LifecycleTransformer<M> {
        return this.bindToLifecycle()
    }

    override fun createPresenter(): IIntegralAllContract.Presenter = IntegralAllPresenter()

    override fun doBusiness(context: Activity?) {

        val header = ClassicsHeader(context)
        // Load-more is switched off, so pull-down refresh is the only list gesture here.
        getBinding().refreshLayout.setRefreshHeader(header).setEnableLoadMore(false)
    }

    override fun setToolbarLayout() = 0
    //setting initialize Request
    override fun initData() {
        // The arguments are fixed, so every refresh repeats the same request. The second argument
        // is empty here, while the expenditure list passes "pay".
        val requestBean = GetOwnAssetListRequestBean("SLG", "", 1, 10)
        presenter.getOwnAssetList(requestBean,token!!)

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

        token = App.storage.getString("token")
        //set layout manager
        val layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        getBinding().recyclerView.layoutManager = layoutManager
    }

    override fun getOwnAssetListSuccess(baseObjectBean: BaseObjectBean<GetOwnAssetListBean>) {
        // Throws if the response has no data object; only the inner list is used.
        val data = baseObjectBean.data!!.data

        // The same adapter instance and click listener are attached on every response, so its list
        // is swapped rather than a new adapter being built.
        getBinding().recyclerView.adapter = integralAllAdapter
        if (data.isEmpty()) {
            // An empty result clears the earlier rows, so the empty view shows.
            integralAllAdapter.setNewInstance(data)
            integralAllAdapter.setEmptyView(R.layout.empty_view)
        } else {
            integralAllAdapter.setNewInstance(data)
        }
        integralAllAdapter.setOnItemClickListener(this::onItemClick)
        // Ends the refresh header in the success state; the error path passes false instead.
        getBinding().refreshLayout.finishRefresh()

    }


    override fun getOwnAssetListError(msg: String?) {
        // The message is not shown; the header only ends its animation in the failed state.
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
        // getItem reads the row at this position from the list last given to setNewInstance.
        val getOwnAssetListBeanData = integralAllAdapter.getItem(position)
        val status = getOwnAssetListBeanData.status
        val amount = getOwnAssetListBeanData.amount
        val type = getOwnAssetListBeanData.type
        val createTime = getOwnAssetListBeanData.createTime
        bundle.putInt("status", status)
        bundle.putDouble("amount", amount)
        bundle.putInt("type", type)
        bundle.putLong("createTime", createTime)
        startActivity(IntegralDetailsActivity::class.java, bundle)

    }

    /**
     * Refresh listener: reloads the list
     */
    private fun onRefresh(refreshlayout: RefreshLayout) {
        // Re-sends the unchanged request, and the result replaces the whole list in
        // getOwnAssetListSuccess.
        initData()

    }
    companion object {
        fun newInstance(): IntegralAllFragment {
            return IntegralAllFragment()
        }
    }
}
