/*
 * Connects the change-pay-password view and contract to a ChangePayPasswordModel and overrides
 * only createModel, so it adds no requests of its own.
 */
package com.cynonor.slg.mvp.presenter

import com.cynonor.commlib.mvpbase.IBasePresenter
import com.cynonor.slg.contract.IChangePayPasswordContract
import com.cynonor.slg.model.ChangePayPasswordModel

class ChangePayPasswordPresenter : IBasePresenter<IChangePayPasswordContract.View, IChangePayPasswordContract.Model>(),
    IChangePayPasswordContract.Presenter {

    override fun createModel(): IChangePayPasswordContract.Model {
        return ChangePayPasswordModel()
    }

}
