/*
 * Shows the home page floors as a list whose rows are types 5 to 8, each with its own layout
 * holding a nested RecyclerView of goods. Binding a row stores that nested view in floorGoodsViews
 * under the floor's operationFloorId, gives it a three-column grid and asks homeFloorPresenter for
 * that floor's goods. getFloorGoodsSuccess then builds the goods adapter matching the type, sets
 * it on the view stored for the floor id and makes taps open the goods page in WebActivity. The
 * adapter also serves as the presenter's view and hands it homeFragment's lifecycle, so
 * homeFragment must be non-null whenever those methods run.
 */
package com.cynonor.slg.ui.adapter

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cynonor.commlib.base.BaseApplication
import com.cynonor.slg.R
import com.cynonor.slg.bean.base.BaseObjectBean
import com.cynonor.slg.bean.response_bean.FloorGoodsBean
import com.cynonor.slg.bean.response_bean.HomeFloorBean
import com.cynonor.slg.config.WebConfig
import com.cynonor.slg.contract.HomeFloorContract
import com.cynonor.slg.mvp.presenter.HomeFloorPresenter
import com.cynonor.slg.ui.account.HomeFragment
import com.cynonor.slg.ui.activity.WebActivity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tamsiree.rxkit.RxActivityTool
import com.trello.rxlifecycle3.LifecycleTransformer

class HomeFloorAdapter(homeFragment: HomeFragment, data: List<HomeFloorBean>) :
    BaseMultiItemQuickAdapter<HomeFloorBean, BaseViewHolder>(data as MutableList<HomeFloorBean>),
    HomeFloorContract.View {

    /**
     * getLifecycle, bindToLifecycleS and the tap handler all dereference this with !!, so setting
     * it to null makes any of them throw.
     */
    var homeFragment: HomeFragment? = homeFragment

    init {
        // Layouts are registered only for the item types found in the list given at construction.
        // A type outside 5 to 8 is skipped, and repeated types register the same layout again.
        for (homeFloorBean in data) {
            when (homeFloorBean.itemType) {
                5 -> {
                    addItemType(homeFloorBean.itemType, R.layout.home_explosive_purchases_layout)
                }
                6 -> {
                    addItemType(homeFloorBean.itemType, R.layout.home_hot_push_good_layout)
                }
                7 -> {
                    addItemType(
                        homeFloorBean.itemType, R.layout.home_low_priced_tail_goods_layout
                    )
                }
                8 -> {
                    addItemType(
                        homeFloorBean.itemType, R.layout.home_platform_customization_layout
                    )
                }

            }
        }
    }

    /**
     * 爆款购底部RecyclerView
     */
    var rv_explosive_purchases: RecyclerView? = null
    /**
     * 热推商品底部RecyclerView
     */
    var rv_hot_push_good: RecyclerView? = null
    /**
     * 低价甩尾底部RecyclerView
     */
    var rv_low_priced_tail_goods: RecyclerView? = null
    /**
     * 平台定制底部RecyclerView
     */
    var rv_platform_customization: RecyclerView? = null
    /**
     * 商品详情跳转参数
     */
    var bundle: Bundle? = null
    /**
     * 爆款购
     */
    var explosivePurchasesLayoutManager: GridLayoutManager? = null
    /**
     * 热推商品
     */
    var hotPushGoodLayoutManager: GridLayoutManager? = null
    /**
     * 低价甩尾
     */
    var lowPricedTailGoodsLayoutManager: GridLayoutManager? = null
    /**
     * 平台定制
     */
    var platformCustomizationLinearLayoutManager: LinearLayoutManager? = null
    /**
     * 首页楼层Presenter
     */
    var homeFloorPresenter: HomeFloorPresenter? = null
    /**
     * 各楼层的商品RecyclerView，按楼层id
     */
    private val floorGoodsViews = HashMap<String, RecyclerView?>()

    /**
     * Kotlin runs this block after the property initializers above it, so it replaces their null
     * starting values. The single bundle is shared by every tap handler.
     */
    init {
        bundle = Bundle()
        explosivePurchasesLayoutManager = GridLayoutManager(BaseApplication.getApp(), 3)
        hotPushGoodLayoutManager = GridLayoutManager(BaseApplication.getApp(), 3)
        lowPricedTailGoodsLayoutManager = GridLayoutManager(BaseApplication.getApp(), 3)
        // GridLayoutManager extends LinearLayoutManager, so the field accepts it.
        platformCustomizationLinearLayoutManager = GridLayoutManager(BaseApplication.getApp(), 3)
        // Results come back through getFloorGoodsSuccess, keyed by the floor id they were asked
        // for.
        homeFloorPresenter = HomeFloorPresenter().apply {
            attachView(this@HomeFloorAdapter)
        }
    }

    /**
     * The presenter reads the fragment's lifecycle through this adapter, so its work follows the
     * fragment and not the adapter.
     */
    override fun getLifecycle(): Lifecycle {
        return homeFragment!!.lifecycle
    }

    override fun <T : Any?> bindToLifecycleS(): LifecycleTransformer<T> {
        return homeFragment!!.bindToLifecycle()
    }

    /**
     * Each result builds a fresh inner adapter that replaces the previous one in its floor's view,
     * and a null bean or list throws here.
     */
    override fun getFloorGoodsSuccess(type: Int, param: String, bean: BaseObjectBean<FloorGoodsBean>?) {
        // A type outside 5 to 8 is ignored. If no view was stored for param, the new adapter is
        // built but never shown.
        when (type) {
            5 -> {
                HomeExplosivePurchasesAdapter(R.layout.home_explosive_purchases_item).let {
                    it.setNewInstance(bean?.data?.list!!)
                    floorGoodsViews[param]?.adapter = it
                    skipActivity(it)
                }
            }
            6 -> {
                HomeHotPushGoodAdapter(R.layout.home_hot_push_good_item).let {
                    it.setNewInstance(bean?.data?.list!!)
                    floorGoodsViews[param]?.adapter = it
                    skipActivity(it)
                }
            }
            7 -> {
                HomeLowPricedTailGoodsAdapter(R.layout.home_low_priced_tail_goods_item).let {
                    it.setNewInstance(bean?.data?.list!!)
                    floorGoodsViews[param]?.adapter = it
                    skipActivity(it)
                }
            }
            8 -> {
                HomePlatformCustomizationAdapter(R.layout.home_low_priced_tail_goods_item).let {
                    it.setNewInstance(bean?.data?.list!!)
                    floorGoodsViews[param]?.adapter = it
                    skipActivity(it)
                }
            }
        }
    }

    /**
     * Failures are dropped, so the floor's view keeps its earlier adapter, or stays empty if it
     * never had one.
     */
    override fun getFloorGoodsError(msg: String?) {
    }


    /**
     * This runs on every bind, including rebinds while scrolling, so each bind replaces the layout
     * manager and sends a new request for that floor.
     */
    override fun convert(holder: BaseViewHolder, item: HomeFloorBean) {
        when (holder.itemViewType) {
            5 -> {
                // The field keeps the most recently bound view of this type; each floor's result lands
                // in the view bound for its id, laid out by a manager of its own.
                rv_explosive_purchases = holder.getView(R.id.rv_explosive_purchases)
                floorGoodsViews[item.operationFloorId] = rv_explosive_purchases
                // A LayoutManager can belong to only one RecyclerView at a time, so each bind
                // makes its own instead of reusing the one from init.
                explosivePurchasesLayoutManager = GridLayoutManager(BaseApplication.getApp(), 3)
                rv_explosive_purchases?.layoutManager =
                    explosivePurchasesLayoutManager
                // The last argument is the item type, the same value getFloorGoodsSuccess switches
                // on to pick the adapter.
                homeFloorPresenter?.getFloorGoods(1, 6, item.operationFloorId, 5)
            }
            6 -> {
                rv_hot_push_good = holder.getView(R.id.rv_hot_push_good)
                floorGoodsViews[item.operationFloorId] = rv_hot_push_good
                hotPushGoodLayoutManager = GridLayoutManager(BaseApplication.getApp(), 3)
                rv_hot_push_good?.layoutManager =
                    hotPushGoodLayoutManager
                homeFloorPresenter?.getFloorGoods(1, 6, item.operationFloorId, 6)

            }
            7 -> {
                rv_low_priced_tail_goods = holder.getView(R.id.rv_low_priced_tail_goods)
                floorGoodsViews[item.operationFloorId] = rv_low_priced_tail_goods
                lowPricedTailGoodsLayoutManager = GridLayoutManager(BaseApplication.getApp(), 3)
                rv_low_priced_tail_goods?.layoutManager =
                    lowPricedTailGoodsLayoutManager
                homeFloorPresenter?.getFloorGoods(1, 6, item.operationFloorId, 7)
            }
            8 -> {
                rv_platform_customization = holder.getView(R.id.rv_platform_customization)
                floorGoodsViews[item.operationFloorId] = rv_platform_customization
                platformCustomizationLinearLayoutManager = GridLayoutManager(BaseApplication.getApp(), 3)
                rv_platform_customization?.layoutManager =
                    platformCustomizationLinearLayoutManager
                // Unlike types 5 to 7, the second argument here is 3, not 6.
                homeFloorPresenter?.getFloorGoods(1, 3, item.operationFloorId, 8)
            }

        }
    }

    /**
     * 点击商品跳转到商品详情网页
     */
    private fun skipActivity(adapter: BaseQuickAdapter<FloorGoodsBean.ListBean, BaseViewHolder>) {
        // The URL is built when the item is tapped. The %s slots take goodsId first, then
        // salesType, or type when salesType is null.
        adapter.setOnItemClickListener { adapter1, _, position ->
            val bean = adapter1.getItem(position) as FloorGoodsBean.ListBean
            bundle?.putString(
                "URL", WebConfig.getUrl(
                    WebConfig.format("goods/%s?type=%s", bean.goodsId, bean.salesType ?: bean.type)
                )
            )
            // The shared bundle is passed with the "URL" key that the latest tap wrote.
            RxActivityTool.skipActivity(homeFragment!!.mActivity, WebActivity::class.java, bundle)
        }
    }
}
