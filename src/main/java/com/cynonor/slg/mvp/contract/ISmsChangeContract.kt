/*
 * Empty SMS change contract: View, Presenter and Model only extend the base MVP interfaces and add
 * no members.
 */
package com.cynonor.slg.mvp.contract

import com.cynonor.commlib.mvpbase.IModel
import com.cynonor.commlib.mvpbase.IPresenter
import com.cynonor.commlib.mvpbase.IView

interface ISmsChangeContract {
    interface View : IView {

    }

    interface Presenter : IPresenter<View> {

    }

    interface Model : IModel {

    }
}
