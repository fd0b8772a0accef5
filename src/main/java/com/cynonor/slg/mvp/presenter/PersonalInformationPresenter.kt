/*
 * Handles the personal-information screen's two requests, avatar upload and profile update,
 * through PersonalInformationModel. Each subscribes to the model's Observable with a timeout from
 * RxUtil and the view's lifecycle transformer, then routes onNext and onError to the matching view
 * callbacks. They differ in timeout and in what they hand on: the upload passes only the data as a
 * string, the update passes the whole response.
 */
package com.cynonor.slg.mvp.presenter

import com.cynonor.commlib.mvpbase.IBasePresenter
import com.cynonor.commlib.rx.BaseObserver
import com.cynonor.commlib.rx.RxUtil
import com.cynonor.slg.bean.base.BaseObjectBean
import com.cynonor.slg.bean.requestbean.UpdateUserInfoRequestBean
import com.cynonor.slg.contract.IPersonalInformationContract
import com.cynonor.slg.model.PersonalInformationModel
import java.util.concurrent.TimeUnit

/**
 * 个人信息：上传头像、修改资料
 */
class PersonalInformationPresenter : IBasePresenter<IPersonalInformationContract.View, IPersonalInformationContract.Model>(), IPersonalInformationContract.Presenter {

    override fun createModel(): IPersonalInformationContract.Model {
        return PersonalInformationModel()
    }

    override fun uploadImg(filePath: String?) {
        // 上传给 10 秒
        model.uploadImg(filePath)?.compose(RxUtil.timeout(10, TimeUnit.SECONDS))
            ?.compose(view.bindToLifecycle())?.subscribe(object : BaseObserver<BaseObjectBean<Any?>>(PersonalInformationPresenter::class.java.simpleName) {
                override fun onNext(t: BaseObjectBean<Any?>) {
                    // data?.toString() passes null through rather than the text "null", so the
                    // view must handle a missing value.
                    view.uploadImgSuccess(t.data?.toString())
                }

                override fun onError(e: Throwable) {
                    view.uploadImgError(e.message)
                }

            })
    }

    override fun updateInfo(updateUserInfoRequestBean: UpdateUserInfoRequestBean, token: String) {
        // Profile updates get a 1-second limit, a tenth of the upload's, and the whole response
        // bean goes to the view.
        model.updateInfo(updateUserInfoRequestBean, token)?.compose(RxUtil.timeout(1, TimeUnit.SECONDS))
            ?.compose(view.bindToLifecycle())?.subscribe(object : BaseObserver<BaseObjectBean<Any?>>(PersonalInformationPresenter::class.java.simpleName) {
                override fun onNext(t: BaseObjectBean<Any?>) {
                    view.updateInfoSuccess(t)
                }

                override fun onError(e: Throwable) {
                    view.updateInfoError(e.message)
                }

            })
    }
}
