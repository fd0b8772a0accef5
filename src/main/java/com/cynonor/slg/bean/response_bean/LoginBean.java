/*
 * Holds the signed-in user's profile; identity fields such as token, userId and phone are
 * read-only, while nickName, headUrl, sex and birthday have setters so profile edits can be
 * applied to the same object.
 */
package com.cynonor.slg.bean.response_bean;

/**
 * 登录返回的用户信息（也是 H5 changUserInfo / getToken 的 JSON）
 */
public class LoginBean {
    private String token;
    private String userId;
    private String nickName;
    private String headUrl;
    private String phone;
    private String area;
    /**
     * sex is an int here, while UpdateUserInfoRequestBean sends it as a String, so convert it when
     * passing the value between them.
     */
    private int sex;
    private String birthday;
    private String inviteCode;
    private String address;
    /**
     * A primitive boolean read through isPayPassword, separate from the payPassword string below.
     */
    private boolean isPayPassword;
    private String payPassword;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getPhone() {
        return phone;
    }

    public String getArea() {
        return area;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getAddress() {
        return address;
    }

    public boolean isPayPassword() {
        return isPayPassword;
    }

    public String getPayPassword() {
        return payPassword;
    }
}
