/*
 * Fetches the user's asset for a coin by forwarding coin and token unchanged to
 * App.getApi().getOwnAsset. MyIntegralPresenter adds the timeout and lifecycle binding.
 */
package com.cynonor.slg.model

import com.cynonor.slg.App
import com.cynonor.slg.bean.base.BaseObjectBean
import com.cynonor.slg.bean.response_bean.GetOwnAssetBean
import com.cynonor.slg.contract.IMyIntegralContract
import io.reactivex.Observable

/**
 * 我的积分Model
 */
class MyIntegralModel : IMyIntegralContract.Model {
    override fun getOwnAsset(coin: String?, token: String?): Observable<BaseObjectBean<GetOwnAssetBean?>?>? {
        return App.getApi().getOwnAsset(coin, token)
    }
}
