/*
 * Shows the settings screen: it inflates its view binding, sets the toolbar title and back button,
 * then fills the version label and shows the logout row only when ImageUtils.isLoggedIn() returns
 * true. Every row's click goes through widgetClick, which opens another screen, shows the logout
 * dialog, checks for an app update, or loads a page in WebActivity. No presenter or MVP view is
 * created, so all the work stays inside the activity.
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
import com.cynonor.slg.R
import com.cynonor.slg.config.WebConfig
import com.cynonor.slg.binding.SettingActivityBinding
import com.cynonor.slg.ui.dialog.LogOutDialog
import com.cynonor.slg.util.AppUpdater
import com.cynonor.slg.util.ImageUtils
import com.gyf.immersionbar.ImmersionBar
import com.tamsiree.rxkit.RxAppTool

class SettingActivity : BaseMvpActivity<SettingActivityBinding, IView, IPresenter<IView>>() {
    /**
     * Shared by both web rows, so each click overwrites the same "URL" key before launching
     * WebActivity, which reads that key in its initParms.
     */
    var bundle: Bundle = Bundle()
    private var appVersionName: String? = null

    /**
     * A single checker is kept for the activity's whole life, so repeated taps on the version row
     * reuse it.
     */
    private var appUpdater: AppUpdater = AppUpdater(this)
    /**
     * Only the no-update result gives feedback, as a toast; error and cancel are silently ignored.
     */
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

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.rl_verified -> {
                // When this check returns true the handler stops, so VerifiedActivity opens only
                // on a false result; the pay-password row uses the same guard.
                if (ImageUtils.checkLoginOrRedirect(this)) return
                startActivity(VerifiedActivity::class.java)
            }
            R.id.rl_pay_password -> {
                if (ImageUtils.checkLoginOrRedirect(this)) return
                // A stored false (not yet set) leads to the set-password screen, and true leads to
                // the change-password screen.
                if (!App.storage.getBoolean("isPayPassword")) startActivity(SetPayPasswordActivity::class.java)
                else startActivity(ChangePayPasswordActivity::class.java)
            }
            R.id.rl_logout -> {
                // The safe calls mean nothing is shown if getInstance() returns null; when logout
                // succeeds, the callback closes this activity.
                LogOutDialog.getInstance()
                    ?.setLogoutSuccess(object : LogOutDialog.LogoutSuccess {
                        override fun logout() {
                            closeActivity(this@SettingActivity)
                        }

                    })?.showDialog(this)
            }
            R.id.rl_version -> {
                appUpdate()
            }
            R.id.rl_merchant ->{
                //webview
                bundle.putString("URL", WebConfig.getUrl(WebConfig.WebUrl.MERCHANT_AGREEMENT))
                openActivityWithBundle(WebActivity::class.java, bundle)
            }
            R.id.rl_protocol ->{
                bundle.putString("URL", WebConfig.getUrl("agreement/privacy"))
                openActivityWithBundle(WebActivity::class.java, bundle)
            }
        }
    }

    /**
     * All six rows send their clicks to this activity, so every tap ends up in widgetClick.
     */
    override fun setListener() {
        binding.rlVerified.setOnClickListener(this)
        binding.rlPayPassword.setOnClickListener(this)
        binding.rlLogout.setOnClickListener(this)
        binding.rlVersion.setOnClickListener(this)
        binding.rlMerchant.setOnClickListener(this)
        binding.rlProtocol.setOnClickListener(this)
    }

    override fun initToolbar(toolbarHelper: ToolbarHelper?, immersionBar: ImmersionBar?) {
        toolbarHelper?.setTitle("设置")
        toolbarHelper?.setNavigationIcon(R.mipmap.title_back)
        toolbarHelper?.setNavigationClickListener { closeActivity(this) }

    }

    override fun initParms(parms: Bundle?) {

    }

    override fun doBusiness(mContext: Context?) {
        if (ImageUtils.isLoggedIn()) {
            binding.rlLogout.visibility = View.VISIBLE
        } else {
            binding.rlLogout.visibility = View.GONE
        }
         // Relies on initView having already stored appVersionName; if it is still null, the
         // formatted text gets null in its place.
         binding.tvVersion.text =  String.format(
            getString(R.string.version),
            appVersionName
         )
    }

    override fun initView(view: View?) {
        appVersionName = RxAppTool.getAppVersionName(this)

    }

    override fun setToolbarLayout(): Int {
        return 0
    }

    override fun createPresenter(): IPresenter<IView>? {
        return null
    }

    override fun createView(): IView? {
        return null
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): SettingActivityBinding {
        return SettingActivityBinding.inflate(layoutInflater)
    }
}
