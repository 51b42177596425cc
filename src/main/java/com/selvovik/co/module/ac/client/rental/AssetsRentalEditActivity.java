/*
 * Edits an existing asset rental record. The record, a request id and a certificate id arrive as
 * intent extras and fill the renter, monthly-rent and remark fields. Photos are split between two
 * grids: one for images already on the record and one for newly added images. Removing a record
 * image saves its uid in stringBuilder. New images come from the gallery callback or from a
 * picture-library result, and the adapter uploads them. Submitting sends the fields, the removed
 * uids and photoList through ClientPresenter, and delete asks for confirmation first; either
 * success closes the screen.
 */
package com.selvovik.co.module.ac.client.rental;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.selvovik.co.bean.AssetsRental;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impupload.IUpLoadFileCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑租金Activity
 */

public class AssetsRentalEditActivity extends NetworkBaseUploadActivity {
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.edit_rental_edit_rentals)
    EditText mEditRentals;
    @BindView(R.id.edit_rental_edit_month_rentals)
    EditText mEditMonthRentals;
    @BindView(R.id.edit_rental_edit_remark)
    EditText mEditRemark;
    @BindView(R.id.rv_rental_edit_photo_show)
    RecyclerView mRecyclerViewShow;
    @BindView(R.id.rv_rental_edit_photo)
    RecyclerView mRecyclerView;
    private GridLayoutManager mGridViewLayoutManger;
    private PhotosRvSubShowMultipleAdapter mPhotosRvSubUpyunAdapter;
    private PhotosRvSubShowMultipleAdapter mPhotosShowRvAdapter;
    private PromptDialog mPromptDeleteDialog;
    /**
     * Holds the newly added images shown in mRecyclerView; the adapter position just past this
     * list's end is the add tile.
     */
    private List<ImageListBean> photoList = new ArrayList<>();
    /**
     * Holds the images already on the record, copied from its image list; those removed here are
     * reported by uid on submit.
     */
    private List<ImageListBean> photoShowList = new ArrayList<>();
    private AssetsRental mAssetsRental;
    private String mRequestId;
    /**
     * Shared buffer of preview paths for ImageShowActivity; each preview click clears it and
     * rebuilds it.
     */
    private List<String> pathList = new ArrayList<>();
    private int mRequestCode = 0;
    private final int PHOTOS = 1000;
    private String certId = "";

    /**
     * 启动本页面
     *
     * @param context
     */

    public static void launch(Context context, AssetsRental rental, String request_id, String certId) {
        Intent intent = new Intent(context, AssetsRentalEditActivity.class);
        // SINGLE_TOP keeps a second launch from stacking another copy when this screen is already
        // on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("assetsRental", rental);
        intent.putExtra("request_id", request_id);
        intent.putExtra("certId", certId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_assets_rental_edit;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(getString(R.string.rentals));
        // The rental extra is a precondition: it is dereferenced right away below.
        mAssetsRental = (AssetsRental) getIntent().getSerializableExtra("assetsRental");
        mRequestId = getIntent().getStringExtra("request_id");
        certId = getIntent().getStringExtra("certId");
        if (mAssetsRental.getImage_list() != null) {
            photoShowList.addAll(mAssetsRental.getImage_list());
        }
        // photoShowList is filled before showNetWorkPhoto builds its adapter, so the first layout
        // already shows the record's images without a notify call.
        showPhoto();
        showNetWorkPhoto();//显示已经上传服务器的图片
        // With nested scrolling off, both grids scroll with the enclosing page rather than on
        // their own.
        mRecyclerViewShow.setNestedScrollingEnabled(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        mEditRentals.setText(mAssetsRental.getRenter());
        mEditMonthRentals.setText(mAssetsRental.getMonthly_rent());//月租金
        mEditRemark.setText(mAssetsRental.getRemark());
    }

    /**
     * 显示已上传服务器的图片
     */
    private void showNetWorkPhoto() {
        mPhotosShowRvAdapter = new PhotosRvSubShowMultipleAdapter(this, photoShowList, mRecyclerViewShow);
        // Record images get a remove button but no add tile; new images go only into the other
        // grid.
        mPhotosShowRvAdapter.setIsShowCancal(true);
        mPhotosShowRvAdapter.setIsShowAdd(false);
        // Uses the same three-column layout as the upload grid; mGridViewLayoutManger ends up
        // holding whichever manager was created last.
        mGridViewLayoutManger = new GridLayoutManager(AssetsRentalEditActivity.this, 3);
        mRecyclerViewShow.setLayoutManager(mGridViewLayoutManger);
        mRecyclerViewShow.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mRecyclerViewShow.setAdapter(mPhotosShowRvAdapter);
        mPhotosShowRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                pathList.clear();
                for (int i = 0; i < photoShowList.size(); i++) {
                    String path = photoShowList.get(i).getImageLocalPath();
                    // "-1" is the local path that onActivityResult gives to picture-library
                    // entries; such entries have no file, so their URL is previewed instead.
                    if ("-1".equals(path)) {
                        path = photoShowList.get(i).getImageUrlPathValue();
                    }
                    pathList.add(path);
                }
                ImageShowActivity.launch(AssetsRentalEditActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, pathList);
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                ImageListBean bean = photoShowList.get(position);
                // Builds a comma-separated uid list: removing uids 7 and then 9 leaves "7,9",
                // which the update request sends.
                if (stringBuilder.length() == 0) {
                    stringBuilder.append(bean.getUid());
                } else {
                    //说明不是第一次
                    stringBuilder.append(","+bean.getUid());
                }
                // The uid is recorded before the bean is removed, while position still points at
                // it.
                photoShowList.remove(bean);
                mPhotosShowRvAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 展示要编辑上传的图片
     */
    private void showPhoto() {
        mPhotosRvSubUpyunAdapter = new PhotosRvSubShowMultipleAdapter(this, photoList, mRecyclerView);
        mPhotosRvSubUpyunAdapter.setIsShowCancal(true);
        mGridViewLayoutManger = new GridLayoutManager(AssetsRentalEditActivity.this, 3);
        mRecyclerView.setLayoutManager(mGridViewLayoutManger);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mRecyclerView.setAdapter(mPhotosRvSubUpyunAdapter);
        mPhotosRvSubUpyunAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // A position equal to the list size is the add tile after the last image; for
                // example, with two images that is position 2. It opens the picker instead of the
                // preview.
                if (photoList.size() == position) {
                    selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_ASSET, true, mAssetsRental.getMember_id(), "0", certId, true, PHOTOS, mOnHanlderResultCallback);
                } else {
                    pathList.clear();
                    for (int i = 0; i < photoList.size(); i++) {
                        String path = photoList.get(i).getImageLocalPath();
                        if ("-1".equals(path)) {
                            path = photoList.get(i).getImageUrlPathValue();
                        }
                        pathList.add(path);
                    }
                    ImageShowActivity.launch(AssetsRentalEditActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, pathList);
                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // No uid is recorded here, because these images are not part of the record's saved
                // image list; only the removed slot is notified.
                photoList.remove(photoList.get(position));
                mPhotosRvSubUpyunAdapter.notifyItemRemoved(position);
            }
        });

        mPhotosRvSubUpyunAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                // Refreshes only the tile whose upload finished.
                mPhotosRvSubUpyunAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int resultCode, String msg) {
                onUploadFailed(resultCode, msg);
            }
        });
    }

    /**
     * Turns each gallery pick into an ImageListBean tagged with the rental file type and appends
     * it to the upload grid with one insert notification per image. A null result adds nothing,
     * and failures are ignored.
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
                    mPhotosRvSubUpyunAdapter.notifyItemInserted(photoList.size() - 1);
                }
            }


        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };

    @OnClick({R.id.btn_rental_edit_photo, R.id.btn_rental_edit_photo_delete, R.id.btn_topbar_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_rental_edit_photo://更新
                String rental = mEditRentals.getText().toString().trim();
                String monthRental = mEditMonthRentals.getText().toString().trim();
                String remark = mEditRemark.getText().toString().trim();
                // Blocks submit while any image has started uploading but has no server URL yet.
                // photoList items are UploadBean subtypes, which carry this upload state.
                for (int i = 0; i < photoList.size(); i++) {
                    UploadBean bean = photoList.get(i);
                    if (bean.getIsUploaded() && TextUtils.isEmpty(bean.getImageUrlPathValue())) {
                        ToastUtil.messageToast(this, getString(R.string.image_loading_please_wait));
                        return;
                    }
                }
                // Renter and monthly rent are both required; the remark may be empty.
                if (TextUtils.isEmpty(rental) || TextUtils.isEmpty(monthRental)) {
                    ToastUtil.messageToast(this, getString(R.string.plese_input_content));
                    return;
                }

                // Sends the removed uids, such as "7,9", or an empty string when none were
                // removed; the asset id becomes a string by concatenation.
                new ClientPresenter().editClientAssetsRental(mRequestId, stringBuilder.toString(), mAssetsRental.getUid(), ""+mAssetsRental.getAsset_id(), rental, monthRental, remark, photoList, updateFileCallback);
                break;
            case R.id.btn_rental_edit_photo_delete://删除按钮
                // The dialog is built on first use and reused on later taps; any result other than
                // 1 only dismisses it.
                if (mPromptDeleteDialog == null) {
                    mPromptDeleteDialog = new PromptDialog(this, getString(R.string.sure_delete), true, new PromptDialog.PromptDialogButtonListener() {
                        @Override
                        public void onResult(int index) {
                            if (index == 1) {//点击了确定按钮
                                new ClientPresenter().deleteClientAssetsRental(mAssetsRental.getUid(), deleteCallback);
                            } else {
                                mPromptDeleteDialog.dismiss();
                            }
                        }
                    });
                }
                mPromptDeleteDialog.show();
                break;
            case R.id.btn_topbar_left:
                finish();
                break;
        }
    }

    /**
     * Comma-separated uids of record images removed on this screen; they are appended as images
     * are removed.
     */
    private StringBuilder stringBuilder=new StringBuilder();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mRequestCode = requestCode;
        // For this request and result pair, the screen passes result 10005 back to its own caller
        // and closes.
        if (requestCode == 10003 && resultCode == 1) {
            setResult(10005);
            finish();
        }
        // Picture-library picks carry a URL rather than a file. They get local path "-1" and are
        // marked uploaded, so the submit check lets them through without an upload.
        if (requestCode == 60000 && resultCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE) {
            List<PictureLib> selectPhotoList = (List<PictureLib>) data.getSerializableExtra("selectPhotoList");
            for (int i = 0; i < selectPhotoList.size(); i++) {
                PictureLib photoInfo = selectPhotoList.get(i);
                String photosPath = photoInfo.getImg_path();
                ImageListBean uploadImage = new ImageListBean();
                uploadImage.setImageUrlPathValue(photosPath);
                uploadImage.setImageLocalPath("-1");
                uploadImage.setIs_lib(1);
                uploadImage.setOrientation(photoInfo.getOrientation());
                uploadImage.setUploadSource(photoInfo.getImage_source());
                uploadImage.setIsUploadSuccess(true);
                photoList.add(uploadImage);
                mPhotosRvSubUpyunAdapter.notifyItemInserted(photoList.size() - 1);
            }
        }
    }

    /**
     * Delete failures go through the same onUploadFailed handler as update failures, so both
     * requests show errors the same way.
     */
    private IHttpEmptyCallback deleteCallback = new IHttpEmptyCallback() {
        @Override
        public void onShowing() {

        }

        @Override
        public void onHideing() {

        }

        @Override
        public void onSuccess() {
            ToastUtil.messageToast(AssetsRentalEditActivity.this, getString(R.string.success));
            finish();
        }

        @Override
        public void onFailed(int errorCode, String msg) {
            AssetsRentalEditActivity.this.onUploadFailed(errorCode, msg);
        }
    };
    /**
     * 更新图片回调
     */
    private IUpLoadFileCallback updateFileCallback = new IUpLoadFileCallback() {
        @Override
        public void onLoadSuccess() {
            // The uid list is cleared once the request succeeds, so a later submit does not
            // send the same removals again.
            stringBuilder.delete(0, stringBuilder.length());
            ToastUtil.messageToast(AssetsRentalEditActivity.this, getString(R.string.success));
            finish();
        }

        @Override
        public void onUploadFailed(int errorCode, String msg) {
            AssetsRentalEditActivity.this.onUploadFailed(errorCode, msg);
        }

        @Override
        public void onUploadProgress(long currentSize, long totalSize) {
            // Progress and loading events are forwarded unchanged to the activity's own handlers.
            AssetsRentalEditActivity.this.onUploadProgress(currentSize, totalSize);
        }

        @Override
        public void onShowProgressLoading() {
            AssetsRentalEditActivity.this.onShowProgressLoading();
        }

        @Override
        public void onHideProgressLoading() {
            AssetsRentalEditActivity.this.onHideProgressLoading();
        }
    };
}
