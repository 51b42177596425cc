/*
 * Shows the write-off record of one contract, lets the user change its state, remark, images and
 * attachment files, and submits them. The launcher passes a contract id and an editable flag.
 * initViews sets up two grid adapters, applies the read-only state, then loads the record through
 * TaskPresenter; the load callback stores the member id, credit request id and reason, then fills
 * the labels and lists. Images come from the gallery picker callback or a picture-library result,
 * and files come from the system content picker; all of them land in imageList and fileList, which
 * the adapters display and the submit call sends. Submitting is refused while either adapter
 * reports an upload in progress, and a successful submit closes the screen.
 */
package com.selvovik.co.module.ac.task.writeoff;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.UploadFileRvAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.bean.UploadFileBean;
import com.selvovik.co.bean.WriteOffDetailBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.LocationDetailActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.utils.UriUtils;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.dialog.PromptDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.List;

public class WriteOffDetailActivity extends NetworkBaseActivity {
    /**
     * Request code for the system file picker; onActivityResult matches the returned request code
     * against it to tell file results apart from picture-library results.
     */
    private static final int FILE_SELECT_REQUEST = 20001;

    /**
     * Extras are stored under "contract_id" and "editable", the same keys initViews reads back.
     * FLAG_ACTIVITY_SINGLE_TOP means a launch while this screen is already on top does not stack a
     * second copy.
     */
    public static void launch(Context context, String contractId, boolean editable) {
        Intent intent = new Intent(context, WriteOffDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("contract_id", contractId);
        intent.putExtra("editable", editable);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight;
    @BindView(R.id.tv_location_detail)
    TextView tvLocationDetail;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_currency)
    TextView tvCurrency;
    @BindView(R.id.tv_currency_1)
    TextView tvCurrency1;
    @BindView(R.id.tv_currency_2)
    TextView tvCurrency2;
    @BindView(R.id.tv_currency_3)
    TextView tvCurrency3;
    @BindView(R.id.tv_currency_4)
    TextView tvCurrency4;
    @BindView(R.id.tv_currency_5)
    TextView tvCurrency5;
    @BindView(R.id.tv_currency_6)
    TextView tvCurrency6;
    @BindView(R.id.tv_currency_7)
    TextView tvCurrency7;
    @BindView(R.id.tv_currency_8)
    TextView tvCurrency8;
    @BindView(R.id.tv_currency_9)
    TextView tvCurrency9;
    @BindView(R.id.tv_currency_wo_penalty)
    TextView tvCurrencyWoPenalty;
    @BindView(R.id.tv_currency_paid_penalty)
    TextView tvCurrencyPaidPenalty;
    @BindView(R.id.tv_currency_waived_penalty)
    TextView tvCurrencyWaivedPenalty;
    @BindView(R.id.tv_member_name)
    TextView tvMemberName;
    @BindView(R.id.tv_distursed_date)
    TextView tvDistursedDate;
    @BindView(R.id.tv_principal_distursed)
    TextView tvPrincipalDistursed;
    @BindView(R.id.tv_wo_principal)
    TextView tvWoPrincipal;
    @BindView(R.id.tv_wo_interest)
    TextView tvWoInterest;
    @BindView(R.id.tv_wo_fee)
    TextView tvWoFee;
    @BindView(R.id.tv_total_wo)
    TextView tvTotalWo;
    @BindView(R.id.tv_wo_penalty)
    TextView tvWoPenalty;
    @BindView(R.id.tv_wo_balance)
    TextView tvWoBalance;
    @BindView(R.id.tv_wo_date)
    TextView tvWoDate;
    @BindView(R.id.tv_wo_principal_collection)
    TextView tvWoPrincipalCollection;
    @BindView(R.id.tv_wo_interest_collection)
    TextView tvWoInterestCollection;
    @BindView(R.id.tv_wo_fee_collection)
    TextView tvWoFeeCollection;
    @BindView(R.id.tv_total_wo_collection)
    TextView tvTotalWoCollection;
    @BindView(R.id.tv_paid_penalty)
    TextView tvPaidPenalty;
    @BindView(R.id.tv_waived_penalty)
    TextView tvWaivedPenalty;
    @BindView(R.id.tv_last_recovery_date)
    TextView tvLastRecoveryDate;
    @BindView(R.id.tv_last_recovery_amount)
    TextView tvLastRecoveryAmount;
    @BindView(R.id.tv_update_date)
    TextView tvUpdateDate;
    @BindView(R.id.tv_update_name)
    TextView tvUpdateName;
    @BindView(R.id.edit_remark)
    EditText editRemark;
    @BindView(R.id.down_status)
    DownSelectEditor downStatus;
    @BindView(R.id.tv_product)
    TextView tvProduct;
    @BindView(R.id.btn_add_image)
    ImageView btnAddImage;
    @BindView(R.id.rv_upload_image)
    RecyclerView rvUploadImage;
    @BindView(R.id.btn_add_upload_file)
    ImageView btnAddUploadFile;
    @BindView(R.id.rv_upload_file)
    RecyclerView rvUploadFile;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_contract_sn)
    TextView tvContractSn;
    @BindView(R.id.ll_status_area)
    LinearLayout llStatusArea;

    /**
     * Shares imageList with the activity, which appends or removes entries and then tells this
     * adapter which positions changed.
     */
    private PhotosRvSubShowMultipleAdapter imageAdapter;
    /**
     * Attachment entries, both ones loaded from the server and ones picked locally; the same list
     * is handed to the submit call.
     */
    private List<UploadFileBean> fileList = new ArrayList<>();
    private List<ImageListBean> imageList = new ArrayList<>();
    /**
     * Scratch list rebuilt on every image click so that its indexes match imageList positions for
     * the full-screen viewer.
     */
    private List<String> imagePathList = new ArrayList<>();
    private String mContractID;
    private boolean mEditable;
    private UploadFileRvAdapter fileAdapter;
    private List<String> filePathList = new ArrayList<>();
    /**
     * mMemberID, mRequestId and reason stay null until getData succeeds, so actions that use them
     * before then see null.
     */
    private String mMemberID;
    private String mRequestId;
    private String reason;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_write_off_detail;
    }

    @Override
    protected void initViews() {
        // The adapters are created before getData runs, so refreshDisplay can notify them when the
        // record arrives.
        initImageAdapter();
        initFileAdapter();
        tvTopbarTitle.setText(R.string.write_off);
        tvTopbarRight.setText(R.string.wo_history);
        mContractID = getIntent().getStringExtra("contract_id");
        // A missing "editable" extra defaults to true, which leaves every widget usable.
        mEditable = getIntent().getBooleanExtra("editable", true);
        // The read-only state is applied before the network load starts, so a read-only screen
        // never shows its add or submit controls.
        setWidgetEditableState();
        getData();
        tvLocationDetail.setOnClickListener(v -> {
            // Taps are ignored until the load has filled both ids, because the location screen
            // needs both.
            if (!TextUtils.isEmpty(mMemberID) && !TextUtils.isEmpty(mRequestId)) {
                LocationDetailActivity.launch(this, mMemberID, mRequestId);
            }
        });
    }

    /**
     * Single handler for the top-bar buttons, the add buttons, submit and add-log, dispatched by
     * view id.
     */
    @OnClick({R.id.tv_topbar_right, R.id.btn_add_image, R.id.btn_add_upload_file, R.id.btn_submit,R.id.btn_add_log,R.id.btn_topbar_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_topbar_right:
                WriteOffLogHistoryActivity.launch(this, mContractID);
                break;
            case R.id.btn_add_image:
                // New images are only picked while no image upload is running; otherwise the user
                // gets a toast asking them to wait.
                if (!imageAdapter.isUploadings()) {
                    selectPictures(2, true, mMemberID, "0", 10000, mOnHanlderResultCallback);
                } else {
                    ToastUtil.messageToastLong(this, getString(R.string.image_uploading_wait_select_multiple_image));
                }
                break;
            case R.id.btn_add_upload_file:
                // While a file upload is running the tap does nothing and shows no message.
                if (!fileAdapter.isUploadings()) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("*/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    // 在startActivityForResult()中，我们使用我们为此定义的常量来标识该请求。 这使我们可以在方法onActivityResult()中以一致的方式标识结果。    
                    startActivityForResult(intent, FILE_SELECT_REQUEST);
                }
                break;
            case R.id.btn_submit:
                // Submitting while any image or file is still uploading could send entries that
                // have no server result yet, so the user is told to wait instead.
                if (fileAdapter.isUploadings() || imageAdapter.isUploadings()) {
                    ToastUtil.messageToast(this, "Wait update finish, then try again.");
                    return;
                }
                // A selected value of "0" is sent as an empty state id; any other value is sent
                // unchanged.
                String stateID = downStatus.getSelectedValue().equals("0") ? "" : downStatus.getSelectedValue();
                new TaskPresenter().submitWriteOffDetailInfo(mContractID, stateID, editRemark.getText().toString().trim(),
                        imageList, fileList, new IHttpEmptyCallback() {
                            @Override
                            public void onSuccess() {
                                ToastUtil.messageToast(WriteOffDetailActivity.this, getString(R.string.success));
                                // The screen closes only after the server reports success; on
                                // failure it stays open with the user's input intact.
                                finish();
                            }

                            @Override
                            public void onShowing() {
                                WriteOffDetailActivity.this.onShowing();
                            }

                            @Override
                            public void onHideing() {
                                WriteOffDetailActivity.this.onHideing();
                            }

                            @Override
                            public void onFailed(int errorCode, String errorMsg) {
                                WriteOffDetailActivity.this.onFailed(errorCode, errorMsg);
                            }
                        });
                break;
            case R.id.btn_add_log:
                // Passes the reason taken from the loaded record, which is still null if the load
                // has not finished.
                WriteOffLogAddActivity.launch(this,mContractID,reason);
                break;
            case R.id.btn_topbar_left:
                finish();
                break;
        }
    }

    /**
     * Three-column grid of image thumbnails bound to imageList. Upload results and item taps are
     * routed back to this activity.
     */
    private void initImageAdapter() {
        GridLayoutManager mGridViewLayoutManger = new GridLayoutManager(this, 3);
        rvUploadImage.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        rvUploadImage.setLayoutManager(mGridViewLayoutManger);
        imageAdapter = new PhotosRvSubShowMultipleAdapter(this, imageList, rvUploadImage);
        imageAdapter.setIsShowAdd(false);
        imageAdapter.setIsShowCancal(true);
        imageAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                // Redraws only the finished item so that its upload state shows without rebinding
                // the whole grid.
                imageAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int resultCode, String msg) {
                // Upload failures go through the same onFailed path as network errors.
                WriteOffDetailActivity.this.onFailed(resultCode, msg);
            }
        });
        imageAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                imagePathList.clear();
                for (int i = 0; i < imageList.size(); i++) {
                    ImageListBean bean = imageList.get(i);
                    String path = bean.getImage_url();
                    // Uses the server URL when there is one, and falls back to the local file path
                    // when the URL is empty or the literal text "null", so both picked and loaded
                    // images can be shown.
                    if (TextUtils.isEmpty(path) || "null".equalsIgnoreCase(path)) {
                        path = bean.getImageLocalPath();
                    }
                    imagePathList.add(path);
                }
                // The tapped position is passed as the viewer's start index; it is valid only
                // because imagePathList was filled in imageList order.
                ImageShowActivity.launch(WriteOffDetailActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, imagePathList);
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // Removing the entry shifts every later position down by one, and
                // notifyItemRemoved lets the grid animate that shift.
                imageList.remove(position);
                imageAdapter.notifyItemRemoved(position);
            }
        });
        rvUploadImage.setAdapter(imageAdapter);
    }

    /**
     * Same three-column grid setup as the image adapter, bound to fileList instead. Tapping a file
     * can start a download, and the cancel action removes it from the list.
     */
    private void initFileAdapter() {
        GridLayoutManager mGridViewLayoutManger = new GridLayoutManager(this, 3);
        rvUploadFile.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        rvUploadFile.setLayoutManager(mGridViewLayoutManger);
        fileAdapter = new UploadFileRvAdapter(this, fileList, rvUploadFile);
        fileAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                fileAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int resultCode, String msg) {
                WriteOffDetailActivity.this.onFailed(resultCode, msg);
            }
        });
        fileAdapter.setOnClickListener(new UploadFileRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                UploadFileBean bean = fileList.get(position);
                // 远端文件,并且未下载到本地
                if (bean.isOnlineRes() && (bean.getFileLocalPath() == null || bean.getFileLocalPath().isEmpty())) {
                    new PromptDialog(WriteOffDetailActivity.this, "Do you want to download this file ?", true,
                            new PromptDialog.PromptDialogButtonListener() {
                                @Override
                                public void onResult(int clickedBtnIndex) {
                                    // The download starts only when the dialog reports button
                                    // index 1; any other button just closes the prompt.
                                    if (clickedBtnIndex == 1) {
                                        fileAdapter.downloadFile(position);
                                    }
                                }
                            }).show();
                }
            }

            @Override
            public void onItemCancelClick(int position) {
                fileList.remove(position);
                fileAdapter.notifyItemRemoved(position);
            }
        });
        rvUploadFile.setAdapter(fileAdapter);
    }

    /**
     * Copies every field of the loaded record into its label, then appends the record's images and
     * files to the shared lists. Entries the user picked earlier stay ahead of them.
     */
    private void refreshDisplay(WriteOffDetailBean bean) {
        setCurrency(bean.getCurrency());
        tvContractSn.setText(bean.getContractSN());
        tvProduct.setText(bean.getProductName());
        tvMemberName.setText(bean.getDisplayName());
        tvPhone.setText(bean.getPhone());
        tvPrincipalDistursed.setText(bean.getDisbursedPrincipal());
        tvDistursedDate.setText(bean.getDisbursedDate());
        tvWoPrincipal.setText(bean.getLossPrincipal());
        tvWoInterest.setText(bean.getLossAir());
        tvWoFee.setText(bean.getLossAfr());
        tvTotalWo.setText(bean.getWoTotal());
        tvWoPenalty.setText(bean.getLossPenalty());
        tvWoBalance.setText(bean.getWoBalance());
        tvWoDate.setText(bean.getWoDate());
        tvWoPrincipalCollection.setText(bean.getWoCollectPrincipal());
        tvWoInterestCollection.setText(bean.getWoCollectInterest());
        tvWoFeeCollection.setText(bean.getWoCollectFee());
        tvTotalWoCollection.setText(bean.getWoCollectTotal());
        tvPaidPenalty.setText(bean.getWoCollectPenalty());
        tvWaivedPenalty.setText(bean.getDeductionPenalty());
        tvLastRecoveryDate.setText(bean.getLastCollectTime());
        tvLastRecoveryAmount.setText(bean.getLastCollectAmount());
        tvUpdateDate.setText(bean.getUpdateTime());
        tvUpdateName.setText(bean.getUpdateUserName());
        editRemark.setText(bean.getRemark());
        if (bean.getStateList() != null && bean.getStateList().size() > 0) {
            // toArray into ISelectItem[] requires each state list element to implement
            // ISelectItem; otherwise Java throws ArrayStoreException.
            downStatus.setItems(bean.getStateList().toArray(new ISelectItem[bean.getStateList().size()]));
            // The state id is turned into a string so that it matches the selector's string
            // values; this is what getSelectedValue later returns when the user changes nothing.
            downStatus.setDefaultValue(String.valueOf(bean.getStateID()));
            downStatus.setText(bean.getStateTitle());
        } else {
            // With no states to choose from, the whole status row is hidden rather than shown
            // empty.
            llStatusArea.setVisibility(View.GONE);
        }
        if (bean.getImageList() != null && bean.getImageList().size() > 0) {
            for (String url : bean.getImageList()) {
                ImageListBean image = new ImageListBean();
                image.setImageUrlPathValue(url);
                // Loaded images are marked as uploaded, successful and with uid "-1", so they are
                // recorded as already on the server rather than as new local picks.
                image.setIsUploaded(true);
                image.setIsUploadSuccess(true);
                image.setUid("-1");
                imageList.add(image);
            }
        }
        imageAdapter.notifyDataSetChanged();
        if (bean.getAttachmentFiles() != null && bean.getAttachmentFiles().size() > 0) {
            for (String url : bean.getAttachmentFiles()) {
                // Each attachment URL becomes an online entry, which the click handler treats as
                // downloadable until a local path is set.
                fileList.add(UploadFileBean.createOnlineEntity(url));
            }
        }
        fileAdapter.notifyDataSetChanged();
    }

    /**
     * Only the read-only case changes anything: the add and submit controls are hidden, and the
     * status selector and remark are locked. The editable case keeps the layout's defaults.
     */
    private void setWidgetEditableState() {
        if (!mEditable) {
            btnAddImage.setVisibility(View.GONE);
            btnAddUploadFile.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.GONE);
            downStatus.setClickable(false);
            editRemark.setEnabled(false);
        }
    }

    /**
     * The same currency string is written to all thirteen currency labels next to the amounts.
     */
    private void setCurrency(String currency) {
        tvCurrency.setText(currency);
        tvCurrency1.setText(currency);
        tvCurrency2.setText(currency);
        tvCurrency3.setText(currency);
        tvCurrency4.setText(currency);
        tvCurrency5.setText(currency);
        tvCurrency6.setText(currency);
        tvCurrency7.setText(currency);
        tvCurrency8.setText(currency);
        tvCurrency9.setText(currency);
        tvCurrencyWoPenalty.setText(currency);
        tvCurrencyPaidPenalty.setText(currency);
        tvCurrencyWaivedPenalty.setText(currency);
    }

    private void getData() {
        // Loading indicators and errors are forwarded to the base activity. On success the ids and
        // reason are stored before refreshDisplay runs, so the location and add-log actions work
        // as soon as the data is shown.
        new TaskPresenter().getWriteOffDetail(mContractID, new IHttpBeanCallback<WriteOffDetailBean>() {
            @Override
            public void onSuccess(WriteOffDetailBean bean) {
               reason = bean.getReason();
                // String.valueOf turns the server's values into text for the location screen,
                // which takes them as strings.
                mMemberID = String.valueOf(bean.getMemberID());
                mRequestId = String.valueOf(bean.getCreditRequestId());
                refreshDisplay(bean);
            }

            @Override
            public void onShowing() {
                WriteOffDetailActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                WriteOffDetailActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                WriteOffDetailActivity.this.onFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * Receives the gallery picker's result. Each photo becomes a new local image entry with uid
     * "-1", its orientation, the source type reported by the picker, and file type
     * "member_residence".
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int type) {
            // A null result list adds nothing and leaves the grid untouched; a non-empty one is
            // appended and the whole grid is refreshed once.
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    PhotoInfo photoInfo = resultList.get(i);
                    ImageListBean imageListBean = new ImageListBean();
                    imageListBean.setUid("-1");
                    imageListBean.setImageLocalPath(photoInfo.getPhotoPath());
                    imageListBean.setOrientation(photoInfo.getOrientation());
                    imageListBean.setUploadSource(type);
                    imageListBean.setFileType("member_residence");
                    imageList.add(imageListBean);
                }
                imageAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Picker failures are shown to the user as a toast holding the picker's message.
            ToastUtil.messageToast(WriteOffDetailActivity.this, errorMsg);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles results that carry request code 60000 together with the picture-library result
        // code. These images already exist on the server, so they are added with their stored URL,
        // local path "-1", the library flag and success already set.
        if (requestCode == 60000 && resultCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE) {
            if (data != null) {
                List<PictureLib> selectPhotoList = (List<PictureLib>) data.getSerializableExtra("selectPhotoList");
                if (selectPhotoList != null) {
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
                        imageList.add(uploadImage);
                        // The new entry is always last, so the inserted index is the list size
                        // minus one.
                        imageAdapter.notifyItemInserted(imageList.size() - 1);
                    }
                }
            }
        }
        // Everything below needs returned data, so a result without data stops here after the
        // picture-library check.
        if (data == null) {
            return;
        }
        // The file picker's result code is not checked; only the request code and a non-null
        // content URI decide whether a file is added.
        if (requestCode == WriteOffDetailActivity.FILE_SELECT_REQUEST) {
            Uri uri = data.
                    getData();
            if (uri != null) {
                // The content URI is turned into a file system path. A null or empty path cannot
                // be uploaded, so the user gets the same failure toast as when there is no URI.
                String path = new UriUtils(this).getFilePathByUri(uri);
                if (path == null || path.isEmpty()) {
                    ToastUtil.messageToast(this, getString(R.string.get_file_path_failed));
                } else {
                    fileList.add(UploadFileBean.createLocalEntity(path));
                    // The new local entry is appended at the end of fileList, and the whole list
                    // is refreshed.
                    fileAdapter.notifyDataSetChanged();
                }
            } else {
                ToastUtil.messageToast(this, getString(R.string.get_file_path_failed));
            }
        }
    }
}
