/*
 * Lets the user attach photos to an asset and submit them in one of three modes, chosen by the
 * "type" extra. SURVEY_IMAGE and OTHER_IMAGE show a list of named sample slots built from the
 * passed asset detail, plus a free three-column photo grid. ASSET_LIB_IMAGE shows only the grid.
 * Photos come either from the gallery picker through mOnHandlerResultCallback or from the picture
 * library through onActivityResult. In both cases pictureType, and for slots currentPosition, must
 * be set before the picker opens so the result reaches the right list. Submit checks that every
 * image has an address, then sends the images through the presenter method for the current mode
 * and finishes the screen on success.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selvovik.co.R;
import com.selvovik.co.adapter.AddAssetsImageDataAdapter;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.AllAssUploadImageBean;
import com.selvovik.co.bean.AssetsDetailBean;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.presenter.UpLoadFilePresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impupload.IUpLoadFileCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.SimpleButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssetsOtherImageAddActivity extends NetworkBaseUploadActivity {
    /**
     * Mode values for the "type" extra. 1 and 3 show the sample slot list, and 2 hides it and
     * turns off the asset-library option in the picker. onClick routes submission by this value,
     * and any value other than 1 or 2 goes to submitImage.
     */
    public static final int SURVEY_IMAGE = 1;
    public static final int ASSET_LIB_IMAGE = 2;
    public static final int OTHER_IMAGE = 3;
    private String TAG = "AssetsOtherImageAddActivity";
    /**
     * Markers for pictureType that are also passed to selectPictures as its request code.
     * IMAGE_DATA means a pick replaces one sample slot, and ADD_OTHER_DATA means picks are
     * appended to the grid.
     */
    private final int IMAGE_DATA = 1001;
    private final int ADD_OTHER_DATA = 1002;
    /**
     * Request codes given to ImageShowActivity. When the viewer returns result code 12000,
     * onActivityResult reopens a single-select picker for the slot or grid that launched it.
     */
    private final int IMAGE_LOOK_UP_REQUEST = 12001;
    private final int OTHER_IMAGE_LOOK_UP_REQUEST = 12002;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.rv_assets_other_image_add)
    RecyclerView mRvShowPhoto;
    @BindView(R.id.btn_assets_other_image_add_sub)
    SimpleButton mBtnSub;
    @BindView(R.id.rv_sample_image)
    RecyclerView rvSampleImage;
    private GridLayoutManager mGridViewLayoutManger;
    private String mAssetsId;
    private String mRequestId;
    private String mMemberId;
    private PhotosRvSubShowMultipleAdapter mPhotosShowRvAdapter;
    /**
     * Set before every picker launch and read by both result paths. A stale value would send a
     * picked photo to the wrong list.
     */
    private int pictureType;//1001 标识主要图片   1002标识其他图片
    private AssetsDetailBean assetDetail;
    private AddAssetsImageDataAdapter imageDataAdapter;
    private List<AllAssUploadImageBean> sampleImageList = new ArrayList<>();
    /**
     * Index of the sample slot last tapped, and -1 until a slot is tapped. Each slot-targeted
     * result writes into sampleImageList at this index.
     */
    private int currentPosition = -1;
    private int type;
    /**
     * Stays true for every mode except ASSET_LIB_IMAGE. It is passed unchanged to each
     * selectPictures call.
     */
    private boolean isSelectAssetLib = true;
    private String certId = "";
    private UpLoadFilePresenter mUpLoadFilePresenter = new UpLoadFilePresenter();
    /**
     * Reused buffer, cleared and refilled on each grid photo click, holding one viewable path per
     * grid item.
     */
    private List<String> pathList=new ArrayList<>();

    /**
     * Opens the screen for survey or other-image mode with the asset detail that the sample slots
     * are built from. SINGLE_TOP reuses an instance already at the top of the stack.
     */
    public static void launch(Context context, String requestId, String assetsId, String memberId, String certId, AssetsDetailBean assetsDetailBean, int type) {
        Intent intent = new Intent(context, AssetsOtherImageAddActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("request_id", requestId);
        intent.putExtra("assetsId", assetsId);
        intent.putExtra("memberId", memberId);
        intent.putExtra("certId", certId);
        intent.putExtra("asset_detail", assetsDetailBean);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Opens the screen without request id, asset id or asset detail. initViews reads the asset
     * detail only for SURVEY_IMAGE and OTHER_IMAGE.
     */
    public static void launch(Context context, String certId, String memberId, int type) {
        Intent intent = new Intent(context, AssetsOtherImageAddActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("certId", certId);
        intent.putExtra("memberId", memberId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_assets_other_image_add;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(getString(R.string.add_image));
        mAssetsId = getIntent().getStringExtra("assetsId");//资产的id
        mRequestId = getIntent().getStringExtra("request_id");//请求的id
        mMemberId = getIntent().getStringExtra("memberId");
        certId = getIntent().getStringExtra("certId");
        type = getIntent().getIntExtra("type", 0);
        // The asset detail must be read before handlerImageList, which fills sampleImageList and
        // photosShowList from it.
        if (type == SURVEY_IMAGE || type == OTHER_IMAGE) {
            rvSampleImage.setVisibility(View.VISIBLE);
            assetDetail = (AssetsDetailBean) getIntent().getSerializableExtra("asset_detail");
            handlerImageList();
            showSampleImage();
        } else {
            rvSampleImage.setVisibility(View.GONE);
        }
        if (type == ASSET_LIB_IMAGE) {
            isSelectAssetLib = false;
        }
        // Runs last so the grid adapter is created over photosShowList after handlerImageList has
        // filled it.
        showNetWorkPhoto();
    }

    /**
     * Rebuilds both lists from the asset detail. Saved sample images are keyed by image_key, and
     * each slot whose field_name matches a key is marked as already uploaded with that image's
     * URL. For example, a slot with field_name "front" and a saved image keyed "front" starts
     * filled. In survey mode every field image goes into the map and the research images fill the
     * grid. In other mode, images with is_sample above 0 go into the map and the rest fill the
     * grid. If keys repeat, the later image wins.
     */
    private void handlerImageList() {
        sampleImageList.clear();
        photosShowList.clear();
        sampleImageList.addAll(assetDetail.getAsset_info().getUpload_image_list());
        Map<String, ImageListBean> map = new HashMap<>();
        if (type == SURVEY_IMAGE) {
            List<ImageListBean> imageLists = assetDetail.getAsset_info().getField_image_list();
            for (ImageListBean imageList : imageLists) {
                map.put(imageList.getImage_key(), imageList);
            }
            photosShowList.addAll(assetDetail.getAsset_info().getResearchOtherImages());
        } else if (type == OTHER_IMAGE) {
            List<ImageListBean> otherImageList = assetDetail.getAsset_info().getImage_list();//其他图片
            for (ImageListBean imageList : otherImageList) {
                if (imageList.getIs_sample() > 0) {
                    map.put(imageList.getImage_key(), imageList);
                } else {
                    photosShowList.add(imageList);
                }
            }
        }
        for (AllAssUploadImageBean bean : sampleImageList) {
            if (map.containsKey(bean.getField_name())) {
                bean.setImageUrlPathValue(map.get(bean.getField_name()).getImage_url());
                bean.setIsUploaded(true);
                // A local path of "-1" marks an image as remote only. Viewers then use the URL
                // value instead of a file path.
                bean.setImageLocalPath("-1");
                bean.setIsUploadSuccess(true);
            }
        }
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_assets_other_image_add_sub})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_assets_other_image_add_sub:
                if (type == SURVEY_IMAGE) {
                    submitSurveyImage();
                } else if (type == ASSET_LIB_IMAGE) {
                    submitAssetLibImage();
                } else {
                    submitImage();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPhotosShowRvAdapter.stopWorkThread();
    }

    /**
     * Asset-library mode has no sample slots, so only grid items are checked. An empty image_url
     * means the item has no uploaded address yet, so submission stops with a wait message. Library
     * picks set image_url at once and pass this check. The button is disabled to block a second
     * submit and is turned back on only on failure. Progress and loading events are forwarded to
     * the base upload activity.
     */
    private void submitAssetLibImage() {
        for (int i = 0; i < photosShowList.size(); i++) {
            ImageListBean imageListBean = photosShowList.get(i);
            if (TextUtils.isEmpty(imageListBean.getImage_url())) {
                ToastUtil.messageToast(this, getString(R.string.image_loading_please_wait));
                return;
            }
        }
        mBtnSub.setEnabled(false);
        mUpLoadFilePresenter.addAssetsLibImage(mMemberId, certId + "", "", photosShowList, new IUpLoadFileCallback() {
            @Override
            public void onLoadSuccess() {
                mPhotosShowRvAdapter.stopWorkThread();
                ToastUtil.messageToast(AssetsOtherImageAddActivity.this, getString(R.string.success));
                finish();
            }

            @Override
            public void onUploadFailed(int resultCode, String msg) {
                AssetsOtherImageAddActivity.this.onUploadFailed(resultCode, msg);
                mBtnSub.setEnabled(true);
            }

            @Override
            public void onUploadProgress(long currentBytesWritten, long currentTotalToBytes) {
                AssetsOtherImageAddActivity.this.onUploadProgress(currentBytesWritten, currentTotalToBytes);
            }

            @Override
            public void onShowProgressLoading() {
                AssetsOtherImageAddActivity.this.onShowProgressLoading();
            }

            @Override
            public void onHideProgressLoading() {
                AssetsOtherImageAddActivity.this.onHideProgressLoading();
            }
        });
    }

    private void submitImage() {
        // The grid list is copied so the sample-slot entries appended by addSamplePictureInfo
        // never appear in the displayed grid.
        List<ImageListBean> temp = new ArrayList<>(photosShowList);
        if (!addSamplePictureInfo(temp)) {
            return;
        }
        for (int i = 0; i < temp.size(); i++) {
            ImageListBean imageListBean = temp.get(i);
            if (TextUtils.isEmpty(imageListBean.getImage_url())) {
                ToastUtil.messageToast(this, getString(R.string.image_loading_please_wait));
                return;
            }
        }
        mBtnSub.setEnabled(false);
        mUpLoadFilePresenter.addAssetsOtherImage(mAssetsId, mRequestId, temp, new IUpLoadFileCallback() {
            @Override
            public void onLoadSuccess() {
                mPhotosShowRvAdapter.stopWorkThread();
                ToastUtil.messageToast(AssetsOtherImageAddActivity.this, getString(R.string.success));
                finish();
            }

            @Override
            public void onUploadFailed(int resultCode, String msg) {
                AssetsOtherImageAddActivity.this.onUploadFailed(resultCode, msg);
                mBtnSub.setEnabled(true);
            }

            @Override
            public void onUploadProgress(long currentBytesWritten, long currentTotalToBytes) {
                AssetsOtherImageAddActivity.this.onUploadProgress(currentBytesWritten, currentTotalToBytes);
            }

            @Override
            public void onShowProgressLoading() {
                AssetsOtherImageAddActivity.this.onShowProgressLoading();
            }

            @Override
            public void onHideProgressLoading() {
                AssetsOtherImageAddActivity.this.onHideProgressLoading();
            }
        });
    }

    /**
     * Follows the same steps as submitImage, but sends through the survey call, whose callback
     * uses show, hide and failure hooks. These hooks are mapped onto the base activity's progress
     * and error handling.
     */
    private void submitSurveyImage() {
        List<ImageListBean> temp = new ArrayList<>(photosShowList);
        if (!addSamplePictureInfo(temp)) {
            return;
        }
        for (int i = 0; i < temp.size(); i++) {
            ImageListBean imageListBean = temp.get(i);
            if (TextUtils.isEmpty(imageListBean.getImage_url())) {
                ToastUtil.messageToast(this, getString(R.string.image_loading_please_wait));
                return;
            }
        }
        mBtnSub.setEnabled(false);
        mUpLoadFilePresenter.addAssetSurveyImage(mAssetsId, mRequestId, temp, new IHttpEmptyCallback() {
            @Override
            public void onSuccess() {
                ToastUtil.messageToast(AssetsOtherImageAddActivity.this, getString(R.string.success));
                finish();
            }

            @Override
            public void onShowing() {
                AssetsOtherImageAddActivity.this.onShowProgressLoading();
            }

            @Override
            public void onHideing() {
                AssetsOtherImageAddActivity.this.onHideProgressLoading();
            }

            @Override
            public void onFailed(int ret, String msg) {
                AssetsOtherImageAddActivity.this.onUploadFailed(ret, msg);
                mBtnSub.setEnabled(true);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IMAGE_LOOK_UP_REQUEST && resultCode == 12000) {
            pictureType = IMAGE_DATA;
            selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_ASSET, false, mMemberId, "0", certId, isSelectAssetLib, IMAGE_DATA, mOnHandlerResultCallback);
        } else if (requestCode == OTHER_IMAGE_LOOK_UP_REQUEST && resultCode == 12000) {
            pictureType = ADD_OTHER_DATA;
            selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_ASSET, false, mMemberId, "0", certId, isSelectAssetLib, ADD_OTHER_DATA, mOnHandlerResultCallback);
        }
        if (requestCode == 60000 && resultCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE) {
            List<PictureLib> selectPhotoList = (List<PictureLib>) data.getSerializableExtra("selectPhotoList");
            for (int i = 0; i < selectPhotoList.size(); i++) {
                PictureLib pictureLib = selectPhotoList.get(i);
                if (pictureType == IMAGE_DATA) {
                    AllAssUploadImageBean bean = sampleImageList.get(currentPosition);
                    bean.setImageUrlPathValue(pictureLib.getImg_path());
                    bean.setImageLocalPath("-1");
                    bean.setIs_lib(1);
                    bean.setImageUrlPathKey(sampleImageList.get(currentPosition).getField_name());
                    bean.setOrientation(pictureLib.getOrientation());
                    bean.setUploadSource(pictureLib.getImage_source());
                    bean.setIsUploadSuccess(true);
                    bean.setSource_user_id(selectPhotoList.get(i).getUser_id());
                    bean.setLib_id(selectPhotoList.get(i).getUid());
                    imageDataAdapter.notifyItemChanged(currentPosition);
                } else if (pictureType == ADD_OTHER_DATA) {
                    String photosPath = pictureLib.getImg_path();
                    ImageListBean uploadImage = new ImageListBean();
                    uploadImage.setImageUrlPathValue(photosPath);
                    // The library path is copied into image_url as well, so the submit check
                    // passes for library picks without an upload.
                    uploadImage.setImage_url(photosPath);
                    uploadImage.setImageLocalPath("-1");
                    uploadImage.setIs_lib(1);
                    uploadImage.setOrientation(pictureLib.getOrientation());
                    uploadImage.setUploadSource(pictureLib.getImage_source());
                    uploadImage.setIsUploadSuccess(true);
                    uploadImage.setSource_user_id(selectPhotoList.get(i).getUser_id());
                    uploadImage.setLib_id(selectPhotoList.get(i).getUid());
                    photosShowList.add(uploadImage);
                    mPhotosShowRvAdapter.notifyItemInserted(photosShowList.size() - 1);
                }
            }
        }
    }

    /**
     * Builds the grid over the shared photosShowList with cancel buttons shown, so list changes
     * must be followed by the matching notify call.
     */
    private void showNetWorkPhoto() {
        mPhotosShowRvAdapter = new PhotosRvSubShowMultipleAdapter(this, photosShowList, mRvShowPhoto);
        mPhotosShowRvAdapter.setIsShowCancal(true);
        mGridViewLayoutManger = new GridLayoutManager(this, 3);
        mRvShowPhoto.setLayoutManager(mGridViewLayoutManger);
        mRvShowPhoto.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mRvShowPhoto.setAdapter(mPhotosShowRvAdapter);
        mPhotosShowRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                pictureType = ADD_OTHER_DATA;
                // A click at a position equal to the list size comes from the cell after the last
                // photo. That cell opens a multi-select picker, but only while the adapter reports
                // no uploads in progress.
                if (photosShowList.size() == position) {
                    if (!mPhotosShowRvAdapter.isUploadings()) {
                        selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_ASSET, true, mMemberId, "0", certId, isSelectAssetLib, ADD_OTHER_DATA, mOnHandlerResultCallback);
                    } else {
                        ToastUtil.messageToastLong(AssetsOtherImageAddActivity.this, getString(R.string.image_uploading_wait_select_multiple_image));
                    }
                } else {
                    // For other cells, each item's viewable path is collected and the viewer opens
                    // at the clicked index. For example, items with local path "/a.jpg" and with
                    // "-1" plus value "img/b.jpg" give ["/a.jpg", "img/b.jpg"].
                    pathList.clear();
                    for (int i = 0; i < photosShowList.size(); i++) {
                        String localPath = photosShowList.get(i).getImageLocalPath();
                        if ("-1".equals(localPath)) {
                            localPath = photosShowList.get(i).getImageUrlPathValue();
                        }
                        pathList.add(localPath);
                    }
                    ImageShowActivity.launch(AssetsOtherImageAddActivity.this, OTHER_IMAGE_LOOK_UP_REQUEST, false, 0, false, false, position, pathList);
                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // The item is removed by object and then the removal is announced at its position
                // so the grid animates the right cell.
                UploadBean upLoadimageBean = photosShowList.get(position);
                photosShowList.remove(upLoadimageBean);
                mPhotosShowRvAdapter.notifyItemRemoved(position);
            }
        });
        mPhotosShowRvAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                mPhotosShowRvAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int ret, String msg) {
                onUploadFailed(ret, msg);
            }
        });
    }

    /**
     * Shows the sample slots as a vertical list, one row per required or optional slot from the
     * asset detail.
     */
    private void showSampleImage() {
        imageDataAdapter = new AddAssetsImageDataAdapter(this, sampleImageList);
        rvSampleImage.setLayoutManager(new LinearLayoutManager(this));
        rvSampleImage.setAdapter(imageDataAdapter);
        rvSampleImage.setHasFixedSize(true);
        imageDataAdapter.setImageDateListener(new AddAssetsImageDataAdapter.OnImageDateListener() {
            @Override
            public void onSelectImageDateListener(int position) {
                // Tapping a slot records its index and target first, because both the viewer path
                // and the picker path rely on them.
                currentPosition = position;
                pictureType = IMAGE_DATA;
                // The display path comes from the local file, or from the URL value when the local
                // path is "-1". A slot with an image opens the viewer, so replacing it goes
                // through onActivityResult. An empty slot opens the picker directly.
                String localPath = AppUtil.loadPictureUrlOrSize(sampleImageList.get(position).getImageLocalPath(), "");
                if (TextUtils.equals("-1", sampleImageList.get(position).getImageLocalPath())) {
                    localPath = AppUtil.loadPictureUrlOrSize(sampleImageList.get(position).getImageUrlPathValue(), "");
                }
                if (!TextUtils.isEmpty(localPath)) {
                    ImageShowActivity.launch(AssetsOtherImageAddActivity.this, IMAGE_LOOK_UP_REQUEST, false, localPath, 0, true);
                } else {
                    selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_ASSET, false, mMemberId, "0", certId, isSelectAssetLib, IMAGE_DATA, mOnHandlerResultCallback);
                }
            }

            @Override
            public void onDisplayImageDateListener(int po) {
                // Shows the slot's reference sample image, if it has one. Request code 0 matches
                // no branch in onActivityResult, so nothing happens on return.
                String imgUrl = sampleImageList.get(po).getSample_image();
                if (!TextUtils.isEmpty(imgUrl)) {
                    ImageShowActivity.launch(AssetsOtherImageAddActivity.this, 0, false, imgUrl, 0, false);
                }
            }
        });
        imageDataAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                if (imageDataAdapter != null) {
                    imageDataAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onUpyunUploadFailure(int ret, String msg) {
                onUploadFailed(ret, msg);
            }
        });
    }

    /**
     * Checks slots in list order and stops at the first problem. A required slot with no URL value
     * fails before the still-uploading check, and either failure returns false. Entries already
     * appended to temp are then dropped with it by the callers. Each filled slot becomes an entry
     * with uid "-1" keyed by its field_name, and empty optional slots are skipped. For example,
     * slots required-filled, optional-empty and required-filled append two entries. With no slots
     * the method returns true and leaves temp unchanged.
     */
    private boolean addSamplePictureInfo(List<ImageListBean> temp) {
        for (AllAssUploadImageBean bean : sampleImageList) {
            if (bean.getIs_required() == 1 && (bean.getImageUrlPathValue() == null || bean.getImageUrlPathValue().isEmpty())) {
                ToastUtil.messageToast(this, getString(R.string.miss_required_image));
                return false;
            }
            if (bean.isUploading()) {
                ToastUtil.messageToast(this, getString(R.string.image_loading_please_wait));
                return false;
            }
            if (bean.getImageUrlPathValue() != null && !bean.getImageUrlPathValue().isEmpty()) {
                ImageListBean imageListBean = new ImageListBean();
                imageListBean.setUid("-1");
                imageListBean.setImageUrlPathValue(bean.getImageUrlPathValue());
                imageListBean.setImage_key(bean.getField_name());
                imageListBean.setImage_source(bean.getUploadSource());
                imageListBean.setIs_lib(bean.getIs_lib());
                temp.add(imageListBean);
            }
        }
        return true;
    }

    /**
     * Receives gallery picks, and a null result is ignored. For a slot, only the first photo is
     * used: its local path replaces the slot image and the upload flags are cleared. For the grid,
     * each photo is appended as a local-only item without an image_url, which keeps submit blocked
     * until the item gets an address.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHandlerResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int requestType) {
            if (resultList != null) {
                if (pictureType == IMAGE_DATA) {
                    PhotoInfo info = resultList.get(0);
                    AllAssUploadImageBean bean = sampleImageList.get(currentPosition);
                    bean.setImageLocalPath(info.getPhotoPath());
                    bean.setOrientation(info.getOrientation());
                    bean.setUploadSource(requestType);
                    bean.setImageUrlPathKey(sampleImageList.get(currentPosition).getField_name());
                    // Both gallery paths tag new images with the same "member_assets" file type.
                    bean.setFileType("member_assets");
                    bean.setIsUploaded(false);
                    bean.setIsUploadSuccess(false);
                    imageDataAdapter.notifyItemChanged(currentPosition);
                } else if (pictureType == ADD_OTHER_DATA) {
                    for (int i = 0; i < resultList.size(); i++) {
                        PhotoInfo photoInfo = resultList.get(i);
                        ImageListBean uploadImage = new ImageListBean();
                        uploadImage.setOrientation(photoInfo.getOrientation());
                        uploadImage.setImageLocalPath(photoInfo.getPhotoPath());
                        uploadImage.setUploadSource(requestType);
                        uploadImage.setFileType("member_assets");
                        photosShowList.add(uploadImage);
                        mPhotosShowRvAdapter.notifyItemInserted(photosShowList.size() - 1);
                    }
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
        }
    };

    /**
     * Grid data shared by the grid adapter, handlerImageList, the click handlers and every submit
     * method. It is a field initializer, so it exists before initViews runs even though it is
     * declared last.
     */
    private List<ImageListBean> photosShowList = new ArrayList<>();
}
