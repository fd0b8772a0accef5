/*
 * Holds page and size, fixed at construction; toString returns the object as JSON through
 * JsonUtils.toJson.
 */
package com.cynonor.slg.bean.requestbean;

import com.cynonor.commlib.utils.JsonUtils;

/**
 * 分页请求：page 从 1 开始
 */
public class PageAndSizeRequestBean {
    private int page;
    private int size;

    public PageAndSizeRequestBean(int page, int size) {
        this.page = page;
        this.size = size;
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
