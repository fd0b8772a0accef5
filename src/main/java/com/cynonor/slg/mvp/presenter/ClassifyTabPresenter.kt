/*
 * Loads product categories for the classify tab. getFirstCategory needs no argument, while
 * getCategory fetches categories for a given id. Both take the same path: a model request, a
 * one-second throttleFirst transformer, the view's bindToLifecycle transformer, and then a success
 * or error callback on the view. Each method has its own pair of view callbacks, so the view can
 * tell the first-level list from a list fetched by id.
 */
package com.cynonor.slg.mvp.presenter

import com.cynonor.commlib.mvpbase.IBasePresenter
import com.cynonor.commlib.net.RxObserver
import com.cynonor.commlib.net.RxTransformers
import com.cynonor.slg.bean.base.BaseListBean
import com.cynonor.slg.bean.response_bean.CategoryBean
import com.cynonor.slg.contract.IClassifyTabContract
import com.cynonor.slg.model.ClassifyTabModel
import java.util.concurrent.TimeUnit

class ClassifyTabPresenter : IBasePresenter<IClassifyTabContract.View, IClassifyTabContract.Model>(),
    IClassifyTabContract.Presenter {

    override fun createModel(): IClassifyTabContract.Model {
        return ClassifyTabModel()
    }

    override fun getFirstCategory() {
        // A null request from the model ends the call without any view callback.
        mModel.getFirstCategory()?.run {
            compose(RxTransformers.throttleFirst(1, TimeUnit.SECONDS))
            ?.compose(mView.bindToLifecycle())
            ?.subscribe(object : RxObserver<BaseListBean<CategoryBean>>(
                ClassifyTabPresenter::class.java.simpleName) {

                override fun onSuccess(bean: BaseListBean<CategoryBean>) {
                    mView.getFirstCategorySuccess(bean)
                }

                override fun onErrors(e: Throwable) {
                    mView.getFirstCategoryError(e.message)
                }
            })
        }
    }

    /**
     * categoryId goes to the model unchanged, and this presenter does not check it.
     */
    override fun getCategory(categoryId: String) {
        mModel.getCategory(categoryId)?.run {
            compose(RxTransformers.throttleFirst(1, TimeUnit.SECONDS))
            ?.compose(mView.bindToLifecycle())
            ?.subscribe(object : RxObserver<BaseListBean<CategoryBean>>(
                ClassifyTabPresenter::class.java.simpleName) {

                override fun onSuccess(bean: BaseListBean<CategoryBean>) {
                    mView.getCategorySuccess(bean)
                }

                override fun onErrors(e: Throwable) {
                    mView.getCategoryError(e.message)
                }
            })
        }
    }
}
