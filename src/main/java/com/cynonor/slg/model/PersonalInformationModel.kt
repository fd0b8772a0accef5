/*
 * Profile edit model: uploadImg wraps a local file in a one-part multipart form, and updateInfo
 * sends the edited user info with the token.
 */
package com.cynonor.slg.model

import com.cynonor.slg.App
import com.cynonor.slg.bean.base.BaseObjectBean
import com.cynonor.slg.bean.requestbean.UpdateUserInfoRequestBean
import com.cynonor.slg.contract.IPersonalInformationContract
import com.cynonor.commlib.util.RequestBodyUtil
import io.reactivex.Observable
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * 修改个人信息界面model
 */
class PersonalInformationModel:IPersonalInformationContract.Model {
    override fun uploadImg(filePath:String?): Observable<BaseObjectBean<Any?>?>?{
        // A null filePath makes the File constructor throw NullPointerException before any request
        // is built.
        var file = File(filePath)
        val requestFile = RequestBody.create(
               "multipart/form-data".toMediaTypeOrNull(), file)
        val body = MultipartBody.Builder()
               .setType(MultipartBody.FORM)
               .addFormDataPart("file", file.name,requestFile)
               .build()
        return App.getApi().uploadImg(body)
    }

    override fun updateInfo(
            updateUserInfoRequestBean: UpdateUserInfoRequestBean,
            token:String
    ): Observable<BaseObjectBean<Any?>?>? {
        return App.getApi().updateInfo(RequestBodyUtil.toJsonRequestBody(updateUserInfoRequestBean.toString()),token)
    }
}
