/*
 * Lets the user collect photos for one request, from the device through the gallery picker or from
 * a picture library, and submits them along with the request id. Device photos enter the shared
 * list with a local path, and the adapter reports each finished upload back. Library picks arrive
 * through onActivityResult already marked as uploaded, with a local path of "-1" and their remote
 * path filled in. The same list drives the three-column grid, the full-size viewer and the submit
 * call. On success the activity finishes with the request-editing result code.
 */
package com.selvovik.co.module.ac.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.selvovik.co.common.Constants;
import com.selvovik.co.http.api.TaskAPI;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class RequestEditImageActivity extends NetworkBaseUploadActivity {


    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.rv_assets_other_image_add)
    RecyclerView mRvShowPhoto;
    private String mRequestId;

    private PhotosRvSubShowMultipleAdapter mPhotosShowRvAdapter;
    private List<ImageListBean> photosShowList;
    /**
     * Request code passed to selectPictures for the gallery pick.
     */
    private final int PHOTOS = 1000;
    private List<String> pathList = new ArrayList<String>();

    /**
     * context must be an Activity, because it is cast to start this screen for a result under the
     * request-editing code that submitImage later returns as its result code.
     */
    public static void launch(Context context, String mRequestId) {
        Intent intent = new Intent(context, RequestEditImageActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("mRequestId", mRequestId);
        ((Activity) context).startActivityForResult(intent, RequestRegisterEditActivity.EDIT_REQUEST_REGISTER_RRQUEST);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_assets_other_image_add;
    }

    @Override
    protected void initViews() {
        // Created before showNetWorkPhoto because the adapter is built around this list.
        photosShowList = new ArrayList<ImageListBean>();
        mTvTitle.setText(getString(R.string.image));
        mRequestId = getIntent().getStringExtra("mRequestId");
        showNetWorkPhoto();
    }

    /**
     * 初始化相片列表
     */
    private void showNetWorkPhoto() {
        mPhotosShowRvAdapter = new PhotosRvSubShowMultipleAdapter(this, photosShowList, mRvShowPhoto);
        mPhotosShowRvAdapter.setIsShowCancal(true);
        mRvShowPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        mRvShowPhoto.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mRvShowPhoto.setAdapter(mPhotosShowRvAdapter);

        mPhotosShowRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // A position equal to the list size is the cell just past the last photo. Tapping
                // it opens the picker, except while the adapter reports uploads in progress. With
                // two photos, position 2 starts a pick, and positions 0 and 1 open the viewer.
                if (photosShowList.size() == position) {
                    if (mPhotosShowRvAdapter.isUploadings()) {
                        return;
                    }
                    selectPictures(0, true, "", "0", PHOTOS, mOnHanlderResultCallback);
                } else {
                    pathList.clear();
                    String path;
                    for (int i = 0; i < photosShowList.size(); i++) {
                        path = photosShowList.get(i).getImageLocalPath();
                        // "-1" marks a library image that has no local file, so its remote path
                        // goes to the viewer instead.
                        if ("-1".equals(path)) {
                            path = photosShowList.get(i).getImageUrlPathValue();
                        }
                        pathList.add(path);
                    }
                    ImageShowActivity.launch(RequestEditImageActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, pathList);
                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // The bounds check ignores positions outside the list, such as the cell past the
                // last photo, so remove never throws.
                if (position < photosShowList.size()) {
                    photosShowList.remove(position);
                    mPhotosShowRvAdapter.notifyItemRemoved(position);
                }
            }
        });

        mPhotosShowRvAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                // Only the finished item is redrawn.
                if (mPhotosShowRvAdapter != null) {
                    mPhotosShowRvAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onUpyunUploadFailure(int resultCode, String msg) {
                // Failures go to the base class handler; nothing here removes the item from the
                // list.
                onUploadFailed(resultCode, msg);
            }
        });
    }

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int type) {
            // A null result adds nothing. Each returned photo becomes a new entry at the end of
            // the list, with its local path, its orientation, the picker's type as upload source
            // and a fixed file-type label. The adapter is told about each insertion separately.
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    PhotoInfo photoInfo = resultList.get(i);
                    ImageListBean imageListBean = new ImageListBean();
                    imageListBean.setOrientation(photoInfo.getOrientation());
                    imageListBean.setImageLocalPath(photoInfo.getPhotoPath());
                    imageListBean.setUploadSource(type);
                    imageListBean.setFileType("member_request_register");
                    photosShowList.add(imageListBean);
                    mPhotosShowRvAdapter.notifyItemInserted(photosShowList.size() - 1);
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
        // Only request code 60000 together with the picture-library result code is handled here;
        // any other result reaches only the base class.
        if (requestCode == 60000 && resultCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE) {
            List<PictureLib> selectPhotoList = (List<PictureLib>) data.getSerializableExtra("selectPhotoList");
            for (int i = 0; i < selectPhotoList.size(); i++) {
                PictureLib pictureLib = selectPhotoList.get(i);
                ImageListBean uploadImage = new ImageListBean();
                uploadImage.setImageUrlPathValue(pictureLib.getImg_path());
                // Together with the upload-success flag below, "-1" marks this entry as having no
                // local file, so its library path is used as its remote path.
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


    @OnClick({R.id.btn_topbar_left, R.id.btn_assets_other_image_add_sub})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.btn_topbar_left:
                finish();
                break;

            case R.id.btn_assets_other_image_add_sub:
                submitImage();
                break;

        }
    }

    /**
     * 提交相片
     */
    private void submitImage() {
        // An empty list shows a toast and sends nothing.
        if (photosShowList.size() <= 0) {
            ToastUtil.messageToast(this, getResources().getString(R.string.select_photo));
            return;
        }
        onShowing();
        // The whole list is sent, library entries and device photos alike, with an empty string as
        // the third argument.
        new TaskAPI().subEditRequestRegisterAddImage(mRequestId, photosShowList, "", new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                RequestEditImageActivity.this.onHideing();
                // The result code equals the request code used in launch, so the caller can match
                // it on return.
                setResult(RequestRegisterEditActivity.EDIT_REQUEST_REGISTER_RRQUEST);
                finish();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                RequestEditImageActivity.this.onHideing();
                // The loading indicator is hidden first, and the screen stays open after the error
                // is reported through the base upload handler.
                RequestEditImageActivity.super.onUploadFailed(errorCode, errorMsg);
            }
        });
    }
}
