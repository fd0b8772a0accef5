/*
 * Sets the payment password with an SMS code. initView loads the token from App.storage and sets
 * up a 60-second resend countdown. widgetClick either requests a code for the phone and area
 * stored in App.storage, or checks the inputs and submits the password through the presenter. On
 * success, isPayPassword is stored as true and the screen closes. Errors show as toasts with
 * fallback text.
 */
package com.cynonor.slg.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.cynonor.commlib.base.BaseMvpActivity
import com.cynonor.commlib.utils.ToolbarHelper
import com.cynonor.slg.App
import com.cynonor.slg.R
import com.cynonor.slg.bean.requestbean.PayPasswordRequestBean
import com.cynonor.slg.bean.requestbean.SendCodeRequestBean
import com.cynonor.slg.binding.SetPayPasswordActivityBinding
import com.cynonor.slg.contract.ISetPayPasswordContract
import com.cynonor.slg.mvp.presenter.SetPayPasswordPresenter
import com.cynonor.slg.util.TimerTick
import com.gyf.immersionbar.ImmersionBar
import com.trello.rxlifecycle3.LifecycleTransformer

/**
 * 设置支付密码：短信验证码 + 支付密码
 */
class SetPayPasswordActivity : BaseMvpActivity<SetPayPasswordActivityBinding, ISetPayPasswordContract.View, ISetPayPasswordContract.Presenter>(), ISetPayPasswordContract.View {
    private var timerTick: TimerTick? = null
    /**
     * Read once in initView and sent with both requests, so a token changed in storage later is
     * not picked up by this screen.
     */
    var token: String? = null

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): SetPayPasswordActivityBinding {
        return SetPayPasswordActivityBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ISetPayPasswordContract.Presenter {
        return SetPayPasswordPresenter()
    }

    override fun createView(): ISetPayPasswordContract.View {
        return this
    }

    override fun initParms(parms: Bundle?) {}
    override fun setToolbarLayout(): Int {
        return 0
    }

    override fun initToolbar(toolbarHelper: ToolbarHelper?, immersionBar: ImmersionBar?) {
        toolbarHelper?.setTitle("设置支付密码")
        toolbarHelper?.setNavigationIcon(R.mipmap.title_back)
        toolbarHelper?.setNavigationClickListener { closeActivity(this) }
    }

    override fun initView(view: View?) {
        token = App.storage.getString("token")
        // Same 60 s countdown in 1 s steps as the login screen; the button stays unclickable until
        // onFinish.
        timerTick = object : TimerTick(60000, 1000) {
            override fun onFinish() {
                binding.tvGetVerificationCode.text = "发送验证码"
                binding.tvGetVerificationCode.isClickable = true
            }

            override fun onTick(millisUntilFinished: Long) {
                // Seconds left are integer-divided, so 59 999 ms shows 59.
                binding.tvGetVerificationCode.text = String.format(getString(R.string.login_already_send_XX_s), millisUntilFinished / 1000)
                binding.tvGetVerificationCode.isClickable = false
            }
        }
    }

    override fun setListener() {
        binding.tvGetVerificationCode.setOnClickListener(this)
        binding.tvDetermine.setOnClickListener(this)
    }

    override fun doBusiness(mContext: Context?) {}

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.tv_get_verificationCode -> {
                // Starts before the reply and without checking any field, because the phone number
                // comes from storage rather than from an input.
                timerTick?.start()
                // type 3: 支付密码，发往登录时存下的手机号
                presenter.sendCodes(SendCodeRequestBean(App.storage.getString("phone"), App.storage.getString("area"), null, null, 3), token)
            }
            R.id.tv_determine -> {
                // Password and code are used as typed, without trimming.
                val password = binding.etPassword.text.toString()
                val code = binding.etVerificationCode.text.toString()
                // The checks run in order (length, match, code), and the first one that fails is
                // the only toast shown. Length is checked only as a minimum, so 6 characters pass
                // and so do longer entries.
                if (password.length < 6) return showToast("请输入6位支付密码")
                if (password != binding.etConfirmPassword.text.toString()) return showToast("两次输入的支付密码不一致")
                if (code.isEmpty()) return showToast("请输入验证码")
                // The first field of PayPasswordRequestBean is sent as an empty string; the new
                // password and the code fill the other two.
                presenter.setPayPassword(PayPasswordRequestBean("", password, code), token)
            }
        }
    }

    override fun sendCodeSuccess() {
        showToast("验证码已发送至手机")
    }

    override fun sendCodeError(msg: String?) {
        showToast(msg ?: "验证码发送失败")
    }

    override fun setPayPasswordSuccess() {
        // Stores isPayPassword as true before the toast and finish.
        App.storage.put("isPayPassword", true)
        showToast("支付密码设置成功")
        finish()
    }

    override fun setPayPasswordError(msg: String?) {
        showToast(msg ?: "支付密码设置失败")
    }

    override fun <T> bindToLifecycleS(): LifecycleTransformer<T> {
        return bindToLifecycle()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled after super.onDestroy so no later tick updates the button of a destroyed
        // activity.
        timerTick?.cancel()
    }
}
