/*
 * Edits the business address of one asset. It loads the asset's business list, current selection,
 * extended location text and images from ClientPresenter. The user picks a business, types an
 * extended location and adds, previews or removes photos, then the screen submits everything back.
 * launch packs the ids and the mode flag into the intent, initViews reads them back and chooses
 * which section is visible, then showPhoto wires the photo grid before getData fills it. photoList
 * is shared by the grid adapter, both photo pickers, the loader and submit, so every change to it
 * is followed by an adapter notify call.
 */
package com.selvovik.co.module.ac.client.business;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.selvovik.co.bean.asset.AssetBusinessAddressBean;
import com.selvovik.co.bean.asset.BusinessBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.List;

public class AssetsBusinessExtendAddressEditActivity extends NetworkBaseActivity {

    /**
     * Starts the screen with the ids it needs, and the extra keys must match the ones read in
     * initViews. FLAG_ACTIVITY_SINGLE_TOP keeps a second launch from stacking a copy when this
     * screen is already on top. isEditMainLocation true starts with the extra section hidden
     * behind the add button. False shows it at once and makes the extended location text required
     * on submit.
     */
    public static void launch(Context context, String memberId, String assetId, String assetAddressId, boolean isEditMainLocation) {
        Intent intent = new Intent(context, AssetsBusinessExtendAddressEditActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("member_id", memberId);
        intent.putExtra("asset_id", assetId);
        intent.putExtra("assetAddressId", assetAddressId);
        intent.putExtra("isEditMainLocation", isEditMainLocation);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_assets_business_extend_address_edit;
    }

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.select_asset_business_extend_address_main_location)
    DownSelectEditor mSelectLocation;
    @BindView(R.id.et_asset_business_extend_address_location)
    EditText mEtExtendLocation;
    @BindView(R.id.rv_asset_business_extend_address_image)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_asset_business_extend_address_add_additional_location)
    SimpleButton mBtnAddAdditionalLocation;
    @BindView(R.id.btn_asset_business_extend_address_submit)
    SimpleButton mBtnSub;
    @BindView(R.id.ll_asset_business_extend_address_additional_info)
    LinearLayout llAdditionalInfo;
    private PhotosRvSubShowMultipleAdapter mPhotosRvSubUpyunAdapter;
    private GridLayoutManager mGridViewLayoutManger;

    private ClientPresenter clientPresenter = new ClientPresenter();

    private String mMemberId = "";
    private String mAssetId = "";
    private String mAssetAddressId = "";
    /**
     * Replaced in initViews by the intent extra, which falls back to false when the extra is
     * absent.
     */
    private boolean isEditMainLocation = true; // true 修改主地址 false 新增附加地址

    /**
     * Shared with the grid adapter, which reads it directly, so any change here must be followed
     * by a notify call on the adapter.
     */
    private List<ImageListBean> photoList = new ArrayList<>();
    /**
     * Scratch list rebuilt on each preview tap and handed to the image viewer.
     */
    private List<String> pathList = new ArrayList<>();
    /**
     * Passed to selectPictures together with the picker callback.
     */
    private final int PHOTOS = 1000;

    @Override
    protected void initViews() {
        mMemberId = getIntent().getStringExtra("member_id");
        mAssetId = getIntent().getStringExtra("asset_id");
        mAssetAddressId = getIntent().getStringExtra("assetAddressId");
        isEditMainLocation = getIntent().getBooleanExtra("isEditMainLocation", false);
        mTvTitle.setText(getResources().getString(R.string.additional_location));
        // Main-location mode hides the extended fields until the add button reveals them in
        // onClick. Add mode shows them at once and hides that button.
        if (isEditMainLocation) {
            llAdditionalInfo.setVisibility(View.GONE);
            mBtnAddAdditionalLocation.setVisibility(View.VISIBLE);
        } else {
            llAdditionalInfo.setVisibility(View.VISIBLE);
            mBtnAddAdditionalLocation.setVisibility(View.GONE);
        }
        // The adapter must exist before getData runs, because the load result calls
        // notifyDataSetChanged on it.
        showPhoto();
        getData();
    }

    private void showPhoto() {
        mPhotosRvSubUpyunAdapter = new PhotosRvSubShowMultipleAdapter(this, photoList, mRecyclerView);
        mPhotosRvSubUpyunAdapter.setIsShowCancal(true);
        // Three-column photo grid. The adapter also gets the RecyclerView, and a remove control is
        // shown on each photo.
        mGridViewLayoutManger = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(mGridViewLayoutManger);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mRecyclerView.setAdapter(mPhotosRvSubUpyunAdapter);
        mPhotosRvSubUpyunAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                if (photoList.size() == position) {
                    // the trailing "add" cell opens the picture picker
                    selectPictures(1, false, mMemberId, "0", PHOTOS, mOnHanlderResultCallback);
                } else {
                    // pathList is rebuilt on every tap with one entry per photo, so the tapped
                    // position indexes the same image in the viewer. A local path wins over the
                    // remote URL, so picked photos show before they finish uploading; a library
                    // photo (local path "-1") uses its URL.
                    pathList.clear();
                    for (int i = 0; i < photoList.size(); i++) {
                        String path = photoList.get(i).getImageLocalPath();
                        if(TextUtils.isEmpty(path) || "-1".equals(path)){
                            path = photoList.get(i).getImage_url();
                        }
                        pathList.add(path);
                    }
                    // 10010 is the request code. onActivityResult does not handle it, so returning
                    // from the viewer changes nothing here.
                    ImageShowActivity.launch(AssetsBusinessExtendAddressEditActivity.this,
                            10010,
                            false, 0, false, false, position, pathList);
                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // Removes the tapped photo and tells the adapter only that cell went away, so the
                // rest of the grid shifts without a full rebind.
                photoList.remove(photoList.get(position));
                mPhotosRvSubUpyunAdapter.notifyItemRemoved(position);
            }
        });
        // The adapter uploads picked photos itself and reports back. On success only that cell is
        // redrawn, and failures go to the activity's common error handling.
        mPhotosRvSubUpyunAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                mPhotosRvSubUpyunAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int resultCode, String msg) {
                onFailed(resultCode, msg);
            }
        });
    }

    /**
     * Receives photos from the gallery picker. Each path becomes a new ImageListBean holding only
     * the local path, orientation, upload source and file type "member_assets_address", with no
     * remote URL set here. A null result list adds nothing, and a failure is ignored.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList, int type) {
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    PhotoInfo photoInfo = resultList.get(i);
                    String photosPath = photoInfo.getPhotoPath();
                    ImageListBean uploadImage = new ImageListBean();
                    uploadImage.setImageLocalPath(photosPath);
                    uploadImage.setOrientation(photoInfo.getOrientation());
                    uploadImage.setUploadSource(type);
                    uploadImage.setFileType("member_assets_address");
                    photoList.add(uploadImage);
                    // Each photo is announced as inserted at the index it was just added at. For
                    // example, with 2 photos already shown, the next goes in at index 2.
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
        // pictures chosen from the image library
        if (requestCode == 60000 && resultCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE) {
            // Only request code 60000 with the library result code is handled. Library pictures
            // already live on the server, so each gets its remote path as URL and "-1" as local
            // path, which makes the preview use the URL. Each also gets is_lib 1, upload success
            // already set to true, and the source user and library ids.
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
                uploadImage.setSource_user_id(selectPhotoList.get(i).getUser_id());
                uploadImage.setLib_id(selectPhotoList.get(i).getUid());
                photoList.add(uploadImage);
                mPhotosRvSubUpyunAdapter.notifyItemInserted(photoList.size() - 1);
            }
        }
    }

    @OnClick({R.id.btn_topbar_left,
            R.id.btn_asset_business_extend_address_add_additional_location,
            R.id.btn_asset_business_extend_address_submit
    })
    public void onClick(View view) {
        // The add button reveals the extended section and hides itself, and nothing here hides the
        // section again. The back button finishes without saving.
        switch (view.getId()) {
            case R.id.btn_asset_business_extend_address_add_additional_location:
                llAdditionalInfo.setVisibility(View.VISIBLE);
                mBtnAddAdditionalLocation.setVisibility(View.GONE);
                break;
            case R.id.btn_asset_business_extend_address_submit:
                submit();
                break;
            case R.id.btn_topbar_left:
                finish();
                break;
        }
    }

    /**
     * Holds the chosen business id. getData fills it from the saved asset, and submit overwrites
     * it with the selector value.
     */
    private String businessId ;

    /**
     * Checks run in order, and each failure shows a toast and returns before any request is sent.
     * First, any photo whose upload flag is set but which has no image URL yet blocks the submit.
     * Next, the selector must have a value, and finally in add mode the extended location text
     * must be non-empty. Main-location mode may send an empty text.
     */
    private void submit() {
        for(int i = 0 ; i < photoList.size() ; i++){
            UploadBean bean = photoList.get(i);
            if(bean.getIsUploaded()){
                if(TextUtils.isEmpty(bean.getImageUrlPathValue())){
                    ToastUtil.messageToast(this, getString(R.string.image_loading_please_wait));
                    return;
                }
            }
        }
        businessId = mSelectLocation.getSelectedValue();
        if(TextUtils.isEmpty(businessId)){
            ToastUtil.messageToast(this, getString(R.string.plese_input_content));
            return;
        }
        String assetExtendLocation = mEtExtendLocation.getText().toString();
        if( !isEditMainLocation && TextUtils.isEmpty(assetExtendLocation)){
            ToastUtil.messageToast(this, getString(R.string.plese_input_content));
            return;
        }
        // Disabled so a second tap cannot send the request twice. Only the failure path enables it
        // again, since success finishes the screen.
        mBtnSub.setEnabled(false);
        clientPresenter.submitAssetBusinessAddress(mAssetId, businessId, mAssetAddressId, assetExtendLocation,
                photoList, new IHttpEmptyCallback() {
                    @Override
                    public void onShowing() {
                        AssetsBusinessExtendAddressEditActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        AssetsBusinessExtendAddressEditActivity.this.onHideing();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        mBtnSub.setEnabled(true);
                        AssetsBusinessExtendAddressEditActivity.this.onFailed(errorCode, errorMsg);
                    }

                    @Override
                    public void onSuccess() {
                        finish();
                    }
                });
    }

    /**
     * Items for the business selector, refilled on every load.
     */
    private List<BusinessBean> businessList = new ArrayList<>();
    private void getData() {
        // On success the selector items are reset and its default is set from the saved address
        // reference. photoList is then replaced with the stored images and the whole grid is
        // redrawn. A null bean leaves the screen unchanged, and loading and failure states go to
        // the activity's own handlers.
        clientPresenter.getAssetsBusinessAddressList(mAssetId, mAssetAddressId, new IHttpBeanCallback<AssetBusinessAddressBean>() {
            @Override
            public void onSuccess(AssetBusinessAddressBean bean) {
                if(bean == null){
                    return;
                }
                businessList.clear();
                businessList.addAll(bean.getBusiness_list());
                mSelectLocation.setTitle(getResources().getString(R.string.select));
                mSelectLocation.setItems(businessList.toArray(new ISelectItem[0]));

                if(bean.getAsset_info() != null && !TextUtils.isEmpty(bean.getAsset_info().getAddress_ref_id())){
                    businessId = bean.getAsset_info().getAddress_ref_id();
                    mSelectLocation.setDefaultValue(businessId);
                }

                // Cleared even when the record has no extended info, so any photos added before
                // the load are dropped and the grid ends up empty in that case.
                photoList.clear();
                if(bean.getAsset_info() != null && bean.getAsset_info().getExtend_location_info() != null){
                    mEtExtendLocation.setText(bean.getAsset_info().getExtend_location_info().getExtend_location());
                    if(bean.getAsset_info().getExtend_location_info().getImage_list() != null
                            && bean.getAsset_info().getExtend_location_info().getImage_list().size() > 0){
                        photoList.addAll(bean.getAsset_info().getExtend_location_info().getImage_list());
                    }
                }
                mPhotosRvSubUpyunAdapter.notifyDataSetChanged();
            }

            @Override
            public void onShowing() {
                AssetsBusinessExtendAddressEditActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                AssetsBusinessExtendAddressEditActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                AssetsBusinessExtendAddressEditActivity.this.onFailed(errorCode, errorMsg);
            }
        });
    }
}
