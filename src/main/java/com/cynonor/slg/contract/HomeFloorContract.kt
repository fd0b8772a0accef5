package com.cynonor.slg.contract

import com.cynonor.commlib.mvpbase.IModel
import com.cynonor.commlib.mvpbase.IPresenter
import com.cynonor.commlib.mvpbase.IView
import com.cynonor.slg.bean.base.BaseObjectBean
import com.cynonor.slg.bean.response_bean.FloorGoodsBean
import io.reactivex.Observable

interface HomeFloorContract {

    /**
     * The type argument is not sent to Model.getFloorGoods; the View gets it back, with the floor's
     * param, in getFloorGoodsSuccess to tell results apart.
     */
    interface Presenter : IPresenter<View> {
        fun getFloorGoods(page: Int, size: Int, param: String, type: Int)
    }

    interface View : IView {
        fun getFloorGoodsSuccess(type: Int, param: String, bean: BaseObjectBean<FloorGoodsBean>?)
        fun getFloorGoodsError(msg: String?)
    }

    /**
     * The Observable is nullable, so it must be checked before subscribing.
     */
    interface Model : IModel {
        fun getFloorGoods(page: Int, size: Int, param: String): Observable<BaseObjectBean<FloorGoodsBean>>?
    }

}
