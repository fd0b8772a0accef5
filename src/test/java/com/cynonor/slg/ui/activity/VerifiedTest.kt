/*
 * Robolectric tests of VerifiedActivity, whose R.id.fl holds MainlandVerifiedFragment. Opening the
 * screen asks for camera and storage permissions. An ID photo comes from the camera or the album
 * through a choice dialog and is read by OCR behind a loading dialog. Submitting checks the fields
 * locally, starts FaceDetectActivity for a result, then waits on the server. answerStarted runs
 * started activities by hand and feeds back their result. open builds a fresh screen before every
 * test and before any login, so tests needing a session log in afterwards.
 */
package com.cynonor.slg.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.widget.TextView
import com.cynonor.slg.R
import com.cynonor.slg.TestSupport
import com.cynonor.slg.ui.dialog.LoadingDialog
import com.cynonor.slg.ui.fragment.verified.MainlandVerifiedFragment
import com.cynonor.slg.ui.fragment.verified.VerifiedSuccessFragment
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.DoubleUtils
import lib.common.core.module.FaceDetectActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VerifiedTest {
    private lateinit var screen: VerifiedActivity
    private lateinit var form: MainlandVerifiedFragment

    @Before
    fun open() {
        // Evaluated only so the server exists before the screen opens.
        TestSupport.server
        // a first-time user: the permissions are not granted yet, and opening the form asks for them
        screen = Robolectric.buildActivity(VerifiedActivity::class.java).setup().get()
        form = screen.supportFragmentManager.findFragmentById(R.id.fl) as MainlandVerifiedFragment
    }

    /** Answers the system permission request as the user does; returns what PermissionHelper.request's callback logged. */
    private fun answerPermissions(grant: Boolean): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric records a permission request as an activity started for a result with the
        // names in an extra; answering with the results extra through receiveResult reaches the
        // activity's onRequestPermissionsResult.
        val asked = shadowOf(screen).nextStartedActivityForResult.intent
        val names = asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        assertEquals(listOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE), names.toList())
        // Granted too on a yes, so later permission checks by the app agree with the answer.
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*names)
        val answer = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { answer }))
        shadowOf(Looper.getMainLooper()).idle()
        // All commlib-tagged log lines so far, not only this answer's.
        return ShadowLog.getLogsForTag("commlib").map { it.msg }
    }

    /** Runs the screen the form started for a result (a stand-in) and hands its answer back, as Android does. */
    private fun answerStarted(): String {
        val asked = shadowOf(screen).nextStartedActivityForResult.intent
        @Suppress("UNCHECKED_CAST")
        val ran = Robolectric.buildActivity(Class.forName(asked.component!!.className) as Class<Activity>, asked).setup().get()
        shadowOf(screen).receiveResult(asked, shadowOf(ran).resultCode, shadowOf(ran).resultIntent)
        return asked.component!!.className
    }

    private fun photoDialogButton(id: Int) {
        form.binding.ivPositive.performClick()
        // ivPositive opens the photo dialog; the camera test uses its right button and the album
        // test its left.
        ShadowDialog.getLatestDialog().findViewById<TextView>(id).performClick()
    }

    private fun submit(idNumber: String, name: String): String? {
        form.binding.etIdCard.setText(idNumber)
        form.binding.etName.setText(name)
        form.binding.tvSubmit.performClick()
        // Read with no idling, so only a toast the click itself showed.
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun cameraPhotoFaceCheckAndVerifyEndOnTheSuccessPage() {
        assertEquals(listOf("true"), answerPermissions(true))
        TestSupport.login("13800040004")
        photoDialogButton(R.id.dialog_button_right)
        answerStarted()
        // the OCR stand-in answers an error: loading goes away and the user types the fields
        TestSupport.idleUntil("the OCR answer") { ShadowDialog.getLatestDialog().let { it is LoadingDialog && !it.isShowing } }
        assertEquals("请您摘掉眼镜，进行人脸识别！", submit("11010119900307451X", "张三"))
        // A full form starts FaceDetectActivity, and its answer leads through the server to
        // VerifiedSuccessFragment replacing the form.
        assertEquals(FaceDetectActivity::class.java.name, answerStarted())
        TestSupport.idleUntil("the success page") { screen.supportFragmentManager.findFragmentById(R.id.fl) is VerifiedSuccessFragment }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun theFormGetsTheLastKnownLocationAndLaterFixes() {
        // Location permission and a last known GPS fix are set before a new screen is built, so
        // the form reads the fix as it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java))
        val fix = { lat: Double, lng: Double -> Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng } }
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(39.9, 116.4))
        screen = Robolectric.buildActivity(VerifiedActivity::class.java).setup().get()
        form = screen.supportFragmentManager.findFragmentById(R.id.fl) as MainlandVerifiedFragment
        // Reads the form's private latitude and longitude fields by reflection.
        val shown = { listOf("latitude", "longitude").map { MainlandVerifiedFragment::class.java.getDeclaredField(it).apply { isAccessible = true }.getDouble(form) } }
        assertEquals(listOf(39.9, 116.4), shown())
        // A later fix reaches the form's location listener through the main looper, so idling is
        // needed before it shows.
        locations.simulateLocation(fix(31.2, 121.5))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(31.2, 121.5), shown())
    }

    @Test
    fun submitChecksInOrderAlbumPhotoAndRefusal() {
        assertEquals(listOf("false"), answerPermissions(false))
        // Checks run in order: ID number, also blank after trimming, then name, then the ID photo;
        // none starts the face check.
        assertEquals("身份证号码不能为空", submit("", ""))
        assertEquals("身份证号码不能为空", submit(" ", "张三"))
        assertEquals("姓名", submit("11010119900307451X", ""))
        assertEquals("上传身份证人像面照片", submit("11010119900307451X", "张三"))
        assertEquals(null, shadowOf(screen).nextStartedActivityForResult)

        // the album: the gallery answers with a picked photo (its double-tap guard is reset: another test may have just opened it)
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        photoDialogButton(R.id.dialog_button_left)
        // Permissions were refused at open, so the album tap asks again.
        answerPermissions(true)
        val photo = File(screen.cacheDir, "album.jpg")
        // An 856x540 JPEG is written to the cache for the picker to return as its compressed path.
        photo.outputStream().use { Bitmap.createBitmap(856, 540, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        PictureSelectionConfig.listener.onResult(listOf(LocalMedia().apply { compressPath = photo.path }))
        TestSupport.idleUntil("the OCR answer") { !ShadowDialog.getLatestDialog().isShowing }
        // the server refuses a malformed ID number: loading goes away, its message shows, the form stays
        submit("1234", "张三")
        // The four-character number passes the form's own checks, since the face check still
        // starts; only the server refuses it.
        assertEquals(FaceDetectActivity::class.java.name, answerStarted())
        TestSupport.idleUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "姓名、身份证号或照片无效" }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.fl) is MainlandVerifiedFragment)
    }
}
