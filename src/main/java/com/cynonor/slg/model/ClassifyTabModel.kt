/*
 * Serves the category tab's data by passing both requests straight to the shared client from
 * App.getApi(). Its Observables are returned unchanged, with no timeout, threading or lifecycle
 * binding applied here.
 */
package com.cynonor.slg.model

import com.cynonor.slg.App
import com.cynonor.slg.bean.base.BaseListBean
import com.cynonor.slg.bean.response_bean.CategoryBean
import com.cynonor.slg.contract.IClassifyTabContract
import io.reactivex.Observable

/**
 * 分类界面Model
 */
class ClassifyTabModel : IClassifyTabContract.Model {
    override fun getFirstCategory(): Observable<BaseListBean<CategoryBean>>? {
        return App.getApi().getFirstCategory()
    }

    override fun getCategory(categoryId: String): Observable<BaseListBean<CategoryBean>>? {
        return App.getApi().getCategory(categoryId)
    }
}
