/*
 * Lets a user edit the photos of a member's residence. Two lists drive the screen. The first is a
 * fixed set of image slots loaded from system init data and pre-filled from the residence's field
 * images. The second is a free grid of extra photos taken from the residence's image list. Click
 * handlers set pictureType, and for slots also currentPosition, before opening a picker or viewer.
 * The gallery callback and onActivityResult read that shared state to decide whether a picked
 * picture fills the current slot or is appended to the grid. Submit validates the slots, merges
 * them into a copy of the grid list and sends it through ClientPresenter, and success closes the
 * activity.
 */
package com.selvovik.co.module.ac.client.infomation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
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
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.MemberResidence;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.common.Constants;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlaceOfResidenceHouseImageActivity extends NetworkBaseActivity{

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.rv_sample_image)
    RecyclerView rvSampleImage;
    @BindView(R.id.rv_residence_address_image_show_photo)
    RecyclerView mRvShowPhoto;
    private PhotosRvSubShowMultipleAdapter mPhotosShowRvAdapter;
    private GridLayoutManager mGridViewLayoutManger;
    /**
     * Same list instance is handed to the grid adapter, so every add or remove here must be
     * followed by the matching notify call.
     */
    private List<ImageListBean> photosShowList = new ArrayList<>();
    private int addPhotoPosition;
    private ClientPresenter clientPresenter;


    /**
     * Extra keys must match the ones read in initViews; FLAG_ACTIVITY_SINGLE_TOP is set on the
     * intent.
     */
    public static void launch(Context context,MemberResidence memberResidence,String memberId){
        Intent intent = new Intent(context, PlaceOfResidenceHouseImageActivity.class);
        intent.putExtra("memberResidence",memberResidence);
        intent.putExtra("memberId",memberId);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
    private String mMemberId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_place_of_residence_house_image;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(getString(R.string.house_image));
        clientPresenter = new ClientPresenter();
        // memberResidence must be present in the intent, because both show methods below
        // dereference it without a check.
        memberResidence = (MemberResidence) getIntent().getSerializableExtra("memberResidence");
        mMemberId = getIntent().getStringExtra("memberId");
        // Runs after the extras are read, since both methods use memberResidence and the slot and
        // grid setup depend on it.
        showSamplePicture();
        showNetWorkPhoto();
    }

    /**
     * Request and picture-type codes; pictureType is compared against IMAGE_DATA and
     * ADD_OTHER_DATA to route picked pictures.
     */
    private final int PHOTOS = 1000;
    private List<String> pathList = new ArrayList<>();
    private final int IMAGE_DATA = 1001;
    private final int ADD_OTHER_DATA = 1002;
    private MemberResidence memberResidence;
    private final int IMAGE_LOOK_UP_REQUEST = 12001;
    private final int OTHER_IMAGE_LOOK_UP_REQUEST = 12002;
    private AddAssetsImageDataAdapter imageDataAdapter;
    private List<AllAssUploadImageBean> uploadImageList = new ArrayList<>();
    /**
     * Stays -1 until a slot is tapped; the IMAGE_DATA branches index uploadImageList with it.
     */
    private int currentPosition = -1;

    @OnClick({R.id.btn_topbar_left, R.id.btn_residence_address_image_sub})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_residence_address_image_sub:
                // Works on a copy so slot entries added for submission never enter the grid's
                // backing list, even when validation stops halfway after adding some.
                List<ImageListBean> temp = new ArrayList<>(photosShowList);
                // addSamplePictureInfo has already shown the reason toast when it returns false.
                if(!addSamplePictureInfo(temp)) return;
                for(int i=0;i<temp.size();i++) {
                    ImageListBean bean = temp.get(i);
                    // A bean flagged as uploaded but still without a URL value blocks submission
                    // with a wait message.
                    if(bean.getIsUploaded() && TextUtils.isEmpty(bean.getImageUrlPathValue())) {
                        ToastUtil.messageToast(this, getString(R.string.image_loading_please_wait));
                        return;
                    }
                }
                // Prefixing with an empty string turns the uid into the String the presenter
                // takes; callback handles loading, success and failure.
                clientPresenter.editMemberResidenceImage("" + memberResidence.getUid(), temp, callback);
                break;
        }
    }

    private void showNetWorkPhoto() {
        photosShowList.clear();
        if(memberResidence.getImage_list() != null) photosShowList.addAll(memberResidence.getImage_list());

        /*
            Set up photo show adapter
         */
        mPhotosShowRvAdapter = new PhotosRvSubShowMultipleAdapter(this, photosShowList, mRvShowPhoto);
        mPhotosShowRvAdapter.setIsShowCancal(true);
        mGridViewLayoutManger = new GridLayoutManager(this, 3);
        mRvShowPhoto.setLayoutManager(mGridViewLayoutManger);
        mRvShowPhoto.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mRvShowPhoto.setAdapter(mPhotosShowRvAdapter);
        mPhotosShowRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                addPhotoPosition = position;
                pictureType = ADD_OTHER_DATA;
                // A position equal to the list size lies past the last photo and is handled as the
                // add action; it is ignored while any upload is running.
                if (photosShowList.size() == position) {
                    if (mPhotosShowRvAdapter.isUploadings()) {
                        return;
                    }
                    selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_RESIDENCE, true, mMemberId, "0", ADD_OTHER_DATA, mOnHanlderResultCallback);
                } else {
                    pathList.clear();
                    for (int i = 0; i < photosShowList.size(); i++) {
                        ImageListBean bean = photosShowList.get(i);
                        String path = bean.getImage_url();
                        // Falls back to the local path when the URL is empty or the literal text
                        // "null", e.g. a freshly picked photo with no server URL yet shows from
                        // disk.
                        if(TextUtils.isEmpty(path)||"null".equalsIgnoreCase(path))
                            path = bean.getImageLocalPath();
                        pathList.add(path);
                    }
                    // Passes the whole path list and the tapped position; the
                    // OTHER_IMAGE_LOOK_UP_REQUEST code lets onActivityResult reopen the picker
                    // afterwards.
                    ImageShowActivity.launch(PlaceOfResidenceHouseImageActivity.this, OTHER_IMAGE_LOOK_UP_REQUEST, false, 0, false, false, position, pathList);
                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                ImageListBean imageListBean = photosShowList.get(position);
                // Removes by object, then notifies by index so the adapter animates the right
                // cell.
                photosShowList.remove(imageListBean);
                mPhotosShowRvAdapter.notifyItemRemoved(position);
            }
        });
        //监听上传图片回调
        mPhotosShowRvAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                mPhotosShowRvAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int resultCode, String msg) {
                onFailed(resultCode, msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // IMAGE_LOOK_UP_REQUEST-1 is 12001-1 = 12000, the same result code the second branch
        // tests, so from either viewer 12000 reopens the picker for the matching target.
        if(requestCode==IMAGE_LOOK_UP_REQUEST&&resultCode==IMAGE_LOOK_UP_REQUEST-1) {
            pictureType = IMAGE_DATA;
            selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_ASSET, false, mMemberId, "0", IMAGE_DATA, mOnHanlderResultCallback);
        }else if(requestCode==OTHER_IMAGE_LOOK_UP_REQUEST&&resultCode==12000){
            pictureType = ADD_OTHER_DATA;
            selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_ASSET, false, mMemberId, "0", ADD_OTHER_DATA, mOnHanlderResultCallback);
        }
        // Picture-library results arrive here instead of through the gallery callback; data and
        // its selectPhotoList are read without a null check.
        if (requestCode == 60000&&resultCode==Constants.SELECT_PICTURE_LIB_RESULT_CODE) {
            List<PictureLib> selectPhotoList = (List<PictureLib>) data.getSerializableExtra("selectPhotoList");
            for (int i = 0; i < selectPhotoList.size(); i++) {
                PictureLib pictureLib = selectPhotoList.get(i);
                // In slot mode every selected picture overwrites the same slot at currentPosition,
                // so with several selections the last one wins.
                if (pictureType == IMAGE_DATA) {
                    AllAssUploadImageBean allAssUploadImageBean = uploadImageList.get(currentPosition);
                    allAssUploadImageBean.setImageUrlPathValue(pictureLib.getImg_path());
                    // A local path of "-1" tells onSelectImageDateListener to load the slot from
                    // its URL value instead of from disk.
                    allAssUploadImageBean.setImageLocalPath("-1");
                    allAssUploadImageBean.setIs_lib(1);
                    allAssUploadImageBean.setImageUrlPathKey(uploadImageList.get(currentPosition).getField_name());
                    allAssUploadImageBean.setOrientation(pictureLib.getOrientation());
                    allAssUploadImageBean.setUploadSource(pictureLib.getImage_source());
                    allAssUploadImageBean.setIsUploadSuccess(true);
                    allAssUploadImageBean.setSource_user_id(selectPhotoList.get(i).getUser_id());
                    allAssUploadImageBean.setLib_id(selectPhotoList.get(i).getUid());
                    imageDataAdapter.notifyItemChanged(currentPosition);
                } else if (pictureType == ADD_OTHER_DATA) {
                    ImageListBean imageListBean = new ImageListBean();
                    imageListBean.setUid("-1");
                    imageListBean.setIs_lib(1);
                    imageListBean.setImageUrlPathValue(pictureLib.getImg_path());
                    imageListBean.setImage_url(pictureLib.getImg_path());
                    imageListBean.setOrientation(pictureLib.getOrientation());
                    imageListBean.setImageLocalPath("-1");
                    imageListBean.setIsUploadSuccess(true);
                    imageListBean.setUploadSource(pictureLib.getImage_source());
                    imageListBean.setFileType("member_residence");
                    imageListBean.setSource_user_id(selectPhotoList.get(i).getUser_id());
                    imageListBean.setLib_id(selectPhotoList.get(i).getUid());
                    photosShowList.add(imageListBean);
                    mPhotosShowRvAdapter.notifyItemInserted(photosShowList.size() - 1);
                }
            }
        }
    }

    private void showSamplePicture() {
        uploadImageList.clear();
        // Slots come from system init data, not from the residence, so the slot set is the same
        // for every member.
        uploadImageList.addAll(new InitAPI(this).jsonSystemDataInit().getAllAssUploadImageBeanList());
        List<ImageListBean> list = memberResidence.getField_image_list();
        Map<String, ImageListBean> map = new HashMap<>();
        // Keyed by image_key; if two field images share a key the later one replaces the earlier.
        for(ImageListBean bean : list) {
            map.put(bean.getImage_key(),bean);
        }
        for(AllAssUploadImageBean bean : uploadImageList){
            // A slot is pre-filled only when a field image's key equals the slot's field_name;
            // such slots get the URL, are flagged uploaded and get local path "-1".
            if(map.containsKey(bean.getField_name())) {
                bean.setImageUrlPathValue(map.get(bean.getField_name()).getImage_url());
                bean.setIsUploaded(true);
                bean.setImageLocalPath("-1");
                bean.setIsUploadSuccess(true);
            }
        }
        imageDataAdapter = new AddAssetsImageDataAdapter(this, uploadImageList);
        rvSampleImage.setLayoutManager(new LinearLayoutManager(this));
        rvSampleImage.setAdapter(imageDataAdapter);
        rvSampleImage.setHasFixedSize(true);
        imageDataAdapter.setImageDateListener(new AddAssetsImageDataAdapter.OnImageDateListener() {
            @Override
            public void onSelectImageDateListener(int position) {
                currentPosition = position;
                pictureType = IMAGE_DATA;
                // Shows the local file unless the local path is "-1", in which case the URL value
                // is used; an empty result means the slot is unfilled, so the picker opens
                // directly.
                String image = AppUtil.loadPictureUrlOrSize(uploadImageList.get(position).getImageLocalPath(),"");
                if (TextUtils.equals("-1", uploadImageList.get(position).getImageLocalPath()))
                    image = AppUtil.loadPictureUrlOrSize(uploadImageList.get(position).getImageUrlPathValue(), "");
                if (!TextUtils.isEmpty(image)) {
                    // IMAGE_LOOK_UP_REQUEST brings the viewer's 12000 result back to
                    // onActivityResult, which reopens the picker for this slot.
                    ImageShowActivity.launch(PlaceOfResidenceHouseImageActivity.this, IMAGE_LOOK_UP_REQUEST, false, image, 0, true);
                } else {
                    selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_ASSET, false, mMemberId, "0", IMAGE_DATA, mOnHanlderResultCallback);
                }
            }

            @Override
            public void onDisplayImageDateListener(int position) {
                // The sample picture opens with request code 0, which onActivityResult never acts
                // on.
                String image = uploadImageList.get(position).getSample_image();
                if (!TextUtils.isEmpty(image))
                    ImageShowActivity.launch(PlaceOfResidenceHouseImageActivity.this, 0, false, image, 0, false);
            }
        });
        //监听上传图片回调
        imageDataAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                if (imageDataAdapter != null) imageDataAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int resultCode, String msg) {
                onFailed(resultCode, msg);
            }
        });
    }

    /**
     * Walks the slots in order and stops at the first one that is required but empty, or still
     * uploading, returning false after a toast. Each filled slot is appended to list as a new
     * entry with uid "-1" and its field_name as image key. Empty optional slots are skipped, and
     * true means every slot passed.
     */
    private boolean addSamplePictureInfo(List<ImageListBean> list) {
        for (AllAssUploadImageBean bean : uploadImageList) {
            if (bean.getIs_required() == 1 && (bean.getImageUrlPathValue() == null || bean.getImageUrlPathValue().isEmpty())) {
                ToastUtil.messageToast(this, getString(R.string.miss_required_image));
                return false;
            } else if (bean.isUploading()) {
                ToastUtil.messageToast(this, getString(R.string.image_loading_please_wait));
                return false;
            } else if (bean.getImageUrlPathValue() != null && !bean.getImageUrlPathValue().isEmpty()) {
                ImageListBean temp = new ImageListBean();
                temp.setUid("-1");
                temp.setImageUrlPathValue(bean.getImageUrlPathValue());
                temp.setImage_key(bean.getField_name());
                list.add(temp);
            }
        }
        return true;
    }

    //下面的监听器，用于处理各个子界面返回的封装后的image_url,image_local_path等,直接在这里进行存储到相关的数组中
    //同时可以对imageSource进行处理
    private int pictureType;
    /**
     * Save callback: success shows a toast and closes the screen, while loading and failure go to
     * the activity's own handlers.
     */
    private IHttpEmptyCallback callback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            ToastUtil.messageToastLong(PlaceOfResidenceHouseImageActivity.this, getString(R.string.success));
            finish();
        }

        @Override
        public void onShowing() {
            PlaceOfResidenceHouseImageActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            PlaceOfResidenceHouseImageActivity.this.onHideing();
        }

        @Override
        public void onFailed(int resultCode, String msg) {
            PlaceOfResidenceHouseImageActivity.this.onFailed(resultCode, msg);
        }
    };

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int type) {
            // A null result list is ignored.
            if (resultList != null) {
                // Slot mode uses only the first photo. It stores a local path and sets the
                // uploaded flag to false, so submission waits until the slot has a URL value.
                if (pictureType == IMAGE_DATA) {
                    PhotoInfo photoInfo = resultList.get(0);
                    AllAssUploadImageBean bean = uploadImageList.get(currentPosition);
                    bean.setImageLocalPath(photoInfo.getPhotoPath());
                    bean.setOrientation(photoInfo.getOrientation());
                    bean.setUploadSource(type);
                    bean.setImageUrlPathKey(uploadImageList.get(currentPosition).getField_name());
                    bean.setFileType("member_residence");
                    bean.setIsUploaded(false);
                    imageDataAdapter.notifyItemChanged(currentPosition);
                } else if (pictureType == ADD_OTHER_DATA) {
                    // Grid mode appends every returned photo as a new local-only entry with uid
                    // "-1".
                    for (int i = 0; i < resultList.size(); i++) {
                        PhotoInfo photoInfo = resultList.get(i);
                        ImageListBean imageListBean = new ImageListBean();
                        imageListBean.setUid("-1");
                        imageListBean.setImageLocalPath(photoInfo.getPhotoPath());
                        imageListBean.setOrientation(photoInfo.getOrientation());
                        imageListBean.setUploadSource(type);
                        imageListBean.setFileType("member_residence");
                        photosShowList.add(imageListBean);
                        mPhotosShowRvAdapter.notifyItemInserted(photosShowList.size() - 1);
                    }
                }
            }
        }

        // Picker failures are ignored, with no toast and no state change.
        @Override
        public void onHanlderFailure(int reqeustCode, String errorMsg) {

        }
    };
}
