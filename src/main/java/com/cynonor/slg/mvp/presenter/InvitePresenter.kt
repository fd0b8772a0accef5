/*
 * Binds the invite contract's view to an InviteModel through createModel; no requests or callbacks
 * are added here.
 */
package com.cynonor.slg.mvp.presenter

import com.cynonor.commlib.mvpbase.IBasePresenter
import com.cynonor.slg.mvp.contract.IInviteContract
import com.cynonor.slg.mvp.model.InviteModel

/**
 * 邀请页面逻辑
 */
class InvitePresenter : IBasePresenter<IInviteContract.View,IInviteContract.Model>(),IInviteContract.Presenter{
    override fun createModel(): IInviteContract.Model {
        return InviteModel()
    }

}
