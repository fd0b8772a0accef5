/*
 * Sends a logout request for a token and tells the view whether it went through. The model's
 * stream is given RxUtil.timeout with one second and bound to the view's lifecycle before it is
 * subscribed.
 */
package com.cynonor.slg.mvp.presenter

import com.cynonor.commlib.mvpbase.IBasePresenter
import com.cynonor.commlib.rx.BaseObserver
import com.cynonor.commlib.rx.RxUtil
import com.cynonor.slg.bean.base.BaseObjectBean
import com.cynonor.slg.mvp.contract.ILogOutContract
import com.cynonor.slg.model.LogOutModel
import java.util.concurrent.TimeUnit

/**
 * 退出
 */
class LogOutPresenter : IBasePresenter<ILogOutContract.View,ILogOutContract.Model>(),ILogOutContract.Presenter{
    override fun createModel(): ILogOutContract.Model {
        return LogOutModel()
    }

    override fun logout(token: String?) {
        model.logout(token)?.compose(RxUtil.timeout(1,TimeUnit.SECONDS))
            ?.compose(view.bindToLifecycle())
            ?.subscribe(object : BaseObserver<BaseObjectBean<Any>>(LogOutPresenter::class.java.simpleName){
                // The response body is not read, so any item that reaches onNext counts as a
                // successful logout.
                override fun onNext(t: BaseObjectBean<Any>) {
                    view.logoutSuccess()
                }

                override fun onError(e: Throwable) {
                    view.logoutError(e.message)
                }

            })
    }
}
