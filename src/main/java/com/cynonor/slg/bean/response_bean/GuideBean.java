/*
 * One guide page's image address, title and subtitle, all read-only strings loaded from JSON.
 */
package com.cynonor.slg.bean.response_bean;

/**
 * 引导页（assets/guide/GuideJson.json）
 */
public class GuideBean {
    private String imgUrl;
    private String title;
    private String subTitle;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
