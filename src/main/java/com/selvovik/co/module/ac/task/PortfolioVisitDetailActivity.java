/*
 * Shows one visit record's details as read-only text and a single-column photo list, fetched again
 * each time the screen resumes. launch puts the visit id and the alert-data id into the intent,
 * and initViews reads them back and wires up the photo list. getData fetches the record by visit
 * id and fills the views. The fetched record is kept in detail so the edit button can pass it on
 * together with both ids. Until the first successful load the edit button does nothing.
 */
package com.selvovik.co.module.ac.task;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.portfolio.VisitDetail;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class PortfolioVisitDetailActivity extends NetworkBaseActivity {

    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.tv_requested_institution)
    TextView tvRequestedInstitution;
    @BindView(R.id.tv_visit_date)
    TextView tvVisitDate;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.tv_result_status)
    TextView tvResultStatus;
    @BindView(R.id.tv_survey_category)
    TextView tvSurveyCategory;
    @BindView(R.id.tv_reviewed_status)
    TextView tvReviewedStatus;
    @BindView(R.id.tv_reviewed_by)
    TextView tvReviewedBy;
    @BindView(R.id.tv_query_status)
    TextView tvQueryStatus;
    @BindView(R.id.tv_hit_by)
    TextView tvHitBy;
    private PhotosRvSubShowMultipleAdapter photoShowRvAdapter;
    /**
     * Backing list for the photo adapter, refilled on each successful load.
     */
    private List<ImageListBean> showList = new ArrayList<>();
    private String visitId;
    private String dataId;
    /**
     * Scratch list rebuilt from showList on every photo tap, so the viewer gets the URLs as they
     * are at that moment.
     */
    private List<String> pathList = new ArrayList<>();
    /**
     * Null until the first successful load; onViewClicked checks it before opening the edit
     * screen.
     */
    private VisitDetail detail;

    /**
     * The extra keys written here must match the ones initViews reads. The alert-data id is not
     * used for the fetch; it only travels on to the edit screen.
     */
    public static void launch(Context context, String visitID, String alertDataId) {
        Intent intent = new Intent(context, PortfolioVisitDetailActivity.class);
        intent.putExtra("visit_id", visitID);
        intent.putExtra("alert_data_id", alertDataId);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_portfolio_visit_detail;
    }

    @Override
    protected void initViews() {
        this.visitId = getIntent().getStringExtra("visit_id");
        this.dataId = getIntent().getStringExtra("alert_data_id");
        tvTopbarTitle.setText(R.string.visit_detail);

        photoShowRvAdapter = new PhotosRvSubShowMultipleAdapter(this, showList, rvPhoto);
        photoShowRvAdapter.setIsShowCancal(false);
        photoShowRvAdapter.setIsShowAdd(false);
        // A one-span vertical grid lays the photos out as a single column, and the decoration adds
        // no spacing between them.
        GridLayoutManager mGridViewLayoutManger = new GridLayoutManager(this, 1);
        mGridViewLayoutManger.setOrientation(GridLayoutManager.VERTICAL);
        rvPhoto.setLayoutManager(mGridViewLayoutManger);
        rvPhoto.addItemDecoration(new GridSpacingItemDecoration(1, 0, false));
        rvPhoto.setAdapter(photoShowRvAdapter);

        photoShowRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // Cleared first so that repeated taps do not append the same URLs again; the
                // tapped position is passed along with the full list.
                pathList.clear();
                for (int i = 0; i < showList.size(); i++) {
                    String path = showList.get(i).getImage_url();
                    pathList.add(path);
                }
                ImageShowActivity.launch(PortfolioVisitDetailActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE,
                        false, 0, false, false, position, pathList);
            }

            // Left empty, so this screen never removes photos.
            @Override
            public void OnItemClickCancelListener(int position) {

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than once in initViews reloads the record whenever the user comes
        // back, for example after saving on the edit screen opened from this one.
        getData();
    }

    private void getData() {
        // The loading, hide and failure callbacks go to the base activity's own handlers; only
        // onSuccess touches this screen's views.
        new TaskPresenter().getVisitRecordDetail(visitId, new IHttpBeanCallback<VisitDetail>() {
            @Override
            public void onShowing() {
                PortfolioVisitDetailActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                PortfolioVisitDetailActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                PortfolioVisitDetailActivity.this.onFailed(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(VisitDetail bean) {
                detail = bean;

                tvRequestedInstitution.setText(bean.getInstitutionName());
                tvVisitDate.setText(bean.getVisitDate());
                tvReason.setText(bean.getReason());
                tvRemark.setText(bean.getRemark());
                // Clearing before addAll stops each reload from stacking a second copy of the
                // photos. The same list object given to the adapter is refilled and not
                // reassigned, and then the adapter is told to redraw every row.
                showList.clear();
                showList.addAll(bean.getImageList());
                photoShowRvAdapter.notifyDataSetChanged();
                tvResultStatus.setText(bean.getVisitResult());
                tvSurveyCategory.setText(bean.getSurveyCategory());
                tvReviewedStatus.setText(bean.getReviewStatus());
                tvReviewedBy.setText(bean.getCreatorName());
                tvHitBy.setText(bean.getHitByAll());
                tvQueryStatus.setText(bean.getQueryStatusAll());
            }
        });
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_edit:
                // A tap before any load has succeeded is ignored instead of opening the edit
                // screen without data.
                if (detail == null) {
                    break;
                }
                PortfolioChangeVisitResultActivity.LaunchEdit(this, visitId, detail,
                        dataId, detail.getHitByAll(), detail.getQueryStatusAll());
                break;
        }
    }
}
