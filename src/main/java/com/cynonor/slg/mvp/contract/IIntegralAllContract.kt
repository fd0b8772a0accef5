/*
 * Declares the model, view and presenter for fetching the user's own asset list. The presenter
 * takes a request bean and a token, the model returns an RxJava Observable of the wrapped
 * response, and the view receives either the whole response or an error message.
 */
package com.cynonor.slg.mvp.contract

import com.cynonor.commlib.mvpbase.IModel
import com.cynonor.commlib.mvpbase.IPresenter
import com.cynonor.commlib.mvpbase.IView
import com.cynonor.slg.bean.base.BaseObjectBean
import com.cynonor.slg.bean.requestbean.GetOwnAssetListRequestBean
import com.cynonor.slg.bean.response_bean.GetOwnAssetListBean
import io.reactivex.Observable

interface IIntegralAllContract {
    interface Model: IModel{
        /**
         * The Observable itself is nullable, so a caller must handle a model that returns no
         * stream at all.
         */
        fun getOwnAssetList(getOwnAssetListRequestBean: GetOwnAssetListRequestBean, token: String) : Observable<BaseObjectBean<GetOwnAssetListBean>>?
    }

    interface View: IView {
        /**
         * The message is nullable, so the view needs a fallback text.
         */
        fun getOwnAssetListError(msg: String?)
        /**
         * The payload t is null when the answer carries no data, so the view must check it.
         */
        fun getOwnAssetListSuccess(baseObjectBean: BaseObjectBean<GetOwnAssetListBean>)
    }

    interface Presenter: IPresenter<View> {
        fun getOwnAssetList(getOwnAssetListRequestBean: GetOwnAssetListRequestBean, token: String)
    }
}
