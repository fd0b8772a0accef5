/*
 * Lets a user set a new pay password by proving access to the phone with an SMS code instead of
 * the old password. initView reads phone, area and token from App.storage and shows a masked phone
 * number; doBusiness builds a 60-second countdown that locks the send button. Pressing send starts
 * the countdown and asks the presenter for a code. Pressing confirm checks the password and code
 * and sends them through the presenter's setPayPassword. The timer must be built in doBusiness
 * before onDestroy runs, because onDestroy cancels it with a non-null assertion.
 */
package com.cynonor.slg.ui.fragment.pay_password

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cynonor.commlib.base.BaseMvpFragment
import com.cynonor.slg.App
import com.cynonor.slg.R
import com.cynonor.slg.bean.requestbean.PayPasswordRequestBean
import com.cynonor.slg.bean.requestbean.SendCodeRequestBean
import com.cynonor.slg.binding.SmsChangeFragmentBinding
import com.cynonor.slg.contract.IPasswordChangeContract
import com.cynonor.slg.mvp.presenter.PasswordChangePresenter
import com.cynonor.slg.util.TimerTick
import com.tamsiree.rxkit.RxDataTool
import com.trello.rxlifecycle3.LifecycleTransformer
import com.cynonor.commlib.eventbean.EventMessage
import com.cynonor.commlib.utils.EventBusUtil
import com.cynonor.slg.config.SLGConfig.EventBusCode

/**
 * @Title: 验证码更改支付密码
 */
class SmsChangeFragment : BaseMvpFragment<SmsChangeFragmentBinding?, IPasswordChangeContract.View?, IPasswordChangeContract.Presenter?>(), IPasswordChangeContract.View, View.OnClickListener {
    /**
     * The timer is created in doBusiness and stays null until then.
     */
    private var timerTick: TimerTick? = null
    var phone: String? = null
    var area: String? = null
    var token: String? = null

    override fun initParams(bundle: Bundle?) {}
    override fun initImmersionBar() {}

    override fun initView() {
        phone = App.storage.getString("phone")
        area = App.storage.getString("area")
        token = App.storage.getString("token")
        // Because of phone!!, a phone missing from storage throws here; hideMobilePhone4 masks
        // part of the number before it fills the R.string.sms text.
        binding!!.phoneText.text = String.format(getString(R.string.sms, RxDataTool.hideMobilePhone4(phone!!)))
    }

    override fun doBusiness(mActivity: Activity?) {
        // The countdown runs 60000 ms in 1000 ms steps. At millisUntilFinished = 59000 the button
        // shows 59, and it stays unclickable until onFinish restores the label.
        timerTick = object : TimerTick(60000, 1000) {
            override fun onFinish() {
                binding!!.verificationCodeButton.text = "发送验证码"
                binding!!.verificationCodeButton.isClickable = true
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the remainder, so the label counts whole seconds;
                // isClickable is set to false again on every tick.
                binding!!.verificationCodeButton.text = String.format(getString(R.string.login_already_send_XX_s), millisUntilFinished / 1000)
                binding!!.verificationCodeButton.isClickable = false
            }
        }
    }

    override fun setListener() {
        binding!!.confirmButton!!.setOnClickListener(this)
        binding!!.verificationCodeButton!!.setOnClickListener(this)
        binding!!.otherButton.setOnClickListener(this)
    }

    override fun createView(): IPasswordChangeContract.View {
        return this
    }

    override fun createPresenter(): IPasswordChangeContract.Presenter {
        return PasswordChangePresenter()
    }

    override fun onCreateViewBinding(inflater: LayoutInflater, group: ViewGroup?): SmsChangeFragmentBinding {
        return SmsChangeFragmentBinding.inflate(inflater)
    }

    /**
     * 获取短信验证码成功
     */
    override fun sendCodeSuccess() {
        showToast("验证码已发送至手机")
    }

    /**
     * 获取短信验证码失败
     */
    override fun sendCodeError(msg: String?) {}

    /**
     * 更改支付密码成功
     */
    override fun setPayPasswordSuccess() {
        // Only this callback and sendCodeSuccess react; both error callbacks are empty, so a
        // failed request leaves the form as it is and shows no message.
        showToast("支付密码修改成功")
        navigate(target)
    }

    /**
     * 更改支付密码失败
     */
    override fun setPayPasswordError(msg: String?) {}
    override fun <T> bindToLifecycleS(): LifecycleTransformer<T> {
        return bindToLifecycle()
    }

    override fun setToolbarLayout(): Int {
        return 0
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_get_verificationCode -> {
                // The countdown starts before the request and keeps running whatever the outcome,
                // since sendCodeError leaves the button alone; the safe call skips the countdown
                // if doBusiness has not built the timer yet.
                timerTick?.start()
                presenter!!.sendCodes(SendCodeRequestBean(phone, area, null, null, 3), token)
            }
            // Checks stop at the first failure. The code only has to be non-empty, while the
            // password needs at least six characters, so 12345 is refused and 1234567 is accepted;
            // there is no repeat field to match.
            R.id.tv_determine -> {
                if (binding!!.password.text.toString().length == 0) {
                    showToast("请输入支付密码")
                    return
                }
                if (binding!!.password.text.toString().length < 6) {
                    showToast("请输入6位支付密码")
                    return
                }
                if (binding!!.verificationCode.text.toString().length == 0) {
                    showToast("请输入验证码")
                    return
                }
                // The old-password slot is sent empty and the SMS code fills the third field.
                presenter!!.setPayPassword(PayPasswordRequestBean("", binding!!.password.text.toString(), binding!!.verificationCode.text.toString()), token)
            }
            // 其他修改方式：通过事件总线发送 1003 事件
            R.id.tv_other -> EventBusUtil.post(EventMessage(EventBusCode.CHANGE_PAY_PASSWORD_VIEW, ""))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancel is called after super.onDestroy, and the !! assumes that doBusiness has already
        // built the timer.
        timerTick!!.cancel()
    }

    companion object {
        fun newInstance(): SmsChangeFragment {
            return SmsChangeFragment()
        }
    }
}
