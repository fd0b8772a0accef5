/*
 * Shows the expired-coupon list: a vertical RecyclerView whose rows CouponExpiredAdapter binds
 * from the coupon_expired_item layout. BaseMvpFragment drives the fragment through override hooks.
 * onCreateViewBinding supplies the binding. createPresenter and createView pair a new
 * MyCouponPresenter with this fragment as its view. initView configures the list, and doBusiness
 * attaches the adapter and its data. doBusiness reads binding.recyclerView, so the binding must
 * exist before it runs.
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
import com.cynonor.slg.binding.MyCouponExpiredFragmentBinding
import com.cynonor.slg.mvp.contract.IMyCouponContract
import com.cynonor.slg.mvp.presenter.MyCouponPresenter
import com.cynonor.slg.ui.adapter.CouponExpiredAdapter
import com.tamsiree.rxkit.RxImageTool
import com.trello.rxlifecycle3.LifecycleTransformer

class MyCouponExpiredFragment : BaseMvpFragment<MyCouponExpiredFragmentBinding, IMyCouponContract.View?, IMyCouponContract.Presenter?>(),
    IMyCouponContract.View {
    companion object {
        /**
         * Takes no arguments and sets none, so initParams has nothing to read.
         */
        fun newInstance(): MyCouponExpiredFragment {
            return MyCouponExpiredFragment()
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

    /**
     * The fragment itself implements IMyCouponContract.View, so it hands itself to the base class
     * as the view.
     */
    override fun createView(): IMyCouponContract.View? {
        return this
    }

    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?): MyCouponExpiredFragmentBinding {
        return MyCouponExpiredFragmentBinding
            .inflate(inflater)
    }

    override fun doBusiness(mActivity: Activity?) {
        // A new adapter is built each time this runs, and the hard-coded list below gives exactly
        // three rows.
        val adapter = CouponExpiredAdapter(R.layout.coupon_expired_item)
        binding.recyclerView.adapter = adapter
        // Placeholder entries
        adapter.setNewInstance(mutableListOf("1","2","3"))
    }

    override fun initView() {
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
