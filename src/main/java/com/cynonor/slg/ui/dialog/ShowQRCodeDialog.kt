/*
 * Shows an address in a centered dialog, both as text and as a QR code image. getInstance puts the
 * address into the arguments bundle, and bindView reads it back. bindView sets the text, encodes
 * the address with QrCodeEncoder and loads the result into ivQrCode through Glide. The close
 * button only dismisses.
 */
package com.cynonor.slg.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.cynonor.commlib.base.BaseApplication
import com.cynonor.commlib.base.BaseDialog
import com.cynonor.slg.R
import com.cynonor.slg.binding.ShowQrCodeDialogBinding
import com.cynonor.slg.util.GlideHelper
import qrcode.lib.core.encoder.QrCodeEncoder
import com.tamsiree.rxkit.RxImageTool

/**
 * Description: 展示二维码
 */
class ShowQRCodeDialog : BaseDialog<ShowQrCodeDialogBinding>() {
    override fun bindView(bundle: Bundle?) {
        setDialogType(BaseDialog.DialogType.mid)
        // Null when getInstance was given null; tvAddress and the encoder then receive that null.
        val address = arguments?.getString(ADDRESS)
        getBinding().btnClose.setOnClickListener { onCloseClick() }
        getBinding().tvAddress.text = address

        // The QR image encodes the same address text shown in tvAddress, at a size of RxImageTool.dp2px(190f).
        GlideHelper.getContextRequestManager(BaseApplication.getApp())
                .load(QrCodeEncoder.createQrCode(address, RxImageTool.dp2px(190f)))
                .dontAnimate()
                .into(getBinding().ivQrCode)


    }

    override fun getDialogTag(): String {
        return ShowQRCodeDialog::class.java.simpleName
    }

    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?): ShowQrCodeDialogBinding {
        return ShowQrCodeDialogBinding.inflate(inflater)
    }


    override fun getDialogStyle(): Int {
        return R.style.style_dialog

    }


    private fun onCloseClick() { // 关闭
        dismiss()
    }

    companion object {
        // 地址参数键
        private const val ADDRESS = "address"

        /**
         * Stores the address under ADDRESS, the key bindView reads.
         */
        fun getInstance(address: String?): ShowQRCodeDialog? {
            val dialog = ShowQRCodeDialog()
            val bundle = Bundle()
            bundle.putString(ADDRESS, address)
            dialog.arguments = bundle
            return dialog
        }
    }
}
