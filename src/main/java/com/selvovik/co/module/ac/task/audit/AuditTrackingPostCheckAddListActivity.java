/*
 * Records one follow-up log for several contract items that all belong to the same member, sent as
 * a single batch. initViews reads the items from the launching intent and rejects an empty list or
 * mixed members. It then builds the lists, starts location capture and loads the officer list;
 * that call's success starts getPageData, which fills the dropdowns, the asset list and the Other
 * Info fields, pre-fills values from the last log and enables Submit. The Vehicle Result choice
 * controls which date rows show and which Other Info fields stay. Photos, coordinates and address
 * are gathered through callbacks and onActivityResult, and submitLog/confirmSubmit check them
 * before TaskPresenter sends them.
 */
package com.selvovik.co.module.ac.task.audit;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.adapter.task.AuditAddLogAssetInfoAdapter;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.bean.asset.BusinessBean;
import com.selvovik.co.bean.common.CommonSelectBean;
import com.selvovik.co.bean.common.SubmitBatchDataBean;
import com.selvovik.co.bean.custom.CustomDataBean;
import com.selvovik.co.bean.task.AuditAddAssetListBean;
import com.selvovik.co.bean.task.AuditPostCheckAddPageBean;
import com.selvovik.co.bean.task.AuditPostCheckBean;
import com.selvovik.co.bean.task.OfficerBean;
import com.selvovik.co.bean.task.VehicleLastLogBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.LocationMapActivity;
import com.selvovik.co.module.ac.PhotoLocationActivity;
import com.selvovik.co.module.ac.client.asset.AssetSimpleInfoActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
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

/**
 * 多个增加跟进记录页面 合同居多日志
 */
public class AuditTrackingPostCheckAddListActivity extends NetworkBaseActivity {
    private static final String TAG = "AuditPostCheckAddAc";
    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.btn_fvehicle_tracking_add_log_submit)
    Button btnSubmit;
    @BindView(R.id.select_fvehicle_tracking_add_log_vehicle_location)
    DownSelectEditor selectVehicleLocation;
    @BindView(R.id.select_fvehicle_tracking_add_log_vehicle_result)
    DownSelectEditor selectVehicleResult;
    @BindView(R.id.tv_fvehicle_tracking_add_log_next_visit_date)
    TextView tvNextVisitDate;
    @BindView(R.id.ll_fvehicle_tracking_add_log_next_visit_date)
    LinearLayout llNextVisitDate;
    @BindView(R.id.ll_fvehicle_tracking_add_log_request_vehicle_out)
    LinearLayout llRequestVehicleOut;
    @BindView(R.id.ll_fvehicle_tracking_add_log_take_in_date)
    LinearLayout llTackInDate;//车入库时间
    @BindView(R.id.tv_fvehicle_tracking_add_log_take_out_date)
    TextView tvTakeOutDate;
    @BindView(R.id.tv_fvehicle_tracking_add_log_take_in_date)
    TextView tvTakeInDate;
    @BindView(R.id.rv_contract_info)//Other Info
    RecyclerView rvContractInfo;
    @BindView(R.id.tv_fvehicle_tracking_add_log_google_map)//CO-ORDINATES
    TextView tvGoogleMap;
    @BindView(R.id.select_fvehicle_tracking_add_log_staffs)
    DownMultiSelectEditor selectOfficer;
    @BindView(R.id.iv_fvehicle_tracking_add_log_asset_info)
    ImageView ivShowOrHideAssetInfo;
    @BindView(R.id.rv_fvehicle_tracking_add_log_asset_list)
    CustomRecyclerView rvAssetList;
    @BindView(R.id.rv_fvehicle_tracking_add_log_new_image)
    CustomRecyclerView rvNewImage;

    /**
     * Adapter for the Other Info custom fields backed by infos; on submit its generateSubmit()
     * supplies the entered field values.
     */
    private CustomContractInfoRvAdapter adapter;
    /**
     * Set on every tap in the photo grid; a tap on the add tile stores newPhotosList.size(), which
     * is the add tile's index.
     */
    private int addPhotoPosition;//增加图片按钮的位置

    /**
     * Starts as an empty WatermarkBean in checkLocation and is replaced in onActivityResult by the
     * bean PhotoLocationActivity returns.
     */
    private WatermarkBean bean;//记录经纬度的对象
    private PhotosRvSubShowMultipleAdapter mNewPhotosRvAdapter;
    /**
     * Item keys of the Vehicle Result entries, compared with getItem_key() in initOther and with
     * the selected value in confirmSubmit: "1" needs a next visit date, "2" needs no extra date.
     */
    private final String VEHICLE_RESULT_IN_PROGRESS = "1";
    private final String VEHICLE_RESULT_DONE = "2";

    /**
     * "3" needs a next visit date and a take-out date; "4" needs a take-out date and a take-in
     * date.
     */
    private final String VEHICLE_RESULT_REQUEST_VEHICLE_OUT = "3";
    private final String VEHICLE_RESULT_VEHICLE_IN = "4";

    /**
     * Used for all three network calls here: the officer list, the page data and the batch submit.
     */
    private TaskPresenter mPresenter = new TaskPresenter();
    /**
     * Set in initViews from the first selected item, then passed to picture selection and to the
     * map screen.
     */
    private String mMemberId="";//选中列表的会员id，只有同一个会员才可以批量跟进
    /**
     * Read from the "assetItems" intent extra in initViews; the whole list goes both to the
     * page-data request and to the submit call, so one log covers every item in it.
     */
    private ArrayList<AuditPostCheckBean> mAssetItems=new ArrayList<>();
    /**
     * Set only in getPageData's success callback; the Vehicle Result listener reads its
     * custom_code_list to rebuild Other Info.
     */
    AuditPostCheckAddPageBean auditPostCheckAddPageBean;

    /**
     * Rows for rvAssetList; getPageData clears and refills this same list object and then notifies
     * assetInfoAdapter.
     */
    private List<AuditAddAssetListBean> assetInfoList=new ArrayList<>();
    private AuditAddLogAssetInfoAdapter assetInfoAdapter;

    //add image
    private final int PHOTOS=1000;
    /**
     * Picked camera or gallery photos are added with uid "-1"; picture-library photos come with
     * is_lib 1 and are already marked as uploaded.
     */
    private List<ImageListBean> newPhotosList=new ArrayList<>();//new image list shown add button
    private List<String> newPathList=new ArrayList<>();//大图预览路径集合

    /**
     * coord_x and coord_y both stay 0.0 until a location result arrives; submitLog treats 0/0 as
     * "no coordinates chosen".
     */
    private double coord_x=0.0;//经度
    private double coord_y=0.0;//纬度

    /**
     * Address text from PhotoLocationActivity, passed to the map screen and to the submit call.
     */
    private String locationStr="";//已选地址属性
    /**
     * Items of the Vehicle Location dropdown, refilled in getPageData.
     */
    private List<BusinessBean> businessList=new ArrayList<>();//车地址列表
    /**
     * Items of the Vehicle Result dropdown; the change listener maps the new selected index into
     * this list.
     */
    private List<CommonSelectBean> vehicleResultList=new ArrayList<>();

    /**
     * Toggled by the asset info icon; starts false, so the asset list starts hidden.
     */
    boolean isShowAssetInfo=false;

    /**
     * One list shared by the Other Info adapter; getPageData fills it and each Vehicle Result pick
     * rebuilds it.
     */
    private List<CustomDataBean> infos =new ArrayList<>();//字段信息集合

    /**
     * Puts the selected items into the "assetItems" extra that initViews reads back; the request
     * code lets the caller receive the RESULT_OK set after a successful submit.
     */
    public static void launch(Activity context, ArrayList<AuditPostCheckBean> assetItems, int requestCode) {
        Intent intent=new Intent(context,AuditTrackingPostCheckAddListActivity.class);
        intent.putExtra("assetItems",assetItems);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivityForResult(intent,requestCode);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_task_audit_post_check_add_list_log;
    }

    @Override
    protected void initViews() {
        tvTopbarTitle.setText(R.string.add_log);
        // The items arrive as a serializable extra, so they are cast back to the concrete
        // ArrayList type.
        mAssetItems=(ArrayList<AuditPostCheckBean>)getIntent().getSerializableExtra("assetItems");//选中的多个合同

        // A missing or empty list closes the screen at once; the return also keeps get(0) below
        // from failing.
        if(mAssetItems==null||mAssetItems.isEmpty()){
            ToastUtil.messageToast(this,"No items selected");
            finish();
            return;
        }

        // Every item must share the first item's member id; with member ids A, A, B the third item
        // fails the check and the screen closes. TextUtils.equals counts two null ids as equal.
        mMemberId=mAssetItems.get(0).getMember_id();//会员id
        for (AuditPostCheckBean assetItem : mAssetItems) {
            if(!TextUtils.equals(mMemberId,assetItem.getMember_id())){
                ToastUtil.messageToast(this,"Only items with the same member can be processed together");
                finish();
                return;
            }
        }

        //有数据填充前，不让点跟进
        btnSubmit.setEnabled(false);

        // Hidden at start to match isShowAssetInfo being false.
        rvAssetList.setVisibility(View.GONE);

        //初始化 Other Info
        adapter=new CustomContractInfoRvAdapter(this, infos);
        // Vertical list with divider decoration for the Other Info fields.
        rvContractInfo.setLayoutManager(new LinearLayoutManager(this));
        rvContractInfo.addItemDecoration(new RvItemDecoration(this, LinearLayoutManager.VERTICAL));
        rvContractInfo.setAdapter(adapter);

        // All adapters are built before any network call so that later callbacks can notify them.
        initAssetListAdapter();
        initNewImageAdapter();
        initOther();//初始化其他

        // Either sends the user to location settings or starts PhotoLocationActivity, whose result
        // is handled in onActivityResult.
        checkLocation();//检查位置服务是否开
        // Page data is requested only from this call's success callback; its failure callback does
        // not call getPageData, so Submit stays disabled.
        getOfficerList();//获取跟进人
    }

    /**
     * 初始化合同信息列表
     */
    private void initAssetListAdapter() {
        // assetInfoAdapter is built on assetInfoList, which getPageData refills before calling
        // notifyDataSetChanged.
        assetInfoAdapter = new AuditAddLogAssetInfoAdapter(this, assetInfoList);
        rvAssetList.setLayoutManager(new LinearLayoutManager(this));
        rvAssetList.setAdapter(assetInfoAdapter);
        assetInfoAdapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // The position indexes assetInfoList; the asset detail screen opens with that
                // asset id and an empty request id.
                AuditAddAssetListBean assetBean = assetInfoList.get(position);
                String assetId=assetBean.getAsset_id();
                String requestId="";
                AssetSimpleInfoActivity.launch(AuditTrackingPostCheckAddListActivity.this,assetId,requestId);
            }
        });
    }

    /**
     * 初始化添加图片
     */
    private void initNewImageAdapter() {
        // Three-column grid with spacing 2 and no outer edge spacing.
        rvNewImage.setLayoutManager(new GridLayoutManager(this,3));
        rvNewImage.addItemDecoration(new GridSpacingItemDecoration(3, 2,false));
        mNewPhotosRvAdapter=new PhotosRvSubShowMultipleAdapter(this,newPhotosList,rvNewImage);
        // Turns on the per-photo cancel action, which reaches OnItemClickCancelListener below.
        mNewPhotosRvAdapter.setIsShowCancal(true);
        rvNewImage.setAdapter(mNewPhotosRvAdapter);
        mNewPhotosRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {//图片的点击事件
                addPhotoPosition=position;//记录点击图片的位置，便于上传成功，根据位置刷新
                // The add tile follows the last photo, so its index equals the list size; with two
                // photos, positions 0 and 1 are photos and 2 is the add tile.
                if(newPhotosList.size()==position){//点击的是增加图片按钮
                    // Passes PHOTOS as the request code and mOnHanlderResultCallback, which
                    // appends the chosen photos to newPhotosList.
                    selectPictures(1,false,mMemberId,"0",PHOTOS,
                            mOnHanlderResultCallback);
                }else{
                    // Rebuilt on each tap so the path list follows the current photo order and the
                    // tapped position points to the same photo in the preview.
                    newPathList.clear();
                    for (int i=0;i<newPhotosList.size();i++){
                        ImageListBean bean=newPhotosList.get(i);
                        String path=bean.getImage_url();
                        // Uses the uploaded URL when present; an empty URL or the text "null"
                        // falls back to the local file path.
                        if(TextUtils.isEmpty(path)||"null".equalsIgnoreCase(path)){
                            path=bean.getImageLocalPath();
                        }
                        newPathList.add(path);
                    }
                    ImageShowActivity.launch(AuditTrackingPostCheckAddListActivity.this,Constants.SHOW_BIG_IMAGE_REQUEST_CODE,
                            false,0,false,false,position,newPathList);
                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // Removes by index and refreshes everything so the later photos and the add tile
                // move down one place.
                newPhotosList.remove(position);
                mNewPhotosRvAdapter.notifyDataSetChanged();
            }
        });
        mNewPhotosRvAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                // Redraws only the photo whose upload finished, so it shows its new state.
                mNewPhotosRvAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int resultCode, String msg) {
                // Upload errors go to the activity's shared failure handler.
                onFailed(resultCode,msg);
            }
        });
    }

    /**
     * 设置Other Info改变事件
     * 注意当界面点了下拉时要刷新Other Info
     * 这个是必要字段的刷新
     */
    private void initOther() {
        // Each pick looks up the new index in vehicleResultList and uses its item key to set row
        // visibility and trim the Other Info fields. With key "1" only the next visit row shows,
        // "2" shows no date row, "3" shows next visit and take-out rows, and "4" shows take-out
        // and take-in rows.
        selectVehicleResult.addChangedListener((oldSelectedIndex, newSelectedIndex) -> {
            CommonSelectBean bean = vehicleResultList.get(newSelectedIndex);
            String vehicleResult = bean.getItem_key();
            //选择In Progress,Vehicle Go out,显示下次拜访时间
            if (VEHICLE_RESULT_IN_PROGRESS.equals(vehicleResult) || VEHICLE_RESULT_REQUEST_VEHICLE_OUT.equals(vehicleResult)) {
                llNextVisitDate.setVisibility(View.VISIBLE);
            } else {
                llNextVisitDate.setVisibility(View.GONE);
            }
            //选择Vehicle Go out, Vehicle In 时，App显示請車出日期(申請車出日期)
            if (VEHICLE_RESULT_REQUEST_VEHICLE_OUT.equals(vehicleResult) || VEHICLE_RESULT_VEHICLE_IN.equals(vehicleResult)) {
                llRequestVehicleOut.setVisibility(View.VISIBLE);
            } else {
                llRequestVehicleOut.setVisibility(View.GONE);
            }
            //如果选择vehicle in,进入实际收车日期(item_type:date)
            if (VEHICLE_RESULT_VEHICLE_IN.equals(vehicleResult)) {
                llTackInDate.setVisibility(View.VISIBLE);
            } else {
                llTackInDate.setVisibility(View.GONE);
            }

            //动态为Other Info 添加新的字段//应该只显示必要字段
            infos.clear();
            // infos is rebuilt from the full page list on every pick, so a field removed for an
            // earlier choice comes back when the choice changes.
            if (auditPostCheckAddPageBean.getCustom_code_list() != null) {
                infos.addAll(auditPostCheckAddPageBean.getCustom_code_list());
            }

            //Other Info 中移除不必要的字段
            //选 In Progress,Vehicle Go out 时，移除字段名为 Remark 的字段
            if (VEHICLE_RESULT_IN_PROGRESS.equals(vehicleResult) || VEHICLE_RESULT_REQUEST_VEHICLE_OUT.equals(vehicleResult)) {
                // The i-- after a removal keeps the index on the element that moved into the freed
                // slot. For [remark, remark, x], removing index 0 sets i to -1, and the loop's ++
                // checks the second remark at 0; without it that one would be skipped.
                for (int i = 0; i < infos.size(); i++) {
                    if (infos.get(i).getCategoryCode().equals("audit_spot_check_remark")) {
                        infos.remove(infos.get(i));
                        i--;
                    }
                }
                //选 Vehicle In,Spot Check complete 时，移除字段名为 Spot Check Reason 的字段
            } else if (VEHICLE_RESULT_VEHICLE_IN.equals(vehicleResult) || VEHICLE_RESULT_DONE.equals(vehicleResult)) {
                // Keys "2" and "4" drop the reason field; any other key keeps every field from the
                // page data.
                for (int i = 0; i < infos.size(); i++) {
                    if (infos.get(i).getCategoryCode().equals("audit_spot_check_reason")) {
                        infos.remove(infos.get(i));
                        i--;
                    }
                }
            }
            // One full refresh after all removals, since several rows may have gone.
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * 监听
     * @param view
     */
    @OnClick({R.id.btn_topbar_left,R.id.btn_fvehicle_tracking_add_log_submit,
            R.id.ll_fvehicle_tracking_add_log_next_visit_date,
            R.id.ll_fvehicle_tracking_add_log_take_out_date,
            R.id.ll_fvehicle_tracking_add_log_take_in_date,
            R.id.tv_fvehicle_tracking_add_log_google_map,
            R.id.iv_fvehicle_tracking_add_log_asset_info})
    public void onViewClicked(View view) {
        // ButterKnife sends clicks on every id listed in @OnClick to this switch.
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.ll_fvehicle_tracking_add_log_next_visit_date://选下次拜访时间
                // A new dialog is built on each tap; the listener below dismisses it once a valid
                // date is picked.
                DateSelectDialog nextVisitDateDialog = new DateSelectDialog(this, false, DateSelectDialog.SHOW_DATE_RANGE_TYPE_CURRENT_TWO);
                nextVisitDateDialog.setOnSelectDateComplete(new DateSelectDialog.OnSelectDateComplete() {
                    @Override
                    public void onSelectDateComplete(String startDate, String endDate) {
                        // Choosing no start date clears the next visit date.
                        if(TextUtils.isEmpty(startDate)){
                            tvNextVisitDate.setText("");
                            return;
                        }

                        //下次拜访时间不能小于今天
                        Date date = new Date();
                        // Today is passed through DateUtil's format and parse so it compares at
                        // the same precision as the picked date string; an earlier date shows a
                        // toast and leaves the dialog open.
                        String nowTime = DateUtil.format(date);
                        Date changedDate = DateUtil.parse(nowTime);
                        String show;
                        if (DateUtil.parse(startDate).before(changedDate)) {
                            ToastUtil.messageToast(AuditTrackingPostCheckAddListActivity.this, "Illegal date");
                        } else {
                            if (nextVisitDateDialog != null && nextVisitDateDialog.isShowing()) {
                                nextVisitDateDialog.dismiss();
                            }
                            // The picked date is parsed and reformatted so the field holds
                            // DateUtil's standard format.
                            show = DateUtil.format(DateUtil.parse(startDate));
                            tvNextVisitDate.setText(show);
                        }
                    }
                });
                nextVisitDateDialog.show();
                break;
            case R.id.ll_fvehicle_tracking_add_log_take_out_date://选取车出库时间
                DateSelectDialog takeOutDateDialog = new DateSelectDialog(this, false, DateSelectDialog.SHOW_DATE_RANGE_TYPE_CURRENT_TWO);
                takeOutDateDialog.setOnSelectDateComplete(new DateSelectDialog.OnSelectDateComplete() {
                    @Override
                    public void onSelectDateComplete(String startDate, String endDate) {
                        String show = "";
                        // The take-out date has no lower-bound check; any picked date is
                        // reformatted and shown.
                        show = DateUtil.format(DateUtil.parse(startDate));
                        tvTakeOutDate.setText(show);
                        if (takeOutDateDialog != null && takeOutDateDialog.isShowing()) {
                            takeOutDateDialog.dismiss();
                        }
                    }
                });
                takeOutDateDialog.show();
                break;
            case R.id.ll_fvehicle_tracking_add_log_take_in_date://选取车入库时间
                DateSelectDialog takeInDateDialog = new DateSelectDialog(this, false, DateSelectDialog.SHOW_DATE_RANGE_TYPE_CURRENT_TWO);
                takeInDateDialog.setOnSelectDateComplete(new DateSelectDialog.OnSelectDateComplete() {
                    @Override
                    public void onSelectDateComplete(String startDate, String endDate) {
                        String show = "";
                        // Like take-out, the take-in date is accepted without a range check and
                        // reformatted.
                        show = DateUtil.format(DateUtil.parse(startDate));
                        tvTakeInDate.setText(show);
                        if (takeInDateDialog != null && takeInDateDialog.isShowing()) {
                            takeInDateDialog.dismiss();
                        }
                    }
                });
                takeInDateDialog.show();
                break;

            case R.id.tv_fvehicle_tracking_add_log_google_map://打开map
                // Opens the map on the current coordinates and address; before a location result
                // these are 0.0, 0.0 and an empty string.
                LocationMapActivity.launch(AuditTrackingPostCheckAddListActivity.this,
                        mMemberId,coord_x,coord_y,locationStr,0,
                        false,false);
                break;
            case R.id.btn_fvehicle_tracking_add_log_submit:
                submitLog();
                break;
            case R.id.iv_fvehicle_tracking_add_log_asset_info:
                // Each tap flips the flag, then swaps the icon and shows or hides the asset list
                // to match it.
                isShowAssetInfo=!isShowAssetInfo;
                if(isShowAssetInfo){
                    ivShowOrHideAssetInfo.setImageResource(R.drawable.common_unfold);
                    rvAssetList.setVisibility(View.VISIBLE);
                }else{
                    ivShowOrHideAssetInfo.setImageResource(R.drawable.common_fold);
                    rvAssetList.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * 获取经纬度
     */
    private void checkLocation (){
        // If the GPS provider is off, the user is sent to location settings; if that screen cannot
        // be resolved the general settings screen is tried, and a second failure is ignored.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
        {
            ToastUtil.messageToast(this,"Check your GPS is on, otherwise you can't get your position");
            Intent intent = new Intent();
            intent.setAction(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try
            {
                startActivity(intent);
            }
            catch (ActivityNotFoundException ex)
            {
                intent.setAction(android.provider.Settings.ACTION_SETTINGS);
                try
                {
                    startActivity(intent);
                }
                catch (Exception e)
                {
                }
            }
        }else{
            // The empty bean is handed to PhotoLocationActivity, which returns a filled one under
            // the same "WatermarkBean" key, matched by INTENT_JUST_GET_ADDRESS in
            // onActivityResult.
            bean = new WatermarkBean();//空的
            Intent intent = new Intent(this,PhotoLocationActivity.class);
            intent.putExtra("WatermarkBean",bean);
            startActivityForResult(intent,PhotoLocationActivity.INTENT_JUST_GET_ADDRESS);
        }
    }


    /**
     * 选好了图片后执行的回调
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int type) {
            // Each picked photo becomes a local ImageListBean with uid "-1", its path,
            // orientation, upload source and file type "member_asset"; a null result adds nothing.
            if(resultList!=null){
                for (int i=0;i<resultList.size();i++){
                    PhotoInfo photoInfo=resultList.get(i);
                    ImageListBean imageListBean=new ImageListBean();
                    imageListBean.setUid("-1");
                    imageListBean.setImageLocalPath(photoInfo.getPhotoPath());
                    imageListBean.setOrientation(photoInfo.getOrientation());
                    imageListBean.setUploadSource(type);
                    imageListBean.setFileType("member_asset");
                    newPhotosList.add(imageListBean);
                    // The new photo is inserted where the add button was; the button moves one on.
                    mNewPhotosRvAdapter.notifyItemInserted(newPhotosList.size() - 1);
                }
            }
        }
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Picker errors are shown to the user as a toast and nothing is added.
            ToastUtil.messageToast(AuditTrackingPostCheckAddListActivity.this, errorMsg);
        }
    };


    /*
    处理定位页面返回的经纬度，以及图片库选回来的图片
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data, such as a cancelled screen, changes nothing.
        if(data==null){
            return;
        }
        // Longitude goes into coord_x and latitude into coord_y, and the label shows latitude
        // first; latitude 22.3 with longitude 114.1 displays "(22.3,114.1)".
        if(requestCode==PhotoLocationActivity.INTENT_JUST_GET_ADDRESS){
            bean=(WatermarkBean)data.getSerializableExtra("WatermarkBean");
            coord_x=bean.getLongitude();
            coord_y=bean.getLatitude();
            locationStr=bean.getAddress();
            tvGoogleMap.setText("("+coord_y+","+coord_x+")");
        }else if(requestCode==60000&&resultCode==Constants.SELECT_PICTURE_LIB_RESULT_CODE){//图片库选图
            List<PictureLib> selectPhotoList=(List<PictureLib>)data.getSerializableExtra("selectPhotoList");
            if(selectPhotoList!=null){
                for (int i=0;i<selectPhotoList.size();i++){
                    PictureLib pictureLib=selectPhotoList.get(i);
                    ImageListBean uploadImage=new ImageListBean();
                    uploadImage.setImageUrlPathValue(pictureLib.getImg_path());
                    uploadImage.setImageLocalPath("-1");
                    uploadImage.setIs_lib(1);//图片库过来的
                    uploadImage.setOrientation(pictureLib.getOrientation());
                    uploadImage.setUploadSource(pictureLib.getImage_source());
                    uploadImage.setIsUploadSuccess(true);
                    uploadImage.setSource_user_id(selectPhotoList.get(i).getUser_id());
                    uploadImage.setLib_id(selectPhotoList.get(i).getUid());
                    newPhotosList.add(uploadImage);
                    mNewPhotosRvAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 提交跟进记录
     */
    private void submitLog() {
        // Submitting is blocked while the photo adapter reports an upload still running.
        if(mNewPhotosRvAdapter.isUploadings()){
            ToastUtil.messageToast(this,"Wait upload finish, then try again.");
            return;
        }
        /**
         * 没有选坐标时
         */
        if (coord_x == 0 && coord_y == 0) {
            PromptDialog dialog = new PromptDialog(this,
                    getString(R.string.submit_without_map_info), false,
                    new PromptDialog.PromptDialogButtonListener() {
                        @Override
                        public void onResult(int clickedBtnIndex) {
                            if(clickedBtnIndex==1){
                                checkLocation();
                            }else{
                                confirmSubmit();
                            }
                        }
                    });
            dialog.show();
        }else{
            confirmSubmit();
        }
    }

    /**
     * 确定提交
     */
    private void confirmSubmit() {
        // The checks below run in order and the first one that fails shows a toast and stops the
        // submit.
        String business_id = selectVehicleLocation.getSelectedValue();
        String vehicleResult = selectVehicleResult.getSelectedValue();

        int imageSize=newPhotosList.size();//图片集合的大小
        String nextVisitDate=tvNextVisitDate.getText().toString();
        String takeInDate=tvTakeInDate.getText().toString();
        String takeOutDate =tvTakeOutDate.getText().toString();

        if(TextUtils.isEmpty(business_id)){
            ToastUtil.messageToast(this,"Please select Vehicle Location");
            return;
        }
        if(TextUtils.isEmpty(vehicleResult)){
            ToastUtil.messageToast(this,"Please select Vehicle Result");
            return;
        }
        // Keys "1" and "3" need a next visit date, "4" needs a take-in date, "3" and "4" need a
        // take-out date, and at least one photo is needed. For key "3" with a next visit date but
        // no take-out date the result is "Please select Take Out Date".
        if((VEHICLE_RESULT_IN_PROGRESS.equals(vehicleResult)||VEHICLE_RESULT_REQUEST_VEHICLE_OUT.equals(vehicleResult))&&
                TextUtils.isEmpty(nextVisitDate)){
            ToastUtil.messageToast(this,"Please select Next Visit Result");
            return;
        }
        if(VEHICLE_RESULT_VEHICLE_IN.equals(vehicleResult)&&TextUtils.isEmpty(takeInDate)){
            ToastUtil.messageToast(this,"Please select Take In Date");
            return;
        }
        if((VEHICLE_RESULT_REQUEST_VEHICLE_OUT.equals(vehicleResult)||VEHICLE_RESULT_VEHICLE_IN.equals(vehicleResult))&&
                TextUtils.isEmpty(takeOutDate)){
            ToastUtil.messageToast(this,"Please select Take Out Date");
            return;
        }
        if(imageSize<=0){
            ToastUtil.messageToast(this,"Please add Image");
            return;
        }

        // Sends every selected item in one call along with the dropdown values, the three date
        // strings (empty where not needed), coordinates, address, Other Info values, photos and
        // the chosen officers.
        mPresenter.submitAuditSpotCheckLog("",
                mAssetItems,
                business_id,vehicleResult,nextVisitDate,takeInDate,takeOutDate,coord_x,
                coord_y,locationStr,adapter.generateSubmit(),newPhotosList,
                selectOfficer.getValueList(),new IHttpBeanCallback<SubmitBatchDataBean>(){

                    @Override
                    public void onShowing() {
                        AuditTrackingPostCheckAddListActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        AuditTrackingPostCheckAddListActivity.this.onHideing();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        AuditTrackingPostCheckAddListActivity.this.onFailed(errorCode,errorMsg);
                    }

                    @Override
                    public void onSuccess(SubmitBatchDataBean result) {
                        // On success the server message is shown, RESULT_OK is set for the caller
                        // that used launch, and the screen closes.
                        String message=result.getFormattedMessage();
                        ToastUtil.messageToastLong(AuditTrackingPostCheckAddListActivity.this,
                                message);
                        AuditTrackingPostCheckAddListActivity.this.setResult(RESULT_OK);
                        AuditTrackingPostCheckAddListActivity.this.finish();
                    }
                });
    }

    /**
     * Loads the officers for the multi-select and then starts getPageData; the empty show and hide
     * callbacks mean this call shows no loading indicator.
     */
    private void getOfficerList() {
        mPresenter.getSearchOfficerList("", new IHttpListCallback<OfficerBean>() {
            @Override
            public void onShowing() {

            }

            @Override
            public void onHideing() {

            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                AuditTrackingPostCheckAddListActivity.this.onFailed(errorCode,errorMsg);
            }

            @Override
            public void onSuccess(List<OfficerBean> beanList) {
                selectOfficer.setTitle(getString(R.string.select));
                selectOfficer.setIsShowSearch(true);
                // The officers become searchable items in the multi-select before the page data
                // request starts.
                selectOfficer.setItems(beanList.toArray(new ISelectItem[]{}));
                getPageData();
            }
        });
    }

    /**
     * Loads the form data for all selected items at once and fills the screen from it; the item
     * guard repeats the initViews check.
     */
    private void getPageData() {

        if(mAssetItems!=null&&!mAssetItems.isEmpty()){
            mPresenter.getAuditSpotCheckLogAddPageDataByList(mAssetItems,
                    new IHttpBeanCallback<AuditPostCheckAddPageBean>() {
                        @Override
                        public void onShowing() {
                            AuditTrackingPostCheckAddListActivity.this.onShowing();
                        }

                        @Override
                        public void onHideing() {
                            AuditTrackingPostCheckAddListActivity.this.onHideing();
                        }

                        @Override
                        public void onFailed(int errorCode, String errorMsg) {
                            AuditTrackingPostCheckAddListActivity.this.onFailed(errorCode,errorMsg);
                        }

                        @Override
                        public void onSuccess(AuditPostCheckAddPageBean pageBean) {
                            // Kept so the Vehicle Result listener can rebuild Other Info from the
                            // full field list later.
                            auditPostCheckAddPageBean=pageBean;
                            //数据填充完成，恢复点击跟进
                            btnSubmit.setEnabled(true);

                            List<AuditAddAssetListBean> assetInfoList = pageBean.getAsset_info_list();
                            // A null or empty asset list hides the list whatever the toggle state;
                            // otherwise visibility follows isShowAssetInfo.
                            if (assetInfoList!=null && !assetInfoList.isEmpty()) {
                                //合同信息展示
                                AuditTrackingPostCheckAddListActivity.this.assetInfoList.clear();
                                AuditTrackingPostCheckAddListActivity.this.assetInfoList.addAll(assetInfoList);
                                assetInfoAdapter.notifyDataSetChanged();

                                if (isShowAssetInfo) {
                                    rvAssetList.setVisibility(View.VISIBLE);
                                }else{
                                    rvAssetList.setVisibility(View.GONE);
                                }
                            }else{
                                rvAssetList.setVisibility(View.GONE);
                            }

                            //车地址
                            businessList.clear();
                            // Items are passed to the location dropdown only when the server list
                            // is non-empty.
                            if (pageBean.getBusiness_list() != null && pageBean.getBusiness_list().size() > 0) {
                                businessList.addAll(pageBean.getBusiness_list());
                                selectVehicleLocation.setTitle(getResources().getString(R.string.select));
                                selectVehicleLocation.setItems(businessList.toArray(new ISelectItem[]{}));
                            }
                            //Vehicle Result 下拉列表
                            vehicleResultList.clear();
                            // Same rule for Vehicle Result: items are set only from a non-empty
                            // list.
                            if (pageBean.getSearch_vehicle_result() != null && pageBean.getSearch_vehicle_result().size() > 0) {
                                vehicleResultList.addAll(pageBean.getSearch_vehicle_result());

                                selectVehicleResult.setTitle(getResources().getString(R.string.select));
                                selectVehicleResult.setItems(vehicleResultList.toArray(new ISelectItem[]{}));
                            }

                            //Other Info 字段
                            infos.clear();
                            // The first fill shows every Other Info field; fields are trimmed only
                            // once a Vehicle Result is picked.
                            if (pageBean.getCustom_code_list() != null && pageBean.getCustom_code_list().size() > 0) {
                                infos.addAll(pageBean.getCustom_code_list());
                            }
                            adapter.notifyDataSetChanged();

                            //自动填充最后一次的跟进情况
                            VehicleLastLogBean lastLogInfo=pageBean.getLast_log_info();
                            // Each non-empty value from the last log pre-fills its field, and
                            // empty values leave the field as it is.
                            if(lastLogInfo!=null){
                                //车现时状态
                                if (!TextUtils.isEmpty(lastLogInfo.getVehicle_result())) {
                                    // Pre-selects the last vehicle result by its key in the
                                    // dropdown.
                                    selectVehicleResult.setDefaultValue(lastLogInfo.getVehicle_result());
                                }
                                //下次拜访时间
                                if (!TextUtils.isEmpty(lastLogInfo.getNext_visit_date())) {
                                    tvNextVisitDate.setText(lastLogInfo.getNext_visit_date());
                                }
                                //取车时间
                                if (!TextUtils.isEmpty(lastLogInfo.getTake_out_date())) {
                                    tvTakeOutDate.setText(lastLogInfo.getTake_out_date());
                                }
                                //入车时间
                                if (!TextUtils.isEmpty(lastLogInfo.getTake_in_date())) {
                                    tvTakeInDate.setText(lastLogInfo.getTake_in_date());
                                }
                                // 车地址
                                if (!TextUtils.isEmpty(lastLogInfo.getLocation_business_id())) {
                                    // Pre-selects the last vehicle location by its business id.
                                    selectVehicleLocation.setDefaultValue(lastLogInfo.getLocation_business_id());
                                }

                            }
                        }
                    });
        }else{
            ToastUtil.messageToast(this,"No items selected");
            finish();
            return;
        }

    }
}
