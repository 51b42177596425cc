/*
 * Shows one write-off log record, looked up by the ID passed in the "log_id" extra. launch puts
 * the ID into the intent, and initViews reads it back and sets up a read-only three-column photo
 * grid. Every onResume asks TaskPresenter for the record, fills the text fields, rebuilds
 * imageList in place and refreshes the grid. The adapter and the photo-tap handler share the same
 * imageList, and the location tap uses coordinates cached from the last successful load.
 */
package com.selvovik.co.module.ac.task.oldwriteoff;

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

public class OldWriteOffLogDetailActivity extends NetworkBaseActivity {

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
     * Reused scratch list of image paths, cleared and refilled on every photo tap before being
     * handed to the full-screen viewer.
     */
    private List<String> pathList = new ArrayList<>();
    /**
     * The same list instance is given to the adapter, so it must be changed in place and followed
     * by notifyDataSetChanged rather than replaced.
     */
    private List<ImageListBean> imageList = new ArrayList<>();
    private String mLogID;
    private PhotosRvSubShowMultipleAdapter adapter;
    private TaskPresenter mPresenter = new TaskPresenter();

    /**
     * Cached from the last successful response so the location click can open the map; both are
     * 0.0 until the first load succeeds.
     */
    private double coordX;
    private double coordY;

    /**
     * FLAG_ACTIVITY_SINGLE_TOP makes Android reuse an instance already at the top of the task
     * instead of stacking a second one.
     */
    public static void launch(Context context, String logID) {
        Intent intent = new Intent(context, OldWriteOffLogDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("log_id", logID);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_old_write_off_log_detail;
    }

    @Override
    protected void initViews() {

        // Null if the caller started the activity without the "log_id" extra.
        mLogID = getIntent().getStringExtra("log_id");
        tvTopbarTitle.setText(R.string.log_detail);

        // The decoration is given the same span count, 3, as the layout manager so spacing lines
        // up with the columns.
        GridLayoutManager mGridViewLayoutManger = new GridLayoutManager(this, 3);//网格布局
        rvImageShowPhoto.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        rvImageShowPhoto.setLayoutManager(mGridViewLayoutManger);
        adapter = new PhotosRvSubShowMultipleAdapter(this, imageList, rvImageShowPhoto);
        // Hides the cancel and add controls, leaving the grid display-only.
        adapter.setIsShowCancal(false);
        adapter.setIsShowAdd(false);
        adapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // Rebuilt from imageList on each tap so it has exactly one entry per image in the
                // same order, which lets the tapped position index the same photo in the viewer.
                pathList.clear();
                for (int i = 0; i < imageList.size(); i++) {
                    ImageListBean bean = imageList.get(i);
                    String path = bean.getImage_url();
                    // A URL that is empty or the literal text "null" (in any case) falls back to
                    // the local path; for example, an image with URL "NULL" and local path
                    // "/a.jpg" contributes "/a.jpg".
                    if (TextUtils.isEmpty(path) || "null".equalsIgnoreCase(path)) {
                        path = bean.getImageLocalPath();
                    }
                    pathList.add(path);
                }
                ImageShowActivity.launch(OldWriteOffLogDetailActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, pathList);
            }

            @Override
            public void OnItemClickCancelListener(int position) {

            }
        });
        rvImageShowPhoto.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initViews reloads the record each time the screen comes
        // back to the foreground.
        getData();
    }

    private void getData() {
        mPresenter.getOldWriteOffLogHistoryDetail(mLogID, new IHttpBeanCallback<WriteOffLogDetailBean>() {
            @Override
            public void onSuccess(WriteOffLogDetailBean bean) {
                // Stored for onViewClicked, which opens the map at these coordinates.
                coordX = bean.getCoordX();
                coordY = bean.getCoordY();
                tvReason.setText(bean.getReason());
                tvPromise.setText(bean.getPromise());
                tvPaidAmount.setText(bean.getAmount());
                tvPaidOn.setText(bean.getPaidDate());
                tvLog.setText(bean.getRemark());
                // Shown as "(x,y)" using String.valueOf on each double; for example, 30.5 and
                // 114.25 become "(30.5,114.25)".
                tvLocation.setText(String.format("(%s,%s)", String.valueOf(bean.getCoordX()), String.valueOf(bean.getCoordY())));
                tvPossibility.setText(bean.getPossibility());

                // Cleared first so a reload replaces the photos instead of appending to them; a
                // null or empty list from the server leaves the grid empty.
                imageList.clear();
                if (bean.getImageList() != null && bean.getImageList().size() > 0) {
                    for (String url : bean.getImageList()) {
                        ImageListBean imageBean = new ImageListBean();
                        // Each URL becomes a bean marked as uploaded and successfully uploaded,
                        // with uid "-1".
                        imageBean.setImageUrlPathValue(url);
                        imageBean.setIsUploaded(true);
                        imageBean.setIsUploadSuccess(true);
                        imageBean.setUid("-1");
                        imageList.add(imageBean);
                    }
                }

                // One refresh after the list is fully rebuilt.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onShowing() {
                // Loading-indicator and error callbacks are forwarded to the base activity's
                // handlers.
                OldWriteOffLogDetailActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                OldWriteOffLogDetailActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                OldWriteOffLogDetailActivity.this.onFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * The back button closes the screen; tapping the location text opens the map with the current
     * user's uid and the cached coordinates.
     */
    @OnClick({R.id.btn_topbar_left, R.id.tv_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;

            case R.id.tv_location:
                LocationMapActivity.launch(this, GlobalModel.getInstance().getCurUser().getUid(), coordX, coordY, "", 0, false, false);
                break;
        }
    }

}
