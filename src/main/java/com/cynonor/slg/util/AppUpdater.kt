/*
 * Checks the server for a newer app build and drives the update dialogs of the AllenVersionChecker
 * library. checkVersion sends a POST with platform, type and installed-version headers. On success
 * it parses ApkUpdateBean, and when the server's latest code is higher it returns UIData whose
 * bundle carries isForce and versionName. The library later hands that UIData to
 * createVersionDialog and the downloading-dialog listener, which read those same keys. The
 * downloadBuilder field is shared: checkVersion assigns it before executeMission, and
 * createVersionDialog uses it to register the force-update exit.
 */
package com.cynonor.slg.util

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.allenliu.versionchecklib.core.http.HttpHeaders
import com.allenliu.versionchecklib.core.http.HttpRequestMethod
import com.allenliu.versionchecklib.v2.AllenVersionChecker
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder
import com.allenliu.versionchecklib.v2.builder.NotificationBuilder
import com.allenliu.versionchecklib.v2.builder.UIData
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener
import com.cynonor.slg.R
import com.cynonor.slg.bean.response_bean.ApkUpdateBean
import com.cynonor.slg.config.SLGBaseUrlConfig
import com.cynonor.slg.ui.dialog.UpdateAppDialog
import com.tamsiree.rxkit.RxActivityTool
import com.tamsiree.rxkit.RxAppTool
import com.cynonor.commlib.utils.JsonUtils

/**
 * 版本检测工具类
 */
class AppUpdater(context: Context) {

    /**
     * Callbacks to the caller: cancel fires from the builder's cancel listener, noUpdate when the
     * latest code is not newer, and error with the request-failure message.
     */
    interface UpdateAppListener {

        fun cancel()

        fun noUpdate()

        fun error(msg: String?)
    }

    /**
     * Stays null until checkVersion assigns it; createVersionDialog uses a safe call, so with no
     * builder the force-update exit is not registered.
     */
    private var downloadBuilder: DownloadBuilder? = null

    /**
     * Used for every string lookup, the version code and app exit, while the dialogs themselves
     * are built with the context the library passes in.
     */
    var mContext = context

    /**
     * 取消检测更新
     */
    private fun cancelUpdateListener(updateListener: UpdateAppListener) {
        updateListener.cancel()
    }

    /**
     * 创建下载进度条对话框监听
     */
    private fun createDownloadingDialogListener(): CustomDownloadingDialogListener {
        return object : CustomDownloadingDialogListener {
            /**
             * Builds the progress dialog from the same "versionName" bundle key that
             * onRequestVersionSuccess writes, so the version line matches the prompt dialog.
             */
            override fun getCustomDownloadingDialog(
                context: Context?,
                progress: Int,
                info: UIData?
            ): Dialog {
                val dialog = UpdateAppDialog(context, true, R.style.style_dialog)
                val versionName = info?.versionBundle?.getString("versionName")
                val tvMessage = dialog.findViewById<TextView>(R.id.tv_message) as TextView
                val tvVersion = dialog.findViewById<TextView>(R.id.tv_version) as TextView
                val tvTitle = dialog.findViewById<TextView>(R.id.tv_title) as TextView
                // Runs before each draw to re-pick gravity from the current line count;
                // adjustTextGravity returns true, so the draw is never cancelled.
                tvMessage.viewTreeObserver.addOnPreDrawListener { adjustTextGravity(tvMessage) }
                tvMessage.text = info?.content
                tvVersion.text = String.format(mContext.getString(R.string.version_name), versionName)
                tvTitle.text = mContext.getString(R.string.update_title)
                return dialog
            }

            /**
             * Called as the download advances. progress feeds both the bar and the percent text,
             * e.g. 42 sets the bar to 42 and formats update_progress with 42.
             */
            override fun updateUI(
                dialog: Dialog?,
                progress: Int,
                versionBundle: UIData?) {
                // 更新下载进度
                val progressBar =
                    dialog?.findViewById<ProgressBar>(R.id.pb_update_progress)
                val tvProgress = dialog?.findViewById<TextView>(R.id.tv_update_percent)
                val tvTip = dialog?.findViewById<TextView>(R.id.tv_update_tip)
                tvTip?.text = mContext.getString(R.string.update_loading)
                progressBar?.progress = progress
                tvProgress?.text = mContext.getString(R.string.update_progress, progress)
            }

        }
    }

    /**
     * 创建版本更新提示监听
     */
    private fun createVersionDialogListener(): CustomVersionDialogListener {
        return CustomVersionDialogListener {
            context, versionBundle -> createVersionDialog(context, versionBundle)
        }
    }

    private fun createVersionDialog(context: Context?,
                                    versionBundle: UIData
    ): Dialog {
        // These keys match the ones written in onRequestVersionSuccess.
        val isForce = versionBundle.versionBundle.getBoolean("isForce")
        val versionName = versionBundle.versionBundle.getString("versionName")
        val dialog = UpdateAppDialog(context, false, R.style.style_dialog)
        val tvMessage = dialog.findViewById<TextView>(R.id.tv_message) as TextView
        val tvVersion = dialog.findViewById<TextView>(R.id.tv_version) as TextView
        val tvTitle = dialog.findViewById<TextView>(R.id.tv_title) as TextView
        val tvCancel =
            dialog.findViewById<TextView>(R.id.versionchecklib_version_dialog_cancel) as TextView
        // On a forced update the cancel button reads "quit", and both the library's force-update
        // callback and a direct click exit the app. Otherwise it reads "ignore" and keeps the
        // library's own handling.
        if (isForce) {
            tvCancel.text = mContext.getString(R.string.update_quit)
            downloadBuilder?.setForceUpdateListener { exitAppOnQuit() }
            tvCancel.setOnClickListener { view -> exitAppOnCancel(view) }
        } else {
            tvCancel.text = mContext.getString(R.string.update_ignore)
        }
        tvMessage.viewTreeObserver.addOnPreDrawListener { adjustTextGravity(tvMessage) }
        tvMessage.text = versionBundle.content
        tvVersion.text = String.format(mContext.getString(R.string.version_name), versionName)
        tvTitle.text = mContext.getString(R.string.update_title)
        return dialog
    }

    /**
     * 点击取消退出程序,强制退出的应用
     */
    private fun exitAppOnQuit() {
        RxActivityTool.AppExit(mContext)
    }

    /**
     * 点击退出应用
     */
    private fun exitAppOnCancel(view: View) {
        RxActivityTool.AppExit(mContext)
    }

    /**
     *  调整文本位置
     */
    private fun adjustTextGravity(textView: TextView): Boolean {
        // A single line is centered, and so is lineCount 0 before layout. Two or more lines align
        // to the start edge, still centered vertically.
        if (textView.lineCount <= 1) {
            textView.gravity = Gravity.CENTER
        } else {
            textView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        }
        return true
    }

    /**
     * 创建自定义通知栏
     */
    private fun createNotificationBuilder(): NotificationBuilder {
        // Notification shown while the APK downloads in the background.
        return NotificationBuilder.create()
            .setRingtone(true)
            .setIcon(R.drawable.ic_launcher)
            .setTicker("custom_ticker")
            .setContentTitle(mContext.getString(R.string.app_name))
            .setContentText(mContext.getString(R.string.custom_content_text))
    }

    /**
     * 检测版本更新
     */
    fun checkVersion(updateListener: UpdateAppListener) {
        // The server receives the installed version code as a string, e.g. code 11 is sent as
        // "11", alongside fixed platform and type values.
        val headers = HttpHeaders()
        headers.put("platform", "android")
        headers.put("type", "2")
        headers.put("version", RxAppTool.getAppVersionCode(mContext).toString())
        // The builder is stored before executeMission runs, so the version-dialog callback that
        // fires later can reach it.
        downloadBuilder = AllenVersionChecker.getInstance()
            .requestVersion()
            .setRequestHeaders(headers)
            .setRequestUrl(SLGBaseUrlConfig.SERVER_URL + "mall/system/version/without/update")
            .setRequestMethod(HttpRequestMethod.POST)
            .request(object : RequestVersionListener {
                override fun onRequestVersionFailure(message: String) {
                    updateListener.error(message)
                }

                override fun onRequestVersionSuccess(
                    downloadBuilder: DownloadBuilder,
                    result: String
                ): UIData? {
                    // Example: latest 12 with installed 11 returns UIData and the prompt appears.
                    // Latest 11 with installed 11 calls noUpdate and returns null, so no update
                    // data is handed on.
                    val beanUpdate = JsonUtils.fromJson(result, ApkUpdateBean::class.java)
                    val latestVersionCode = beanUpdate.data.latest
                    return if (latestVersionCode > RxAppTool.getAppVersionCode(mContext)) {
                        val url = beanUpdate.data.url
                        val content = beanUpdate.data.content
                        val versionDialogBundle = UIData.create()
                            .setDownloadUrl(url)
                            .setTitle("发现新版本")
                            .setContent(content)
                        versionDialogBundle.versionBundle.putBoolean("isForce", beanUpdate.data.isForce)
                        versionDialogBundle.versionBundle.putString(
                            "versionName",
                            beanUpdate.data.versionName
                        )
                        versionDialogBundle
                    } else {
                        updateListener.noUpdate()
                        null
                    }
                }
            })
            .setNotificationBuilder(createNotificationBuilder())
            .setCustomVersionDialogListener(createVersionDialogListener())
            .setCustomDownloadingDialogListener(createDownloadingDialogListener())
            .setForceRedownload(false)
            .setShowDownloadFailDialog(false)
            .setOnCancelListener { cancelUpdateListener(updateListener) }
        // Starts the request; every result arrives through the callbacks configured above.
        downloadBuilder?.executeMission(mContext)
    }

    fun onDestroy() {
        // Cancels every mission on the library's singleton, not just the one started by this
        // instance.
        AllenVersionChecker.getInstance().cancelAllMission()
    }
}
