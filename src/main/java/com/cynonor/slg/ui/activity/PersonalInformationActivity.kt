/*
 * Shows the signed-in user's stored profile (id, name, birthday, sex and avatar) from App.storage
 * and lets the user edit the avatar, name, sex and birthday through dialogs and a date picker.
 * Each edit updates its view at once, sets one isChange flag and sends an
 * UpdateUserInfoRequestBean with the stored token through the presenter. An avatar change takes
 * two steps: uploadImg first, then updateInfo with the URL that uploadImgSuccess receives. On
 * updateInfoSuccess the flagged fields are read back from the views, or from the headUrl field,
 * and saved to storage and the stored LoginBean, and a refresh event is posted. On updateInfoError
 * the flags are cleared and the views are reloaded from storage.
 */
package com.cynonor.slg.ui.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.cynonor.commlib.base.BaseMvpActivity
import com.cynonor.commlib.eventbean.EventMessage
import com.cynonor.commlib.utils.EventBusUtil
import com.cynonor.commlib.utils.PermissionHelper
import com.cynonor.commlib.utils.PictureSelectorHelper
import com.cynonor.commlib.utils.ToolbarHelper
import com.cynonor.slg.App
import com.cynonor.slg.R
import com.cynonor.slg.bean.base.BaseObjectBean
import com.cynonor.slg.bean.requestbean.UpdateUserInfoRequestBean
import com.cynonor.slg.bean.response_bean.LoginBean
import com.cynonor.slg.binding.PersonalInformationActivityBinding
import com.cynonor.slg.contract.IPersonalInformationContract
import com.cynonor.slg.mvp.presenter.PersonalInformationPresenter
import com.cynonor.slg.ui.dialog.ChangeAvatarDialog
import com.cynonor.slg.ui.dialog.ChangeSexDialog
import com.cynonor.slg.ui.dialog.ChangeUserNameDialog
import com.cynonor.slg.util.GlideHelper
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.tamsiree.rxkit.RxTimeTool
import com.tbruyelle.rxpermissions2.RxPermissions
import com.trello.rxlifecycle3.LifecycleTransformer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import com.cynonor.slg.config.SLGConfig.EventBusCode

class PersonalInformationActivity : BaseMvpActivity<PersonalInformationActivityBinding, IPersonalInformationContract.View, IPersonalInformationContract.Presenter>(), IPersonalInformationContract.View {

    /**
     * Compressed local path of the last picked or captured image; it is shown in ivIcon and passed
     * to uploadImg.
     */
    var selectPic: String? = null
    /**
     * Holds the yyyy-MM-dd text of the date on the picker wheels. It is reset to today on each tap
     * of the birthday row, changed as the wheels scroll, and read by the select button.
     */
    var selectDate: String? = null
    var timePicker: TimePickerView? = null
    var token: String? = null
    /**
     * Each of these four flags marks a field whose update request has been sent and not yet
     * answered, so updateInfoSuccess knows which values to save. If more than one is set when a
     * success arrives, all of the flagged fields are saved together.
     */
    var isChangeBirthday = false
    var isChangeHead = false
    var isChangeName = false
    var isChangeSex = false
    /**
     * Remote avatar URL returned by the upload, kept here until updateInfo confirms it and
     * updateInfoSuccess stores it.
     */
    var headUrl: String = ""

    /**
     * 绑定对象生命周期
     */
    override fun <T> bindToLifecycleS(): LifecycleTransformer<T> {
        return bindToLifecycle()
    }

    /**
     * 继承MVP的Presenter
     */
    override fun createPresenter(): IPersonalInformationContract.Presenter {
        return PersonalInformationPresenter()
    }

    override fun createView(): IPersonalInformationContract.View {
        return this
    }

    override fun setToolbarLayout(): Int {
        return 0
    }


    override fun doBusiness(mContext: Context?) {
        // This local value is the stored, already confirmed avatar URL and hides the headUrl field
        // inside this method.
        val headUrl = App.storage.getString("headUrl")
        val userId = App.storage.getString("userId")
        val username = App.storage.getString("username")
        val birthday = App.storage.getString("birthday")
        val sex = App.storage.getInt("sex")
        binding.tvUserId.text = userId
        binding.tvUserName.text = username
        binding.tvBirthday.text = birthday
        // Stored codes map to labels: 1 is "男", 2 is "女", and 0 or any other value is "保密". The
        // same mapping is reversed at the sex dialog and in updateInfoSuccess.
        binding.tvUserSex.text = when (sex) {
            0 -> "保密"
            1 -> "男"
            2 -> "女"
            else -> "保密"
        }
        // The placeholder image shows until the avatar has loaded.
        GlideHelper.getSupportActivityRequestManager(this)
                .load(headUrl)
                .placeholder(R.mipmap.icon_nomore)
                .into(binding.ivIcon)
    }

    override fun initParms(parms: Bundle?) {
    }

    override fun initToolbar(toolbarHelper: ToolbarHelper?, immersionBar: ImmersionBar?) {
        toolbarHelper?.setTitle("个人信息")
        toolbarHelper?.setNavigationIcon(R.mipmap.title_back)
        toolbarHelper?.setNavigationClickListener { closeActivity(this) }
    }

    override fun initView(view: View?) {
        // The token is read once here. Every updateInfo call below asserts it is non-null, so a
        // token must already be in storage before any edit is made.
        token = App.storage.getString("token")
    }


    override fun onCreateViewBinding(layoutInflater: LayoutInflater): PersonalInformationActivityBinding {
        return PersonalInformationActivityBinding.inflate(layoutInflater)
    }

    /**
     * These four views send their clicks to this activity, and widgetClick branches on their ids.
     */
    override fun setListener() {
        binding.ivIcon.setOnClickListener(this)
        binding.rlUserName.setOnClickListener(this)
        binding.rlUserSex.setOnClickListener(this)
        binding.rlBirthday.setOnClickListener(this)
    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.iv_icon -> {
                // Camera and storage permissions are requested together. The subscriber gets a
                // single boolean, which is true only when both are granted; otherwise a dialog
                // names both permissions.
                RxPermissions(this)
                        .request("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
                        .subscribe { permission ->
                            if (permission) {
                                ChangeAvatarDialog
                                        .getInstance("设置头像")
                                        .setChangeAvatarDialogListener(object : ChangeAvatarDialog.ChangeAvatarDialogListener {
                                            override fun openCamera() {
                                                PictureSelectorHelper.takePhoto(this@PersonalInformationActivity, PictureMimeType.ofImage(), true, false, object : OnResultCallbackListener<LocalMedia> {
                                                    override fun onCancel() {
                                                        showToast("取消选择图片")
                                                    }

                                                    override fun onResult(list: MutableList<LocalMedia>?) {
                                                        // The camera and gallery results both use the compressed
                                                        // path (no crop is asked for). Both are shown at once
                                                        // and then uploaded.
                                                        selectPic = list?.get(0)?.compressPath
                                                        GlideHelper
                                                                .getSupportActivityRequestManager(this@PersonalInformationActivity)
                                                                .load(selectPic)
                                                                .placeholder(R.mipmap.icon_nomore)
                                                                .into(binding.ivIcon)
                                                        // The picked image is shown before the server
                                                        // accepts it. The upload result comes back through
                                                        // uploadImgSuccess or uploadImgError.
                                                        presenter.uploadImg(selectPic)
                                                    }
                                                })
                                            }

                                            override fun openPhoto() {
                                                PictureSelectorHelper.selectPhoto(this@PersonalInformationActivity,
                                                        PictureMimeType.ofImage(), 1, 1, 4, 1, true, false, object : OnResultCallbackListener<LocalMedia> {
                                                    override fun onCancel() {
                                                        showToast("取消选择图片")
                                                    }

                                                    override fun onResult(result: MutableList<LocalMedia>?) {
                                                        selectPic = result?.get(0)?.compressPath
                                                        GlideHelper
                                                                .getSupportActivityRequestManager(this@PersonalInformationActivity)
                                                                .load(selectPic)
                                                                .placeholder(R.mipmap.icon_nomore)
                                                                .into(binding.ivIcon)
                                                        presenter.uploadImg(selectPic)
                                                    }
                                                })
                                            }
                                        })
                                        .showDialog(this)
                            } else {
                                PermissionHelper.showDeniedDialog(this, getString(R.string.permission_name_camera), getString(R.string.permission_name_external_storage))
                            }
                        }
            }
            R.id.rl_userSex -> {
                ChangeSexDialog
                        .getInstance()
                        .setChangeSexDialogListener(object : ChangeSexDialog.ChangeSexDialogListener {
                            override fun select(sex: String?) {
                                binding.tvUserSex.text = sex
                                val requestBean = UpdateUserInfoRequestBean()
                                // The dialog label is turned into a string code, for example "女"
                                // becomes "2". Storage keeps the same value as an int.
                                requestBean.setSex(if (sex == "男") "1" else if (sex == "女") "2" else "0")
                                presenter.updateInfo(requestBean, token!!)
                                // The flag is set here, after the request has been issued; only
                                // this flag tells updateInfoSuccess to save the sex label.
                                isChangeSex = true
                            }
                        })
                        .showDialog(this)
            }
            R.id.rl_userName -> {
                ChangeUserNameDialog
                        .getInstance(binding.tvUserName.text.toString())
                        .setChangeUserNameDialogListener(object : ChangeUserNameDialog.ChangeUserNameDialogListener {
                            override fun onUserNameConfirmed(name: String?) {
                                // The view is updated first because updateInfoSuccess reads the
                                // name to save from tvUserName, not from the request.
                                binding.tvUserName.text = name
                                val requestBean = UpdateUserInfoRequestBean()
                                requestBean.setNickName(name)
                                isChangeName = true
                                presenter.updateInfo(requestBean, token!!)
                            }
                        })
                        .showDialog(this)
            }
            R.id.rl_birthday -> {
                val today = Calendar.getInstance()
                val earliestDate = Calendar.getInstance()
                // selectDate is seeded with today's date, so pressing select without scrolling
                // saves today.
                selectDate = RxTimeTool.getCurTimeString(SimpleDateFormat("yyyy-MM-dd"))
                // Calendar months start at 0, so this is 1 January 1780. The range then runs from
                // that date to today, and the picker opens on today.
                earliestDate.set(1780, 0, 1)
                // The select listener is left empty because the custom layout's tv_select button
                // confirms the date instead.
                timePicker = TimePickerBuilder(this, OnTimeSelectListener { date: Date, v: View ->
                }).setTimeSelectChangeListener { date ->
                    selectDate = RxTimeTool.date2String(date, SimpleDateFormat("yyyy-MM-dd"))
                }.setLayoutRes(R.layout.change_birthday_dialog
                ) { v ->
                    val imageView: ImageView = v.findViewById(R.id.iv_close)
                    val tvClose: TextView? = v.findViewById(R.id.tv_close)
                    // tv_close is looked up as nullable, while iv_close and tv_select are treated
                    // as present in change_birthday_dialog.
                    val tvSelect: TextView = v.findViewById(R.id.tv_select)
                    // These lambdas run only on click, after build() has assigned timePicker, so
                    // the reference is not null by then.
                    imageView.setOnClickListener { timePicker?.dismiss() }
                    tvClose?.setOnClickListener { timePicker?.dismiss() }
                    // The date currently on the wheels is shown, sent and flagged the same way as
                    // the other edits, and then the picker closes.
                    tvSelect.setOnClickListener { _ ->
                        binding.tvBirthday.text = selectDate
                        val requestBean = UpdateUserInfoRequestBean()
                        requestBean.setBirthday(selectDate)
                        isChangeBirthday = true
                        presenter.updateInfo(requestBean, token!!)
                        timePicker?.dismiss()
                    }
                }.setDate(today).setRangDate(earliestDate, today)
                        .setType(booleanArrayOf(true, true, true, false, false, false))
                        .setItemVisibleCount(6)
                        .setContentTextSize(18)
                        .setLineSpacingMultiplier(2f)
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .isDialog(true)
                        .setTextColorCenter(Color.parseColor("#DD2E41"))
                        .setTextColorOut(Color.parseColor("#AEAEAE"))
                        .build()
                // isDialog(true) makes the picker run inside a dialog; the null checks guard
                // access to it and to its window.
                val dialog = timePicker
                        ?.dialog
                if (dialog !== null) {
                    // The content container is pinned to the bottom at full width, so the picker
                    // appears as a bottom sheet.
                    val params = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            Gravity.BOTTOM)
                    timePicker
                            ?.dialogContainerLayout
                            ?.layoutParams = params
                    val dialogWindow = dialog.window
                    if (dialogWindow !== null) {
                        // Removing the decor padding and setting the window to full width and
                        // bottom gravity lets the sheet reach both screen edges; the slide
                        // animation plays on show and dismiss.
                        dialogWindow.decorView.setPadding(0, 0, 0, 0)
                        val lp = dialogWindow.attributes
                        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        lp.gravity = Gravity.BOTTOM
                        dialogWindow.attributes = lp
                        dialogWindow.setGravity(Gravity.BOTTOM)
                        dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim)
                    }
                }
                timePicker
                        ?.show()
            }
        }
    }

    /**
     * Only the avatar flag is reset here. The picked image stays in ivIcon until the views are
     * next reloaded from storage.
     */
    override fun uploadImgError(msg: String?) {
        if (isChangeHead) {
            isChangeHead = false
        }
        showToast("修改失败")
    }

    override fun updateInfoSuccess(bean: BaseObjectBean<Any?>) {
        // The stored LoginBean is read, its flagged fields are patched, and it is written back
        // below so it matches the separate storage keys.
        val userInfo = App.storage.getObject("loginBean", LoginBean::class.java)
        if (isChangeSex) {
            // The sex code is worked out again from the label on screen, for example "男" gives 1,
            // and is stored as an int both under "sex" and in the bean.
            App.storage.putInt("sex", if (binding.tvUserSex.text.toString() == "男") 1 else if (binding.tvUserSex.text.toString() == "女") 2 else 0)
            userInfo.setSex(if (binding.tvUserSex.text.toString() == "男") 1 else if (binding.tvUserSex.text.toString() == "女") 2 else 0)
            isChangeSex = false
        }
        if (isChangeBirthday) {
            App.storage.putString("birthday", binding.tvBirthday.text.toString())
            userInfo.setBirthday(binding.tvBirthday.text.toString())
            isChangeBirthday = false
        }
        if (isChangeHead) {
            // The headUrl field set by uploadImgSuccess is saved, not the local copy read in
            // doBusiness.
            App.storage.putString("headUrl", headUrl)
            userInfo.setHeadUrl(headUrl)
            isChangeHead = false
        }
        if (isChangeName) {
            App.storage.putString("username", binding.tvUserName.text.toString())
            userInfo.setNickName(binding.tvUserName.text.toString())
            isChangeName = false
        }
        // Storage is written before the event is posted, so listeners that handle REFRESH_USERINFO
        // read the new values.
        App.storage.putObject("loginBean", userInfo)
        EventBusUtil.post(EventMessage(EventBusCode.REFRESH_USERINFO, true))
        showToast("修改成功")
    }

    /**
     * This is the second step of an avatar change. The URL is kept and the flag is set so that
     * updateInfoSuccess saves the URL once the server accepts it; url is asserted non-null.
     */
    override fun uploadImgSuccess(url: String?) {
        val request = UpdateUserInfoRequestBean()
        request.setHeadUrl(url)
        headUrl = url!!
        isChangeHead = true
        presenter.updateInfo(request, token!!)
    }

    /**
     * Clearing every flag on failure keeps a later, unrelated success from saving fields that were
     * never accepted, and the views show the stored values again.
     */
    override fun updateInfoError(msg: String?) {
        if (isChangeName) {
            isChangeName = false
        }
        if (isChangeHead) {
            isChangeHead = false
        }
        if (isChangeBirthday) {
            isChangeBirthday = false
        }
        if (isChangeSex) {
            isChangeSex = false
        }
        // Reloading from storage replaces the edited name, sex, birthday and avatar on screen with
        // the last confirmed values.
        doBusiness(this)
        showToast("修改失败")
    }

}
