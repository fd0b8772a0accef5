/*
 * Runs identity checks for the verification screen: an ID check, a face check with a photo, and an
 * image upload. Each call asks the model for a stream, adds RxUtil.timeout, binds it to the view's
 * lifecycle and subscribes. Errors from auth and policeVerify both land in view.onError, while the
 * upload has its own error callback.
 */
package com.cynonor.slg.mvp.presenter

import com.cynonor.commlib.mvpbase.IBasePresenter
import com.cynonor.commlib.rx.BaseObserver
import com.cynonor.commlib.rx.RxUtil
import com.cynonor.slg.bean.base.BaseObjectBean
import com.cynonor.slg.bean.requestbean.AuthRequestBean
import com.cynonor.slg.mvp.contract.MainlandVerifiedContract
import com.cynonor.slg.mvp.model.MainlandVerifiedModel
import java.util.concurrent.TimeUnit

/**
 * 大陆验证
 */
class MainlandVerifiedPresenter : IBasePresenter<MainlandVerifiedContract.View,MainlandVerifiedContract.Model>(),MainlandVerifiedContract.Presenter{
    override fun createModel(): MainlandVerifiedContract.Model {
        return MainlandVerifiedModel()
    }

    /**
     * Both arguments may be null and are passed to the model unchanged.
     */
    override fun auth(authRequestBean: AuthRequestBean?, token: String?) {
        model.auth(authRequestBean, token)?.compose(RxUtil.timeout(1,TimeUnit.SECONDS))
            ?.compose(view.bindToLifecycle())?.subscribe(object :
                BaseObserver<BaseObjectBean<Any>>(MainlandVerifiedPresenter::class.java.simpleName){
                // Any response that reaches onNext is reported as a passed check, always with
                // true; the body is not inspected.
                override fun onNext(t: BaseObjectBean<Any>) {
                    view.onIdCardChecked(true)
                }

                override fun onError(e: Throwable) {
                    view.onError(e.message)
                }
            })
    }

    override fun authCheck(code: String?, type: String?, token: String?) {
    }

    override fun policeVerify(name: String?, idCard: String?, filePath: String?) {
        // The face photo is uploaded here too, so it gets the upload's 10 seconds.
        model.policeVerify(name, idCard, filePath)?.compose(RxUtil.timeout(10,TimeUnit.SECONDS))
            ?.compose(view.bindToLifecycle())?.subscribe(object :
                BaseObserver<BaseObjectBean<Any>>(MainlandVerifiedPresenter::class.java.simpleName){
                override fun onNext(t: BaseObjectBean<Any>) {
                    view.onFaceVerifySuccess()
                }

                override fun onError(e: Throwable) {
                    view.onError(e.message)
                }
            })
    }

    override fun uploadImg(filePath: String?) {
        // Uploads get ten seconds instead of the one second used by auth.
        model.uploadImg(filePath)?.compose(RxUtil.timeout(10,TimeUnit.SECONDS))
            ?.compose(view.bindToLifecycle())?.subscribe(object :
                BaseObserver<BaseObjectBean<Any>>(MainlandVerifiedPresenter::class.java.simpleName){
                // If data is null, toString yields the text "null" rather than a null value.
                override fun onNext(t: BaseObjectBean<Any>) {
                   // The payload t.data is handed to the view in its string form.
                   view.uploadImgSuccess(t.data.toString())
                }

                override fun onError(e: Throwable) {
                    view.uploadImgError(e.message)
                }

            })
    }
}
