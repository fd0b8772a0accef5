/*
 * Holds one category as read-only strings filled by deserialization; categoryId is a String, so
 * compare ids with equals.
 */
package com.cynonor.slg.bean.response_bean;

/**
 * 商品分类（一级分类带 adThumb 广告图，二级分类带 thumb 图标）
 */
public class CategoryBean {
    private String categoryId;
    private String name;
    private String thumb;
    private String adThumb;

    public String getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }

    public String getThumb() {
        return thumb;
    }

    public String getAdThumb() {
        return adThumb;
    }
}
