/*
 * Sends pay-password and verification-code requests through the shared App API, turning each
 * request bean's toString() text into a JSON request body and passing the caller's token along.
 * Each call returns the API's Observable for the caller to subscribe to.
 */
package com.cynonor.slg.model

import com.cynonor.slg.App
import com.cynonor.slg.bean.base.BaseObjectBean
import com.cynonor.slg.bean.requestbean.PayPasswordRequestBean
import com.cynonor.slg.bean.requestbean.SendCodeRequestBean
import com.cynonor.slg.contract.ISetPayPasswordContract
import io.reactivex.Observable
import com.cynonor.commlib.util.RequestBodyUtil

class PayPasswordModel : ISetPayPasswordContract.Model {
    override fun setPayPassword(payPasswordRequestBean: PayPasswordRequestBean?, token: String?): Observable<BaseObjectBean<Any?>?>? {
        // The string template turns a null bean into the text null, so a null bean is still sent
        // as that body and does not throw here.
        return App.getApi().setPayPassword(RequestBodyUtil.toJsonRequestBody("$payPasswordRequestBean"), token)
    }

    override fun sendCodes(sendCodeRequestBean: SendCodeRequestBean, token: String?): Observable<BaseObjectBean<Any?>?>? {
        return App.getApi().sendCodes(RequestBodyUtil.toJsonRequestBody(sendCodeRequestBean.toString()), token)
    }
}
