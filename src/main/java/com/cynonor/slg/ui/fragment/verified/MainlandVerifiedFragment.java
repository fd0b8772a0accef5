/*
 * Runs real-name verification with an ID card front photo and a face scan. A tap on ivPositive
 * offers the camera or the album, and either way the photo path goes into frontImagePath and is
 * sent to OCR. On submit the name, ID number and photo are checked, then a face scan starts, and
 * its image is sent to presenter.policeVerify. Presenter callbacks carry the chain on:
 * onFaceVerifySuccess uploads the card photo, uploadImgSuccess sends the auth request, and
 * onIdCardChecked posts the outcome. loadingDialog and the arguments are set up in initParams, and
 * show or dismiss must not run before it.
 */
package com.cynonor.slg.ui.fragment.verified;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.cynonor.commlib.base.BaseMvpFragment;
import com.cynonor.commlib.eventbean.EventMessage;
import com.cynonor.commlib.utils.EventBusUtil;
import com.cynonor.slg.App;
import com.cynonor.slg.R;
import com.cynonor.slg.bean.requestbean.AuthRequestBean;
import com.cynonor.slg.binding.MainlandVerifiedFragmentBinding;
import com.cynonor.slg.mvp.contract.MainlandVerifiedContract;
import com.cynonor.slg.util.DialogUtils;
import com.cynonor.slg.util.GlideHelper;
import com.cynonor.slg.mvp.presenter.MainlandVerifiedPresenter;
import com.cynonor.slg.ui.dialog.LoadingDialog;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.io.File;
import java.util.List;

import com.cynonor.commlib.log.LogUtils;
import lib.common.core.module.FaceDetectActivity;
import com.cynonor.commlib.utils.PermissionHelper;
import lib.common.core.module.file.IdCardFileUtils;
import lib.common.core.module.payment.PayInfo;
import com.cynonor.commlib.utils.PictureSelectorHelper;
import lib.ocr.sdk.api.OcrClient;
import lib.ocr.sdk.api.OcrResultListener;
import com.cynonor.commlib.utils.PermissionRequester;

/*
 *@function 实名认证
 */
public class MainlandVerifiedFragment extends BaseMvpFragment<MainlandVerifiedFragmentBinding, MainlandVerifiedContract.View, MainlandVerifiedContract.Presenter>
        implements View.OnClickListener, MainlandVerifiedContract.View {
    /**
     * These codes tell onActivityResult whether a result came from the ID card camera or from the
     * face scan.
     */
    private static final int REQUEST_CODE_CAMERA = 100;
    private static final int REQUEST_CODE_FACE_VERIFY = 102;

    //姓名
    private String name;
    //身份证号
    private String idNumber;
    //家庭住址
    private String address;
    //性别
    private String gender;
    //正面照
    private String frontImagePath;
    //反面照
    private String backImagePath;


    private String cachedText1;
    private String cachedText2;
    private String cachedText3;
    /**
     * Read from the arguments in initParams, possibly replaced by setLocation, and sent with the
     * auth request.
     */
    private double latitude;
    private double longitude;
    /**
     * Created once in initParams; showLoading and dismissLoading need it to be non-null.
     */
    private LoadingDialog loadingDialog;

    /**
     * 开始人脸识别
     */
    private void startFaceVerify() {
        // The result comes back through onActivityResult under REQUEST_CODE_FACE_VERIFY and is
        // passed to handleFaceResult.
        showToast("请您摘掉眼镜，进行人脸识别！");
        startActivityForResult(new Intent(activity, FaceDetectActivity.class), REQUEST_CODE_FACE_VERIFY);
    }

    /**
     * 打开身份证相机，拍照
     */
    private void openCamera(String type) {
        Intent intent = new Intent(activity, CameraActivity.class);
        // For "IDCardFront" the camera writes to the front file and for any other type to the back
        // file; onActivityResult later reads the front file path from IdCardFileUtils again rather
        // than from the result Intent.
        intent.putExtra("outputFilePath", type.equals("IDCardFront") ? IdCardFileUtils.getFrontFile(activity).getAbsolutePath() : IdCardFileUtils.getBackFile(activity).getAbsolutePath());
        intent.putExtra("contentType", type);
        //调用本地高精度相机
        intent.putExtra("nativeToken",
                OcrClient.getInstance(activity).getLicense());
        intent.putExtra("nativeEnable",
                true);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }


    @SuppressLint("CheckResult")
    private void selectPhotoWithPermission(ImageView imageView) {
        PermissionRequester permissionRequester = new PermissionRequester(activity);
        // Camera and storage permission are asked for together, and the single granted flag
        // decides in onPermissionResult whether the picker opens.
        permissionRequester.request(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe(granted -> onPermissionResult(imageView, granted));

    }

    private void onPermissionResult(ImageView imageView, Boolean granted) throws Exception {
        if (granted) {
            PictureSelectorHelper.selectPhoto(com.tamsiree.rxkit.RxActivityTool.currentActivity(), PictureMimeType.ofImage(), 1, 1, 4, 1, true, false,
                    new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onCancel() {
                            showToast("取消选择图片");
                        }

                        @Override
                        public void onResult(List<LocalMedia> list) {
                            // Takes the first selected item's compressed path and uses it as the
                            // camera result is used: preview, frontImagePath, recognition.
                            String path = list.get(0).getCompressPath();
                            GlideHelper.getSupportFragmentRequestManager(MainlandVerifiedFragment.this).load(path).placeholder(R.mipmap.id_card_positive).into(imageView);
                            frontImagePath = path;
                            recognizeIdCard("front");
                        }
                    });
        } else {
            // When permission is refused, a dialog names both the camera and the storage
            // permission.
            PermissionHelper.showDeniedDialog(activity, activity.getString(R.string.permission_name_camera), activity.getString(R.string.permission_name_external_storage));
        }
    }

    /**
     * 从相册选择
     */
    private void pickIdCardFromAlbum(View v) {
        // An album pick always fills the front-side preview, ivPositive, whichever view was
        // clicked.
        selectPhotoWithPermission(getBinding().ivPositive);
    }

    /**
     * 点击拍照
     */
    private void takeIdCardFront(View v) {
        openCamera("IDCardFront");
    }

    /**
     * 获取新实例
     */
    public static MainlandVerifiedFragment newInstance(double latitude, double longitude) {
        // The coordinates are stored as fragment arguments so they survive recreation; initParams
        // reads them back.
        Bundle args = new Bundle();
        MainlandVerifiedFragment fragment = new MainlandVerifiedFragment();
        args.putDouble("latitude", latitude);
        args.putDouble("longitude", longitude);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 更新定位
     */
    public void setLocation(double latitude, double longitude) {
        // The new values are used the next time uploadImgSuccess builds the auth request.
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void onError(@Nullable String error) {

        // Also reached through uploadImgError, so every failure path closes the loading dialog
        // before showing the message.
        dismissLoading();
        showToast(error);
    }


    @Override
    public void onFaceVerifySuccess() {

        // The upload sends the ID card front photo at frontImagePath, not the face image; the
        // image URL it returns arrives in uploadImgSuccess.
        presenter.uploadImg(frontImagePath);
    }


    @Override
    public void onIdCardChecked(boolean checked) {

        dismissLoading();
        // The loading dialog shown before policeVerify stays up through upload and auth and is
        // closed here; the checked flag is then posted on the event bus for subscribers.
        EventBusUtil.post(new EventMessage<>(4473924, checked));
    }

    @Override
    public void uploadImgSuccess(@Nullable String url) {

        // Name and ID number come from the edit fields, not from the OCR fields, together with the
        // uploaded image URL, the current location and the stored token.
        presenter.auth(new AuthRequestBean("", "", "", url, 0, getBinding().etName.getText().toString().trim(),
                getBinding().etIdCard.getText().toString().trim(), 0, latitude, longitude), App.getStorage().getString("token"));
    }

    @Override
    public void uploadImgError(@Nullable String msg) {

        onError(msg);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled camera or face scan, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CAMERA:
                    if (data != null) {
                        String contentType = data.getStringExtra("contentType");
                        // Only a front-side capture is handled; its fixed file path then feeds the
                        // preview and OCR just as an album pick does.
                        if (!TextUtils.isEmpty(contentType) && "IDCardFront".equals(contentType)) {
                            String result = IdCardFileUtils.getFrontFile(activity).getAbsolutePath();
                            frontImagePath = result;
                            GlideHelper.getSupportFragmentRequestManager(MainlandVerifiedFragment.this).load(result).placeholder(R.mipmap.id_card_positive).into(getBinding().ivPositive);
                            recognizeIdCard("front");
                        }
                    }
                    break;
                case REQUEST_CODE_FACE_VERIFY:
                    // A null Intent from the face scan ends the flow silently, without a toast.
                    if (data != null) {
                        handleFaceResult(data);
                    }
                    break;
            }
        }
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_positive) {


            // The "拍摄" button opens the ID card camera, and "相册上传" opens the album after a
            // permission check.
            DialogUtils.showTitleButtonsDialog(activity,
                    "提示",
                    "上传图片",
                    "拍摄",
                    "相册上传",
                    v1 -> takeIdCardFront(v1), v1 -> pickIdCardFromAlbum(v1));

        } else if (i == R.id.tv_submit) {
            // The checks run in order, ID number, then name, then front photo; the first one that
            // fails shows a toast and returns, so the face scan starts only when all three pass.
            if (TextUtils.isEmpty(getBinding().etIdCard.getText().toString().trim())) {
                showToast("身份证号码不能为空");
                return;
            }
            if (TextUtils.isEmpty(getBinding().etName.getText().toString().trim())) {
                showToast("姓名");
                return;
            }
            if (TextUtils.isEmpty(frontImagePath)) {
                showToast("上传身份证人像面照片");
                return;
            }
            startFaceVerify();

        }
    }


    private void handleFaceResult(Intent data) {
        // The face scan returns the path of its best frame under "bestimage_path"; an empty value
        // counts as a failed verification.
        String resultImagePath = data.getStringExtra("bestimage_path");
        if (TextUtils.isEmpty(resultImagePath)) {
            showToast("人脸验证失败");
            return;
        }

        processFaceImage(resultImagePath);
    }

    /**
     * 关闭loading
     */
    private void dismissLoading() {
        // Assumes loadingDialog was created in initParams.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 进行身份证识别
     *
     * @param idCardSide 身份证的面
     */
    private void recognizeIdCard(final String idCardSide) {
        // The loading dialog is shown before the OCR request; both callbacks dismiss it.
        showLoading();
        IDCardParams param = new IDCardParams();
        // The image always comes from frontImagePath; idCardSide only tells the OCR service which
        // side to read.
        param.setImageFile(new File(frontImagePath));
        param.setIdCardSide(idCardSide);
        // Direction detection lets OCR read photos that are not upright.
        param.setDetectDirection(true);
        //检测结果
        OcrResultListener<IDCardResult> listener = new OcrResultListener<IDCardResult>() {
            @Override
            public void onError(OCRError error) {
                LogUtils.e(error.getErrorCode() + error.getMessage());
                dismissLoading();
            }

            @Override
            public void onResult(IDCardResult result) {
                dismissLoading();
                if (result != null) {
                    // OCR results are kept in these fields only; the edit fields are not filled in
                    // from them here.
                    name = result.getName().toString();
                    idNumber = result.getIdNumber().toString();
                    address = result.getAddress().toString();
                    gender = result.getGender().toString();
                }
            }
        };
        OcrClient.getInstance(activity).recognizeIdCard(param, listener);

    }

    private void showLoading() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * 请求权限
     */
    private void requestPermissions() {
        // The granted result is only logged.
        PermissionHelper.request(activity, granted -> LogUtils.e(granted));
    }


    private void processFaceImage(String resultImagePath) {
        // An empty path or a missing file returns without a toast and without showing the loading
        // dialog.
        if (TextUtils.isEmpty(resultImagePath)) {
            return;
        }

        File file = new File(resultImagePath);

        if (!file.exists()) {
            return;
        }
        showLoading();
        // The loading dialog now stays open until onError, uploadImgError or onIdCardChecked
        // closes it.
        presenter.policeVerify(getBinding().etName.getText().toString().trim(), getBinding().etIdCard.getText().toString().trim(), resultImagePath);
    }

    @Override
    public void initParams(Bundle bundle) {


        // The dialog is created here before any click can reach showLoading.
        requestPermissions();
        // The null check keeps one dialog instance if initParams runs again.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity);
        }
        // getArguments() is non-null only when the fragment was built through newInstance; a
        // missing key reads as 0.0.
        latitude = getArguments().getDouble("latitude");
        longitude = getArguments().getDouble("longitude");
    }

    @Override
    public void setListener() {
        // Both views are routed to onClick, which tells them apart by id.
        getBinding().ivPositive.setOnClickListener(this);
        getBinding().tvSubmit.setOnClickListener(this);
    }


    @Override
    public MainlandVerifiedContract.Presenter createPresenter() {
        return new MainlandVerifiedPresenter();
    }

    @Override
    public MainlandVerifiedContract.View createView() {
        return this;
    }

    @Override
    protected MainlandVerifiedFragmentBinding onCreateViewBinding(@NonNull @org.jetbrains.annotations.NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container) {
        return MainlandVerifiedFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void onAttachActivity(Activity activity) {

    }

    /**
     * These contract callbacks have no effect on this screen.
     */
    @Override
    public void onFailure(@Nullable String error) {

    }

    @Override
    public void onUserIdReceived(@Nullable String userId) {

    }

    @Override
    public void onPayInfoReceived(@Nullable PayInfo payInfo) {

    }

    @Override
    public void onPayPasswordConfirmed() {

    }

    @Override
    public void onOrderCreated(@Nullable String orderCode) {

    }

    @Override
    public void onDataReceived(@Nullable String data) {

    }
}
