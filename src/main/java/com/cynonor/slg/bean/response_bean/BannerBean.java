/*
 * Holds one banner as read-only strings; bannerType decides whether a caller reads number and
 * goodsType or url.
 */
package com.cynonor.slg.bean.response_bean;

/**
 * 首页轮播图：bannerType "1" 商品（number = 商品id, goodsType），"2" 链接（url）
 */
public class BannerBean {
    private String bannerImage;
    /**
     * bannerType is a String, so compare it with "1" or "2" as text, not as numbers.
     */
    private String bannerType;
    private String number;
    private String goodsType;
    private String url;

    public String getBannerImage() {
        return bannerImage;
    }

    public String getBannerType() {
        return bannerType;
    }

    public String getNumber() {
        return number;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public String getUrl() {
        return url;
    }
}
