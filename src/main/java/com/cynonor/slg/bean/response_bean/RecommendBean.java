/*
 * Maps one page of recommended goods; its ListBean adds nothing to the floor goods item it
 * extends.
 */
package com.cynonor.slg.bean.response_bean;

import java.util.List;

/**
 * 首页推荐商品（分页）；商品字段同楼层商品：salesType "2" 预售，"3" 拍卖；type "4" NFT
 */
public class RecommendBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean extends FloorGoodsBean.ListBean {
    }
}
