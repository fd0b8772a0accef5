/*
 * Shows the user's invitation link as text and as a QR code. initView formats the stored invite
 * code into WebConfig's INVITE address and draws that same string as a QR bitmap. This activity
 * never calls its presenter.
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
import com.cynonor.slg.binding.InviteActivityBinding
import com.cynonor.slg.config.WebConfig
import com.cynonor.slg.mvp.contract.IInviteContract
import com.cynonor.slg.mvp.presenter.InvitePresenter
import com.gyf.immersionbar.ImmersionBar
import com.trello.rxlifecycle3.LifecycleTransformer
import qrcode.lib.core.encoder.QrCodeEncoder

/**
 * 邀请：邀请链接的文字和二维码
 */
class InviteActivity : BaseMvpActivity<InviteActivityBinding, IInviteContract.View, IInviteContract.Presenter>(), IInviteContract.View {

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): InviteActivityBinding {
        return InviteActivityBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): IInviteContract.Presenter {
        return InvitePresenter()
    }

    override fun createView(): IInviteContract.View {
        return this
    }

    override fun initParms(parms: Bundle?) {}
    override fun setToolbarLayout(): Int {
        return 0
    }

    override fun initToolbar(toolbarHelper: ToolbarHelper?, immersionBar: ImmersionBar?) {
        toolbarHelper?.setTitle("赠品邀请")
        toolbarHelper?.setNavigationIcon(R.mipmap.title_back)
        toolbarHelper?.setNavigationClickListener { closeActivity(this) }
    }

    override fun initView(view: View?) {
        // The stored inviteCode goes into the link unchecked. Text and QR code are built from this
        // one string, so they always match.
        val url = WebConfig.getUrl(WebConfig.format(WebConfig.WebUrl.INVITE, App.storage.getString("inviteCode")))
        binding.tvInviteUrl.text = url
        // The size is 200 dp converted to pixels: at density 3.0 it is 600 px, and toInt truncates
        // fractional results.
        binding.ivQrCode.setImageBitmap(QrCodeEncoder.createQrCode(url, (200 * resources.displayMetrics.density).toInt()))
    }

    override fun setListener() {}
    override fun doBusiness(mContext: Context?) {}
    override fun widgetClick(v: View?) {}

    override fun <T> bindToLifecycleS(): LifecycleTransformer<T> {
        return bindToLifecycle()
    }
}
