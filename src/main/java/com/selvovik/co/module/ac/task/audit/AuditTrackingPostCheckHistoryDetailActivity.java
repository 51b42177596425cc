/*
 * Shows a single audit tracking post-check log in detail. launch() passes a log id as an extra,
 * and initViews reads it back. initViews then sets up three RecyclerViews over lists the activity
 * owns: certificate images, log images and custom contract fields. Finally it asks TaskPresenter
 * for the record. The success callback fills every text view, clears and refills the three lists,
 * and notifies their adapters, so the adapters must exist before the request is made. Loading,
 * hiding and failure events are handed straight to the base activity. The certificate image grid
 * starts hidden and opens or closes when its arrow is tapped.
 */
package com.selvovik.co.module.ac.task.audit;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.CustomContractInfoRvAdapter;
import com.selvovik.co.adapter.PhotosRvCommonShowAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.custom.CustomDataBean;
import com.selvovik.co.bean.task.AuditPostCheckLogDetailBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AuditTrackingPostCheckHistoryDetailActivity extends NetworkBaseActivity {

    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.tv_vehicle_tracking_log_detail_assets_sn)
    TextView tvAssetsSn;
    @BindView(R.id.tv_vehicle_tracking_log_detail_assets_name)
    TextView tvAssetsName;
    @BindView(R.id.tv_vehicle_tracking_log_detail_certification_type)
    TextView tvCertificationType;
    @BindView(R.id.tv_vehicle_tracking_log_detail_year)
    TextView tvYear;
    @BindView(R.id.rv_vehicle_tracking_log_detail_original_image)
    RecyclerView rvOriginalImage;
    @BindView(R.id.tv_vehicle_tracking_log_detail_owner_price)
    TextView tvOwnerPrice;
    @BindView(R.id.tv_vehicle_tracking_log_detail_online_price)
    TextView tvOnlinePrice;
    @BindView(R.id.tv_vehicle_tracking_log_detail_market_price)
    TextView tvMarketPrice;
    @BindView(R.id.tv_vehicle_tracking_log_detail_evaluation_price)
    TextView tvEvaluationPrice;
    @BindView(R.id.tv_vehicle_tracking_log_detail_force_price)
    TextView tvForcePrice;
    @BindView(R.id.tv_vehicle_tracking_log_detail_disburse_date)
    TextView tvDisburseDate;
    @BindView(R.id.tv_vehicle_tracking_log_detail_add_log_date)
    TextView tvAddLogDate;
    @BindView(R.id.tv_vehicle_tracking_log_detail_current_kilometer_counter_log_mile)
    TextView tvCurrentKilometerCounterLogMile;
    @BindView(R.id.tv_vehicle_tracking_log_detail_vehicle_location)
    TextView tvVehicleLocation;
    @BindView(R.id.tv_vehicle_tracking_log_detail_vehicle_result)
    TextView tvVehicleResult;
    @BindView(R.id.tv_vehicle_tracking_log_detail_number_of_visited)
    TextView tvNumberOfVisited;
    @BindView(R.id.tv_vehicle_tracking_log_detail_visit_remark)
    TextView tvVisitRemark;
    @BindView(R.id.tv_vehicle_tracking_log_detail_add_log_join_by)
    TextView tvAddLogJoinBy;
    @BindView(R.id.tv_vehicle_tracking_log_detail_plan)
    TextView tvPlan;
    @BindView(R.id.tv_vehicle_tracking_log_detail_next_visit_date)
    TextView tvNextVisitDate;
    @BindView(R.id.iv_vehicle_tracking_log_detail_original_image)
    ImageView ivOriginalImage;
    @BindView(R.id.rv_vehicle_tracking_log_detail_log_image)
    RecyclerView rvLogImage;
    @BindView(R.id.tv_vehicle_tracking_log_detail_take_out_date)
    TextView tvTakeOutDate;
    @BindView(R.id.tv_vehicle_tracking_log_detail_take_in_date)
    TextView tvTakeInDate;
    @BindView(R.id.tv_vehicle_tracking_log_detail_take_out_by_contract)
    TextView tvTakeOutByContract;
    @BindView(R.id.tv_vehicle_tracking_log_detail_take_out_by_vehicle)
    TextView tvTakeOutByVehicle;
    @BindView(R.id.tv_vehicle_tracking_log_detail_reason)
    TextView tvReason;
    @BindView(R.id.tv_vehicle_tracking_log_detail_total_vehicle)
    TextView tvTotalVehicle;
    @BindView(R.id.tv_vehicle_tracking_log_detail_total_risk)
    TextView tvTotalRisk;
    @BindView(R.id.tv_vehicle_tracking_log_detail_current_balance)
    TextView tvCurrentBalance;
    @BindView(R.id.tv_vehicle_tracking_log_detail_settlement_balance)
    TextView tvSettlementBalance;
    @BindView(R.id.tv_vehicle_tracking_log_detail_currency)
    TextView tvCurrency;
    @BindView(R.id.tv_vehicle_tracking_log_detail_co_code)
    TextView tvCoCode;
    @BindView(R.id.tv_vehicle_tracking_log_detail_co_name)
    TextView tvCoName;
    @BindView(R.id.tv_vehicle_tracking_log_detail_add_log_location)
    TextView tvAddLogLocation;
    @BindView(R.id.tv_vehicle_tracking_log_detail_nearest_client_address)
    TextView tvNearestClientAddress;
    @BindView(R.id.tv_vehicle_tracking_log_detail_update_by)
    TextView tvUpdateBy;
    @BindView(R.id.tv_vehicle_tracking_log_detail_update_time)
    TextView tvUpdateTime;
    @BindView(R.id.tv_vehicle_tracking_log_detail_verify)
    TextView tvVerify;
    @BindView(R.id.tv_vehicle_tracking_log_detail_comment)
    TextView tvComments;
    @BindView(R.id.rv_vehicle_tracking_log_detail_custom)
    RecyclerView rvCustom;


    /**
     * Supplies the detail request made in getPageData.
     */
    private TaskPresenter mPresenter = new TaskPresenter();
    /**
     * Comes from the "log_id" extra that launch() writes. It is null if the activity was started
     * some other way.
     */
    private String logId;
    private PhotosRvCommonShowAdapter mOriginalImageRvAdapter;
    /**
     * Handed to the certificate image adapter at construction and never reassigned. It is only
     * cleared and refilled in onSuccess.
     */
    private List<ImageListBean> originalImageList = new ArrayList<>();
    /**
     * Rebuilt on every tap in the certificate grid from the current originalImageList, so its
     * index i always matches item i.
     */
    private List<String> originalImagePathList = new ArrayList<>();
    private PhotosRvCommonShowAdapter mLogImageRvAdapter;
    private List<ImageListBean> logImageList = new ArrayList<>();
    private List<String> logImagePathList = new ArrayList<>();
    /**
     * Fold state of the certificate grid. It starts false, which matches the GONE visibility set
     * in initViews.
     */
    boolean isShowOriginalImage = false;
    private CustomContractInfoRvAdapter customContractInfoRvAdapter;
    /**
     * Custom contract rows. Like the image lists, it is given to its adapter once and then only
     * cleared and refilled.
     */
    private List<CustomDataBean> contractData = new ArrayList<>();


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_vehicle_tracking_log_detail;
    }

    /**
     * The extra key here must stay "log_id" to match initViews. SINGLE_TOP makes Android reuse an
     * instance already at the top of the task instead of stacking a second one.
     */
    public static void launch(Context context, String logId) {
        Intent intent = new Intent(context, AuditTrackingPostCheckHistoryDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("log_id", logId);
        context.startActivity(intent);
    }


    @Override
    protected void initViews() {
        tvTopbarTitle.setText(R.string.log_detail);
        logId = getIntent().getStringExtra("log_id");
        // Keeps the certificate grid collapsed until the user taps the fold arrow.
        rvOriginalImage.setVisibility(View.GONE);
        initOriginalAdapter();
        initLogImageAdapter();
        initCustomAdapter();
        // Runs last because its success callback calls notifyDataSetChanged on the three adapters
        // created just above.
        getPageData();
    }

    private void initLogImageAdapter() {
        // A three-column photo grid. The decoration is given the same span count of 3.
        rvLogImage.setLayoutManager(new GridLayoutManager(this, 3));
        rvLogImage.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mLogImageRvAdapter = new PhotosRvCommonShowAdapter(this, logImageList);
        rvLogImage.setAdapter(mLogImageRvAdapter);
        // The tapped position indexes the whole path list. Each image adds exactly one path in
        // list order, so position n opens image n.
        mLogImageRvAdapter.setOnItemClickListener(position -> {
            logImagePathList.clear();
            for (int i = 0; i < logImageList.size(); i++) {
                //获取日志图片路径列表
                ImageListBean bean = logImageList.get(i);
                String path = bean.getImage_url();
                // Falls back to the local file path when the server URL is null, empty, or the
                // literal text "null" in any case. For example, an item whose URL is "NULL"
                // contributes its local path instead.
                if (TextUtils.isEmpty(path) || "null".equalsIgnoreCase(path)) {
                    path = bean.getImageLocalPath();
                }
                logImagePathList.add(path);
            }
            ImageShowActivity.launch(this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, logImagePathList);
        });
    }

    /**
     * Same setup and tap handling as the log image grid, but over the asset certificate images.
     */
    private void initOriginalAdapter() {
        rvOriginalImage.setLayoutManager(new GridLayoutManager(this, 3));
        rvOriginalImage.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mOriginalImageRvAdapter = new PhotosRvCommonShowAdapter(this, originalImageList);
        rvOriginalImage.setAdapter(mOriginalImageRvAdapter);
        mOriginalImageRvAdapter.setOnItemClickListener(position -> {
            originalImagePathList.clear();
            for (int i = 0; i < originalImageList.size(); i++) {
                //获取原图片列表
                ImageListBean bean = originalImageList.get(i);
                String path = bean.getImage_url();
                if (TextUtils.isEmpty(path) || "null".equalsIgnoreCase(path)) {
                    path = bean.getImageLocalPath();
                }
                originalImagePathList.add(path);
            }
            ImageShowActivity.launch(this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, originalImagePathList);
        });
    }


    private void initCustomAdapter() {
        // The adapter receives the contractData list itself, so the clear and addAll in onSuccess
        // change what it displays.
        customContractInfoRvAdapter = new CustomContractInfoRvAdapter(this, contractData);
        // The custom fields are displayed with the adapter's only-show flag set.
        customContractInfoRvAdapter.setOnlyShow(true);
        rvCustom.setLayoutManager(new LinearLayoutManager(this));
        rvCustom.addItemDecoration(new RvItemDecoration(this, LinearLayoutManager.VERTICAL));
        rvCustom.setAdapter(customContractInfoRvAdapter);
    }


    /**
     * Fetches the log by logId. Only onSuccess is handled here; the other three callbacks call the
     * activity's own handlers of the same name.
     */
    private void getPageData() {
        mPresenter.getAuditTrackingHistoryLogDetail(logId, new IHttpBeanCallback<AuditPostCheckLogDetailBean>() {
            @Override
            public void onShowing() {
                AuditTrackingPostCheckHistoryDetailActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                AuditTrackingPostCheckHistoryDetailActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                AuditTrackingPostCheckHistoryDetailActivity.this.onFailed(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(AuditPostCheckLogDetailBean bean) {
                //设置资产信息
                tvAssetsSn.setText(bean.getAsset_sn());
                tvAssetsName.setText(bean.getAsset_name());
                tvCertificationType.setText(bean.getAsset_cert_type_msg());
                tvYear.setText(bean.getYear());
                // Each price goes through AppUtil.formatAmountString before display, as do the two
                // balances further down.
                tvOwnerPrice.setText(AppUtil.formatAmountString(bean.getOfficer_owner_price()));
                tvOnlinePrice.setText(AppUtil.formatAmountString(bean.getOfficer_online_sale_price()));
                tvMarketPrice.setText(AppUtil.formatAmountString(bean.getOfficer_market_price()));
                tvEvaluationPrice.setText(AppUtil.formatAmountString(bean.getOfficer_evaluation()));
                tvForcePrice.setText(AppUtil.formatAmountString(bean.getOfficer_force_sale_price()));

                //设置时间相关
                tvDisburseDate.setText(bean.getLast_disbursed_time());
                tvAddLogDate.setText(bean.getCreate_time());

                //设置车辆相关
                tvCurrentKilometerCounterLogMile.setText(bean.getCurrent_mileage());
                tvVehicleLocation.setText(bean.getLocation_address_detail());
                tvVehicleResult.setText(bean.getVehicle_result_msg());

                //设置当次相关
                tvNumberOfVisited.setText(bean.getLog_number());
                tvVisitRemark.setText(bean.getRemark());
                tvAddLogJoinBy.setText(bean.getJoin_user());
                tvPlan.setText(bean.getIs_plan_msg());
                // The next visit date is always passed through DateUtil.parseAndFormat, whatever
                // its value.
                tvNextVisitDate.setText(DateUtil.parseAndFormat(bean.getNext_visit_date()));
                //设置出入日期
                String outdate = bean.getTake_out_date();
                String indate = bean.getTake_in_date();
                // TextUtils.isEmpty is true for both null and "". Either way the field shows an
                // empty string and parseAndFormat is not called.
                tvTakeOutDate.setText(TextUtils.isEmpty(outdate) ? "" : DateUtil.parseAndFormat(outdate));
                tvTakeInDate.setText(TextUtils.isEmpty(indate) ? "" : DateUtil.parseAndFormat(indate));
                tvTakeOutByContract.setText(bean.getTake_out_contract());
                tvTakeOutByVehicle.setText(bean.getTake_out_vehicle());
                String reason = bean.getReason();
                // A null reason is shown as an empty string.
                tvReason.setText(!TextUtils.isEmpty(reason) ? reason : "");

                //设置合同相关
                tvTotalVehicle.setText(bean.getTotal_vehicle());
                tvTotalRisk.setText(bean.getRisk_code_msg());
                tvCurrentBalance.setText(AppUtil.formatAmountString(bean.getPrincipal_balance()));
                tvSettlementBalance.setText(AppUtil.formatAmountString(bean.getSettlement_balance()));
                tvCurrency.setText(bean.getCurrency());
                tvCoCode.setText(bean.getCo_code());
                tvCoName.setText(bean.getCo_name());

                //设置位置及审核信息
                tvAddLogLocation.setText(bean.getLog_address_detail()
                        + String.format("(%s,%s)", String.valueOf(bean.getLog_coord_x()), String.valueOf(bean.getLog_coord_y())));
                // Without a nearest address the view is left untouched and keeps whatever text it
                // already had.
                if (bean.getMin_address() != null) {
                    tvNearestClientAddress.setText(bean.getMin_address().getShow_name()
                            + String.format("(%s,%s)", String.valueOf(bean.getMin_address().getCoord_x()), String.valueOf(bean.getMin_address().getCoord_y()))
                    );
                }
                tvUpdateBy.setText(bean.getUpdate_name());
                tvUpdateTime.setText(bean.getUpdate_time());
                tvVerify.setText(bean.getLog_state_msg());
                tvComments.setText(bean.getLast_comments());

                //原产证照片
                originalImageList.clear();
                if (bean.getAsset_cert_image() != null && bean.getAsset_cert_image().size() > 0) {
                    originalImageList.addAll(bean.getAsset_cert_image());
                }
                // Tells the adapter the whole list changed, since items were both removed and
                // added.
                mOriginalImageRvAdapter.notifyDataSetChanged();

                //日志照片
                logImageList.clear();
                if (bean.getImage_list() != null && bean.getImage_list().size() > 0) {
                    logImageList.addAll(bean.getImage_list());
                }
                mLogImageRvAdapter.notifyDataSetChanged();

                //自定义字段
                contractData.clear();
                if (bean.getContractData() != null && bean.getContractData().size() > 0) {
                    contractData.addAll(bean.getContractData());
                }
                customContractInfoRvAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * A single handler serves both the back button and the fold arrow, and branches on the clicked
     * view's id.
     */
    @OnClick({R.id.btn_topbar_left, R.id.iv_vehicle_tracking_log_detail_original_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.iv_vehicle_tracking_log_detail_original_image:
                // Flips the fold state. The first tap opens the grid because the flag starts
                // false, and each later tap alternates.
                isShowOriginalImage = !isShowOriginalImage;
                if (isShowOriginalImage) {
                    // The open state shows the unfold icon and the grid. The closed state shows
                    // the fold icon and hides the grid with GONE, so it takes no layout space.
                    ivOriginalImage.setImageResource(R.drawable.common_unfold);
                    rvOriginalImage.setVisibility(View.VISIBLE);
                } else {
                    ivOriginalImage.setImageResource(R.drawable.common_fold);
                    rvOriginalImage.setVisibility(View.GONE);
                }
                break;
        }
    }
}
