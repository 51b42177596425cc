/*
 * Adds or edits a falling-due follow-up log for one member and scheme. It loads officer choices
 * and then the log detail through TaskPresenter, fills a form, and submits the form back through
 * the same presenter. The form covers relation, contact phone, promise, status, result, custom
 * fields, photos and attachments. Loading is chained: the officer request's success is what
 * triggers getPageData, so the officer selector has items before saved officers are applied.
 * relationId, relationName and isInputName are shared by the selector listeners, getPageData and
 * confirmSubmit. Location comes back from PhotoLocationActivity through onActivityResult, and
 * submission waits until no photo or file upload is running.
 */
package com.selvovik.co.module.ac.task.fallingdue;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.selvovik.co.adapter.UploadFileRvAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.bean.UploadFileBean;
import com.selvovik.co.bean.custom.CustomDataBean;
import com.selvovik.co.bean.task.FallingDueLogBean;
import com.selvovik.co.bean.task.OfficerBean;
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
import com.selvovik.co.utils.UriUtils;
import com.selvovik.co.widget.AutoMarqueeTextView;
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
 * Extends NetworkBaseActivity. Its onFailed handles errors for every presenter and upload callback
 * here, and its onShowing and onHideing wrap only the submit request.
 */
public class FallingDueAddLogActivity extends NetworkBaseActivity {

    /**
     * Request code for the system file picker; onActivityResult matches it to turn the returned
     * Uri into a local attachment.
     */
    private static final int FILE_SELECT_FILE_REQUEST = 20001;
    /**
     * Relation type that switches the form from choosing a relative to typing a free-text name;
     * compared against strings from the detail's relative type list.
     */
    private static final String RELATION_TYPE_NONE = "none";
    /**
     * Type applied when the loaded log has no relation type, and the only type for which
     * getPageData preselects the first matching relative.
     */
    private static final String RELATION_TYPE_BORROWER = "borrower";

    /**
     * Its items are the raw strings of relativeTypeList, so a selected index maps directly into
     * that list.
     */
    @BindView(R.id.select_falling_due_add_log_type)
    DownSelectEditor selectType;
    /**
     * Visible for every type except none; its items are always selectRelativeList, the relatives
     * filtered to the current type.
     */
    @BindView(R.id.select_falling_due_add_log_name)
    DownSelectEditor selectName;
    /**
     * Name typed by the user, used only for the none type; confirmSubmit copies it into
     * relationName.
     */
    @BindView(R.id.et_falling_due_add_log_name)
    EditText etName;
    /**
     * Phone typed by the user and required on submit, separate from the read-only relative phone
     * in tvPhoneNumber.
     */
    @BindView(R.id.et_falling_due_add_log_input_phone_number)
    EditText etInputPhoneNumber;
    /**
     * Custom fields from the detail response; its adapter both validates them and builds their
     * submitted values.
     */
    @BindView(R.id.rv_falling_due_add_log_additional_field)
    RecyclerView rvAdditionalField;
    @BindView(R.id.et_falling_due_add_log_remark)
    EditText etRemark;

    @BindView(R.id.rv_falling_due_add_log_image)
    RecyclerView rvImageShowPhoto;

    @BindView(R.id.et_falling_due_add_log_reason)
    EditText etReason;
    @BindView(R.id.et_falling_due_add_log_promise)
    EditText etPromise;
    /**
     * Promised payment date as formatted text, set only by the date dialog or the loaded detail
     * and submitted as shown.
     */
    @BindView(R.id.tv_falling_due_add_log_will_paid_date)
    TextView tvWillPaidDate;
    @BindView(R.id.et_falling_due_add_log_promise_paid_amount)
    EditText etPaidAmount;
    @BindView(R.id.et_falling_due_add_log_possibility)
    EditText etPossibility;
    /**
     * Items come from statusList; preset from the detail's status id and submitted as statusId.
     */
    @BindView(R.id.select_falling_due_add_log_status)
    DownSelectEditor selectStatus;
    /**
     * Items come from resultList; preset from the detail's result id and submitted as resultId.
     */
    @BindView(R.id.select_falling_due_add_log_result)
    DownSelectEditor selectResult;


    @BindView(R.id.rv_falling_due_add_log_attachment_file)
    RecyclerView rvUploadFile;
    /**
     * Searchable multi-select filled by getSearchOfficerList, preset with the detail's join user
     * ids, and whose value list is sent with the log.
     */
    @BindView(R.id.select_falling_due_add_log_staffs)
    DownMultiSelectEditor selectOfficer;


    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;


    /**
     * One presenter serves every network call on this screen.
     */
    private TaskPresenter mPresenter = new TaskPresenter();

    /**
     * Member and scheme ids come from the launch intent and are sent with the detail and submit
     * requests.
     */
    private String mMemberId = "";
    private String schemeId = "";
    /**
     * coord_x holds longitude and coord_y latitude; both stay 0 until a location result arrives,
     * and submitLog treats both being 0 as no location.
     */
    private double coord_x = 0;
    private double coord_y = 0;
    private String locationStr = "";
    /**
     * When empty, getPageData fills the reason from the detail's last reason instead of this log's
     * reason.
     */
    private String logId;
    /**
     * Request code passed to selectPictures together with the gallery callback.
     */
    private final int PHOTOS = 1000;
    /**
     * Position of the last tapped photo cell, overwritten on every tap.
     */
    private int addPhotoPosition;
    private PhotosRvSubShowMultipleAdapter mPhotosShowRvAdapter;
    /**
     * Backing list of the photo adapter; the click listener treats position == size() as the add
     * cell after the last photo.
     */
    private List<ImageListBean> photosShowList = new ArrayList<>();
    /**
     * Scratch list rebuilt on each preview tap, holding one viewable path per photo in list order.
     */
    private List<String> pathList = new ArrayList<>();
    private List<UploadFileBean> fileList = new ArrayList<>();
    private List<String> relativeTypeList = new ArrayList<>();
    /**
     * Every relative from the detail; getRelativeListByType filters it into selectRelativeList,
     * which is what selectName shows.
     */
    private List<FallingDueLogBean.RelativeListBean> relativeList = new ArrayList<>();
    private List<FallingDueLogBean.RelativeListBean> selectRelativeList = new ArrayList<>();
    private List<FallingDueLogBean.StatusListBean> statusList = new ArrayList<>();
    private List<FallingDueLogBean.ResultListBean> resultList = new ArrayList<>();
    /**
     * True for the none type. It decides whether confirmSubmit reads the name from etName or
     * requires a selected relationId.
     */
    private boolean isInputName = true;
    /**
     * Count of relation types from the last detail, used to size the array given to selectType.
     */
    private int relativeTypeSize;
    /**
     * Sent to PhotoLocationActivity and replaced by the bean it returns, whose coordinates and
     * address fill the location fields.
     */
    private WatermarkBean bean;
    private UploadFileRvAdapter fileAdapter;
    private List<CustomDataBean> additionalFieldList = new ArrayList<>();
    private CustomContractInfoRvAdapter additionalAdapter;

    /**
     * For each photo picked from the gallery, adds a local ImageListBean with uid "-1", the
     * photo's orientation and the gallery's upload source type, then refreshes the grid. A null
     * result list adds nothing.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int type) {
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    PhotoInfo photoInfo = resultList.get(i);
                    ImageListBean imageListBean = new ImageListBean();
                    imageListBean.setUid("-1");
                    imageListBean.setImageLocalPath(photoInfo.getPhotoPath());
                    imageListBean.setOrientation(photoInfo.getOrientation());
                    imageListBean.setUploadSource(type);
                    imageListBean.setFileType("member_residence");
                    photosShowList.add(imageListBean);
                    mPhotosShowRvAdapter.notifyDataSetChanged();
                }
            }

        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            ToastUtil.messageToast(FallingDueAddLogActivity.this, errorMsg);
        }
    };

    /**
     * Starts the screen for a result, with extras that initViews reads back. The caller gets
     * RESULT_OK only after a successful submit. FLAG_ACTIVITY_SINGLE_TOP reuses an instance
     * already on top instead of stacking another one.
     */
    public static void launch(Activity context, String memberId, String schemeId, String log_id, int requestCode) {
        Intent intent = new Intent(context, FallingDueAddLogActivity.class);
        intent.putExtra("memberId", memberId);
        intent.putExtra("schemeId", schemeId);
        intent.putExtra("log_id", log_id);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_falling_due_add_log;
    }

    @Override
    protected void initViews() {
        tvTopbarTitle.setText(R.string.add_log);
        mMemberId = getIntent().getStringExtra("memberId");
        schemeId = getIntent().getStringExtra("schemeId");
        logId = getIntent().getStringExtra("log_id");
        initFileAdapter();
        initImageAdapter();
        initAdditionalAdapter();
        initOther();
        checkLocation();
        getSearchOfficerList();
    }

    private void initAdditionalAdapter() {
        additionalAdapter = new CustomContractInfoRvAdapter(this, additionalFieldList);
        rvAdditionalField.setLayoutManager(new LinearLayoutManager(this));
        rvAdditionalField.setAdapter(additionalAdapter);
    }

    private void initOther() {
        selectType.addChangedListener((oldSelectedIndex, newSelectedIndex) -> {
            // relativeTypeList holds the same strings given to selectType, so newSelectedIndex
            // indexes it directly.
            if (RELATION_TYPE_NONE.equals(relativeTypeList.get(newSelectedIndex))) {
                selectName.setVisibility(View.GONE);
                etName.setVisibility(View.VISIBLE);
                llPhoneNumber.setVisibility(View.GONE);
                tvPhoneNumber.setText("");
                isInputName = true;
            } else {
                selectName.setVisibility(View.VISIBLE);
                etName.setVisibility(View.GONE);
                llPhoneNumber.setVisibility(View.VISIBLE);
                isInputName = false;
                // The filter must run before setItems, which reads selectRelativeList; clearing
                // the default afterwards leaves no relative chosen until the user picks one.
                getRelativeListByType(relativeTypeList.get(newSelectedIndex));
                selectName.setTitle(getResources().getString(R.string.select));
                selectName.setItems(selectRelativeList.toArray(new ISelectItem[0]));
                selectName.setDefaultValue(null);
                tvPhoneNumber.setText("");
            }
            // Cleared in both branches so a relation chosen under one type never carries into
            // another; for the none type the name is read from etName at submit.
            relationId = "";
            relationName = "";
        });
        selectName.addChangedListener((oldSelectedIndex, newSelectedIndex) -> {
            // newSelectedIndex points into selectRelativeList, which matches the items last given
            // to selectName by the type listener or getPageData.
            FallingDueLogBean.RelativeListBean relativeBean = selectRelativeList.get(newSelectedIndex);
            relationId = relativeBean.getRelative_id();
            relationName = relativeBean.getName();
            tvPhoneNumber.setText(relativeBean.getContact_phone());
        });
    }

    /**
     * Current relation, set by a name selection or getPageData, cleared on a type change, and sent
     * by confirmSubmit; relationId stays empty for the none type.
     */
    String relationId = "";
    String relationName = "";

    /**
     * Builds the three-column attachment grid. Tapping an online attachment that has no local copy
     * asks before downloading it; other taps do nothing. Cancelling removes the item from
     * fileList, which is the same list sent on submit.
     */
    private void initFileAdapter() {
        rvUploadFile.setLayoutManager(new GridLayoutManager(this, 3));
        rvUploadFile.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        fileAdapter = new UploadFileRvAdapter(this, fileList, rvUploadFile);
        rvUploadFile.setAdapter(fileAdapter);
        fileAdapter.setOnClickListener(new UploadFileRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                final UploadFileBean bean = fileList.get(position);
                if (bean.isOnlineRes() && TextUtils.isEmpty(bean.getFileLocalPath())) {
                    new PromptDialog(FallingDueAddLogActivity.this, "Do you want to download this file ?",
                            true, new PromptDialog.PromptDialogButtonListener() {
                        @Override
                        public void onResult(int clickedBtnIndex) {
                            if (clickedBtnIndex == 1) {//确定
                                fileAdapter.downloadFile(position);
                            }
                        }
                    }).show();
                }
            }

            @Override
            public void onItemCancelClick(int position) {
                fileList.remove(position);
                fileAdapter.notifyDataSetChanged();
            }
        });
        // A finished upload refreshes only its own cell; failures go to the base onFailed.
        fileAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                fileAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int resultCode, String msg) {
                onFailed(resultCode, msg);
            }
        });
    }

    /**
     * Builds the photo grid with a remove button on each cell. Its listener separates taps on the
     * trailing add cell from taps on existing photos.
     */
    private void initImageAdapter() {
        rvImageShowPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        // 设置间隔
        rvImageShowPhoto.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mPhotosShowRvAdapter = new PhotosRvSubShowMultipleAdapter(FallingDueAddLogActivity.this, photosShowList,
                rvImageShowPhoto);
        mPhotosShowRvAdapter.setIsShowCancal(true);
        rvImageShowPhoto.setAdapter(mPhotosShowRvAdapter);
        mPhotosShowRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                addPhotoPosition = position;
                // Example: with 2 photos, positions 0 and 1 open the viewer and position 2 opens
                // the picker.
                if (photosShowList.size() == position) {//添加照片
                    // No new photos can be picked while an upload is still running.
                    if (mPhotosShowRvAdapter.isUploadings()) {
                        return;
                    }
                    selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_TRACELOG, false, mMemberId, "0",
                            PHOTOS, mOnHanlderResultCallback);
                } else {//查看照片
                    // Paths are gathered in list order so the viewer's start index equals
                    // position. The remote URL is preferred, falling back to the local path when
                    // the URL is empty or the literal text "null".
                    pathList.clear();
                    for (int i = 0; i < photosShowList.size(); i++) {
                        ImageListBean bean = photosShowList.get(i);
                        String path = bean.getImage_url();
                        if (TextUtils.isEmpty(path) || "null".equalsIgnoreCase(path)) {
                            path = bean.getImageLocalPath();
                        }
                        pathList.add(path);
                    }
                    ImageShowActivity.launch(FallingDueAddLogActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE,
                            false, 0, false, false, position, pathList);
                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                //移除照片
                photosShowList.remove(position);
                mPhotosShowRvAdapter.notifyDataSetChanged();
            }
        });
        mPhotosShowRvAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                mPhotosShowRvAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int resultCode, String msg) {
                onFailed(resultCode, msg);
            }
        });
    }

    /**
     * One handler for the location, promised date, submit, back and add-file controls.
     */
    @OnClick({R.id.tv_falling_due_add_log_location, R.id.tv_falling_due_add_log_will_paid_date, R.id.btn_falling_due_add_log_submit,
            R.id.btn_topbar_left, R.id.btn_falling_due_add_log_add_file})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_falling_due_add_log_location:
                // Opens the map with the current coordinates and address, which are 0 and empty
                // until a location result arrives.
                LocationMapActivity.launch(this, mMemberId, coord_x, coord_y, locationStr,
                        0, false, false);
                break;
            case R.id.tv_falling_due_add_log_will_paid_date:
                final DateSelectDialog paidDateDialog = new DateSelectDialog(this, false, DateSelectDialog.SHOW_DATE_RANGE_TYPE_FUTURE);
                paidDateDialog.setOnSelectDateComplete(new DateSelectDialog.OnSelectDateComplete() {
                    @Override
                    public void onSelectDateComplete(String startDate, String endDate) {

                        // Formatting now and parsing it back drops any part of the time that
                        // DateUtil's format does not keep, so the check compares at that
                        // precision.
                        Date date = new Date();
                        String nowTime = DateUtil.format(date);//解析当前时间
                        Date changedDate = DateUtil.parse(nowTime);

                        // An earlier date only shows a toast and keeps the dialog open; otherwise
                        // the dialog closes and the start date is shown after reformatting.
                        if (DateUtil.parse(startDate).before(changedDate)) {
                            ToastUtil.messageToast(FallingDueAddLogActivity.this, "illegal date");
                        } else {
                            if (paidDateDialog != null && paidDateDialog.isShowing()) {
                                paidDateDialog.dismiss();
                            }
                            tvWillPaidDate.setText(DateUtil.format(DateUtil.parse(startDate)));//获取选择的时间
                        }
                    }
                });
                paidDateDialog.show();
                break;
            case R.id.btn_falling_due_add_log_submit:
                // "100" is the only submit state passed from this screen.
                submitLog("100");
                break;
            case R.id.btn_topbar_left:
                this.finish();
                break;
            case R.id.btn_falling_due_add_log_add_file:
                // Ignored while an attachment uploads. The picker accepts any openable file type,
                // and its result returns under FILE_SELECT_FILE_REQUEST.
                if (!fileAdapter.isUploadings()) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("*/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    startActivityForResult(intent, FILE_SELECT_FILE_REQUEST);
                }
                break;
        }
    }

    /**
     * Shows the received coordinates as "(latitude,longitude)".
     */
    @BindView(R.id.tv_falling_due_add_log_location)
    TextView tvLocation;
    /**
     * Row with the selected relative's phone, hidden for the none type.
     */
    @BindView(R.id.ll_falling_due_add_log_phone_number)
    LinearLayout llPhoneNumber;
    @BindView(R.id.tv_falling_due_add_log_phone_number)
    TextView tvPhoneNumber;

    /**
     * If GPS is off, shows a warning and opens location settings. When no activity handles that,
     * it falls back to general settings and ignores any further failure, so the coordinates stay
     * 0. If GPS is on, it starts PhotoLocationActivity with a fresh WatermarkBean to get the
     * current address. Runs on open and again when the user chooses to locate from the no-location
     * prompt.
     */
    private void checkLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // 判断GPS模块是否开启，如果没有则开启
        if (!locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
            ToastUtil.messageToast(this, "Check your GPS is on, otherwise you can't get your position");
            // 转到手机设置界面，用户设置GPS
            Intent intent = new Intent();
            intent.setAction(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(intent); // 设置完成后返回到原来的界面
            } catch (ActivityNotFoundException e) {
                intent.setAction(android.provider.Settings.ACTION_SETTINGS);
                try {
                    startActivity(intent);
                } catch (Exception ex) {

                }
            }
        } else {
            bean = new WatermarkBean();
            Intent intent = new Intent(FallingDueAddLogActivity.this, PhotoLocationActivity.class);
            intent.putExtra("WatermarkBean", bean);
            startActivityForResult(intent, PhotoLocationActivity.INTENT_JUST_GET_ADDRESS);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored, including a cancelled location or file pick, so
        // earlier values stay in place.
        if (data == null) {
            return;
        }
        if (requestCode == PhotoLocationActivity.INTENT_JUST_GET_ADDRESS) {
            // Example: latitude 3.1 and longitude 101.6 give coord_y 3.1, coord_x 101.6 and the
            // text "(3.1,101.6)".
            bean = (WatermarkBean) data.getSerializableExtra("WatermarkBean");
            coord_x = bean.getLongitude();
            coord_y = bean.getLatitude();
            locationStr = bean.getAddress();
            tvLocation.setText("(" + coord_y + "," + coord_x + ")");
        } else if (requestCode == FILE_SELECT_FILE_REQUEST) {
            // The Uri is resolved to a file path. A null or empty path leaves fileList unchanged
            // and shows a failure toast.
            if (data != null && data.getData() != null) {
                Uri uri = data.getData();
                UriUtils uriUtils = new UriUtils(this);
                String path = uriUtils.getFilePathByUri(uri);
                if (path != null && !path.isEmpty()) {
                    // Added as a local entity, unlike the online entities that getPageData builds
                    // from the detail.
                    fileList.add(UploadFileBean.createLocalEntity(path));
                    fileAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.messageToast(this, getString(R.string.get_file_path_failed));
                }
            } else {
                ToastUtil.messageToast(this, getString(R.string.get_file_path_failed));
            }
        } else if (requestCode == 60000 && resultCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE) {//从图库查询的图片结果
            List<PictureLib> selectPhotoList = (List<PictureLib>) data.getSerializableExtra("selectPhotoList");
            for (int i = 0; i < selectPhotoList.size(); i++) {
                PictureLib pictureLib = selectPhotoList.get(i);
                String photosPath = pictureLib.getImg_path();
                ImageListBean uploadImage = new ImageListBean();
                uploadImage.setImageUrlPathValue(photosPath);
                uploadImage.setImageLocalPath("-1");
                uploadImage.setIs_lib(1);
                uploadImage.setOrientation(pictureLib.getOrientation());
                uploadImage.setUploadSource(pictureLib.getImage_source());
                uploadImage.setIsUploadSuccess(true);
                uploadImage.setUid("-1");
                uploadImage.setImage_url(photosPath);
                uploadImage.setSource_user_id(selectPhotoList.get(i).getUser_id());
                uploadImage.setLib_id(selectPhotoList.get(i).getUid());
                photosShowList.add(uploadImage);
                mPhotosShowRvAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * First submit gate: refuses while either adapter is uploading. If both coordinates are
     * exactly 0, a prompt asks the user either to locate (button 1 reruns checkLocation and
     * submits nothing) or to submit without a location.
     */
    private void submitLog(final String submitState) {
        if (fileAdapter.isUploadings() || mPhotosShowRvAdapter.isUploadings()) {
            ToastUtil.messageToast(this, "Wait upload finish, then try again.");
            return;
        }
        if (coord_x == 0 && coord_y == 0) {
            PromptDialog dialog = new PromptDialog(this, getString(R.string.submit_without_map_info),
                    false, new PromptDialog.PromptDialogButtonListener() {
                @Override
                public void onResult(int clickedBtnIndex) {
                    if (clickedBtnIndex == 1) {
                        checkLocation();
                    } else {
                        confirmSubmit(submitState);
                    }
                }
            });
            dialog.show();
        } else {
            confirmSubmit(submitState);
        }
    }

    /**
     * Second submit gate. For the none type it takes the name from etName; for any other type it
     * requires a selected relationId, with relationName coming from that selection or getPageData.
     * It then checks the required fields and sends everything through submitFallingDueLog.
     */
    private void confirmSubmit(final String submitState) {
        String relationType = selectType.getSelectedValue();
        if (isInputName) {
            relationName = etName.getText().toString();
        } else {
            if (TextUtils.isEmpty(relationId)) {
                ToastUtil.messageToast(FallingDueAddLogActivity.this, "Please select name");
                return;
            }
        }
        String inputPhoneNumber = etInputPhoneNumber.getText().toString();
        String remark = etRemark.getText().toString();
        int imageSize = photosShowList.size();
        String reason = etReason.getText().toString();
        String promise = etPromise.getText().toString();
        String paidAmount = etPaidAmount.getText().toString();
        String possibility = etPossibility.getText().toString();
        String paidDate = tvWillPaidDate.getText().toString();
        String statusId = selectStatus.getSelectedValue();
        String resultId = selectResult.getSelectedValue();
        // Required: a name, the typed phone, a remark, at least one photo, and custom fields
        // passing valueCheck. Reason, promise, amount, possibility, date, status and result may be
        // empty. Example: name, phone and remark filled but no photos gives imageSize 0, so the
        // toast shows and no request is sent.
        if (TextUtils.isEmpty(relationName) || TextUtils.isEmpty(inputPhoneNumber) || TextUtils.isEmpty(remark)
                || imageSize <= 0 || !additionalAdapter.valueCheck()) {
            ToastUtil.messageToast(FallingDueAddLogActivity.this, "Check your input");
            return;
        }
        // relationType is the selected type string. The photo and attachment lists are passed
        // whole, and selectOfficer's value list holds officer user ids.
        mPresenter.submitFallingDueLog(submitState, schemeId, logId, relationId, relationType, relationName,
                inputPhoneNumber, reason, promise, paidAmount, paidDate, remark, coord_x, coord_y, possibility,
                statusId, resultId, additionalAdapter.generateSubmit(),
                photosShowList, fileList, selectOfficer.getValueList(), new IHttpEmptyCallback() {
                    @Override
                    public void onShowing() {
                        FallingDueAddLogActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        FallingDueAddLogActivity.this.onHideing();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        FallingDueAddLogActivity.this.onFailed(errorCode, errorMsg);
                    }

                    @Override
                    public void onSuccess() {
                        // RESULT_OK is set before finishing so the launching screen can tell that
                        // the submit succeeded.
                        ToastUtil.messageToast(FallingDueAddLogActivity.this, "submit success");
                        setResult(RESULT_OK);
                        FallingDueAddLogActivity.this.finish();
                    }
                });
    }

    /**
     * Requests officers with empty search text and no loading indicator. On success it fills the
     * searchable multi-select and only then calls getPageData, so if this request fails the form
     * is never filled.
     */
    private void getSearchOfficerList() {
        mPresenter.getSearchOfficerList("", new IHttpListCallback<OfficerBean>() {
            @Override
            public void onShowing() {

            }

            @Override
            public void onHideing() {

            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                FallingDueAddLogActivity.this.onFailed(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(List<OfficerBean> beanList) {
                selectOfficer.setTitle(FallingDueAddLogActivity.this.getString(R.string.select));
                selectOfficer.setIsShowSearch(true);
                selectOfficer.setItems(beanList.toArray(new ISelectItem[0]));
                //查詢之後，在调用detail
                getPageData();
            }
        });
    }

    /**
     * Fetches the detail for logId, member and scheme, then overwrites the whole form: selector
     * lists, relation, text fields, photos, attachments, officers and custom fields. Each list is
     * cleared before refilling, so a repeated call replaces data rather than appending to it.
     */
    private void getPageData() {
        mPresenter.getFallingDueLogDetail(logId, mMemberId, schemeId, new IHttpBeanCallback<FallingDueLogBean>() {
            @Override
            public void onShowing() {

            }

            @Override
            public void onHideing() {

            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                FallingDueAddLogActivity.this.onFailed(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(FallingDueLogBean bean) {
                relativeTypeList.clear();
                relativeTypeList.addAll(bean.getRelative_type_list());
                relativeList.clear();
                relativeList.addAll(bean.getRelative_list());
                statusList.clear();
                statusList.addAll(bean.getStatus_list());
                resultList.clear();
                resultList.addAll(bean.getResult_list());
                relativeTypeSize = relativeTypeList.size();
                selectType.setTitle(getResources().getString(R.string.select));
                selectType.setItems(relativeTypeList.toArray(new String[relativeTypeSize]));
                selectStatus.setTitle(getResources().getString(R.string.select));
                selectStatus.setItems(statusList.toArray(new ISelectItem[0]));
                selectResult.setTitle(getResources().getString(R.string.select));
                selectResult.setItems(resultList.toArray(new ISelectItem[0]));

                // Shown first and cleared again if the type turns out to be none.
                tvPhoneNumber.setText(bean.getRelation_phone_number());
                String type;
                if (TextUtils.isEmpty(bean.getRelation_type())) {
                    type = RELATION_TYPE_BORROWER;
                } else {
                    type = bean.getRelation_type();
                }
                selectType.setDefaultValue(type);
                // Mirrors the type listener's none branch, and also restores the saved free-text
                // name.
                if (RELATION_TYPE_NONE.equals(type)) {
                    selectName.setVisibility(View.GONE);
                    etName.setVisibility(View.VISIBLE);
                    llPhoneNumber.setVisibility(View.GONE);
                    tvPhoneNumber.setText("");
                    isInputName = true;
                    relationId = "";
                    relationName = "";
                    etName.setText(bean.getRelation_name());
                } else {
                    selectName.setVisibility(View.VISIBLE);
                    etName.setVisibility(View.GONE);
                    llPhoneNumber.setVisibility(View.VISIBLE);
                    isInputName = false;
                    relationId = bean.getRelation_id();
                    relationName = bean.getRelation_name();
                    // Filters relatives before setItems so selectName offers only relatives of the
                    // saved or default type.
                    getRelativeListByType(type);
                    selectName.setTitle(getResources().getString(R.string.select));
                    selectName.setItems(selectRelativeList.toArray(new ISelectItem[0]));

                    // A saved relation id is selected again. Without one, only the borrower type
                    // picks its first relative and fills the id, name and phone. Example: no saved
                    // id and two borrower relatives selects the first. Other types stay
                    // unselected, so confirmSubmit asks for a name.
                    if (!TextUtils.isEmpty(relationId)) {
                        selectName.setDefaultValue(relationId);
                    } else {
                        //默认选中第一個
                        if (RELATION_TYPE_BORROWER.equals(type) && selectRelativeList.size() > 0) {
                            FallingDueLogBean.RelativeListBean relativeBean = selectRelativeList.get(0);
                            selectName.setDefaultValue(relativeBean.getRelative_id());
                            relationId = relativeBean.getRelative_id();
                            relationName = relativeBean.getName();
                            tvPhoneNumber.setText(relativeBean.getContact_phone());
                        }
                    }

                }
                etInputPhoneNumber.setText(bean.getInput_phone_number());
                if (TextUtils.isEmpty(logId)) {
                    etReason.setText(bean.getLast_reason_late());
                } else {
                    etReason.setText(bean.getReason_late());
                }
                etPromise.setText(bean.getPromise());
                etPaidAmount.setText(bean.getPromise_paid_amount());
                etPossibility.setText(bean.getPossibility());
                String paidDate = bean.getPromise_paid_date();
                // An empty date stays empty; otherwise the server value is parsed and reformatted
                // for display.
                tvWillPaidDate.setText(TextUtils.isEmpty(paidDate) ? "" :
                        DateUtil.parseAndFormat(bean.getPromise_paid_date()));
                etRemark.setText(TextUtils.isEmpty(bean.getRemark()) ? "" : bean.getRemark());
                String state;
                if (TextUtils.isEmpty(bean.getStatus_id())) {
                    state = "";
                } else {
                    state = bean.getStatus_id();
                }
                // An empty status or result id is passed as an empty string, so no option is
                // preselected from the detail.
                selectStatus.setDefaultValue(state);
                String result;
                if (TextUtils.isEmpty(bean.getResult_id())) {
                    result = "";
                } else {
                    result = bean.getResult_id();
                }
                selectResult.setDefaultValue(result);
                // Saved photos are added as remote entries already marked uploaded and successful,
                // so they count toward the one-photo requirement.
                photosShowList.clear();
                if (bean.getImage_list() != null && bean.getImage_list().size() > 0) {
                    for (FallingDueLogBean.ImageListBean imgBean : bean.getImage_list()) {
                        ImageListBean image = new ImageListBean();
                        image.setImageUrlPathValue(imgBean.getPath());
                        image.setIsUploaded(true);
                        image.setIsUploadSuccess(true);
                        image.setUid("-1");
                        photosShowList.add(image);
                    }
                }
                mPhotosShowRvAdapter.notifyDataSetChanged();
                // Saved attachments become online entities, which the file tap handler offers to
                // download.
                fileList.clear();
                if (bean.getAttachment_list() != null && bean.getAttachment_list().size() > 0) {
                    for (FallingDueLogBean.AttachmentListBean attachmentBean : bean.getAttachment_list()) {
                        fileList.add(UploadFileBean.createOnlineEntity(attachmentBean.getPath()));
                    }
                }
                fileAdapter.notifyDataSetChanged();
                // With no join users the officer selection is left as it was.
                if (bean.getJoin_user_list() != null && bean.getJoin_user_list().size() > 0) {
                    List<String> mList = new ArrayList<>();
                    for (FallingDueLogBean.JoinUserListBean userBean : bean.getJoin_user_list()) {
                        mList.add(userBean.getUser_id());
                    }
                    selectOfficer.setValueList(mList);
                }
                // Custom fields are replaced whole; an absent list leaves the adapter empty.
                additionalFieldList.clear();
                if (bean.getCustom_code_list() != null && bean.getCustom_code_list().size() > 0) {
                    additionalFieldList.addAll(bean.getCustom_code_list());
                }
                additionalAdapter.notifyDataSetChanged();
            }

        });
    }

    /**
     * Refills selectRelativeList, in order, with relatives whose relation type exactly equals the
     * given string. Example: relatives typed borrower, other, borrower filtered by "borrower" keep
     * the first and third. Callers then hand this list to selectName.
     */
    private void getRelativeListByType(String relative) {
        selectRelativeList.clear();
        for (FallingDueLogBean.RelativeListBean bean : relativeList) {
            if (bean.getRelation_type().equals(relative)) {
                selectRelativeList.add(bean);
            }
        }
    }

}
