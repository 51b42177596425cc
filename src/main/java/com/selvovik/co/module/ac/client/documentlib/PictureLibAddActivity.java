/*
 * Lets the user pick local photos, shows them in a three-column grid while the adapter uploads
 * them, and submits the finished list to the picture library for the member and library ids passed
 * in. Picker results append beans to photoList and notify the adapter, whose cancel callback
 * removes them again. The submit button sends photoList to MemberLibPresenter.addPictureLib only
 * when every item flagged as uploaded already has a remote URL. The success callback closes the
 * screen, and onDestroy stops the adapter's work thread.
 */
package com.selvovik.co.module.ac.client.documentlib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.MemberLibPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Assumes initViews runs before any click or picker callback, because they all use the presenter,
 * adapter and ids it sets up.
 */
public class PictureLibAddActivity extends NetworkBaseActivity {

    private String TAG = "PictureLibAddActivity";
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.rv_lib_picture_add_list)
    RecyclerView mRvPhoto;
    private GridLayoutManager mGridViewLayoutManger;
    /**
     * Shared with the adapter, which gets this same list in showPhoto, so adds and removes here
     * must be followed by the matching notify call.
     */
    private List<ImageListBean> photoList = new ArrayList<>();
    private PhotosRvSubShowMultipleAdapter mPhotosRvSubUpyunAdapter;
    /**
     * Passed to selectPictures together with the GalleryFinal callback that receives the chosen
     * photos.
     */
    private final int PHOTOS = 1000;

    private String mMemberId;
    private String mLibId;
    private MemberLibPresenter memberLibPresenter;
    private List<String> pathList = new ArrayList<>();
    private int imagePosition;

    /**
     * The extras written here are read back in initViews under the same keys. With
     * FLAG_ACTIVITY_SINGLE_TOP, an instance already on top of the stack is reused instead of a
     * second one being started.
     */
    public static void launch(Context context, String memberId, String libId) {
        Intent intent = new Intent(context, PictureLibAddActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", memberId);
        intent.putExtra("libId", libId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_lib_picture_add;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(getString(R.string.picture_lib));
        Intent intent = getIntent();
        mMemberId = intent.getStringExtra("memberId");
        // Either id may be null when the intent lacks the extra; both are passed on unchecked to
        // the picker and to addPictureLib.
        mLibId = intent.getStringExtra("libId");
        memberLibPresenter = new MemberLibPresenter();
        showPhoto();
    }

    @OnClick({R.id.btn_lib_picture_add_sub, R.id.btn_topbar_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_lib_picture_add_sub:
                // Walks every item and aborts the submit at the first one marked uploaded whose
                // remote URL is still empty, so the request never carries an item that lacks its
                // URL.
                for (int i = 0; i < photoList.size(); i++) {
                    // Compiles only because ImageListBean is assignable to UploadBean, which
                    // supplies the upload flag and URL getters.
                    UploadBean uploadBean = photoList.get(i);
                    if (uploadBean.getIsUploaded() && TextUtils.isEmpty(uploadBean.getImageUrlPathValue())) {
                        ToastUtil.messageToast(PictureLibAddActivity.this, getString(R.string.image_loading_please_wait));
                        return;
                    }
                }
                // With an empty photoList the loop finds nothing and the empty list is still
                // submitted.
                memberLibPresenter.addPictureLib(mMemberId, mLibId, photoList, addPictureLibCallback);
                break;
        }
    }

    /**
     * 展示已经选择的照片的九宫格列表
     */
    private void showPhoto() {
        mPhotosRvSubUpyunAdapter = new PhotosRvSubShowMultipleAdapter(this, photoList, mRvPhoto);
        mGridViewLayoutManger = new GridLayoutManager(PictureLibAddActivity.this, 3);
        mRvPhoto.setLayoutManager(mGridViewLayoutManger);
        // Three spans here match the three columns of the layout manager above.
        mRvPhoto.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mRvPhoto.setAdapter(mPhotosRvSubUpyunAdapter);
        mPhotosRvSubUpyunAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                imagePosition = position;
                // A position equal to the list size lies past the last photo, so it opens the
                // picker. With three photos, position 3 opens the picker and positions 0 to 2 open
                // the preview.
                if (photoList.size() == position) {
                    // Opening the picker is skipped while the adapter reports uploads in progress.
                    if (mPhotosRvSubUpyunAdapter.isUploadings()) {
                        return;
                    }
                    selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_DOCUMENT_LIB, true, mMemberId, mLibId, PHOTOS, PictureLibAddActivity.this.mOnHanlderResultCallback);
                } else {
                    // Rebuilt from local paths on every tap so the preview gets the current order
                    // after removals or additions, and the tapped position indexes into the same
                    // order.
                    pathList.clear();
                    for (int i = 0; i < photoList.size(); i++) {
                        String path = photoList.get(i).getImageLocalPath();
                        pathList.add(path);
                    }
                    Log.e(TAG, "OnItemClickListener: ==" + photoList.get(position).getImageUrlPathValue());
                    ImageShowActivity.launch(PictureLibAddActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, pathList);
                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // Removes the bean and notifies only that slot, so later cells shift down one
                // place without a full rebind.
                photoList.remove(photoList.get(position));
                mPhotosRvSubUpyunAdapter.notifyItemRemoved(position);
            }
        });
        mPhotosRvSubUpyunAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                // The null check guards against a late upload result once the adapter field is
                // unset.
                if (mPhotosRvSubUpyunAdapter != null) {
                    mPhotosRvSubUpyunAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onUpyunUploadFailure(int resultCode, String msg) {
                // Upload errors go through the activity's shared failure handling, the same path
                // the submit callback uses.
                onFailed(resultCode, msg);
            }
        });
    }

    private IHttpEmptyCallback addPictureLibCallback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            // After a successful submit the screen closes; the shared progress and error handlers
            // cover the other states.
            ToastUtil.messageToastLong(PictureLibAddActivity.this, getString(R.string.success));
            PictureLibAddActivity.this.finish();
        }

        @Override
        public void onShowing() {
            PictureLibAddActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            PictureLibAddActivity.this.onHideing();
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            PictureLibAddActivity.this.onFailed(errorCode, errorMsg);
        }
    };

    /**
     * GalleryFinal回调
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int type) {
            // A null result list adds nothing.
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    PhotoInfo info = resultList.get(i);
                    ImageListBean uploadBean = new ImageListBean();
                    uploadBean.setUid("-1");
                    uploadBean.setImageLocalPath(info.getPhotoPath());
                    uploadBean.setOrientation(info.getOrientation());
                    uploadBean.setUploadSource(type);
                    // Every picked photo is tagged with the same file type and the source type
                    // reported by the picker.
                    uploadBean.setFileType("lib_picture");
                    photoList.add(uploadBean);
                    // Each bean is announced at its own index as it is appended. With two photos
                    // and three picked, the inserts land at 2, 3 and 4.
                    mPhotosRvSubUpyunAdapter.notifyItemInserted(photoList.size() - 1);
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the adapter's work thread only after the base teardown has run.
        mPhotosRvSubUpyunAdapter.stopWorkThread();
    }
}
