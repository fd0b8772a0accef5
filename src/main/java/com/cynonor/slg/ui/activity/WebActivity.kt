/*
 * Hosts a single web page whose address comes from the "URL" extra, and bridges it to native
 * features. initParms stores that address, initView loads it and hands webApi to the web view, and
 * setListener connects webApi's update request to the app-update check. While resources load, the
 * background behind the status bar is recoloured according to the page's path. Back presses step
 * through web history first, and a login event with a true value reloads the page.
 */
package com.cynonor.slg.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.cynonor.commlib.base.BaseMvpActivity
import com.cynonor.commlib.eventbean.EventMessage
import com.cynonor.commlib.log.LogUtils
import com.cynonor.commlib.mvpbase.IPresenter
import com.cynonor.commlib.mvpbase.IView
import com.cynonor.commlib.utils.ToolbarHelper
import com.cynonor.slg.R
import com.cynonor.slg.api.WebApi
import com.cynonor.slg.binding.WebActivityBinding
import com.cynonor.slg.util.AppUpdater
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.cynonor.slg.config.SLGConfig.EventBusCode

class WebActivity : BaseMvpActivity<WebActivityBinding, IView, IPresenter<IView>>() {

    private val webApi = WebApi(this)
    /**
     * Filled only by initParms; initView uses !! on it, so a launching bundle without a "URL"
     * string throws there.
     */
    private var url: String? = ""

    /**
     * App版本更新
     */
    private var appUpdater: AppUpdater = AppUpdater(this)
    private fun appUpdate() {
        appUpdater.checkVersion(object : AppUpdater.UpdateAppListener {
            override fun error(msg: String?) {
            }

            override fun cancel() {
            }

            override fun noUpdate() {
                showToast("已是最新版本")
            }
        })
    }

    override fun createView(): IView? {
        return null
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): WebActivityBinding {
        return WebActivityBinding.inflate(layoutInflater)
    }

    override fun setListener() {
        // Lets the page ask for an update: the bridge object's update() runs the same version
        // check as the settings screen.
        webApi.setCheckUpdate(object : WebApi.CheckUpdateListener {
            override fun update() {
                appUpdate()
            }
        })
    }

    override fun doBusiness(mContext: Context?) {
    }

    override fun widgetClick(v: View?) {

    }

    override fun initView(view: View?) {
        binding.wvWeb.loadUrl(url!!)
        LogUtils.log(url!!)
        // Makes webApi reachable from the page's scripts, which is how the page can trigger the
        // update listener set in setListener.
        binding.wvWeb.addJavascriptObject(webApi,null)
        binding.wvWeb.setWebViewClient(object : WebViewClient() {
            // Runs for every resource load, so the colour is set again and again; it looks at the
            // web view's current page address, not the resource's url.
            override fun onLoadResource(view: WebView?, url: String?) {
                LogUtils.log("webViewClient1 : " + view?.url)
                // Takes the last path segment, for example "a/b/user-center" gives "user-center"
                // and a trailing slash gives "", which turns the background red.
                val links = view?.url?.split("/")
                val link = links?.get(links.size - 1)
                // The branches run in order and the first match wins: exact last segments are
                // tested first, then substrings of the whole address, and white is the fallback.
                if (link!!.isEmpty()) {
                    binding.clBg.setBackgroundColor(resources.getColor(R.color.red))
                } else if (link == "user-center") {
                    binding.clBg.setBackgroundColor(resources.getColor(R.color.bg))
                } else if (link == "integral-detail" || link.contains("assets-list") || link == "integral-transfer" || link == "integral-collection") {
                    binding.clBg.setBackgroundColor(resources.getColor(R.color.red))
                } else if (view!!.url?.contains("order-detail") == true) {
                    binding.clBg.setBackgroundColor(resources.getColor(R.color.red))
                } else if (view!!.url?.contains("delivery-detail") == true) {
                    binding.clBg.setBackgroundColor(resources.getColor(R.color.red))
                } else if (view!!.url?.contains("transfer-detail") == true) {
                    binding.clBg.setBackgroundColor(resources.getColor(R.color.red))
                } else if (view!!.url?.contains("assets-detail") == true) {
                    binding.clBg.setBackgroundColor(resources.getColor(R.color.red))
                } else if (view!!.url?.contains("category-goods-list") == true) {
                    binding.clBg.setBackgroundColor(resources.getColor(R.color.red))
                } else if (view!!.url?.contains("pre-sale-list") == true) {
                    binding.clBg.setBackgroundColor(resources.getColor(R.color.red1))
                } else {
                    binding.clBg.setBackgroundColor(resources.getColor(R.color.white))
                }
                super.onLoadResource(view, url)
            }
        })

    }

    override fun initParms(parms: Bundle?) {
        url = parms?.getString("URL")
    }

    override fun setToolbarLayout(): Int {
        return 0
    }

    override fun createPresenter(): IPresenter<IView>? {
        return null
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun initToolbar(toolbarHelper: ToolbarHelper?, immersionBar: ImmersionBar?) {
        immersionBar?.reset()
        // Uses clBg as the status-bar view, so the colour set in onLoadResource fills the area
        // behind the status bar.
        immersionBar?.statusBarView(binding.clBg)?.transparentNavigationBar()?.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)?.statusBarDarkFont(true)?.keyboardEnable(true)
            ?.init()
    }

    override fun onBackPressed() {
        // Back goes through the page's own history until none is left, and only then closes the
        // activity.
        if (binding.wvWeb.canGoBack()) {
            binding.wvWeb.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the update checker after the base teardown.
        appUpdater.onDestroy()
    }

    override fun receiveEvent(event: EventMessage<*>?) {
        when(event?.code){
            // Reloads only when the login event carries true; its data is cast to Boolean, so any
            // other type throws. A null event matches no branch.
            EventBusCode.LOGIN_CODE -> if (event.data as Boolean) binding.wvWeb.reload()
        }
    }
}
