/*
 * Shows the user's current photo and lets them take a new one, crop it and upload it. Tapping the
 * title-bar text checks storage and camera permission, then starts the camera flow in startCamera.
 * A capture comes back through mOnHanlderResultCallback, which shows it and, when isTailor is set,
 * passes it to the cropper. The cropped image returns through the same callback and replaces
 * mPhotoInfo. The submit button uploads mPhotoInfo through AccountPresenter. Progress, loading and
 * errors go to the upload base class, and a successful upload closes the screen.
 */
package com.selvovik.co.module.ac.account.accountinfo;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.galleryfinal.widget.zoonview.PhotoView;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.permission.PermissionListener;
import com.selvovik.co.permission.PermissionsUtil;
import com.selvovik.co.presenter.AccountPresenter;
import com.selvovik.co.presenter.imp.impupload.IUpLoadFileCallback;
import com.selvovik.co.utils.ToastUtil;

import java.util.List;

public class EditAccountInfoImageActivity extends NetworkBaseUploadActivity {

    /**
     * Both permissions must be granted before startCamera runs. A denial only shows a toast.
     */
    private static final String[] PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.edit_acc_info_image)
    PhotoView mPhotoView;
    @BindView(R.id.tv_topbar_right)
    TextView mTvRight;
    private String mImagePath;
    /**
     * The same request code is used for taking the photo and for cropping it, so both results
     * arrive at the one callback.
     */
    private final int LOAD_HEAD = 1000;
    /**
     * This stays empty until the first capture. startCamera uses that to choose between a preview
     * and an immediate capture.
     */
    private String mHeadPath = "";
    private PhotoInfo mPhotoInfo;
    /**
     * This is set when a capture starts so that its result is cropped. The callback clears it
     * after opening the cropper, so the cropped result is not cropped again.
     */
    private boolean isTailor;


    public static void launch(Context context, String path) {
        Intent intent = new Intent(context, EditAccountInfoImageActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_account_info_edit_image;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(getString(R.string.picture));
        mTvRight.setText(getString(R.string.again_upload));

        mImagePath = getIntent().getStringExtra("path");
        // The path is empty when the account has no photo, and then the view keeps its default
        // content.
        if (!TextUtils.isEmpty(mImagePath)) {
            Glide.with(this).load(mImagePath).into(mPhotoView);
        }
    }

    @OnClick({R.id.btn_topbar_left, R.id.tv_topbar_right, R.id.btn_acc_info_image_sub})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_acc_info_image_sub:
                // Submitting before any capture shows a prompt and uploads nothing.
                if (mPhotoInfo != null) {
                    AccountPresenter accountPresenter = new AccountPresenter();
                    accountPresenter.editCoPhotos(mPhotoInfo, upLoadFileCallback);
                } else
                    ToastUtil.messageToast(this, getString(R.string.plese_input_content));

                break;
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_topbar_right:
                if (PermissionsUtil.hasPermission(this, PERMISSIONS)) {
                    startCamera();
                } else {
                    PermissionsUtil.requestPermission(
                            this,
                            new PermissionListener() {
                                @Override
                                public void permissionGranted(@NonNull String[] permission) {
                                    startCamera();

                                }

                                @Override
                                public void permissionDenied(@NonNull String[] permission) {
                                    ToastUtil.messageToast(EditAccountInfoImageActivity.this, getString(R.string.please_open_permissions));
                                }
                            }, PERMISSIONS);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When the preview started by startCamera returns result 12000, a new capture begins and
        // is marked for cropping.
        if (requestCode == 12000 && resultCode == 12000) {
            takePhoto(LOAD_HEAD, false, mOnHanlderResultCallback);
            isTailor = true;
        } else if (requestCode == 15000 || resultCode == 15000) {
            setResult(15000);
            finish();
        }
        // The base class is called for every result, including those handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int type) {
            // Only the first returned photo is used. For example, a capture at path A opens the
            // cropper on A, and the cropped photo B then replaces mPhotoInfo and mHeadPath.
            if (resultList != null) {
                mPhotoInfo = resultList.get(0);
                mHeadPath = mPhotoInfo.getPhotoPath();
                Glide.with(EditAccountInfoImageActivity.this).load(mPhotoInfo.getPhotoPath()).into(mPhotoView);
                if (isTailor) {
                    GalleryFinal.openCrop(LOAD_HEAD, mHeadPath, mOnHanlderResultCallback);
                    isTailor = false;
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };


    /**
     * If a photo was already taken here, it is previewed first with request 12000, and
     * onActivityResult retakes it on a matching result. Otherwise a new capture starts at once.
     */
    private void startCamera() {
        if (!TextUtils.isEmpty(mHeadPath)) {
            ImageShowActivity.launch(EditAccountInfoImageActivity.this, 12000, false, mHeadPath, 0, true);

        } else {
            takePhoto(LOAD_HEAD, false, mOnHanlderResultCallback);
            isTailor = true;
        }
    }

    /**
     * This callback forwards progress, loading and errors to the upload base class, so this screen
     * only handles success.
     */
    private IUpLoadFileCallback upLoadFileCallback = new IUpLoadFileCallback() {
        @Override
        public void onLoadSuccess() {
            // Success closes the screen without setting a result.
            finish();
        }

        @Override
        public void onUploadFailed(int errorNo, String strMsg) {
            EditAccountInfoImageActivity.this.onUploadFailed(errorNo, strMsg);
        }

        @Override
        public void onUploadProgress(long totalSize, long currentSize) {
            EditAccountInfoImageActivity.this.onUploadProgress(totalSize, currentSize);
        }

        @Override
        public void onShowProgressLoading() {
            onShowing();
        }

        @Override
        public void onHideProgressLoading() {
            onHideing();
        }
    };
}
