/*
 * Drives pay-password changes: sendCodes requests an SMS code and setPayPassword submits the new
 * password, both through PasswordChangeModel. Each call takes the same path. It runs the model's
 * Observable through RxUtil.timeout with 1 second and then the view's lifecycle transformer. A
 * BaseObserver tagged with this class's simple name then maps onNext to a success callback and
 * onError to an error callback carrying the exception message.
 */
package com.cynonor.slg.mvp.presenter

import com.cynonor.commlib.mvpbase.IBasePresenter
import com.cynonor.commlib.rx.BaseObserver
import com.cynonor.commlib.rx.RxUtil
import com.cynonor.slg.bean.base.BaseObjectBean
import com.cynonor.slg.bean.requestbean.PayPasswordRequestBean
import com.cynonor.slg.bean.requestbean.SendCodeRequestBean
import com.cynonor.slg.contract.IPasswordChangeContract
import com.cynonor.slg.model.PasswordChangeModel
import java.util.concurrent.TimeUnit

/**
 * 修改支付密码（原密码 / 短信验证码）
 */
class PasswordChangePresenter : IBasePresenter<IPasswordChangeContract.View, IPasswordChangeContract.Model>(), IPasswordChangeContract.Presenter {

    override fun createModel(): IPasswordChangeContract.Model {
        return PasswordChangeModel()
    }

    override fun sendCodes(sendCodeRequestBean: SendCodeRequestBean, token: String?) {
        // If the model returns null, the ?. chain stops and neither callback runs, so the view
        // gets no answer.
        model.sendCodes(sendCodeRequestBean, token)?.compose(RxUtil.timeout(1, TimeUnit.SECONDS))
            ?.compose(view.bindToLifecycle())?.subscribe(object : BaseObserver<BaseObjectBean<Any?>>(PasswordChangePresenter::class.java.simpleName) {
                override fun onNext(t: BaseObjectBean<Any?>) {
                    // This override ignores the response content; reaching onNext is enough to
                    // report success.
                    view.sendCodeSuccess()
                }

                override fun onError(e: Throwable) {
                    view.sendCodeError(e.message)
                }

            })
    }

    override fun setPayPassword(payPasswordRequestBean: PayPasswordRequestBean?, token: String?) {
        // Same chain as sendCodes. payPasswordRequestBean may be null and is passed on to the
        // model unchecked.
        model.setPayPassword(payPasswordRequestBean, token)?.compose(RxUtil.timeout(1, TimeUnit.SECONDS))
            ?.compose(view.bindToLifecycle())?.subscribe(object : BaseObserver<BaseObjectBean<Any?>>(PasswordChangePresenter::class.java.simpleName) {
                override fun onNext(t: BaseObjectBean<Any?>) {
                    view.setPayPasswordSuccess()
                }

                override fun onError(e: Throwable) {
                    view.setPayPasswordError(e.message)
                }

            })
    }
}
