/*
 * Loads the user's asset for a coin. createModel supplies MyIntegralModel, and getOwnAsset
 * subscribes to its Observable and reports the result to the view's success or error callback.
 */
package com.cynonor.slg.mvp.presenter

import com.cynonor.commlib.mvpbase.IBasePresenter
import com.cynonor.commlib.rx.BaseObserver
import com.cynonor.commlib.rx.RxUtil
import com.cynonor.slg.bean.base.BaseObjectBean
import com.cynonor.slg.bean.response_bean.GetOwnAssetBean
import com.cynonor.slg.contract.IMyIntegralContract
import com.cynonor.slg.model.MyIntegralModel
import java.util.concurrent.TimeUnit

/**
 * 我的积分
 */
class MyIntegralPresenter : IBasePresenter<IMyIntegralContract.View, IMyIntegralContract.Model>(), IMyIntegralContract.Presenter {
    override fun createModel(): IMyIntegralContract.Model {
        return MyIntegralModel()
    }

    override fun getOwnAsset(coin: String?, token: String?) {
        // Nothing happens if the model returns null, because the ?. chain stops. Otherwise the
        // request gets RxUtil.timeout with 1 second and the view's lifecycle transformer. Any
        // error then reaches getOwnAssetError as the throwable's message, which may be null.
        model.getOwnAsset(coin, token)?.compose(RxUtil.timeout(1, TimeUnit.SECONDS))
            ?.compose(view.bindToLifecycle())?.subscribe(object : BaseObserver<BaseObjectBean<GetOwnAssetBean?>>(MyIntegralPresenter::class.java.simpleName) {
                override fun onNext(t: BaseObjectBean<GetOwnAssetBean?>) {
                    view.getOwnAssetSuccess(t)
                }

                override fun onError(e: Throwable) {
                    view.getOwnAssetError(e.message)
                }

            })
    }
}
