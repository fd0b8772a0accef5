/*
 * Bundles three Strings (the old pay password, the new pay password and a verification code) and
 * turns them into a string through JsonUtils.
 */
package com.cynonor.slg.bean.requestbean;

import com.cynonor.commlib.utils.JsonUtils;

public class PayPasswordRequestBean {

    private String oldPayPassword;
    private String payPassword;
    private String verificationCode;

    /**
     * The two password parameters share a type and sit side by side, so the caller must pass the
     * old one first; nothing here checks that they differ or are non-null.
     */
    public PayPasswordRequestBean(String oldPayPassword, String payPassword,String verificationCode) {
        this.oldPayPassword=oldPayPassword;
        this.payPassword = payPassword;
        this.verificationCode = verificationCode;
    }

    public String getOldPayPassword() {
        return oldPayPassword;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setOldPayPassword(String oldPayPassword) {
        this.oldPayPassword = oldPayPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
