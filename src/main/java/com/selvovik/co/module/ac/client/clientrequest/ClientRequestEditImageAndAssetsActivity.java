/*
 * Shows a client request's assets and photos, and lets the user edit them (type 0) or only view
 * them (type 1). The caller starts it through launch, and initViews reads the intent extras into
 * mAssetsList and photosShowList. Those same lists are handed to the asset and photo adapters, so
 * every later addition or removal is made on the list and followed by an adapter notify. Photos
 * come from the gallery picker or the picture library, and assets come from
 * ClientRequestAddAssetsActivity. hasChanged records edits and is returned to the caller as
 * "IsFresh", together with a "flag" code that depends on how the screen is left.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selvovik.co.R;
import com.selvovik.co.adapter.AssetsRvAdapter;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.AssetsAddRequset;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.common.Constants;
import com.selvovik.co.http.api.TaskAPI;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.presenter.UpLoadFilePresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.PromptDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClientRequestEditImageAndAssetsActivity extends NetworkBaseUploadActivity {

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.rv_add_request_assets)
    CustomRecyclerView mRvAddAssets;
    @BindView(R.id.rv_assets_other_image_add)
    CustomRecyclerView mRvShowPhoto;

    private PhotosRvSubShowMultipleAdapter mPhotosShowRvAdapter;
    @BindView(R.id.tv_assets_null_notify)
    TextView mTvNotify;

    @BindView(R.id.btn_assets_and_image_add_sub)
    SimpleButton mBtnSubmit;
    private AssetsRvAdapter addAssetsAdapter;

    @BindView(R.id.add_request_assets)
    ImageView mIvAddAssets;

    @BindView(R.id.rl_add_request_assets)
    LinearLayout rlAddAssets;

    private List<AssetsAddRequset> mAssetsList;
    private List<ImageListBean> photosShowList;
    private String mRequestId;
    /**
     * Request code handed to selectPictures together with mOnHanlderResultCallback when the add
     * slot is tapped.
     */
    private final int PHOTOS = 1000;
    private PromptDialog promptDialog;
    private UpLoadFilePresenter mUploadPresenter = new UpLoadFilePresenter(); //上传文件的代理类

    /**
     * The field starts at 0, but initViews overwrites it from the intent and defaults to 1 (view
     * only) when the extra is missing.
     */
    private int type = 0; // type =0 为编辑 type = 1为查看
    private List<ImageListBean> photoAddList = new ArrayList();
    private List<String> pathList = new ArrayList();
    /**
     * Set to 1 by an asset cancel, a photo cancel, a delete success or a submit success. The
     * information and relative exits in onClick send it as "IsFresh", but the assets exit always
     * sends 0.
     */
    private int hasChanged = 0; // 是否已经修改 0为 没改 1为 修改了

    private String memberID = "";


    /**
     * Both lists are put into the intent as Serializable, so the concrete lists passed in must be
     * serializable. The caller gets this screen's result under request code 999, with a "flag" of
     * 666, 777, 888 or 999, or with no flag after a submit.
     */
    public static void launch(Activity context, String requestId, List<AssetsAddRequset> assetList, List<ImageListBean> imageList, int type, String memberID) {
        Intent intent = new Intent(context, ClientRequestEditImageAndAssetsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("member_id", memberID);
        intent.putExtra("mRequestId", requestId);
        intent.putExtra("asset_list", (Serializable) assetList);
        intent.putExtra("image_list", (Serializable) imageList);
        intent.putExtra("type", type);
        context.startActivityForResult(intent, 999);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        mTvTitle.setText("Assets And Image");
        mAssetsList = new ArrayList<>();
        memberID = getIntent().getStringExtra("member_id");
        mRequestId = getIntent().getStringExtra("mRequestId");
        type = getIntent().getIntExtra("type", 1);
        // This list object is passed to the photo adapter in showNetWorkPhoto, and later code
        // calls its size() and add() directly.
        photosShowList = (List<ImageListBean>) getIntent().getSerializableExtra("image_list");
        mAssetsList.clear();
        // The assets are copied into the freshly created mAssetsList, so a missing extra leaves an
        // empty list and the "No Assets Record" text.
        if (getIntent().getSerializableExtra("asset_list") != null) {
            mAssetsList.addAll((List<AssetsAddRequset>) getIntent().getSerializableExtra("asset_list"));
        }
        if (mAssetsList.isEmpty()) {
            mTvNotify.setText("No Assets Record");
        } else {
            mTvNotify.setVisibility(View.GONE);
        }
        // View mode removes both ways to change data: the add-asset icon and the submit button.
        if (type == 1) {
            mIvAddAssets.setVisibility(View.GONE);
            mBtnSubmit.setVisibility(View.GONE);
        }
        setAddAssetsAdapter();
        showNetWorkPhoto();
    }

    /**
     * The adapter receives mAssetsList itself, so onActivityResult only has to add to that list
     * and call notifyDataSetChanged. A cancel on any asset row marks the screen as changed.
     */
    private void setAddAssetsAdapter() {
        addAssetsAdapter = new AssetsRvAdapter(this, mAssetsList, mRequestId, type);
        mRvAddAssets.setLayoutManager(new LinearLayoutManager(this));
        mRvAddAssets.setAdapter(addAssetsAdapter);
        addAssetsAdapter.setListener(new AssetsRvAdapter.OnRvItemsClickListener() {
            @Override
            public void OnCancleClick() {
                hasChanged = 1;
            }
        });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.layout_activity_client_request_edit_image_and_assets;
    }

    /**
     * Builds a three-column photo grid with spacing 2. Edit mode shows a cancel icon on each
     * photo; view mode hides both the cancel icons and the trailing add slot.
     */
    private void showNetWorkPhoto() {
        mPhotosShowRvAdapter = new PhotosRvSubShowMultipleAdapter(this, mRequestId, photosShowList, mRvShowPhoto);
        if (type == 1) {
            mPhotosShowRvAdapter.setIsShowCancal(false);
            mPhotosShowRvAdapter.setIsShowAdd(false);
        } else {
            mPhotosShowRvAdapter.setIsShowCancal(true);
        }
        mRvShowPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        mRvShowPhoto.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mRvShowPhoto.setAdapter(mPhotosShowRvAdapter);
        mPhotosShowRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // A position equal to the list size is the add slot after the last photo. For
                // example, with 4 photos at positions 0 to 3, tapping position 4 opens the picker.
                if (photosShowList.size() == position) {
                    //upload a new photo
                    if (mPhotosShowRvAdapter.isUploadings()) {
                        return;
                    }
                    selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_CREDIT_REQUEST, true, memberID, "0", PHOTOS, mOnHanlderResultCallback);
                } else {
                    // pathList is rebuilt on every tap, so the preview gets the current photos in
                    // list order and starts at the tapped position.
                    pathList.clear();
                    // For preview, a local path wins over the remote url. The url is used only
                    // when the local path is empty or is the "-1" placeholder of library
                    // pictures.
                    for (int i = 0; i < photosShowList.size(); i++) {
                        String path = photosShowList.get(i).getImageLocalPath();
                        if (TextUtils.isEmpty(path) || "-1".equals(path)) {
                            path = photosShowList.get(i).getImage_url();
                        }
                        pathList.add(path);
                        photoAddList.add(photosShowList.get(i));
                    }

                    ImageShowActivity.launch(ClientRequestEditImageAndAssetsActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, pathList);
                }
            }

            // A photo with an empty uid is treated as not yet saved and is removed only from the
            // local list. Any other photo is deleted on the server after confirmation and leaves
            // the list only when that call succeeds.
            @Override
            public void OnItemClickCancelListener(final int position) {
                hasChanged = 1;
                final ImageListBean bean = photosShowList.get(position);
                if (TextUtils.isEmpty(bean.getUid())) {
                    photosShowList.remove(position);
                    mPhotosShowRvAdapter.notifyDataSetChanged();
                    return;
                }
                // a new dialog per click, so it acts on the position just clicked
                promptDialog = new PromptDialog(ClientRequestEditImageAndAssetsActivity.this, "Are you sure to delete it?", true, new PromptDialog.PromptDialogButtonListener() {
                    @Override
                    public void onResult(int clickedBtnIndex) {
                        // Button index 1 confirms the delete; any other index just dismisses the
                        // dialog.
                        if (clickedBtnIndex == 1) {
                            // The progress on the clicked cell is closed before the loading
                            // indicator is shown and the delete request is sent.
                            PhotosRvSubShowMultipleAdapter.ViewHolder viewHolder = (PhotosRvSubShowMultipleAdapter.ViewHolder) mRvShowPhoto.findViewHolderForAdapterPosition(position);
                            viewHolder.mIvPhoto.closeProgress();
                            onShowing();
                            new TaskAPI().deleteClientRequestImage(mRequestId, photosShowList.get(position).getUid(), new OnHttpEmptyListener() {
                                @Override
                                public void onSuccess() {
                                    // Removing the photo only after the server confirms keeps the
                                    // local list in step with the server when the request fails.
                                    photosShowList.remove(position);
                                    mPhotosShowRvAdapter.notifyDataSetChanged();
                                    onHideing();
                                    ToastUtil.messageToast(ClientRequestEditImageAndAssetsActivity.this, "submit success");
                                }

                                @Override
                                public void onFailed(int errorCode, String errorMsg) {
                                    onHideing();
                                    AppUtil.errorHint(ClientRequestEditImageAndAssetsActivity.this, errorCode, errorMsg, getWindow().getDecorView());
                                }
                            });
                        } else {
                            promptDialog.dismiss();
                        }

                    }
                });
                if (promptDialog != null) {
                    promptDialog.show();
                }
            }
        });
        // A successful delete reported by the adapter stores a result with flag 999 but does not
        // finish the activity. That result is returned when the screen closes, unless a later
        // setResult replaces it.
        mPhotosShowRvAdapter.setCallback(new PhotosRvSubShowMultipleAdapter.DeleteCallback() {
            @Override
            public void deleteSuccess(int position) {
                hasChanged = 1;
                Intent intent = new Intent();
                intent.putExtra("IsFresh", hasChanged);
                intent.putExtra("flag", 999);
                setResult(RESULT_OK, intent);
            }

            @Override
            public void deleteFailed(String errorMsg) {
                ToastUtil.messageToastLong(ClientRequestEditImageAndAssetsActivity.this, "Delete Failed");

            }
        });

        // 上传一个成功后刷新UI
        mPhotosShowRvAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                // Only the uploaded cell is redrawn, for example to show its finished state.
                if (mPhotosShowRvAdapter != null) {
                    mPhotosShowRvAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onUpyunUploadFailure(int resultCode, String msg) {
                // Upload failures go to the base class handler with the code and message
                // unchanged.
                onUploadFailed(resultCode, msg);
            }
        });
    }

    /**
     * Each picked photo becomes a bean with its local path, orientation, source and file type,
     * appended at the end of photosShowList. It has no uid, so cancelling it later removes it
     * locally without a server call.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int from) {
            if (resultList != null) {
                PhotoInfo photoInfo;
                for (int i = 0; i < resultList.size(); i++) {
                    photoInfo = resultList.get(i);
                    ImageListBean imageListBean = new ImageListBean();
                    imageListBean.setOrientation(photoInfo.getOrientation());
                    imageListBean.setImageLocalPath(photoInfo.getPhotoPath());
                    imageListBean.setUploadSource(from);
                    imageListBean.setFileType("member_request_register");
                    photosShowList.add(imageListBean);
                    // The photo is inserted where the add slot was, and the add slot moves on.
                    mPhotosShowRvAdapter.notifyItemInserted(photosShowList.size() - 1);
                }
            }
        }

        // A failed pick leaves the photo list unchanged.
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };

    /**
     * One Intent is built for every click, but only the three section exits fill it. The back
     * button finishes without calling setResult here, so an earlier result from deleteSuccess
     * still stands.
     */
    @OnClick({R.id.add_request_assets, R.id.btn_assets_and_image_add_sub, R.id.btn_topbar_left, R.id.ll_edit_image_and_assets_assets, R.id.ll_edit_image_and_assets_information, R.id.ll_edit_image_and_assets_relative})
    public void onClick(View view) {
        Intent data = new Intent();
        switch (view.getId()) {
            case R.id.add_request_assets:
                ClientRequestAddAssetsActivity.launch(this);
                break;
            case R.id.btn_assets_and_image_add_sub:
                try {
                    // Assets and photos are sent together in one presenter call. Any exception
                    // thrown while the request is being built is shown as a toast instead of
                    // crashing the screen.
                    mUploadPresenter.clientRequestAddAssetsAndImage(mRequestId, mAssetsList, photosShowList, callback);
                } catch (Exception e) {
                    ToastUtil.messageToastLong(this, "JSONException");
                }
                break;
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.ll_edit_image_and_assets_assets:
                data.putExtra("flag", 666);
                data.putExtra("IsFresh", 0);
                setResult(RESULT_OK, data);
                finish();
                break;
            case R.id.ll_edit_image_and_assets_information:
                data.putExtra("flag", 777);
                data.putExtra("IsFresh", hasChanged);
                setResult(RESULT_OK, data);
                finish();
                break;
            case R.id.ll_edit_image_and_assets_relative:
                data.putExtra("flag", 888);
                data.putExtra("IsFresh", hasChanged);
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }

    /**
     * Receives the combined submit result. On success it returns "IsFresh" 1 with no "flag" extra
     * and closes the screen.
     */
    private IHttpEmptyCallback callback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            hasChanged = 1;
            ToastUtil.messageToast(ClientRequestEditImageAndAssetsActivity.this, " Submit success");
            Intent data = new Intent();
            data.putExtra("IsFresh", hasChanged);
            setResult(RESULT_OK, data);
            finish();
        }

        @Override
        public void onShowing() {
            ClientRequestEditImageAndAssetsActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            ClientRequestEditImageAndAssetsActivity.this.onHideing();
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            // An error code of -2 shows the server message directly; every other code goes through
            // errorHint, anchored on the assets layout.
            if (errorCode == -2) {
                ToastUtil.messageToastLong(ClientRequestEditImageAndAssetsActivity.this,errorMsg);
            }else {
                AppUtil.errorHint(ClientRequestEditImageAndAssetsActivity.this, errorCode, errorMsg, rlAddAssets);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photos chosen from the picture library become beans that carry the library image path,
        // the "-1" local-path marker that the preview code checks for, and is_lib 1. They are also
        // marked as already uploaded.
        if (requestCode == 60000 && resultCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE) {
            List<PictureLib> selectPhotoList = (List<PictureLib>) data.getSerializableExtra("selectPhotoList");
            for (int i = 0; i < selectPhotoList.size(); i++) {
                PictureLib pictureLib = selectPhotoList.get(i);

                ImageListBean uploadImage = new ImageListBean();
                uploadImage.setImageUrlPathValue(pictureLib.getImg_path());
                uploadImage.setImageLocalPath("-1");
                uploadImage.setIs_lib(1);  //是从图库中选择的
                uploadImage.setOrientation(pictureLib.getOrientation());
                uploadImage.setUploadSource(pictureLib.getImage_source());
                uploadImage.setIsUploadSuccess(true);

                photosShowList.add(uploadImage);

                mPhotosShowRvAdapter.notifyItemInserted(photosShowList.size() - 1);
            }
        } else if (requestCode == Constants.ACTIVITY_REQUEST_CODE &&
                resultCode == Constants.ACTIVITY_RESULT_CODE) {
            if (data != null) {
                AssetsAddRequset assets = (AssetsAddRequset) data.getSerializableExtra("assets");
                mAssetsList.add(assets);
                mTvNotify.setVisibility(View.GONE);
                addAssetsAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Posts the current photo list to the image endpoint behind a loading indicator. On success it
     * returns "IsFresh" 1 and finishes. On failure a -2 code shows the message directly, and any
     * other code goes to onUploadFailed.
     */
    private void submitImage() {
        onShowing();
        new TaskAPI().subAddClientReuqestImage(mRequestId, photosShowList, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                hasChanged = 1;
                onHideing();
                ToastUtil.messageToastLong(ClientRequestEditImageAndAssetsActivity.this, "Add Image Success");
                Intent intent = new Intent();
                intent.putExtra("IsFresh", hasChanged);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                onHideing();
                if (errorCode == -2) {
                    ToastUtil.messageToastLong(ClientRequestEditImageAndAssetsActivity.this, errorMsg);
                } else {
                    onUploadFailed(errorCode, errorMsg);
                }
            }
        });
    }
}
