/*
 * Hands payment orders to the WeChat and Alipay SDKs through one eagerly built shared instance.
 * wxPay only launches the WeChat payment and reports a failure to launch. The shown code never
 * calls onSuccess or onCancel, so the outcome must reach the callback's owner by another route.
 * aLiPay runs the blocking Alipay call on a new thread and delivers its result map on the
 * activity's UI thread.
 */
package com.cynonor.slg.util

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.cynonor.commlib.base.BaseApplication
import com.cynonor.slg.bean.response_bean.WeChatPayBean
import com.cynonor.slg.config.SLGConfig
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信支付、支付宝支付
 */
class PayUtils private constructor() {

    interface WXPayResultCallBack {
        fun onSuccess(errorCode: Int)
        fun onError(errorCode: Int)
        fun onCancel(errorCode: Int)
    }

    interface ALiPayResult {
        fun onResult(result: Map<String, String>)
    }

    /**
     * 微信支付：未安装微信或调起失败时回调 onError(-1)
     */
    fun wxPay(bean: WeChatPayBean, callBack: WXPayResultCallBack) {
        // A fresh API object is created and registered with the app id on every call.
        val api = WXAPIFactory.createWXAPI(BaseApplication.getApp(), SLGConfig.SDK_ID.WECHAT_APP_ID)
        val req = PayReq()
        req.appId = bean.appId
        req.partnerId = bean.merchantId
        req.prepayId = bean.prePayId
        req.nonceStr = bean.noncestr
        req.timeStamp = bean.timeStamp
        // This package value is a constant; every other field comes from the server-built bean.
        req.packageValue = "Sign=WXPay"
        req.sign = bean.sign
        // The || chain short-circuits, so a missing WeChat skips registration and sending. Any
        // false step yields exactly one onError(-1), and a successful send returns without any
        // callback.
        if (!api.isWXAppInstalled || !api.registerApp(SLGConfig.SDK_ID.WECHAT_APP_ID) || !api.sendReq(req)) {
            callBack.onError(-1)
        }
    }

    /**
     * 支付宝支付：在子线程调起，结果 Map（resultStatus、result、memo）回到主线程
     */
    fun aLiPay(orderInfo: String, activity: Activity, callBack: ALiPayResult) {
        Thread {
            // payV2 blocks until the user leaves the Alipay screen, so it cannot run on the main
            // thread. true asks the SDK to show its loading indicator.
            val result = PayTask(activity).payV2(orderInfo, true)
            // The result arrives through runOnUiThread, so callers may touch views directly in
            // onResult.
            activity.runOnUiThread { callBack.onResult(result) }
        }.start()
    }

    companion object {
        private val instance = PayUtils()

        @JvmStatic
        fun getInstance(): PayUtils = instance
    }
}
