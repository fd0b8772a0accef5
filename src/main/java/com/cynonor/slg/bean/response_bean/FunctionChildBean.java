/*
 * One name/value pair, both read-only strings, parsed from a function entry's param array.
 */
package com.cynonor.slg.bean.response_bean;

/**
 * 首页功能入口的参数（FunctionBean.param 是它的 JSON 数组）
 */
public class FunctionChildBean {
    private String name;
    private String val;

    public String getName() {
        return name;
    }

    public String getVal() {
        return val;
    }
}
