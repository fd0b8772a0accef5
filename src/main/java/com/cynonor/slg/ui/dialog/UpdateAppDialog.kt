/*
 * Shows the update_dialog layout in a plain Dialog, centered at its content size, that outside
 * taps do not close. The isShow flag picks which of two sections is visible: the progress section
 * or the button row.
 */
package com.cynonor.slg.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.cynonor.slg.R

/**
 * context!! throws when a null context is passed.
 */
class UpdateAppDialog(context: Context?, isShow: Boolean, theme: Int) : Dialog(context!!, theme) {
    init {
        setContentView(R.layout.update_dialog)

        setCanceledOnTouchOutside(false)
        val window = window!!
        // 去除内边距
        window.decorView.setPadding(0, 0, 0, 0)
        val lp = window.attributes
        // WRAP_CONTENT in both directions sizes the window to the layout rather than the screen.
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER
        window.attributes = lp
        window.setGravity(Gravity.CENTER)
        val llButton = findViewById<LinearLayout>(R.id.ll_button)
        val llUpdateProgress = findViewById<LinearLayout>(R.id.ll_update_progress)
        // true shows the progress section and hides the buttons; false does the reverse.
        if (isShow) {
            llButton.visibility = View.GONE
            llUpdateProgress.visibility = View.VISIBLE
        } else {
            llButton.visibility = View.VISIBLE
            llUpdateProgress.visibility = View.GONE
        }

    }
}
