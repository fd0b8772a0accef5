/*
 * Holds the three login fields, set once in the constructor; toString hands the whole object to
 * JsonUtils.toJson, so printing it yields JSON instead of the default object text.
 */
package com.cynonor.slg.bean.requestbean;

import com.cynonor.commlib.utils.JsonUtils;

/**
 * 手机号 + 短信验证码登录（未注册的手机号自动注册）
 */
public class LoginRequestBean {
    private String account;
    private String area;
    private String verificationCode;

    public LoginRequestBean(String account, String area, String verificationCode) {
        this.account = account;
        this.area = area;
        this.verificationCode = verificationCode;
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
