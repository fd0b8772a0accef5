/*
 * Hosts the main screen: four fragments in a ViewPager driven by a bottom icon tab bar, where the
 * cart tab at index 2 requires a login. initView must run before the tabs are used, since it
 * builds the fragment list and tab entities that setTabData reads. oldPosition is shared by the
 * tab listener and receiveEvent and holds the last page actually shown, so a refused cart
 * selection can be rolled back. Back presses exit only when two arrive within 1500 ms.
 */
package com.cynonor.slg.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.applib.core.manager.ActivityManager
import com.cynonor.commlib.base.BaseMvpActivity
import com.cynonor.commlib.eventbean.EventMessage
import com.cynonor.commlib.mvpbase.IPresenter
import com.cynonor.commlib.mvpbase.IView
import com.cynonor.commlib.utils.ToolbarHelper
import com.cynonor.slg.R
import com.cynonor.slg.bean.IconTabEntity
import com.cynonor.slg.binding.ActivityMainBinding
import com.cynonor.slg.ui.account.AccountTabFragment
import com.cynonor.slg.ui.account.CarTabFragment
import com.cynonor.slg.ui.account.ClassifyTabFragment
import com.cynonor.slg.ui.account.HomeFragment
import com.cynonor.slg.ui.adapter.MainPagerAdapter
import com.cynonor.slg.ui.activity.LoginAndRegisterActivity
import com.cynonor.slg.util.ImageUtils
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.gyf.immersionbar.ImmersionBar
import com.cynonor.slg.config.SLGConfig.EventBusCode

class MainActivity: BaseMvpActivity<ActivityMainBinding, IView, IPresenter<IView>>() {

    override fun setToolbarLayout(): Int {
        return 0
    }

    override fun createView(): IView? {
        return null
    }

    override fun createPresenter(): IPresenter<IView>? {
        return null
    }

    override fun doBusiness(mContext: Context?) {
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)


    /**
     * Opts in to event delivery, which receiveEvent below uses to switch tabs on TAB_SELECT.
     */
    override fun isRegisterEventBus() = true

    override fun initToolbar(
        toolbarHelper: ToolbarHelper?,
        immersionBar: ImmersionBar?
    ) {
    }

    override fun initParms(parms: Bundle?) {
    }

    private val tabTitles = arrayOf(
        "首页", "分类", "购物车", "我的"
    )
    private val mTabEntities = ArrayList<CustomTabEntity>()
    private val fragments = ArrayList<Fragment>()

    private val mIconUnselectIds = intArrayOf(
        R.mipmap.home_tab_unselect,
        R.mipmap.classify_tab_unselect,
        R.mipmap.car_tab_unselect,
        R.mipmap.account_tab_unselect,
    )
    private val mIconSelectIds = intArrayOf(
        R.mipmap.home_tab_select,
        R.mipmap.classify_tab_select,
        R.mipmap.car_tab_select,
        R.mipmap.account_tab_select,
    )

    /**
     * Each call appends to fragments and mTabEntities, so it must run only once; a second call
     * would duplicate pages and tabs.
     */
    private fun initFragment() {
        fragments.add(HomeFragment.newInstance())
        fragments.add(ClassifyTabFragment.newInstance())
        fragments.add(CarTabFragment.newInstance())
        fragments.add(AccountTabFragment.newInstance())
        // 配置ViewPager的Fragment适配器
        binding.viewPager.adapter = MainPagerAdapter(
            supportFragmentManager,
            fragments,
            tabTitles
        )
        // tabLayout基础配置
        for (t in tabTitles.indices) {
            // tabTitles, mIconSelectIds, mIconUnselectIds and fragments are read by the same index,
            // so all four must keep the same length and order.
            mTabEntities.add(IconTabEntity(tabTitles[t], mIconSelectIds[t], mIconUnselectIds[t]))
        }
    }



    override fun initView(view: View?) {
        initFragment()
        // setTabData reads the entities initFragment has just filled, so these two calls must stay
        // in this order.
        binding.tabLayout.setTabData(mTabEntities)
    }

    private var lastExitTime:Long = 0 //上次按返回键的时间
    /**
     * Index of the page last shown; it is left unchanged when a cart selection is refused, so the
     * pager and tab bar can return to it.
     */
    var oldPosition = 0
    override fun setListener() {
        binding.tabLayout.setOnTabSelectListener(object :OnTabSelectListener{
            override fun onTabSelect(position: Int) {
                if (oldPosition == position) {
                    oldPosition = position
                }
                // Example: on tab 0 while logged out, tapping index 2 opens the login screen and
                // sets both pager and tab bar back to 0, because the tab bar has already moved to
                // the cart. Once logged in, the same tap shows page 2 and stores 2.
                if(position == 2) {
                    if (ImageUtils.isLoggedIn()) {
                        binding.viewPager.currentItem = position
                        oldPosition = position
                    }else {
                        startActivity(LoginAndRegisterActivity::class.java)
                        binding.viewPager.currentItem = oldPosition
                        binding.tabLayout.currentTab = oldPosition
                    }
                }else {
                    binding.viewPager.currentItem = position
                    oldPosition = position
                }

            }

            override fun onTabReselect(position: Int) {

            }

        })
    }

    /**
     * 处理返回按键
     */
    private fun onBackPressedSupport() {
        val currentTime = System.currentTimeMillis()
        // The first press always shows the toast because lastExitTime starts at 0. Example: a
        // press at 10000 ms toasts and stores 10000; a press at 11200 (gap 1200) calls exitApp,
        // while one at 11600 (gap 1600) toasts again.
        if (currentTime - lastExitTime > 1500) {
            showToast("再按一次退出应用")
            //更新时间
            lastExitTime = currentTime
        } else {
            exitApp()
        }
    }

    /**
     * super is not called, so back never closes this activity directly; the double press is the
     * only way out.
     */
    override fun onBackPressed() {
        onBackPressedSupport()
    }

    override fun onDestroy() {
        super.onDestroy()

        ActivityManager.getInstance().finishAllActivity()
    }

    override fun receiveEvent(event: EventMessage<*>?) {
        val code = event?.code
        // 切换到事件携带的底部标签
        if (code == EventBusCode.TAB_SELECT) {
            val index = event?.data as Int
            // The cart needs a login here too, as when its tab is tapped.
            if (index == 2 && ImageUtils.checkLoginOrRedirect(this)) return
            binding.viewPager
                .currentItem = index

            // Setting both the pager and the tab bar keeps them in step, and oldPosition records
            // the new page for later rollbacks.
            binding.tabLayout.currentTab = index
            oldPosition = index
        }
    }

    override fun widgetClick(v: View?) {
    }
}
