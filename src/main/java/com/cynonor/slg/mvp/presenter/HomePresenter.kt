/*
 * Drives the home screen's data loading: banners, function entries, recommendations, floors and
 * floor goods. Each method takes a request from HomeModel and passes it through a one-second
 * throttleFirst transformer and the view's bindToLifecycle transformer. It then subscribes with an
 * RxObserver tagged with this class's simple name. Four of the five methods report to paired
 * success and error callbacks on the view. getFloorGoods instead records its outcome in a local
 * flag and returns that flag.
 */
package com.cynonor.slg.mvp.presenter

import com.cynonor.commlib.mvpbase.IBasePresenter
import com.cynonor.commlib.net.RxObserver
import com.cynonor.commlib.net.RxTransformers
import com.cynonor.slg.bean.base.BaseListBean
import com.cynonor.slg.bean.base.BaseObjectBean
import com.cynonor.slg.bean.requestbean.PageAndSizeRequestBean
import com.cynonor.slg.bean.response_bean.BannerBean
import com.cynonor.slg.bean.response_bean.FloorGoodsBean
import com.cynonor.slg.bean.response_bean.FunctionBean
import com.cynonor.slg.bean.response_bean.HomeFloorBean
import com.cynonor.slg.bean.response_bean.RecommendBean
import com.cynonor.slg.contract.IHomeContract
import com.cynonor.slg.model.HomeModel
import java.util.concurrent.TimeUnit

class HomePresenter : IBasePresenter<IHomeContract.View, IHomeContract.Model>(),
    IHomeContract.Presenter {

    override fun createModel(): IHomeContract.Model {
        return HomeModel()
    }

    override fun getBanner() {
        // The loaders share no state, so each can be called on its own. A null request from the
        // model skips both callbacks.
        mModel.getBanner()?.run {
            compose(RxTransformers.throttleFirst(1, TimeUnit.SECONDS))
            ?.compose(mView.bindToLifecycle())
            ?.subscribe(
            object : RxObserver<BaseListBean<BannerBean>>(
            HomePresenter::class.java.simpleName
            ) {
                override fun onSuccess(bean: BaseListBean<BannerBean>) {
                    mView.getBannerSuccess(bean)
                }

                // The view receives only the error message, which can be null.
                override fun onErrors(e: Throwable) {
                    mView.getBannerError(e.message)
                }
            })
        }
    }

    override fun getFunction() {
        mModel.getFunction()?.run {
            compose(RxTransformers.throttleFirst(1, TimeUnit.SECONDS))
            ?.compose(mView.bindToLifecycle())
            ?.subscribe(
            object : RxObserver<BaseListBean<FunctionBean>>(
            HomePresenter::class.java.simpleName
            ) {
                override fun onSuccess(bean: BaseListBean<FunctionBean>) {
                    mView.getFunctionSuccess(bean)
                }

                override fun onErrors(e: Throwable) {
                    mView.getFunctionError(e.message)
                }
            })
        }
    }

    /**
     * The paging request bean goes to the model as it is. Unlike the banner, function and floor
     * lists, this result arrives wrapped in a BaseObjectBean.
     */
    override fun getRecommend(pageAndSizeRequestBean: PageAndSizeRequestBean) {
        mModel.getRecommend(pageAndSizeRequestBean)?.run {
            compose(RxTransformers.throttleFirst(1, TimeUnit.SECONDS))
            ?.compose(mView.bindToLifecycle())
            ?.subscribe(
            object : RxObserver<BaseObjectBean<RecommendBean>>(
            HomePresenter::class.java.simpleName
            ) {
                override fun onSuccess(bean: BaseObjectBean<RecommendBean>) {
                    mView.getRecommendSuccess(bean)
                }

                override fun onErrors(e: Throwable) {
                    mView.getRecommendError(e.message)
                }
            })
        }
    }

    override fun getFloor() {
        mModel.getFloor()?.run {
            compose(RxTransformers.throttleFirst(1, TimeUnit.SECONDS))
            ?.compose(mView.bindToLifecycle())
            ?.subscribe(
            object : RxObserver<BaseListBean<HomeFloorBean>>(
            HomePresenter::class.java.simpleName
            ) {
                override fun onSuccess(bean: BaseListBean<HomeFloorBean>) {
                    mView.getFloorSuccess(bean)
                }

                override fun onErrors(e: Throwable) {
                    mView.getFloorError(e.message)
                }
            })
        }
    }

    /**
     * Unlike the other loaders, this one calls no view callback. The caller sees only the returned
     * flag, which starts as false.
     */
    override fun getFloorGoods(page: Int, size: Int, param: String): Boolean {
        // true when the returned goods list is missing or empty
        var noData = false
        mModel.getFloorGoods(page, size, param)?.run {
            compose(RxTransformers.throttleFirst(1, TimeUnit.SECONDS))
            ?.compose(mView.bindToLifecycle())
            ?.subscribe(
            object : RxObserver<BaseObjectBean<FloorGoodsBean>>(
            HomePresenter::class.java.simpleName
            ) {
                override fun onSuccess(bean: BaseObjectBean<FloorGoodsBean>) {
                    // For example, a null list or a list of zero items sets noData to true, while
                    // a list of three items sets it to false.
                    noData = bean.data!!.list.isNullOrEmpty()
                }

                override fun onErrors(e: Throwable) {
                    // A failed request leaves the flag false, the same value as a result that has
                    // goods.
                    noData = false
                }
            })
        }
        return noData
    }

}
