/*
 * Holds one asset record: address, coin names and uid as Strings, an int id and type, amount and
 * frozen as doubles, and six fields typed only as Object. No constructor or toString is declared,
 * so values arrive only through setters, and unset fields stay null, 0 or 0.0.
 */
package com.cynonor.slg.bean.response_bean;

public class GetOwnAssetBean {

    private String address;
    /**
     * amount and frozen are doubles, so sums or differences of them carry binary rounding error;
     * for example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double amount;
    private String coin;
    /**
     * dealType, keyWord, logo, page, size and skuVo are plain Object, so the class fixes no shape
     * for them. Callers must check the runtime type with instanceof before casting, and must allow
     * for null.
     */
    private Object dealType;
    private double frozen;
    private String goodsCoin;
    private int id;
    private Object keyWord;
    private Object logo;
    private Object page;
    private Object size;
    private Object skuVo;
    private int type;
    private String uid;

    public String getAddress() {
        return address;
    }

    public double getAmount() {
        return amount;
    }

    public String getCoin() {
        return coin;
    }

    public Object getDealType() {
        return dealType;
    }

    public double getFrozen() {
        return frozen;
    }

    public String getGoodsCoin() {
        return goodsCoin;
    }

    public int getId() {
        return id;
    }

    public Object getKeyWord() {
        return keyWord;
    }

    public Object getLogo() {
        return logo;
    }

    public Object getPage() {
        return page;
    }

    public Object getSize() {
        return size;
    }

    public Object getSkuVo() {
        return skuVo;
    }

    public int getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setDealType(Object dealType) {
        this.dealType = dealType;
    }

    public void setFrozen(double frozen) {
        this.frozen = frozen;
    }

    public void setGoodsCoin(String goodsCoin) {
        this.goodsCoin = goodsCoin;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKeyWord(Object keyWord) {
        this.keyWord = keyWord;
    }

    public void setLogo(Object logo) {
        this.logo = logo;
    }

    public void setPage(Object page) {
        this.page = page;
    }

    public void setSize(Object size) {
        this.size = size;
    }

    public void setSkuVo(Object skuVo) {
        this.skuVo = skuVo;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
