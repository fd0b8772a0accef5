/*
 * Checks the loading dialog and DialogUtils' two-button dialog on a plain Activity. It covers
 * their texts, the width the dialog is shown at, dismissal on a tap, the order listeners run in
 * and which buttons appear. JUnit creates a new instance per test, so activity and taps start
 * fresh each time.
 */
package com.cynonor.slg

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.cynonor.slg.ui.dialog.LoadingDialog
import com.cynonor.slg.util.DialogUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogsTest {

    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Records listener runs in order, to tell which button fired.
     */
    private val taps = mutableListOf<String>()

    private fun Dialog.text(id: Int) = findViewById<TextView>(id)

    /** As the ID-photo and file-chooser screens call it. */
    private fun photoDialog() = DialogUtils.showTitleButtonsDialog(activity, "提示", "上传图片", "拍摄", "相册上传",
        { taps += "拍摄" }, { taps += "相册上传" })

    @Test
    fun loadingAndButtonDialogsShowTheirTextsAndCallTheirListeners() {
        val loading = LoadingDialog(activity).apply { show() }
        assertTrue(loading.isShowing)
        val found = ArrayList<View>()
        // Exactly one view in the dialog's window carries the loading text.
        loading.window!!.decorView.findViewsWithText(found, "加载中…", View.FIND_VIEWS_WITH_TEXT)
        assertEquals(1, found.size)
        val dialog = photoDialog()
        assertTrue(dialog.isShowing)
        // The fourth and third arguments go to the right and left buttons: "拍摄" on the right,
        // "相册上传" on the left.
        assertEquals(listOf("提示", "上传图片", "拍摄", "相册上传"),
            listOf(R.id.title_textview, R.id.message_textview, R.id.dialog_button_right, R.id.dialog_button_left)
                .map { dialog.text(it).text.toString() })
        // shown at its layout's 280dp, though inflated with no parent
        shadowOf(Looper.getMainLooper()).idle()
        // Compared in pixels, 280 dp times the density, so 560 px at density 2. The preceding idle
        // lets a layout pass set the width.
        assertEquals(280 * activity.resources.displayMetrics.density, (dialog.findViewById<View>(R.id.bottom).parent as View).width.toFloat())
        dialog.text(R.id.dialog_button_right).performClick()
        // A button tap dismisses the dialog as well as running its listener.
        assertFalse(dialog.isShowing)
        // A second dialog is needed because the first has been dismissed.
        photoDialog().text(R.id.dialog_button_left).performClick()
        assertEquals(listOf("拍摄", "相册上传"), taps)
    }

    @Test
    fun cancelableFlagAndButtonsWithoutListener() {
        val loading = LoadingDialog(activity).apply { show() }
        // LoadingDialog is cancelable by default, so back dismisses it; passing false keeps it
        // showing.
        loading.onBackPressed()
        assertFalse(loading.isShowing)
        val fixed = LoadingDialog(activity, false).apply { show() }
        fixed.onBackPressed()
        assertTrue(fixed.isShowing)
        // a button shows only with both its label and its listener
        val single = DialogUtils.showTitleButtonsDialog(activity, "提示", "确定吗", "确定", "取消", { taps += "确定" }, null)
        // The left button has a label but a null listener, so it is gone.
        assertEquals(View.GONE, single.text(R.id.dialog_button_left).visibility)
        assertEquals(View.VISIBLE, single.text(R.id.dialog_button_right).visibility)
    }
}
