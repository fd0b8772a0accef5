/*
 * A two-step screen for changing the pay password. It starts on the password-based fragment and
 * then swaps fragments in the `R.id.fl` container when an event-bus message asks for the SMS or
 * password variant. The presenter is a `ChangePayPasswordPresenter`, and the activity serves as
 * its own contract view. Fragments never talk to the activity directly; they only post the event
 * handled in `receiveEvent`.
 */
package com.cynonor.slg.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.cynonor.commlib.base.BaseMvpActivity
import com.cynonor.commlib.eventbean.EventMessage
import com.cynonor.commlib.utils.ToolbarHelper
import com.cynonor.slg.R
import com.cynonor.slg.binding.ChangePayPasswordActivityBinding
import com.cynonor.slg.contract.IChangePayPasswordContract
import com.cynonor.slg.mvp.presenter.ChangePayPasswordPresenter
import com.cynonor.slg.ui.fragment.pay_password.PasswordChangeFragment
import com.cynonor.slg.ui.fragment.pay_password.SmsChangeFragment
import com.gyf.immersionbar.ImmersionBar
import com.trello.rxlifecycle3.LifecycleTransformer
import com.cynonor.slg.config.SLGConfig.EventBusCode

class ChangePayPasswordActivity : BaseMvpActivity<ChangePayPasswordActivityBinding, IChangePayPasswordContract.View, IChangePayPasswordContract.Presenter>(), IChangePayPasswordContract.View {
    override fun initParms(parms: Bundle?) {}
    override fun setToolbarLayout(): Int{
        return 0
    }
    override fun initToolbar(toolbarHelper: ToolbarHelper?, immersionBar: ImmersionBar?) {
        toolbarHelper?.setTitle("修改支付密码")
        toolbarHelper?.setNavigationIcon(R.mipmap.title_back)
        // Back navigation closes the whole activity through the base class, whichever fragment is
        // showing.
        toolbarHelper?.setNavigationClickListener { this.closeActivity(this) }
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ChangePayPasswordActivityBinding {
        return ChangePayPasswordActivityBinding.inflate(layoutInflater)
    }

    override fun initView(view: View?) {
        // `replace` keeps a single fragment in the container, so later swaps in `receiveEvent`
        // drop the current one rather than stacking on top of it.
        supportFragmentManager.beginTransaction().replace(R.id.fl, PasswordChangeFragment.newInstance()).commit()
    }

    override fun createPresenter(): IChangePayPasswordContract.Presenter {
        return ChangePayPasswordPresenter()
    }

    override fun createView(): IChangePayPasswordContract.View {
      return this
    }


    override fun doBusiness(mContext: Context?) {}
    override fun setListener() {}
    override fun widgetClick(v: View?) {}
    /**
     * Returning true is what lets `receiveEvent` get the fragment-switch messages; with false, the
     * screen would stay on the password fragment.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun receiveEvent(event: EventMessage<*>?) {
        // event 1003 picks the fragment to show: "SMS" or any other value
        if (event != null && event.code == EventBusCode.CHANGE_PAY_PASSWORD_VIEW) {
            // `data` must be non-null here because `!!` throws otherwise. The match is exact and
            // case-sensitive, so "sms", or any non-String payload, falls to the password fragment.
            if(event.data!!.equals("SMS")){
                // A new fragment instance is built on every event, so re-selecting the current
                // mode still resets its input state.
                supportFragmentManager.beginTransaction().replace(R.id.fl, SmsChangeFragment.newInstance()).commit()
            }else{
                supportFragmentManager.beginTransaction().replace(R.id.fl, PasswordChangeFragment.newInstance()).commit()
            }
        }

    }

    /**
     * Hands the base activity's lifecycle transformer to the presenter so its Rx streams end with
     * this activity.
     */
    override fun <T> bindToLifecycleS(): LifecycleTransformer<T> {
       return this.bindToLifecycle()
    }
}
