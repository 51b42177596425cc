/*
 * Shows one promotion record, loaded by the uid passed to launch, and lets the user edit its
 * client fields, pick a status and photos, add a detail note and submit the result. initViews
 * reads the uid, fills the currency choices, starts the detail request and sets up the photo grid
 * and the log list. The success callback fills the form, the address lists and the log list.
 * Tapping the address registers the activity on EventBus and opens province selection. An
 * AddressSelectEvent opens the address-details screen, and an AddressDetailEvent stores the result
 * and unregisters. submit checks the form, sends every field with the photo list, and on success
 * reloads the record and clears the note and photos.
 */
package com.selvovik.co.module.fg.task;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.PromotionLogRvAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.PromotionDetailBean;
import com.selvovik.co.bean.PromotionLogBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.event.AddressDetailEvent;
import com.selvovik.co.event.AddressSelectEvent;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.client.infomation.AddressDetailsActivity;
import com.selvovik.co.module.ac.client.infomation.SelectProvinceActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.dialog.CountryDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PromotionEditActivity extends NetworkBaseActivity implements IPromotionInformation {
    private static final String TAG = "PromotionEditActivity";
    //data
    private ClientPresenter mClientPresenter = new ClientPresenter();
    /**
     * When false, lock disables the inputs and hides the add-detail and submit sections, and
     * initViews does not set up the photo grid.
     */
    private boolean isEditable = true;
    /**
     * Read from the "uid" intent extra in initViews before the detail request, and sent again with
     * the submission.
     */
    private String uid;
    //view
    @BindView(R.id.edit_client_name)
    EditText editClientName;
    @BindView(R.id.tv_country_code)
    TextView tvCountryCode;
    @BindView(R.id.edit_client_phone)
    EditText editClientPhone;
    @BindView(R.id.tv_client_address)
    TextView tvClientAddress;
    @BindView(R.id.edit_client_loan_size)
    EditText editClientLoanSize;
    @BindView(R.id.down_client_currency)
    DownSelectEditor downClientCurrency;
    @BindView(R.id.check_pending)
    CheckBox checkPending;
    @BindView(R.id.check_approve)
    CheckBox checkApprove;
    @BindView(R.id.check_reject)
    CheckBox checkReject;
    @BindView(R.id.edit_detail)
    EditText editDetail;
    @BindView(R.id.tv_log_history)
    TextView tvLogHistory;
    @BindView(R.id.rv_log_history)
    RecyclerView rvLogHistory;
    @BindView(R.id.rv_image_show_photo)
    RecyclerView rvImageShowPhoto;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;@BindView(R.id.ll_add_detail)
    LinearLayout llAddDetail;

    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;

    @BindView(R.id.ll_show_image)
    LinearLayout llShowImage;

    private GridLayoutManager mGridViewLayoutManger;
    private PhotosRvSubShowMultipleAdapter mPhotosShowRvAdapter;
    /**
     * Request code given to selectPictures when opening the gallery picker.
     */
    private final int PHOTOS = 1000;
    private int addPhotoPosition;// add photo position
    /**
     * Backs the photo grid and is sent with the submission. Photos added by the gallery callback
     * carry uid "-1". Removing a photo with any other uid records that uid in
     * deletePhotoStringBuilder.
     */
    private List<ImageListBean> photosShowList = new ArrayList<>();
    /**
     * Rebuilt on each tap of a photo, with one path per entry in list order, so the tapped
     * position indexes the same photo in the viewer.
     */
    private List<String> pathList = new ArrayList<>();
    /**
     * Comma-separated uids of removed photos. Removing uids 7 and then 9 gives "7,9".
     */
    private StringBuilder deletePhotoStringBuilder = new StringBuilder();
    /**
     * Address level ids in order. The getters below read index 0 as province, 1 as city, 2 as
     * district and 3 as village.
     */
    private List<String> mAddressSelectId = new ArrayList<>();
    private List<String> mAddressSelectName = new ArrayList<>();
    /**
     * Free-text address parts. They prefill the address-details screen and are returned by the
     * getters below.
     */
    String mGroup = "", mStreet = "", mHouseNo = "";

    /**
     * Shared by reference with the log adapter, so it is refilled in place rather than replaced.
     */
    private List<PromotionLogBean> mLogList = new ArrayList<>();
    private PromotionLogRvAdapter adapter;
    /**
     * Arrives after province selection. It adopts the event's id and name lists and opens the
     * details screen with the current group, street and house number so they stay prefilled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void  onMessageEvent(AddressSelectEvent event) {
        // Clears the previous list objects first, then points the fields at the event's own lists.
        mAddressSelectId.clear();
        mAddressSelectName.clear();
        mAddressSelectId = event.getmSelectResultId();
        mAddressSelectName = event.getmSelectResultName();
        AddressDetailsActivity.launch(this, mAddressSelectId, mAddressSelectName,mGroup,mStreet,mHouseNo);
    }
    /**
     * Ends the address flow. Unregistering stops further events until the next address tap
     * registers again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void  onMessageEvent(AddressDetailEvent event) {
        EventBus.getDefault().unregister(this);
        mAddressSelectId.clear();
        mAddressSelectName.clear();
        mAddressSelectId = event.getmAddressId();
        mAddressSelectName = event.getmAddressName();
        mGroup = event.getmGroup();
        mStreet = event.getmStreet();
        mHouseNo = event.getmHouseNo();
        // The address text is shown with a trailing newline.
        tvClientAddress.setText(event.getFullText() + "\n");
    }
    /**
     * FLAG_ACTIVITY_SINGLE_TOP reuses this activity instead of stacking a second copy when it is
     * already at the top of the task. The uid goes under the "uid" key that initViews reads.
     */
    public static void launch(String uid,Context context) {
        Intent intent = new Intent(context, PromotionEditActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Registration only happens after an address tap and ends on AddressDetailEvent, so the
        // activity may or may not be registered at this point.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_promotion_edit_acitivity;
    }

    @Override
    protected void initViews() {
        tvTopbarTitle.setText(R.string.promote_detail);
        uid = getIntent().getStringExtra("uid");

        // The currency list comes from InitAPI system data and is copied into an array for the
        // selector. "USD" is only the default until the detail load sets the record's own
        // currency.
        List<String> currencyList = new InitAPI().jsonSystemDataInit().getCurrency();
        downClientCurrency.setItems(currencyList.toArray(new String[currencyList.size()]));
        downClientCurrency.setDefaultValue("USD");
        downClientCurrency.setTitle(getString(R.string.currency));
        //disable the inputs when not editable
        lock(isEditable);


        // Needs uid, which is set above. The log adapter is created further down, and the success
        // callback calls notifyDataSetChanged on it.
        getDetailInformation();

        //load network image
        if (isEditable) {
            showNetworkPhoto();
        }

        //load history
        rvLogHistory.setLayoutManager(new LinearLayoutManager(this));
        rvLogHistory.addItemDecoration(new RvItemDecoration(this, LinearLayoutManager.VERTICAL));
        adapter = new PromotionLogRvAdapter(this, mLogList);
        rvLogHistory.setAdapter(adapter);

        // For rows with more than four images, the result of holder.isTouchNsv at the raw screen
        // point is passed to requestDisallowInterceptTouchEvent. A true result stops the list from
        // taking over the rest of that gesture, so the row's inner area keeps receiving the touch.
        rvLogHistory.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                if (e != null) {
                    View view;
                    view = rv.findChildViewUnder(e.getX(), e.getY());
                    if (view != null) {
                        PromotionLogRvAdapter.ViewHolder holder = (PromotionLogRvAdapter.ViewHolder) rv.getChildViewHolder(view);
                        if (mLogList.get(holder.getAdapterPosition()).getImage_list() != null && mLogList.get(holder.getAdapterPosition()).getImage_list().size() > 4) {
                                rv.requestDisallowInterceptTouchEvent(holder.isTouchNsv(e.getRawX(), e.getRawY()));

                        }
                    }
                }
                // Returning false means the list never consumes the events here. It only adjusts
                // interception.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
    }


    /**
     * Fills the form from the record. State "10" checks pending, "30" approve and "20" reject, and
     * any other value leaves all three unchecked. The four address ids and names are appended to
     * the lists that the getters read at indexes 0 to 3.
     */
    private void getDetailInformation() {
        mClientPresenter.getPromotionDetailInfo(uid, new IHttpBeanCallback<PromotionDetailBean>() {
            @Override
            public void onSuccess(PromotionDetailBean bean) {
                editClientName.setText(bean.getClient_name());
                // A "+" is put in front of the country code, and submit strips it with
                // substring(1). For example, "855" is shown as "+855" and sent back as "855".
                tvCountryCode.setText("+" + bean.getPhone_country());
                editClientPhone.setText(bean.getPhone_number());
                tvClientAddress.setText(bean.getFull_text());
                editClientLoanSize.setText(bean.getLoan_amount());
                downClientCurrency.setText(bean.getCurrency());
                if (bean.getState().equals("10")) {
                    checkPending.setChecked(true);
                } else if (bean.getState().equals("30")) {
                    checkApprove.setChecked(true);

                } else if (bean.getState().equals("20")) {
                    checkReject.setChecked(true);
                }

                mAddressSelectId.add(bean.getId1());
                mAddressSelectId.add(bean.getId2());
                mAddressSelectId.add(bean.getId3());
                mAddressSelectId.add(bean.getId4());
                mAddressSelectName.add(bean.getId1_text());
                mAddressSelectName.add(bean.getId2_text());
                mAddressSelectName.add(bean.getId3_text());
                mAddressSelectName.add(bean.getId4_text());
                mGroup = bean.getAddress_group();
                mStreet = bean.getStreet();
                mHouseNo = bean.getHouse_number();
                // Clear and addAll keep the list object that the adapter holds, so
                // notifyDataSetChanged shows the new entries.
                mLogList.clear();
                mLogList.addAll(bean.getDetail_list());
                adapter.notifyDataSetChanged();
            }

            // The loading-indicator and failure callbacks are forwarded to the activity's own
            // handlers.
            @Override
            public void onShowing() {
                PromotionEditActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                PromotionEditActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                PromotionEditActivity.this.onFailed(errorCode, errorMsg);
            }
        });

    }

    /**
     * Sets up a three-column grid over photosShowList with cancel buttons on the cells. The
     * position equal to the list size is the add cell. With two photos, position 2 opens the
     * picker, unless an upload is still running. Any other position opens the full-screen viewer
     * at that photo.
     */
    private void showNetworkPhoto() {
        mGridViewLayoutManger = new GridLayoutManager(this, 3);
        rvImageShowPhoto.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        rvImageShowPhoto.setLayoutManager(mGridViewLayoutManger);
        mPhotosShowRvAdapter = new PhotosRvSubShowMultipleAdapter(this, photosShowList, rvImageShowPhoto);
        mPhotosShowRvAdapter.setIsShowCancal(true);
        mPhotosShowRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                addPhotoPosition = position;
                if (photosShowList.size() == position) {
                    if (mPhotosShowRvAdapter.isUploadings()) {
                        return;
                    }
                    // Picked photos come back through mOnHanlderResultCallback under the PHOTOS
                    // request code.
                    selectPictures(2, true, "0", "0", PHOTOS, mOnHanlderResultCallback);
                } else {
                    pathList.clear();
                    for (int i = 0; i < photosShowList.size(); i++) {
                        ImageListBean imageListBean = photosShowList.get(i);
                        String path = imageListBean.getImage_url();
                        // Falls back to the local path when the remote URL is empty or is the text
                        // "null" in any letter case.
                        if (TextUtils.isEmpty(path) || "null".equalsIgnoreCase(path)) {
                            path = imageListBean.getImageLocalPath();
                        }
                        pathList.add(path);
                    }
                    ImageShowActivity.launch(PromotionEditActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, pathList);


                }

            }

            // Photos with uid "-1" were picked in this screen and are not recorded. Other uids are
            // added to the comma list before the entry is removed from the list and from the grid.
            @Override
            public void OnItemClickCancelListener(int position) {
                ImageListBean imageListBean = photosShowList.get(position);

                if (!"-1".equals(imageListBean.getUid())) {
                    // The comma goes before every uid except the first, so the string never starts
                    // with a separator.
                    if (deletePhotoStringBuilder.length() == 0) {
                        deletePhotoStringBuilder.append(imageListBean.getUid());
                    } else {
                        deletePhotoStringBuilder.append("," + imageListBean.getUid());
                    }
                }

                photosShowList.remove(imageListBean);
                mPhotosShowRvAdapter.notifyItemRemoved(position);


            }
        });
        // A finished upload redraws only its own cell. Upload failures go to the same failure
        // handler as network errors.
        mPhotosShowRvAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                mPhotosShowRvAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int resultCode, String msg) {
                PromotionEditActivity.this.onFailed(resultCode, msg);
            }
        });

        rvImageShowPhoto.setAdapter(mPhotosShowRvAdapter);
    }

    /**
     * Only ever disables controls. Passing true leaves the current state as it is and does not
     * re-enable anything.
     */
    private void lock(boolean isEditable) {
        if (!isEditable) {
            editClientName.setEnabled(false);
            editClientPhone.setEnabled(false);
            editClientLoanSize.setEnabled(false);
            tvClientAddress.setEnabled(false);
            downClientCurrency.setClickable(false);
            checkPending.setEnabled(false);
            checkApprove.setEnabled(false);
            checkReject.setEnabled(false);
            llAddDetail.setVisibility(View.GONE);
            llSubmit.setVisibility(View.GONE);
        }
    }

    /**
     * Throws when the trimmed name is empty. submit checks this first, so the throw is not reached
     * from there.
     */
    @Override
    public String clientName() {
        if (editClientName.getText().toString().trim().equals(""))
            throw new RuntimeException("No input");
        return editClientName.getText().toString().trim();
    }

    @Override
    public String phone() {
        return editClientPhone.getText().toString().trim();
    }

    @Override
    public String province() {
        // An empty list gives "". A non-empty list must hold at least four entries, or the get
        // calls in this method and the next three throw IndexOutOfBoundsException.
        return mAddressSelectId.isEmpty() ? "" : mAddressSelectId.get(0);
    }

    @Override
    public String city() {
        return mAddressSelectId.isEmpty() ? "" : mAddressSelectId.get(1);
    }

    @Override
    public String district() {
        return mAddressSelectId.isEmpty() ? "" : mAddressSelectId.get(2);
    }

    @Override
    public String village() {
        return mAddressSelectId.isEmpty() ? "" : mAddressSelectId.get(3);
    }

    @Override
    public String addressGroup() {
        // String concatenation turns a null field into the text "null".
        return "" + mGroup;
    }

    @Override
    public String street() {
        return "" + mStreet;
    }

    @Override
    public String houseNumber() {
        return "" + mHouseNo;
    }

    @Override
    public String currency() {
        // Returns the selector text untrimmed. The note in detail() is also sent untrimmed.
        return downClientCurrency.getText().toString();
    }

    @Override
    public String loanSize() {
        return editClientLoanSize.getText().toString().trim();
    }

    @Override
    public String detail() {
        return editDetail.getText().toString();
    }

    /**
     * The three status boxes act as a single choice. Clicking one unchecks the other two. Clicking
     * the checked box unchecks it, which leaves none selected, and submit then refuses.
     */
    @OnClick({R.id.btn_topbar_left, R.id.tv_client_address, R.id.down_client_currency, R.id.check_pending, R.id.check_approve, R.id.check_reject,
            R.id.ll_log_history, R.id.ll_add_detail, R.id.btn_submit, R.id.tv_country_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_country_code:
                selecterPhoneCode();
                break;
            case R.id.tv_client_address:
                // Disabled to block repeat taps while selection runs, and made clickable again in
                // onActivityResult.
                tvClientAddress.setClickable(false);
                // The check avoids registering twice, which EventBus rejects with an exception.
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
                SelectProvinceActivity.launch(this, null);
                break;
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.check_pending:
                checkApprove.setChecked(false);
                checkReject.setChecked(false);
                break;
            case R.id.check_approve:
                checkReject.setChecked(false);
                checkPending.setChecked(false);
                break;
            case R.id.check_reject:
                checkPending.setChecked(false);
                checkApprove.setChecked(false);
                break;
            case R.id.btn_submit:
                submit();
                break;
            case R.id.ll_log_history:
                // Toggles the log list. The down icon shows while the list is visible and the up
                // icon while it is hidden. setBounds is needed because setCompoundDrawables draws
                // using the drawable's own bounds.
                if (rvLogHistory.getVisibility() == View.GONE) {
                    rvLogHistory.setVisibility(View.VISIBLE);
                    Drawable drawable = getResources().getDrawable(R.drawable.iconfont_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvLogHistory.setCompoundDrawables(null, null, drawable, null);
                } else if (rvLogHistory.getVisibility() == View.VISIBLE) {
                    rvLogHistory.setVisibility(View.GONE);
                    Drawable drawable = getResources().getDrawable(R.drawable.iconfont_up);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvLogHistory.setCompoundDrawables(null, null, drawable, null);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Created on first use and reused on later taps.
     */
    private CountryDialog mCountryDialog;

    private void selecterPhoneCode() {
        if (mCountryDialog == null) {
            mCountryDialog = new CountryDialog(this, new CountryDialog.selecterCountryListener() {
                @Override
                public void onResult(String text) {
                    tvCountryCode.setText(text);
                }
            });
        }
        mCountryDialog.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs on any returning result and restores the address tap that was disabled before
        // address selection.
        tvClientAddress.setClickable(true);
    }

    /**
     * Uses the same code mapping as the detail load. It throws a RuntimeException when no box is
     * checked, so submit checks that a box is chosen before calling it.
     */
    private String state() {
        if (checkApprove.isChecked()) return "30";
        else if (checkPending.isChecked()) return "10";
        else if (checkReject.isChecked()) return "20";
        else {
            throw new RuntimeException("no select");
        }
    }

    private void submit() {
        // Only the name, the address text and the status choice are checked before sending. The
        // other fields go as entered, and clientName() repeats the empty check by throwing.
        if (editClientName.getText().toString().trim().isEmpty() || tvClientAddress.getText().toString().trim().isEmpty()
                || !(checkPending.isChecked() || checkApprove.isChecked() || checkReject.isChecked()))
            ToastUtil.messageToast(this, getString(R.string.check_your_input));
        else {
            // substring(1) drops the leading "+". An empty country-code text would throw
            // StringIndexOutOfBoundsException here.
            mClientPresenter.submitPromotionEdit(uid, clientName(), tvCountryCode.getText().toString().trim().
                            substring(1), phone(), loanSize(), currency(), province(), city(), village(), district(), addressGroup(), street(), houseNumber(),
                    state(), detail(), photosShowList, new IHttpEmptyCallback() {
                        @Override
                        public void onSuccess() {
                            // After success the record is reloaded to refresh the log. The note
                            // and photos are cleared, and the log is collapsed with the up icon,
                            // matching the hidden state in the toggle.
                            ToastUtil.messageToast(PromotionEditActivity.this, "success");
                            getDetailInformation();
                            editDetail.setText("");
                            photosShowList.clear();
                            mPhotosShowRvAdapter.notifyDataSetChanged();
                            rvLogHistory.setVisibility(View.GONE);
                            Drawable drawable = getResources().getDrawable(R.drawable.iconfont_up);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvLogHistory.setCompoundDrawables(null, null, drawable, null);

                        }

                        @Override
                        public void onShowing() {
                            PromotionEditActivity.this.onShowing();
                        }

                        @Override
                        public void onHideing() {
                            PromotionEditActivity.this.onHideing();
                        }

                        @Override
                        public void onFailed(int errorCode, String errorMsg) {
                            PromotionEditActivity.this.onFailed(errorCode, errorMsg);
                        }
                    });
        }
    }


    /**
     * Each picked photo becomes an entry with uid "-1", its local path and orientation, the source
     * reported by the picker and the file type "member_residence". A null result list adds
     * nothing.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int resultSource) {
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    PhotoInfo photoInfo = resultList.get(i);
                    ImageListBean imageListBean = new ImageListBean();
                    imageListBean.setUid("-1");
                    imageListBean.setImageLocalPath(photoInfo.getPhotoPath());
                    imageListBean.setOrientation(photoInfo.getOrientation());
                    imageListBean.setUploadSource(resultSource);
                    imageListBean.setFileType("member_residence");
                    photosShowList.add(imageListBean);
                    // Each picked photo is reported as inserted at the end of the list.
                    mPhotosShowRvAdapter.notifyItemInserted(photosShowList.size() - 1);
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // The picker's error message is shown unchanged as a toast.
            ToastUtil.messageToast(PromotionEditActivity.this, errorMsg);
        }
    };
}
