/*
 * Builds full web page addresses for the app. WebUrl holds relative paths as compile-time
 * constants, some with %s placeholders, and some built from others, so ORDER_LIST_PAYMENT becomes
 * "user-center/order/order-list?tab=0&sub=1". Fill placeholders with format first, then pass the
 * result to getUrl, e.g. getUrl(format(SHOP_DETAILS, 12, 1)) gives WEB_URL + "goods/12?type=1".
 */
package com.cynonor.slg.config

class WebConfig {

    /**
     * Only the companion is used, so paths are read as WebConfig.WebUrl.NAME and nothing
     * implements this interface.
     */
    interface WebUrl {
        /**
         * Paths carry no leading slash and getUrl adds no separator, so the joined address relies
         * on how WEB_URL ends.
         */
        companion object {
            // 地址管理
            const val ADDRESS:String = "user-center/address/list"
            // 联系客服
            const val CUSTOMER_SERVICE:String = "user-center/customer-service/list"
            // 投诉与建议
            const val COMPLAINT:String = "user-center/complaint-list"
            // 分享邀请
            const val INVITE = "download?invite_code=%s"
            // 竞拍
            const val AUCTION = "user-center/auction/list"
            // 注册协议
            const val REGISTRATION_AGREEMENT = "agreement/registration"
            // 隐私条款
            const val PRIVACY_AGREEMENT = "agreement/privacy"
            // 商户入驻协议
            const val MERCHANT_AGREEMENT = "agreement/merchant"
            // 购物车
            const val SHOP_CAR = "shopping-cart-app"
            // 商品详情
            const val SHOP_DETAILS = "goods/%s?type=%s"
            // 搜索
            const val SEARCH = "search"
            // 商品分类搜索结果
            const val CLASSIFY_SHOP_DETAILS = "search-result?categoryId=%s"
            // 交易市场
            const val TRANSFER_MARKET = "transfer/market"
            // 首页-所有选项按钮的地址：补充到下方
            const val HOME_FUNCTION = "home-function/"
            // 营销-预售地址
            const val SALE_LIST = "${HOME_FUNCTION}pre-sale-list"
            // 营销-分类专区地址
            const val CATEGORY_GOODS_LIST = "${HOME_FUNCTION}category-goods-list?categoryId=%s"
            // 营销-优惠券地址
            const val COUPON_LIST = "${HOME_FUNCTION}coupon-list"
            // 营销-拍卖会地址
            const val AUCTION_LIST = "${HOME_FUNCTION}auction-list"
            // 个人信息
            const val PERSONAL_INFO = "user-center/personal-info"
            // 设置
            const val SETTING = "user-center/settings"
            // 消息中心
            const val NEWS = "user-center/news/list"
            // 我的收藏
            const val GOODS_COLLECTION = "user-center/goods-collection"
            // 我的关注
            const val SHOP_FOLLOW = "user-center/shop-follow"
            // 浏览历史
            const val BROWSE_HISTORY = "user-center/browse-history"
            // 资产管理
            const val ASSETS_LIST = "user-center/assets/assets-list"
            // 积分明细
            const val INTEGRAL_DETAIL = "user-center/assets/integral-detail"
            // 我的优惠券
            const val COUPON = "user-center/coupon/list"
            // 全部订单
            const val ORDER_LIST = "user-center/order/order-list"
            // 待付款订单
            const val ORDER_LIST_PAYMENT = "${ORDER_LIST}?tab=0&sub=1"
            // 待提货订单
            const val ASSETS_LIST_PICK_UP = "user-center/assets/assets-list"
            // 待收货的订单
            const val ORDER_LIST_RECEIPT = "${ORDER_LIST}?tab=1&sub=2"
            // 待评价的订单
            const val ORDER_LIST_EVALUATION = "${ORDER_LIST}?tab=0&sub=2"
            // 退款列表
            const val ORDER_LIST_AFTER_SALE = "user-center/after-sale/refund-list"
        }

    }

    /**
     * Companion members can be called as WebConfig.getUrl and WebConfig.format without an
     * instance.
     */
    companion object {

        /**
         * Plain concatenation with no encoding or checks, so an empty url returns the base address
         * unchanged.
         */
        fun getUrl(url:String): String{
            return SLGBaseUrlConfig.WEB_URL + url
        }

        /**
         * Uses the default locale. Too few arguments for the %s slots throws
         * MissingFormatArgumentException, extra ones are ignored, and a null argument prints
         * "null". For example, INVITE with "AB12" gives "download?invite_code=AB12".
         */
        fun format(format: String, vararg args: Any?): String = String.format(format, *args)

    }

}
