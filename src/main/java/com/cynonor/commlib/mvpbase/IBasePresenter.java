/*
 * Presenter base that keeps the view between attachView and detachView, so getView is null after a
 * detach. It builds its model once, on the first attach, and later attaches reuse it.
 */
package com.cynonor.commlib.mvpbase;

/**
 * Presenter base: holds the attached view and the model, which is created on the first attach.
 */
public abstract class IBasePresenter<V extends IView, M extends IModel> implements IPresenter<V> {
    protected V mView;
    protected M mModel;

    protected abstract M createModel();

    @Override
    public void attachView(V view) {
        mView = view;
        if (mModel == null) {
            mModel = createModel();
        }
    }

    @Override
    public void detachView() {
        mView = null;
    }

    public V getView() {
        return mView;
    }

    public M getModel() {
        return mModel;
    }
}
