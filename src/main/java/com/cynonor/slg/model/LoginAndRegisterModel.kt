/*
 * Login and registration model with two independent calls, code sending and login; each turns its
 * request bean into a body through toString() and returns the API's Observable.
 */
package com.cynonor.slg.model

import com.cynonor.slg.App
import com.cynonor.slg.bean.base.BaseObjectBean
import com.cynonor.slg.bean.requestbean.LoginRequestBean
import com.cynonor.slg.bean.requestbean.SendCodeRequestBean
import com.cynonor.slg.bean.response_bean.LoginBean
import com.cynonor.slg.mvp.contract.ILoginAndRegisterContract
import com.cynonor.commlib.util.RequestBodyUtil
import io.reactivex.Observable

/**
 * 登录注册Model层
 */
class LoginAndRegisterModel:ILoginAndRegisterContract.Model {

    /**
     * 发送验证码
     */
    override fun sendCode(sendCodeRequestBean: SendCodeRequestBean): Observable<BaseObjectBean<Any>>? {
        // The bean's toString() text is the whole body, and no token is attached.
        return App.getApi().sendCode(RequestBodyUtil.toJsonRequestBody(sendCodeRequestBean.toString()));
    }

    /**
     * 登录
     */
    override fun login(loginRequestBean: LoginRequestBean): Observable<BaseObjectBean<LoginBean>>? {
        // This is also sent without a token, and the response carries a LoginBean.
        return App.getApi().login(RequestBodyUtil.toJsonRequestBody(loginRequestBean.toString()));
    }
}
