/*
 * View contract for presenters. Any view exposes a lifecycle and an RxLifecycle transformer
 * through bindToLifecycleS, and the default bindToLifecycle only forwards to it.
 */
package com.cynonor.commlib.mvpbase;

import androidx.lifecycle.LifecycleOwner;

import com.trello.rxlifecycle3.LifecycleTransformer;

/**
 * View side of the MVP contract. Rx components already have a final bindToLifecycle(), which wins
 * over the default here; every other view gets it through bindToLifecycleS().
 */
public interface IView extends LifecycleOwner {

    <T> LifecycleTransformer<T> bindToLifecycleS();

    default <T> LifecycleTransformer<T> bindToLifecycle() {
        return bindToLifecycleS();
    }
}
