/*
 * Collects the images for editing an existing client loan request, then sends the whole request
 * again. A caller starts the screen with launch, which packs every request field into Intent
 * extras; initViews reads them back and builds two lists: fixed image slots taken from the system
 * data, and a grid of extra photos. Gallery picks arrive in mOnHanlderResultCallback and
 * picture-library picks arrive in onActivityResult. Depending on the request code or on
 * mPictureType, each pick either fills the slot chosen last (imagePosition) or is added to the
 * grid. submit checks the required slots, merges both lists and hands them, with the request
 * fields left as received, to ClientPresenter; its callback finishes with RESULT_OK, while the
 * back key or the top-bar button returns RESULT_CANCELED with the two selection lists.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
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
import com.selvovik.co.bean.AssetsAddRequset;
import com.selvovik.co.bean.GuaranteeRelativeV2;
import com.selvovik.co.bean.IClientRequestAsset;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.IncomeExpenseInterf;
import com.selvovik.co.bean.LoanSlaveProductBean;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.common.Constants;
import com.selvovik.co.db.DbAnalysis;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.http.api.TaskAPI;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.PromptDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Listens to the slot adapter, which reports taps on a slot's photo and on its sample image by
 * position in uploadImageList.
 */
public class ClientRequestEditImageActivity extends NetworkBaseUploadActivity implements AddAssetsImageDataAdapter.OnImageDateListener {


    private final static String TAG = "ClientRequestEditImageActivity";

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    @BindView(R.id.rv_imageDate)
    CustomRecyclerView mRvImageData;

    /**
     * Submit button. It is disabled while a change request is running and enabled again on success
     * or failure.
     */
    @BindView(R.id.btn_assets_other_image_add_sub)
    SimpleButton btnAssetsOtherImageAddSub;

    /**
     * Three-column grid of extra photos. A click at index photosShowList.size() is handled as the
     * add tile.
     */
    @BindView(R.id.rv_assets_other_image_add)
    RecyclerView mRvShowPhoto;

    private AddAssetsImageDataAdapter imageDataAdapter;

    /**
     * Index in uploadImageList of the slot that the next gallery or library pick fills. It stays
     * -1 until a slot is tapped or the viewer returns a position.
     */
    private int imagePosition = -1;

    /**
     * Id of the request being edited. It is passed to the grid adapter and used when deleting
     * server images.
     */
    private String mRequestId;

    /**
     * This field and those below it are read from the launch extras and passed unchanged to
     * ClientPresenter on submit; this screen only edits images.
     */
    private String purposeType;
    private String repay_contract_id;
    private String loan_cycle_type;
    private String memberCategoryId;
    private String categoryName;
    private String mMemberId;
    private String uid;
    private String creditUsd;
    private String creditKhr;
    private String term;
    private String feeList;
    private String interestRate;
    private String purpose;
    private String loan_purpose_id;
    private String sub_loan_purpose_id;
    private String category_id;
    private String sub_category_id;
    /**
     * Both coordinates default to 0 when the extra is absent.
     */
    private double coord_x;
    private double coord_y;
    private String location;

    private boolean isSlave;

    private String total_income;
    private String total_expense;

    /**
     * Defaults to 0 when the extra is absent.
     */
    private int is_repay_old_loan;

    /**
     * Request code, and mPictureType value, for picks that are appended to the extra-photo grid.
     */
    private final int PHOTOS = 1000;

    /**
     * Request code, and mPictureType value, for a pick that replaces the photo of slot
     * imagePosition.
     */
    private final int IMAGE_DATA = 1001;
    /**
     * Request code used when the viewer is opened on a slot that already has a photo.
     */
    private final int IMAGE_LOOK_UP_REQUEST = 12001;

    /**
     * Extra photos in the grid. Entries with a uid exist on the server and need an API call to
     * delete; the others are removed locally.
     */
    private List<ImageListBean> photosShowList = new ArrayList<>();
    /**
     * Scratch list, rebuilt on each photo tap, holding one displayable path per grid photo in grid
     * order.
     */
    private List<String> pathList = new ArrayList<>();

    private PromptDialog promptDialog;

    /**
     * Fixed image slots loaded from the system data in setImageAdapter. Each slot carries
     * is_required and a field_name, which becomes the image key on submit.
     */
    private List<AllAssUploadImageBean> uploadImageList;

    private List<AssetsAddRequset> mAssetsList = new ArrayList<>();

    private List<LoanSlaveProductBean> loanSlaveProductBeanList = new ArrayList<>();

    private List<IClientRequestAsset> assetsList = new ArrayList<>();

    /**
     * Selected asset entries. They are returned to the caller on cancel and sent with the request
     * on submit.
     */
    private List<String> selected = new ArrayList<>();

    private List<GuaranteeRelativeV2> guaranteeList = new ArrayList<>();

    /**
     * Selected guarantee entries, handled the same way as selected.
     */
    private List<String> selectedGuarantee = new ArrayList<>();

    private List<IncomeExpenseInterf> incomeExpenseInterfList = new ArrayList<>();

    private PhotosRvSubShowMultipleAdapter mPhotosShowRvAdapter;

    /**
     * Tells onActivityResult which list library picks go to: PHOTOS or IMAGE_DATA. It is set just
     * before each picker opens, because the library result carries no such marker.
     */
    private int mPictureType;


    /**
     * Starts the screen for a result with request code 909, so context must be an Activity or the
     * cast throws ClassCastException. Each list is cast to Serializable, so callers must pass a
     * serializable list type such as ArrayList. The keys must match those read in initViews; the
     * category and purpose ids travel under income_source_id, sub_income_source_id,
     * purpose_type_id and sub_purpose_type_id.
     */
    public static void launch(Context context, String mRequestId, String purposeType, int is_repay_old_loan, String repay_contract_id, String loan_cycle_type, boolean isSlave, List<LoanSlaveProductBean> loanSlaveProductBeanList, String memberCategoryId, String categoryName, String mMemberId,
                              String uid, String creditUsd, String creditKhr, String term, String interestRate, String purpose, List<AssetsAddRequset> assetsList, double coord_x, double coord_y, String location, String total_income, String total_expense, List<IncomeExpenseInterf> incomeExpenseInterfList, List<IClientRequestAsset> assetToSelectList, List<String> selectedAssets, List<GuaranteeRelativeV2> guaranteeRelativeList, List<String> selectedGuarantee, String category_id, String sub_category_id, String loan_purpose_id, String sub_loan_purpose_id, String feeList) {
        Intent intent = new Intent(context, ClientRequestEditImageActivity.class);
        // SINGLE_TOP reuses an instance already at the top of the task instead of stacking a
        // second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("mRequestId", mRequestId);
        intent.putExtra("assets_list", (Serializable) assetsList);
        intent.putExtra("purposeType", purposeType);
        intent.putExtra("is_repay_old_loan", is_repay_old_loan);
        intent.putExtra("repay_contract_id", repay_contract_id);
        intent.putExtra("loan_cycle_type", loan_cycle_type);
        intent.putExtra("isSlave", isSlave);
        intent.putExtra("loanSlaveProductBeanList", (Serializable) loanSlaveProductBeanList);
        intent.putExtra("memberCategoryId", memberCategoryId);
        intent.putExtra("categoryName", categoryName);
        intent.putExtra("mMemberId", mMemberId);
        intent.putExtra("uid", uid);
        intent.putExtra("creditUsd", creditUsd);
        intent.putExtra("creditKhr", creditKhr);
        intent.putExtra("term", term);
        intent.putExtra("feeList",feeList);
        intent.putExtra("interestRate", interestRate);
        intent.putExtra("purpose", purpose);
        intent.putExtra("coord_x", coord_x);
        intent.putExtra("coord_y", coord_y);
        intent.putExtra("location", location);
        intent.putExtra("total_income", total_income);
        intent.putExtra("total_expense", total_expense);
        intent.putExtra("income_list", (Serializable) incomeExpenseInterfList);
        intent.putExtra("asset_to_select_list", (Serializable) assetToSelectList);
        intent.putExtra("selected_assets", (Serializable) selectedAssets);
        intent.putExtra("guarantee_list", (Serializable) guaranteeRelativeList);
        intent.putExtra("selected_guarantee", (Serializable) selectedGuarantee);
        intent.putExtra("income_source_id", category_id);
        intent.putExtra("sub_income_source_id", sub_category_id);
        intent.putExtra("purpose_type_id", loan_purpose_id);
        intent.putExtra("sub_purpose_type_id", sub_loan_purpose_id);
        ((Activity) context).startActivityForResult(intent, 909);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_client_request_edit_image;
    }



    /**
     * Restores every request field from the extras that launch wrote, then builds both lists. Each
     * list is cleared before copying, so a repeated call does not duplicate entries, and an absent
     * extra leaves its list empty.
     */
    @Override
    protected void initViews() {
        // Created before setImageAdapter, which gives it to the slot adapter and then fills it.
        uploadImageList = new ArrayList<>();

        mTvTitle.setText(getString(R.string.image));

        mRequestId = getIntent().getStringExtra("mRequestId");
        purposeType = getIntent().getStringExtra("purposeType");
        repay_contract_id = getIntent().getStringExtra("repay_contract_id");
        loan_cycle_type = getIntent().getStringExtra("loan_cycle_type");
        memberCategoryId = getIntent().getStringExtra("memberCategoryId");
        categoryName = getIntent().getStringExtra("categoryName");
        mMemberId = getIntent().getStringExtra("mMemberId");
        uid = getIntent().getStringExtra("uid");
        creditUsd = getIntent().getStringExtra("creditUsd");
        creditKhr = getIntent().getStringExtra("creditKhr");
        term = getIntent().getStringExtra("term");
        feeList = getIntent().getStringExtra("feeList");
        interestRate = getIntent().getStringExtra("interestRate");
        purpose = getIntent().getStringExtra("purpose");
        coord_x = getIntent().getDoubleExtra("coord_x", 0);
        coord_y = getIntent().getDoubleExtra("coord_y", 0);
        location = getIntent().getStringExtra("location");
        total_income = getIntent().getStringExtra("total_income");
        total_expense = getIntent().getStringExtra("total_expense");
        is_repay_old_loan = getIntent().getIntExtra("is_repay_old_loan", 0);

        // The extra keys differ from the field names here; they mirror the keys used in launch.
        category_id = getIntent().getStringExtra("income_source_id");
        sub_category_id = getIntent().getStringExtra("sub_income_source_id");
        loan_purpose_id = getIntent().getStringExtra("purpose_type_id");
        sub_loan_purpose_id = getIntent().getStringExtra("sub_purpose_type_id");

        mAssetsList.clear();
        // The unchecked cast relies on launch having stored a List of this element type.
        if (getIntent().getSerializableExtra("assets_list") != null)
            mAssetsList.addAll((List<AssetsAddRequset>) getIntent().getSerializableExtra("assets_list"));

        loanSlaveProductBeanList.clear();
        if (getIntent().getSerializableExtra("loanSlaveProductBeanList") != null)
            loanSlaveProductBeanList.addAll((List<LoanSlaveProductBean>) getIntent().getSerializableExtra("loanSlaveProductBeanList"));

        incomeExpenseInterfList.clear();
        if (getIntent().getSerializableExtra("income_list") != null)
            incomeExpenseInterfList.addAll((List<IncomeExpenseInterf>) getIntent().getSerializableExtra("income_list"));

        isSlave = getIntent().getBooleanExtra("isSlave", false);

        assetsList.clear();
        if (getIntent().getSerializableExtra("asset_to_select_list") != null)
            assetsList.addAll((List<IClientRequestAsset>) getIntent().getSerializableExtra("asset_to_select_list"));

        selected.clear();
        if (getIntent().getSerializableExtra("selected_assets") != null)
            selected.addAll((List<String>) getIntent().getSerializableExtra("selected_assets"));

        guaranteeList.clear();
        if (getIntent().getSerializableExtra("guarantee_list") != null)
            guaranteeList.addAll((List<GuaranteeRelativeV2>) getIntent().getSerializableExtra("guarantee_list"));

        selectedGuarantee.clear();
        if (getIntent().getSerializableExtra("selected_guarantee") != null)
            selectedGuarantee.addAll((List<String>) getIntent().getSerializableExtra("selected_guarantee"));


        // The extras are read first because the grid handlers read mRequestId and mMemberId.
        setImageAdapter();
        showNetWorkPhoto();
    }


    /**
     * Builds the slot adapter over uploadImageList, then fills that list from InitAPI's system
     * data. The position callbacks that follow index uploadImageList directly.
     */
    private void setImageAdapter() {
        imageDataAdapter = new AddAssetsImageDataAdapter(this, uploadImageList);
        if (uploadImageList != null) {
            mRvImageData.setLayoutManager(new LinearLayoutManager(this));
            mRvImageData.setAdapter(imageDataAdapter);
            mRvImageData.setHasFixedSize(true);
            mRvImageData.setNestedScrollingEnabled(false);
            imageDataAdapter.setImageDateListener(this);
        }
        // When a slot's upload succeeds only that row is redrawn. A failed upload goes to the base
        // class's onUploadFailed.
        imageDataAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                if (imageDataAdapter != null) {
                    imageDataAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onUpyunUploadFailure(int resultCode, String msg) {
                onUploadFailed(resultCode, msg);
            }
        });


        // Cleared before adding, so only the system-data slots are present.
        uploadImageList.clear();
        InitAPI initAPI = new InitAPI();
        initAPI.setContext(this);
        uploadImageList.addAll(initAPI.jsonSystemDataInit().getAllAssUploadImageBeanList());
        Logger.d(TAG, "--getUpload_image_list---" + uploadImageList);
    }





    /**
     * A tap on a slot either shows its photo or picks one. The shown path is the local path,
     * except when the local path is the library marker "-1"; then the stored URL is used. For
     * example, a slot filled from the library has local path -1, so its URL value is shown. If the
     * result is empty, the single-pick gallery opens in IMAGE_DATA mode.
     */
    @Override
    public void onSelectImageDateListener(int position) {
        // Remembered here so the picker callbacks know which slot to fill.
        imagePosition = position;
        String image = AppUtil.loadPictureUrlOrSize(uploadImageList.get(position).getImageLocalPath(), "");
        if (TextUtils.equals("-1", uploadImageList.get(position).getImageLocalPath())) {

            image = AppUtil.loadPictureUrlOrSize(uploadImageList.get(position).getImageUrlPathValue(), "");
        }

        if (!TextUtils.isEmpty(image))
            ImageShowActivity.launch(this, IMAGE_LOOK_UP_REQUEST, false, image, 0, true,position);
        else {
            // Set before selectPictures so that a library pick, which returns through
            // onActivityResult, also lands in this slot.
            mPictureType = IMAGE_DATA;
            selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_CREDIT_REQUEST, false, mMemberId, "0", IMAGE_DATA, mOnHanlderResultCallback);
        }

    }

    /**
     * Opens the viewer on the slot's sample image. Nothing happens when the slot has none.
     */
    @Override
    public void onDisplayImageDateListener(int position) {
        String image = uploadImageList.get(position).getSample_image();
        if (!TextUtils.isEmpty(image)) {
            ImageShowActivity.launch(this, 0, false, image, 0,false,position);
        }
    }


    /**
     * The back key returns the current selection lists with RESULT_CANCELED, so the caller can
     * keep them; the top-bar back button does the same. Other keys go straight to the base
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("selected_guarantee", (Serializable) selectedGuarantee);
            intent.putExtra("selected", (Serializable) selected);
            setResult(RESULT_CANCELED, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * show the network photos that had upload
     */
    private void showNetWorkPhoto() {
        // Sets up the extra-photo grid. Tapping the add tile opens a multi-pick gallery, tapping a
        // photo opens the viewer over all photos, and the cancel badge deletes one photo.
        mPhotosShowRvAdapter = new PhotosRvSubShowMultipleAdapter(this, mRequestId, photosShowList, mRvShowPhoto);
        mPhotosShowRvAdapter.setIsShowCancal(true);
        mRvShowPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        mRvShowPhoto.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mRvShowPhoto.setAdapter(mPhotosShowRvAdapter);
        mPhotosShowRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // The index one past the last photo is the add tile. It is ignored while the
                // adapter reports uploads in progress.
                if (photosShowList.size() == position) {
                    if (mPhotosShowRvAdapter.isUploadings()) {
                        return;
                    }
                    mPictureType = PHOTOS;
                    selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_CREDIT_REQUEST, true, mMemberId, "0", PHOTOS, mOnHanlderResultCallback);
                } else {
                    // Rebuilt on every tap so it matches photosShowList at that moment. For
                    // example, photos with paths /a.jpg and -1 (URL u) give [/a.jpg, u].
                    pathList.clear();
                    for (int i = 0; i < photosShowList.size(); i++) {

                        // A photo picked on the device has a local path. A photo already on the
                        // server, or from the library (local path "-1"), uses image_url.
                        String path =  photosShowList.get(i).getImageLocalPath();
                        if(cz.msebera.android.httpclient.util.TextUtils.isEmpty(path) || "-1".equals(path)){
                            path = photosShowList.get(i).getImage_url();
                        }
                        pathList.add(path);
                    }

                    // The viewer opens at the tapped position within pathList.
                    ImageShowActivity.launch(ClientRequestEditImageActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false,false,position,pathList);
                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // Delete the image that not yet uploaded
                if (position < photosShowList.size()) {
                    // A photo without a uid was never saved on the server, so it is only dropped
                    // from the list.
                    if (TextUtils.isEmpty(photosShowList.get(position).getUid())) {
                        photosShowList.remove(position);
                        mPhotosShowRvAdapter.notifyDataSetChanged();
                        return;
                    } else {
                        promptDialog = null;
                        if (promptDialog == null)
                            promptDialog = new PromptDialog(ClientRequestEditImageActivity.this, "Are you sure to delete it?", true, new PromptDialog.PromptDialogButtonListener() {
                                @Override
                                public void onResult(int clickedBtnIndex) {
                                    // Button index 1 confirms the delete; any other index only
                                    // closes the dialog.
                                    if (clickedBtnIndex == 1) {
                                        //delete picture
                                        PhotosRvSubShowMultipleAdapter.ViewHolder viewHolder = (PhotosRvSubShowMultipleAdapter.ViewHolder) mRvShowPhoto.findViewHolderForAdapterPosition(position);
                                        // Stops this photo's progress indicator before the delete
                                        // call.
                                        viewHolder.mIvPhoto.closeProgress();
                                        // Shows the loading state; both delete callbacks hide it
                                        // again.
                                        onShowing();
                                        new TaskAPI().deleteClientRequestImage(mRequestId, photosShowList.get(position).getUid(), new OnHttpEmptyListener() {
                                            @Override
                                            public void onSuccess() {
                                                // The photo is removed only after the server
                                                // confirms, so a failed delete leaves it in the
                                                // grid.
                                                photosShowList.remove(position);
                                                mPhotosShowRvAdapter.notifyDataSetChanged();
                                                onHideing();
                                                ToastUtil.messageToast(ClientRequestEditImageActivity.this, "submit success");
                                            }

                                            @Override
                                            public void onFailed(int errorCode, String errorMsg) {
                                                // On failure the loading state is hidden and the
                                                // error is shown; the list is untouched.
                                                onHideing();
                                                AppUtil.errorHint(ClientRequestEditImageActivity.this, errorCode, errorMsg, getWindow().getDecorView());
                                            }
                                        });

                                    } else {
                                        promptDialog.dismiss();
                                    }
                                }
                            });
                        if (promptDialog != null)
                            promptDialog.show();
                    }
                }
            }
        });
        // Per-item refresh and failure handling, the same as for the slot adapter.
        mPhotosShowRvAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                if (mPhotosShowRvAdapter != null) {
                    mPhotosShowRvAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onUpyunUploadFailure(int resultCode, String msg) {
                onUploadFailed(resultCode, msg);
            }
        });

    }


    /**
     * Receives gallery picks. For IMAGE_DATA only the first photo is used: it replaces the photo
     * of slot imagePosition and resets the upload flags, so the slot is uploaded again under file
     * type member_assets. Any other request code adds every photo to the grid as a new bean of
     * file type member_request_register, inserting one row per photo. A null result list or a
     * failure changes nothing.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int type) {
            if (resultList != null) {
                if (reqeustCode == IMAGE_DATA) {
                    PhotoInfo photoInfo = resultList.get(0);
                    // Relies on imagePosition having been set by a slot tap or by the viewer
                    // result; at -1 this get throws.
                    AllAssUploadImageBean allAssUploadImageBean = uploadImageList.get(imagePosition);
                    allAssUploadImageBean.setImageLocalPath(photoInfo.getPhotoPath());
                    allAssUploadImageBean.setOrientation(photoInfo.getOrientation());
                    allAssUploadImageBean.setUploadSource(type);
                    allAssUploadImageBean.setFileType("member_assets");
                    // Both flags are reset so the slot's new local file counts as not yet
                    // uploaded.
                    allAssUploadImageBean.setIsUploaded(false);
                    allAssUploadImageBean.setIsUploadSuccess(false);
                    imageDataAdapter.notifyItemChanged(imagePosition);
                } else {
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
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };

    /**
     * Handles two cases. Library picks come with request code 60000 and
     * SELECT_PICTURE_LIB_RESULT_CODE. A slot replace request comes with result code 12000, which
     * is checked for any request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 60000 && resultCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE) {
            List<PictureLib> selectPhotoList = (List<PictureLib>) data.getSerializableExtra("selectPhotoList");
            for (int i = 0; i < selectPhotoList.size(); i++) {
                PictureLib pictureLib = selectPhotoList.get(i);
                // In IMAGE_DATA mode every picked item writes the same slot, so after three picks
                // the slot holds the third.
                if (mPictureType == IMAGE_DATA) {
                    AllAssUploadImageBean allAssUploadImageBean = uploadImageList.get(imagePosition);
                    allAssUploadImageBean.setImageUrlPathValue(pictureLib.getImg_path());
                    // The local path "-1" marks a library image. Display code then uses the URL,
                    // and submit's required check treats the slot as filled.
                    allAssUploadImageBean.setImageLocalPath("-1");
                    allAssUploadImageBean.setIs_lib(1);
                    allAssUploadImageBean.setOrientation(pictureLib.getOrientation());
                    allAssUploadImageBean.setUploadSource(pictureLib.getImage_source());
                    // Marked as uploaded because it points at an existing library path and needs
                    // no upload.
                    allAssUploadImageBean.setIsUploadSuccess(true);
                    allAssUploadImageBean.setSource_user_id(selectPhotoList.get(i).getUser_id());
                    allAssUploadImageBean.setLib_id(selectPhotoList.get(i).getUid());
                    imageDataAdapter.notifyItemChanged(imagePosition);
                } else {
                    // In grid mode each pick becomes its own bean, with the same library marker
                    // and fields.
                    ImageListBean uploadImage = new ImageListBean();
                    uploadImage.setImageUrlPathValue(pictureLib.getImg_path());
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

        // A result code of 12000 asks to replace a slot photo. singlePicOutPosition selects the
        // slot (0 if absent) and the gallery reopens in IMAGE_DATA mode; position is only logged.
        if(resultCode == 12000){
            int position = data.getIntExtra("position",0);
            int singlePicOutPosition = data.getIntExtra("singlePicOutPosition",0);
            Log.d("result position", "onActivityResult: "+position+" "+singlePicOutPosition);
            imagePosition = singlePicOutPosition;
            mPictureType = IMAGE_DATA;
            selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_CREDIT_REQUEST, true, mMemberId, "0", IMAGE_DATA, mOnHanlderResultCallback);
        }
    }

    /**
     * The top-bar back button ends with RESULT_CANCELED and the selection lists, like the back
     * key. The submit button starts submit.
     */
    @OnClick(value = {R.id.btn_assets_other_image_add_sub, R.id.btn_topbar_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left: {
                Intent intent = new Intent();
                intent.putExtra("selected_guarantee", (Serializable) selectedGuarantee);
                intent.putExtra("selected", (Serializable) selected);
                setResult(RESULT_CANCELED, intent);
                finish();
            }
            break;
            case R.id.btn_assets_other_image_add_sub: {
                submit();
            }
            break;
            default:
                break;
        }
    }

    /**
     * Callback for the change request. onShowing disables the submit button so a second tap cannot
     * send another request while one runs; success and failure enable it again.
     */
    private IHttpEmptyCallback subCallback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            ToastUtil.messageToast(ClientRequestEditImageActivity.this, getString(R.string.success));
            // Clears the saved client-add draft for this member. mMemberId must parse as an int,
            // or parseInt throws here.
            DbAnalysis.getInstance().deleteClientAddDraftData(Integer.parseInt(mMemberId));
            btnAssetsOtherImageAddSub.setEnabled(true);
            // RESULT_OK tells the caller, which started this screen with request code 909, that
            // the request was changed.
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public void onShowing() {
            btnAssetsOtherImageAddSub.setEnabled(false);
            ClientRequestEditImageActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            ClientRequestEditImageActivity.this.onHideing();
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            ClientRequestEditImageActivity.this.onUploadFailed(errorCode, errorMsg);
            btnAssetsOtherImageAddSub.setEnabled(true);
        }
    };

    /**
     * Validates the slots, merges the slot images and grid photos into one list and sends the
     * edited request through ClientPresenter.
     */
    private void submit() {
        // Stops at the first slot that fails a check and shows a toast. A required slot needs a
        // non-empty local path; a library pick's "-1" counts as present. With no slots, both
        // checks are skipped.
        if (uploadImageList.size() > 0) {
            for (int j = 0; j < uploadImageList.size(); j++) {
                AllAssUploadImageBean bean = uploadImageList.get(j);
                if (bean.getIs_required() == 1) {
                    String imagePath = uploadImageList.get(j).getImageLocalPath();
                    if (TextUtils.isEmpty(imagePath)) {
                        ToastUtil.messageToast(this, getString(R.string.please_add_photos_info));
                        return;
                    }
                }

                // A slot flagged as uploaded but still without a URL counts as loading, so the
                // submit waits.
                if (bean.getIsUploaded() && TextUtils.isEmpty(bean.getImageUrlPathValue())) {
                    ToastUtil.messageToast(this, getString(R.string.image_loading_please_wait));
                    return;
                }
            }
        }
        List<ImageListBean> imageListBeanList = new ArrayList<>();
        Logger.d(TAG, "---photosShowList---" + photosShowList);
        Logger.d(TAG, "---uploadImageList---" + uploadImageList);

        // Every slot is converted, filled or not, in slot order. Each is keyed by its field_name
        // and uses its URL as both URL values; the grid photos follow as they are.
        for (AllAssUploadImageBean bean : uploadImageList) {
            ImageListBean imagebean = new ImageListBean();
            imagebean.setImageUrlPathValue(bean.getImageUrlPathValue());
            imagebean.setImage_url(bean.getImageUrlPathValue());
            imagebean.setImage_source(bean.getUploadSource());
            imagebean.setImage_key(bean.getField_name());
            imageListBeanList.add(imagebean);
        }
        imageListBeanList.addAll(photosShowList);

        // These checks return silently, with no toast, and the button stays enabled. A request
        // needs at least one of the two credit amounts, a term and a purpose.
        if (cz.msebera.android.httpclient.util.TextUtils.isEmpty(creditUsd) && cz.msebera.android.httpclient.util.TextUtils.isEmpty(creditKhr)) {
            return;
        }
        if (cz.msebera.android.httpclient.util.TextUtils.isEmpty(term)) {
            return;
        }

        if (cz.msebera.android.httpclient.util.TextUtils.isEmpty(purpose)) {
            return;
        }

        // Any exception while building or sending the request shows a toast, hides loading and
        // reports failure through subCallback, which also enables the button again.
        try {
            ClientPresenter presenter = new ClientPresenter();
            presenter.changeClientRequest(purposeType, is_repay_old_loan, repay_contract_id, loan_cycle_type, isSlave, loanSlaveProductBeanList, memberCategoryId, categoryName, mMemberId, uid, creditUsd, creditKhr, term, interestRate, purpose, mAssetsList, imageListBeanList, coord_x, coord_y, location, total_income, total_expense, incomeExpenseInterfList, selected,selectedGuarantee, category_id,sub_category_id,loan_purpose_id,sub_loan_purpose_id,feeList,subCallback);
        } catch (Exception e) {
            ToastUtil.messageToastLong(this, "Submit Error");
            subCallback.onHideing();
            subCallback.onFailed(0, "error");
        }

    }

}
