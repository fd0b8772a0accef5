/*
 * Holds eight Strings used for a WeChat Pay call: app id, partner id, prepay id, nonce, timestamp,
 * sign type, sign and signature, all set only through setters. Several accessors have names that
 * differ from their fields, so the names seen through getters are not the field names.
 */
package com.cynonor.slg.bean.response_bean;

public class WeChatPayBean {

    private String timeStamp;
    private String nonceStr;
    private String prepayId;
    private String signType;
    private String sign;
    private String appId;
    private String signature;
    private String partnerId;

    public String getAppId() {
        return appId;
    }

    /**
     * getMerchantId and setMerchantId read and write the partnerId field; no accessor is named
     * partnerId.
     */
    public String getMerchantId() {
        return partnerId;
    }

    /**
     * Accessor casing differs from the fields too: getNoncestr serves nonceStr and getPrePayId
     * serves prepayId, so code that reads fields by name and code that uses getters see different
     * keys.
     */
    public String getNoncestr() {
        return nonceStr;
    }

    public String getPrePayId() {
        return prepayId;
    }

    public String getSign() {
        return sign;
    }

    public String getSignType() {
        return signType;
    }

    public String getSignature() {
        return signature;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setMerchantId(String merchantId) {
        this.partnerId = merchantId;
    }

    public void setNoncestr(String noncestr) {
        this.nonceStr = noncestr;
    }

    public void setPrePayId(String prePayId) {
        this.prepayId = prePayId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public String toString() {
        // The labels follow the accessor names (noncestr, prePayId, merchantId) rather than the
        // field names, and sign and signature appear in full.
        return "WeChatPayBean{" +
                "timeStamp='" + timeStamp + '\'' +
                ", noncestr='" + nonceStr + '\'' +
                ", prePayId='" + prepayId + '\'' +
                ", signType='" + signType + '\'' +
                ", sign='" + sign + '\'' +
                ", appId='" + appId + '\'' +
                ", signature='" + signature + '\'' +
                ", merchantId='" + partnerId + '\'' +
                '}';
    }
}
