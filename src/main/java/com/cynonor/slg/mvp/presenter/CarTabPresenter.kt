/*
 * Presenter for the cart tab. createModel returns an anonymous empty Model, which compiles only
 * while ICarTabContract.Model has no abstract members, so this presenter issues no requests.
 */
package com.cynonor.slg.mvp.presenter

import com.cynonor.commlib.mvpbase.IBasePresenter
import com.cynonor.slg.contract.ICarTabContract

/**
 * 购物车是网页，没有请求
 */
class CarTabPresenter : IBasePresenter<ICarTabContract.View, ICarTabContract.Model>(),
    ICarTabContract.Presenter {

    override fun createModel(): ICarTabContract.Model {
        return object : ICarTabContract.Model {}
    }
}
