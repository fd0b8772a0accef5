/*
 * Marker interface with no members that bounds the model type of IBasePresenter.
 */
package com.cynonor.commlib.mvpbase;

public interface IModel {
}
