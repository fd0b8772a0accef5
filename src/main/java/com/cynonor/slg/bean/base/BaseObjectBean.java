package com.cynonor.slg.bean.base;

import com.google.gson.annotations.SerializedName;

/**
 * 接口返回 {"code":200,"msg":"ok","data":{...}}，data 读入 t
 */
public class BaseObjectBean<T> {
    @SerializedName("data")
    private T t;

    public T getT() {
        return t;
    }
}
