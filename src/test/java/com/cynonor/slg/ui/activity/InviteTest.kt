/*
 * Logs in a test user, whose stored invite code has 6 characters, and opens InviteActivity. The
 * screen must show the download link on the local server built from that code, both as text and as
 * a QR image. The image is decoded with ZXing to check that it encodes exactly the same link.
 */
package com.cynonor.slg.ui.activity

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.cynonor.slg.App
import com.cynonor.slg.TestSupport
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InviteTest {

    @Test
    fun showsTheInviteLinkAsTextAndQrCode() {
        TestSupport.login("13800040002")
        val code = App.storage.getString("inviteCode")!!
        assertEquals(6, code.length)
        val b = Robolectric.buildActivity(InviteActivity::class.java).setup().get().binding
        val url = "http://127.0.0.1:18080/h5/download?invite_code=$code"
        assertEquals(url, b.tvInviteUrl.text.toString())
        val qr: Bitmap = (b.ivQrCode.drawable as BitmapDrawable).bitmap
        // getPixels copies the ARGB pixels row by row with a stride of the width, the layout
        // RGBLuminanceSource expects.
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        // HybridBinarizer turns luminance into black and white for QRCodeReader, and decode throws
        // if no QR code is found.
        val read = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels))))
        assertEquals(url, read.text)
    }
}
