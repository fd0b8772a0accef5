/*
 * Groups the model, view and presenter interfaces for fetching own assets. The presenter and model
 * both take a coin and a token; the model returns an RxJava Observable.
 */
package com.cynonor.slg.contract

import com.cynonor.commlib.mvpbase.IModel
import com.cynonor.commlib.mvpbase.IPresenter
import com.cynonor.commlib.mvpbase.IView
import com.cynonor.slg.bean.base.BaseObjectBean
import com.cynonor.slg.bean.response_bean.GetOwnAssetBean
import io.reactivex.Observable

interface IMyIntegralContract {
    interface Model : IModel {
        fun getOwnAsset(coin: String?, token: String?): Observable<BaseObjectBean<GetOwnAssetBean?>?>?
    }

    interface View : IView {
        /**
         * Takes a non-null wrapper, although the model's Observable and its payload are declared
         * nullable.
         */
        fun getOwnAssetSuccess(getOwnAssetBean: BaseObjectBean<GetOwnAssetBean?>)

        fun getOwnAssetError(msg: String?)
    }

    interface Presenter : IPresenter<View> {
        fun getOwnAsset(coin: String?, token: String?)
    }
}
