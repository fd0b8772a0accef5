/*
 * Declares the MVP contract for a screen that loads banners, function entries, floors, floor goods
 * and recommendations. Each Presenter request has a matching Model method that returns a nullable
 * Observable. Except for floor goods, each request has its own success and error callback on the
 * View.
 */
package com.cynonor.slg.contract

import com.cynonor.commlib.mvpbase.IModel
import com.cynonor.commlib.mvpbase.IPresenter
import com.cynonor.commlib.mvpbase.IView
import com.cynonor.slg.bean.base.BaseListBean
import com.cynonor.slg.bean.base.BaseObjectBean
import com.cynonor.slg.bean.requestbean.PageAndSizeRequestBean
import com.cynonor.slg.bean.response_bean.BannerBean
import com.cynonor.slg.bean.response_bean.FloorGoodsBean
import com.cynonor.slg.bean.response_bean.FunctionBean
import com.cynonor.slg.bean.response_bean.HomeFloorBean
import com.cynonor.slg.bean.response_bean.RecommendBean
import io.reactivex.Observable

interface IHomeContract {

    interface Presenter : IPresenter<View> {
        fun getBanner()
        fun getFunction()
        fun getFloor()
        /**
         * This is the only Presenter method here that returns a value, a Boolean, and the View
         * declares no callback for floor goods.
         */
        fun getFloorGoods(page: Int, size: Int, param: String): Boolean
        /**
         * Paging arrives as one request bean, not as the separate page and size ints that
         * getFloorGoods takes.
         */
        fun getRecommend(pageAndSizeRequestBean: PageAndSizeRequestBean)
    }

    interface View : IView {
        fun getFunctionError(msg: String?)

        fun getFunctionSuccess(listBean: BaseListBean<FunctionBean>)
        fun getFloorSuccess(listBean: BaseListBean<HomeFloorBean>)
        fun getFloorError(msg: String?)
        fun getBannerError(msg: String?)

        fun getBannerSuccess(listBean: BaseListBean<BannerBean>)

        /**
         * Recommendations come back as a single object bean, while banner, function and floor
         * results arrive as list beans.
         */
        fun getRecommendSuccess(bean: BaseObjectBean<RecommendBean>)

        fun getRecommendError(msg: String?)
    }

    interface Model : IModel {
        fun getBanner(): Observable<BaseListBean<BannerBean>>?
        fun getFunction(): Observable<BaseListBean<FunctionBean>>?
        fun getFloor(): Observable<BaseListBean<HomeFloorBean>>?
        fun getFloorGoods(page: Int, size: Int, param: String): Observable<BaseObjectBean<FloorGoodsBean>>?
        fun getRecommend(pageAndSizeRequestBean: PageAndSizeRequestBean): Observable<BaseObjectBean<RecommendBean>>?
    }

}
