/*
 * Maps one floor's goods list, where each ListBean is a product with read-only string fields;
 * RecommendBean's items reuse this class by extending it.
 */
package com.cynonor.slg.bean.response_bean;

import java.util.List;

/**
 * 首页楼层商品
 */
public class FloorGoodsBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String goodsId;
        private String name;
        private String thumb;
        /**
         * defaultPrice is a String, so parse it before any arithmetic or comparison.
         */
        private String defaultPrice;
        /**
         * type and salesType are String codes, so compare them as text.
         */
        private String type;
        private String salesType;

        public String getGoodsId() {
            return goodsId;
        }

        public String getName() {
            return name;
        }

        public String getThumb() {
            return thumb;
        }

        public String getDefaultPrice() {
            return defaultPrice;
        }

        public String getType() {
            return type;
        }

        public String getSalesType() {
            return salesType;
        }
    }
}
