/*
 * Declares the same model, view and presenter methods, with the same signatures, as
 * IPasswordChangeContract. The presenter methods take the same arguments as the model methods, and
 * the view offers a success and an error callback for each of setting a pay password and sending
 * codes.
 */
package com.cynonor.slg.contract

import com.cynonor.commlib.mvpbase.IModel
import com.cynonor.commlib.mvpbase.IPresenter
import com.cynonor.commlib.mvpbase.IView
import com.cynonor.slg.bean.base.BaseObjectBean
import com.cynonor.slg.bean.requestbean.PayPasswordRequestBean
import com.cynonor.slg.bean.requestbean.SendCodeRequestBean
import io.reactivex.Observable

interface ISetPayPasswordContract {
    interface Model : IModel {
        /**
         * The request bean and token may be null, but sendCodes requires a non-null
         * SendCodeRequestBean.
         */
        fun setPayPassword(payPasswordRequestBean: PayPasswordRequestBean?, token: String?): Observable<BaseObjectBean<Any?>?>?

        fun sendCodes(sendCodeRequestBean: SendCodeRequestBean, token: String?): Observable<BaseObjectBean<Any?>?>?
    }

    interface View : IView {
        fun setPayPasswordSuccess()
        fun setPayPasswordError(msg: String?)
        fun sendCodeSuccess()
        fun sendCodeError(msg: String?)
    }

    interface Presenter : IPresenter<View> {
        fun setPayPassword(payPasswordRequestBean: PayPasswordRequestBean?, token: String?)
        /**
         * Returns Unit, so the view's sendCodeSuccess and sendCodeError are the only result paths
         * declared here.
         */
        fun sendCodes(sendCodeRequestBean: SendCodeRequestBean, token: String?)
    }
}
