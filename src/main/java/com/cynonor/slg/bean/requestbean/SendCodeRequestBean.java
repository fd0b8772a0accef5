/*
 * Holds the values of a code request: account, area, randstr and ticket as Strings plus an int
 * type. They are set through the constructor or setters, and JsonUtils renders them as a string.
 */
package com.cynonor.slg.bean.requestbean;

import com.cynonor.commlib.utils.JsonUtils;

public class SendCodeRequestBean {
    private String account;
    private String area;
    private int type;
    private String randstr;
    private String ticket;

    /**
     * type comes last in the parameter list although it is the third field; the other four
     * parameters are Strings in the order account, area, randstr, ticket, so a mix-up among them
     * is not caught by the compiler.
     */
    public SendCodeRequestBean(String account, String area, String randstr, String ticket, int type) {
        this.account = account;
        this.area = area;
        this.type = type;
        this.randstr = randstr;
        this.ticket = ticket;
    }

    public String getAccount() {
        return account;
    }

    public String getArea() {
        return area;
    }

    public String getRandstr() {
        return randstr;
    }

    public String getTicket() {
        return ticket;
    }

    public int getType() {
        return type;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setRandstr(String randstr) {
        this.randstr = randstr;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
