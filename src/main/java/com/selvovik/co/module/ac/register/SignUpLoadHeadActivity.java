/*
 * Runs the sign-up step that attaches a head photo and a location to a SignUpMember, then submits
 * it. On its first setup, initViews starts PhotoLocationActivity, and the WatermarkBean that comes
 * back in onActivityResult supplies the longitude, latitude and address. Tapping the image checks
 * permissions and then calls takePhoto. The gallery callback fills mHeadImage and starts an upload
 * at position 0, and a successful upload shows the local file through Glide. Confirm waits for
 * that upload, copies the location and image URL into the member and sends it through
 * SignUpPresenter. On success SignUpSuccessActivity opens, and its 15000 result makes this screen
 * return 15000 and finish.
 */
package com.selvovik.co.module.ac.register;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.bean.WatermarkBean;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.SignUpMember;
import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.PhotoLocationActivity;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.module.listeners.LocationAddressListener;
import com.selvovik.co.permission.PermissionListener;
import com.selvovik.co.permission.PermissionsUtil;
import com.selvovik.co.presenter.SignUpPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.ProgressImageView;
import com.selvovik.co.widget.SimpleButton;

import java.util.List;

public class SignUpLoadHeadActivity extends NetworkBaseUploadActivity implements LocationAddressListener {

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    @BindView(R.id.iv_sign_up_load_head)
    ProgressImageView mIvLoadHead;

    @BindView(R.id.btn_sign_up_load_head_confirm)
    SimpleButton mBtnConfirm;

    private String TAG = "SignUpLoadHeadActivity";

    /**
     * Request code handed to takePhoto for every head photo taken here.
     */
    private final int LOAD_HEAD = 1000;
    /**
     * Starts empty and is not reassigned here, so startCamera goes straight to takePhoto unless it
     * is set.
     */
    private String mHeadPath = "";
    /**
     * Cleared once the sign-up request is sent and set again in onFailed; while false, onKeyDown
     * swallows the back key without finishing.
     */
    private boolean isAllowBack = true;
    private boolean isTailored = false;
    /**
     * Holds the location returned by PhotoLocationActivity; confirm reads its longitude, latitude
     * and address, so it must be filled before confirm runs.
     */
    private WatermarkBean bean;
    private boolean isTailor;

    private SignUpMember mSignUpMember;
    /**
     * Upload state of the single head image; the confirm handler reads its local path, success
     * flag and remote URL value.
     */
    private UploadBean mHeadImage = new UploadBean();

    /**动态权限申请**/
    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * The member travels under the key "signUpMember", which initViews reads back; the caller
     * receives Constants.ACTIVITY_REQUEST_CODE with this screen's result.
     */
    public static void launch(Activity context, SignUpMember signUpMember) {
        Intent intent = new Intent(context, SignUpLoadHeadActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("signUpMember", signUpMember);
        context.startActivityForResult(intent, Constants.ACTIVITY_REQUEST_CODE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_sign_up_load_head;
    }

    /**
     * Back is always consumed here: it finishes the screen only while isAllowBack is true and
     * otherwise does nothing, so the user cannot leave during a pending submit.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (isAllowBack) {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initViews() {
        // The location screen is started only while bean is still null, and its reply replaces
        // bean in onActivityResult.
        if (bean == null) {
            bean = new WatermarkBean();
            Intent intent = new Intent(this, PhotoLocationActivity.class);
            intent.putExtra("WatermarkBean", bean);
            startActivityForResult(intent, PhotoLocationActivity.INTENT_JUST_GET_ADDRESS);
        }
        isTailor = true;
        mTvTitle.setText(getString(R.string.load_head));
        mSignUpMember = (SignUpMember) getIntent().getSerializableExtra("signUpMember");
        setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {

            @Override
            public void onUpyunUploadSuccess(int position) {
                // Only slot 0 is ever uploaded from this screen, so this is the head image; the
                // preview loads from the local path, not the uploaded URL.
                if (position == 0) {
                    Glide.with(SignUpLoadHeadActivity.this).load(mHeadImage.getImageLocalPath()).into(mIvLoadHead);
                }
            }

            @Override
            public void onUpyunUploadFailure(int resultCode, String msg) {

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A 12000 request with a 12000 result comes back from ImageShowActivity, which startCamera
        // opens with 12000, and it retakes the photo. A 15000 in either code comes from
        // SignUpSuccessActivity and is passed up to this screen's caller.
        if (requestCode == 12000 && resultCode == 12000) {
            takePhoto(LOAD_HEAD, false, mOnHanlderResultCallback);
            isTailor = true;
        } else if (requestCode == 15000 || resultCode == 15000) {
            setResult(15000);
            finish();
        }
        // This check is separate from the chain above, so the address reply is read whatever the
        // other branches did; a null data leaves bean unchanged.
        if (requestCode == PhotoLocationActivity.INTENT_JUST_GET_ADDRESS && data != null) {
            bean = (WatermarkBean) data.getSerializableExtra("WatermarkBean");
            Logger.d(TAG, "-----address-----" + bean);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int type) {
            // Only the first photo of the result list is used. The upload flags are reset before
            // upload so that confirm blocks until this new upload succeeds.
            if (resultList != null) {
                PhotoInfo photo = resultList.get(0);
                mHeadImage.setImageLocalPath(photo.getPhotoPath());
                mHeadImage.setOrientation(photo.getOrientation());
                mHeadImage.setUploadSource(type);
                mHeadImage.setFileType("member_relation");
                mHeadImage.setIsUploaded(false);
                mHeadImage.setIsUploadSuccess(false);
                upyunLoadPicture(0, mHeadImage, mIvLoadHead);
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };

    @OnClick({R.id.btn_topbar_left, R.id.iv_sign_up_load_head, R.id.btn_sign_up_load_head_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.iv_sign_up_load_head:
                //打开相机
                if (PermissionsUtil.hasPermission(this, PERMISSIONS)){
                    startCamera();
                }else {
                    PermissionsUtil.requestPermission(SignUpLoadHeadActivity.this, new PermissionListener() {
                        @Override public void permissionGranted(@NonNull String[] permissions) {
                            startCamera();
                        }
                        @Override public void permissionDenied(@NonNull String[] permissions) {
                            ToastUtil.messageToast(SignUpLoadHeadActivity.this, getString(R.string.please_open_permissions));
                            finish();
                        }
                    }, PERMISSIONS);
                }
                break;
            case R.id.btn_sign_up_load_head_confirm:
                // A chosen photo whose upload has not succeeded stops confirm with a wait toast.
                // With no photo, the local path is empty and this check is skipped; the URL check
                // below then fails and shows the load_head prompt instead.
                if (!TextUtils.isEmpty(mHeadImage.getImageLocalPath())) {
                    if (!mHeadImage.getIsUploadSuccess()) {
                        ToastUtil.messageToast(this, getString(R.string.image_loading_please_wait));
                        return;
                    }
                }

                // Coordinates are stored as text, for example a longitude of 30.5 becomes "30.5".
                mSignUpMember.setSignUpAddressLongitude(Double.toString(bean.getLongitude()));
                mSignUpMember.setSignUpAdrressLatitude(Double.toString(bean.getLatitude()));
                mSignUpMember.setSignUpAddress(bean.getAddress());
                mSignUpMember.setSignUpMemberImage(mHeadImage.getImageUrlPathValue());

                // A URL value that is empty or the literal text "null" counts as no image, and the
                // request is not sent.
                if (!TextUtils.isEmpty(mHeadImage.getImageUrlPathValue()) && !"null".equals(mHeadImage.getImageUrlPathValue())) {
                    SignUpPresenter signUpPresenter = new SignUpPresenter();
                    signUpPresenter.signUpMember(mSignUpMember, new IHttpEmptyCallback() {
                        @Override
                        public void onSuccess() {
                            SignUpSuccessActivity.launch(SignUpLoadHeadActivity.this, mSignUpMember);
                        }

                        @Override
                        public void onShowing() {
                            onShowProgressLoading();
                        }

                        @Override
                        public void onHideing() {
                            onHideProgressLoading();
                        }

                        @Override
                        public void onFailed(int errorCode, String errorMsg) {
                            onUploadFailed(errorCode, errorMsg);
                            isAllowBack = true;
                            mBtnConfirm.setEnabled(true);
                        }
                    });
                    // The button and the back key are locked after the request is issued; onFailed
                    // unlocks both, while success moves on to SignUpSuccessActivity.
                    isAllowBack = false;
                    mBtnConfirm.setEnabled(false);
                } else {
                    ToastUtil.messageToast(this, getString(R.string.load_head));
                }
                break;
        }
    }

    /**
     * With mHeadPath empty, or non-empty while isTailored is false, a new photo is taken. Only a
     * non-empty path with isTailored true opens ImageShowActivity with request 12000, whose reply
     * leads back to takePhoto.
     */
    private void startCamera() {
        if (!TextUtils.isEmpty(mHeadPath)) {
            if (isTailored) {
                ImageShowActivity.launch(this, 12000, false, mHeadPath, 0, true);
            } else {
                takePhoto(LOAD_HEAD, false, mOnHanlderResultCallback);
                isTailor = true;
            }
        } else {
            takePhoto(LOAD_HEAD, false, mOnHanlderResultCallback);
            isTailor = true;
        }
    }

    /**
     * Location reaches this screen through onActivityResult instead, so this listener method does
     * nothing.
     */
    @Override
    public void addressInfo(String address) {

    }
}
