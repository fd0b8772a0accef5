/*
 * Splash screen that runs an app update check, then opens either the main page or the guide page
 * after a two-second delay. doBusiness reads a stored launch flag and hands control to AppUpdater.
 * Its error, noUpdate and cancel callbacks each call openNextScreen, which schedules a one-shot
 * Timer task that picks the next screen. onDestroy stops the updater and any pending timer.
 */
package com.cynonor.slg.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.cynonor.commlib.base.BaseMvpActivity
import com.cynonor.commlib.mvpbase.IPresenter
import com.cynonor.commlib.mvpbase.IView
import com.cynonor.commlib.utils.ToolbarHelper
import com.cynonor.slg.App
import com.cynonor.slg.binding.WelcomeActivityBinding
import com.cynonor.slg.ui.MainActivity
import com.cynonor.slg.util.AppUpdater
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import java.util.Timer
import java.util.TimerTask

/**
 * 描述：欢迎页面
 */
class WelcomeActivity : BaseMvpActivity<WelcomeActivityBinding, IView, IPresenter<IView>>() {
    // 是否已启动过（为 true 时跳过引导页，直接进入主页）
    var hasLaunchedBefore = false
    private var appUpdater: AppUpdater = AppUpdater(this)
    // 跳转计时，随页面销毁取消
    private var timer: Timer? = null

    override fun initParms(parms: Bundle?) {}

    override fun doBusiness(mContext: Context?) {
        // The key holds true once any launch has reached the next screen. On a fresh install the
        // default false routes to GuideActivity.
        hasLaunchedBefore = App.storage.getBoolean("isFirstLogin", false)
        appUpdate();
    }

    private fun appUpdate() {
        appUpdater.checkVersion(object : AppUpdater.UpdateAppListener {
            override fun error(s: String?) {
                openNextScreen()
            }

            override fun noUpdate() {
                openNextScreen()
            }

            override fun cancel() {
                openNextScreen()
            }
        })
    }

    private fun openNextScreen() {
        val timerTask = object : TimerTask() {
            override fun run() {
                // Both branches write true, so every later launch goes straight to MainActivity.
                if (hasLaunchedBefore) {
                    App.storage.put("isFirstLogin", true)
                    startActivity(MainActivity::class.java)
                } else {
                    App.storage.put("isFirstLogin", true)
                    startActivity(GuideActivity::class.java)
                }
            }
        }
        timer = Timer()
        // The delay counts from the end of the update check, not from page creation.
        timer?.schedule(timerTask, 2000)
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): WelcomeActivityBinding {
        return WelcomeActivityBinding.inflate(layoutInflater)
    }

    override fun initToolbar(toolbarHelper: ToolbarHelper?, immersionBar: ImmersionBar?) {
        immersionBar?.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)?.init()
    }

    override fun setToolbarLayout(): Int {
        return 0
    }

    override fun createView(): IView? {
        return null;
    }

    override fun createPresenter(): IPresenter<IView>? {
        return null
    }

    override fun initView(v: View?) {

    }

    override fun setListener() {

    }

    override fun widgetClick(v: View?) {

    }

    override fun onDestroy() {
        super.onDestroy()
        appUpdater.onDestroy();
        // Cancelling drops a pending navigation, so leaving within the two seconds opens no
        // further screen.
        timer?.cancel()
    }
}
