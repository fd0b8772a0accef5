/*
 * Presenter for the coupon screen. createModel returns an anonymous empty Model, which compiles
 * only while IMyCouponContract.Model has no abstract members, so no request is made.
 */
package com.cynonor.slg.mvp.presenter

import com.cynonor.commlib.mvpbase.IBasePresenter
import com.cynonor.slg.mvp.contract.IMyCouponContract

/**
 * 我的优惠券（暂无请求）
 */
class MyCouponPresenter : IBasePresenter<IMyCouponContract.View, IMyCouponContract.Model>(),
    IMyCouponContract.Presenter {

    override fun createModel(): IMyCouponContract.Model {
        return object : IMyCouponContract.Model {}
    }
}
