/*
 * Builds a form screen that records a vehicle tracking log for one asset and contract, then
 * submits it. The caller starts it through launch() with member, asset and contract ids. initViews
 * reads those ids, wires four lists and starts two things: a location lookup through GPS settings
 * or PhotoLocationActivity, and a network chain that loads the officer list first and then the
 * page config. The config callback fills the views and is the only place that enables Submit.
 * Choosing a vehicle result shows or hides the date sections and refilters the shared
 * contract-info list. Submit checks uploads, coordinates and required fields before calling
 * TaskPresenter and finishing with RESULT_OK.
 */
package com.selvovik.co.module.ac.task.vehicletracking;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.bean.WatermarkBean;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selvovik.co.R;
import com.selvovik.co.adapter.CustomContractInfoRvAdapter;
import com.selvovik.co.adapter.PhotosRvCommonShowAdapter;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.common.CommonExtendFiledShowAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.bean.asset.BusinessBean;
import com.selvovik.co.bean.common.CommonExtendFiledBean;
import com.selvovik.co.bean.custom.CustomDataBean;
import com.selvovik.co.bean.task.OfficerBean;
import com.selvovik.co.bean.task.VehicleTrackingConfigBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.LocationMapActivity;
import com.selvovik.co.module.ac.PhotoLocationActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.dialog.DateSelectDialog;
import com.selvovik.co.widget.dialog.PromptDialog;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VehicleTrackingAddLogActivity extends NetworkBaseActivity {
    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.tv_fvehicle_tracking_add_log_asset_name)
    TextView tvAssetName;
    @BindView(R.id.tv_fvehicle_tracking_add_log_asset_sn)
    TextView tvAssetSn;
    @BindView(R.id.tv_fvehicle_tracking_add_log_branch)
    TextView tvBranch;
    @BindView(R.id.tv_fvehicle_tracking_add_log_certification_type)
    TextView tvCertificationType;
    @BindView(R.id.tv_fvehicle_tracking_add_log_assets_location)
    TextView tvAssetsLocation;
    @BindView(R.id.tv_fvehicle_tracking_add_log_take_out_by_contract)
    TextView tvTakeOutByContract;
    @BindView(R.id.tv_fvehicle_tracking_add_log_take_out_by_vehicle)
    TextView tvTakeOutByVehicle;
    @BindView(R.id.rv_fvehicle_tracking_add_log_extend_field)
    CustomRecyclerView rvExtendField;
    @BindView(R.id.ll_fvehicle_tracking_add_log_request_vehicle_out)
    LinearLayout llRequestVehicleOut;
    @BindView(R.id.ll_fvehicle_tracking_add_log_take_in_date)
    LinearLayout llTackInDate;
    @BindView(R.id.rv_contract_info)
    RecyclerView rvContractInfo;
    @BindView(R.id.rv_fvehicle_tracking_add_log_original_image)
    CustomRecyclerView rvOriginalImage;
    @BindView(R.id.rv_fvehicle_tracking_add_log_new_image)
    CustomRecyclerView rvNewImage;
    @BindView(R.id.tv_fvehicle_tracking_add_log_longitude_and_latitude)
    TextView tvLongitudeAndLatitude;
    @BindView(R.id.tv_fvehicle_tracking_add_log_google_map)
    TextView tvGoogleMap;
    @BindView(R.id.btn_fvehicle_tracking_add_log_submit)
    Button btnSubmit;
    @BindView(R.id.ll_fvehicle_tracking_add_log_next_visit_date)
    LinearLayout llNextVisitDate;
    @BindView(R.id.select_fvehicle_tracking_add_log_staffs)
    DownMultiSelectEditor selectOfficer;
    @BindView(R.id.select_fvehicle_tracking_add_log_vehicle_location)
    DownSelectEditor selectVehicleLocation;
    @BindView(R.id.select_fvehicle_tracking_add_log_vehicle_result)
    DownSelectEditor selectVehicleResult;
    @BindView(R.id.tv_fvehicle_tracking_add_log_next_visit_date)
    TextView tvNextVisitDate;
    @BindView(R.id.et_fvehicle_tracking_add_log_current_kilometer_counter_log_mile)
    EditText etCurrentKilometerCounterLogMile;
    @BindView(R.id.ll_fvehicle_tracking_add_log_asset_info)
    LinearLayout llAssetInfo;
    @BindView(R.id.iv_fvehicle_tracking_add_log_asset_info)
    ImageView ivShowOrHideAssetInfo;
    @BindView(R.id.iv_fvehicle_tracking_add_log_original_image)
    ImageView ivShowOrHideOriginalImage;
    @BindView(R.id.tv_fvehicle_tracking_add_log_take_out_date)
    TextView tvTakeOutDate;
    @BindView(R.id.tv_fvehicle_tracking_add_log_take_in_date)
    TextView tvTakeInDate;
    @BindView(R.id.et_fvehicle_tracking_add_total_vehicle)
    TextView tvTotalVehicle;

    /**
     * Tag used when logging a failed page-config request in getPageData.
     */
    private static final String TAG = "VehicleTrackingAddLogAc";

    /**
     * Shows the contract info rows held in infos. Its generateSubmit() output becomes the contract
     * part of the submitted log.
     */
    private CustomContractInfoRvAdapter adapter;

    /**
     * 扩展字段adapter
     */
    private CommonExtendFiledShowAdapter extendFiledShowAdapter;

    /**
     * 显示图片adapter
     */
    private PhotosRvCommonShowAdapter mShowPhotosRvAdapter;

    /**
     * 新增图片adapter
     */
    private PhotosRvSubShowMultipleAdapter mNewPhotosRvAdapter;


    /**
     * Result codes matched against a vehicle result's field name and against the selected value.
     * Codes 1 and 3 show Next Visit Date. Codes 3 and 4 show the request-vehicle-out section. Only
     * code 4 shows Take In Date. The same groups decide which dates confirmSubmit requires.
     */
    private final String VEHICLE_RESULT_IN_PROGRESS = "1";
    private final String VEHICLE_RESULT_DONE = "2";
    private final String VEHICLE_RESULT_REQUEST_VEHICLE_OUT = "3";
    private final String VEHICLE_RESULT_VEHICLE_IN = "4";


    /**
     * 图片大小
     */
    private static final int LOG_IMAGE_MAX_SIZE_KB = 500;


    /**
     * Issues all three network calls: officer list, page config and log submission.
     */
    private TaskPresenter mPresenter = new TaskPresenter();

    /**
     * 资产会员ID
     */
    private String mMemberId = "";

    /**
     * 资产ID
     */
    private String assetId = "";


    /**
     * 合同ID
     */
    private String contractId = "";


    /**
     * 扩展字段
     */
    private List<CommonExtendFiledBean> extendFiledList = new ArrayList<>();

    /**
     * 已有图片List
     */
    private List<ImageListBean> showPhotosList = new ArrayList<>();
    /**
     * 查看图片地址
     */
    private List<String> showPathList = new ArrayList<>();

    /**
     * 添加图片
     */
    private int addPhotoPosition;

    /**
     * 请求图库表示
     */
    private final int PHOTOS = 1000;

    /**
     * 新增图片
     */
    private List<ImageListBean> newPhotosList = new ArrayList<>();

    /**
     * 查看图片全部列表地址
     */
    private List<String> newPathList = new ArrayList<>();


    /**
     * 坐标
     */
    private double coord_x = 0;
    /**
     * Latitude, paired with coord_x for longitude, both copied from the WatermarkBean that
     * PhotoLocationActivity returns. Both stay 0 until a location arrives, and submitLog treats
     * exactly (0, 0) as "no map info". The views show them as (coord_y, coord_x), latitude first.
     */
    private double coord_y = 0;

    /**
     * 地址信息
     */
    private String locationStr = "";

    /**
     * Sent empty to PhotoLocationActivity and replaced by the bean that comes back in
     * onActivityResult.
     */
    private WatermarkBean bean;

    /**
     * 车辆位置列表
     */
    private List<BusinessBean> businessList = new ArrayList<>();

    /**
     * 车辆结果列表
     */
    private List<CommonExtendFiledBean> vehicleResultList = new ArrayList<>();

    /**
     * 资产信息是否显示
     */
    boolean isShowAssetInfo = false;

    /**
     * 原始图片是否显示
     */
    boolean isShowOriginalImage = false;


    /**
     * Take Out by Contract And Take Out by Vehicle counter
     */
    private int takeOutByContract = 0;
    /**
     * Loaded from the config together with takeOutByContract and only displayed. Nothing on this
     * screen changes or submits either counter.
     */
    private int takeOutByVehicle = 0;


    /**
     * return result is first choose take out mark
     */
    private boolean isFirstSetTakeOut = true;


    /**
     * Backing list of the contract info adapter. Both the config callback and the vehicle-result
     * listener clear and refill it from the config's custom code list, then notify the adapter.
     */
    private List<CustomDataBean> infos = new ArrayList<>();


    /**
     * Null until getPageData succeeds. The vehicle-result listener reads its custom code list.
     * That selector only receives items inside the same success callback that assigns this field.
     */
    VehicleTrackingConfigBean vehicleTrackingConfigBean;

    /**
     * Packs the three ids as the extras that initViews reads back. Because it uses
     * startActivityForResult, the caller receives RESULT_OK after a successful submission.
     * SINGLE_TOP reuses an instance already at the top of the stack.
     */
    public static void launch(Activity context, String memberId, String assetId, String contractId, int requestCode) {
        Intent intent = new Intent(context, VehicleTrackingAddLogActivity.class);
        intent.putExtra("memberId", memberId);
        intent.putExtra("assetId", assetId);
        intent.putExtra("contractId", contractId);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivityForResult(intent, requestCode);
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_vehicle_tracking_add_log;
    }

    @Override
    protected void initViews() {
        // Fixed order of setup: read extras, disable Submit, collapse the optional sections,
        // attach adapters, then start the location lookup and the officer-then-config network
        // chain.
        tvTopbarTitle.setText(R.string.add_log);

        Intent intent = getIntent();


        mMemberId = intent.getStringExtra("memberId");
        assetId = intent.getStringExtra("assetId");
        contractId = intent.getStringExtra("contractId");

        // Keeps the log from being submitted before getPageData has filled the location and result
        // selectors. Its success callback re-enables the button.
        btnSubmit.setEnabled(false);

        // Both collapsible areas start hidden, which matches isShowAssetInfo and
        // isShowOriginalImage being false. onViewClicked flips the flags and the visibility
        // together.
        llAssetInfo.setVisibility(View.GONE);
        rvOriginalImage.setVisibility(View.GONE);


        // Given the same infos list that later code refills in place, so notifyDataSetChanged is
        // enough to show a new set of rows.
        adapter = new CustomContractInfoRvAdapter(this, infos);
        rvContractInfo.setLayoutManager(new LinearLayoutManager(this));
        rvContractInfo.addItemDecoration(new RvItemDecoration(this, LinearLayoutManager.VERTICAL));
        rvContractInfo.setAdapter(adapter);

        initExtendFieldShowAdapter();
        initShowImageAdapter();
        initNewImageAdapter();
        initOther();

        // Runs alongside the network chain below. Coordinates may arrive before or after the
        // config, and submitLog handles the case where none have arrived yet.
        checkLocation();

        // Starts the chain: getPageData is only called from this request's success callback.
        getOfficerList();
    }


    private void initExtendFieldShowAdapter() {
        extendFiledShowAdapter = new CommonExtendFiledShowAdapter(this, extendFiledList);
        rvExtendField.setLayoutManager(new LinearLayoutManager(this));
        rvExtendField.setAdapter(extendFiledShowAdapter);
    }

    /**
     * 已有图片
     */
    private void initShowImageAdapter() {
        // Three-column grid for the existing asset certificate images loaded from the config.
        rvOriginalImage.setLayoutManager(new GridLayoutManager(this, 3));
        rvOriginalImage.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mShowPhotosRvAdapter = new PhotosRvCommonShowAdapter(this, showPhotosList, true);
        rvOriginalImage.setAdapter(mShowPhotosRvAdapter);

        // Rebuilds the viewer's path list on each tap. For each image it takes the remote URL, or
        // the local path when the URL is empty or the literal text "null". The viewer then opens
        // at the tapped index, which stays valid because the path list mirrors showPhotosList one
        // to one.
        mShowPhotosRvAdapter.setOnItemClickListener(itemPosition -> {
            showPathList.clear();
            for (int index = 0; index < showPhotosList.size(); index++) {
                ImageListBean bean = showPhotosList.get(index);
                String path = bean.getImage_url();
                if (TextUtils.isEmpty(path) || "null".equalsIgnoreCase(path)) {
                    path = bean.getImageLocalPath();
                }
                showPathList.add(path);
            }
            ImageShowActivity.launch(this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, itemPosition, showPathList);
        });

    }


    /**
     * 新增图片
     */
    private void initNewImageAdapter() {
        rvNewImage.setLayoutManager(new GridLayoutManager(this, 3));
        rvNewImage.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        // Holds the photos added during this session. The adapter also receives the RecyclerView
        // itself.
        mNewPhotosRvAdapter = new PhotosRvSubShowMultipleAdapter(this, newPhotosList, rvNewImage);
        mNewPhotosRvAdapter.setIsShowCancal(true);
        rvNewImage.setAdapter(mNewPhotosRvAdapter);

        mNewPhotosRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // A position equal to the list size is the extra cell after the last photo. For
                // example, with two photos, tapping position 2 opens the picker, whose results
                // arrive in mOnHanlderResultCallback. Tapping any lower position opens the viewer
                // on that photo.
                addPhotoPosition = position;
                if (newPhotosList.size() == position) {
                    selectPictures(1, false, mMemberId, "0", PHOTOS, mOnHanlderResultCallback);
                } else {
                    newPathList.clear();
                    // Same URL-or-local-path rule as the original images, so a photo not yet
                    // uploaded is viewed from its local file.
                    for (int index = 0; index < newPhotosList.size(); index++) {
                        ImageListBean bean = newPhotosList.get(index);
                        String path = bean.getImage_url();
                        if (TextUtils.isEmpty(path) || "null".equalsIgnoreCase(path)) {
                            path = bean.getImageLocalPath();
                        }
                        newPathList.add(path);
                    }
                    ImageShowActivity.launch(VehicleTrackingAddLogActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, newPathList);
                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // Removes the photo and refreshes the whole grid so later cells pick up their
                // shifted positions.
                newPhotosList.remove(position);
                mNewPhotosRvAdapter.notifyDataSetChanged();
            }
        });


        // A finished upload only redraws the row whose index is reported. A failed upload goes to
        // the activity's shared failure handler.
        mNewPhotosRvAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int which) {
                mNewPhotosRvAdapter.notifyItemChanged(which);
            }

            @Override
            public void onUpyunUploadFailure(int code, String message) {
                VehicleTrackingAddLogActivity.this.onFailed(code, message);
            }
        });
    }


    private void initOther() {
        // Looks the new selection up by index in vehicleResultList and uses its field name as the
        // result code. It then sets the three date-section visibilities from the code groups on
        // the constants.
        selectVehicleResult.addChangedListener((oldSelectedIndex, newSelectedIndex) -> {
            CommonExtendFiledBean bean = vehicleResultList.get(newSelectedIndex);
            String vehicleResult = bean.getField_name();
            if (VEHICLE_RESULT_IN_PROGRESS.equals(vehicleResult) || VEHICLE_RESULT_REQUEST_VEHICLE_OUT.equals(vehicleResult)) {
                llNextVisitDate.setVisibility(View.VISIBLE);
            } else {
                llNextVisitDate.setVisibility(View.GONE);
            }


            if (VEHICLE_RESULT_REQUEST_VEHICLE_OUT.equals(vehicleResult) || VEHICLE_RESULT_VEHICLE_IN.equals(vehicleResult)) {
                llRequestVehicleOut.setVisibility(View.VISIBLE);
            } else {
                llRequestVehicleOut.setVisibility(View.GONE);
            }

            if (VEHICLE_RESULT_VEHICLE_IN.equals(vehicleResult)) {
                llTackInDate.setVisibility(View.VISIBLE);
            } else {
                llTackInDate.setVisibility(View.GONE);
            }


            // 按车辆结果重新筛选合同信息
            infos.clear();
            if (vehicleTrackingConfigBean.getCustom_code_list() != null) {
                infos.addAll(vehicleTrackingConfigBean.getCustom_code_list());
            }

            if (VEHICLE_RESULT_IN_PROGRESS.equals(vehicleResult) || VEHICLE_RESULT_REQUEST_VEHICLE_OUT.equals(vehicleResult)) {
                // Walks backwards so removing an entry does not shift the entries still to be
                // checked.
                for (int i = infos.size() - 1; i >= 0; i--) {
                    if (infos.get(i).getCategoryCode().equals("vehicle_log_remark")) {
                        infos.remove(infos.get(i));
                    }
                }
            } else if (VEHICLE_RESULT_VEHICLE_IN.equals(vehicleResult) || VEHICLE_RESULT_DONE.equals(vehicleResult)) {
                for (int i = infos.size() - 1; i >= 0; i--) {
                    if (infos.get(i).getCategoryCode().equals("vehicle_log_reason")) {
                        infos.remove(infos.get(i));
                    }
                }
            }


            // The adapter shares infos, so one full refresh shows the filtered set.
            adapter.notifyDataSetChanged();

        });
    }


    @OnClick({R.id.btn_topbar_left, R.id.iv_fvehicle_tracking_add_log_asset_info, R.id.iv_fvehicle_tracking_add_log_original_image,
            R.id.tv_fvehicle_tracking_add_log_google_map, R.id.btn_fvehicle_tracking_add_log_submit, R.id.ll_fvehicle_tracking_add_log_next_visit_date,
            R.id.ll_fvehicle_tracking_add_log_take_out_date, R.id.ll_fvehicle_tracking_add_log_take_in_date
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.iv_fvehicle_tracking_add_log_asset_info:
                // Toggles the flag and then sets both the arrow icon and the section visibility
                // from it, so they stay in step.
                isShowAssetInfo = !isShowAssetInfo;
                if (isShowAssetInfo) {
                    ivShowOrHideAssetInfo.setImageResource(R.drawable.common_unfold);
                    llAssetInfo.setVisibility(View.VISIBLE);
                } else {
                    ivShowOrHideAssetInfo.setImageResource(R.drawable.common_fold);
                    llAssetInfo.setVisibility(View.GONE);
                }

                break;
            case R.id.iv_fvehicle_tracking_add_log_original_image:
                isShowOriginalImage = !isShowOriginalImage;
                if (isShowOriginalImage) {
                    ivShowOrHideOriginalImage.setImageResource(R.drawable.common_unfold);
                    rvOriginalImage.setVisibility(View.VISIBLE);
                } else {
                    ivShowOrHideOriginalImage.setImageResource(R.drawable.common_fold);
                    rvOriginalImage.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_fvehicle_tracking_add_log_google_map:
                // Opens the map with the current coordinates and address, which are still 0, 0 and
                // empty if no location has come back yet.
                LocationMapActivity.launch(this, mMemberId, coord_x, coord_y, locationStr, 0, false, false);
                break;
            case R.id.btn_fvehicle_tracking_add_log_submit:
                submitLog();
                break;
            case R.id.ll_fvehicle_tracking_add_log_next_visit_date:
                // An empty pick clears the field. Otherwise the pick is compared with now after
                // now has been round-tripped through DateUtil.format and parse. A date before that
                // shows a toast and leaves the dialog open. Only an accepted date closes the
                // dialog and is written back in DateUtil's format.
                DateSelectDialog nextVisitDateDialog = new DateSelectDialog(this, false, DateSelectDialog.SHOW_DATE_RANGE_TYPE_CURRENT_TWO);
                nextVisitDateDialog.setOnSelectDateComplete(new DateSelectDialog.OnSelectDateComplete() {
                    @Override
                    public void onSelectDateComplete(String startDate, String endDate) {
                        if (TextUtils.isEmpty(startDate)) {
                            tvNextVisitDate.setText("");
                        } else {

                            Date date = new Date();
                            String nowTime = DateUtil.format(date);
                            Date changedDate = DateUtil.parse(nowTime);

                            if (DateUtil.parse(startDate).before(changedDate)) {
                                ToastUtil.messageToast(VehicleTrackingAddLogActivity.this, "Illegal date");
                            } else {
                                if (nextVisitDateDialog != null && nextVisitDateDialog.isShowing()) {
                                    nextVisitDateDialog.dismiss();
                                }
                                tvNextVisitDate.setText(DateUtil.format(DateUtil.parse(startDate)));
                            }
                        }
                    }
                });
                nextVisitDateDialog.show();
                break;
            case R.id.ll_fvehicle_tracking_add_log_take_out_date://选择takeout日期
                DateSelectDialog takeOutDateDialog = new DateSelectDialog(this, false, DateSelectDialog.SHOW_DATE_RANGE_TYPE_CURRENT_TWO);
                takeOutDateDialog.setOnSelectDateComplete(new DateSelectDialog.OnSelectDateComplete() {
                    @Override
                    public void onSelectDateComplete(String startDate, String endDate) {
                        // No range check here: any picked date is reformatted through DateUtil
                        // into the field and the dialog closes.
                        tvTakeOutDate.setText(DateUtil.format(DateUtil.parse(startDate)));
                        if (takeOutDateDialog != null && takeOutDateDialog.isShowing()) {
                            takeOutDateDialog.dismiss();
                        }
                    }
                });
                takeOutDateDialog.show();
                break;
            case R.id.ll_fvehicle_tracking_add_log_take_in_date://选择takein日期
                DateSelectDialog takeInDateDialog = new DateSelectDialog(this, false, DateSelectDialog.SHOW_DATE_RANGE_TYPE_CURRENT_TWO);
                takeInDateDialog.setOnSelectDateComplete(new DateSelectDialog.OnSelectDateComplete() {
                    @Override
                    public void onSelectDateComplete(String startDate, String endDate) {
                        // Same handling as Take Out Date: reformat, store, dismiss.
                        tvTakeInDate.setText(DateUtil.format(DateUtil.parse(startDate)));
                        if (takeInDateDialog != null && takeInDateDialog.isShowing()) {
                            takeInDateDialog.dismiss();
                        }
                    }
                });
                takeInDateDialog.show();
                break;
            default:
                break;
        }
    }


    private void checkLocation() {
        // 0.判断GPS是否开启，没有开启则跳转设置界面
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // With GPS off, no location is requested. The user is toasted and sent to the location
        // settings screen instead, and submitLog will prompt again later.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            ToastUtil.messageToast(this, "Check your GPS is on, otherwise you can't get your position");
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // NEW_TASK opens the settings screen in its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                // Falls back to the general settings screen when no activity handles the location
                // settings action. A second failure is swallowed, so the screen stays usable
                // without coordinates.
                intent.setAction(Settings.ACTION_SETTINGS);
                try {
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
        } else {
            //获取当前位置
            bean = new WatermarkBean();
            // Only sent when GPS is on. The address comes back in onActivityResult under
            // INTENT_JUST_GET_ADDRESS with the filled WatermarkBean. This method also runs again
            // when the user chooses to fetch a location from submitLog's prompt.
            Intent intent = new Intent(this, PhotoLocationActivity.class);
            intent.putExtra("WatermarkBean", bean);
            startActivityForResult(intent, PhotoLocationActivity.INTENT_JUST_GET_ADDRESS);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that carry no data are ignored, so a cancelled lookup leaves the earlier
        // coordinates and photos untouched.
        if (data != null) {
            if (requestCode == PhotoLocationActivity.INTENT_JUST_GET_ADDRESS) {
                // The result code is not checked for the location request. Any returned bean
                // overwrites coordinates and address and updates the map label, latitude first.
                bean = (WatermarkBean) data.getSerializableExtra("WatermarkBean");
                coord_x = bean.getLongitude();
                coord_y = bean.getLatitude();
                locationStr = bean.getAddress();
                tvGoogleMap.setText("(" + coord_y + "," + coord_x + ")");
            } else if (requestCode == 60000 && resultCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE) {
                // Picture-library selections, matched by request code 60000 and
                // Constants.SELECT_PICTURE_LIB_RESULT_CODE. Each PictureLib becomes an
                // ImageListBean flagged as a library image (is_lib 1) and as already uploaded. Its
                // image path, orientation, source, owner user id and library uid are carried over.
                // Each one is appended to the new-photos grid.
                List<PictureLib> selectPhotoList = (List<PictureLib>) data.getSerializableExtra("selectPhotoList");
                if (null != selectPhotoList) {
                    for (int i = 0; i < selectPhotoList.size(); i++) {
                        PictureLib pictureLib = selectPhotoList.get(i);
                        ImageListBean uploadImage = new ImageListBean();
                        uploadImage.setImageUrlPathValue(pictureLib.getImg_path());
                        uploadImage.setImageLocalPath("-1");
                        uploadImage.setIs_lib(1);
                        uploadImage.setOrientation(pictureLib.getOrientation());
                        uploadImage.setUploadSource(pictureLib.getImage_source());
                        uploadImage.setIsUploadSuccess(true);
                        uploadImage.setSource_user_id(selectPhotoList.get(i).getUser_id());
                        uploadImage.setLib_id(selectPhotoList.get(i).getUid());
                        newPhotosList.add(uploadImage);
                        // The row just appended sits at size - 1, e.g. the third photo is inserted
                        // at index 2.
                        mNewPhotosRvAdapter.notifyItemInserted(newPhotosList.size() - 1);
                    }
                }
            }

        }
    }

    /**
     * 提交日志
     */
    private void submitLog() {
        // Submission is refused while the new-photo adapter reports uploads in progress, so the
        // request never carries unfinished images.
        if (mNewPhotosRvAdapter.isUploadings()) {
            ToastUtil.messageToast(this, "Wait upload finish, then try again.");
            return;
        }
        // Only the exact (0, 0) pair counts as missing. Button 1 of the prompt retries
        // checkLocation without submitting. Any other button submits with the zero coordinates.
        if (coord_x == 0 && coord_y == 0) {
            PromptDialog dialog = new PromptDialog(this, getString(R.string.submit_without_map_info), false, new PromptDialog.PromptDialogButtonListener() {
                @Override
                public void onResult(int clickedBtnIndex) {
                    if (clickedBtnIndex == 1) {
                        checkLocation();
                    } else {
                        confirmSubmit();
                    }
                }
            });
            dialog.show();
        } else {
            confirmSubmit();
        }
    }


    private void confirmSubmit() {
        //获取车辆位置ID
        String business_id = selectVehicleLocation.getSelectedValue();
        String vehicleResult = selectVehicleResult.getSelectedValue();
        String currentMileage = etCurrentKilometerCounterLogMile.getText().toString();
        int imageSize = newPhotosList.size();
        String nextVisitDate = tvNextVisitDate.getText().toString();
        String takeInDate = tvTakeInDate.getText().toString();
        String takeOutDate = tvTakeOutDate.getText().toString();
        String totalVehicle = tvTotalVehicle.getText().toString();
        if (TextUtils.isEmpty(business_id)) {
            ToastUtil.messageToast(this, "Please select Vehicle Location");
            return;
        }
        if (TextUtils.isEmpty(vehicleResult)) {
            ToastUtil.messageToast(this, "Please select Vehicle Result");
            return;
        }


        if (TextUtils.isEmpty(totalVehicle)) {
            ToastUtil.messageToast(this, "Please select Total Vehicle");
            return;
        }
        // The total must parse to a positive number. For example, "0" reaches the toast below,
        // while "2" passes.
        int vehicleTotal = Integer.valueOf(totalVehicle);
        if (vehicleTotal <= 0) {
            ToastUtil.messageToast(this, "Total Vehicle needs to be greater than zero");
            return;
        }


        if ((VEHICLE_RESULT_IN_PROGRESS.equals(vehicleResult) || VEHICLE_RESULT_REQUEST_VEHICLE_OUT.equals(vehicleResult)) && TextUtils.isEmpty(nextVisitDate)) {
            ToastUtil.messageToast(this, "Please select Next Visit Result");
            return;
        }

        if (VEHICLE_RESULT_VEHICLE_IN.equals(vehicleResult) && TextUtils.isEmpty(takeInDate)) {
            ToastUtil.messageToast(this, "Please select Take In Date");
            return;
        }

        if ((VEHICLE_RESULT_REQUEST_VEHICLE_OUT.equals(vehicleResult) || VEHICLE_RESULT_VEHICLE_IN.equals(vehicleResult)) && TextUtils.isEmpty(takeOutDate)) {
            ToastUtil.messageToast(this, "Please select Take Out Date");
            return;
        }

        if (imageSize <= 0) {
            ToastUtil.messageToast(this, "Please add Image");
            return;
        }

        // Sends the selected officer values, the contract rows from generateSubmit and every new
        // photo together with the form values. Only success toasts, sets RESULT_OK for the
        // launching screen and closes this one. Failures go to the activity's shared handler and
        // leave the form filled in.
        mPresenter.submitVehicleTrackingLog("", mMemberId, contractId, assetId, business_id, currentMileage, vehicleResult, nextVisitDate, coord_x, coord_y, locationStr, takeInDate, takeOutDate, totalVehicle, adapter.generateSubmit(), newPhotosList, selectOfficer.getValueList(), new IHttpEmptyCallback() {
            @Override
            public void onShowing() {
                VehicleTrackingAddLogActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                VehicleTrackingAddLogActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                VehicleTrackingAddLogActivity.this.onFailed(code, msg);
            }

            @Override
            public void onSuccess() {
                ToastUtil.messageToast(VehicleTrackingAddLogActivity.this, "submit success");
                VehicleTrackingAddLogActivity.this.setResult(RESULT_OK);
                VehicleTrackingAddLogActivity.this.finish();
            }
        });
    }


    /**
     * 获取员工列表
     */
    private void getOfficerList() {
        // The loading callbacks are empty, so this request shows no progress state. On failure the
        // error is reported and getPageData is never called, which leaves Submit disabled.
        mPresenter.getSearchOfficerList("", new IHttpListCallback<OfficerBean>() {
            @Override
            public void onShowing() {
            }

            @Override
            public void onHideing() {
            }

            @Override
            public void onFailed(int code, String msg) {
                VehicleTrackingAddLogActivity.this.onFailed(code, msg);
            }

            @Override
            public void onSuccess(List<OfficerBean> beanList) {
                selectOfficer.setTitle(getString(R.string.select));
                selectOfficer.setIsShowSearch(true);
                // Officers fill the multi-select with search enabled. Only after that is the page
                // config requested, so officer choices exist before any saved values are applied.
                selectOfficer.setItems(beanList.toArray(new ISelectItem[0]));
                getPageData();
            }
        });
    }

    /**
     * 获取页面初始化数据
     */
    private void getPageData() {
        // Fills every view from the config in one callback and enables Submit. Each list is
        // cleared first and refilled only when the server list is non-null and non-empty. The
        // location and result selectors receive a title and items only in that case.
        mPresenter.getVehicleTrackingAddLogConfig(assetId, contractId, new IHttpBeanCallback<VehicleTrackingConfigBean>() {
            @Override
            public void onShowing() {
                VehicleTrackingAddLogActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                VehicleTrackingAddLogActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                Log.i(TAG, msg);
                VehicleTrackingAddLogActivity.this.onFailed(code, msg);
            }

            @Override
            public void onSuccess(VehicleTrackingConfigBean bean) {
                // Stored for the vehicle-result listener, which re-reads the full custom code list
                // on each change.
                vehicleTrackingConfigBean = bean;
                btnSubmit.setEnabled(true);
                tvAssetSn.setText(bean.getAsset_sn());
                tvAssetName.setText(bean.getAsset_name());
                tvBranch.setText(bean.getBranch_code());
                tvCertificationType.setText(bean.getAsset_cert_type_msg());
                tvAssetsLocation.setText(bean.getAddress_detail());
                // Shows the asset's stored coordinates, latitude first. These are separate from
                // the device coordinates in coord_x and coord_y.
                tvLongitudeAndLatitude.setText("(" + bean.getCoord_y() + "," + bean.getCoord_x() + ")");

                takeOutByContract = bean.getTake_out_contract();
                takeOutByVehicle = bean.getTake_out_vehicle();
                tvTakeOutByContract.setText(String.valueOf(takeOutByContract));
                tvTakeOutByVehicle.setText(String.valueOf(takeOutByVehicle));

                //扩展字段
                extendFiledList.clear();
                if (bean.getMember_assets_extend() != null && bean.getMember_assets_extend().size() > 0) {
                    extendFiledList.addAll(bean.getMember_assets_extend());
                }
                extendFiledShowAdapter.notifyDataSetChanged();

                //车辆位置
                businessList.clear();
                if (bean.getBusiness_list() != null && bean.getBusiness_list().size() > 0) {
                    businessList.addAll(bean.getBusiness_list());
                    selectVehicleLocation.setTitle(getResources().getString(R.string.select));
                    selectVehicleLocation.setItems(businessList.toArray(new ISelectItem[0]));
                }

                //车辆结果
                vehicleResultList.clear();
                if (bean.getSearch_vehicle_result() != null && bean.getSearch_vehicle_result().size() > 0) {
                    vehicleResultList.addAll(bean.getSearch_vehicle_result());
                    selectVehicleResult.setTitle(getResources().getString(R.string.select));
                    selectVehicleResult.setItems(vehicleResultList.toArray(new ISelectItem[0]));
                }

                infos.clear();
                if (bean.getCustom_code_list() != null && bean.getCustom_code_list().size() > 0) {
                    infos.addAll(bean.getCustom_code_list());
                }
                adapter.notifyDataSetChanged();

                //资产图片
                showPhotosList.clear();
                if (bean.getAsset_cert_image() != null && bean.getAsset_cert_image().size() > 0) {
                    showPhotosList.addAll(bean.getAsset_cert_image());
                }
                mShowPhotosRvAdapter.notifyDataSetChanged();


                // Fields are prefilled only when the config has a non-empty value, so an empty
                // value keeps the current text. Dates are reformatted through DateUtil.
                if (!TextUtils.isEmpty(bean.getCurrent_mileage())) {
                    etCurrentKilometerCounterLogMile.setText(bean.getCurrent_mileage());
                }

                //Next Visit Date
                if (!TextUtils.isEmpty(bean.getNext_visit_date())) {
                    tvNextVisitDate.setText(DateUtil.format(DateUtil.parse(bean.getNext_visit_date())));
                }

                //Take In Date
                if (!TextUtils.isEmpty(bean.getTake_in_date())) {
                    tvTakeInDate.setText(DateUtil.format(DateUtil.parse(bean.getTake_in_date())));
                }


                //Take Out Date
                if (!TextUtils.isEmpty(bean.getTake_out_date())) {
                    tvTakeOutDate.setText(DateUtil.format(DateUtil.parse(bean.getTake_out_date())));
                }

                // Preselects the saved vehicle location and result by value, using the items set
                // earlier in this callback.
                if (!TextUtils.isEmpty(bean.getBusiness_id())) {
                    selectVehicleLocation.setDefaultValue(bean.getBusiness_id());
                }

                if (!TextUtils.isEmpty(bean.getVehicle_result())) {
                    selectVehicleResult.setDefaultValue(bean.getVehicle_result());
                }


                if (!TextUtils.isEmpty(bean.getTotal_vehicle())) {
                    tvTotalVehicle.setText(bean.getTotal_vehicle());
                }

            }
        });
    }

    /**
     * Receives gallery or camera picks from selectPictures. Each photo becomes an ImageListBean
     * with uid "-1", its local path and orientation, the reported source type, file type
     * "member_asset" and the 500 KB size limit. It is appended to the new-photos grid. A failed
     * pick only shows its error message.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int type) {
            if (resultList != null) {
                for (int index = 0; index < resultList.size(); index++) {
                    PhotoInfo photoInfo = resultList.get(index);
                    ImageListBean imageListBean = new ImageListBean();
                    imageListBean.setUid("-1");
                    imageListBean.setImageLocalPath(photoInfo.getPhotoPath());
                    imageListBean.setOrientation(photoInfo.getOrientation());
                    imageListBean.setUploadSource(type);
                    imageListBean.setFileType("member_asset");
                    imageListBean.setUploadMaxSizeKB(LOG_IMAGE_MAX_SIZE_KB);
                    newPhotosList.add(imageListBean);
                    mNewPhotosRvAdapter.notifyItemInserted(newPhotosList.size() - 1);
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            ToastUtil.messageToast(VehicleTrackingAddLogActivity.this, errorMsg);
        }
    };
}
