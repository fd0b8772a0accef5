/*
 * Holds the filter and paging values for one list request (coin, payment, page and size), and
 * JsonUtils produces its string form.
 */
package com.cynonor.slg.bean.requestbean;

import com.cynonor.commlib.utils.JsonUtils;

public class GetOwnAssetListRequestBean {
    private String coin;
    private String payment;
    private int page;
    private int size;

    /**
     * The argument order is coin, payment, page, size; coin and payment are both Strings, so
     * passing them swapped compiles but puts each value in the other's field.
     */
    public GetOwnAssetListRequestBean(String coin, String payment, int page, int size) {
        this.coin = coin;
        this.payment = payment;
        this.page = page;
        this.size = size;
    }

    public String getCoin() {
        return coin;
    }

    public int getPage() {
        return page;
    }

    public String getPayment() {
        return payment;
    }

    public int getSize() {
        return size;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
