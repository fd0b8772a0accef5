/*
 * Builds the three identity-verification requests and sends them through App.getApi(). Files are
 * read from a local path and sent as multipart parts, and the auth payload becomes a JSON body.
 * Each method only builds and returns the Observable.
 */
package com.cynonor.slg.mvp.model

import com.cynonor.commlib.util.RequestBodyUtil
import com.cynonor.slg.App
import com.cynonor.slg.bean.base.BaseObjectBean
import com.cynonor.slg.bean.requestbean.AuthRequestBean
import com.cynonor.slg.mvp.contract.MainlandVerifiedContract
import io.reactivex.Observable
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 大陆实名认证Model
 */
class MainlandVerifiedModel : MainlandVerifiedContract.Model {
    override fun uploadImg(filePath: String?): Observable<BaseObjectBean<Any>>? {
        val file = File(filePath)
        // Wraps the file as a single form-data part named file, typed with the generic
        // multipart/form-data media type, and passes the whole body to uploadImg.
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("file", file.name, file.asRequestBody("multipart/form-data".toMediaTypeOrNull()))
            .build()
        return App.getApi().uploadImg(body)
    }

    override fun auth(authRequestBean: AuthRequestBean?, token: String?): Observable<BaseObjectBean<Any>>? {
        // The bean's toString() output is what gets wrapped as the JSON body, so that method must
        // yield the JSON the server expects. The token travels as a separate argument.
        return App.getApi().auth(RequestBodyUtil.toJsonRequestBody(authRequestBean.toString()), token)
    }

    /**
     * 姓名、身份证号 + 人脸照片
     */
    override fun policeVerify(name: String?, idCard: String?, filePath: String?): Observable<BaseObjectBean<Any>>? {
        val file = File(filePath)
        val text = "text/plain".toMediaTypeOrNull()
        return App.getApi().policeVerify(
            name.orEmpty().toRequestBody(text),
            idCard.orEmpty().toRequestBody(text),
            MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
        )
    }
}
