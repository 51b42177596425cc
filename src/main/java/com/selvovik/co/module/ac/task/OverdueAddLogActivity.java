/*
 * Collects one overdue follow-up log for a member's task and submits it through the client
 * presenter. On start it reads the launch extras, sets up the file, photo and custom-field lists,
 * and asks for the device location. It loads the officer list first and only then the status,
 * result and custom-field options. Photos come from a gallery picker callback or a picture-library
 * result, files from the system content picker, and the location from a separate screen, all
 * landing in onActivityResult or callbacks that write shared list and coordinate fields.
 * Submission waits for uploads to finish, warns when no location was obtained, checks the required
 * text, then sends everything and finishes.
 */
package com.selvovik.co.module.ac.task;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.selvovik.co.bean.OverdueLogBean;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.bean.UploadFileBean;
import com.selvovik.co.bean.custom.CustomDataBean;
import com.selvovik.co.bean.task.OfficerBean;
import com.selvovik.co.bean.task.ResultBean;
import com.selvovik.co.bean.task.StatusBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.LocationMapActivity;
import com.selvovik.co.module.ac.PhotoLocationActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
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
 * Screen for writing one log entry; the type extra decides its title and what happens after a
 * successful submit.
 */
public class OverdueAddLogActivity extends NetworkBaseActivity
{
    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;

    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_paid_date)
    TextView tvPaidDate;
    @BindView(R.id.select_overdue_add_log_result)
    DownSelectEditor selectResult;
    @BindView(R.id.select_overdue_add_log_staffs)
    DownMultiSelectEditor selectOfficer;
    @BindView(R.id.rv_overdue_add_log_attachment_file)
    RecyclerView rvUploadFile;
    @BindView(R.id.edit_reason)
    EditText editReason;
    @BindView(R.id.edit_promise)
    EditText editPromise;
    @BindView(R.id.edit_remark)
    EditText etRemark;
    @BindView(R.id.edit_possibility)
    EditText editPossibility;
    @BindView(R.id.edit_paid_amount)
    EditText editPaidAmount;
    @BindView(R.id.select_overdue_add_log_status)
    DownSelectEditor selectStatus;
    @BindView(R.id.rv_overdue_add_log_additional_field)
    RecyclerView rvAdditionalField;

    @BindView(R.id.rv_image_show_photo)
    RecyclerView rvImageShowPhoto;

    /**
     * Shares additionalFieldList with getPageData, which refills it; its generateSubmit output is
     * sent with the log.
     */
    private CustomContractInfoRvAdapter additionalAdapter;
    /**
     * Shows fileList and reports through isUploadings whether any file upload is still running,
     * which blocks picking and submitting.
     */
    private UploadFileRvAdapter fileAdapter;
    /**
     * Shows photosShowList plus a trailing add cell; its isUploadings state also blocks
     * submitting.
     */
    private PhotosRvSubShowMultipleAdapter mPhotosShowRvAdapter;

    /**
     *  会员ID
     */
    private String mMemberId = "";
    /**
     * Sent unchanged as the task id of the submitted log.
     */
    private String task_id = "";
    /**
     * Prefills the reason field; the submitted reason is read back from the field, so the user may
     * edit it.
     */
    private String reason;
    /**
     * Compared against the OverdueDetailActivity type constants to choose the title and the result
     * returned after submit.
     */
    private int type;

    private TaskPresenter mPresenter = new TaskPresenter();
    private ClientPresenter mClientPresenter = new ClientPresenter();

    // add location
    /**
     *  经度
     */
    private double coord_x = 0D;
    /**
     *  纬度
     */
    private double coord_y = 0D;
    /**
     *  地址
     */
    private String locationStr = "";

    /**
     * Request code handed to selectPictures; picked photos arrive through
     * mOnHanlderResultCallback, not onActivityResult.
     */
    private final int PHOTOS = 1000;
    /**
     * Request code for the system file picker, matched in onActivityResult.
     */
    private static final int FILE_SELECT_FILE_REQUEST = 2001;

    private int addPhotoPosition;
    /**
     * Backing list of the photo adapter; new entries are appended by the gallery callback and the
     * picture-library result, and the whole list is submitted.
     */
    private List<ImageListBean> photosShowList = new ArrayList<>();
    /**
     * Scratch list rebuilt on every photo preview click and handed to ImageShowActivity.
     */
    private List<String> pathList = new ArrayList<>();
    /**
     * Backing list of the file adapter, filled from the file picker and submitted as attachments.
     */
    private List<UploadFileBean> fileList = new ArrayList<>();
    private List<CustomDataBean> additionalFieldList = new ArrayList<>();
    private List<StatusBean> statusList = new ArrayList<>();
    private List<ResultBean> resultList = new ArrayList<>();

    /**
     * Sent to PhotoLocationActivity and replaced by the instance it returns, which carries
     * longitude, latitude and address.
     */
    private WatermarkBean bean;

    /**
     * The extra keys written here must match those read in initViews; starting for a result lets
     * the caller receive TO_LIST_PAGE after a done-type submit.
     */
    public static void launch(Activity context, String memberId, String task_Id, int type, int requestCode, String reason)
    {
        Intent intent = new Intent(context, OverdueAddLogActivity.class);
        intent.putExtra("member_id", memberId);
        intent.putExtra("task_id", task_Id);
        intent.putExtra("reason", reason);
        intent.putExtra("type", type);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int attachLayoutRes()
    {
        return R.layout.activity_overdue_add_log;
    }

    /**
     * Adapters are created before the network calls because their success callbacks refill the
     * adapters' lists.
     */
    @Override
    protected void initViews()
    {
        mMemberId = getIntent().getStringExtra("member_id");
        task_id = getIntent().getStringExtra("task_id");
        reason = getIntent().getStringExtra("reason");
        editReason.setText(reason);

        // A missing type extra falls back to CHECKING_TYPE; any value other than the two known
        // types leaves the title as the layout defines it.
        type = getIntent().getIntExtra("type", OverdueDetailActivity.CHECKING_TYPE);
        if(type == OverdueDetailActivity.CHECKING_TYPE){
            tvTopbarTitle.setText(R.string.add_log);
        }else if(type == OverdueDetailActivity.DONE_TYPE){
            tvTopbarTitle.setText(R.string.done);
        }
        initFileAdapter();
        initImageAdapter();
        initAdditionalAdapter();

        // Starts the location lookup right away so coordinates are usually set before the user
        // submits.
        checkLocation();
        // Also triggers getPageData once the officer list arrives.
        getSearchOfficerList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }

    private void initAdditionalAdapter(){
        additionalAdapter = new CustomContractInfoRvAdapter(this, additionalFieldList);
        rvAdditionalField.setLayoutManager(new LinearLayoutManager(this));
        rvAdditionalField.setAdapter(additionalAdapter);
    }

    private void initFileAdapter(){
        // Three columns with spacing 2 and no outer edge spacing; the photo grid uses the same
        // layout.
        rvUploadFile.setLayoutManager(new GridLayoutManager(this, 3));
        rvUploadFile.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        fileAdapter = new UploadFileRvAdapter(this, fileList, rvUploadFile);
        rvUploadFile.setAdapter(fileAdapter);

        fileAdapter.setOnClickListener(new UploadFileRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                UploadFileBean bean = fileList.get(position);
                // Only server files that have no local copy offer a download; local or already
                // downloaded files do nothing on click.
                if (bean.isOnlineRes() && TextUtils.isEmpty(bean.getFileLocalPath())) {
                    new PromptDialog(OverdueAddLogActivity.this, "Do you want to download this file ?", true, new PromptDialog.PromptDialogButtonListener() {
                        @Override
                        public void onResult(int clickedBtnIndex) {
                            // Only button index 1 starts the download; any other choice just
                            // closes the prompt.
                            if (clickedBtnIndex == 1) {
                                fileAdapter.downloadFile(position);
                            }
                        }
                    }).show();
                }
            }

            @Override
            public void onItemCancelClick(int position) {
                // The whole list is refreshed because removal shifts the positions of every later
                // item.
                fileList.remove(position);
                fileAdapter.notifyDataSetChanged();
            }
        });
        fileAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                // Only the finished item is redrawn; failures go to the activity's shared error
                // handler.
                fileAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int resultCode, String msg) {
                onFailed(resultCode, msg);
            }
        });
    }

    private void initImageAdapter() {
        rvImageShowPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        rvImageShowPhoto.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mPhotosShowRvAdapter = new PhotosRvSubShowMultipleAdapter(this, photosShowList, rvImageShowPhoto);
        mPhotosShowRvAdapter.setIsShowCancal(true);
        rvImageShowPhoto.setAdapter(mPhotosShowRvAdapter);
        mPhotosShowRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                addPhotoPosition = position;
                // A position equal to the list size is one past the last photo, so it is the add
                // cell; with 3 photos, position 3 opens the picker and 0 to 2 open the preview.
                if(photosShowList.size() == position) {
                    // 添加图片
                    if (!mPhotosShowRvAdapter.isUploadings()) {
                        selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_TRACELOG, false, mMemberId, "0", PHOTOS, mOnHanlderResultCallback);
                    }
                }else {
                    pathList.clear();
                    for (int i = 0; i < photosShowList.size(); i++) {
                        ImageListBean bean = photosShowList.get(i);
                        String path = bean.getImage_url();
                        // Prefers the remote URL and falls back to the local path when the URL is
                        // empty or the literal text "null", so an item not yet uploaded still
                        // previews from disk.
                        if (TextUtils.isEmpty(path) || "null".equalsIgnoreCase(path)) {
                            path = bean.getImageLocalPath();
                        }
                        pathList.add(path);
                    }
                    // Opens the preview at the clicked position over the full path list, keeping
                    // indexes aligned with photosShowList.
                    ImageShowActivity.launch(OverdueAddLogActivity.this,Constants.SHOW_BIG_IMAGE_REQUEST_CODE,false,0,false,false,position, pathList);

                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // Removes the photo from the list that is submitted, so a removed photo is not
                // sent.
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

    private final GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {

        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int type) {
            // A null result list is ignored; an empty one adds nothing.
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
            // Picker errors are only shown as a toast; the list is unchanged.
            ToastUtil.messageToast(OverdueAddLogActivity.this,errorMsg);
        }
    };

    @OnClick({R.id.tv_location, R.id.tv_paid_date, R.id.btn_topbar_left,
            R.id.btn_overdue_add_log_add_file, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_overdue_add_log_add_file:
                // Picking a file is ignored while any file is still uploading.
                if (!fileAdapter.isUploadings()) {
                    // 选择文件
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    // Any MIME type is allowed, but only openable content, so the returned URI can
                    // be read.
                    intent.setType("*/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    startActivityForResult(intent, FILE_SELECT_FILE_REQUEST);
                }
                break;
            case R.id.btn_submit:
                submitLog();
                break;
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_location:
                // Opens the map with the current coordinates and address, which are still zero and
                // empty if no location has come back yet.
                LocationMapActivity.launch(OverdueAddLogActivity.this, mMemberId, coord_x, coord_y, locationStr, 0, false, false);
                break;
            case R.id.tv_paid_date:
                // Date dialog limited to future dates.
                final DateSelectDialog paidDateDialog = new DateSelectDialog(this, false, DateSelectDialog.SHOW_DATE_RANGE_TYPE_FUTURE);
                paidDateDialog.setOnSelectDateComplete(new DateSelectDialog.OnSelectDateComplete()
                {
                    @Override
                    public void onSelectDateComplete(String startDate, String endDate)
                    {
                        // Now goes through the same DateUtil format and parse as the chosen date
                        // so both are compared in one form; a start date before it is rejected and
                        // the dialog stays open.
                        Date date = new Date();
                        String nowTime = DateUtil.format(date);
                        Date changedDate = DateUtil.parse(nowTime);
                        if (DateUtil.parse(startDate).before(changedDate)) {
                            // date is illegal
                            ToastUtil.messageToast(OverdueAddLogActivity.this,"illegal date");
                            return;
                        }
                        if (paidDateDialog != null && paidDateDialog.isShowing())
                        {
                            paidDateDialog.dismiss();
                        }
                        // The shown text is what confirmSubmit sends as the paid date, so an
                        // unpicked date is sent as the empty string.
                        tvPaidDate.setText(DateUtil.format(DateUtil.parse(startDate)));
                    }

                });
                paidDateDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order: uploads first, then location, then the field checks in confirmSubmit.
     */
    private void submitLog(){
        if ((fileAdapter.isUploadings() || mPhotosShowRvAdapter.isUploadings())) {
            ToastUtil.messageToast(this, "Wait upload finish, then try again.");
            return;
        }
        // Both coordinates at exactly 0 mean no location has been received, since they start at 0
        // and change only in onActivityResult.
        if (coord_x == 0D && coord_y == 0D) {
            PromptDialog dialog = new PromptDialog(this, getString(R.string.submit_without_map_info), false, new PromptDialog.PromptDialogButtonListener() {
                @Override
                public void onResult(int clickedBtnIndex) {
                    // Button 1 retries the location lookup without submitting; any other button
                    // submits without coordinates.
                    if (clickedBtnIndex == 1) {
                        checkLocation();
                    } else {
                        confirmSubmit();
                    }
                }
            });
            dialog.show();
        } else {
            confirmSubmit();
        }
    }

    /**
     * Reason, promise and remark are required after trimming; paid amount, possibility, paid date,
     * status and result may be empty and are sent as they are.
     */
    private void confirmSubmit(){
        String reason = editReason.getText().toString().trim();
        String promise = editPromise.getText().toString().trim();
        String remark = etRemark.getText().toString().trim();
        String date = tvPaidDate.getText().toString().trim();

        if(TextUtils.isEmpty(reason) || TextUtils.isEmpty(promise) || TextUtils.isEmpty(remark)){
            ToastUtil.messageToast(this, "Check your input");
            return;
        }

        String paidAmount = editPaidAmount.getText().toString().trim();
        String possibility = editPossibility.getText().toString().trim();
        String statusId = selectStatus.getSelectedValue();
        String resultId = selectResult.getSelectedValue();

        // Photos, files, custom fields and selected officers are passed as collected, in the
        // presenter's parameter order.
        mClientPresenter.submitOverdueLog(task_id, type, reason, promise,
                paidAmount, date, remark, photosShowList, coord_x, coord_y, possibility,
                statusId, resultId, additionalAdapter.generateSubmit(), fileList, selectOfficer.getValueList(),
                new IHttpEmptyCallback() {
                    @Override
                    public void onShowing() {
                        OverdueAddLogActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        OverdueAddLogActivity.this.onHideing();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        OverdueAddLogActivity.this.onFailed(errorCode, errorMsg);
                    }

                    @Override
                    public void onSuccess() {
                        ToastUtil.messageToast(OverdueAddLogActivity.this,"submit success");
                        // A checking-type log just closes; a done-type log returns TO_LIST_PAGE to
                        // the caller first; any other type stays on screen after the toast.
                        if(type == OverdueDetailActivity.CHECKING_TYPE){
                            finish();
                        }else if(type == OverdueDetailActivity.DONE_TYPE){
                            setResult(OverdueDetailActivity.TO_LIST_PAGE);
                            finish();
                        }
                    }
                });
    }

    // get filter data
    private void getSearchOfficerList(){
        // Called with an empty keyword; the show and hide hooks are left empty, so no loading
        // indicator appears for this call.
        mPresenter.getSearchOfficerList("", new IHttpListCallback<OfficerBean>() {
            @Override
            public void onShowing() {

            }

            @Override
            public void onHideing() {

            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                OverdueAddLogActivity.this.onFailed(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(List<OfficerBean> beanList) {
                selectOfficer.setTitle(getString(R.string.select));
                selectOfficer.setIsShowSearch(true);
                // The officer beans are passed to the selector as select items.
                selectOfficer.setItems(beanList.toArray(new ISelectItem[0]));
                // Page options load only after officers succeed, so an officer failure leaves the
                // status, result and custom-field selectors empty.
                getPageData();
            }
        });
    }

    private void getPageData(){
        mClientPresenter.getOverdueLogDetail("", new IHttpBeanCallback<OverdueLogBean>() {
            @Override
            public void onShowing() {

            }

            @Override
            public void onHideing() {

            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                OverdueAddLogActivity.this.onFailed(errorCode,errorMsg);
            }

            @Override
            public void onSuccess(final OverdueLogBean bean) {

                // Clearing before adding keeps repeated loads from duplicating options.
                statusList.clear();
                statusList.addAll(bean.getStatus_list());

                resultList.clear();
                resultList.addAll(bean.getResult_list());

                selectStatus.setTitle(getResources().getString(R.string.select));
                selectStatus.setItems(statusList.toArray(new ISelectItem[0]));

                selectResult.setTitle(getResources().getString(R.string.select));
                selectResult.setItems(resultList.toArray(new ISelectItem[0]));

                additionalFieldList.clear();
                // A null or empty custom-field list leaves the extra fields section empty, and it
                // is still refreshed so old rows disappear.
                if(bean.getCustom_code_list() != null && bean.getCustom_code_list().size() > 0){
                    additionalFieldList.addAll(bean.getCustom_code_list());
                }
                additionalAdapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * Either sends the user to turn on GPS or starts the address lookup; when GPS is off, no
     * coordinates are requested.
     */
    private void checkLocation()
    {
        LocationManager locationManager
                = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean isGPSEnable = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);

        if(!isGPSEnable){
            ToastUtil.messageToast(this, "Check your GPS is on, otherwise you can't get your position");

            // NEW_TASK lets the settings screen open outside this activity's task.
            Intent intent=new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(intent);
            }catch (ActivityNotFoundException e) {
                intent.setAction(Settings.ACTION_SETTINGS);
                try {
                    startActivity(intent);
                }catch (Exception ignored) {

                }
            }
        }else{
            // A fresh bean is sent on each attempt, so a retry from submitLog starts from empty
            // values.
            bean = new WatermarkBean();
            Intent intent = new Intent(this, PhotoLocationActivity.class);
            intent.putExtra("WatermarkBean",bean);
            startActivityForResult(intent,PhotoLocationActivity.INTENT_JUST_GET_ADDRESS);
        }

    }

    @Override
    protected void onActivityResult(int requestCode,int resultCode, Intent data){
        super.onActivityResult(requestCode,resultCode,data);
        // A null intent, such as a cancelled picker, is ignored for every request code.
        if(data != null){
            if (requestCode == PhotoLocationActivity.INTENT_JUST_GET_ADDRESS) {
                bean = (WatermarkBean) data.getSerializableExtra("WatermarkBean");
                coord_x = bean.getLongitude();
                coord_y = bean.getLatitude();
                locationStr = bean.getAddress();
                // Shown as (latitude,longitude): longitude 106.8 and latitude -6.2 display as
                // "(-6.2,106.8)".
                tvLocation.setText("(" + coord_y + "," + coord_x + ")");
            } else if (requestCode == FILE_SELECT_FILE_REQUEST) {
                if (data == null || data.getData() == null) {
                    ToastUtil.messageToast(this, getString(R.string.get_file_path_failed));
                    return;
                }

                Uri uri = data.getData();
                UriUtils uriUtils = new UriUtils(this);
                // The content URI is turned into a file path; a null or empty path rejects the
                // file with a toast instead of adding it.
                String path = uriUtils.getFilePathByUri(uri);
                if (path == null || path.isEmpty()) {
                    ToastUtil.messageToast(this, getString(R.string.get_file_path_failed));
                } else {
                    // Added as a local entry; the file adapter then shows it in the grid.
                    fileList.add(UploadFileBean.createLocalEntity(path));
                    fileAdapter.notifyDataSetChanged();
                }
            }else if (requestCode == 60000 && resultCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE){
                List<PictureLib> selectPhotoList = (List<PictureLib>) data.getSerializableExtra("selectPhotoList");
                for (int i = 0;i< selectPhotoList.size();i++) {
                    PictureLib pictureLib = selectPhotoList.get(i);
                    String photosPath = pictureLib.getImg_path();
                    // Library photos already exist on the server, so each one is marked uploaded,
                    // given its remote path as the image URL, local path "-1" and library flag 1,
                    // and linked to its library id and source user.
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

    }
}
