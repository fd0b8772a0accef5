/*
 * Shows the home screen: a banner, a five-column function menu, floor lists and a paged two-column
 * recommend list, all filled by HomePresenter through the IHomeContract.View callbacks. initData
 * asks the presenter for all four lists, and each success callback builds or refills an adapter
 * and ends the pull-to-refresh. Pull-to-refresh reruns initData, while load-more raises page and
 * asks for recommend items only, with isLoadMore telling the recommend callbacks to append rather
 * than replace. Taps on banners, menu items, recommend items and the search bar each put a URL
 * under the key URL into the shared bundle and start a web activity.
 */
package com.cynonor.slg.ui.account

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.cynonor.commlib.base.BaseMvpFragment
import com.cynonor.commlib.utils.JsonUtils
import com.cynonor.commlib.utils.ToolbarHelper
import com.cynonor.commlib.weigit.DividerItemDecoration
import com.cynonor.slg.R
import com.cynonor.slg.binding.HomeFragmentBinding
import com.cynonor.slg.bean.base.BaseListBean
import com.cynonor.slg.bean.base.BaseObjectBean
import com.cynonor.slg.bean.requestbean.PageAndSizeRequestBean
import com.cynonor.slg.bean.response_bean.BannerBean
import com.cynonor.slg.bean.response_bean.FunctionBean
import com.cynonor.slg.bean.response_bean.FunctionChildBean
import com.cynonor.slg.bean.response_bean.HomeFloorBean
import com.cynonor.slg.bean.response_bean.RecommendBean
import com.cynonor.slg.config.WebConfig
import com.cynonor.slg.contract.IHomeContract
import com.cynonor.slg.mvp.presenter.HomePresenter
import com.cynonor.slg.ui.activity.OpenNewWebActivity
import com.cynonor.slg.ui.activity.WebActivity
import com.cynonor.slg.ui.adapter.HomeFloorAdapter
import com.cynonor.slg.ui.adapter.HomeRecommendAdapter
import com.cynonor.slg.ui.adapter.HomeMenuAdapter
import com.cynonor.slg.util.GlideHelper
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.tamsiree.rxkit.RxImageTool
import com.trello.rxlifecycle3.LifecycleTransformer
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import com.zhpan.indicator.enums.IndicatorSlideMode
import com.zhpan.indicator.enums.IndicatorStyle
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader

/**
 * 首页界面ui
 */
class HomeFragment : BaseMvpFragment<HomeFragmentBinding,IHomeContract.View,IHomeContract.Presenter>()
    ,IHomeContract.View,View.OnClickListener{

    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    override fun setToolbarLayout(): Int {
        return 0
    }

    override fun initToolbar(toolbarHelper: ToolbarHelper?) {
    }

    /**
     * Created in initView and reused for every page this fragment opens, so each tap overwrites
     * the URL entry of the same Bundle; before initView runs it is null and the ?. calls skip the
     * put.
     */
    var bundle: Bundle? = null
    override fun initParams(bundle: Bundle?) {

    }
    /**
     * Set only by the load-more listener and cleared when a recommend result or error comes back
     * (and in getFloorError), so the next success knows whether to append.
     */
    var isLoadMore = false
    /**
     * Number of the last recommend page asked for; load-more raises it before the request and
     * getRecommendError lowers it again on failure.
     */
    var page=1
    override fun onPause() {
        super.onPause()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(getBinding().titleBar)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init()
    }
    override fun createView(): IHomeContract.View {
        return this
    }

    override fun createPresenter(): IHomeContract.Presenter {
        return HomePresenter()
    }

    override fun initView() {
        bundle = Bundle()
        initImmersionBar()
        // Five menu items per row, and two staggered columns for recommend items.
        val functionLayoutManager = GridLayoutManager(mContext, 5)
        val recommendLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        val activeLayoutManager = LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL, false)
        val floorLayoutManager = LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL, false)
        getBinding().rlFloor.layoutManager = floorLayoutManager
        getBinding().layoutActive.rlActive.layoutManager = activeLayoutManager
        getBinding().rcFunction.run {
            layoutManager = functionLayoutManager
            // Both decorations use 12dp of the bg color; they differ only in the second argument.
            addItemDecoration(DividerItemDecoration(mContext, 1, RxImageTool.dp2px(12f), resources.getColor(R.color.bg)))
            addItemDecoration(DividerItemDecoration(mContext, 0, RxImageTool.dp2px(12f), resources.getColor(R.color.bg)))
        }
        getBinding().rcRecommend.run {
            layoutManager = recommendLayoutManager
            addItemDecoration(DividerItemDecoration(mContext, 1, RxImageTool.dp2px(9f), resources.getColor(R.color.transparent)))
            addItemDecoration(DividerItemDecoration(mContext, 0, RxImageTool.dp2px(9f), resources.getColor(R.color.transparent)))
        }
    }
    /**
     * One adapter instance is kept for the fragment's life so a load-more can read the items
     * already shown and merge them with the new page.
     */
    var homeRecommendAdapter= HomeRecommendAdapter(R.layout.home_recommend_item)
    @RequiresApi(23)
    override fun setListener() {
        getBinding().llSearch.setOnClickListener(this)
        //刷新
        getBinding().rlRefresh.run {
            setOnRefreshListener {
                initData()
                // initData already asks for page 1. Resetting the counter here makes the next
                // load-more ask for page 2.
                page=1
            }
            //加载更多
            setOnLoadMoreListener {
                isLoadMore=true
                // Example: after the first page, page goes 1 to 2 and the request is for items 11
                // to 20 in pages of 10.
                page+=1
                presenter.getRecommend(PageAndSizeRequestBean(page, 10))
            }
        }
        getBinding().banner.run {
            setOnPageClickListener { view, position ->
                val item=getBinding().banner.data.get(position) as BannerBean
                // bannerType "1" opens a goods page from the banner's number and goodsType, "2"
                // opens its url in OpenNewWebActivity, and any other value does nothing.
                if (item.bannerType.equals("1")){
                    val number=item.number
                    val goodsType=item.goodsType
                    openGoodsPage(number,goodsType)
                }else if (item.bannerType.equals("2")){
                    bundle?.putString("URL", item.url)
                    startActivity(OpenNewWebActivity::class.java, bundle)
                }
            }
        }
        getBinding().nscrollv.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
            val rect = Rect()
            // getHitRect fills rect with the scroll view's bounds, then getLocalVisibleRect
            // overwrites it with the banner's visible part and returns whether any of the banner
            // is on screen.
            getBinding().nscrollv.getHitRect(rect)
            //判断控件是否可见
            if (getBinding().banner.getLocalVisibleRect(rect)) {
                // While the banner shows, the title area uses the image background; once it
                // scrolls away, the title area turns solid red.
                getBinding().frameLayout.setBackgroundDrawable(mContext.resources.getDrawable(R.mipmap.home_title_bg))
            } else {
                getBinding().frameLayout.setBackgroundColor(mContext.resources.getColor(R.color.red))
            }
        })
    }

    override fun doBusiness(mActivity: Activity?) {
        val header = ClassicsHeader(mActivity)
        header.setBackgroundColor(resources.getColor(R.color.red))
        header.setPrimaryColor(resources.getColor(R.color.white))
        header.setAccentColor(resources.getColor(R.color.white))
        // This is a static field, so it changes the text for every ClassicsFooter in the process,
        // not just this one.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = ""
        getBinding().rlRefresh
                .setRefreshHeader(header)
                .setRefreshFooter(ClassicsFooter(mActivity))
                .setEnableLoadMore(true)
                .setEnableAutoLoadMore(false)
                .setEnableOverScrollBounce(false)
        getBinding().banner.run {
            setIndicatorView(getBinding().indicatorView)
            setAdapter(object : BaseBannerAdapter<BannerBean?>() {
                override fun bindData(holder: BaseViewHolder<BannerBean?>?, bean: BannerBean?, position: Int, pageSize: Int) {
                    val imageView = holder?.findView<ImageView>(R.id.iv) as ImageView
                    GlideHelper.getSupportFragmentRequestManager(this@HomeFragment).load(bean?.getBannerImage()).into(imageView)
                }
                override fun getLayoutId(position: Int): Int {
                    return R.layout.banner_item
                }
            })
            // The banner is created empty here and filled later by getBannerSuccess through
            // create(list).
            create()
        }
        getBinding().indicatorView.run {
            setSlideMode(IndicatorSlideMode.COLOR)
            setIndicatorStyle(IndicatorStyle.ROUND_RECT)
            setSliderColor(resources.getColor(R.color.white_30), resources.getColor(R.color.white))
            setSliderWidth(RxImageTool.dp2px(15f).toFloat())
            setSliderHeight(RxImageTool.dp2px(3f).toFloat())
            setSliderGap(RxImageTool.dp2px(3f).toFloat())
        }
    }

    override fun initData() {
        presenter.getFunction()
        presenter.getBanner()
        presenter.getFloor()
        presenter.getRecommend(PageAndSizeRequestBean(1, 10))
    }

    override fun getBannerSuccess(listBean: BaseListBean<BannerBean>) {
        val list = listBean.data
        // Each call replaces the whole banner data with the new list, so a refresh never stacks
        // old banners.
        getBinding().banner.create(list)
    }
    override fun getBannerError(msg: String?) {}
    override fun getFloorSuccess(listBean: BaseListBean<HomeFloorBean>) {
        val list = listBean.data
        // A new adapter is built on every success, so refresh replaces the floors instead of
        // adding to them.
        val floorAdapter= HomeFloorAdapter(this, list)
        getBinding().rlFloor.adapter=floorAdapter
    }

    override fun getFloorError(msg: String?) {
        if (isLoadMore){
            getBinding().rlRefresh.finishLoadMore(false)
            isLoadMore=false
        }
        // The refresh header is told the load failed whether or not a refresh is running.
        getBinding().rlRefresh.finishRefresh(false)
    }
    override fun getFunctionSuccess(listBean: BaseListBean<FunctionBean>) {
        val list = listBean.data
        val menuAdapter= HomeMenuAdapter(R.layout.home_menu_item)
        // The cast requires the data list to be mutable, since the adapter takes it as its own
        // backing list.
        menuAdapter.setNewInstance(list as MutableList<FunctionBean>)
        getBinding().rcFunction.adapter=menuAdapter
        menuAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = menuAdapter.getItem(position)
            // A url of "develop" only shows a toast and opens nothing.
            if (bean.url.equals("develop")) {
                showToast("敬请期待!")
            } else{
                val url=bean.url
                if (url.startsWith("function")) {
                    // substring(9) drops the first nine characters, e.g. "function/pay" gives
                    // "pay", which goes after "home-function/".
                    val functionPath = url.substring(9, bean.url.length)
                    val params = JsonUtils.parseList(bean.param, FunctionChildBean::class.java)
                    if (params.isEmpty()) {
                        bundle?.putString("URL",WebConfig.getUrl("home-function/$functionPath"))
                        startActivity(WebActivity::class.java, bundle)
                    } else {
                        var values = ""
                        for (param in params) {
                            // Every value is followed by "&", so params a=1 and b=2 give values
                            // "1&2&".
                            values = values + param.`val` + "&"
                        }
                        // Only the first param's name is used, so with the example above the path
                        // becomes "home-function/pay?a=1&2&".
                        bundle?.putString("URL",WebConfig.getUrl("home-function/"
                                + functionPath + "?" +
                                params[0].name + "=" + values))
                        startActivity(WebActivity::class.java, bundle)
                    }
                }else{
                    // Non-function urls swap each "-" for "/", e.g. "mine-order" becomes
                    // "mine/order".
                    bundle?.putString("URL", WebConfig.getUrl(bean.url.replace("-","/")))
                    startActivity(WebActivity::class.java, bundle)
                }
            }
        }
    }

    override fun getFunctionError(msg: String?) {}
    override fun getRecommendSuccess(listBean: BaseObjectBean<RecommendBean>) {
        var list =listBean.data?.getList()
        if (isLoadMore){
            // Old items are put before the new page, so 10 shown items plus 10 new ones give a
            // 20-item list in the same order.
            list!!.addAll(0, homeRecommendAdapter.data)
            homeRecommendAdapter.setNewInstance(list)
            getBinding().rlRefresh.finishLoadMore()
            isLoadMore=false
        }else{
            // On a first load or refresh the new page replaces everything, which drops any pages
            // loaded before.
            homeRecommendAdapter.setNewInstance(list!!)
        }
        // The adapter and click listener are set again on every result; both are the same objects
        // each time.
        getBinding().rcRecommend.adapter=homeRecommendAdapter
        homeRecommendAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = homeRecommendAdapter.getItem(position)
            // salesType takes priority as the goods page type, and type is used only when
            // salesType is null.
            if (bean.getSalesType()!=null){
                openGoodsPage(bean.getGoodsId(),bean.getSalesType())
            }else{
                openGoodsPage(bean.getGoodsId(),bean.getType())
            }
        }
        getBinding().rlRefresh.finishRefresh()
    }
    private fun openGoodsPage(goodsId:String,type:String){
        // The path comes from filling goods/%s?type=%s with goodsId and type through
        // WebConfig.format, then WebConfig.getUrl turns it into the full URL.
        bundle?.putString("URL", WebConfig.getUrl(WebConfig.format("goods/%s?type=%s", goodsId, type)))
        startActivity(WebActivity::class.java, bundle)
    }
    override fun getRecommendError(msg: String?) {
        // A failed page ends the load-more and is asked for again by the next one.
        if (isLoadMore){
            getBinding().rlRefresh.finishLoadMore(false)
            isLoadMore=false
            page-=1
        }
        getBinding().rlRefresh.finishRefresh(false)
    }

    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?): HomeFragmentBinding {
        return HomeFragmentBinding.inflate(inflater)
    }


    override fun <T> bindToLifecycleS(): LifecycleTransformer<T> {
         // Exposes the fragment's RxLifecycle transformer through the contract's View so streams
         // can be bound to this fragment's lifecycle.
         return bindToLifecycle()
    }
    override fun onClick(v: View?) {
        // Only the search bar is registered with this listener in setListener, and it opens the
        // search web page.
        when (v?.id) {
            R.id.ll_search -> {
                bundle?.putString("URL",WebConfig.getUrl("search"))
                startActivity(WebActivity::class.java,bundle)
            }
            else -> { }
        }
    }
}
