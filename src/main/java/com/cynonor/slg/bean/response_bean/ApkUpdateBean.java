/*
 * Maps the version-check response, whose data object is read through the nested DataBean getters;
 * there are no setters, so values come only from deserialization.
 */
package com.cynonor.slg.bean.response_bean;

/**
 * 版本检测返回
 */
public class ApkUpdateBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * latest is a primitive int, so it reads 0 unless a value is set.
         */
        private int latest;
        private String url;
        private String content;
        /**
         * A primitive boolean, exposed through isForce, so it reads false unless a value is set.
         */
        private boolean isForce;
        private String versionName;

        public int getLatest() {
            return latest;
        }

        public String getUrl() {
            return url;
        }

        public String getContent() {
            return content;
        }

        public boolean isForce() {
            return isForce;
        }

        public String getVersionName() {
            return versionName;
        }
    }
}
