/*
 * Shows the details of one vehicle tracking log, which is fetched by its id. `launch` puts the id
 * into the intent, and `initViews` reads it back, sets up three RecyclerViews over member lists,
 * and then asks `TaskPresenter` for the detail. When the request succeeds, the callback fills the
 * text views, refills those same lists in place and notifies each adapter. The image lists are
 * also read by the click handlers, which turn them into path lists for the full-screen viewer. The
 * certificate-image grid starts hidden and is shown or hidden by tapping the arrow icon.
 */
package com.selvovik.co.module.ac.task.vehicletracking;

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
import com.selvovik.co.bean.task.VehicleTrackingLogDetailBean;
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

public class VehicleTrackingLogDetailActivity extends NetworkBaseActivity {
    /**
     * Grid of the asset's certificate images. It starts hidden, and the state is tracked by
     * `isShowOriginalImage`.
     */
    @BindView(R.id.rv_vehicle_tracking_log_detail_original_image)
    RecyclerView rvOriginalImage;
    /**
     * Arrow icon that shows or hides the certificate-image grid. Its image changes between fold
     * and unfold in `onViewClicked`.
     */
    @BindView(R.id.iv_vehicle_tracking_log_detail_original_image)
    ImageView ivOriginalImage;
    @BindView(R.id.tv_vehicle_tracking_log_detail_add_log_date)
    TextView tvAddLogDate;
    @BindView(R.id.tv_vehicle_tracking_log_detail_assets_sn)
    TextView tvAssetsSn;
    @BindView(R.id.tv_vehicle_tracking_log_detail_assets_name)
    TextView tvAssetsName;
    @BindView(R.id.tv_vehicle_tracking_log_detail_certification_type)
    TextView tvCertificationType;
    @BindView(R.id.tv_vehicle_tracking_log_detail_year)
    TextView tvYear;
    @BindView(R.id.tv_vehicle_tracking_log_detail_current_balance)
    TextView tvCurrentBalance;
    @BindView(R.id.tv_vehicle_tracking_log_detail_currency)
    TextView tvCurrency;
    @BindView(R.id.tv_vehicle_tracking_log_detail_disburse_date)
    TextView tvDisburseDate;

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
    @BindView(R.id.rv_vehicle_tracking_log_detail_log_image)
    RecyclerView rvLogImage;

    @BindView(R.id.tv_vehicle_tracking_log_detail_co_name)
    TextView tvCoName;
    @BindView(R.id.tv_vehicle_tracking_log_detail_co_code)
    TextView tvCoCode;
    @BindView(R.id.tv_vehicle_tracking_log_detail_total_vehicle)
    TextView tvTotalVehicle;
    @BindView(R.id.tv_vehicle_tracking_log_detail_settlement_balance)
    TextView tvSettlementBalance;
    @BindView(R.id.tv_vehicle_tracking_log_detail_total_risk)
    TextView tvTotalRisk;
    @BindView(R.id.tv_vehicle_tracking_log_detail_take_in_date)
    TextView tvTakeInDate;
    @BindView(R.id.tv_vehicle_tracking_log_detail_take_out_date)
    TextView tvTakeOutDate;
    @BindView(R.id.tv_vehicle_tracking_log_detail_reason)
    TextView tvReason;
    @BindView(R.id.tv_vehicle_tracking_log_detail_take_out_by_contract)
    TextView tvTakeOutByContract;
    @BindView(R.id.tv_vehicle_tracking_log_detail_take_out_by_vehicle)
    TextView tvTakeOutByVehicle;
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
    /**
     * Adapter for the certificate-image grid, built over `originalImageList`.
     */
    private PhotosRvCommonShowAdapter mOriginalImageRvAdapter;
    /**
     * Adapter for the log-photo grid, built over `logImageList`.
     */
    private PhotosRvCommonShowAdapter mLogImageRvAdapter;
    /**
     * Starts false to match the GONE visibility set in `initViews`. Each tap on the arrow flips
     * it.
     */
    boolean isShowOriginalImage = false;
    /**
     * Read from the "log_id" extra and passed to the detail request. It is null if the activity
     * was started without that extra.
     */
    private String logId;
    @BindView(R.id.rv_vehicle_tracking_log_detail_custom)
    RecyclerView rvCustom;

    private CustomContractInfoRvAdapter customContractInfoRvAdapter;
    /**
     * Handles the network request for the log detail and reports back through an
     * `IHttpBeanCallback`.
     */
    private TaskPresenter mPresenter = new TaskPresenter();

    /**
     * This exact list instance is handed to the adapter, so it is updated with clear/addAll and
     * then notify, never replaced with a new list.
     */
    private List<ImageListBean> originalImageList = new ArrayList<>();
    /**
     * Rebuilt from scratch on every image tap, so it always matches the current
     * `originalImageList`.
     */
    private List<String> originalImagePathList = new ArrayList<>();
    /**
     * Backing list of the log-photo adapter, kept as the same instance, like `originalImageList`.
     */
    private List<ImageListBean> logImageList = new ArrayList<>();
    private List<String> logImagePathList = new ArrayList<>();
    /**
     * Backing list of `customContractInfoRvAdapter`. It is refilled in `onSuccess`.
     */
    private List<CustomDataBean> contractData = new ArrayList<>();

    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;

    /**
     * The "log_id" key must match the one read in `initViews`. FLAG_ACTIVITY_SINGLE_TOP reuses an
     * instance that is already at the top of the task instead of stacking a second one.
     */
    public static void launch(Context context, String logId) {
        Intent intent = new Intent(context, VehicleTrackingLogDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("log_id", logId);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_vehicle_tracking_log_detail;
    }

    /**
     * The adapters must exist before `getPageData` runs, because `onSuccess` calls
     * `notifyDataSetChanged` on all three of them.
     */
    @Override
    protected void initViews() {
        tvTopbarTitle.setText(R.string.log_detail);
        logId = getIntent().getStringExtra("log_id");

        // Keeps the grid's initial visibility in step with `isShowOriginalImage` being false.
        rvOriginalImage.setVisibility(View.GONE);
        initOriginalAdapter();
        initLogImageAdapter();
        initCustomAdapter();
        getPageData();
    }

    /**
     * Three-column photo grid with spacing. Tapping a photo opens the whole set in the image
     * viewer.
     */
    private void initLogImageAdapter() {
        rvLogImage.setLayoutManager(new GridLayoutManager(this, 3));
        rvLogImage.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mLogImageRvAdapter = new PhotosRvCommonShowAdapter(this, logImageList);
        rvLogImage.setAdapter(mLogImageRvAdapter);
        // The handler rebuilds the path list from the full `logImageList`, so the viewer receives
        // every photo along with the tapped item. For each image it uses the remote URL, but falls
        // back to the local path when the URL is empty or is the literal text "null".
        mLogImageRvAdapter.setOnItemClickListener(item -> {
            logImagePathList.clear();
            for (int i = 0; i < logImageList.size(); i++) {
                ImageListBean bean = logImageList.get(i);
                String path = bean.getImage_url();
                if (TextUtils.isEmpty(path) || "null".equalsIgnoreCase(path)) {
                    path = bean.getImageLocalPath();
                }
                logImagePathList.add(path);
            }
            // Passes the tapped item and the full path list. The request code lets a result come
            // back to this activity.
            ImageShowActivity.launch(this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE,
                    false, 0, false, false, item, logImagePathList);
        });
    }

    /**
     * Same three-column grid and tap-to-view behaviour as the log photos, but over the certificate
     * images in `originalImageList`.
     */
    private void initOriginalAdapter() {
        rvOriginalImage.setLayoutManager(new GridLayoutManager(this, 3));
        rvOriginalImage.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mOriginalImageRvAdapter = new PhotosRvCommonShowAdapter(this, originalImageList);
        rvOriginalImage.setAdapter(mOriginalImageRvAdapter);
        mOriginalImageRvAdapter.setOnItemClickListener(item -> {
            originalImagePathList.clear();
            for (int i = 0; i < originalImageList.size(); i++) {
                ImageListBean bean = originalImageList.get(i);
                String path = bean.getImage_url();
                // If `image_url` is empty or "null", the local path is used instead. For example,
                // a bean with url "null" and a local path contributes that local path.
                if (TextUtils.isEmpty(path) || "null".equalsIgnoreCase(path)) {
                    path = bean.getImageLocalPath();
                }
                originalImagePathList.add(path);
            }
            ImageShowActivity.launch(this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE,
                    false, 0, false, false, item, originalImagePathList);
        });
    }

    /**
     * Sets up a vertical list with dividers. `setOnlyShow(true)` puts the contract adapter in
     * display-only mode for this detail screen.
     */
    private void initCustomAdapter() {
        customContractInfoRvAdapter = new CustomContractInfoRvAdapter(this, contractData);
        customContractInfoRvAdapter.setOnlyShow(true);
        rvCustom.setLayoutManager(new LinearLayoutManager(this));
        rvCustom.addItemDecoration(new RvItemDecoration(this, LinearLayoutManager.VERTICAL));
        rvCustom.setAdapter(customContractInfoRvAdapter);
    }

    /**
     * Sends the detail request for `logId`. The loading indicator and failure handling are
     * forwarded to the activity's own `onShowing`, `onHideing` and `onFailed`. Only `onSuccess`
     * touches the views.
     */
    private void getPageData() {
        mPresenter.getVehicleTrackingLogDetail(logId, new IHttpBeanCallback<VehicleTrackingLogDetailBean>() {
            @Override
            public void onShowing() {
                VehicleTrackingLogDetailActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                VehicleTrackingLogDetailActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                VehicleTrackingLogDetailActivity.this.onFailed(code, msg);
            }

            @Override
            public void onSuccess(VehicleTrackingLogDetailBean result) {
                // Most text fields are copied straight from the bean without formatting.
                tvAssetsSn.setText(result.getAsset_sn());
                tvAssetsName.setText(result.getAsset_name());
                tvCertificationType.setText(result.getAsset_cert_type_msg());

                tvYear.setText(result.getYear());
                // All price and balance values go through `AppUtil.formatAmountString` before
                // display.
                tvOwnerPrice.setText(AppUtil.formatAmountString(result.getOfficer_owner_price()));
                tvOnlinePrice.setText(AppUtil.formatAmountString(result.getOfficer_online_sale_price()));
                tvMarketPrice.setText(AppUtil.formatAmountString(result.getOfficer_market_price()));
                tvEvaluationPrice.setText(AppUtil.formatAmountString(result.getOfficer_evaluation()));
                tvForcePrice.setText(AppUtil.formatAmountString(result.getOfficer_force_sale_price()));
                tvDisburseDate.setText(result.getLast_disbursed_time());
                tvAddLogDate.setText(result.getCreate_time());
                tvCurrentKilometerCounterLogMile.setText(result.getCurrent_mileage());
                tvVehicleLocation.setText(result.getLocation_address_detail());
                tvVehicleResult.setText(result.getVehicle_result_msg());
                tvNumberOfVisited.setText(result.getLog_number());
                tvVisitRemark.setText(result.getRemark());
                tvAddLogJoinBy.setText(result.getJoin_user());
                tvPlan.setText(result.getIs_plan_msg());
                tvNextVisitDate.setText(DateUtil.parseAndFormat(result.getNext_visit_date()));

                // The take-out and take-in dates are parsed and reformatted only when non-empty.
                // An empty or null date shows "" instead.
                String takeOutDate = result.getTake_out_date();
                String takeInDate = result.getTake_in_date();
                tvTakeOutDate.setText(TextUtils.isEmpty(takeOutDate) ? "" : DateUtil.parseAndFormat(takeOutDate));
                tvTakeInDate.setText(TextUtils.isEmpty(takeInDate) ? "" : DateUtil.parseAndFormat(takeInDate));
                tvTakeOutByContract.setText(result.getTake_out_contract());
                tvTakeOutByVehicle.setText(result.getTake_out_vehicle());
                String reason = result.getReason();
                // Shows an empty string when `reason` is null or empty.
                tvReason.setText(!TextUtils.isEmpty(reason) ? reason : "");

                tvTotalVehicle.setText(result.getTotal_vehicle());
                tvTotalRisk.setText(result.getRisk_code_msg());
                tvCurrentBalance.setText(AppUtil.formatAmountString(result.getPrincipal_balance()));
                tvSettlementBalance.setText(AppUtil.formatAmountString(result.getSettlement_balance()));
                tvCurrency.setText(result.getCurrency());

                tvCoCode.setText(result.getUser_code());
                tvCoName.setText(result.getCo_name());

                // Appends the coordinates in brackets after the address. For example, detail "Road
                // 5" with x 11.5 and y 104.9 shows "Road 5(11.5,104.9)". `String.valueOf` turns a
                // null coordinate into "null".
                tvAddLogLocation.setText(result.getLog_address_detail() + String.format("(%s,%s)", String.valueOf(result.getLog_coord_x()), String.valueOf(result.getLog_coord_y())));

                // The nearest client address is written only when `min_address` is present.
                // Otherwise the view keeps whatever text it already had.
                if (null != result.getMin_address())
                    tvNearestClientAddress.setText(result.getMin_address().getShow_name() + String.format("(%s,%s)", String.valueOf(result.getMin_address().getCoord_x()), String.valueOf(result.getMin_address().getCoord_y())));

                tvUpdateBy.setText(result.getUpdate_name());
                tvUpdateTime.setText(result.getUpdate_time());
                tvVerify.setText(result.getLog_state_msg());
                tvComments.setText(result.getLast_comments());

                // Clearing before adding keeps a repeated response from duplicating images. The
                // list stays the same instance the adapter holds.
                originalImageList.clear();
                if (null != result.getAsset_cert_image() && result.getAsset_cert_image().size() > 0) {
                    originalImageList.addAll(result.getAsset_cert_image());
                }
                mOriginalImageRvAdapter.notifyDataSetChanged();

                logImageList.clear();
                // A null or empty image list leaves `logImageList` empty. The adapter is still
                // notified, so the grid shows nothing.
                if (null != result.getImage_list() && result.getImage_list().size() > 0) {
                    // Each server path is wrapped in an `ImageListBean` whose upload flags are
                    // both set to true, in the form the shared photo adapter takes.
                    for (VehicleTrackingLogDetailBean.ImageBean imgBean : result.getImage_list()) {
                        ImageListBean image = new ImageListBean();
                        image.setImageUrlPathValue(imgBean.getPath());
                        image.setIsUploaded(true);
                        image.setIsUploadSuccess(true);
                        image.setUid(image.getUid());
                        logImageList.add(image);
                    }
                }
                // Notification must follow the list change, so the grid redraws with the new
                // contents.
                mLogImageRvAdapter.notifyDataSetChanged();

                // Contract rows are replaced the same way, with clear, conditional addAll and then
                // notify.
                contractData.clear();
                if (null != result.getContractData() && result.getContractData().size() > 0) {
                    contractData.addAll(result.getContractData());
                }
                customContractInfoRvAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Handles the top bar's back button, which closes the screen, and the arrow icon, which
     * toggles the certificate-image grid.
     */
    @OnClick({R.id.iv_vehicle_tracking_log_detail_original_image,
            R.id.btn_topbar_left
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.iv_vehicle_tracking_log_detail_original_image:
                // Flips the flag first, then sets the icon and the grid visibility from its new
                // value, so the two always agree. For example, the first tap sets it true and
                // shows the grid with the unfold icon.
                isShowOriginalImage = !isShowOriginalImage;
                if (isShowOriginalImage) {
                    ivOriginalImage.setImageResource(R.drawable.common_unfold);
                    rvOriginalImage.setVisibility(View.VISIBLE);
                } else {
                    ivOriginalImage.setImageResource(R.drawable.common_fold);
                    rvOriginalImage.setVisibility(View.GONE);
                }

                break;
            default:
                break;
        }
    }
}
