/*
 * Shows the user's coupons in three swipeable tabs: unused, used and expired. initView creates one
 * fragment per tab and gives them to a MainPagerAdapter on the ViewPager. It then links the
 * sliding tab bar to the same pager, fragments and titles.
 */
package com.cynonor.slg.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.cynonor.commlib.base.BaseMvpActivity
import com.cynonor.commlib.mvpbase.IPresenter
import com.cynonor.commlib.mvpbase.IView
import com.cynonor.commlib.utils.ToolbarHelper
import com.cynonor.slg.R
import com.cynonor.slg.binding.MyCouponActivityBinding
import com.cynonor.slg.ui.adapter.MainPagerAdapter
import com.cynonor.slg.ui.fragment.my_coupon.MyCouponExpiredFragment
import com.cynonor.slg.ui.fragment.my_coupon.MyCouponUnusedFragment
import com.cynonor.slg.ui.fragment.my_coupon.MyCouponUsedFragment
import com.gyf.immersionbar.ImmersionBar

/**
 * 我的优惠券：未使用 / 已使用 / 已过期
 */
class MyCouponActivity : BaseMvpActivity<MyCouponActivityBinding, IView, IPresenter<IView>>() {
    /**
     * Filled in initView in the same order as title: pager position i shows fragments[i] under
     * title[i], so both lists must stay aligned.
     */
    private val fragments = ArrayList<Fragment>()
    private val title: Array<String> = arrayOf("未使用", "已使用", "已过期")

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): MyCouponActivityBinding {
        return MyCouponActivityBinding.inflate(layoutInflater)
    }

    /**
     * Both factory methods return null, so this screen has neither presenter nor contract view.
     */
    override fun createPresenter(): IPresenter<IView>? {
        return null
    }

    override fun createView(): IView? {
        return null
    }

    override fun initParms(parms: Bundle?) {}
    override fun setToolbarLayout(): Int {
        return 0
    }

    override fun initToolbar(toolbarHelper: ToolbarHelper?, immersionBar: ImmersionBar?) {
        toolbarHelper?.setTitle("我的优惠券")
        toolbarHelper?.setNavigationIcon(R.mipmap.title_back)
        toolbarHelper?.setNavigationClickListener { closeActivity(this) }
    }

    /**
     * Fragments are appended without clearing the list, so this must run only once per activity
     * instance.
     */
    override fun initView(view: View?) {
        fragments.add(MyCouponUnusedFragment.newInstance())
        fragments.add(MyCouponUsedFragment.newInstance())
        fragments.add(MyCouponExpiredFragment.newInstance())
        binding.viewPager.adapter = MainPagerAdapter(supportFragmentManager, fragments, title)
        // The tab bar receives the same pager, titles and fragments, so taps and swipes stay in
        // step.
        binding.slidingTabLayout.setViewPager(binding.viewPager, title, this, fragments)
    }

    override fun setListener() {}
    override fun doBusiness(mContext: Context?) {}
    override fun widgetClick(v: View?) {}
}
