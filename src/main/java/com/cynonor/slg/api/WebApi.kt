/*
 * Exposes native actions to JavaScript running in a WebView through methods marked
 * @JavascriptInterface, with dsbridge CompletionHandler used to send results back to the page
 * asynchronously. Login state lives in App.storage: changUserInfo writes the user record, getToken
 * reads it back, and logout wipes it. Login changes and tab switches are announced to other
 * screens through EventBus messages. Payments go through PayUtils and return their results to
 * JavaScript. Navigation either starts another activity or finishes the one holding this object.
 */
package com.cynonor.slg.api

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import com.cynonor.slg.App
import com.cynonor.slg.R
import com.cynonor.slg.bean.OpenNewPageBean
import com.cynonor.slg.bean.response_bean.LoginBean
import com.cynonor.slg.bean.response_bean.WeChatPayBean
import com.cynonor.slg.util.ImageUtils
import com.cynonor.slg.util.PayUtils
import com.cynonor.slg.ui.activity.LoginAndRegisterActivity
import com.cynonor.slg.ui.activity.OpenNewWebActivity
import com.cynonor.slg.ui.activity.WebActivity
import com.tamsiree.rxkit.RxActivityTool
import com.tamsiree.rxkit.RxAppTool
import com.tamsiree.rxkit.RxTimeTool
import com.cynonor.commlib.eventbean.EventMessage
import com.cynonor.commlib.log.LogUtils
import com.cynonor.commlib.utils.EventBusUtil
import com.cynonor.commlib.utils.JsonUtils
import android.widget.Toast
import wendu.dsbridge.CompletionHandler
import com.cynonor.slg.config.SLGConfig.EventBusCode

/**
 * The activity is used as the Context for intents, toasts and resources, and it is the screen that
 * close, logout and some openNewPage branches finish.
 */
class WebApi(var activity: Activity) {

    /**
     * updateApp does nothing until this listener is set through setCheckUpdate.
     */
    var checkUpdateListener: CheckUpdateListener? = null

    fun setCheckUpdate(checkUpdateListener: CheckUpdateListener) {
        this.checkUpdateListener = checkUpdateListener
    }

    interface CheckUpdateListener {
        fun update()
    }

    /**
     * The argument is ignored; any call finishes the host activity.
     */
    @JavascriptInterface
    fun close(msg: Any?) {

        activity.finish()
    }

    /**
     * 退出登录
     */
    @JavascriptInterface
    fun logout(any: Any) {
        // Clearing must come before the two puts, or the flags just written would be wiped; with
        // isLogin false, getToken returns an empty string afterwards.
        App.storage.clear()
        App.storage.put("isLogin", false)
        App.storage.put("isFirstLogin", true)
        EventBusUtil.post(EventMessage<Any>(EventBusCode.LOGIN_CODE, false))
        activity.finish()
    }

    @JavascriptInterface
    fun share(text: Any) {
        // 系统分享：页面传来的文字
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text.toString())
        // A null chooser title lets the system show its default title.
        activity.startActivity(Intent.createChooser(intent, null))
    }

    /**
     * 微信支付
     */
    @JavascriptInterface
    fun weChatPay(json: Any, handler: CompletionHandler<Int>) {

        val bean = JsonUtils.fromJson(json.toString(), WeChatPayBean::class.java)
        LogUtils.log(json.toString())
        // All three outcomes send the raw errorCode back, so the page can tell success, error and
        // cancel apart only by the code value.
        PayUtils.getInstance().wxPay(bean, object : PayUtils.WXPayResultCallBack {
            override fun onSuccess(errorCode: Int) {
                handler.complete(errorCode)
            }

            override fun onError(errorCode: Int) {
                handler.complete(errorCode)
            }

            override fun onCancel(errorCode: Int) {
                handler.complete(errorCode)
            }
        })
    }

    /**
     * 保存二维码
     */
    @JavascriptInterface
    fun saveGallery(base64: Any) {
        // An empty payload is rejected before decoding, and the failure toast is shown.
        if (base64.toString().isEmpty()) {
            activity.runOnUiThread { Toast.makeText(activity, "二维码保存失败", Toast.LENGTH_SHORT).show() }
            return
        }
        // The current time in milliseconds becomes the file name, so repeated saves get separate
        // names. The toasts go through runOnUiThread because JavaScript-interface calls arrive on
        // a background thread.
        val saved = ImageUtils.saveBase64Image(activity, base64.toString(), RxTimeTool.getCurTimeMills().toString())
        activity.runOnUiThread { Toast.makeText(activity, if (saved) "二维码保存成功" else "二维码保存失败", Toast.LENGTH_SHORT).show() }

    }


    /**
     * 更新本地保存的用户信息
     */
    @JavascriptInterface
    fun changUserInfo(json: Any) {

        // The whole bean is kept under "loginBean" for getToken, while selected fields are also
        // stored under their own keys. isLogin is never set here, so getToken still returns an
        // empty string after a logout until something else sets it back to true.
        val bean: LoginBean = JsonUtils.fromJson(json.toString(), LoginBean::class.java)
        App.storage.putObject("loginBean", bean)
        App.storage.put("isPayPassword", bean.isPayPassword)

        App.storage.put("userId", bean.userId)
        App.storage.put("username", bean.nickName)

        App.storage.put(
            "phone",
            bean.phone
        )
        App.storage.put("payPassword", if (bean.payPassword.isEmpty()) "" else bean.payPassword)
        // A null or blank birthday is stored as an empty string instead.
        App.storage.put("birthday", if (bean.birthday.isNullOrBlank()) "" else bean.birthday)
        App.storage.put("sex", bean.sex)
        App.storage.put("inviteCode", bean.inviteCode)
        App.storage.put("headUrl", bean.headUrl)
        App.storage.put("address", bean.address)
        App.storage.put("token", bean.token)
        App.storage.put("area", bean.area)
        // Other screens listening for REFRESH_USERINFO can reload the data stored above.
        EventBusUtil.post(
            EventMessage(EventBusCode.REFRESH_USERINFO, true)
        )
    }

    /**
     * 跳转登录页面
     */
    @JavascriptInterface
    fun toLogin(any: Any) {
        RxActivityTool.skipActivity(
            activity,
            LoginAndRegisterActivity::class.java,
            null, false
        )
    }


    /**
     * 获取当前登录人信息，返回跟登录返回一样的实体类
     */
    @JavascriptInterface
    fun getToken(any: Any, handler: CompletionHandler<String>) {

        val bean: LoginBean? = App.storage.getObject(
            "loginBean",
            LoginBean::class.java
        )
        val isLogin = App.storage.getBoolean("isLogin")
        LogUtils.log(JsonUtils.toJson(bean))
        // The page gets an empty string unless a bean exists and isLogin is true. An empty string
        // means "not logged in", not an error.
        if (bean != null && isLogin) {

            handler.complete(JsonUtils.toJson(bean))
        } else {
            handler.complete("")
        }
    }

    /**
     * 版本
     */
    @JavascriptInterface
    fun getVersionCode(any: Any, handler: CompletionHandler<String>) {
        LogUtils.log("getVersionCode")

        // The version_name resource is the format pattern, and the app's version name is its only
        // argument.
        handler.complete(
            String.format(
                activity.getString(R.string.version_name),
                RxAppTool.getAppVersionName(activity)
            )
        )
    }

    /**
     * 打开新页面
     */
    @JavascriptInterface
    fun openNewPage(json: Any) {
        val bean = JsonUtils.fromJson(json.toString(), OpenNewPageBean::class.java)
        val bundle = Bundle()
        LogUtils.logObject(json)
        // A type matching none of these branches does nothing, because the when has no else.
        when (bean.type) {
            OpenNewPageBean.WEB_TITLE -> {
                // Both web branches pass downLoadUrl under the "URL" key, and they differ only in
                // which activity is opened.
                bundle.putString("URL", bean.downLoadUrl)
                RxActivityTool.skipActivity(
                    activity,
                    OpenNewWebActivity::class.java,
                    bundle, false
                )
            }
            OpenNewPageBean.WEB -> {
                bundle.putString("URL", bean.downLoadUrl)
                RxActivityTool.skipActivity(
                    activity,
                    WebActivity::class.java,
                    bundle, false
                )
            }
            OpenNewPageBean.SHOPPING_CAR -> {
                // The page closes first, then TAB_SELECT with index 2 asks the tab host to switch.
                // HOME below does the same with index 0.
                activity.finish()
                EventBusUtil.post(
                    EventMessage<Any>(
                        EventBusCode.TAB_SELECT,
                        2
                    )
                )

            }
            OpenNewPageBean.HOME -> {
                activity.finish()
                EventBusUtil.post(
                    EventMessage<Any>(
                        EventBusCode.TAB_SELECT,
                        0
                    )
                )

            }
            OpenNewPageBean.LOGIN -> {
                RxActivityTool.skipActivity(
                    activity,
                    LoginAndRegisterActivity::class.java,
                    null, false
                )
            }
        }
    }

    /**
     * App 更新
     */
    @JavascriptInterface
    fun updateApp(any: Any) {
        checkUpdateListener?.update()
    }

    /**
     * 支付宝支付
     */
    @JavascriptInterface
    fun aLiPay(orderInfo: Any, handler: CompletionHandler<String>) {
        // The Alipay result map is serialized to a JSON string, so the page receives every key the
        // SDK returned.
        PayUtils.getInstance().aLiPay(orderInfo.toString(), activity, object : PayUtils.ALiPayResult {
            override fun onResult(result: Map<String, String>) {
                handler.complete(
                    JsonUtils.toJson(result)
                )
            }
        })
    }
}
