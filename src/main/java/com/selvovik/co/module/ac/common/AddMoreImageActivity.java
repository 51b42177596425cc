/*
 * Lets the user build a list of photos, taken from the GalleryFinal picker or from a picture
 * library screen, and shows them in a three-column grid with add and remove controls. It then
 * submits them for a family survey or a family member. launch passes typeCode and operationId, and
 * initViews reads them and creates imageList, which the grid adapter, both picker callbacks and
 * submitImage all share. Uploads of picked files are reported back through the adapter's listener,
 * and a successful submit sets ACTIVITY_RESULT_CODE and closes the screen.
 */
package com.selvovik.co.module.ac.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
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
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.presenter.FamilySurveyPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AddMoreImageActivity extends NetworkBaseUploadActivity {
    /**
     * These are the two values accepted as typeCode, and submitImage chooses the presenter call by
     * them; any other code makes submit do nothing once the list is non-empty.
     */
    public static int FAMILY_SURVEY_MORE_IMAGE_REQUEST = 530;
    public static int FAMILY_MEMBER_MORE_IMAGE_REQUEST = 531;
    /**
     * Requires an Activity context, because it casts to Activity to start for result with
     * Constants.ACTIVITY_REQUEST_CODE; the caller receives ACTIVITY_RESULT_CODE after a successful
     * submit.
     */
    public static void launch(
            Context context,
            int typeCode,
            String id) {
        Intent intent = new Intent(context, AddMoreImageActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("typeCode",typeCode);
        intent.putExtra("operationId",id);
        ((Activity)context).startActivityForResult(intent, Constants.ACTIVITY_REQUEST_CODE);
    }

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.rv_add_more_image)
    CustomRecyclerView mRvAddImage;

    private PhotosRvSubShowMultipleAdapter mPhotosShowRvAdapter;

    private int typeCode ;
    private String operationId;
    /**
     * Shared model of the grid: the adapter renders it, the pickers append to it, cancel removes
     * from it and submit sends it. It is created in initViews, so it is null before that runs.
     */
    private List<ImageListBean> imageList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_add_more_image;
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        // A missing typeCode defaults to 0, which matches neither request code.
        typeCode = intent.getIntExtra("typeCode",0);
        operationId = intent.getStringExtra("operationId");
        imageList = new ArrayList<>();
        mTvTitle.setText(getString(R.string.image));
        showNetWorkPhoto();
    }
    /**
     * 显示网络图片
     */
    private void showNetWorkPhoto() {
        // The adapter gets this same list instance, so it sees every later change made here; each
        // change is followed by a matching notify call.
        mPhotosShowRvAdapter = new PhotosRvSubShowMultipleAdapter(this, imageList, mRvAddImage);
        mPhotosShowRvAdapter.setIsShowCancal(true);
        mPhotosShowRvAdapter.setIsShowAdd(true);
        //设置 GridView
        mRvAddImage.setLayoutManager(new GridLayoutManager(this, 3));
        mRvAddImage.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mRvAddImage.setAdapter(mPhotosShowRvAdapter);
        mPhotosShowRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // A position equal to the list size is the add cell after the last image; with 2
                // images, position 2 opens the picker. A tap there is ignored while the adapter's
                // isUploadings reports true.
                if (imageList.size() == position) {
                    if (mPhotosShowRvAdapter.isUploadings()) {
                        return;
                    }
                    selectPictures(-1, true, "", "0", PHOTOS, mOnHanlderResultCallback);
                } else {
                    /**
                     * 在图片预览页面，显示在gridView上的图片路径也要保存在 pathList 里面并传递过去。
                     */

                    pathList.clear();
                    // Library images store "-1" as their local path, so their remote URL is used
                    // instead. The result holds one path per image in grid order, so position
                    // points at the same image in the preview.
                    for (int i = 0; i < imageList.size(); i++) {
                        String path = imageList.get(i).getImageLocalPath();
                        if ("-1".equals(path)) {
                            path = imageList.get(i).getImageUrlPathValue();
                        }
                        pathList.add(path);
                    }
                    ImageShowActivity.launch(AddMoreImageActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false,
                            false, position, pathList);
                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // Guards against positions outside the list, such as the add cell.
                if (position < imageList.size()) {
                    ImageListBean bean = imageList.get(position);
                    List<UploadBean> tasks = mPhotosShowRvAdapter.tasks;
                    if (tasks.contains(bean)) {
                        tasks.remove(bean);
                    }
                    // Removing by index shifts later items down, and notifyItemRemoved tells the
                    // grid exactly which cell went away.
                    imageList.remove(position);
                    mPhotosShowRvAdapter.notifyItemRemoved(position);
                }
            }
        });
        mPhotosShowRvAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                //只刷新对应的图片状态
                if (mPhotosShowRvAdapter != null) {
                    mPhotosShowRvAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onUpyunUploadFailure(int resultCode, String msg) {
                // Upload failures go to the base class handler, the same one a failed submit uses.
                onUploadFailed(resultCode,msg);
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results from the picture library arrive as a serializable list of PictureLib. Each
        // becomes an image marked as already uploaded, with local path "-1" so previews fall back
        // to its URL.
        if(requestCode==60000&&resultCode==Constants.SELECT_PICTURE_LIB_RESULT_CODE){
            List<PictureLib> selectPhotoList = (List<PictureLib>) data.getSerializableExtra("selectPhotoList");
            for (int i = 0; i < selectPhotoList.size(); i++) {
                PictureLib imgListBean = selectPhotoList.get(i);
                ImageListBean uploadImage = new ImageListBean();
                uploadImage.setImageUrlPathValue(imgListBean.getImg_path());
                uploadImage.setImageLocalPath("-1");
                uploadImage.setIs_lib(1);
                uploadImage.setOrientation(imgListBean.getOrientation());
                uploadImage.setUploadSource(imgListBean.getImage_source());
                uploadImage.setIsUploadSuccess(true);
                uploadImage.setSource_user_id(selectPhotoList.get(i).getUser_id());
                uploadImage.setLib_id(selectPhotoList.get(i).getUid());
                imageList.add(uploadImage);
                // Notifies one insertion per added item at the new last index; adding to a list of
                // 3 notifies position 3.
                mPhotosShowRvAdapter.notifyItemInserted(imageList.size() - 1);
            }
        }

    }
    @OnClick({R.id.btn_topbar_left,R.id.btn_add_more_image_submit})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_add_more_image_submit:
                submitImage();
                break;
        }
    }
    /**
     * 提交图片
     */
    private void submitImage() {
        // An empty list shows a toast and sends nothing.
        if(imageList.size()<=0){
            ToastUtil.messageToast(this,getResources().getString(com.selvovik.co.R.string.select_photo));
            return;
        }
        if (typeCode == FAMILY_SURVEY_MORE_IMAGE_REQUEST) {
            FamilySurveyPresenter presenter = new FamilySurveyPresenter();
            presenter.addFamilyIndoorPhoto(operationId, imageList, callback);
        } else if (typeCode == FAMILY_MEMBER_MORE_IMAGE_REQUEST) {
            FamilySurveyPresenter presenter = new FamilySurveyPresenter();
            presenter.addFamilyMemberPhoto(operationId, imageList, callback);
        }
    }
    /**
     * 照片路径集合
     */
    private List<String> pathList = new ArrayList<String>();
    /**
     * Request code passed to selectPictures for the photo picker.
     */
    private final int PHOTOS = 1000;

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int type) {
            // Each picked photo is appended with its local file path and the picker type as upload
            // source; unlike library images, it is not marked as uploaded.
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    PhotoInfo photoInfo = resultList.get(i);
                    ImageListBean uploadImage = new ImageListBean();
                    uploadImage.setOrientation(photoInfo.getOrientation());
                    uploadImage.setImageLocalPath(photoInfo.getPhotoPath());
                    uploadImage.setUploadSource(type);
                    uploadImage.setFileType("member_request_register");
                    imageList.add(uploadImage);
                    mPhotosShowRvAdapter.notifyItemInserted(imageList.size() - 1);
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };
    /**
     * Shared by both presenter calls. onShowing and onHideing are delegated to the base activity,
     * and on success the screen reports ACTIVITY_RESULT_CODE to its caller and closes.
     */
    IHttpEmptyCallback callback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            ToastUtil.messageToastLong(AddMoreImageActivity.this, getResources().getString(R.string.success));
            setResult(Constants.ACTIVITY_RESULT_CODE);
            finish();
        }

        @Override
        public void onShowing() {
            AddMoreImageActivity.super.onShowing();
        }

        @Override
        public void onHideing() {
            AddMoreImageActivity.super.onHideing();

        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            onUploadFailed(errorCode,errorMsg);
        }
    };

}
