/*
 * Pairs the sendCode and login calls behind one presenter. The presenter takes request beans, and
 * the model returns nullable RxJava Observables of wrapped responses. The view gets one success
 * callback and one error callback for each call.
 */
package com.cynonor.slg.mvp.contract

import com.cynonor.commlib.mvpbase.IModel
import com.cynonor.commlib.mvpbase.IPresenter
import com.cynonor.commlib.mvpbase.IView
import com.cynonor.slg.bean.base.BaseObjectBean
import com.cynonor.slg.bean.requestbean.LoginRequestBean
import com.cynonor.slg.bean.requestbean.SendCodeRequestBean
import com.cynonor.slg.bean.response_bean.LoginBean
import io.reactivex.Observable

interface ILoginAndRegisterContract {

    interface Model: IModel {
          /**
           * The sendCode response is typed Any, and sendCodeSuccess takes no argument, so none of
           * its payload reaches the view.
           */
          fun sendCode(sendCodeRequestBean: SendCodeRequestBean): Observable<BaseObjectBean<Any>>?
          fun login(loginRequestBean: LoginRequestBean): Observable<BaseObjectBean<LoginBean>>?
    }

    interface View: IView {
        fun  sendCodeSuccess()
        fun  sendCodeError(msg:String?)
        /**
         * Unlike sendCodeSuccess, this callback gives the view the whole wrapped LoginBean
         * response, and that response may itself be null.
         */
        fun  loginSuccess(bean: BaseObjectBean<LoginBean>?)
        fun  loginError(msg:String?)
    }

    interface Presenter: IPresenter<View> {
        fun sendCode(sendCodeRequestBean: SendCodeRequestBean)
        fun login(loginRequestBean: LoginRequestBean)
    }
}
