/*
 * Shows a web page whose address arrives in the launch bundle under "URL" and exposes a `WebApi`
 * object to the page's JavaScript. Back presses walk the page history before leaving the activity.
 * The activity listens on the event bus and reloads the page after a login event whose data is
 * true, so the page can pick up the new session. There is no presenter: both MVP factory methods
 * return null.
 */
package com.cynonor.slg.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.cynonor.commlib.base.BaseMvpActivity
import com.cynonor.commlib.eventbean.EventMessage
import com.cynonor.commlib.mvpbase.IPresenter
import com.cynonor.commlib.mvpbase.IView
import com.cynonor.commlib.utils.ToolbarHelper
import com.cynonor.slg.R
import com.cynonor.slg.api.WebApi
import com.cynonor.slg.binding.OpenNewWebActivityBinding
import com.gyf.immersionbar.ImmersionBar
import com.cynonor.slg.config.SLGConfig.EventBusCode

class OpenNewWebActivity : BaseMvpActivity<OpenNewWebActivityBinding, IView?, IPresenter<IView?>?>() {
    /**
     * Set from the bundle in `initParms`. It is read with `!!` in `initView`, so that method must
     * run after `initParms` has stored a non-null value.
     */
    private var url: String? = ""

    override fun setToolbarLayout(): Int {
        return 0
    }

    override fun createPresenter(): IPresenter<IView?>? {
        return null
    }

    override fun createView(): IView? {
        return null
    }


    override fun onCreateViewBinding(layoutInflater: LayoutInflater): OpenNewWebActivityBinding {
        return OpenNewWebActivityBinding.inflate(layoutInflater)
    }

    override fun initView(view: View) {
        // A bundle without a "URL" string leaves `url` null, and this dereference then throws.
        binding.webView.loadUrl(url!!)
        // Bridges the page's JavaScript calls to `WebApi`, which gets this activity as its
        // context.
        binding.webView.addJavascriptObject(WebApi(this), null)
    }

    override fun doBusiness(mContext: Context) {}
    override fun setListener() {}
    override fun widgetClick(v: View) {}
    override fun initParms(parms: Bundle) {
        url = parms.getString("URL")
    }
    override fun initToolbar(toolbarHelper: ToolbarHelper, immersionBar: ImmersionBar) {
        // `keyboardEnable(true)` makes the immersion bar resize the layout for the soft keyboard,
        // so page inputs are not hidden behind it.
        immersionBar.keyboardEnable(true).init()
        toolbarHelper.setNavigationIcon(R.mipmap.title_back)
        toolbarHelper.setNavigationClickListener { this.closeActivity(this) }
    }
    override fun onBackPressed() {
        // With web history present, Back steps one page back; only on the first page does it fall
        // through to closing the activity.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun receiveEvent(event: EventMessage<*>?) {
        // event 1000 carries a Boolean; reload the page when it is true
        if (event != null && event.code == EventBusCode.LOGIN_CODE && event.data as Boolean) {
            binding.webView.reload()
        }
    }


}
