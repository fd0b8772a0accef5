/*
 * Shows a bottom dialog for changing the avatar, with a caller-supplied title and buttons for the
 * camera and the photo album. getInstance stores the title in the arguments under "Title", and
 * bindView reads it back to fill the title view. The camera and photo buttons call the matching
 * listener method when a listener is set, then dismiss. Cancel and close only dismiss.
 */
package com.cynonor.slg.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.cynonor.commlib.base.BaseDialog
import com.cynonor.slg.R
import com.cynonor.slg.binding.ChangeAvatarDialogBinding

/**
 * 描述:修改头像弹窗
 */
class ChangeAvatarDialog : BaseDialog<ChangeAvatarDialogBinding>() {
    /**
     * Optional; while it is null, the camera and photo buttons just close the dialog without
     * notifying anyone.
     */
    private var changeAvatarDialogListener: ChangeAvatarDialogListener? = null
    protected override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ChangeAvatarDialogBinding {
        return ChangeAvatarDialogBinding.inflate(inflater)
    }

    protected override fun getDialogTag(): String {
        return ChangeAvatarDialog::class.java.simpleName
    }

    protected override fun getDialogStyle(): Int {
        return R.style.style_dialog
    }

    /**
     * Returns the dialog itself so the call can be chained after getInstance before the dialog is
     * shown.
     */
    fun setChangeAvatarDialogListener(changeAvatarDialogListener: ChangeAvatarDialogListener): ChangeAvatarDialog {
        this.changeAvatarDialogListener = changeAvatarDialogListener
        return this
    }

    interface ChangeAvatarDialogListener {
        fun openPhoto()
        fun openCamera()
    }

    protected override fun bindView(bundle: Bundle?) {
        setDialogType(DialogType.bottom)
        // Null if the dialog was built without getInstance's arguments, in which case the title
        // view gets null text.
        val title = arguments?.getString("Title")
        binding!!.title.text = title
        binding!!.cancel.setOnClickListener { dismiss() }
        binding!!.close.setOnClickListener { dismiss() }
        binding!!.camera.setOnClickListener { //打开照相机
            if (changeAvatarDialogListener != null) {
                // The listener is called before dismiss, so the caller can start the camera while
                // the dialog is still attached.
                changeAvatarDialogListener!!.openCamera()
            }
            dismiss()
        }
        binding!!.photo.setOnClickListener { //打开相册
            if (changeAvatarDialogListener != null) {
                changeAvatarDialogListener!!.openPhoto()
            }
            dismiss()
        }
    }

    companion object {
        /**
         * 获取实例
         */
        fun getInstance(title: String?): ChangeAvatarDialog {
            val args = Bundle()
            val dialog = ChangeAvatarDialog()
            // The key must match the one bindView reads, otherwise the title shows as empty.
            args.putString("Title", title)
            dialog.arguments = args
            return dialog
        }
    }
}
