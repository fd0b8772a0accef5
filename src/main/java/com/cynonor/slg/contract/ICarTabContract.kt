/*
 * Nests Presenter, View and Model interfaces that extend the base MVP types and add no members.
 */
package com.cynonor.slg.contract

import com.cynonor.commlib.mvpbase.IModel
import com.cynonor.commlib.mvpbase.IPresenter
import com.cynonor.commlib.mvpbase.IView

interface ICarTabContract {

    interface Presenter : IPresenter<View> {

    }

    interface View : IView {

    }

    interface Model : IModel {

    }

}
