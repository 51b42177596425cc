/*
 * Loads one income-business record of a member through ClientPresenter and lets the user edit and
 * submit it, or delete it. The record covers industry answers, income and expense totals, photos,
 * related people and a map location. initViews reads the launch extras, sets up the industry and
 * photo lists, then calls getData, which fills every field and stores the record id; an id of "0"
 * means nothing is saved yet. Edits in the industry list call back into this screen to re-sum
 * income and expense and recompute profit, and photos arrive from the gallery callback or a
 * picture-library result. Submit waits for pending uploads, URL-encodes the industry answers as
 * JSON and sends everything in one presenter call. The App Indexing client is connected in onStart
 * and released in onStop.
 */
package com.selvovik.co.module.ac.client.incomebusiness;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.selvovik.co.R;
import com.selvovik.co.adapter.IndustryInfoRvAdapter;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.IncomeBusiness;
import com.selvovik.co.bean.IncomeBusinessLabel;
import com.selvovik.co.bean.IncomeBusinessPlace;
import com.selvovik.co.bean.IncomeBusinessResult;
import com.selvovik.co.bean.IndustryInfo;
import com.selvovik.co.bean.Init;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.bean.PopupWindowBean;
import com.selvovik.co.bean.Relative;
import com.selvovik.co.bean.VerAllAssetsFile;
import com.selvovik.co.common.Constants;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.LocationMapActivity;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.module.listeners.LocationServiceListener;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.IIncomeBusinessCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impupload.IUpLoadFileCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.video.VideoListActivity;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.PromptDialog;
import com.selvovik.co.widget.dialog.RelativeDialog;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Presenter callbacks are routed to the base class hooks onShowing, onHideing, onUploadFailed and
 * the progress methods, so loading and error display stay in NetworkBaseUploadActivity.
 */
public class IncomeBusinessSubActivity extends NetworkBaseUploadActivity {

    /**
     * Ids given to addPopupWindowBean and matched again in the popup's clickPosition switch;
     * delete is 0 and video is 1.
     */
    private static final int POPUP_WINDOW_POSITION_DELETE = 0;
    private static final int POPUP_WINDOW_POSITION_VIDEO = 1;

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_income_bussiness_sub_name)
    TextView mTvBusinessName;
    @BindView(R.id.edit_income_bussiness_sub_industry_place)
    EditText mEditIndustryPlace;
    // business income
    @BindView(R.id.tv_income_bussiness_sub_business_income)
    TextView mTvBusinessIncome;
    @BindView(R.id.edit_income_bussiness_sub_business_employees)
    EditText mEditBusinessEmployees;
    // business expense
    @BindView(R.id.tv_income_bussiness_sub_business_expense)
    TextView mTvBusinessExpense;
    // business profit
    @BindView(R.id.tv_income_bussiness_sub_business_profit)
    TextView mTvBusinessProfit;
    @BindView(R.id.edit_income_bussiness_sub_business_term)
    EditText mEditBusinessTerm;
    @BindView(R.id.tv_income_bussiness_location_hint)
    TextView mTvLocationHint;
    @BindView(R.id.btn_income_bussiness_google_map)
    SimpleButton mBtnGoogleMap;
    @BindView(R.id.btn_income_bussiness_sub)
    SimpleButton mBtnSub;
    @BindView(R.id.rv_income_bussiness_sub_industry)
    RecyclerView mRvIndustry;
    @BindView(R.id.tv_income_business_label_left)
    TextView mTvLabelLeft;
    @BindView(R.id.tv_income_business_label_right)
    TextView mTvLabelRight;
    @BindView(R.id.ll_income_bussiness_sub_relative)
    LinearLayout mLlRelative;
    @BindView(R.id.tv_relative_select)
    TextView mTvRelativeSelect;
    @BindView(R.id.rv_income_bussiness_sub_show_photo)
    CustomRecyclerView mRvShowPhoto;
    /**
     * Request code passed to selectPictures when the add-photo cell is tapped; picks come back
     * through mOnHanlderResultCallback.
     */
    private final int PHOTOS = 1000;
    private ClientPresenter mClientPresenter;
    /**
     * Shared by reference with IndustryInfoRvAdapter, so it is always refilled with clear and
     * addAll and never reassigned.
     */
    private List<IndustryInfo> mIndustryInfoList = new ArrayList<>();
    private IndustryInfoRvAdapter mAdapter;
    /**
     * The coordinates and address come from the server record in getData or from the map screen's
     * result, and are sent back on submit.
     */
    private double mCoordX; // gps
    private double mCoordY; // gps
    private String mLocationStr; // gps
    private String mMemberId;
    private String mRequestId;
    private String researchId;
    private String industryId;
    /**
     * Its text is sent as the deleted-photo argument of the submit call.
     */
    private StringBuilder deletePhotoStringBuilder = new StringBuilder();

    /**
     * Stays "0" until getData reads a result uid. While it is "0" the more button stays hidden and
     * a picked location is only shown until submit. Once it is set, a picked location is saved at
     * once, and the id is handed to the video list.
     */
    private String IncomeBusinessId = "0";
    private int mRequestCode = 0;

    /**
     * Raw sums, not display text; submit sends these doubles, so they must be kept in step with
     * the text views.
     */
    private double mBusinessIncome = 0;
    private double mBusinessExpense = 0;
    private double mBusinessProfitDou;
    private List<Relative> mRelativeList = new ArrayList<>();
    /**
     * Comma-separated relative uids. getData presets it from business owners, the relative dialog
     * replaces it, and submit is refused while it is empty.
     */
    private String mRelativeIds;
    private RelativeDialog mRelativeDialog;
    boolean isEditOrAdd;
    /**
     * Built from mRelativeList only on the first dialog open and reused afterwards, so the dialog
     * keeps showing the same bean objects.
     */
    private List<VerAllAssetsFile.AllRelativeListBean> mRelativeSelecteList;

    private PhotosRvSubShowMultipleAdapter mPhotosShowRvAdapter;
    /**
     * Backs the photo grid. Entries added on the device carry uid "-1", and an adapter position
     * equal to this list's size is the add cell.
     */
    private List<ImageListBean> photosShowList = new ArrayList<>();
    private GridLayoutManager mGridViewLayoutManger;
    private String mBranchCode;

    /**
     * System settings read when the field is set up; its map flag tells the map screen whether a
     * location may be picked.
     */
    private Init init = new InitAPI(this).jsonSystemDataInit();
    private List<PopupWindowBean> mPopupWindowBeanList = new ArrayList<>();
    private PromptDialog mDeleteBusinessPromptDialog;

    private String TAG = "IncomeBusinessSubActivity";
    /**
     * Rebuilt on every photo tap so the viewer gets one path per grid entry, in grid order.
     */
    private List<String> pathList = new ArrayList<>();

    // App Indexing API client
    private GoogleApiClient client;

    /**
     * Extra keys here must match the ones read in initViews; SINGLE_TOP reuses an instance already
     * on top of the stack.
     */
    public static void launch(Context context, String requestId, String branchCode, String memberId, String researchId, String industryId, boolean isEditOrAdd) {
        Intent dismissCallIntent = new Intent(context, IncomeBusinessSubActivity.class);
        dismissCallIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        dismissCallIntent.putExtra("request_id", requestId);
        dismissCallIntent.putExtra("branchCode", branchCode);
        dismissCallIntent.putExtra("researchId", researchId);
        dismissCallIntent.putExtra("memberId", memberId);
        dismissCallIntent.putExtra("industryId", industryId);
        dismissCallIntent.putExtra("isEditOrAdd", isEditOrAdd);
        context.startActivity(dismissCallIntent);
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_income_business_sub;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built here, connected in onStart and disconnected in onStop.
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

    @Override
    protected void initViews() {
        // isEditOrAdd defaults to true when the extra is absent; the branch code doubles as the
        // page title and the business name.
        Intent i = getIntent();
        mMemberId = i.getStringExtra("memberId");
        mRequestId = getIntent().getStringExtra("request_id");
        researchId = i.getStringExtra("researchId");
        industryId = i.getStringExtra("industryId");
        isEditOrAdd = i.getBooleanExtra("isEditOrAdd", true);
        mBranchCode = i.getStringExtra("branchCode");

        mTvTitle.setText(mBranchCode);
        mTvBusinessName.setText(mBranchCode);
        mClientPresenter = new ClientPresenter();
        // Nested scrolling is off for both lists so they scroll with the surrounding page instead
        // of on their own.
        mRvIndustry.setNestedScrollingEnabled(false);

        mRvShowPhoto.setNestedScrollingEnabled(false);

        mAdapter = new IndustryInfoRvAdapter(this, mIndustryInfoList, listeners);
        mRvIndustry.setLayoutManager(new LinearLayoutManager(this));
        mRvIndustry.addItemDecoration(new RvItemDecoration(this, 1));
        mRvIndustry.setAdapter(mAdapter);

        // The photo adapter has to exist before getData runs, because its success callback
        // notifies mPhotosShowRvAdapter.
        showNetWorkPhoto();

        getData();


        // Fires once the location service reports GPS is on, opening the map at the current
        // coordinates; the picked place returns in onActivityResult.
        setLocationServiceListener(new LocationServiceListener() {
            @Override
            public void gpsOpenListener() {
                LocationMapActivity.launch(IncomeBusinessSubActivity.this, mMemberId, mCoordX, mCoordY, mLocationStr, init.getMapIsCanSelect(), false);
            }
        });

        // The more button is hidden until getData finds a saved record; the popup holds the delete
        // and video entries.
        mBtnRight.setVisibility(View.GONE);
        mBtnRight.setImageResource(R.drawable.more_white);
        addPopupWindowBean(mPopupWindowBeanList, R.drawable.delete_black, R.string.delete, POPUP_WINDOW_POSITION_DELETE);
        addPopupWindowBean(mPopupWindowBeanList, R.drawable.video_black, R.string.video, POPUP_WINDOW_POSITION_VIDEO);
    }

    private int addPhotoPosition;

    /**
     * Three-column grid with spacing 2; the adapter also shows a cancel mark on each photo.
     */
    private void showNetWorkPhoto() {
        mPhotosShowRvAdapter = new PhotosRvSubShowMultipleAdapter(this, photosShowList, mRvShowPhoto);
        mPhotosShowRvAdapter.setIsShowCancal(true);//显示取消按钮
        mGridViewLayoutManger = new GridLayoutManager(this, 3);
        mRvShowPhoto.setLayoutManager(mGridViewLayoutManger);
        mRvShowPhoto.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mRvShowPhoto.setAdapter(mPhotosShowRvAdapter);

        mPhotosShowRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int postion) {
                // Kept as the position of the last tapped cell.
                addPhotoPosition = postion;
                // Example: with two photos, positions 0 and 1 are photos and position 2 is the add
                // cell.
                if (photosShowList.size() == postion) {//追加
                    // Taps on the add cell are ignored while the adapter reports an upload in
                    // progress.
                    if (mPhotosShowRvAdapter.isUploadings()) {
                        return;
                    }
                    selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_INCOME_BUSINESS, true, mMemberId, "0", PHOTOS, mOnHanlderResultCallback);

                } else {//查看
                    pathList.clear();
                    // The path for each entry is chosen in order. The server URL is used first. If
                    // it is empty or the literal "null", the local path is used, as for gallery
                    // picks. A local path of "-1" falls back to the URL path value.
                    for (int i = 0; i < photosShowList.size(); i++) {
                        ImageListBean imageImageListBean = photosShowList.get(i);
                        String path = imageImageListBean.getImage_url();
                        if (TextUtils.isEmpty(path) || "null".equalsIgnoreCase(path)) {
                            path = imageImageListBean.getImageLocalPath();
                        }

                        if ("-1".equals(path)) {
                            path = photosShowList.get(i).getImageUrlPathValue();
                        }
                        pathList.add(path);
                    }
                    // The viewer opens on the tapped position with the whole list, so the user can
                    // page through every photo.
                    ImageShowActivity.launch(IncomeBusinessSubActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, postion, pathList);
                }
            }

            @Override
            public void OnItemClickCancelListener(final int position) {

                // The bean is captured before the dialog opens so the delete acts on the same
                // photo even after the list changes.
                final ImageListBean imageListBean = photosShowList.get(position);
                PromptDialog dialog = new PromptDialog(IncomeBusinessSubActivity.this, "Be sure to delete this picture?", true, new PromptDialog.PromptDialogButtonListener() {
                    @Override
                    public void onResult(int clickedBtnIndex) {
                        if (clickedBtnIndex == 1) {
                            // Gallery picks and library picks (local path "-1") are only dropped
                            // from the list. Entries without a local path come from the server and
                            // are deleted by uid first, and leave the list only on success.
                            if ((imageListBean.getImageLocalPath() != null) && (!imageListBean.getImageLocalPath().isEmpty())) {//本地照片删除
                                photosShowList.remove(imageListBean);
                                // Uses the position captured when the cancel mark was tapped.
                                mPhotosShowRvAdapter.notifyItemRemoved(position);
                            } else {//远端照片删除

                                mClientPresenter.deleteBusinessPicture(imageListBean.getUid(), new IHttpEmptyCallback() {


                                    @Override
                                    public void onSuccess() {
                                        photosShowList.remove(imageListBean);
                                        mPhotosShowRvAdapter.notifyItemRemoved(position);
                                    }

                                    @Override
                                    public void onShowing() {
                                        IncomeBusinessSubActivity.this.onShowing();
                                    }

                                    @Override
                                    public void onHideing() {
                                        IncomeBusinessSubActivity.this.onHideing();
                                    }

                                    @Override
                                    public void onFailed(int errorCode, String errorMsg) {
                                        onUploadFailed(errorCode, errorMsg);
                                    }
                                });

                            }
                        }
                    }
                });
                dialog.show();
            }
        });
        // On upload success only that cell is redrawn; a failure goes to the base class error
        // handling.
        mPhotosShowRvAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {

            @Override
            public void onUpyunUploadSuccess(int position) {
                mPhotosShowRvAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int resultCode, String msg) {
                onUploadFailed(resultCode, msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mRequestCode = requestCode;
        // When request code 10003 returns result code 1, this screen passes result 10005 to its
        // caller and closes.
        if (requestCode == 10003 && resultCode == 1) {
            setResult(10005);
            finish();
        }
        // The map result overwrites the coordinates and address. For an unsaved record only the
        // hint changes and the values go out with submit; a saved record is updated on the server
        // right away.
        if ((requestCode == Constants.START_LOCATION_MAP_AC_REQUEST_CODE) && (resultCode == Constants.START_LOCATION_MAP_AC_RESULT_CODE)) {
            mCoordX = data.getDoubleExtra("coordX", 0.0);
            mCoordY = data.getDoubleExtra("coordY", 0.0);
            mLocationStr = data.getStringExtra("locationStr");
            if ("0".equals(IncomeBusinessId)) {
                mTvLocationHint.setTextColor(getResources().getColor(R.color.colorRed1));
                mTvLocationHint.setText(getString(R.string.current_location) + ": " + mLocationStr);
            } else {
                editMemberBusinessAssets(IncomeBusinessId, mCoordX, mCoordY, mLocationStr);
            }
        }

        // Library pictures are added with uid "-1", is_lib 1 and local path "-1", and both URL
        // fields get the loaded address. They are flagged as already uploaded, so the submit check
        // does not wait for them.
        if ((requestCode == 60000) && (resultCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE)) {
            List<PictureLib> selectPhotoList = (List<PictureLib>) data.getSerializableExtra("selectPhotoList");
            for (int i = 0; i < selectPhotoList.size(); i++) {
                PictureLib pictureLib = selectPhotoList.get(i);
                String photosPath = AppUtil.loadPictureUrlOrSize(pictureLib.getImg_path(), "");
                ImageListBean uploadImage = new ImageListBean();
                uploadImage.setUid("-1");
                uploadImage.setIs_lib(1);
                uploadImage.setImageUrlPathValue(photosPath);
                uploadImage.setImage_url(photosPath);
                uploadImage.setImageLocalPath("-1");
                uploadImage.setOrientation(pictureLib.getOrientation());
                uploadImage.setUploadSource(pictureLib.getImage_source());
                uploadImage.setIsUploadSuccess(true);//显示云图片了

                photosShowList.add(uploadImage);
                // The whole list is refreshed so the new entries and the add cell are redrawn.
                mPhotosShowRvAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Only called for a saved record. The hint reads mLocationStr, which the caller has already
     * updated, and changes only after the server accepts the address.
     */
    private void editMemberBusinessAssets(String incomeBusinessId, double coordX, double coordY, String addressDetail) {
        mClientPresenter.editIncomeBusinessAddress(incomeBusinessId, coordX, coordY, addressDetail, new IHttpEmptyCallback() {


            @Override
            public void onSuccess() {
                mTvLocationHint.setTextColor(getResources().getColor(R.color.colorRed1));
                mTvLocationHint.setText(getString(R.string.current_location) + ": " + mLocationStr);
                ToastUtil.messageToast(IncomeBusinessSubActivity.this, getString(R.string.update_success));
            }

            @Override
            public void onShowing() {
                IncomeBusinessSubActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                IncomeBusinessSubActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                onUploadFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * Submit result: success closes the screen. Failure enables the submit button again, which was
     * disabled before the request.
     */
    private IUpLoadFileCallback callback = new IUpLoadFileCallback() {

        @Override
        public void onLoadSuccess() {
            ToastUtil.messageToast(IncomeBusinessSubActivity.this, getString(R.string.success));
            finish();
        }

        @Override
        public void onUploadFailed(int errorCode, String errorMsg) {
            mBtnSub.setEnabled(true);
            IncomeBusinessSubActivity.this.onUploadFailed(errorCode, errorMsg);
        }

        @Override
        public void onUploadProgress(long bytesWritten, long totalSize) {
            IncomeBusinessSubActivity.this.onUploadProgress(bytesWritten, totalSize);
        }

        @Override
        public void onShowProgressLoading() {
            IncomeBusinessSubActivity.this.onShowProgressLoading();
        }

        @Override
        public void onHideProgressLoading() {
            IncomeBusinessSubActivity.this.onHideProgressLoading();
        }
    };

    /**
     * Bound by ButterKnife to the five views listed; the top-right case only does anything once
     * the button is visible.
     */
    @OnClick({R.id.btn_topbar_left, R.id.btn_topbar_right, R.id.btn_income_bussiness_sub, R.id.ll_relative_select, R.id.btn_income_bussiness_google_map})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_topbar_right:
                switchUnitWindow(mBtnRight, mPopupWindowBeanList, new BaseActivity.OnClickPopupWindowListener() {
                    @Override
                    public void clickPosition(int windowPosition) {
                        switch (windowPosition) {
                            case POPUP_WINDOW_POSITION_DELETE:
                                // The delete dialog is created once and reused, and its listener
                                // is set again on each open. The delete request is keyed by
                                // member, industry and research ids, not by IncomeBusinessId.
                                if (mDeleteBusinessPromptDialog == null) {
                                    mDeleteBusinessPromptDialog = new PromptDialog(IncomeBusinessSubActivity.this, getString(R.string.sure_delete), false);
                                }

                                mDeleteBusinessPromptDialog.setPromptDialogButtonListener(new PromptDialog.PromptDialogButtonListener() {
                                    @Override
                                    public void onResult(int clickedBtnIndex) {
                                        if (clickedBtnIndex == 1) {
                                            mClientPresenter.deleteIncomeBusiness(mMemberId, industryId, researchId, deleteCallback);
                                        }
                                    }
                                });
                                mDeleteBusinessPromptDialog.show();
                                break;
                            case POPUP_WINDOW_POSITION_VIDEO:
                                VideoListActivity.launch(IncomeBusinessSubActivity.this, mMemberId, String.valueOf(Constants.videoType.business), "" + IncomeBusinessId);
                                break;
                        }
                    }
                });
                break;
            case R.id.btn_income_bussiness_sub:
                // wait until every picture has finished uploading
                for (int i = 0; i < photosShowList.size(); i++) {
                    ImageListBean imageListBean = photosShowList.get(i);
                    if (imageListBean.getIsUploaded() && TextUtils.isEmpty(imageListBean.getImageUrlPathValue())) {
                        ToastUtil.messageToast(this, getString(R.string.image_loading_please_wait));
                        return;
                    }
                }

                // Each industry row adds its key to two JSON objects, one with its edit value and
                // one with its client value, and both are URL-encoded as UTF-8. Example: key a
                // with value 1,000 gives {"a":"1,000"}, sent as %7B%22a%22%3A%221%2C000%22%7D. If
                // anything throws, both stay empty strings.
                String jsonClient = "";
                String jsonCo = "";
                try {
                    JSONObject jsonO = new JSONObject();
                    JSONObject jsonOClient = new JSONObject();
                    IndustryInfo industryInfo;
                    for (int i = 0; i < mIndustryInfoList.size(); i++) {
                        industryInfo = mIndustryInfoList.get(i);
                        jsonO.put("" + industryInfo.getKey(), "" + industryInfo.getEdit());
                        jsonOClient.put("" + industryInfo.getKey(), "" + industryInfo.getEditClient());
                    }
                    jsonClient = URLEncoder.encode(jsonOClient.toString(), "UTF-8");
                    jsonCo = URLEncoder.encode(jsonO.toString(), "UTF-8");
                } catch (Exception ex) {

                }

                // Income, expense and profit go out from the double fields by string
                // concatenation; for example 1500 is sent as "1500.0".
                String industryPlaceText = mEditIndustryPlace.getText().toString().trim();
                String businessIncome = mTvBusinessIncome.getText().toString().trim();
                String businessEmployees = mEditBusinessEmployees.getText().toString().trim();
                String businessExpense = mTvBusinessExpense.getText().toString().trim();
                String businessProfit = mTvBusinessProfit.getText().toString().trim();

                // The button is disabled to stop repeat taps while the request runs; the submit
                // callback enables it again on failure.
                mBtnSub.setEnabled(false);
                // At least one relative id is required; without one, a toast is shown and the button
                // is enabled again.
                if (!TextUtils.isEmpty(mRelativeIds)) {
                    mClientPresenter.subIncomeBusinessInfo(mRequestId, mBranchCode, mCoordX, mCoordY, mLocationStr, mRelativeIds, researchId, mMemberId, industryId, industryPlaceText, "" + mBusinessIncome, businessEmployees, "" + mBusinessExpense, "" + mBusinessProfitDou, mEditBusinessTerm.getText().toString(), jsonCo, jsonClient, photosShowList, deletePhotoStringBuilder.toString(), callback);
                } else {
                    mBtnSub.setEnabled(true);
                    ToastUtil.messageToast(this, getString(R.string.please_select_relative));
                }
                break;
            case R.id.ll_relative_select:
                relativeDialog(mRelativeList);
                break;
            case R.id.btn_income_bussiness_google_map:
                getLocationService();
                break;
            default:
                break;
        }
    }

    //拉取系统相册的回调
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        // A null result list is ignored. Each photo becomes an entry with uid "-1", its device
        // path, orientation, source type and file type "member_business", then the grid is
        // refreshed.
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int type) {
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    PhotoInfo photoInfo = resultList.get(i);
                    ImageListBean imageListBean = new ImageListBean();
                    imageListBean.setUid("-1");
                    imageListBean.setImageLocalPath(photoInfo.getPhotoPath());
                    imageListBean.setOrientation(photoInfo.getOrientation());
                    imageListBean.setUploadSource(type);
                    imageListBean.setFileType("member_business");
                    photosShowList.add(imageListBean);
                    mPhotosShowRvAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };

    /**
     * The adapter calls these when an amount changes. Each handler re-sums every row of its type
     * from the list and ignores the amounts argument.
     */
    IndustryInfoRvAdapter.OnRvItemAmountListeners listeners = new IndustryInfoRvAdapter.OnRvItemAmountListeners() {
        @Override
        public void OnItemIncomeClickListener(String amounts) {
            double amount = 0;
            IndustryInfo industryInfo;
            for (int i = 0; i < mIndustryInfoList.size(); i++) {
                industryInfo = mIndustryInfoList.get(i);
                if ("income".equals(industryInfo.getType())) {
                    if (!TextUtils.isEmpty(industryInfo.getEdit())) {
                        // Thousands separators are stripped before parsing; for example income
                        // rows "1,000" and "250" sum to 1250, which is stored raw and shown
                        // formatted.
                        amount = amount + AppUtil.formatDouble(industryInfo.getEdit().replaceAll(",", ""));
                    } else {
                        amount = amount + AppUtil.formatDouble(industryInfo.getEdit());
                    }
                }
            }
            mBusinessIncome = amount;
            mTvBusinessIncome.setText(AppUtil.formatAmount(amount));
            showAmount();

        }

        @Override
        public void OnItemExpenseClickListener(String amounts) {
            double amount = 0;
            IndustryInfo industryInfo;
            for (int i = 0; i < mIndustryInfoList.size(); i++) {
                industryInfo = mIndustryInfoList.get(i);

                // Same summing as income, over rows typed "expense".
                if ("expense".equals(industryInfo.getType())) {
                    if (!TextUtils.isEmpty(industryInfo.getEdit())) {
                        amount = amount + AppUtil.formatDouble(industryInfo.getEdit().replaceAll(",", ""));
                    } else {
                        amount = amount + AppUtil.formatDouble(industryInfo.getEdit());
                    }
                }
            }
            mBusinessExpense = amount;
            mTvBusinessExpense.setText(AppUtil.formatAmount(amount));
            showAmount();
        }
    };


    /**
     * The listener is set again on every open; the chosen ids replace mRelativeIds and the names
     * replace the selection text.
     */
    private void relativeDialog(List<Relative> relativeList) {
        if (mRelativeSelecteList == null) {
            mRelativeSelecteList = new ArrayList<>();
            VerAllAssetsFile.AllRelativeListBean relativeListBean;
            for (Relative relative : relativeList) {
                relativeListBean = new VerAllAssetsFile.AllRelativeListBean();
                relativeListBean.setRelative_id(relative.getUid());
                relativeListBean.setRelative_name(relative.getName());
                relativeListBean.setIs_owner(relative.getIs_business_owner());
                mRelativeSelecteList.add(relativeListBean);
            }
        }
        if (mRelativeDialog == null) {
            mRelativeDialog = new RelativeDialog(this, false);
        }

        mRelativeDialog.setRelativeListener(new RelativeDialog.RelativeListener() {
            @Override
            public void onResult(String ids, String names) {
                mRelativeIds = ids;
                mTvRelativeSelect.setText(names);
            }
        });
        mRelativeDialog.setRelativeListBean(mRelativeSelecteList);
        mRelativeDialog.show();
    }

    /**
     * Profit is computed from the formatted text now on screen, with commas removed, not from the
     * double fields. Example: "1,250" income and "400" expense give 850. Reversed, 400 minus 1250
     * gives -850, which is stored and shown as well.
     */
    private void showAmount() {
        double businessIncomeDou;
        if (!TextUtils.isEmpty(mTvBusinessIncome.getText().toString().trim())) {
            businessIncomeDou = AppUtil.formatDouble(mTvBusinessIncome.getText().toString().trim().replaceAll(",", ""));
        } else {
            businessIncomeDou = AppUtil.formatDouble(mTvBusinessIncome.getText().toString().trim());
        }

        double businessExpenseDou;
        if (!TextUtils.isEmpty(mTvBusinessExpense.getText().toString().trim())) {
            businessExpenseDou = AppUtil.formatDouble(mTvBusinessExpense.getText().toString().trim().replaceAll(",", ""));
        } else {
            businessExpenseDou = AppUtil.formatDouble(mTvBusinessExpense.getText().toString().trim());
        }
        mBusinessProfitDou = businessIncomeDou - businessExpenseDou;

        String businessProfitForStr = AppUtil.formatAmount(mBusinessProfitDou);

        if (businessIncomeDou > businessExpenseDou) {
            mTvBusinessProfit.setText("" + businessProfitForStr);
        } else {
            mTvBusinessProfit.setText("" + businessProfitForStr);
        }
    }

    private void getData() {
        // All screen state is filled in one success callback. isEditOrAdd from the launch intent
        // goes to the presenter with the identifying ids.
        mClientPresenter.getAddIncomeBusinessInfo(isEditOrAdd, mBranchCode, mMemberId, researchId, industryId, new IIncomeBusinessCallback() {

            @Override
            public void onSuccess(IncomeBusiness incomeBusiness, IncomeBusinessResult incomeBusinessResult, List<Relative> relativeList, List<IncomeBusinessPlace> incomeBusinessPlaceList, IncomeBusinessLabel incomeBusinessLabel) {
                if (incomeBusinessLabel != null) {
                    mTvLabelLeft.setText(incomeBusinessLabel.getLeft());
                    mTvLabelRight.setText(incomeBusinessLabel.getRight());
                }
                // The industry rows are reset to the template rows before any saved answers are
                // applied.
                if (mIndustryInfoList != null) {
                    mIndustryInfoList.clear();
                    mIndustryInfoList.addAll(incomeBusiness.industryJsonList());
                    mAdapter.notifyDataSetChanged();
                }

                mRelativeList.clear();
                if (relativeList != null) {
                    mLlRelative.setVisibility(View.VISIBLE);
                    mRelativeList.addAll(relativeList);


                    // Business owners (is_business_owner 1) are preselected, and ids and names are
                    // joined with a leading comma that is then removed. Example: owners 5 and 9
                    // give ",5,9", then "5,9". With no owners, ids stays empty and submit will ask
                    // for a relative.
                    StringBuffer mRelativeBuffer = new StringBuffer();
                    String ids = "";
                    for (Relative r : mRelativeList) {
                        if (r.getIs_business_owner() == 1) {
                            mRelativeBuffer.append("," + r.getUid());
                            ids = mRelativeBuffer.toString().replaceFirst(",", "");
                        }
                    }
                    mRelativeIds = ids;


                    StringBuffer sb = new StringBuffer();
                    for (Relative r : mRelativeList) {
                        if (r.getIs_business_owner() == 1) {
                            sb.append("," + r.getName());
                        }
                    }
                    mTvRelativeSelect.setText(sb.toString().replaceFirst(",", "").trim());
                } else {
                    // A null relative list hides the relative row, but the list is still cleared
                    // above and mRelativeIds keeps its earlier value.
                    mLlRelative.setVisibility(View.GONE);
                }


                if (incomeBusinessResult != null) {
                    // The result uid decides the mode: "0" keeps the more button hidden, and any
                    // other value shows it and lets map changes be saved at once.
                    IncomeBusinessId = incomeBusinessResult.getUid();
                    if ("0".equals(IncomeBusinessId)) {
                        mBtnRight.setVisibility(View.GONE);
                    } else {
                        mBtnRight.setVisibility(View.VISIBLE);
                    }
                    mEditIndustryPlace.setText(incomeBusinessResult.getIndustry_place_text());
                    mEditBusinessEmployees.setText("" + incomeBusinessResult.getEmployees());
                    mTvBusinessIncome.setText(AppUtil.formatAmount(incomeBusinessResult.getIncome()));
                    mTvBusinessExpense.setText(AppUtil.formatAmount(incomeBusinessResult.getExpense()));
                    mTvBusinessProfit.setText(AppUtil.formatAmount(incomeBusinessResult.getProfit()));

                    // A business term of 0 is shown as an empty field, not as "0".
                    if (incomeBusinessResult.getBusiness_term() == 0) {
                        mEditBusinessTerm.setText("");
                    } else {
                        mEditBusinessTerm.setText("" + incomeBusinessResult.getBusiness_term());
                    }

                    mCoordX = incomeBusinessResult.getCoord_x();
                    mCoordY = incomeBusinessResult.getCoord_y();
                    mLocationStr = incomeBusinessResult.getAddress_detail();

                    // The hint is shown only when at least one coordinate is non-zero; 0,0 counts
                    // as no location.
                    if (mCoordX != 0 || mCoordY != 0) {
                        mTvLocationHint.setTextColor(getResources().getColor(R.color.colorRed1));
                        mTvLocationHint.setText("Current Location: " + mLocationStr);
                    }

                    // The raw totals are copied from the server so that submitting without edits
                    // sends the same values back.
                    mBusinessExpense = incomeBusinessResult.getExpense();
                    mBusinessIncome = incomeBusinessResult.getIncome();
                    mBusinessProfitDou = mBusinessIncome - mBusinessExpense;

                    // Each template row is filled with the saved answer and client answer for its
                    // key. The rows are then swapped into the shared list, and the adapter also
                    // gets the raw research text.
                    List<IndustryInfo> industryInfos = new ArrayList<>();
                    IndustryInfo industryInfo;
                    for (int i = 0; i < mIndustryInfoList.size(); i++) {
                        industryInfo = incomeBusiness.industryJsonList().get(i);
                        industryInfo.setEdit(incomeBusinessResult.getResearchText(industryInfo.getKey()));
                        industryInfo.setEditClient(incomeBusinessResult.getResearchTextSrc(industryInfo.getKey()));
                        industryInfos.add(industryInfo);
                    }

                    mIndustryInfoList.clear();
                    mIndustryInfoList.addAll(industryInfos);
                    mAdapter.notifyDataSetChanged();
                    mAdapter.setResult(incomeBusinessResult.getResearch_text());
                    mAdapter.setResearchTextSrc(incomeBusinessResult.getResearch_text_src());

                    // Server photos replace the grid only when the image list is present and not
                    // the literal "null".
                    if (incomeBusinessResult.getImage_list() != null && (!"null".equals(incomeBusinessResult.getImage_list()))) {
                        photosShowList.clear();
                        photosShowList.addAll(incomeBusinessResult.getImage_list());
                        mPhotosShowRvAdapter.notifyDataSetChanged();
                    }
                }

            }

            // This fetch shows no loading indicator, unlike the other requests, which forward to
            // the base class.
            @Override
            public void onShowing() {

            }

            @Override
            public void onHideing() {

            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                onUploadFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * Shared by the delete dialog; success shows a toast and closes the screen.
     */
    private IHttpEmptyCallback deleteCallback = new IHttpEmptyCallback() {


        @Override
        public void onSuccess() {
            ToastUtil.messageToast(IncomeBusinessSubActivity.this, getString(R.string.delete_success));
            finish();
        }

        @Override
        public void onShowing() {
            IncomeBusinessSubActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            IncomeBusinessSubActivity.this.onHideing();
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            onUploadFailed(errorCode, errorMsg);
        }
    };

    /**
     * onStart and onStop each build this view action with the same name and URL, so the indexing
     * start and end refer to the same page.
     */
    public Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName("IncomeBussinessSub Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The client is connected before the indexing start call, and in onStop the end call comes
        // before disconnect.
        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    public void onStop() {
        super.onStop();

        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the photo adapter's worker thread, which could otherwise keep running after the
        // screen is gone.
        mPhotosShowRvAdapter.stopWorkThread();
    }
}
