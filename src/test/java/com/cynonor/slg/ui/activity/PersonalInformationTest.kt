/*
 * Robolectric tests of PersonalInformationActivity's profile edits: nickname, sex and birthday
 * through their dialogs and picker, and the avatar through ChangeAvatarDialog and
 * PictureSelector's result listener. open() logs in, registers this class as an event recorder and
 * builds the screen. Changes reach the server asynchronously, so each check waits with idleUntil.
 * A change that succeeds is expected in App.storage, in the stored loginBean and as a 1002 post;
 * refused ones change none of these.
 */
package com.cynonor.slg.ui.activity

import android.Manifest.permission.CAMERA
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import com.cynonor.commlib.utils.EventBusUtil
import com.cynonor.slg.App
import com.cynonor.slg.R
import com.cynonor.slg.TestSupport
import com.cynonor.slg.bean.response_bean.LoginBean
import com.cynonor.slg.ui.dialog.ChangeAvatarDialog
import com.cynonor.slg.ui.dialog.ChangeSexDialog
import com.cynonor.slg.ui.dialog.ChangeUserNameDialog
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.DoubleUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class PersonalInformationTest : RecordsEvents() {
    private fun open(phone: String): PersonalInformationActivity {
        TestSupport.login(phone)
        EventBusUtil.register(this)
        // Granted up front, so the avatar buttons need no permission answer in these tests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, WRITE_EXTERNAL_STORAGE)
        // PictureSelector ignores an open within 800 ms (wall clock) of the last one, as tests in a row could be
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        return Robolectric.buildActivity(PersonalInformationActivity::class.java).setup().get()
    }

    /**
     * Idling commits the dialog's show transaction; last() takes the newest dialog of type D,
     * since one shown earlier may still be in the fragment manager.
     */
    private inline fun <reified D : Fragment> PersonalInformationActivity.tap(row: View): D {
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return supportFragmentManager.fragments.filterIsInstance<D>().last()
    }

    /** What PictureSelector hands the listener the screen gave it: the picked picture, compressed. */
    private fun picked(path: String) = PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { compressPath = path }))

    private fun saved(key: String, value: String) = TestSupport.idleUntil("$key saved") { App.storage.getString(key) == value }

    @Test
    fun changesAreSentStoredAndAnnounced() {
        val screen = open("13800030201")
        val b = screen.binding
        assertEquals(App.storage.getString("userId"), b.tvUserId.text.toString())
        // The default nickname ends in the phone number's last four digits.
        assertEquals("用户0201", b.tvUserName.text.toString())
        assertEquals("保密", b.tvUserSex.text.toString())

        screen.tap<ChangeUserNameDialog>(b.rlUserName).getBinding().run {
            etUserName.setText("小明")
            btnConfirm.performClick()
        }
        saved("username", "小明")
        // Confirming the sex dialog without picking anything stores 1.
        screen.tap<ChangeSexDialog>(b.rlUserSex).getBinding().confirm.performClick()
        TestSupport.idleUntil("sex saved") { App.storage.getInt("sex") == 1 }

        b.rlBirthday.performClick()
        val picker = ShadowDialog.getLatestDialog()
        shadowOf(Looper.getMainLooper()).idle()
        // a tap on the top rows of the year wheel scrolls it back
        val year = picker.findViewById<View>(R.id.year)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) year.onTouchEvent(MotionEvent.obtain(0, 0, action, 0f, 0f, 0))
        picker.findViewById<View>(R.id.tv_select).performClick()
        val birthday = b.tvBirthday.text.toString()
        // The label starts with a four-digit year; one earlier than this year shows the tap moved
        // the wheel.
        assertTrue(birthday, birthday.take(4).toInt() < Calendar.getInstance().get(Calendar.YEAR))
        saved("birthday", birthday)

        val before = App.storage.getString("headUrl")
        screen.tap<ChangeAvatarDialog>(b.ivIcon).getBinding().camera.performClick()
        picked(File.createTempFile("avatar", ".jpg").apply { writeText("photo") }.path)
        TestSupport.idleUntil("headUrl saved") { App.storage.getString("headUrl") != before }
        val headUrl = App.storage.getString("headUrl")!!
        // Fetching headUrl returns the temp file's bytes, so the upload carried the file unchanged
        // and the stored URL points at it.
        assertEquals("photo", URL(headUrl).readText())
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
        // Exactly four posts of 1002 with true, as many as the four changes above.
        assertEquals(List(4) { 1002 to true }, events)
        val user = App.storage.getObject("loginBean", LoginBean::class.java)
        assertEquals(listOf("小明", 1, birthday, headUrl), listOf(user.nickName, user.sex, user.birthday, user.headUrl))

        // the server keeps them: the next login brings them back
        TestSupport.login("13800030201")
        assertEquals(listOf("小明", 1, birthday, headUrl),
            listOf(App.storage.getString("username"), App.storage.getInt("sex"), App.storage.getString("birthday"), headUrl))
    }

    @Test
    fun refusedChangesStoreNothing() {
        val screen = open("13800030202")
        val b = screen.binding
        // a blank nickname is not sent, and the dialog stays open
        val names = screen.tap<ChangeUserNameDialog>(b.rlUserName)
        // Two spaces count as blank: nothing is sent and the dialog stays added.
        names.getBinding().etUserName.setText("  ")
        names.getBinding().btnConfirm.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(names.isAdded)
        assertEquals("用户0202", b.tvUserName.text.toString())

        // a gallery picture that can't be read fails to upload
        val headUrl = App.storage.getString("headUrl")
        screen.tap<ChangeAvatarDialog>(b.ivIcon).getBinding().photo.performClick()
        // A path with no file behind it makes the upload fail, and headUrl keeps its old value.
        picked("/no/such/picture.jpg")
        TestSupport.idleUntil("the upload failure") { ShadowToast.getTextOfLatestToast() == "修改失败" }
        assertEquals(headUrl, App.storage.getString("headUrl"))

        // the server refuses a change once the session has ended
        ShadowToast.reset()
        // Logging out through the API ends the session on the server only; storage keeps the
        // token, so the screen still sends it.
        App.getApi().logout(App.storage.getString("token")).blockingFirst()
        screen.tap<ChangeSexDialog>(b.rlUserSex).getBinding().confirm.performClick()
        TestSupport.idleUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "修改失败" }
        assertEquals(0, App.storage.getInt("sex"))
        // None of the three refusals posted anything on the bus.
        assertEquals(listOf<Pair<Int, Any?>>(), events)
    }
}
