/*
 * Shows one falling-due log in read-only form. It reads the log id from the launching intent and
 * builds three lists (photos, attachments, custom fields), each over an empty backing list. It
 * then requests the log once and fills the text views and lists from the reply. Each success step
 * clears and refills its backing list in place before notifying the adapter, so these lists must
 * stay the very objects the adapters were built with. Tapping a photo opens a full-screen viewer
 * over all photo paths, tapping a remote attachment offers a download, and the top-left button
 * closes the screen.
 */
package com.selvovik.co.module.ac.task.fallingdue;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.CustomContractInfoRvAdapter;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.UploadFileRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.UploadFileBean;
import com.selvovik.co.bean.custom.CustomDataBean;
import com.selvovik.co.bean.task.FallingDueLogBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.List;

public class FallingDueLogDetailActivity extends NetworkBaseActivity {
    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.tv_falling_due_add_log_type)
    TextView tvType;
    @BindView(R.id.tv_falling_due_add_log_name)
    TextView tvName;
    @BindView(R.id.tv_falling_due_add_log_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_falling_due_add_log_input_phone_number)
    TextView tvInputPhoneNumber;
    @BindView(R.id.tv_falling_due_add_log_reason)
    TextView tvReason;
    @BindView(R.id.tv_falling_due_add_log_promise)
    TextView tvPromise;
    @BindView(R.id.tv_falling_due_add_log_promise_paid_amount)
    TextView tvPaidAmount;
    @BindView(R.id.tv_falling_due_add_log_possibility)
    TextView tvPossibility;
    @BindView(R.id.tv_falling_due_add_log_will_paid_date)
    TextView tvWillPaidDate;
    @BindView(R.id.tv_falling_due_add_log_status)
    TextView tvStatus;
    @BindView(R.id.tv_falling_due_add_log_result)
    TextView tvResult;
    @BindView(R.id.tv_falling_due_add_log_remark)
    TextView tvRemark;
    @BindView(R.id.tv_falling_due_add_log_location)
    TextView tvLocation;
    @BindView(R.id.rv_falling_due_log_detail_image)
    RecyclerView rvImageShowPhoto;
    @BindView(R.id.rv_falling_due_log_detail_attachment_file)
    RecyclerView rvUploadFile;
    @BindView(R.id.tv_falling_due_add_log_staffs)
    TextView tvOfficer;
    @BindView(R.id.rv_falling_due_log_detail_additional_field)
    RecyclerView rvAdditionalField;

    /**
     * Id of the log to show, read from the "log_id" extra and passed unchanged to the detail
     * request; it is null if the extra is absent.
     */
    private String logId;
    private PhotosRvSubShowMultipleAdapter mPhotosShowRvAdapter;
    private UploadFileRvAdapter fileAdapter;
    private CustomContractInfoRvAdapter additionalAdapter;

    private TaskPresenter mPresenter = new TaskPresenter();

    /**
     * The adapters hold these lists by reference, so the code only clears and refills them and
     * never assigns new lists.
     */
    private List<ImageListBean> photosShowList = new ArrayList<>();
    /**
     * Rebuilt from scratch on every photo tap, so it only ever mirrors the current photo list.
     */
    private List<String> pathList = new ArrayList<>();
    private List<UploadFileBean> fileList = new ArrayList<>();
    private List<CustomDataBean> additionalFieldList = new ArrayList<>();

    /**
     * SINGLE_TOP reuses an instance already at the top of the stack instead of stacking another
     * one. The id travels under the same "log_id" key that initViews reads.
     */
    public static void launch(Context context, String logId) {
        Intent intent = new Intent(context, FallingDueLogDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("log_id", logId);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_falling_due_log_detail;
    }

    @Override
    protected void initViews() {
        tvTopbarTitle.setText(R.string.log_detail);
        logId = getIntent().getStringExtra("log_id");
        // The adapters are created before the request is sent, so the success callback always
        // finds them set when it notifies them.
        initFileAdapter();
        initImageAdapter();
        initAdditionalAdapter();
        getPageData();
    }

    private void initFileAdapter() {
        // Attachments are laid out three per row, matching the spacing decoration's column count.
        rvUploadFile.setLayoutManager(new GridLayoutManager(this, 3));
        rvUploadFile.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        fileAdapter = new UploadFileRvAdapter(this, fileList, rvUploadFile);
        // The remove control is turned off because nothing can be changed here, which is also why
        // onItemCancelClick is left empty.
        fileAdapter.setIsShowCancal(false);
        rvUploadFile.setAdapter(fileAdapter);
        fileAdapter.setOnClickListener(new UploadFileRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                UploadFileBean bean = fileList.get(position);
                // Only a remote file with no local copy prompts for a download. Tapping a local
                // file, or one already downloaded, does nothing here.
                if (bean.isOnlineRes() && TextUtils.isEmpty(bean.getFileLocalPath())) {
                    new PromptDialog(FallingDueLogDetailActivity.this, "Do you want to download this file ?", true, new PromptDialog.PromptDialogButtonListener() {
                        @Override
                        public void onResult(int clickedBtnIndex) {
                            // Only the button reported as index 1 starts the download; any other
                            // index is ignored.
                            if (clickedBtnIndex == 1) {
                                fileAdapter.downloadFile(position);
                            }
                        }
                    }).show();
                }
            }

            @Override
            public void onItemCancelClick(int position) {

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
                // One path is added per photo, in list order, so the tapped position picks the
                // same image in the viewer.
                pathList.clear();
                for (int i = 0; i < photosShowList.size(); i++) {
                    ImageListBean bean = photosShowList.get(i);
                    String path = bean.getImage_url();
                    // The remote URL is used unless it is empty or the text "null" in any letter
                    // case, in which case the local path is used. For example, URL "NULL" with
                    // local path "/a.jpg" contributes "/a.jpg".
                    if (TextUtils.isEmpty(path) || "null".equalsIgnoreCase(path)) {
                        path = bean.getImageLocalPath();
                    }
                    pathList.add(path);
                }
                ImageShowActivity.launch(FallingDueLogDetailActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, pathList);
            }

            @Override
            public void OnItemClickCancelListener(int position) {

            }
        });
    }

    private void initAdditionalAdapter() {
        additionalAdapter = new CustomContractInfoRvAdapter(this, additionalFieldList);
        // The custom fields are put in display-only mode to match the rest of this screen.
        additionalAdapter.setOnlyShow(true);
        rvAdditionalField.setLayoutManager(new LinearLayoutManager(this));
        rvAdditionalField.addItemDecoration(new RvItemDecoration(this, LinearLayoutManager.VERTICAL));
        rvAdditionalField.setAdapter(additionalAdapter);
    }

    private void getPageData() {
        // Asks for the log by id with the other two string arguments empty. Progress and error
        // events go to the base activity, and onSuccess binds the reply to the views.
        mPresenter.getFallingDueLogDetail(logId, "", "", new IHttpBeanCallback<FallingDueLogBean>() {

            @Override
            public void onShowing() {
                FallingDueLogDetailActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                FallingDueLogDetailActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                FallingDueLogDetailActivity.this.onFailed(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(FallingDueLogBean bean) {
                tvType.setText(bean.getRelation_type());
                tvName.setText(bean.getRelation_name());
                tvPhoneNumber.setText(bean.getRelation_phone_number());
                tvInputPhoneNumber.setText(bean.getInput_phone_number());
                tvReason.setText(bean.getReason_late());
                tvPromise.setText(bean.getPromise());
                tvPaidAmount.setText(bean.getPromise_paid_amount());
                // A percent sign is appended, so a possibility of 80 reads "80%".
                tvPossibility.setText(bean.getPossibility() + "%");
                String paidDate = bean.getPromise_paid_date();
                // A null or empty date shows blank and never reaches DateUtil.parseAndFormat.
                tvWillPaidDate.setText(TextUtils.isEmpty(paidDate) ? "" : DateUtil.parseAndFormat(paidDate));
                tvStatus.setText(bean.getStatus_title());
                tvResult.setText(bean.getResult_title());
                tvRemark.setText(bean.getRemark());
                // Shows the coordinates as a pair, so x 12.5 and y 40.25 read "(12.5,40.25)".
                tvLocation.setText(String.format("(%s,%s)", String.valueOf(bean.getCoord_x()), String.valueOf(bean.getCoord_y())));
                //image
                photosShowList.clear();
                // Each server image becomes an ImageListBean marked as uploaded and successful, so
                // the grid treats it as a finished remote photo. With a null or empty image list,
                // the grid is only cleared.
                if (bean.getImage_list() != null && bean.getImage_list().size() > 0) {
                    for (FallingDueLogBean.ImageListBean imgBean : bean.getImage_list()) {
                        ImageListBean image = new ImageListBean();
                        image.setImageUrlPathValue(imgBean.getPath());
                        image.setIsUploaded(true);
                        image.setIsUploadSuccess(true);
                        image.setUid(image.getUid());
                        photosShowList.add(image);
                    }
                }
                mPhotosShowRvAdapter.notifyDataSetChanged();
                //files
                fileList.clear();
                if (bean.getAttachment_list() != null && bean.getAttachment_list().size() > 0) {
                    for (FallingDueLogBean.AttachmentListBean attachmentBean : bean.getAttachment_list()) {
                        // Each attachment path becomes an online entry with no local path, which
                        // is what lets the tap handler above offer a download.
                        fileList.add(UploadFileBean.createOnlineEntity(attachmentBean.getPath()));
                    }
                }
                fileAdapter.notifyDataSetChanged();
                //join user
                StringBuilder officers = new StringBuilder();
                if (bean.getJoin_user_list() != null && bean.getJoin_user_list().size() > 0) {
                    for (FallingDueLogBean.JoinUserListBean userBean : bean.getJoin_user_list()) {
                        // A comma is placed before every name and the first one is stripped below.
                        // So names "Ann" and "Bo" build ",Ann,Bo" and display "Ann,Bo".
                        officers.append(",");
                        officers.append(userBean.getUser_name());
                    }
                }
                // With no users the builder stays empty and the field is blanked instead of
                // stripped.
                if (officers.toString().isEmpty()) {
                    tvOfficer.setText("");
                } else {
                    tvOfficer.setText(officers.toString().replaceFirst(",", ""));
                }
                // additional field
                additionalFieldList.clear();
                // The reply's custom fields replace the previous ones wholesale before the list is
                // redrawn.
                additionalFieldList.addAll(bean.getCustom_code_list());
                additionalAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.btn_topbar_left)
    public void onViewClicked() {
        finish();
    }
}
