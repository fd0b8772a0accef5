/*
 * Defines the MVP contract for fetching a user count by token. The Presenter takes the token, the
 * Model returns an Observable of the wrapped result, and the View receives either the bean or an
 * error message.
 */
package com.cynonor.slg.contract

import com.cynonor.commlib.mvpbase.IModel
import com.cynonor.commlib.mvpbase.IPresenter
import com.cynonor.commlib.mvpbase.IView
import com.cynonor.slg.bean.base.BaseObjectBean
import com.cynonor.slg.bean.response_bean.GetUserCountBean
import io.reactivex.Observable

interface IAccountTabContract {

    interface Presenter : IPresenter<View> {
        fun getUserCount(token:String)
    }

    interface View : IView {
        fun getUserCountSuccess(bean: BaseObjectBean<GetUserCountBean>?)
        fun getUserCountError(msg:String?)
    }

    interface Model : IModel {
        /**
         * The return type is nullable, so a caller may get no stream to subscribe to.
         */
        fun getUserCount(token:String): Observable<BaseObjectBean<GetUserCountBean>>?
    }

}
