/*
 * A DWebView that adds a thin loading bar at the top, forwards page titles to a listener, and
 * answers HTML file inputs with the app's camera and gallery pickers. Both constructors build the
 * same progress bar, chrome client and settings on the context returned by getFixedContext. When a
 * page asks for a file, the chrome client stores the WebView's callback, sets type and uploadTitle
 * from the accept type, and shows a two-button dialog that leads to takePhoto or selectImage.
 * Those request permissions and open the picture selector, then answer the stored callback with a
 * file Uri, or with an empty or null value on cancel or denial. The pickers read type, so a
 * chooser entry must run before them.
 */
package com.cynonor.slg.ui.weigit

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.AbsoluteLayout
import android.widget.ProgressBar

import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity

import com.cynonor.slg.R
import com.cynonor.slg.util.DialogUtils
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.tamsiree.rxkit.RxActivityTool
import com.tamsiree.rxkit.RxFileTool
import com.tamsiree.rxkit.RxImageTool

import com.cynonor.commlib.log.LogUtils
import com.cynonor.commlib.utils.PermissionHelper
import com.cynonor.commlib.utils.PictureSelectorHelper
import com.cynonor.commlib.utils.PermissionRequester

import java.io.File

import wendu.dsbridge.DWebView

class FixDWebView : DWebView {
    /**
     * Stays true only until the first load reaches 100, and nothing in this class sets it back, so
     * later navigations show no bar.
     */
    private var showProgress = true
    /**
     * Single-Uri callback from the openFileChooser path, answered by the picker results and
     * cleared after a pick or cancel.
     */
    private var uploadMessage: ValueCallback<Uri>? = null
    /**
     * Uri-array callback from onShowFileChooser, used from API 21, answered and cleared the same
     * way as uploadMessage.
     */
    private var uploadMessageForAndroid5: ValueCallback<Array<Uri>>? = null
    private var acceptType: String? = null
    private var fileChooserParams: WebChromeClient.FileChooserParams? = null
    /**
     * Media kind passed to the picture selector; selectImage's onResult also uses it to choose
     * between the compressed path and the real path.
     */
    private var type = PictureMimeType.ofImage()
    /**
     * Dialog message, switched between the image and the video text alongside type.
     */
    private var uploadTitle = "上传图片"

    /**
     * Both constructors repeat the same setup, so a change to the bar, the chrome client or the
     * settings must be made in each.
     */
    constructor(context: Context) : super(getFixedContext(context)) {
        val progressBar = ProgressBar(this.context, null, android.R.attr.progressBarStyleHorizontal)
        // Full width (-1 is MATCH_PARENT), 2dp high, placed at the top-left corner of the WebView.
        progressBar.layoutParams =
            AbsoluteLayout.LayoutParams(-1, RxImageTool.dp2px(2f), 0, 0)
        progressBar.max = 100
        progressBar.progressDrawable = this.context.getResources().getDrawable(R.drawable.web_view_progress)
        addView(progressBar)
        webChromeClient = object : WebChromeClient() {
            // Overrides the platform WebChromeClient's hidden method of this signature.
            override fun openFileChooser(uploadMsg: ValueCallback<Uri>?, acceptType: String?, capture: String?) {
                openFileChooserImpl(acceptType, uploadMsg);
            }

            // Returning true tells the WebView that this client will call filePathCallback itself;
            // each path below must answer it, or the page's file input stays waiting.
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?,
            ): Boolean {
                openFileChooserImplForAndroid5(fileChooserParams, filePathCallback)
                return true
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                if (!showProgress) return
                // At 100 the bar is hidden and showProgress is switched off, so a later update
                // such as 30 from a second page returns early.
                if (newProgress == 100) {
                    progressBar.visibility = INVISIBLE
                    showProgress = false
                } else {
                    progressBar.visibility = VISIBLE
                    progressBar.progress = newProgress
                }
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                titleInterface?.run {
                    // title!! throws if a null title arrives while a listener is set.
                    onTitleReceived(title!!)
                }
                super.onReceivedTitle(view, title)
            }
        }
        // Fixed at 100 percent, so page text is drawn at the page's own size.
        settings.textZoom = 100
        isScrollbarFadingEnabled = true
        settings.allowFileAccess = true
        settings.domStorageEnabled = true
        settings.javaScriptEnabled = true
        // Every load goes to the network and ignores cached copies.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        isLongClickable = false

        if (Build.VERSION.SDK_INT >= 21) {
            // The mixed content setting exists from API 21; compatibility mode lets a secure page
            // load some insecure sub-resources.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
    }

    @RequiresApi(21)
    private fun openFileChooserImplForAndroid5(fileChooserParams: WebChromeClient.FileChooserParams?, filePathCallback: ValueCallback<Array<Uri>>?) {
        this.fileChooserParams = fileChooserParams
        uploadMessageForAndroid5 = filePathCallback
        val acceptTypes = fileChooserParams!!.acceptTypes
        LogUtils.log("acceptTypes : " + acceptTypes.size)
        for (s in acceptTypes) {
            LogUtils.log("acceptTypes : $s")
        }
        if (acceptTypes.size > 0) {
            if (acceptTypes[0] == "video/*") {
                uploadTitle = "上传视频"
                type = PictureMimeType.ofVideo()
            } else if (acceptTypes[0] == "image/*") {
                uploadTitle = "上传图片"
                type = PictureMimeType.ofImage()
            } else {
                uploadTitle = "上传图片"
                type = PictureMimeType.ofImage()
            }
        }
        // The first button goes to takePhoto and the second to selectImage. The lambda each one
        // receives runs only when permissions are refused, answering null so the page is released.
        val alertDialog = DialogUtils.showTitleButtonsDialog(
            RxActivityTool.currentActivity(), "提示", uploadTitle,
            "拍摄", "相册上传", { v: View -> takePhoto { uploadMessageForAndroid5?.onReceiveValue(null) } },
            { v: View? -> selectImage { uploadMessageForAndroid5?.onReceiveValue(null) } })
        // Cancelling the dialog answers the callback with null as well.
        alertDialog.setOnCancelListener { dialog: DialogInterface? ->
            uploadMessageForAndroid5?.onReceiveValue(null)
        }
    }

    /**
     * Legacy entry with a single accept string; a null acceptType matches neither equals check and
     * so ends up as an image request.
     */
    private fun openFileChooserImpl(acceptType: String?, uploadMsg: ValueCallback<Uri>?) {
        this.acceptType = acceptType
        uploadMessage = uploadMsg
        if (acceptType.equals("video/*")) {
            uploadTitle = "上传视频"
            type = PictureMimeType.ofVideo()
        } else if (acceptType.equals("image/*")) {
            uploadTitle = "上传图片"
            type = PictureMimeType.ofImage()
        } else {
            uploadTitle = "上传图片"
            type = PictureMimeType.ofImage()
        }
        val alertDialog = DialogUtils.showTitleButtonsDialog(
            RxActivityTool.currentActivity(), "提示", uploadTitle,
            "拍摄", "相册上传", { v: View -> takePhoto { uploadMessage?.onReceiveValue(null) } },
            { v: View? -> selectImage { uploadMessage?.onReceiveValue(null) } })
        alertDialog.setOnCancelListener { dialog: DialogInterface? ->
            uploadMessage?.onReceiveValue(null)
        }
    }

    @SuppressLint("CheckResult")
    private fun selectImage(listener: View.OnClickListener?) {
        // The subscribe block gets the requester's verdict for the two storage permissions; on
        // true the gallery opens for the kind held in type.
        PermissionRequester(RxActivityTool.currentActivity() as FragmentActivity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe { granted ->
            if (granted) {
                PictureSelectorHelper.selectPhoto(RxActivityTool.currentActivity(),
                    type,
                    1,
                    1,
                    4,
                    1,
                    true,
                    false,
                    object : OnResultCallbackListener<LocalMedia?> {
                        override fun onCancel() {
                            // The callback is picked by SDK level: from 21 on the WebView asks
                            // through onShowFileChooser. It is nulled after use so a late event
                            // cannot answer it twice.
                            if (Build.VERSION.SDK_INT >= 21)
                            {
                                uploadMessageForAndroid5?.onReceiveValue(arrayOf())
                                uploadMessageForAndroid5 = null
                            } else {
                                uploadMessage?.onReceiveValue(null)
                                uploadMessage = null
                            }
                        }

                        // Only the first item is read. Images use the compressed path and videos
                        // the real path, so a picked video is handed over uncompressed.
                        override fun onResult(result: List<LocalMedia?>?) {
                            var file: File? = null
                            if (type === PictureMimeType.ofImage()) {
                                file = File(result?.get(0)?.getCompressPath())
                            } else {
                                file = File(result?.get(0)?.realPath)
                            }
                            // The Uri goes out as a one-element array from API 21 or as a single
                            // value below it, and the field is cleared so it is answered once.
                            val uri = RxFileTool.getUriForFile(context, file!!)
                            if (Build.VERSION.SDK_INT >= 21)
                            {
                                uploadMessageForAndroid5?.onReceiveValue(arrayOf(uri))
                                uploadMessageForAndroid5 = null
                            } else {
                                uploadMessage?.onReceiveValue(uri)
                                uploadMessage = null
                            }
                        }
                    }
                )
            } else {
                // Shows the denial dialog, then runs listener so that the waiting callback
                // receives null.
                PermissionHelper.showDeniedDialog(context,
                    "存储权限"
                )
                listener?.onClick(null)
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun takePhoto(listener: View.OnClickListener?) {
        // Taking a picture needs the camera and write-storage permissions; the result is always
        // read from the real path, since no compressed path is used here.
        PermissionRequester(RxActivityTool.currentActivity() as FragmentActivity).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe { granted ->
            if (granted) {
                PictureSelectorHelper.takePhoto(RxActivityTool.currentActivity() as FragmentActivity,
                    type,
                    false,
                    false,
                    object : OnResultCallbackListener<LocalMedia?> {
                        override fun onCancel() {
                            if (Build.VERSION.SDK_INT >= 21)
                            {
                                // From API 21 an empty array reports that nothing was chosen; the
                                // older callback receives null instead.
                                uploadMessageForAndroid5?.onReceiveValue(arrayOf())
                                uploadMessageForAndroid5 = null
                            } else {
                                uploadMessage?.onReceiveValue(null)
                                uploadMessage = null
                            }
                        }

                        override fun onResult(result: List<LocalMedia?>?) {
                            val file = File(result?.get(0)?.realPath)
                            val uri = RxFileTool.getUriForFile(context, file)
                            if (Build.VERSION.SDK_INT >= 21)
                            {
                                uploadMessageForAndroid5?.onReceiveValue(arrayOf(uri))
                                uploadMessageForAndroid5 = null
                            } else {
                                uploadMessage?.onReceiveValue(uri)
                                uploadMessage = null
                            }
                        }
                    })
            } else {
                PermissionHelper.showDeniedDialog(context,
                    context.getString(R.string.permission_name_camera),
                    context.getString(R.string.permission_name_external_storage)
                )
                listener?.onClick(null)
            }
        }
    }

    /**
     * Optional receiver of page titles, set directly or through setTitleInterfaces and read by
     * both chrome clients' onReceivedTitle.
     */
    var titleInterface: TitleInterface? = null
    fun setTitleInterfaces(titleInterface: TitleInterface) {
        this.titleInterface = titleInterface
    }

    interface TitleInterface {
        fun onTitleReceived(title: String)
    }

    /**
     * Constructor used when inflating from XML; its setup matches the one-argument constructor
     * except that onReceivedTitle checks for a listener explicitly.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(
        getFixedContext(context), attrs
    ) {
        val progressBar = ProgressBar(this.context, null, android.R.attr.progressBarStyleHorizontal)
        progressBar.layoutParams =
            AbsoluteLayout.LayoutParams(-1, RxImageTool.dp2px(2f), 0, 0)
        progressBar.max = 100
        progressBar.progressDrawable = this.context.getResources().getDrawable(R.drawable.web_view_progress)
        addView(progressBar)
        webChromeClient = object : WebChromeClient() {
            override fun openFileChooser(uploadMsg: ValueCallback<Uri>?, acceptType: String?, capture: String?) {
                openFileChooserImpl(acceptType, uploadMsg);

            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?,
            ): Boolean {
                openFileChooserImplForAndroid5(fileChooserParams, filePathCallback)
                return true
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                if (!showProgress) return
                if (newProgress == 100) {
                    progressBar.visibility = INVISIBLE
                    showProgress = false
                } else {
                    progressBar.visibility = VISIBLE
                    progressBar.progress = newProgress
                }
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                if (titleInterface != null) {
                    titleInterface?.onTitleReceived(title!!)
                }
                super.onReceivedTitle(view, title)
            }
        }
        settings.textZoom = 100
        isScrollbarFadingEnabled = true
        settings.allowFileAccess = true
        settings.domStorageEnabled = true
        settings.javaScriptEnabled = true
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        isLongClickable = false
        if (Build.VERSION.SDK_INT >= 21) {
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
    }

    companion object {
        private const val REQUEST_CODE_SELECT_IMAGE = 101
        private const val REQUEST_CODE_SELECT_IMAGE_FOR_ANDROID_5 = 102
        private const val REQUEST_CODE_TAKE_IMAGE = 103
        private const val REQUEST_CODE_TAKE_IMAGE_FOR_ANDROID_5 = 104

        // On API 21-22 the WebView is built on a fresh configuration context
        fun getFixedContext(context: Context): Context {
            // On every other API level the caller's context is returned unchanged.
            return if (Build.VERSION.SDK_INT in 21..22) context.createConfigurationContext(Configuration()) else context
        }
    }
}
