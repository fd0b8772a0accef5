/*
 * Password change model: it sets the pay password and sends verification codes, and both calls
 * attach the token beside a body built from the bean's toString().
 */
package com.cynonor.slg.model

import com.cynonor.slg.App
import com.cynonor.slg.bean.base.BaseObjectBean
import com.cynonor.slg.bean.requestbean.PayPasswordRequestBean
import com.cynonor.slg.bean.requestbean.SendCodeRequestBean
import com.cynonor.slg.contract.IPasswordChangeContract
import com.cynonor.commlib.util.RequestBodyUtil
import io.reactivex.Observable

class PasswordChangeModel:IPasswordChangeContract.Model {
    override fun setPayPassword(
            payPasswordRequestBean: PayPasswordRequestBean?,
            token:String?
    ): Observable<BaseObjectBean<Any?>?>? {
        // A null payPasswordRequestBean does not throw here, because Kotlin's nullable toString()
        // turns it into the text "null".
        return App.getApi().setPayPassword(RequestBodyUtil.toJsonRequestBody(payPasswordRequestBean.toString()),token);
    }

    override fun sendCodes(sendCodeRequestBean: SendCodeRequestBean,token:String?): Observable<BaseObjectBean<Any?>?>? {
        // The token may be null and is passed on unchanged.
        return App.getApi().sendCodes(RequestBodyUtil.toJsonRequestBody(sendCodeRequestBean.toString()),token)
    }
}
