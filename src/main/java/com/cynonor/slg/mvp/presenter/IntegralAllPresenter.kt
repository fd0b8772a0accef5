/*
 * Fetches the user's own asset list through the model and reports the outcome to the view. The
 * model comes from createModel, and getOwnAssetList chains the model's stream through
 * RxUtil.timeout and the view's lifecycle binding, then subscribes, sending the response or the
 * error message back to the view.
 */
package com.cynonor.slg.mvp.presenter

import com.cynonor.commlib.mvpbase.IBasePresenter
import com.cynonor.commlib.rx.BaseObserver
import com.cynonor.commlib.rx.RxUtil
import com.cynonor.slg.bean.base.BaseObjectBean
import com.cynonor.slg.bean.requestbean.GetOwnAssetListRequestBean
import com.cynonor.slg.bean.response_bean.GetOwnAssetListBean
import com.cynonor.slg.mvp.contract.IIntegralAllContract
import com.cynonor.slg.model.IntegralAllModel
import java.util.concurrent.TimeUnit

/**
 * 全部数量的所需要p
 */
class IntegralAllPresenter : IBasePresenter<IIntegralAllContract.View,IIntegralAllContract.Model>(),IIntegralAllContract.Presenter{
    override fun createModel(): IIntegralAllContract.Model {
       return IntegralAllModel()
    }

    /**
     * Each ?. ends the chain if the model returns no stream, so the view then gets neither
     * callback.
     */
    override fun getOwnAssetList(getOwnAssetListRequestBean: GetOwnAssetListRequestBean, token: String) {
        model.getOwnAssetList(getOwnAssetListRequestBean,token)?.compose(RxUtil.timeout(1,TimeUnit.SECONDS))?.compose(view.bindToLifecycle())?.subscribe(object : BaseObserver<BaseObjectBean<GetOwnAssetListBean>>(IntegralAllPresenter::class.java.simpleName){
            override fun onNext(t: BaseObjectBean<GetOwnAssetListBean>) {
               view.getOwnAssetListSuccess(t)
            }

            override fun onError(e: Throwable) {
               view.getOwnAssetListError(e.message)
            }

        })
    }
}
