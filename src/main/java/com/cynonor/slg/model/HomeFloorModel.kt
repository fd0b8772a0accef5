/*
 * Home floor model that builds a paged goods query and returns the API's Observable, leaving
 * subscription to the presenter.
 */
package com.cynonor.slg.model

import com.cynonor.slg.App
import com.cynonor.slg.bean.base.BaseObjectBean
import com.cynonor.slg.bean.response_bean.FloorGoodsBean
import com.cynonor.slg.contract.HomeFloorContract
import com.cynonor.commlib.util.RequestBodyUtil
import io.reactivex.Observable

class HomeFloorModel: HomeFloorContract.Model {
    override fun getFloorGoods(page:Int,size:Int,param:String): Observable<BaseObjectBean<FloorGoodsBean>>? {
        // The keys page, size and param become the body fields, with values boxed as Any; for
        // example, page 1 and size 10.
        var mBodyArgs= HashMap<String,Any>();
        mBodyArgs["page"]=page;
        mBodyArgs["size"]=size;
        mBodyArgs["param"]=param;
        return App.getApi().getFloorGoods(RequestBodyUtil.toRequestBody(mBodyArgs));
    }
}
