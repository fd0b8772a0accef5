/*
 * Holds ten request values: six Strings, the ints identity and sex, and the doubles lat and lng.
 * They are set together by the constructor or one at a time by setters, and JsonUtils turns the
 * object into a string.
 */
package com.cynonor.slg.bean.requestbean;

import com.cynonor.commlib.utils.JsonUtils;

public class AuthRequestBean {
    private String behind;
    private String birthday;
    private String code;
    private String front;
    /**
     * identity and sex are plain ints with no range check here, so whatever int the caller passes
     * is kept unchanged.
     */
    private int identity;
    private String name;
    private String passportNo;
    private int sex;
    /**
     * lat and lng are primitive doubles, so a missing coordinate has to be passed as some number
     * such as 0.0, and that cannot be told apart from a real zero.
     */
    private double lat;
    private double lng;

    /**
     * All ten values are positional, and six of them are Strings, so swapping two of them (say
     * behind and front) still compiles and silently stores each value in the other's field.
     */
    public AuthRequestBean(String behind, String birthday, String code, String front, int identity, String name, String passportNo, int sex, double lat, double lng) {
        this.behind = behind;
        this.birthday = birthday;
        this.code = code;
        this.front = front;
        this.identity = identity;
        this.name = name;
        this.passportNo = passportNo;
        this.sex = sex;
        this.lat = lat;
        this.lng = lng;
    }

    public String getBehind() {
        return behind;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCode() {
        return code;
    }

    public String getFront() {
        return front;
    }

    public int getIdentity() {
        return identity;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }

    public String getPassportNo() {
        return passportNo;
    }

    public int getSex() {
        return sex;
    }

    public void setBehind(String behind) {
        this.behind = behind;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFront(String front) {
        this.front = front;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassportNo(String passportNo) {
        this.passportNo = passportNo;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    @Override
    public String toString() {
        // The string form comes from JsonUtils.toJson on the whole object, so its exact layout is
        // set by that helper rather than by a field list here.
        return JsonUtils.toJson(this);
    }
}
