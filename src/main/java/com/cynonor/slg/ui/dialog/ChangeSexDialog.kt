/*
 * Shows a bottom dialog in which the user picks a sex label from a wheel and confirms it. bindView
 * fills a non-cyclic wheel with three labels and keeps the current choice in a local variable that
 * the wheel and confirm listeners share. Confirm passes that label to the listener, if one is set,
 * and then dismisses. Cancel and close dismiss without reporting anything.
 */
package com.cynonor.slg.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.cynonor.commlib.base.BaseDialog
import com.cynonor.slg.R
import com.cynonor.slg.binding.ChangeSexDialogBinding
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView

/**
 * 描述:修改性别弹窗
 */
class ChangeSexDialog : BaseDialog<ChangeSexDialogBinding>() {
    private var changeSexDialogListener: ChangeSexDialogListener? = null
    protected override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ChangeSexDialogBinding {
        return ChangeSexDialogBinding.inflate(inflater)
    }

    protected override fun getDialogTag(): String {
        return ChangeSexDialog::class.java.simpleName
    }

    protected override fun getDialogStyle(): Int {
        return R.style.style_dialog
    }

    /**
     * Returns the dialog itself so the setter can be chained after getInstance.
     */
    fun setChangeSexDialogListener(changeSexDialogListener: ChangeSexDialogListener): ChangeSexDialog {
        this.changeSexDialogListener = changeSexDialogListener
        return this
    }

    interface ChangeSexDialogListener {
        /**
         * Receives the label text itself (one of the three wheel entries), not its index.
         */
        fun select(sex: String?)
    }

    protected override fun bindView(bundle: Bundle?) {
        setDialogType(DialogType.bottom)
        val wheelView: WheelView = binding.wh
        val sexOptions = ArrayList<String?>()
        sexOptions.add("男")
        sexOptions.add("女")
        sexOptions.add("保密")
        // A non-cyclic wheel stops at the first and last labels instead of wrapping around.
        wheelView.setCyclic(false)
        // The default matches the wheel's first row, so confirming without scrolling reports "男";
        // scrolling to index 2 makes sex "保密".
        var sex = sexOptions[0]
        // The selected centre row is drawn in the first colour and the surrounding rows in the
        // second.
        wheelView.setTextColorCenter(Color.parseColor("#DD2E41"))
        wheelView.setTextColorOut(Color.parseColor("#AEAEAE"))
        wheelView.adapter = ArrayWheelAdapter(sexOptions)
        // The wheel index maps straight into sexOptions, so the list order decides which label is
        // reported.
        wheelView.setOnItemSelectedListener { index ->
            sex = sexOptions[index]
        }
        binding.confirm.setOnClickListener {
            // Without a listener, confirm only closes the dialog and the chosen label is
            // discarded.
            if (changeSexDialogListener != null) {
                changeSexDialogListener!!.select(sex)
            }
            dismiss()
        }
        binding.cancel.setOnClickListener { dismiss() }
        binding.close.setOnClickListener { dismiss() }
    }

    companion object {
        /**
         * 获取实例
         */
        fun getInstance(): ChangeSexDialog {
            // The bundle is empty; bindView reads nothing from the arguments, so the options are
            // fixed in code.
            val args = Bundle()
            val dialog = ChangeSexDialog()
            dialog.arguments = args
            return dialog
        }
    }
}
