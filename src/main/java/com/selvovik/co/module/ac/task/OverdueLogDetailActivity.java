/*
 * Shows the details of one overdue-payment log fetched by its id. initViews reads the "logId"
 * extra and sets up three lists: attachments, photos and custom fields. Each list's adapter wraps
 * one of the activity's own ArrayLists. It then requests the log. The success callback clears and
 * refills those same lists and notifies each adapter, so the adapters must exist before
 * getLogDetail runs. The fetched bean is kept so that a tap on the location text can open a map at
 * its coordinates.
 */
package com.selvovik.co.module.ac.task;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.CustomContractInfoRvAdapter;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.UploadFileRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.OverdueLogBean;
import com.selvovik.co.bean.UploadFileBean;
import com.selvovik.co.bean.custom.CustomDataBean;
import com.selvovik.co.bean.task.AttachmentBean;
import com.selvovik.co.bean.task.JoinUserBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.LocationMapActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.List;

public class OverdueLogDetailActivity extends NetworkBaseActivity {

    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_promise)
    TextView tvPromise;
    @BindView(R.id.tv_paid_amount)
    TextView tvPaidAmount;
    @BindView(R.id.tv_possibility)
    TextView tvPossibility;
    @BindView(R.id.tv_overdue_log_detail_paid_date)
    TextView tvPaidDate;
    @BindView(R.id.tv_overdue_log_detail_status)
    TextView tvStatus;
    @BindView(R.id.tv_overdue_log_detail_result)
    TextView tvResult;
    @BindView(R.id.tv_overdue_log_detail_remark)
    TextView tvRemark;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.rv_overdue_log_detail_attachment_file)
    RecyclerView rvFile;
    @BindView(R.id.rv_image_show_photo)
    RecyclerView rvImageShowPhoto;
    @BindView(R.id.tv_overdue_log_detail_staffs)
    TextView tvOfficer;
    @BindView(R.id.rv_overdue_log_detail_additional_field)
    RecyclerView rvAdditionalField;

    private ClientPresenter mClientPresenter = new ClientPresenter();
    /**
     * Backs the photo adapter. This list instance is only cleared and refilled, never replaced, so
     * the adapter always sees the current photos.
     */
    private List<ImageListBean> photosShowList = new ArrayList<>();
    /**
     * Rebuilt on every photo tap with one display path per photo, in the same order, so the tapped
     * position indexes it directly.
     */
    private List<String> pathList = new ArrayList<>();
    private PhotosRvSubShowMultipleAdapter mPhotosShowRvAdapter;
    /**
     * Backs the attachment adapter; each entry is built from one attachment path of the loaded
     * log.
     */
    private List<UploadFileBean> fileList = new ArrayList<>();
    private UploadFileRvAdapter fileAdapter;
    private List<CustomDataBean> additionalFieldList = new ArrayList<>();
    private CustomContractInfoRvAdapter additionalAdapter;

    private String logId;
    /**
     * Null until the detail request succeeds; the location click handler ignores taps until then.
     */
    private OverdueLogBean bean;

    /**
     * Starts the screen for one log id, passed under the "logId" extra that initViews reads.
     * FLAG_ACTIVITY_SINGLE_TOP reuses an instance already on top of the task instead of stacking
     * another.
     */
    public static void launch(Context activity, String logId) {
        Intent intent = new Intent(activity, OverdueLogDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("logId", logId);
        activity.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_overdue_log_detail;
    }

    @Override
    protected void initViews() {
        tvTopbarTitle.setText(R.string.log_detail);
        logId = getIntent().getStringExtra("logId");
        Logger.e("ss", logId);
        // Adapters are created before the request so the success callback always has adapters to
        // notify.
        initFileAdapter();
        initImageAdapter();
        initAdditionalAdapter();
        getLogDetail();
    }

    private void getLogDetail() {
        // The presenter calls onShowing and onHideing around the request and onSuccess or onFailed
        // with the result. The three non-success callbacks only forward to the activity's handlers
        // of the same names.
        mClientPresenter.getOverdueLogDetail(logId, new IHttpBeanCallback<OverdueLogBean>() {
            @Override
            public void onSuccess(OverdueLogBean item) {
                bean = item;
                tvReason.setText(item.getReason_late());
                tvPromise.setText(item.getClient_promise());
                tvPaidAmount.setText(item.getPromise_paid_amount());
                String promiseDate = item.getPaid_date();
                // An empty or null paid date shows as blank instead of being handed to the date
                // parser.
                tvPaidDate.setText(TextUtils.isEmpty(promiseDate) ? "" : DateUtil.parseAndFormat(promiseDate));
                tvRemark.setText(item.getDun_response());
                tvPossibility.setText(item.getPossibility());
                tvStatus.setText(item.getStatus_title());
                tvResult.setText(item.getResult_title());
                // Shown as (coord_y,coord_x). A null coordinate is formatted by String.format as
                // the text null, e.g. "(null,null)".
                tvLocation.setText(String.format("(%s,%s)", item.getCoord_y(), item.getCoord_x()));
                tvLocation.setFocusable(true);
                tvLocation.setFocusableInTouchMode(true);
                // Focus is moved onto the location text once the data has been filled in.
                tvLocation.requestFocus();

                // Cleared first so a repeated load replaces the photos instead of appending; a
                // null or empty image list leaves the grid empty.
                photosShowList.clear();
                if (item.getImage_list() != null && !item.getImage_list().isEmpty())
                    photosShowList.addAll(item.getImage_list());
                mPhotosShowRvAdapter.notifyDataSetChanged();

                fileList.clear();
                if (item.getAttachment_list() != null) {
                    if (item.getAttachment_list().size() > 0) {
                        for (AttachmentBean child : item.getAttachment_list()) {
                            // Each attachment becomes an online entry built from its path. The
                            // file click handler later offers a download for such entries that
                            // have no local path.
                            fileList.add(UploadFileBean.createOnlineEntity(child.getPath()));
                        }
                    }
                }
                fileAdapter.notifyDataSetChanged();

                // Each name gets a leading comma and only the first comma is then stripped. For
                // example, users A and B build ",A,B", which becomes "A,B". With no users the text
                // is set to empty.
                StringBuilder strBui = new StringBuilder();
                if (item.getJoin_user_list() != null && item.getJoin_user_list().size() > 0) {
                    for (JoinUserBean child : item.getJoin_user_list()) {
                        strBui.append(",");
                        strBui.append(child.getUser_name());
                    }
                }
                if (strBui.toString().isEmpty())
                    tvOfficer.setText("");
                else
                    tvOfficer.setText(strBui.toString().replaceFirst(",", ""));

                // Cleared and refilled in place like the other lists, so the custom-field adapter
                // keeps the same list instance.
                additionalFieldList.clear();
                additionalFieldList.addAll(item.getCustom_code_list());
                additionalAdapter.notifyDataSetChanged();
            }

            @Override
            public void onShowing() {
                OverdueLogDetailActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                OverdueLogDetailActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                OverdueLogDetailActivity.this.onFailed(errorCode, msg);
            }
        });
    }

    private void initFileAdapter() {
        rvFile.setLayoutManager(new GridLayoutManager(this, 3));
        rvFile.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        fileAdapter = new UploadFileRvAdapter(this, fileList, rvFile);
        fileAdapter.setIsShowCancal(false);
        rvFile.setAdapter(fileAdapter);
        fileAdapter.setOnClickListener(new UploadFileRvAdapter.OnItemClickListener() {
            @Override
            public void onItemCancelClick(int position) {

            }

            @Override
            public void onItemClick(final int position) {
                UploadFileBean bean = fileList.get(position);
                if (bean.isOnlineRes() && TextUtils.isEmpty(bean.getFileLocalPath())) {
                    new PromptDialog(OverdueLogDetailActivity.this, "Do you want to download this file ?", true, new PromptDialog.PromptDialogButtonListener() {
                        @Override
                        public void onResult(int clickedBtnIndex) {
                            switch (clickedBtnIndex) {
                                case 0:
                                    break;
                                case 1:
                                    fileAdapter.downloadFile(position);
                                    break;
                            }
                        }
                    }).show();
                }
            }
        });
    }

    private void initImageAdapter() {
        rvImageShowPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        rvImageShowPhoto.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mPhotosShowRvAdapter = new PhotosRvSubShowMultipleAdapter(this, photosShowList, rvImageShowPhoto);
        mPhotosShowRvAdapter.setIsShowCancal(false);
        mPhotosShowRvAdapter.setIsShowAdd(false);
        rvImageShowPhoto.setAdapter(mPhotosShowRvAdapter);
        mPhotosShowRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // Each photo contributes its image URL, or its local path when the URL is empty or
                // the literal text "null". The positions therefore match photosShowList, and the
                // tapped position opens the matching image.
                pathList.clear();
                for (int i = 0; i < photosShowList.size(); i++) {
                    ImageListBean bean = photosShowList.get(i);
                    String path = bean.getImage_url();
                    if (TextUtils.isEmpty(path) || "null".equalsIgnoreCase(path)) {
                        path = bean.getImageLocalPath();
                    }
                    pathList.add(path);
                }
                ImageShowActivity.launch(OverdueLogDetailActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, pathList);
            }

            @Override
            public void OnItemClickCancelListener(int position) {

            }
        });
    }

    private void initAdditionalAdapter() {
        additionalAdapter = new CustomContractInfoRvAdapter(this, additionalFieldList);
        // Custom fields are shown in display-only mode in a vertical list with dividers.
        additionalAdapter.setOnlyShow(true);
        rvAdditionalField.setLayoutManager(new LinearLayoutManager(this));
        rvAdditionalField.addItemDecoration(new RvItemDecoration(this, LinearLayoutManager.VERTICAL));
        rvAdditionalField.setAdapter(additionalAdapter);
    }

    /**
     * Handles the back button and taps on the location text; the view binding class wires both
     * clicks to this method.
     */
    @OnClick({R.id.btn_topbar_left, R.id.tv_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_location:
                // Taps before the log has loaded, or when either coordinate is empty, are ignored.
                if (bean == null || TextUtils.isEmpty(bean.getCoord_x()) || TextUtils.isEmpty(bean.getCoord_y()))
                    break;
                try {
                    // coord_x is passed first and coord_y second, the reverse of the order in the
                    // displayed text. Both are parsed as doubles.
                    LocationMapActivity.launch(this, "0", Double.parseDouble(bean.getCoord_x()),
                            Double.parseDouble(bean.getCoord_y()), "", 0, false, false);
                } catch (NumberFormatException e) {
                    // Coordinates that cannot be parsed leave the screen as it is.
                }
                break;
        }
    }
}
