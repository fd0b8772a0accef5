/*
 * Shows the signed-in user's header and account counts on a pull-to-refresh page, and switches
 * between a logged-in and a logged-out layout. The login state comes from ImageUtils.isLoggedIn()
 * and from event-bus messages. The name, id, avatar and token are read from App.storage. Counts
 * are loaded by fetchUserCount, which hands the stored token to the presenter; the results come
 * back through getUserCountSuccess or getUserCountError, which fill the texts and end the refresh.
 * Taps open settings, login, profile or invite screens, or a WebActivity whose page URL is written
 * into one shared Bundle.
 */
package com.cynonor.slg.ui.account

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cynonor.commlib.base.BaseMvpFragment
import com.cynonor.commlib.eventbean.EventMessage
import com.cynonor.slg.App
import com.cynonor.slg.R
import com.cynonor.slg.bean.base.BaseObjectBean
import com.cynonor.slg.bean.response_bean.GetUserCountBean
import com.cynonor.slg.binding.AccountTabFragmentBinding
import com.cynonor.slg.config.WebConfig
import com.cynonor.slg.contract.IAccountTabContract
import com.cynonor.slg.mvp.presenter.AccountTabPresenter
import com.cynonor.slg.ui.activity.InviteActivity
import com.cynonor.slg.ui.activity.LoginAndRegisterActivity
import com.cynonor.slg.ui.activity.PersonalInformationActivity
import com.cynonor.slg.ui.activity.SettingActivity
import com.cynonor.slg.ui.activity.WebActivity
import com.cynonor.slg.util.GlideHelper
import com.cynonor.slg.util.ImageUtils
import com.common.widget.refresh.header.RefreshHeaderView
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.trello.rxlifecycle3.LifecycleTransformer
import com.cynonor.slg.config.SLGConfig.EventBusCode

/**
 * 个人中心Tab页
 */
class AccountTabFragment : BaseMvpFragment<AccountTabFragmentBinding, IAccountTabContract.View, IAccountTabContract.Presenter>(), IAccountTabContract.View, View.OnClickListener {
    /**
     * Returns a fragment with no arguments; all setup happens in initParams.
     */
    companion object {
        /**
         * 创建实例
         */
        fun newInstance() = AccountTabFragment()
    }

    /**
     * Set by a user's pull so fetchUserCount can tell it apart from fetches started by a login
     * event. The count callbacks set it back to false.
     */
    var isRefresh: Boolean = false
    /**
     * Cached copy of the stored "token". It is read again in initParams, in updateLoginState(true)
     * and before every request in fetchUserCount, so a login that happens after creation is picked
     * up.
     */
    var token: String? = null
    /**
     * A single Bundle, created in initParams and reused for every WebActivity launch. Each tap
     * overwrites its "URL" key just before starting the activity, so only the latest URL is
     * carried.
     */
    var bundle: Bundle? = null

    /**
     * The view comes from the binding inflated in onCreateViewBinding, so no layout resource id is
     * given.
     */
    override fun getLayoutId() = 0

    /**
     * Ties the status bar to binding.statusBarView, hides the navigation bar and asks for dark
     * status-bar text. It is called from initParams.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(binding.statusBarView)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .navigationBarColor(R.color.white)
            .statusBarDarkFont(true)
            .init()
    }

    override fun isRegisterEventBus() = true

    /**
     * Both handled codes carry a Boolean login flag in event.data; any other code is ignored.
     * LOGIN_CODE also refetches the counts, while REFRESH_USERINFO only redraws the header from
     * storage and leaves the counts as they are.
     */
    override fun receiveEvent(event: EventMessage<*>?) {
        when (event?.code) {
            EventBusCode.LOGIN_CODE -> {
                //更新用户信息
                val isLoggedIn = event?.data as Boolean
                // isRefresh is false here, so if storage says the user is logged out,
                // fetchUserCount does nothing and shows no toast. A false flag still zeroes the
                // counts through updateLoginState(false).
                if (isLoggedIn) {
                    fetchUserCount()
                }
                updateLoginState(isLoggedIn)
            }
            EventBusCode.REFRESH_USERINFO -> {
                val isLoggedIn = event?.data as Boolean
                updateLoginState(isLoggedIn)
            }
        }
    }

    override fun setListener() {
        //下拉刷新
        binding.refreshLayout.setOnRefreshListener {
            // Marks this fetch as user-started. When the user is logged out, fetchUserCount then
            // shows a toast and ends the refresh as failed.
            isRefresh = true
            fetchUserCount()
        }

        //设置
        binding.ivSetting.setOnClickListener(this)
        //未登录
        binding.llNoLogin.setOnClickListener(this)
        //已登录
        binding.llLogin.setOnClickListener(this)
        //优惠券
        binding.llCoupon.setOnClickListener(this)
        //积分
        binding.llIntegral.setOnClickListener(this)
        //赠品邀请
        binding.tvInvite.setOnClickListener(this)
        //消息
        binding.ivMessage.setOnClickListener(this)
        //收藏
        binding.llCollect.setOnClickListener(this)
        //店铺关注
        binding.llShop.setOnClickListener(this)
        //足迹
        binding.llFootprint.setOnClickListener(this)
        //资产
        binding.tvAssets.setOnClickListener(this)
        //全部订单
        binding.tvAllOrder.setOnClickListener(this)
        //待支付
        binding.accountPendingPayment.setOnClickListener(this)
        //待提货
        binding.accountPickedUp.setOnClickListener(this)
        //待收货
        binding.accountBeReceived.setOnClickListener(this)
        //待评价
        binding.accountBeEvaluated.setOnClickListener(this)
        //售后
        binding.accountAfterSale.setOnClickListener(this)
        //地址管理
        binding.tvAddress.setOnClickListener(this)
        //在线客服
        binding.tvCustomerService.setOnClickListener(this)
        //投诉
        binding.tvComplaint.setOnClickListener(this)
        //拍卖
        binding.tvAuction.setOnClickListener(this)
    }

    /**
     * The argument is not read. A fresh empty Bundle is made for the web launches, the bars are
     * set up and the token is cached.
     */
    override fun initParams(bundle: Bundle?) {
        this.bundle = Bundle()
        initImmersionBar()
        token = App.storage.getString("token")
    }

    /**
     * Hands the base fragment's RxLifecycle transformer to the presenter through the contract, so
     * its streams can be bound to this fragment.
     */
    override fun <T> bindToLifecycleS(): LifecycleTransformer<T> {
        return bindToLifecycle()
    }

    /**
     * 获取用户相关统计，比如：余额，优惠券个数 等
     */
    override fun getUserCountSuccess(data: BaseObjectBean<GetUserCountBean>?) {
        // The outer wrapper must be non-null, or the !! throws. If the inner data is null, each
        // safe call below yields null, and the texts show "null".
        val datum = data!!.data

        binding.tvCollectCount.text = datum?.collections.toString()
        binding.tvFollowCount.text = datum?.follow.toString()
        binding.tvFootprintCount.text = datum?.foot.toString()
        // For example, couponCount 3 gives "可用3张".
        binding.tvCouponCount.text = "可用" + datum?.couponCount + "张"
        // Two decimals in the default locale; for example, mallCoin 1234.567 gives "余额：1234.57".
        // coinAll is formatted the same way, without a prefix.
        binding.tvBalance.text = "余额：" + String.format("%.2f", datum?.mallCoin)
        binding.tvCoinAll.text = String.format("%.2f", datum?.coinAll)

        // Ends the pull-to-refresh as successful. Resetting isRefresh keeps later event-driven
        // fetches from showing the logged-out toast.
        binding.refreshLayout.finishRefresh()
        isRefresh = false
    }

    /**
     * 获取本页统计相关数据是遇到错误
     */
    override fun getUserCountError(msg: String?) {
        // Zeroes the counts as updateLoginState(false) does, but keeps the logged-in look while the
        // user is still logged in, and leaves the avatar and the token untouched.
        binding.tvCollectCount.text = "0"
        binding.tvFollowCount.text = "0"
        binding.tvFootprintCount.text = "0"
        binding.tvCouponCount.text = "可用0张"
        binding.tvBalance.text = "余额：0"
        binding.tvCoinAll.text = "0"
        if (!ImageUtils.isLoggedIn()) {
            binding.ivSetting.visibility = View.INVISIBLE
            binding.ivMessage.visibility = View.INVISIBLE
            binding.llLogin.visibility = View.GONE
            binding.llNoLogin.visibility = View.VISIBLE
        }
        // false ends the refresh animation as failed. msg is not shown to the user.
        binding.refreshLayout.finishRefresh(false)
        isRefresh = false
    }

    /**
     * Builds the pull-down header with the page background and black text colors, and turns off
     * load-more because the page only refreshes. It then draws the header from the stored login
     * state, so the first display does not wait for an event; no counts are fetched here.
     */
    override fun setRefreshHeader(activity: Activity?) {
        val mRefreshHeader = RefreshHeaderView(activity)
        mRefreshHeader.setBackgroundColor(resources.getColor(R.color.bg))
        mRefreshHeader.setPrimaryColor(resources.getColor(R.color.black))
        mRefreshHeader.setSecondaryColor(resources.getColor(R.color.black))
        binding.refreshLayout.setRefreshHeader(mRefreshHeader).setEnableLoadMore(false)

        updateLoginState(ImageUtils.isLoggedIn())
    }

    /**
     * 更新登录状态
     *
     * @param isLoggedIn 是否登录成功
     */
    private fun updateLoginState(isLoggedIn: Boolean) {
        // The logged-in branch fills only the header from storage; the count texts change only
        // through the fetch callbacks. The id is put into the R.string.userId format string.
        if (isLoggedIn) {
            token = App.storage.getString("token")
            val name = App.storage.getString("username")
            val id = App.storage.getString("userId")
            val imgUrl = App.storage.getString("headUrl")
            binding.llNoLogin.visibility = View.GONE
            binding.llLogin.visibility = View.VISIBLE
            binding.tvUserName.text = name
            binding.tvUserId.text = String.format(getString(R.string.userId), id)
            binding.ivSetting.visibility = View.VISIBLE
            binding.ivMessage.visibility = View.VISIBLE
            // The logged-in avatar goes into ivAvatar, while the logged-out branch uses
            // ivNoLoginAvatar. Each layout has its own image view, and icon_nomore shows until the
            // URL loads.
            GlideHelper.getSupportFragmentRequestManager(this@AccountTabFragment)
                .load(imgUrl)
                .placeholder(R.mipmap.icon_nomore)
                .into(binding.ivAvatar)
        } else {
            // Hides the settings and message icons, swaps the layouts and zeroes the same six
            // texts that getUserCountError zeroes.
            binding.ivSetting.visibility = View.INVISIBLE
            binding.ivMessage.visibility = View.INVISIBLE
            binding.llLogin.visibility = View.GONE
            binding.llNoLogin.visibility = View.VISIBLE
            binding.tvCollectCount.text = "0"
            binding.tvFollowCount.text = "0"
            binding.tvFootprintCount.text = "0"
            binding.tvCouponCount.text = "可用0张"
            binding.tvBalance.text = "余额：0"
            binding.tvCoinAll.text = "0"
            //显示默认头像
            GlideHelper.getSupportFragmentRequestManager(this@AccountTabFragment)
                .load(R.mipmap.icon_nomore)
                .placeholder(R.mipmap.icon_nomore)
                .into(binding.ivNoLoginAvatar)

        }
    }

    /**
     * Requests counts only when logged in, re-reading the token first. When logged out, only a
     * user pull (isRefresh true) gets the "请登入~~" toast and a failed refresh end; a login-event
     * fetch does nothing.
     */
    override fun fetchUserCount() {
        if (ImageUtils.isLoggedIn()) {
            token = App.storage.getString("token")
            // The stored token must be non-null here, or the !! throws before the presenter is
            // called.
            presenter.getUserCount(token!!)
        } else {
            if (isRefresh) {
                showToast("请登入~~")
                binding.refreshLayout.finishRefresh(false)
            }
        }
    }

    /**
     * Settings, the logged-out header and the logged-in header open their screens directly. Every
     * other entry goes ahead only when ImageUtils.checkLoginOrRedirect(mContext) returns false.
     * Web entries pass a path through WebConfig.getUrl into the shared bundle's "URL" key and then
     * start WebActivity, so the putString must come before the launch.
     */
    override fun onClick(view: View?) {
        if (view != null) {
            when (view.id) {
                //设置
                R.id.iv_setting -> {
                    startActivity(SettingActivity::class.java)
                }
                //消息
                R.id.iv_message -> {
                    if (!ImageUtils.checkLoginOrRedirect(mContext)) {
                        bundle?.putString("URL", WebConfig.getUrl("user-center/news/list"))
                        startActivity(WebActivity::class.java, bundle)
                    }
                }
                //未登录布局
                R.id.ll_no_login -> {
                    // updateLoginState keeps only one of ll_no_login and ll_login visible, so
                    // tapping the header opens login or profile depending on the current state.
                    startActivity(LoginAndRegisterActivity::class.java)
                }
                //已登录布局
                R.id.ll_login -> {
                    startActivity(PersonalInformationActivity::class.java)
                }
                //收藏
                R.id.ll_collect -> {
                    if (!ImageUtils.checkLoginOrRedirect(mContext)) {
                        bundle?.putString("URL", WebConfig.getUrl("user-center/goods-collection"))
                        startActivity(WebActivity::class.java, bundle)
                    }
                }
                //店铺关注
                R.id.ll_shop -> {
                    if (!ImageUtils.checkLoginOrRedirect(mContext)) {
                        bundle?.putString("URL", WebConfig.getUrl("user-center/shop-follow"))
                        startActivity(WebActivity::class.java, bundle)
                    }
                }
                //足迹
                R.id.ll_footprint -> {
                    if (!ImageUtils.checkLoginOrRedirect(mContext)) {
                        bundle?.putString("URL", WebConfig.getUrl("user-center/browse-history"))
                        startActivity(WebActivity::class.java, bundle)
                    }
                }
                //资产信息
                R.id.tv_assets -> {
                    if (!ImageUtils.checkLoginOrRedirect(mContext)) {
                        bundle?.putString("URL", WebConfig.getUrl("user-center/assets/assets-list"))
                        startActivity(WebActivity::class.java, bundle)
                    }
                }
                //优惠券
                R.id.ll_coupon -> {
                    if (!ImageUtils.checkLoginOrRedirect(mContext)) {
                        bundle?.putString("URL", WebConfig.getUrl("user-center/coupon/list"))
                        startActivity(WebActivity::class.java, bundle)
                    }
                }
                //积分
                R.id.ll_integral -> {
                    if (!ImageUtils.checkLoginOrRedirect(mContext)) {
                        bundle?.putString(
                            "URL",
                            WebConfig.getUrl("user-center/assets/integral-detail")
                        )
                        startActivity(WebActivity::class.java, bundle)
                    }
                }
                //全部订单
                R.id.tv_all_order -> {
                    if (!ImageUtils.checkLoginOrRedirect(mContext)) {
                        bundle?.putString("URL", WebConfig.getUrl("user-center/order/order-list"))
                        startActivity(WebActivity::class.java, bundle)
                    }
                }
                //待支付
                R.id.account_pending_payment -> {
                    if (!ImageUtils.checkLoginOrRedirect(mContext)) {
                        // The query string is part of the path given to WebConfig.getUrl. The tab
                        // and sub values are passed through unchanged.
                        bundle?.putString("URL", WebConfig.getUrl("user-center/order/order-list?tab=0&sub=1"))
                        startActivity(WebActivity::class.java, bundle)
                    }
                }
                //待提货
                R.id.account_picked_up -> {
                    if (!ImageUtils.checkLoginOrRedirect(mContext)) {
                        // Reuses the same path as the tv_assets entry, so both open the same page.
                        bundle?.putString("URL", WebConfig.getUrl("user-center/assets/assets-list"))
                        startActivity(WebActivity::class.java, bundle)
                    }
                }
                //待收货
                R.id.account_be_received -> {
                    if (!ImageUtils.checkLoginOrRedirect(mContext)) {
                        bundle?.putString("URL", WebConfig.getUrl("user-center/order/order-list?tab=1&sub=2"))
                        startActivity(WebActivity::class.java, bundle)
                    }
                }
                //待评价
                R.id.account_be_evaluated -> {
                    if (!ImageUtils.checkLoginOrRedirect(mContext)) {
                        bundle?.putString("URL", WebConfig.getUrl("user-center/order/order-list?tab=0&sub=2"))
                        startActivity(WebActivity::class.java, bundle)
                    }
                }
                //售后
                R.id.account_after_sale -> {
                    if (!ImageUtils.checkLoginOrRedirect(mContext)) {
                        bundle?.putString("URL", WebConfig.getUrl("user-center/after-sale/refund-list"))
                        startActivity(WebActivity::class.java, bundle)
                    }
                }
                //地址管理
                R.id.tv_address -> {
                    if (!ImageUtils.checkLoginOrRedirect(mContext)) {
                        bundle?.putString("URL", WebConfig.getUrl("user-center/address/list"))
                        startActivity(WebActivity::class.java, bundle)
                    }
                }
                //在线客服
                R.id.tv_customer_service -> {
                    if (!ImageUtils.checkLoginOrRedirect(mContext)) {
                        bundle?.putString("URL", WebConfig.getUrl("user-center/customer-service/list"))
                        startActivity(WebActivity::class.java, bundle)
                    }
                }
                //投诉
                R.id.tv_complaint -> {
                    if (!ImageUtils.checkLoginOrRedirect(mContext)) {
                        bundle?.putString("URL", WebConfig.getUrl("user-center/complaint-list"))
                        startActivity(WebActivity::class.java, bundle)
                    }
                }
                //赠品邀请
                R.id.tv_invite -> {
                    if (!ImageUtils.checkLoginOrRedirect(mContext)) {
                        // Opens a native screen without the bundle, so the stale "URL" value is
                        // not sent.
                        startActivity(InviteActivity::class.java)
                    }
                }
                //拍卖
                R.id.tv_auction -> {
                    if (!ImageUtils.checkLoginOrRedirect(mContext)) {
                        bundle?.putString("URL", WebConfig.getUrl("user-center/auction/list"))
                        startActivity(WebActivity::class.java, bundle)
                    }
                }
            }
        }
    }

    /**
     * Inflates without a parent view; the fragment's view is the binding root, not a layout id.
     */
    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?) = AccountTabFragmentBinding.inflate(inflater)

    /**
     * The fragment itself is the contract's View. The AccountTabPresenter from createPresenter
     * reports back through getUserCountSuccess and getUserCountError here.
     */
    override fun createView(): IAccountTabContract.View {
        return this
    }

    override fun createPresenter(): IAccountTabContract.Presenter = AccountTabPresenter()
}
