/*
 * Displays used coupons as a vertical RecyclerView list whose rows CouponUsedAdapter binds from
 * the coupon_used_item layout. The class fills in BaseMvpFragment's hooks. The binding comes from
 * onCreateViewBinding, and a new MyCouponPresenter is created alongside this fragment, which acts
 * as its own contract view. initView prepares the layout manager and item spacing, and doBusiness
 * attaches the adapter with its data. The parameter, immersion-bar and listener hooks are empty.
 */
package com.cynonor.slg.ui.fragment.my_coupon

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cynonor.commlib.base.BaseMvpFragment
import com.cynonor.commlib.weigit.DividerItemDecoration
import com.cynonor.slg.R
import com.cynonor.slg.binding.MyCouponUsedFragmentBinding
import com.cynonor.slg.mvp.contract.IMyCouponContract
import com.cynonor.slg.mvp.presenter.MyCouponPresenter
import com.cynonor.slg.ui.adapter.CouponUsedAdapter
import com.tamsiree.rxkit.RxImageTool
import com.trello.rxlifecycle3.LifecycleTransformer

class MyCouponUsedFragment : BaseMvpFragment<MyCouponUsedFragmentBinding, IMyCouponContract.View?, IMyCouponContract.Presenter?>(),
    IMyCouponContract.View {
    companion object {
        fun newInstance(): MyCouponUsedFragment {
            return MyCouponUsedFragment()
        }
    }

    override fun initParams(bundle: Bundle?) {

    }

    override fun setToolbarLayout(): Int {

        return 0
    }

    override fun initImmersionBar() {

    }

    override fun createPresenter(): IMyCouponContract.Presenter? {
        return MyCouponPresenter()
    }


    override fun createView(): IMyCouponContract.View? {
        return this
    }

    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?): MyCouponUsedFragmentBinding {
        return MyCouponUsedFragmentBinding
            .inflate(inflater)
    }

    /**
     * The mActivity parameter shadows the base field of the same name that initView uses, and this
     * body never reads it.
     */
    override fun doBusiness(mActivity: Activity?) {
        val adapter = CouponUsedAdapter(R.layout.coupon_used_item)
        binding.recyclerView.adapter = adapter
        // Placeholder entries
        adapter.setNewInstance(mutableListOf("1","2","3"))
    }

    override fun initView() {
        // Rows stack top to bottom, and false means the list order is not reversed.
        val linearLayoutManager = LinearLayoutManager(mActivity,RecyclerView.VERTICAL,false)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                mActivity, 0,
                RxImageTool.dp2px(9.0f),
                binding.recyclerView.resources.getColor(R.color.transparent)
            )
        )

    }

    override fun <T> bindToLifecycleS(): LifecycleTransformer<T> {
        return bindToLifecycle()
    }

    override fun setListener() {
    }

}
