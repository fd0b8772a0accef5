/*
 * Defines the MVP contract for the category tab. The Presenter starts the two category requests,
 * and the Model returns each one as an RxJava Observable of a category list. The View gets one
 * success or one error callback per request. getCategory takes a category id, while
 * getFirstCategory takes none.
 */
package com.cynonor.slg.contract

import com.cynonor.commlib.mvpbase.IModel
import com.cynonor.commlib.mvpbase.IPresenter
import com.cynonor.commlib.mvpbase.IView
import com.cynonor.slg.bean.base.BaseListBean
import com.cynonor.slg.bean.response_bean.CategoryBean
import io.reactivex.Observable

interface IClassifyTabContract {

    interface Presenter : IPresenter<View> {
        fun getFirstCategory()
        fun getCategory(categoryId: String)
    }

    interface View : IView {
        fun getFirstCategorySuccess(bean: BaseListBean<CategoryBean>?)
        fun getFirstCategoryError(msg: String?)
        fun getCategorySuccess(bean: BaseListBean<CategoryBean>?)
        fun getCategoryError(msg: String?)
    }

    interface Model : IModel {
        fun getFirstCategory(): Observable<BaseListBean<CategoryBean>>?
        fun getCategory(categoryId: String): Observable<BaseListBean<CategoryBean>>?
    }

}
