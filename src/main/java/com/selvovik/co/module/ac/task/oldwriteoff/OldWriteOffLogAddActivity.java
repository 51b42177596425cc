/*
 * Collects a follow-up log for a contract and sends it through TaskPresenter.addOldWriteOffLog: a
 * reason, a promise, a promised amount and date, a free-text log, a possibility, photos and a GPS
 * position. initViews takes the contract id and reason from the launch intent and builds the photo
 * grid. It then either opens location settings when GPS is off, or starts PhotoLocationActivity,
 * whose result onActivityResult stores in coord_x, coord_y and locationStr. Photos come in through
 * the gallery callback and leave through each item's cancel button. submitLog checks the required
 * fields and the amount, and when no position is set it first asks whether to fetch one or submit
 * without it.
 */
package com.selvovik.co.module.ac.task.oldwriteoff;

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

public class OldWriteOffLogAddActivity extends NetworkBaseActivity {
    /**
     * Longitude and latitude of the last address received; both staying exactly zero is how
     * submitLog decides no location was obtained.
     */
    private double coord_x = 0;
    private double coord_y = 0;
    /**
     * Set true at the start of initViews and set false once the user has been sent to the location
     * settings screen.
     */
    private boolean checkGPS;
    private String locationStr = "";

    /**
     * Watermark object exchanged with PhotoLocationActivity; initViews only starts an address
     * request while this is still null, while the submit dialog always replaces it.
     */
    private WatermarkBean bean;
    private int retryTimes;

    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.rv_image_show_photo)
    RecyclerView rvImageShowPhoto;
    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.tv_topbar_right)
    TextView tvTopBarRight;
    @BindView(R.id.edit_log)
    EditText editLog;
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

    private int addPhotoPosition = 0;
    /**
     * Request code handed to selectPictures when the add cell is tapped.
     */
    private final int PHOTOS = 0X03e8;
    private GridLayoutManager mGridViewLayoutManger;
    private PhotosRvSubShowMultipleAdapter mPhotosShowRvAdapter;
    /**
     * Backing list shared with the photo adapter; it is changed in place and the adapter is
     * notified per insert or removal so grid positions stay equal to list indices.
     */
    private List<ImageListBean> photosShowList = new ArrayList<ImageListBean>();
    /**
     * Reused buffer of preview paths, cleared before each rebuild so it lines up with
     * photosShowList.
     */
    private List<String> pathList = new ArrayList<>();
    /**
     * Comma-separated uids of removed photos that came with a real uid; removing photos with uids
     * 12 then 15 gives "12,15". Locally picked photos carry "-1" and are never added.
     */
    private StringBuilder deletePhotoStringBuilder = new StringBuilder();

    private String mContractID = "";

    /**
     * The extra keys "contract_id" and "reason" must match the ones initViews reads; SINGLE_TOP
     * reuses an instance already on top of the stack instead of stacking a second one.
     */
    public static void launch(Context context, String contractID, String reason) {
        Intent intent = new Intent(context, OldWriteOffLogAddActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("contract_id", contractID);
        intent.putExtra("reason", reason);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_old_write_off_add_log;
    }

    @Override
    protected void initViews() {
        checkGPS = true;
        retryTimes = 0;

        tvTopbarTitle.setText(R.string.add_log);
        mContractID = getIntent().getStringExtra("contract_id");
        // Prefills the reason with the value passed to launch; the user can still edit it before
        // submitting.
        editReason.setText(getIntent().getStringExtra("reason"));

        // The grid is built before the location step so the adapter and its listeners exist even
        // when the user is sent away to settings.
        showNetworkPhoto();

        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // With GPS off, the user is pointed to location settings; if no activity handles that
        // action, the general settings screen is tried and a second failure is swallowed. The
        // position then stays at 0,0 until the submit dialog fetches one.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && checkGPS) {
            ToastUtil.messageToast(OldWriteOffLogAddActivity.this, "Check your GPS is on, otherwise you can't get your position");
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                intent.setAction(Settings.ACTION_SETTINGS);
                try {
                    startActivity(intent);
                } catch (Exception e1) {
                }
            }
            checkGPS = false;
        } else {
            // With GPS on and no bean yet, asks PhotoLocationActivity for just an address; the
            // answer arrives in onActivityResult under INTENT_JUST_GET_ADDRESS.
            if (null == bean) {
                bean = new WatermarkBean();
                Intent intent = new Intent(this, PhotoLocationActivity.class);
                intent.putExtra("WatermarkBean", bean);
                startActivityForResult(intent, PhotoLocationActivity.INTENT_JUST_GET_ADDRESS);
            }
        }
    }

    private void showNetworkPhoto() {
        // Three-column grid with a 2-pixel gap between cells.
        mGridViewLayoutManger = new GridLayoutManager(this, 3);
        int spacingInPixels = 2;
        rvImageShowPhoto.addItemDecoration(new GridSpacingItemDecoration(3, spacingInPixels, false));
        rvImageShowPhoto.setLayoutManager(mGridViewLayoutManger);
        mPhotosShowRvAdapter = new PhotosRvSubShowMultipleAdapter(this, photosShowList, rvImageShowPhoto);
        // Shows a remove button on each photo, which triggers OnItemClickCancelListener.
        mPhotosShowRvAdapter.setIsShowCancal(true);

        mPhotosShowRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {

            @Override
            public void OnItemClickListener(int position) {
                addPhotoPosition = position;

                // A position equal to the list size is the cell after the last photo, the add
                // cell: with two photos, position 2 opens the picker. Picking is refused while the
                // adapter reports uploads in progress.
                if (photosShowList.size() == position) {
                    if (!mPhotosShowRvAdapter.isUploadings()) {
                        // Picked photos come back through mOnHanlderResultCallback, which appends
                        // them to photosShowList.
                        selectPictures(2, false, GlobalModel.getInstance().getCurUser().getUid(), "0", PHOTOS, mOnHanlderResultCallback);
                    } else {
                        ToastUtil.messageToastLong(OldWriteOffLogAddActivity.this, getString(R.string.image_uploading_wait_select_multiple_image));
                    }
                } else {
                    pathList.clear();

                    // For each photo the remote URL is preferred, and the local path is used when
                    // the URL is empty or the literal text "null"; one entry per photo keeps
                    // indices aligned with the clicked position.
                    for (int i = 0; i < photosShowList.size(); i++) {
                        ImageListBean imageListBean = photosShowList.get(i);
                        String path = imageListBean.getImage_url();
                        if (TextUtils.isEmpty(path) || "null".equalsIgnoreCase(path)) {
                            path = imageListBean.getImageLocalPath();
                        }
                        pathList.add(path);
                    }

                    // Opens the full-screen viewer at the tapped photo's index within pathList.
                    ImageShowActivity.launch(OldWriteOffLogAddActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0,
                            false, false, position, pathList);
                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // Looks up the bean before removing it so its uid can be recorded for deletion.
                ImageListBean imageListBean = photosShowList.get(position);
                if (!"-1".equals(imageListBean.getUid())) {
                    if (deletePhotoStringBuilder.length() == 0) {
                        deletePhotoStringBuilder.append(imageListBean.getUid());
                    } else {
                        deletePhotoStringBuilder.append("," + imageListBean.getUid());
                    }
                }
                // Removes by object, then notifies at the same position so the adapter shifts the
                // following cells down by one.
                photosShowList.remove(imageListBean);
                mPhotosShowRvAdapter.notifyItemRemoved(position);
            }

        });
        mPhotosShowRvAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                // Redraws only the cell whose upload finished.
                mPhotosShowRvAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int resultCode, String msg) {
                // Upload failures go to the base activity's error handling, the same path as
                // request failures.
                onFailed(resultCode, msg);
            }
        });
        rvImageShowPhoto.setAdapter(mPhotosShowRvAdapter);
    }

    /**
     * Each picked photo becomes a new bean with uid "-1" (marking it local), its path,
     * orientation, the source type from the picker and file type "member_residence". It is
     * appended and announced with one insert per photo; a null result list adds nothing.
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
                    mPhotosShowRvAdapter.notifyItemInserted(photosShowList.size() - 1);
                }
            }

        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            ToastUtil.messageToast(OldWriteOffLogAddActivity.this, errorMsg);
        }
    };

    @OnClick({R.id.btn_topbar_left, R.id.btn_submit, R.id.tv_paid_on, R.id.tv_location, R.id.tv_topbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_location:
                // Opens the map with the current coordinates and address, which are still 0,0 and
                // empty if no address has arrived.
                LocationMapActivity.launch(OldWriteOffLogAddActivity.this, GlobalModel.getInstance().getCurUser().getUid(), coord_x, coord_y, locationStr, 0, false, false);
                break;
            case R.id.tv_paid_on:
                // Date picker limited to the future range; the result is checked again below.
                final DateSelectDialog paidDateDialog = new DateSelectDialog(this,false,DateSelectDialog.SHOW_DATE_RANGE_TYPE_FUTURE);
                paidDateDialog.setOnSelectDateComplete(new DateSelectDialog.OnSelectDateComplete() {
                    @Override
                    public void onSelectDateComplete( String startDate, String endDate) {
                        // Today is formatted and parsed back through DateUtil so both dates carry
                        // the same precision before comparing; picking today is not "before" today
                        // and is accepted.
                        Date date = new Date();
                        String now = DateUtil.format(date);
                        Date changeTody = DateUtil.parse(now);
                        Date cahneDate = DateUtil.parse(startDate);
                        // only today or a later date is accepted
                        if (!cahneDate.before(changeTody)) {
                            if (paidDateDialog != null) {
                                if (paidDateDialog.isShowing()) {
                                    paidDateDialog.dismiss();
                                }
                            }
                            // The chosen date is stored in DateUtil's format. On rejection the
                            // dialog stays open so the user can pick again.
                            tvPaidOn.setText(DateUtil.format(DateUtil.parse(startDate)));
                        } else {
                            ToastUtil.messageToast(OldWriteOffLogAddActivity.this, "illegal date");
                        }
                    }
                });
                paidDateDialog.show();
                break;
            case R.id.btn_submit:
                submitLog();
                break;
        }
    }

    /**
     * Both branches below apply the same validation and request; they differ only in whether the
     * user is asked about the missing position first.
     */
    private void submitLog() {
        // Only an exact 0,0 pair counts as missing; a real position with one zero coordinate goes
        // straight to submitting.
        if (coord_x == 0 && coord_y == 0) {
            PromptDialog dialog = new PromptDialog(OldWriteOffLogAddActivity.this, getString(R.string.submit_without_map_info), false
                    , new PromptDialog.PromptDialogButtonListener() {
                @Override
                public void onResult(int clickedBtnIndex) {
                    // Button index 1 goes back to fetching a location, with the same GPS check as
                    // initViews but always replacing the bean. Any other index submits without a
                    // position, sending "0.0" for both coordinates.
                    if (clickedBtnIndex == 1) {
                        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
                        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            ToastUtil.messageToast(OldWriteOffLogAddActivity.this, "Check your GPS is on, otherwise you can't get your position");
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
                        } else {
                            bean = new WatermarkBean();
                            Intent intent = new Intent(OldWriteOffLogAddActivity.this, PhotoLocationActivity.class);
                            intent.putExtra("WatermarkBean", bean);
                            startActivityForResult(intent, PhotoLocationActivity.INTENT_JUST_GET_ADDRESS);
                        }
                    } else {
                        // Reason, promise and log are required; possibility, amount and paid-on
                        // date may be blank.
                        if (editReason.getText().toString().trim().isEmpty() || editPromise.getText().toString().trim().isEmpty() ||
                            editLog.getText().toString().trim().isEmpty()) {
                            ToastUtil.messageToast(OldWriteOffLogAddActivity.this, "check your input");
                        } else {
                            String reason = editReason.getText().toString().trim();
                            String promise = editPromise.getText().toString().trim();
                            String promiseOn = tvPaidOn.getText().toString().trim();
                            BigDecimal amount;
                            String amountValue = editPaidAmount.getText().toString().trim();
                            try {
                                // A blank amount becomes 0. Commas are stripped first, so
                                // "1,250.50" becomes 1250.50, and anything BigDecimal cannot parse
                                // shows a toast and returns before any request.
                                if (amountValue.isEmpty()) {
                                    amount = new BigDecimal("0");
                                } else {
                                    amountValue = amountValue.replace(",", "");
                                    amount = new BigDecimal(amountValue);
                                }
                            } catch (Exception e) {
                                ToastUtil.messageToast(OldWriteOffLogAddActivity.this, "illegal amount input");
                                return;
                            }
                            // A new presenter is created per submit. Success shows a toast and
                            // closes the screen; loading display and failures are routed to the
                            // base activity's own handlers.
                            TaskPresenter taskPresenter = new TaskPresenter();
                            taskPresenter.addOldWriteOffLog(mContractID, reason, promise, amount.toString(),
                                    promiseOn, editLog.getText().toString().trim(),
                                    String.valueOf(coord_x), String.valueOf(coord_y),
                                    editPossibility.getText().toString().trim(), photosShowList, new IHttpEmptyCallback() {
                                        @Override
                                        public void onSuccess() {
                                            ToastUtil.messageToast(OldWriteOffLogAddActivity.this, getString(R.string.success));
                                            OldWriteOffLogAddActivity.this.finish();
                                        }

                                        @Override
                                        public void onShowing() {
                                            OldWriteOffLogAddActivity.this.onShowing();
                                        }

                                        @Override
                                        public void onHideing() {
                                            OldWriteOffLogAddActivity.this.onHideing();
                                        }

                                        @Override
                                        public void onFailed(int errorCode, String errorMsg) {
                                            OldWriteOffLogAddActivity.this.onFailed(errorCode, errorMsg);
                                        }
                                    });
                        }
                    }
                }
            });
            dialog.show();
        } else {
            // A position is already known, so validation and sending happen directly without a
            // prompt.
            if (editReason.getText().toString().trim().isEmpty() || editPromise.getText().toString().trim().isEmpty() ||
                    editLog.getText().toString().trim().isEmpty()) {
                ToastUtil.messageToast(OldWriteOffLogAddActivity.this, "check your input");
            } else {
                String reason = editReason.getText().toString().trim();
                String promise = editPromise.getText().toString().trim();
                String promiseOn = tvPaidOn.getText().toString().trim();
                BigDecimal amount;
                String amountValue = editPaidAmount.getText().toString().trim();
                try {
                    if (amountValue.isEmpty()) {
                        amount = new BigDecimal("0");
                    } else {
                        amountValue = amountValue.replace(",", "");
                        amount = new BigDecimal(amountValue);
                    }
                } catch (Exception e) {
                    ToastUtil.messageToast(OldWriteOffLogAddActivity.this, "illegal amount input");
                    return;
                }
                TaskPresenter taskPresenter = new TaskPresenter();
                // The coordinates are sent as their Java string form, e.g. 106.7 becomes "106.7",
                // with the current photo list passed as is.
                taskPresenter.addOldWriteOffLog(mContractID, reason, promise, amount.toString(),
                        promiseOn, editLog.getText().toString().trim(),
                        String.valueOf(coord_x), String.valueOf(coord_y),
                        editPossibility.getText().toString().trim(), photosShowList, new IHttpEmptyCallback() {
                            @Override
                            public void onSuccess() {
                                ToastUtil.messageToast(OldWriteOffLogAddActivity.this, getString(R.string.success));
                                OldWriteOffLogAddActivity.this.finish();
                            }

                            @Override
                            public void onShowing() {
                                OldWriteOffLogAddActivity.this.onShowing();
                            }

                            @Override
                            public void onHideing() {
                                OldWriteOffLogAddActivity.this.onHideing();
                            }

                            @Override
                            public void onFailed(int errorCode, String errorMsg) {
                                OldWriteOffLogAddActivity.this.onFailed(errorCode, errorMsg);
                            }
                        });
            }
        }

    }

    /**
     * 处理获取到的address
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the address request is handled here; a null data intent leaves the previous bean,
        // coordinates and address unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PhotoLocationActivity.INTENT_JUST_GET_ADDRESS) {
            if (null != data) {
                bean = (WatermarkBean) data.getSerializableExtra("WatermarkBean");
                // Longitude fills coord_x and latitude fills coord_y; the label shows them as
                // (latitude,longitude).
                coord_x = Double.valueOf(bean.getLongitude());
                coord_y = Double.valueOf(bean.getLatitude());
                locationStr = bean.getAddress();
                tvLocation.setText("(" + coord_y + "," + coord_x + ")");
                Logger.d("OverdueAddActivity", "-----address-----" + bean);
            }
        }
    }
}
