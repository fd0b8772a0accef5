/*
 * Maps a list of asset records, each with a status, type, amount and creation time read through
 * getters.
 */
package com.cynonor.slg.bean.response_bean;

import java.util.List;

/**
 * 积分明细列表
 */
public class GetOwnAssetListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int status;
        /**
         * amount is a double, so format it for display instead of printing the raw value.
         */
        private double amount;
        private int type;
        private long createTime;

        public int getStatus() {
            return status;
        }

        public double getAmount() {
            return amount;
        }

        public int getType() {
            return type;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
