/*
 * Lets the user review and edit one member's residence address and its photos, then upload them.
 * launch passes a ResidenceInfo and two parallel lists of the chosen area IDs and names, in the
 * order province, district, commune, village at indexes 0 to 3. initViews reads them, fills the
 * labels and text fields, and builds the photo grid. Photos can come from the residence info, the
 * GalleryFinal picker or the picture library result, and all of them go into photosShowList, which
 * the adapter displays and submit sends. Leaving by the back button returns result 10005, and a
 * successful upload returns 11005 before the screen finishes.
 */
package com.selvovik.co.module.ac.client.infomation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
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
import com.selvovik.co.bean.ResidenceInfo;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.GridSpacingItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * function: 地址详情
 */

public class ResidenceAddressDetailsActivity extends NetworkBaseActivity {

    /**
     * Root container, and also the view handed to AppUtil.errorHint when the upload request fails.
     */
    @BindView(R.id.ll_address_details)
    LinearLayout mLinearLayout;
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_residence_address_details_province)
    TextView mTvProvince;
    @BindView(R.id.tv_residence_address_details_district)
    TextView mTvDistrict;
    @BindView(R.id.tv_residence_address_details_commune)
    TextView mTvCommune;
    @BindView(R.id.tv_residence_address_details_villgis)
    TextView mTvVillgis;
    @BindView(R.id.rv_residence_address_details_show_photo)
    CustomRecyclerView mRvShowPhoto;
    @BindView(R.id.edit_address_detail_street)
    EditText mEditStreet;
    @BindView(R.id.edit_address_detail_group)
    EditText mEditGroup;
    @BindView(R.id.edit_address_detail_no)
    EditText mEditNo;


    private GridLayoutManager mGridViewLayoutManger;
    /**
     * Adapter over photosShowList; it reports upload results through the listener set in
     * showNetWorkPhoto, and isUploadings gates the add-photo cell.
     */
    private PhotosRvSubShowMultipleAdapter mPhotosShowRvAdapter;
    private String TAG = ResidenceAddressDetailsActivity.class.getSimpleName();

    /**
     * The one list behind the grid, the submit check and the upload request. The adapter holds
     * this same instance, so every add or remove here must be followed by the matching notify
     * call.
     */
    private List<ImageListBean> photosShowList = new ArrayList<>();
    private int addPhotoPosition;
    /**
     * Passed to selectPictures together with mOnHanlderResultCallback when the add cell is tapped.
     */
    private final int PHOTOS = 1000;
    /**
     * Reused buffer of display paths for the full-screen viewer, rebuilt on every photo tap.
     */
    private List<String> pathList = new ArrayList<>();
    //地址选择之后添加的ID 分别的省市区乡ID
    private List<String> addSelectResultId;
    //地址选择之后添加的Name 分别的省市区乡名称
    private List<String> addSelectResultName;
    //用户地址信息传递
    private ResidenceInfo mResidenceInfo;

    /**
     * The lists are written as Serializable but read back with getStringArrayListExtra, so callers
     * must pass ArrayList<String> instances. Starts for a result with request code 10000.
     */
    public static void launch(BaseActivity context, ResidenceInfo residenceInfo,
                              List<String> addSelectResultId, List<String> addSelectResultName) {
        Intent intent = new Intent(context, ResidenceAddressDetailsActivity.class);
        intent.putExtra("residenceInfo", residenceInfo);
        intent.putExtra("addSelectResultId", (Serializable) addSelectResultId);
        intent.putExtra("addSelectResultName", (Serializable) addSelectResultName);
        context.startActivityForResult(intent, 10000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_resident_address_detail;
    }

    /**
     * Requires the residenceInfo extra and a non-null name list, because both are dereferenced
     * without a check.
     */
    @Override
    protected void initViews() {
        mTvTitle.setText(getString(R.string.detailed_address));
        addSelectResultId = getIntent().getStringArrayListExtra("addSelectResultId");
        addSelectResultName = getIntent().getStringArrayListExtra("addSelectResultName");
        mResidenceInfo = (ResidenceInfo) getIntent().getSerializableExtra("residenceInfo");
        //赋值
        mEditStreet.setText(mResidenceInfo.getStreet());
        mEditGroup.setText(mResidenceInfo.getGroup());
        mEditNo.setText(mResidenceInfo.getNo());
        // Lets the grid scroll with its enclosing layout instead of scrolling by itself.
        mRvShowPhoto.setNestedScrollingEnabled(false);

        // A non-empty name list is assumed to hold all four levels, because get(3) throws with
        // fewer. An empty list leaves the four labels as laid out.
        if (addSelectResultName.size()>0){
            mTvProvince.setText(addSelectResultName.get(0));
            mTvDistrict.setText(addSelectResultName.get(1));
            mTvCommune.setText(addSelectResultName.get(2));
            mTvVillgis.setText(addSelectResultName.get(3));
        }
        // Runs after mResidenceInfo is read, because the grid is seeded from its photo list.
        showNetWorkPhoto();
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_residence_address_details_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left: {
                // 10005 is the result for leaving by the top bar button, distinct from the 11005
                // set after a save.
                setResult(10005);
                finish();
                break;
            }
            case R.id.btn_residence_address_details_submit: {
                //提交信息
                for (int i = 0; i < photosShowList.size(); i++) {
                    ImageListBean bean = photosShowList.get(i);
                    if (bean.getIsUploaded() && TextUtils.isEmpty(bean.getImageUrlPathValue())) {
                        ToastUtil.messageToast(ResidenceAddressDetailsActivity.this, getString(R.string.image_loading_please_wait));
                        return;
                    }
                }
                submit();
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * With no chosen area, the four IDs go as empty strings; a non-empty ID list must hold four
     * entries, as with the names.
     */
    private void submit() {
        String province = "", district = "", commune = "", villgis = "";
        if (addSelectResultId.size() > 0) {
            province = addSelectResultId.get(0);
            district = addSelectResultId.get(1);
            commune = addSelectResultId.get(2);
            villgis = addSelectResultId.get(3);
        }
        String strStreet = mEditStreet.getText().toString();
        String strGroup = mEditGroup.getText().toString();
        String strNo = mEditNo.getText().toString();


        // The callback forwards the loading hooks to the activity's own. On failure it shows an
        // error hint and the screen stays open with its data.
        new ClientPresenter().uploadMemberResidenceAddress(mResidenceInfo.getMemberId(), mResidenceInfo.getAddreddId(),
                province, district, commune, villgis, address(strStreet, strGroup, strNo), "", "", "",
                strStreet, strGroup, strNo, photosShowList, new IHttpEmptyCallback() {

                    @Override
                    public void onSuccess() {
                        // Set before finish so the launching screen sees 11005 in its result.
                        setResult(11005);
                        ToastUtil.messageToast(ResidenceAddressDetailsActivity.this, getString(R.string.success));
                        finish();
                    }

                    @Override
                    public void onShowing() {
                        ResidenceAddressDetailsActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        ResidenceAddressDetailsActivity.this.onHideing();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        AppUtil.errorHint(ResidenceAddressDetailsActivity.this, errorCode, errorMsg, mLinearLayout);
                    }
                });
    }

    /**
     * Builds one address line from the most specific part to the broadest: number, street and
     * group (each only when filled, each ending in a comma with no space), then the village,
     * commune, district and province names. Example: number 12, street Main, group 3 and names [P,
     * D, C, V] give "No. 12,Street Main,Group 3,V, C, D, P". With an empty name list it returns an
     * empty string, even if the fields are filled.
     */
    private String address(String strStreet, String strGroup, String strNo) {
        String fullAddress = "";
        String street = "";
        String group = "";
        String no = "";
        if (addSelectResultName.size() > 0) {
            if (!TextUtils.isEmpty(strGroup)) {
                group = "Group " + strGroup + ",";
            }
            if (!TextUtils.isEmpty(strStreet)) {
                street = "Street " + strStreet + ",";
            }
            if (!TextUtils.isEmpty(strNo)) {
                no = "No. " + strNo + ",";
            }
            fullAddress = no + street + group + addSelectResultName.get(3) + ", "
                    + addSelectResultName.get(2) + ", " + addSelectResultName.get(1) + ", " + addSelectResultName.get(0);
        }
        return fullAddress;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化RecyclerView
     */
    private void showNetWorkPhoto() {

        //初始化图片
        if (mResidenceInfo.getPhotosShowList() != null) {
            // Copies the residence's photos into the shared list only when it has a list;
            // otherwise photosShowList is left unchanged.
            photosShowList.clear();
            photosShowList.addAll(mResidenceInfo.getPhotosShowList());
        }

        mPhotosShowRvAdapter = new PhotosRvSubShowMultipleAdapter(this, photosShowList, mRvShowPhoto);
        mPhotosShowRvAdapter.setIsShowCancal(true);
        // Three columns with spacing 2 and no outer edge. spanCount feeds only the decoration
        // while the layout manager takes a literal 3, so both must change together.
        int spanCount = 3;
        mGridViewLayoutManger = new GridLayoutManager(this, 3);
        mRvShowPhoto.setLayoutManager(mGridViewLayoutManger);
        int spacing = 2;
        boolean includeEdge = false;
        mRvShowPhoto.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        mRvShowPhoto.setAdapter(mPhotosShowRvAdapter);
        mPhotosShowRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                addPhotoPosition = position;
                // A position equal to the list size is treated as the cell after the last photo
                // and opens the picker. While the adapter reports uploads in progress, that tap is
                // ignored.
                if (photosShowList.size() == position) {
                    if (mPhotosShowRvAdapter.isUploadings()) {
                        return;
                    }
                    selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_RESIDENCE,
                            true, mResidenceInfo.getMemberId(), "0", PHOTOS, mOnHanlderResultCallback);
                } else {
                    //点击图片打开大图浏览
                    pathList.clear();
                    // Each path prefers image_url and falls back to the local path when the URL is
                    // empty or the text "null". The list keeps the grid order, so the viewer can
                    // open at the tapped position.
                    for (int i = 0; i < photosShowList.size(); i++) {
                        ImageListBean bean = photosShowList.get(i);
                        String path = bean.getImage_url();
                        if (TextUtils.isEmpty(path) || "null".equalsIgnoreCase(path)) {
                            path = bean.getImageLocalPath();
                        }
                        pathList.add(path);
                    }
                    ImageShowActivity.launch(ResidenceAddressDetailsActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE,
                            false, 0, false, false, position, pathList);
                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                //删除图片
                ImageListBean imageListBean = photosShowList.get(position);
                // Removes by object, so the first equal element goes. The notify uses the tapped
                // position, which relies on that element being the one at position.
                photosShowList.remove(imageListBean);
                mPhotosShowRvAdapter.notifyItemRemoved(position);
            }
        });
        mPhotosShowRvAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                // Redraws only the photo whose upload finished.
                mPhotosShowRvAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int resultCode, String msg) {
                // The failure is routed to the activity's onFailed; the photo is not removed from
                // the list.
                ResidenceAddressDetailsActivity.this.onFailed(resultCode, msg);
            }
        });
    }

    /**
     * Each picked photo becomes a new ImageListBean with uid "-1", the local file path, its
     * orientation, upload source finalType and file type "member_residence". Each one is appended
     * at the end and announced individually. A null result list or a failure leaves the grid
     * unchanged.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int finalType) {
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    PhotoInfo photoInfo = resultList.get(i);
                    ImageListBean imageListBean = new ImageListBean();
                    imageListBean.setUid("-1");
                    imageListBean.setImageLocalPath(photoInfo.getPhotoPath());
                    imageListBean.setOrientation(photoInfo.getOrientation());
                    imageListBean.setUploadSource(finalType);
                    imageListBean.setFileType("member_residence");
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
        // Picture library results arrive with request 60000. Each image already has a URL, so it
        // is stored as both image_url and upload value, with local path "-1", is_lib 1 and upload
        // success already set.
        if (requestCode == 60000 && resultCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE) {
            //公司图库
            List<PictureLib> selectPhotoList = (List<PictureLib>) data.getSerializableExtra("selectPhotoList");
            for (int i = 0; i < selectPhotoList.size(); i++) {
                PictureLib pictureLib = selectPhotoList.get(i);
                String photosPath = AppUtil.loadPictureUrlOrSize(pictureLib.getImg_path(),"");
                ImageListBean uploadImage = new ImageListBean();
                uploadImage.setUid("-1");
                uploadImage.setIs_lib(1);
                uploadImage.setImageUrlPathValue(photosPath);
                uploadImage.setImage_url(photosPath);
                uploadImage.setImageLocalPath("-1");
                uploadImage.setIsUploadSuccess(true);
                uploadImage.setOrientation(pictureLib.getOrientation());
                uploadImage.setUploadSource(pictureLib.getImage_source());
                photosShowList.add(uploadImage);
                // Each library image is appended at the end, so the inserted cell is the last
                // index.
                mPhotosShowRvAdapter.notifyItemInserted(photosShowList.size() - 1);
            }
        }
    }
}
