/*
 * Shows one write-off log entry, fetched by the ID passed to launch. initViews reads that ID and
 * builds a three-column photo grid over imageList. Every onResume fetches the entry again through
 * TaskPresenter. The success callback fills the text fields, stores the coordinates, rebuilds
 * imageList from the returned URLs and refreshes the adapter. Tapping a photo opens a viewer over
 * all photos at the tapped position, and tapping the location opens a map at the stored
 * coordinates.
 */
package com.selvovik.co.module.ac.task.writeoff;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.WriteOffLogDetailBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.LocationMapActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class WriteOffLogDetailActivity extends NetworkBaseActivity {

    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_promise)
    TextView tvPromise;
    @BindView(R.id.tv_paid_amount)
    TextView tvPaidAmount;
    @BindView(R.id.tv_paid_on)
    TextView tvPaidOn;
    @BindView(R.id.tv_log)
    TextView tvLog;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_possibility)
    TextView tvPossibility;
    @BindView(R.id.rv_image_show_photo)
    RecyclerView rvImageShowPhoto;

    /**
     * Read from the "log_id" extra in initViews; getStringExtra gives null when the extra is
     * absent, and that null is passed on to the request.
     */
    private String mLogID;

    private TaskPresenter mPresenter = new TaskPresenter();
    private PhotosRvSubShowMultipleAdapter adapter;
    /**
     * Reused scratch list for the photo viewer, cleared and refilled on every photo tap.
     */
    private List<String> pathList = new ArrayList<>();
    /**
     * Backing list handed to the adapter; it is mutated in place, so each change needs a
     * notifyDataSetChanged call.
     */
    private List<ImageListBean> imageList = new ArrayList<>();

    /**
     * Last loaded coordinates, used by the location click; both stay 0.0 until the first
     * successful load.
     */
    private double coordX;
    private double coordY;

    public static void launch(Context context, String logID) {
        Intent intent = new Intent(context, WriteOffLogDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("log_id", logID);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_write_off_log_detail;
    }

    @Override
    protected void initViews() {
        mLogID = getIntent().getStringExtra("log_id");

        tvTopbarTitle.setText(R.string.log_detail);

        GridLayoutManager mGridViewLayoutManger = new GridLayoutManager(this, 3);
        // The decoration's span count of 3 matches the layout manager's three columns; changing
        // one without the other misaligns spacing.
        rvImageShowPhoto.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        rvImageShowPhoto.setLayoutManager(mGridViewLayoutManger);
        adapter = new PhotosRvSubShowMultipleAdapter(this, imageList, rvImageShowPhoto);
        // The grid is display-only here, so the cancel and add controls are turned off.
        adapter.setIsShowCancal(false);
        adapter.setIsShowAdd(false);
        adapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // Rebuilt on each tap so the viewer gets the photos as they are now. A blank
                // server URL, or the literal text "null", falls back to the local path; for
                // example, an image whose URL is "null" contributes its getImageLocalPath value.
                pathList.clear();
                for (int i = 0; i < imageList.size(); i++) {
                    ImageListBean imageListBean = imageList.get(i);
                    String path = imageListBean.getImage_url();
                    if (TextUtils.isEmpty(path) || "null".equalsIgnoreCase(path))
                        path = imageListBean.getImageLocalPath();
                    pathList.add(path);
                }
                // The tapped position is passed so the viewer opens on that photo within the full
                // pathList.
                ImageShowActivity.launch(WriteOffLogDetailActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE
                        , false, 0, false, false, position, pathList);
            }

            // Nothing to do, since the cancel control is hidden above.
            @Override
            public void OnItemClickCancelListener(int position) {

            }
        });
        rvImageShowPhoto.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume also reloads the entry after returning from the photo viewer or
        // the map.
        getData();
    }

    private void getData() {
        mPresenter.getWriteOffLogHistoryDetail(mLogID, new IHttpBeanCallback<WriteOffLogDetailBean>() {
            @Override
            public void onSuccess(WriteOffLogDetailBean bean) {
                coordX = bean.getCoordX();
                coordY = bean.getCoordY();
                tvReason.setText(bean.getReason());
                tvPromise.setText(bean.getPromise());
                tvPaidAmount.setText(bean.getAmount());
                tvPaidOn.setText(bean.getPaidDate());
                tvLog.setText(bean.getRemark());
                // Shows the coordinates as "(x,y)" using String.valueOf of each double; for
                // example, 30.5 and 114.25 give "(30.5,114.25)".
                tvLocation.setText(String.format("(%s,%s)", String.valueOf(bean.getCoordX()), String.valueOf(bean.getCoordY())));
                tvPossibility.setText(bean.getPossibility());

                // Clearing first keeps repeated resumes from duplicating photos; a null or empty
                // URL list leaves the grid empty.
                imageList.clear();
                if (bean.getImageList() != null && bean.getImageList().size() > 0) {
                    for (String url : bean.getImageList()) {
                        ImageListBean imageListBean = new ImageListBean();
                        imageListBean.setImageUrlPathValue(url);
                        imageListBean.setIsUploaded(true);
                        imageListBean.setIsUploadSuccess(true);
                        // Server photos are marked as already uploaded and successful, with uid
                        // "-1".
                        imageListBean.setUid("-1");
                        imageList.add(imageListBean);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onShowing() {
                // Loading-indicator and failure events are forwarded to the base activity; on
                // failure the fields keep their previous values.
                WriteOffLogDetailActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                WriteOffLogDetailActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                WriteOffLogDetailActivity.this.onFailed(errorCode, errorMsg);
            }
        });
    }

    @OnClick({R.id.btn_topbar_left, R.id.tv_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_location:
                // Opens the map for the current user at the last loaded coordinates, which are 0.0
                // and 0.0 if no load has succeeded yet.
                LocationMapActivity.launch(this, GlobalModel.getInstance().getCurUser().getUid()
                        , coordX, coordY, "", 0, false, false);
                break;
        }
    }
}
