/*
 * Presenter contract in which attachView links a view and detachView drops it. The base screens
 * call both.
 */
package com.cynonor.commlib.mvpbase;

public interface IPresenter<V extends IView> {

    void attachView(V view);

    void detachView();
}
