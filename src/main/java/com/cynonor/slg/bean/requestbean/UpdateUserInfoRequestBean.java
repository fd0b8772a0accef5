/*
 * Collects optional profile changes through setters and renders the object as JSON with
 * JsonUtils.toJson in toString.
 */
package com.cynonor.slg.bean.requestbean;

import com.cynonor.commlib.utils.JsonUtils;

/**
 * 修改个人信息：每次只设一项，未设的项为 null，不进 JSON
 */
public class UpdateUserInfoRequestBean {
    /**
     * All four fields start as null, and a caller sets only the ones it changes before calling
     * toString.
     */
    private String sex;
    private String nickName;
    private String birthday;
    private String headUrl;

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
