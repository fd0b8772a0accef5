/*
 * Wraps an object response; only the data field is read.
 */
package com.cynonor.slg.bean.base;

/**
 * 接口返回 {"code":200,"msg":"ok","data":{...}}
 */
public class BaseObjectBean<T> {
    private T data;

    public T getData() {
        return data;
    }
}
