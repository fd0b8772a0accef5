/*
 * Fetches a user count for a token and reports it to the account tab view. getUserCount gets a
 * request from the model and runs it through a one-second throttleFirst transformer and the view's
 * bindToLifecycle transformer. It then sends success or failure to the matching view callback.
 */
package com.cynonor.slg.mvp.presenter

import com.cynonor.commlib.mvpbase.IBasePresenter
import com.cynonor.commlib.net.RxObserver
import com.cynonor.commlib.net.RxTransformers
import com.cynonor.slg.bean.base.BaseObjectBean
import com.cynonor.slg.bean.response_bean.GetUserCountBean
import com.cynonor.slg.contract.IAccountTabContract
import com.cynonor.slg.model.AccountTabModel
import java.util.concurrent.TimeUnit

class AccountTabPresenter : IBasePresenter<IAccountTabContract.View, IAccountTabContract.Model>(),
IAccountTabContract.Presenter {

    /**
     * Returns a new AccountTabModel on every call.
     */
    override fun createModel(): IAccountTabContract.Model {
        return AccountTabModel()
    }

    override fun getUserCount(token:String) {
        // If the model returns null, run is skipped, and the view gets neither callback.
        mModel.getUserCount(token)?.run {
            compose(RxTransformers.throttleFirst(1, TimeUnit.SECONDS))
            ?.compose(mView.bindToLifecycle())
            ?.subscribe(
            object : RxObserver<BaseObjectBean<GetUserCountBean>>(
            AccountTabPresenter::class.java.simpleName
            ) {
                override fun onSuccess(bean: BaseObjectBean<GetUserCountBean>) {
                    mView.getUserCountSuccess(bean)
                }

                override fun onErrors(e: Throwable) {
                    // Only the message is passed on, and Throwable.message can be null.
                    mView.getUserCountError(e.message)
                }
            })
        }
    }
}
