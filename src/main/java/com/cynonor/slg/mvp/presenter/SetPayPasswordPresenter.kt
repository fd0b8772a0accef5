/*
 * Sets the payment password in two requests: sendCodes asks for a verification code and
 * setPayPassword submits the new password, each with the user's token. Both go through the model,
 * RxUtil.timeout with one second and the view's lifecycle binding, then report to the view through
 * a BaseObserver tagged with this class's name. The presenter does not enforce their order, so the
 * view decides when to call each.
 */
package com.cynonor.slg.mvp.presenter

import com.cynonor.commlib.mvpbase.IBasePresenter
import com.cynonor.commlib.rx.BaseObserver
import com.cynonor.commlib.rx.RxUtil
import com.cynonor.slg.bean.base.BaseObjectBean
import com.cynonor.slg.bean.requestbean.PayPasswordRequestBean
import com.cynonor.slg.bean.requestbean.SendCodeRequestBean
import com.cynonor.slg.contract.ISetPayPasswordContract
import com.cynonor.slg.model.PayPasswordModel
import java.util.concurrent.TimeUnit

/**
 * p层
 */
class SetPayPasswordPresenter : IBasePresenter<ISetPayPasswordContract.View,ISetPayPasswordContract.Model>(),ISetPayPasswordContract.Presenter{

    override fun createModel(): ISetPayPasswordContract.Model {
       return PayPasswordModel()
    }

    override fun sendCodes(sendCodeRequestBean: SendCodeRequestBean, token: String?) {
        model.sendCodes(sendCodeRequestBean,token)?.compose(RxUtil.timeout(1,TimeUnit.SECONDS))
            ?.compose(view.bindToLifecycle())?.subscribe(object : BaseObserver<BaseObjectBean<Any?>>(SetPayPasswordPresenter::class.java.simpleName){
                // Data is typed Any? and ignored; reaching onNext is taken as success.
                override fun onNext(t: BaseObjectBean<Any?>) {
                    view.sendCodeSuccess()
                }

                override fun onError(e: Throwable) {
                  view.sendCodeError(e.message)
                }

            })
    }

    override fun setPayPassword(payPasswordRequestBean: PayPasswordRequestBean?, token: String?) {
        model.setPayPassword(payPasswordRequestBean,token)?.compose(RxUtil.timeout(1,TimeUnit.SECONDS))
            ?.compose(view.bindToLifecycle())?.subscribe(object :BaseObserver<BaseObjectBean<Any?>>(SetPayPasswordPresenter::class.java.simpleName){
                override fun onNext(t: BaseObjectBean<Any?>) {
                    view.setPayPasswordSuccess()
                }

                // Only e.message reaches the view, and a Throwable's message can be null, so
                // setPayPasswordError may get null.
                override fun onError(e: Throwable) {
                   view.setPayPasswordError(e.message)
                }

            })
    }
}
