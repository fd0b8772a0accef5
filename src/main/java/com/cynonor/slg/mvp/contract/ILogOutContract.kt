package com.cynonor.slg.mvp.contract

import com.cynonor.commlib.mvpbase.IModel
import com.cynonor.commlib.mvpbase.IPresenter
import com.cynonor.commlib.mvpbase.IView
import com.cynonor.slg.bean.base.BaseObjectBean
import io.reactivex.Observable

interface ILogOutContract {

    interface Model: IModel {
        /**
         * Both the token and the returned Observable may be null; the payload is untyped Any.
         */
        fun logout(token: String?): Observable<BaseObjectBean<Any>>?
    }

    interface View: IView {
        fun logoutError(msg: String?)
        /**
         * logoutSuccess takes no arguments, so the view gets no data from the logout response.
         */
        fun logoutSuccess()
    }

    interface Presenter: IPresenter<View> {
        fun logout(token: String?)
    }
}
