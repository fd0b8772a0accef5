/*
 * Logs in or registers with phone number, area code and an SMS code. widgetClick reads the inputs
 * and either starts the 60-second countdown and asks the presenter for a code, or submits the
 * login; the presenter answers through sendCodeSuccess/Error and loginSuccess/Error. On success,
 * isLogin is stored, the user data goes to WebApi, a LOGIN_CODE event is posted and the screen
 * closes. The agreement texts open WebActivity with a URL extra.
 */
package com.cynonor.slg.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.cynonor.commlib.base.BaseMvpActivity
import com.cynonor.commlib.eventbean.EventMessage
import com.cynonor.commlib.utils.EventBusUtil
import com.cynonor.commlib.utils.JsonUtils
import com.cynonor.commlib.utils.ToolbarHelper
import com.cynonor.slg.App
import com.cynonor.slg.R
import com.cynonor.slg.api.WebApi
import com.cynonor.slg.bean.base.BaseObjectBean
import com.cynonor.slg.bean.requestbean.LoginRequestBean
import com.cynonor.slg.bean.requestbean.SendCodeRequestBean
import com.cynonor.slg.bean.response_bean.LoginBean
import com.cynonor.slg.binding.LoginAndRegisterActivityBinding
import com.cynonor.slg.config.WebConfig
import com.cynonor.slg.mvp.contract.ILoginAndRegisterContract
import com.cynonor.slg.mvp.presenter.LoginAndRegisterPresenter
import com.cynonor.slg.util.TimerTick
import com.gyf.immersionbar.ImmersionBar
import com.trello.rxlifecycle3.LifecycleTransformer
import com.cynonor.slg.config.SLGConfig.EventBusCode

/**
 * 登录注册：手机号 + 短信验证码
 */
class LoginAndRegisterActivity : BaseMvpActivity<LoginAndRegisterActivityBinding, ILoginAndRegisterContract.View, ILoginAndRegisterContract.Presenter>(), ILoginAndRegisterContract.View {
    /**
     * Created in initView and cancelled in onDestroy. It is null before initView, which the ?.
     * calls tolerate.
     */
    private var timerTick: TimerTick? = null
    /**
     * One Bundle is reused for both agreement links; each click overwrites the URL key, so only
     * the latest address is passed.
     */
    private val bundle = Bundle()

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): LoginAndRegisterActivityBinding {
        return LoginAndRegisterActivityBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ILoginAndRegisterContract.Presenter {
        return LoginAndRegisterPresenter()
    }

    override fun createView(): ILoginAndRegisterContract.View {
        return this
    }

    override fun initParms(parms: Bundle?) {}
    override fun setToolbarLayout(): Int {
        return 0
    }

    override fun initToolbar(toolbarHelper: ToolbarHelper?, immersionBar: ImmersionBar?) {
        toolbarHelper?.setTitle("登录")
        toolbarHelper?.setNavigationIcon(R.mipmap.title_back)
        toolbarHelper?.setNavigationClickListener { closeActivity(this) }
    }

    override fun initView(view: View?) {
        // Counts down 60 000 ms in 1 000 ms steps. While it runs the code button is unclickable,
        // and onFinish restores its label and clickability.
        timerTick = object : TimerTick(60000, 1000) {
            override fun onFinish() {
                binding.tvGetVerificationCode.text = "发送验证码"
                binding.tvGetVerificationCode.isClickable = true
            }

            override fun onTick(millisUntilFinished: Long) {
                // millisUntilFinished / 1000 gives whole seconds left, so 45 800 ms shows 45. The
                // string resource must hold one integer placeholder.
                binding.tvGetVerificationCode.text = String.format(getString(R.string.login_already_send_XX_s), millisUntilFinished / 1000)
                binding.tvGetVerificationCode.isClickable = false
            }
        }
    }

    override fun setListener() {
        binding.tvGetVerificationCode.setOnClickListener(this)
        binding.rlLogin.setOnClickListener(this)
        binding.tvRegistrationAgreement.setOnClickListener(this)
        binding.tvPrivacyAgreement.setOnClickListener(this)
    }

    override fun doBusiness(mContext: Context?) {}

    override fun widgetClick(v: View?) {
        val phone = binding.etPhone.text.toString().trim()
        // The phone is trimmed, but the area code is taken exactly as displayed.
        val area = binding.tvAreaCode.text.toString()
        when (v?.id) {
            R.id.tv_get_verificationCode -> {
                // return showToast(...) shows the message and leaves the handler, so an empty
                // number neither sends a code nor starts the countdown.
                if (phone.isEmpty()) return showToast("请输入手机号")
                // The countdown starts when the request is made, not on sendCodeSuccess, so the
                // button stays disabled for the full minute whatever the reply.
                timerTick?.start()
                // type 1: 登录/注册
                presenter.sendCode(SendCodeRequestBean(phone, area, null, null, 1))
            }
            R.id.rl_login -> {
                val code = binding.etVerificationCode.text.toString().trim()
                if (phone.isEmpty()) return showToast("请输入手机号")
                if (code.isEmpty()) return showToast("请输入验证码")
                // Both phone and code must be non-empty; the area code is sent without checks.
                presenter.login(LoginRequestBean(phone, area, code))
            }
            R.id.tv_registration_agreement -> {
                // The address is handed to WebActivity under the key URL.
                bundle.putString("URL", WebConfig.getUrl(WebConfig.WebUrl.REGISTRATION_AGREEMENT))
                openActivityWithBundle(WebActivity::class.java, bundle)
            }
            R.id.tv_privacy_agreement -> {
                bundle.putString("URL", WebConfig.getUrl(WebConfig.WebUrl.PRIVACY_AGREEMENT))
                openActivityWithBundle(WebActivity::class.java, bundle)
            }
        }
    }

    override fun sendCodeSuccess() {
        showToast("验证码已发送至手机")
    }

    override fun sendCodeError(msg: String?) {
        showToast(msg ?: "验证码发送失败")
    }

    override fun loginSuccess(bean: BaseObjectBean<LoginBean>?) {
        // A reply without data is handled like a failure and shows the generic 登录失败 toast.
        val user = bean?.data ?: return loginError(null)
        // isLogin is written first. The user is then serialised with JsonUtils and handed to
        // WebApi, and only after that are listeners notified.
        App.storage.put("isLogin", true)
        // 与 H5 的 changUserInfo 存同样的用户信息
        WebApi(this).changUserInfo(JsonUtils.toJson(user))
        // Subscribers to LOGIN_CODE receive true before this screen finishes.
        EventBusUtil.post(EventMessage(EventBusCode.LOGIN_CODE, true))
        finish()
    }

    override fun loginError(msg: String?) {
        showToast(msg ?: "登录失败")
    }

    override fun <T> bindToLifecycleS(): LifecycleTransformer<T> {
        return bindToLifecycle()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further ticks from writing to the button after the activity is
        // destroyed.
        timerTick?.cancel()
    }
}
