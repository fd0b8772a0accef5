/*
 * Home screen model covering floors, function entries, banners, recommendations and floor goods;
 * each method forwards to App.getApi() and returns the Observable without subscribing, so
 * subscription stays with the presenter.
 */
package com.cynonor.slg.model

import com.cynonor.slg.App
import com.cynonor.slg.bean.base.BaseListBean
import com.cynonor.slg.bean.base.BaseObjectBean
import com.cynonor.slg.bean.requestbean.PageAndSizeRequestBean
import com.cynonor.slg.bean.response_bean.BannerBean
import com.cynonor.slg.bean.response_bean.FloorGoodsBean
import com.cynonor.slg.bean.response_bean.FunctionBean
import com.cynonor.slg.bean.response_bean.HomeFloorBean
import com.cynonor.slg.bean.response_bean.RecommendBean
import com.cynonor.slg.contract.IHomeContract
import com.cynonor.commlib.util.RequestBodyUtil
import io.reactivex.Observable

class HomeModel: IHomeContract.Model {
    override fun getFloor(): Observable<BaseListBean<HomeFloorBean>>? {
        return App.getApi().getFloor();
    }

    override fun getFunction(): Observable<BaseListBean<FunctionBean>>? {
        return App.getApi().getFunction();
    }

    override fun getFloorGoods(page:Int,size:Int,param:String): Observable<BaseObjectBean<FloorGoodsBean>>? {
        // This builds the same three-field map as HomeFloorModel, so both screens send identical
        // goods queries for the same page, size and param.
        var mBodyArgs= HashMap<String,Any>();
        mBodyArgs["page"]=page;
        mBodyArgs["size"]=size;
        mBodyArgs["param"]=param;
        return App.getApi().getFloorGoods(RequestBodyUtil.toRequestBody(mBodyArgs));
    }

    override fun getBanner(): Observable<BaseListBean<BannerBean>>? {
        // With the safe call, a null from getApi() returns null instead of invoking getBanner.
        return App.getApi()?.getBanner();
    }

    override fun getRecommend(pageAndSizeRequestBean: PageAndSizeRequestBean): Observable<BaseObjectBean<RecommendBean>>? {
        // The body is built from the bean's toString() text, not from its fields directly.
        return App.getApi().getRecommend(RequestBodyUtil.toJsonRequestBody(pageAndSizeRequestBean.toString())) ;
    }
}
