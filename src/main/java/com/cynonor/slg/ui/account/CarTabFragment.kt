/*
 * Shows the shopping cart as a web page in a web view and keeps it in step with the login state.
 * initView sets up the bar, loads the cart URL when logged in, and attaches a WebApi object as the
 * JavaScript bridge. Every time the fragment resumes, onResume loads the same URL again. With the
 * event bus turned on, receiveEvent reloads the page after a login event.
 */
package com.cynonor.slg.ui.account

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.cynonor.commlib.base.BaseMvpFragment
import com.cynonor.commlib.eventbean.EventMessage
import com.cynonor.slg.R
import com.cynonor.slg.api.WebApi
import com.cynonor.slg.config.WebConfig
import com.cynonor.slg.binding.CarTabFragmentBinding
import com.cynonor.slg.contract.ICarTabContract
import com.cynonor.slg.mvp.presenter.CarTabPresenter
import com.cynonor.slg.util.ImageUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.trello.rxlifecycle3.LifecycleTransformer
import com.cynonor.slg.config.SLGConfig.EventBusCode

class CarTabFragment :
    BaseMvpFragment<CarTabFragmentBinding, ICarTabContract.View, ICarTabContract.Presenter>(),
    ICarTabContract.View {


    override fun createPresenter(): ICarTabContract.Presenter {
        return CarTabPresenter()
    }

    override fun setListener() {

    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): CarTabFragmentBinding {
        return CarTabFragmentBinding.inflate(inflater)
    }


    /**
     * Pads the title bar under the status bar, uses dark status icons, hides the navigation bar
     * and keeps layouts clear of the soft keyboard.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this).titleBar(binding.llBar)
            .statusBarDarkFont(true)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .navigationBarColor(R.color.white)
            .keyboardEnable(true)
            .init()
    }


    override fun onResume() {
        super.onResume()
        // A logged-out user gets no cart load, so the web view keeps whatever it last showed.
        if (ImageUtils.isLoggedIn()) {
            binding.webView.loadUrl(WebConfig.getUrl("shopping-cart-app"))
        }
    }

    override fun initView() {
        val webApi = WebApi(mActivity)
        initImmersionBar()
        if (ImageUtils.isLoggedIn()) {
            binding.webView.loadUrl(WebConfig.getUrl("shopping-cart-app"))
        }
        // Registers webApi with a null namespace after the first load, on the same web view the
        // page uses.
        binding.webView.addJavascriptObject(webApi, null)
    }

    override fun <T : Any?> bindToLifecycleS(): LifecycleTransformer<T> {
        return bindToLifecycle()
    }

    override fun createView(): ICarTabContract.View {
        return this
    }

    override fun doBusiness(mActivity: Activity?) {
    }

    override fun initParams(bundle: Bundle?) {

    }

    override fun setToolbarLayout(): Int {
        return 0
    }

    /**
     * Returning true turns on event bus delivery, which receiveEvent depends on.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }


    override fun receiveEvent(event: EventMessage<*>?) {
        // event 1000 carries a Boolean; the page is reloaded when it is true
        if (event?.code == EventBusCode.LOGIN_CODE) {
            val isLogin = event.data as Boolean
            if (isLogin) {
                // reload repeats the current page; it loads nothing new if no URL was ever loaded.
                binding.webView.reload()
            }
        }
    }

    companion object {
        /**
         * Takes no arguments, so initParams gets nothing to read.
         */
        fun newInstance(): CarTabFragment {
            val fragment = CarTabFragment()
            return fragment
        }
    }
}
