/*
 * Shows a centered confirmation dialog that logs the user out through LogOutPresenter, acting as
 * that presenter's view. bindView creates the presenter and attaches the dialog, so the logout
 * button does nothing before bindView has run. The presenter answers through logoutSuccess or
 * logoutError. Both clear App.storage, mark the user logged out, post LOGIN_CODE with false, call
 * the optional LogoutSuccess listener and dismiss. Cancel only dismisses.
 */
package com.cynonor.slg.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cynonor.commlib.base.BaseDialog
import com.cynonor.slg.App
import com.cynonor.slg.R
import com.cynonor.slg.binding.LogoutDialogBinding
import com.cynonor.slg.mvp.contract.ILogOutContract
import com.cynonor.slg.mvp.presenter.LogOutPresenter
import com.trello.rxlifecycle3.LifecycleTransformer
import com.cynonor.commlib.eventbean.EventMessage
import com.cynonor.commlib.log.LogUtils
import com.cynonor.commlib.utils.EventBusUtil
import com.cynonor.slg.config.SLGConfig.EventBusCode

class LogOutDialog : BaseDialog<LogoutDialogBinding>(), View.OnClickListener, ILogOutContract.View {
    /**
     * Null until bindView runs; the ?. call in onClick then sends nothing.
     */
    var logoutPresenter: LogOutPresenter? = null

    override fun getDialogStyle(): Int {
        return R.style.style_dialog
    }

    override fun bindView(bundle: Bundle?) {
        setDialogType(BaseDialog.DialogType.mid)

        getBinding().tvCancel.setOnClickListener(this)
        getBinding().tvLogout.setOnClickListener(this)

        logoutPresenter = LogOutPresenter()
        logoutPresenter?.attachView(this)
    }

    /**
     * Gives the presenter this dialog's RxLifecycle transformer so its streams can be bound to the
     * dialog's lifecycle.
     */
    override fun <T : Any?> bindToLifecycleS(): LifecycleTransformer<T> {
        return bindToLifecycle()
    }

    /**
     * logoutError runs the same local logout as logoutSuccess, so the user ends up logged out even
     * when the request fails.
     */
    override fun logoutError(msg: String?) {
        // Clearing comes first so the two flags written next are not wiped by it.
        App.storage.clear()
        App.storage.put("isLogin", false)
        App.storage.put("isFirstLogin", true)
        // The false payload tells LOGIN_CODE subscribers the user is now logged out.
        EventBusUtil.post(EventMessage(EventBusCode.LOGIN_CODE, false))

        // The listener is optional and is set through setLogoutSuccess.
        if (successListener != null) {
            successListener!!.logout()
        }
        dismiss()
    }

    override fun logoutSuccess() {
        LogUtils.log( "logoutSuccess")
        // Same steps as logoutError; a change to one should be made in both.
        App.storage.clear()
        App.storage.put("isLogin", false)
        App.storage.put("isFirstLogin", true)
        EventBusUtil.post(EventMessage(EventBusCode.LOGIN_CODE, false))

        if (successListener != null) {
            successListener!!.logout()
        }

        dismiss()
    }

    override fun getDialogTag(): String {
        return LogOutDialog::class.java.simpleName
    }

    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?): LogoutDialogBinding? {
        return LogoutDialogBinding.inflate(layoutInflater)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_cancel -> dismiss()
            // The logout button asks the server through the presenter; logoutSuccess and
            // logoutError then clear local state and notify the listener.
            R.id.tv_logout -> {
                // The token is read at click time, before either callback clears storage.
                logoutPresenter?.logout(App.storage.getString("token"))
            }
            else -> {
            }
        }
    }

    private var successListener: LogoutSuccess? = null

    /**
     * Returns this so it can be chained onto getInstance().
     */
    fun setLogoutSuccess(successListener: LogoutSuccess): LogOutDialog {
        this.successListener = successListener
        return this
    }

    interface LogoutSuccess {
        fun logout()
    }


    companion object {
        /**
         * Builds a new dialog on each call; the nullable return type makes callers use ?. even
         * though this never returns null.
         */
        fun getInstance(): LogOutDialog? {
            return LogOutDialog()
        }
    }
}
