/*
 * Declares the model, view and presenter interfaces for uploading an image by file path and
 * updating user info with a token. The presenter methods have the same parameters as the model
 * methods, and each operation has a success and an error callback on the view.
 */
package com.cynonor.slg.contract

import com.cynonor.commlib.mvpbase.IModel
import com.cynonor.commlib.mvpbase.IPresenter
import com.cynonor.commlib.mvpbase.IView
import com.cynonor.slg.bean.base.BaseObjectBean
import com.cynonor.slg.bean.requestbean.UpdateUserInfoRequestBean
import io.reactivex.Observable

/**
 * 文件描述：个人信息
 *
 */
interface IPersonalInformationContract {
    interface Model : IModel {
        /**
         * The file path may be null here, while updateInfo needs a non-null request bean and a
         * non-null token.
         */
        fun uploadImg(filePath: String?): Observable<BaseObjectBean<Any?>?>?
        fun updateInfo(updateUserInfoRequestBean: UpdateUserInfoRequestBean, token: String): Observable<BaseObjectBean<Any?>?>?
    }

    interface View : IView {
        fun uploadImgSuccess(url : String?)
        fun uploadImgError(msg: String?)
        /**
         * Gets the whole wrapper, whereas uploadImgSuccess gets only a nullable URL string.
         */
        fun updateInfoSuccess(bean: BaseObjectBean<Any?>)
        fun updateInfoError(msg: String?)
    }

    interface Presenter : IPresenter<View> {
        fun uploadImg(filePath: String?)
        fun updateInfo(updateUserInfoRequestBean: UpdateUserInfoRequestBean, token: String)
    }
}
