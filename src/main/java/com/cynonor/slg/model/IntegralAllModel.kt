/*
 * Points page model: it sends the asset-list query and the token in one API call and returns the
 * Observable to the caller.
 */
package com.cynonor.slg.model

import com.cynonor.slg.App
import com.cynonor.slg.bean.base.BaseObjectBean
import com.cynonor.slg.bean.requestbean.GetOwnAssetListRequestBean
import com.cynonor.slg.bean.response_bean.GetOwnAssetListBean
import com.cynonor.slg.mvp.contract.IIntegralAllContract
import com.cynonor.commlib.util.RequestBodyUtil
import io.reactivex.Observable

/**
 * 积分页面Model
 */
class IntegralAllModel:IIntegralAllContract.Model {
    override fun getOwnAssetList(
            getOwnAssetListRequestBean: GetOwnAssetListRequestBean,
            token:String
    ): Observable<BaseObjectBean<GetOwnAssetListBean>>?{
        // The request bean is passed as its toString() text, while the token goes as a separate
        // argument.
        return App.getApi().getOwnAssetList(RequestBodyUtil.toJsonRequestBody(getOwnAssetListRequestBean.toString()),token)
    }
}
