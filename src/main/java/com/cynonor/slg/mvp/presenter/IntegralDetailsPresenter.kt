/*
 * Binds the details contract's view to an IntegralDetailsModel through createModel and adds no
 * requests or view callbacks of its own.
 */
package com.cynonor.slg.mvp.presenter

import com.cynonor.commlib.mvpbase.IBasePresenter
import com.cynonor.slg.mvp.contract.IIntegralDetailsContract
import com.cynonor.slg.mvp.model.IntegralDetailsModel

/**
 * 积分明细
 */
class IntegralDetailsPresenter : IBasePresenter<IIntegralDetailsContract.View, IIntegralDetailsContract.Model>(), IIntegralDetailsContract.Presenter{
    override fun createModel(): IIntegralDetailsContract.Model {
       return  IntegralDetailsModel()
    }

}
