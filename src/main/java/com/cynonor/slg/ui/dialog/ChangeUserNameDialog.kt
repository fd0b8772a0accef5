/*
 * Shows a bottom dialog with an editable name prefilled from the arguments bundle that getInstance
 * writes. bindView wires four buttons and keeps the clear button hidden while the field is empty,
 * both at start and after each edit. Confirm hands the text to the listener from
 * setChangeUserNameDialogListener and then dismisses, while cancel and close only dismiss. The
 * listener must be set before confirm is pressed, or the name is never delivered.
 */
package com.cynonor.slg.ui.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cynonor.commlib.base.BaseDialog
import com.cynonor.slg.R
import com.cynonor.slg.binding.ChangeUserNameDialogBinding

// 修改昵称的底部弹窗
class ChangeUserNameDialog : BaseDialog<ChangeUserNameDialogBinding>() {
    /**
     * Null until setChangeUserNameDialogListener is called; while null, confirm closes the dialog
     * without reporting the name.
     */
    private var listener: ChangeUserNameDialogListener? = null

    /**
     * Returns this so the call can be chained, e.g.
     * getInstance(name).setChangeUserNameDialogListener(l).
     */
    fun setChangeUserNameDialogListener(listener: ChangeUserNameDialogListener): ChangeUserNameDialog {
        this.listener = listener
        return this
    }

    override fun getDialogStyle(): Int {
        return R.style.style_dialog
    }

    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?): ChangeUserNameDialogBinding {
        return ChangeUserNameDialogBinding.inflate(inflater)
    }

    override fun getDialogTag(): String {
        return  ChangeUserNameDialog::class.java.simpleName
    }

    override fun bindView(bundle: Bundle?) {
        setDialogType(BaseDialog.DialogType.bottom)
        // Read back from the bundle written by getInstance; null when getInstance got null or no
        // arguments were set.
        val userName = arguments?.getString(USER_NAME)

        getBinding().etUserName.setText(userName)


        getBinding().btnClear.setOnClickListener { clearInput() }
        getBinding().btnConfirm.setOnClickListener { onConfirmClick() }
        getBinding().btnCancel.setOnClickListener { onCancelClick() }
        getBinding().btnClose.setOnClickListener { onCloseClick() }

        // Sets the initial clear-button state here, because the watcher is attached after setText
        // and so never saw the prefilled text.
        if (getBinding().etUserName.text.toString().isEmpty()) {
            getBinding().btnClear.visibility = View.INVISIBLE
        } else {
            getBinding().btnClear.visibility = View.VISIBLE
        }
        // 监听text变化
        getBinding().etUserName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Re-reads the field rather than using s; e.g. clearInput's setText("") lands here and
            // hides the clear button.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                if (getBinding().etUserName.text.toString().isEmpty()) {
                    getBinding().btnClear.visibility = View.INVISIBLE
                } else {
                    getBinding().btnClear.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

    }

    interface ChangeUserNameDialogListener {
        fun onUserNameConfirmed(userName: String?)
    }

    // 清除输入框
    private fun clearInput() {
        getBinding().etUserName.setText("")
    }

    // 提交名字
    private fun onConfirmClick() {
        // With no listener the blank check is skipped and the dialog just closes.
        if (listener != null) {

            val name = getBinding().etUserName.text.toString()
            // isBlank rejects whitespace-only input such as "   "; returning here also skips
            // dismiss, so the dialog stays open for correction.
            if (name.isBlank()) {
                return
            }
            // The text is passed untrimmed, so " Tom " arrives with its spaces.
            listener?.onUserNameConfirmed(name)
        }


        // 关闭
        dismiss()
    }


    private fun onCancelClick() { // 关闭
        dismiss()
    }


    private fun onCloseClick() { // 关闭

        dismiss()
    }

    companion object {
        // 用户名参数键
        private const val USER_NAME = "userName"

        /**
         * Stores the name under USER_NAME, the key bindView reads.
         */
        fun getInstance( userName: String?): ChangeUserNameDialog {
            val fragment = ChangeUserNameDialog()
            val bundle = Bundle()
            bundle.putString(USER_NAME, userName)
            fragment.arguments = bundle
            return fragment
        }


    }
}
