/*
 * Collects a write-off log entry for one contract and sends it through
 * TaskPresenter.addWriteOffLog. launch passes the contract id and a preset reason as extras.
 * initViews reads them, builds the photo grid and, when GPS is enabled, starts
 * PhotoLocationActivity, whose result in onActivityResult fills coord_x, coord_y and locationStr.
 * Photos picked through mOnHanlderResultCallback are appended to photosShowList, the same list the
 * grid adapter shows and the presenter receives. submitLog checks the form and parses the amount.
 * While both coordinates are still zero it first asks whether to fetch a location or submit
 * without one.
 */
package com.selvovik.co.module.ac.task.writeoff;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v7.widget.GridLayoutManager;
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
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.LocationMapActivity;
import com.selvovik.co.module.ac.PhotoLocationActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.dialog.DateSelectDialog;
import com.selvovik.co.widget.dialog.PromptDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Relies on NetworkBaseActivity for the layout hook, the initViews call and the onShowing,
 * onHideing and onFailed handlers that the upload and presenter callbacks forward to.
 */
public class WriteOffLogAddActivity extends NetworkBaseActivity {

    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.edit_log)
    EditText editLog;
    @BindView(R.id.rv_image_show_photo)
    RecyclerView rvImageShowPhoto;
    @BindView(R.id.tv_topbar_right)
    TextView tvTopBarRight;
    @BindView(R.id.tv_location)
    TextView tvLocation;

    @BindView(R.id.edit_possibility)
    EditText editPossibility;
    @BindView(R.id.edit_reason)
    EditText editReason;
    @BindView(R.id.edit_promise)
    EditText editPromise;
    @BindView(R.id.edit_paid_amount)
    EditText editPaidAmount;
    @BindView(R.id.tv_paid_on)
    TextView tvPaidOn;

    /**
     * Index of the most recently tapped grid cell, recorded before the add-or-view decision is
     * made.
     */
    private int addPhotoPosition;
    /**
     * Guards the GPS-settings redirect in initViews and is cleared once the user has been sent to
     * settings.
     */
    private boolean checkGPS;
    /**
     * Location result from PhotoLocationActivity; initViews starts a lookup only while this is
     * null.
     */
    private WatermarkBean bean;
    /**
     * Longitude of the captured location; submitLog reads coord_x and coord_y both being 0 as no
     * location yet.
     */
    private double coord_x = 0;
    private double coord_y = 0;
    private String locationStr = "";
    private GridLayoutManager mGridViewLayoutManger;
    private int retryTimes;
    /**
     * Request code handed to selectPictures for the photo picker.
     */
    private final int PHOTOS = 1000;
    private PhotosRvSubShowMultipleAdapter mPhotosShowRvAdapter;
    private List<ImageListBean> photosShowList = new ArrayList<>();        // 图片展示集合为适配器的集合
    /**
     * Rebuilt on each photo tap with one viewable path per entry of photosShowList, in the same
     * order, so the tapped position indexes it directly.
     */
    private List<String> pathList = new ArrayList<>();
    /**
     * Comma-joined uids of photos removed from the grid, skipping locally added ones with uid
     * "-1". Removing uid 12 then 15 gives "12,15".
     */
    private StringBuilder deletePhotoStringBuilder = new StringBuilder();
    private String mContractID = "";

    /**
     * Starts the screen with the contract id and the reason to prefill. FLAG_ACTIVITY_SINGLE_TOP
     * reuses an instance already on top of the stack instead of opening a second one.
     */
    public static void launch(Context context,String contractID,String reason) {
        Intent intent = new Intent(context,WriteOffLogAddActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("contract_id",contractID);
        intent.putExtra("reason",reason);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_write_off_add_log;
    }

    @Override
    protected void initViews() {
        // checkGPS is true at this point, so the settings branch below is taken whenever GPS is
        // off.
        checkGPS = true;
        retryTimes = 0;
        tvTopbarTitle.setText(R.string.add_log);
        mContractID = getIntent().getStringExtra("contract_id");
        editReason.setText(getIntent().getStringExtra("reason"));

        showNetworkPhoto();

        // When GPS is off, the user is sent to location settings and no address lookup starts.
        // Otherwise a new WatermarkBean goes to PhotoLocationActivity, and its filled copy comes
        // back in onActivityResult.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean ok = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!ok && checkGPS) {
            ToastUtil.messageToast(this, "Check your GPS is on, otherwise you can't get your position");
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                intent.setAction(Settings.ACTION_SETTINGS);
                try {
                    startActivity(intent);
                } catch (Exception e2) {
                    //nothing to do
                }
            }
            checkGPS = false;
        }else {
            // Once onActivityResult has stored a result, bean is no longer null and no second
            // lookup is started from here.
            if (bean == null) {
                bean = new WatermarkBean();
                Intent intent = new Intent(this, PhotoLocationActivity.class);
                intent.putExtra("WatermarkBean", bean);
                startActivityForResult(intent, PhotoLocationActivity.INTENT_JUST_GET_ADDRESS);
            }
        }
    }

    private void showNetworkPhoto() {
        // Three-column grid; the decoration is given the same column count so its spacing matches
        // the layout manager.
        mGridViewLayoutManger = new GridLayoutManager(this, 3);
        rvImageShowPhoto.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        rvImageShowPhoto.setLayoutManager(mGridViewLayoutManger);
        mPhotosShowRvAdapter = new PhotosRvSubShowMultipleAdapter(this, photosShowList, rvImageShowPhoto);
        mPhotosShowRvAdapter.setIsShowCancal(true);
        mPhotosShowRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                addPhotoPosition = position;
                // A position equal to the list size lies past the last photo and is treated as the
                // add cell. Any smaller position opens the viewer at that photo.
                if (photosShowList.size() == position) {
                    // No new picks are allowed while the adapter reports uploads still running.
                    if (mPhotosShowRvAdapter.isUploadings()) {
                        return;
                    }
                    selectPictures(2, false, GlobalModel.getInstance().getCurUser().getUid() , "0", PHOTOS, mOnHanlderResultCallback);
                } else {
                    pathList.clear();
                    for (int i = 0; i < photosShowList.size(); i++) {
                        ImageListBean bean = photosShowList.get(i);
                        String path = bean.getImage_url();
                        // A remote URL is preferred. An empty one, or the literal text "null",
                        // falls back to the local file path, as for photos that were picked but
                        // not uploaded.
                        if (TextUtils.isEmpty(path) || "null".equalsIgnoreCase(path)) {
                            path = bean.getImageLocalPath();
                        }
                        pathList.add(path);
                    }
                    ImageShowActivity.launch(WriteOffLogAddActivity.this,
                            Constants.SHOW_BIG_IMAGE_REQUEST_CODE,
                            false,
                            0,
                            false,
                            false,
                            position,
                            pathList
                    );
                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // Photos with uid "-1" were added locally and only need to leave the list. Any
                // other uid is recorded so the removed server copy can be identified.
                ImageListBean imageListBean = photosShowList.get(position);
                if (!"-1".equals(imageListBean.getUid())) {// 删除掉的
                    if (deletePhotoStringBuilder.length() == 0) {
                        deletePhotoStringBuilder.append(imageListBean.getUid());
                    } else {
                        deletePhotoStringBuilder.append("," + imageListBean.getUid());
                    }
                }
                // The bean is removed by value and the adapter is told the exact position, so the
                // grid shows a single removal without a full rebind.
                photosShowList.remove(imageListBean);
                mPhotosShowRvAdapter.notifyItemRemoved(position);
            }
        });
        // A successful upload refreshes just that cell; a failure goes to the activity's shared
        // onFailed handler.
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
        rvImageShowPhoto.setAdapter(mPhotosShowRvAdapter);
    }

    /**
     * One handler serves all five clickable views wired by the view binding. A tap on
     * tv_topbar_right reaches the default branch and does nothing.
     */
    @OnClick({R.id.btn_topbar_left, R.id.btn_submit, R.id.tv_paid_on, R.id.tv_location, R.id.tv_topbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_location:
                // Opens the map with the coordinates and address from the last location result, or
                // 0,0 and an empty address before any result.
                LocationMapActivity.launch(this,GlobalModel.getInstance().getCurUser().getUid(), coord_x, coord_y,locationStr, 0, false, false);
                break;
            case R.id.tv_paid_on:// 日期选择
                DateSelectDialog paidDateDialog = new DateSelectDialog(this, false, DateSelectDialog.SHOW_DATE_RANGE_TYPE_FUTURE);
                paidDateDialog.setOnSelectDateComplete(new DateSelectDialog.OnSelectDateComplete() {
                    @Override
                    public void onSelectDateComplete(String startDate, String endDate) {
                        // Now is passed through DateUtil.format and parse so that it is compared
                        // with the picked start date in the same form. A start date before that is
                        // rejected and the dialog stays open.
                        Date date = new Date();
                        final String nowTime = DateUtil.format(date);
                        final Date changedDate = DateUtil.parse(nowTime);
                        if (DateUtil.parse(startDate).before(changedDate)){
                            ToastUtil.messageToast(WriteOffLogAddActivity.this,"illegal date");
                            return;
                        }
                        if (paidDateDialog != null && paidDateDialog.isShowing()) {
                            paidDateDialog.dismiss();
                        }

                        // Only startDate is kept; the end date from the dialog is ignored.
                        tvPaidOn.setText(DateUtil.format(DateUtil.parse(startDate)));
                    }
                });
                paidDateDialog.show();
                break;
            case R.id.btn_submit:
                submitLog();
                break;
            default:
                break;
        }
    }

    private void submitLog(){
        // Both coordinates still 0 means no location result has arrived. In the prompt, index 1
        // fetches a location and any other choice submits without one.
        if (coord_x == 0 && coord_y ==0) {
            PromptDialog dialog = new PromptDialog(this, getString(R.string.submit_without_map_info), false, new PromptDialog.PromptDialogButtonListener() {
                @Override
                public void onResult(int clickedBtnIndex) {
                    if (clickedBtnIndex == 1) {
                        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                        boolean ok = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                        if (!ok) {
                            ToastUtil.messageToast(WriteOffLogAddActivity.this, "Check your GPS is on, otherwise you can't get your position");
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                intent.setAction(Settings.ACTION_SETTINGS);
                                try {
                                    startActivity(intent);
                                } catch (Exception e2) {
                                }
                            }

                            checkGPS = false;
                        }else {
                            // A new bean is made each time, so a repeated fetch replaces the old
                            // coordinates when its result returns.
                            bean = new WatermarkBean();
                            Intent intent = new Intent(WriteOffLogAddActivity.this, PhotoLocationActivity.class);
                            intent.putExtra("WatermarkBean", bean);
                            startActivityForResult(intent, PhotoLocationActivity.INTENT_JUST_GET_ADDRESS);
                        }
                    }else {

                        // Reason, promise and log text are required; possibility, amount and
                        // paid-on date may be blank.
                        if (editReason.getText().toString().trim().isEmpty() ||
                                editPromise.getText().toString().trim().isEmpty() ||
                                editLog.getText().toString().trim().isEmpty()){
                            ToastUtil.messageToast(WriteOffLogAddActivity.this,"check your input");
                            return;
                        }
                        String reason = editReason.getText().toString().trim();
                        String promise = editPromise.getText().toString().trim();
                        // The paid-on date is sent exactly as it reads on screen.
                        String date = tvPaidOn.getText().toString().trim();
                        String value = editPaidAmount.getText().toString().trim();
                        BigDecimal amount;
                        try {
                            // A blank amount becomes 0. Commas are stripped before parsing, so
                            // "1,250.50" is sent as "1250.50". Text such as "12a" throws
                            // NumberFormatException, which is caught here, and nothing is sent.
                            if (value.isEmpty()){
                                amount = new BigDecimal("0");
                            }else {
                                value = value.replace(",", "");
                                amount = new BigDecimal(value);
                            }
                        }catch (Exception e){
                            ToastUtil.messageToast(WriteOffLogAddActivity.this,"illegal amount input");
                            return;
                        }
                        // Coordinates go as String.valueOf(double), for example "0.0" when
                        // submitting without a location. The screen closes only on success.
                        new TaskPresenter().addWriteOffLog(mContractID, reason,promise,
                                amount.toString(),
                                date,
                                editLog.getText().toString().trim(),
                                String.valueOf(coord_x),
                                String.valueOf(coord_y),
                                editPossibility.getText().toString().trim(),
                                photosShowList, new IHttpEmptyCallback() {
                                    @Override
                                    public void onSuccess() {
                                        ToastUtil.messageToast(WriteOffLogAddActivity.this,getString(R.string.success));
                                        finish();
                                    }

                                    @Override
                                    public void onShowing() {
                                        WriteOffLogAddActivity.this.onShowing();
                                    }

                                    @Override
                                    public void onHideing() {
                                        WriteOffLogAddActivity.this.onHideing();
                                    }

                                    @Override
                                    public void onFailed(int errorCode, String errorMsg) {
                                        WriteOffLogAddActivity.this.onFailed(errorCode, errorMsg);
                                    }
                                });
                    }
                }
            });
            dialog.show();
        }else {
            // Same checks, parsing and request as the prompt's submit branch, used here when a
            // location is already set.
            if (editReason.getText().toString().trim().isEmpty() ||
                    editPromise.getText().toString().trim().isEmpty() ||
                    editLog.getText().toString().trim().isEmpty()){
                ToastUtil.messageToast(WriteOffLogAddActivity.this,"check your input");
                return;
            }
            String reason = editReason.getText().toString().trim();
            String promise = editPromise.getText().toString().trim();
            String date = tvPaidOn.getText().toString().trim();
            String value = editPaidAmount.getText().toString().trim();
            BigDecimal amount;
            try {
                if (value.isEmpty()){
                    amount = new BigDecimal("0");
                }else {
                    // Commas act only as grouping separators here, so "2,000" is parsed as 2000.
                    value = value.replace(",", "");
                    amount = new BigDecimal(value);
                }
            }catch (Exception e){
                ToastUtil.messageToast(WriteOffLogAddActivity.this,"illegal amount input");
                return;
            }
            // Progress and failure callbacks forward to the base activity's handlers, so loading
            // and error display behave the same as for other requests.
            new TaskPresenter().addWriteOffLog(mContractID, reason,promise,
                    amount.toString(),
                    date,
                    editLog.getText().toString().trim(),
                    String.valueOf(coord_x),
                    String.valueOf(coord_y),
                    editPossibility.getText().toString().trim(),
                    photosShowList, new IHttpEmptyCallback() {
                            @Override
                            public void onSuccess() {
                                ToastUtil.messageToast(WriteOffLogAddActivity.this,getString(R.string.success));
                                finish();
                            }

                            @Override
                            public void onShowing() {
                                WriteOffLogAddActivity.this.onShowing();
                            }

                            @Override
                            public void onHideing() {
                                WriteOffLogAddActivity.this.onHideing();
                            }

                            @Override
                            public void onFailed(int errorCode, String errorMsg) {
                                WriteOffLogAddActivity.this.onFailed(errorCode, errorMsg);
                            }
                        });
        }
    }

    /**
     * Receives the chosen photos from the picker. Each becomes an ImageListBean with uid "-1",
     * which marks it as local so removal skips the delete list, and is appended after the existing
     * photos.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int type) {
            if (resultList != null) {
                for (int i = 0; i <resultList.size(); i++) {
                    PhotoInfo photoInfo = resultList.get(i);
                    ImageListBean imageListBean = new ImageListBean();
                    imageListBean.setUid("-1");
                    imageListBean.setImageLocalPath(photoInfo.getPhotoPath());
                    imageListBean.setOrientation(photoInfo.getOrientation());
                    imageListBean.setUploadSource(type);
                    imageListBean.setFileType("member_residence");
                    photosShowList.add(imageListBean);
                    // The adapter is told of one insertion at a time at the new last index. With 2
                    // existing photos and 3 picks, it sees inserts at 2, 3 and 4.
                    mPhotosShowRvAdapter.notifyItemInserted(photosShowList.size() - 1);
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            ToastUtil.messageToast(WriteOffLogAddActivity.this, errorMsg);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only address lookups that return data are handled; a lookup that returns no data leaves
        // the previous location in place.
        if (requestCode == PhotoLocationActivity.INTENT_JUST_GET_ADDRESS && null != data) {
            bean = (WatermarkBean) data.getSerializableExtra("WatermarkBean");
            // coord_x holds longitude and coord_y latitude, so the label shows latitude first, for
            // example (51.5,-0.12).
            coord_x = bean.getLongitude();
            coord_y = bean.getLatitude();
            locationStr = bean.getAddress();
            tvLocation.setText("("+coord_y+","+coord_x+")");
            Logger.d("OverdueAddActivity", "-----address-----" + bean);
        }
    }
}
