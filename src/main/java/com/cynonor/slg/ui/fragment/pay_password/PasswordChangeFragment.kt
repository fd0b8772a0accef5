/*
 * Lets a user replace the pay password by typing the old one, a new one and the new one again.
 * Clicks on the confirm button pass through an ordered chain of checks in onClick. Only input that
 * clears every check reaches the presenter's setPayPassword, together with the token read from
 * App.storage in initView. Results come back through the contract callbacks: success shows a toast
 * and calls navigate(target), while the error and code callbacks do nothing. The other button
 * posts an event on the event bus and does not change screens itself.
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
import com.cynonor.slg.binding.PasswordChangeBinding
import com.cynonor.slg.contract.IPasswordChangeContract
import com.cynonor.slg.mvp.presenter.PasswordChangePresenter
import com.trello.rxlifecycle3.LifecycleTransformer
import com.cynonor.commlib.eventbean.EventMessage
import com.cynonor.commlib.utils.EventBusUtil
import com.cynonor.slg.config.SLGConfig.EventBusCode

/**
 * @Title: 更换支付密码页面
 */
class PasswordChangeFragment : BaseMvpFragment<PasswordChangeBinding?, IPasswordChangeContract.View?, IPasswordChangeContract.Presenter?>(), IPasswordChangeContract.View, View.OnClickListener {
    /**
     * Token and pay password are loaded from App.storage in initView, not from fragment
     * arguments.
     */
    var token: String? = null
    var payPassword: String? = null


    override fun initParams(bundle: Bundle?) {}
    override fun initImmersionBar() {}
    /**
     * This runs before any click can use token; a token missing from storage stays null and is
     * passed to the presenter as it is.
     */
    override fun initView() {
        token = App.storage.getString("token")
        payPassword = App.storage.getString("payPassword")
    }

    override fun doBusiness(mActivity: Activity?) {}

    override fun setListener() {
        // Both buttons route to this fragment's onClick, which tells them apart by view id.
        binding!!.otherButton!!.setOnClickListener(this)
        binding!!.confirmButton!!.setOnClickListener(this)
    }

    override fun createView(): IPasswordChangeContract.View {
        return this
    }

    override fun createPresenter(): IPasswordChangeContract.Presenter {
        return PasswordChangePresenter()
    }

    override fun onCreateViewBinding(inflater: LayoutInflater, group: ViewGroup?): PasswordChangeBinding {
        return PasswordChangeBinding.inflate(inflater)
    }

    /**
     * 获取短信验证码成功
     */
    override fun sendCodeSuccess() {}

    /**
     * 获取短信验证码失败
     */
    override fun sendCodeError(msg: String?) {}

    /**
     * 更改支付密码成功
     */
    override fun setPayPasswordSuccess() {
        // The toast is shown before navigate(target), so the message comes before the screen
        // changes.
        showToast("支付密码修改成功")
        navigate(target)
    }

    /**
     * 更改支付密码失败
     */
    override fun setPayPasswordError(msg: String?) {}
    /**
     * Hands the presenter a transformer from bindToLifecycle, so its Rx streams can be tied to
     * this fragment's lifecycle.
     */
    override fun <T> bindToLifecycleS(): LifecycleTransformer<T> {
        return bindToLifecycle()
    }

    override fun setToolbarLayout(): Int {
        return 0
    }

    /**
     * Confirm handling returns at the first failed check, so each click shows at most one toast.
     * The check that old equals new comes before the length check on the new password: old 123456
     * with new 123456 gets the same-password toast, while old 123456 with new 12345 passes that
     * check and stops at the length test.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            // 其他修改方式：通过事件总线发送 1003 事件
            R.id.tv_other -> EventBusUtil.post(EventMessage(EventBusCode.CHANGE_PAY_PASSWORD_VIEW, "SMS"))
            R.id.tv_determine -> {
                if (binding!!.oldPassword.text.toString().length == 0) {
                    showToast("请输入原支付密码")
                    return
                }
                // The length checks only set a minimum of six characters, so a seven-character
                // entry passes.
                if (binding!!.oldPassword.text.toString().length < 6) {
                    showToast("请输入6为原支付密码")
                    return
                }
                if (binding!!.newPassword.text.toString().length == 0) {
                    showToast("请输入新支付密码")
                    return
                }
                if (binding!!.oldPassword.text.toString() == binding!!.newPassword.text.toString()) {
                    showToast("旧密码与新密码一致~~")
                    return
                }
                if (binding!!.newPassword.text.toString().length < 6) {
                    showToast("请输入6位支付密码")
                    return
                }
                if (binding!!.password.text.toString().length == 0) {
                    showToast("请再次输入新密码")
                    return
                }
                // The repeat field must match the new password character for character, because
                // the two strings are compared with !=.
                if (binding!!.password.text.toString() != binding!!.newPassword.text.toString()) {
                    showToast("两次密码不一致,请重新输入密码")
                    return
                }
                // The request carries the old and new passwords with an empty third field; the SMS
                // fragment fills the same bean the other way round, with an empty old password and
                // a code.
                presenter!!.setPayPassword(PayPasswordRequestBean(binding!!.oldPassword.text.toString(), binding!!.newPassword.text.toString(), ""), token)
            }
        }
    }

    companion object {
        fun newInstance(): PasswordChangeFragment {
            return PasswordChangeFragment()
        }
    }
}
