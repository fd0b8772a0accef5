/*
 * Declares empty model, view and presenter interfaces, so implementations get only the members of
 * IModel, IView and IPresenter.
 */
package com.cynonor.slg.mvp.contract

import com.cynonor.commlib.mvpbase.IModel
import com.cynonor.commlib.mvpbase.IPresenter
import com.cynonor.commlib.mvpbase.IView

interface IMyCouponContract {
    interface Model: IModel{

    }

    interface View: IView {

    }

    interface Presenter: IPresenter<View> {

    }
}
