/*
 * Builds a screen where the user enters a total rental, a monthly rental and an optional remark
 * for one asset, attaches photos, and submits them all. Photos enter `photoList` from two sources:
 * the GalleryFinal picker callback adds local files, and `onActivityResult` adds library images
 * that only have a remote url. The grid adapter, the big-image viewer and the submit step all read
 * that same list. Submitting checks the photos and required fields, disables the button, and hands
 * everything to `ClientPresenter` with `updateFileCallback`. That callback closes the screen on
 * success and re-enables the button on failure.
 */
package com.selvovik.co.module.ac.client.rental;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.bean.VerAllAssetsFile;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impupload.IUpLoadFileCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.SimpleButton;

import java.util.ArrayList;
import java.util.List;

public class AssetsRentalSubActivity extends NetworkBaseUploadActivity {
    private static final String TAG = "AssetsRentalSubActivity";
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    @BindView(R.id.edit_rental_sub_rentals)
    EditText mEditRentals;
    @BindView(R.id.edit_rental_sub_month_rentals)
    EditText mEditMonthRentals;
    @BindView(R.id.edit_rental_sub_remark)
    EditText mEditRemark;

    @BindView(R.id.rv_rental_sub_photo)
    RecyclerView mRecyclerView;

    @BindView(R.id.btn_rental_sub_photo)
    SimpleButton mBtnSub;
    /**
     * 请求参数
     */
    private VerAllAssetsFile mVerAllAssetsFile;
    /**
     * 获取到的图片地址和路径
     */
    private List<ImageListBean> photoList = new ArrayList<>();
    private List<String> pathList = new ArrayList<>();
    /**
     * Set to the latest request code in onActivityResult.
     */
    private int mRequestCode = 0;
    private PhotosRvSubShowMultipleAdapter mPhotosRvSubUpyunAdapter;
    private GridLayoutManager mGridViewLayoutManger;
    /**
     * Passed through to selectPictures when the add tile is tapped.
     */
    private final int PHOTOS = 1000;
    private String mRequestId = "";
    /**
     * Read from the "certId" extra and forwarded to selectPictures.
     */
    private String certId = "";
    /**
     * 上传状态
     */
    private IUpLoadFileCallback updateFileCallback = new IUpLoadFileCallback() {
        @Override
        public void onLoadSuccess() {
            ToastUtil.messageToast(AssetsRentalSubActivity.this, getString(R.string.success));
            // Leaves the screen once the whole submission has succeeded.
            finish();
        }

        @Override
        public void onUploadFailed(int errorCode, String errorMsg) {
            // onClick disabled the button before submitting, so without this the user could not
            // retry after a failure.
            mBtnSub.setEnabled(true);
            AssetsRentalSubActivity.this.onUploadFailed(errorCode, errorMsg);
        }

        @Override
        public void onUploadProgress(long bytesWritten, long totalSize) {
            AssetsRentalSubActivity.this.onUploadProgress(bytesWritten, totalSize);
        }

        @Override
        public void onShowProgressLoading() {
            AssetsRentalSubActivity.this.onShowProgressLoading();
        }

        @Override
        public void onHideProgressLoading() {
            AssetsRentalSubActivity.this.onHideProgressLoading();
        }
    };

    /**
     * The extra keys here must match those read in initViews; SINGLE_TOP reuses an instance
     * already at the top of the task instead of stacking a second one.
     */
    public static void launch(Context context, VerAllAssetsFile mVerLoanProductListBean, String requestId, String cert_id) {
        Intent intent = new Intent(context, AssetsRentalSubActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("verAllAssetsFile", mVerLoanProductListBean);
        intent.putExtra("request_id", requestId);
        intent.putExtra("certId", cert_id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_assets_rental_sub;
    }

    @Override
    protected void initViews() {
        // initViews dereferences this object right away, so the screen must be started through
        // launch with a non-null asset.
        mVerAllAssetsFile = (VerAllAssetsFile) getIntent().getSerializableExtra("verAllAssetsFile");
        mRequestId = getIntent().getStringExtra("request_id");
        certId = getIntent().getStringExtra("certId");

        Log.e(TAG, "initViews: ====cert_id" + certId);
        mTvTitle.setText(mVerAllAssetsFile.getAsset_name());
        showPhoto();
    }

    /**
     * Sets up a three-column photo grid whose adapter shares photoList, so list changes only need
     * the matching notify call.
     */
    private void showPhoto() {
        mPhotosRvSubUpyunAdapter = new PhotosRvSubShowMultipleAdapter(this, photoList, mRecyclerView);
        mPhotosRvSubUpyunAdapter.setIsShowCancal(true);
        mGridViewLayoutManger = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(mGridViewLayoutManger);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mRecyclerView.setAdapter(mPhotosRvSubUpyunAdapter);
        mPhotosRvSubUpyunAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // A position equal to the list size lies past the last photo, so it acts as the
                // add tile; e.g. with 2 photos, tapping position 2 opens the picker.
                if (photoList.size() == position) {
                    //相册
                    selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_ASSET, true, mVerAllAssetsFile.getMember_id() + "", "0", certId, true, PHOTOS, mOnHanlderResultCallback);
                } else {
                    // Rebuilt on every tap so removed or newly added photos are reflected and
                    // indexes line up with the grid positions.
                    pathList.clear();
                    for (int i = 0; i < photoList.size(); i++) {
                        String path = photoList.get(i).getImageLocalPath();
                        // "-1" marks an image picked from the library, which only has a remote url
                        if ("-1".equals(path)) {
                            path = photoList.get(i).getImageUrlPathValue();
                        }
                        pathList.add(path);
                    }
                    // The tapped position is passed so the viewer opens on that image within the
                    // full path list.
                    ImageShowActivity.launch(AssetsRentalSubActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, pathList);
                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                photoList.remove(photoList.get(position));
                // Notifies only the removed cell so the grid animates without a full reload.
                mPhotosRvSubUpyunAdapter.notifyItemRemoved(position);
            }
        });
        mPhotosRvSubUpyunAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                // Redraws only the cell whose upload finished.
                mPhotosRvSubUpyunAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int resultCode, String msg) {
                // Per-photo upload errors go to the base activity's failure handler.
                onUploadFailed(resultCode, msg);
            }
        });
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_rental_sub_photo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_rental_sub_photo:
                String rentals = mEditRentals.getText().toString().trim();
                String mont_rentals = mEditMonthRentals.getText().toString().trim();
                String remark = mEditRemark.getText().toString().trim();
                // Blocks submission while any photo is flagged as uploaded but has no url yet,
                // showing a "please wait" toast instead.
                for (int i = 0; i < photoList.size(); i++) {
                    UploadBean bean = photoList.get(i);
                    if (bean.getIsUploaded() && TextUtils.isEmpty(bean.getImageUrlPathValue())) {
                        ToastUtil.messageToast(this, getString(R.string.image_loading_please_wait));
                        return;
                    }
                }
                // Both rental fields are required; the remark and the photo list may be empty.
                if (TextUtils.isEmpty(rentals) || TextUtils.isEmpty(mont_rentals)) {
                    ToastUtil.messageToast(this, getString(R.string.plese_input_content));
                    return;
                }
                // Prevents a double submit; only the failure callback turns it back on.
                mBtnSub.setEnabled(false);
                // The uid is turned into a string by concatenation; the whole photoList is sent as
                // is.
                new ClientPresenter().subClientAssetsRental(mRequestId, mVerAllAssetsFile.getUid() + "", rentals, mont_rentals, remark, photoList, updateFileCallback);
                break;
            case R.id.btn_topbar_left:
                finish();
                break;
        }
    }

    /**
     * Each picked file becomes an ImageListBean with its local path, orientation, source type and
     * the "member_assets_rental" file type; a null result list is ignored.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int type) {

            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    PhotoInfo photoInfo = resultList.get(i);
                    String photosPath = photoInfo.getPhotoPath();

                    ImageListBean uploadImage = new ImageListBean();
                    uploadImage.setImageLocalPath(photosPath);
                    uploadImage.setOrientation(photoInfo.getOrientation());
                    uploadImage.setUploadSource(type);
                    uploadImage.setFileType("member_assets_rental");
                    photoList.add(uploadImage);
                    // The item was just appended, so its index is size - 1.
                    mPhotosRvSubUpyunAdapter.notifyItemInserted(photoList.size() - 1);
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mRequestCode = requestCode;

        // When request 10003 returns result code 1, this screen passes result 10005 to its own
        // caller and closes.
        if (requestCode == 10003 && resultCode == 1) {
            setResult(10005);
            finish();
        }

        // Library picks arrive already hosted, so each gets the remote url, the "-1" local path
        // read back when building the viewer paths, and a success flag set without any upload.
        if (requestCode == 60000 && resultCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE) {
            List<PictureLib> selectPhotoList = (List<PictureLib>) data.getSerializableExtra("selectPhotoList");
            for (int i = 0; i < selectPhotoList.size(); i++) {
                PictureLib pictureLib = selectPhotoList.get(i);
                String photosPath = pictureLib.getImg_path();
                ImageListBean uploadImage = new ImageListBean();
                uploadImage.setImageUrlPathValue(photosPath);
                uploadImage.setImageLocalPath("-1");
                uploadImage.setIs_lib(1);
                uploadImage.setOrientation(pictureLib.getOrientation());
                uploadImage.setUploadSource(pictureLib.getImage_source());
                uploadImage.setIsUploadSuccess(true);
                photoList.add(uploadImage);
                mPhotosRvSubUpyunAdapter.notifyItemInserted(photoList.size() - 1);
            }
        }
    }

}
