/*
 * Wraps a list response; only the data array is read.
 */
package com.cynonor.slg.bean.base;

import java.util.List;

/**
 * 接口返回 {"code":200,"msg":"ok","data":[...]}
 */
public class BaseListBean<T> {
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
