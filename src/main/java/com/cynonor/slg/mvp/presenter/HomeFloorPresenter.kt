package com.cynonor.slg.mvp.presenter

import com.cynonor.commlib.mvpbase.IBasePresenter
import com.cynonor.commlib.net.RxObserver
import com.cynonor.commlib.net.RxTransformers
import com.cynonor.slg.bean.base.BaseObjectBean
import com.cynonor.slg.bean.response_bean.FloorGoodsBean
import com.cynonor.slg.contract.HomeFloorContract
import com.cynonor.slg.model.HomeFloorModel
import java.util.concurrent.TimeUnit

class HomeFloorPresenter : IBasePresenter<HomeFloorContract.View, HomeFloorContract.Model>(),
    HomeFloorContract.Presenter {

    override fun createModel(): HomeFloorContract.Model {
        return HomeFloorModel()
    }

    /**
     * type is not sent to the model. It is only handed back to the view with the result and the
     * param, so the view can tell which request a response answers.
     */
    override fun getFloorGoods(page: Int, size: Int, param: String, type: Int) {
        // With no observable from the model, no request is made and no view callback fires.
        mModel.getFloorGoods(page, size, param)?.run {
            compose(RxTransformers.throttleFirst(1, TimeUnit.SECONDS))
            ?.compose(mView.bindToLifecycle())
            ?.subscribe(
            object : RxObserver<BaseObjectBean<FloorGoodsBean>>(
            HomeFloorPresenter::class.java.simpleName
            ) {
                override fun onSuccess(bean: BaseObjectBean<FloorGoodsBean>) {
                    mView.getFloorGoodsSuccess(type, param, bean)
                }

                override fun onErrors(e: Throwable) {
                    mView.getFloorGoodsError(e.message)
                }
            })
        }
    }
}
