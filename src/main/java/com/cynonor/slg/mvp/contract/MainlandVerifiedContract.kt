/*
 * Declares the MVP contract for mainland identity verification. The Model builds the upload, auth
 * and police-verify requests as Observables, and the Presenter starts them along with an authCheck
 * by code and type. The View receives the results through eleven callbacks, covering face
 * verification, ID-card checks, user id, payment info, pay password and order creation. An
 * implementing screen must provide all eleven.
 */
package com.cynonor.slg.mvp.contract

import com.cynonor.commlib.mvpbase.IModel
import com.cynonor.commlib.mvpbase.IPresenter
import com.cynonor.commlib.mvpbase.IView
import com.cynonor.slg.bean.base.BaseObjectBean
import com.cynonor.slg.bean.requestbean.AuthRequestBean
import io.reactivex.Observable
import lib.common.core.module.payment.PayInfo

/**
 * 大陆实名认证
 */
interface MainlandVerifiedContract {
    interface Model : IModel {
        fun uploadImg(filePath: String?): Observable<BaseObjectBean<Any>>?
        fun auth(authRequestBean: AuthRequestBean?, token: String?): Observable<BaseObjectBean<Any>>?
        fun policeVerify(name: String?, idCard: String?, filePath: String?): Observable<BaseObjectBean<Any>>?
    }

    interface View : IView {
        fun uploadImgSuccess(url: String?)
        fun uploadImgError(msg: String?)
        fun onError(error: String?)
        fun onFaceVerifySuccess()
        fun onIdCardChecked(checked: Boolean)
        fun onFailure(error: String?)
        fun onUserIdReceived(userId: String?)
        fun onPayInfoReceived(payInfo: PayInfo?)
        fun onPayPasswordConfirmed()
        fun onOrderCreated(orderCode: String?)
        fun onDataReceived(data: String?)
    }

    interface Presenter : IPresenter<View> {
        fun auth(authRequestBean: AuthRequestBean?, token: String?)
        /**
         * Unlike the other three presenter methods, authCheck has no Model method of its own in
         * this contract.
         */
        fun authCheck(code: String?, type: String?, token: String?)
        fun policeVerify(name: String?, idCard: String?, filePath: String?)
        fun uploadImg(filePath: String?)
    }
}
