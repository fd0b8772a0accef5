/*
 * Drives the verification-code and login requests of one screen. Both methods follow the same
 * path: the model builds the request stream, RxUtil.timeout is applied with one second, the stream
 * is bound to the view's lifecycle, and a BaseObserver tagged with this class's simple name
 * forwards the outcome to the matching view callback. The two calls are independent, and nothing
 * here makes login wait for sendCode.
 */
package com.cynonor.slg.mvp.presenter

import com.cynonor.commlib.mvpbase.IBasePresenter
import com.cynonor.commlib.rx.BaseObserver
import com.cynonor.commlib.rx.RxUtil
import com.cynonor.slg.bean.base.BaseObjectBean
import com.cynonor.slg.bean.requestbean.LoginRequestBean
import com.cynonor.slg.bean.requestbean.SendCodeRequestBean
import com.cynonor.slg.bean.response_bean.LoginBean
import com.cynonor.slg.mvp.contract.ILoginAndRegisterContract
import com.cynonor.slg.model.LoginAndRegisterModel
import java.util.concurrent.TimeUnit

/**
 * 登录注册p
 */
class LoginAndRegisterPresenter : IBasePresenter<ILoginAndRegisterContract.View,ILoginAndRegisterContract.Model>(),ILoginAndRegisterContract.Presenter{
    override fun createModel(): ILoginAndRegisterContract.Model {
        return LoginAndRegisterModel()
    }

    override fun sendCode(sendCodeRequestBean: SendCodeRequestBean) {
        model.sendCode(sendCodeRequestBean)?.compose(RxUtil.timeout(1,TimeUnit.SECONDS))
          ?.compose(view.bindToLifecycle())?.subscribe(object :
                BaseObserver<BaseObjectBean<Any>>(LoginAndRegisterPresenter::class.java.simpleName){
            override fun onNext(t: BaseObjectBean<Any>) {
               // Only the arrival of a response is signalled; its body is dropped.
               view.sendCodeSuccess()
            }

            override fun onError(e: Throwable) {
                view.sendCodeError(e.message)
            }

        })
    }

    override fun login(loginRequestBean: LoginRequestBean) {
        model.login(loginRequestBean)?.compose(RxUtil.timeout(1,TimeUnit.SECONDS))
            ?.compose(view.bindToLifecycle())?.subscribe(object :BaseObserver<BaseObjectBean<LoginBean>>(
                LoginAndRegisterPresenter::class.java.simpleName){
                override fun onNext(t: BaseObjectBean<LoginBean>) {
                   // The whole wrapped LoginBean response is passed on, so the view reads the
                   // login data from it.
                   view.loginSuccess(t)
                }

                override fun onError(e: Throwable) {
                    view.loginError(e.message)
                }

            })
    }
}
