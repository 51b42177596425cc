/*
 * Shows a client's residence address and lets the user move on to edit it, view its photos, or set
 * its map location. On each resume the residence is fetched through ClientPresenter, and
 * residentInfoCallback fills the region and street text, the read-only photo grid and the
 * coordinate line. Tapping the map entry runs a second fetch, handled by residentCallback, which
 * opens LocationMapActivity at the stored point or prompts the user to create one. The picked
 * location comes back through onActivityResult and is uploaded against the address id kept in
 * mResidenceInfo. Region selection returns as an AddressSelectEvent over EventBus, which is
 * registered in initViews and unregistered in onDestroy.
 */
package com.selvovik.co.module.ac.client.infomation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.MemberResidence;
import com.selvovik.co.bean.MemberResidenceLocation;
import com.selvovik.co.bean.PopupWindowBean;
import com.selvovik.co.bean.ResidenceInfo;
import com.selvovik.co.common.Constants;
import com.selvovik.co.event.AddressSelectEvent;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.LocationMapActivity;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.IHttpResidentCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.video.VideoListActivity;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 客户地址显示页面
 */
public class PlaceOfResidenceAddressShowActivity extends NetworkBaseUploadActivity {
    private static final String[] PERMISSIONS = new String[]{
            "android.permission.ACCESS_FINE_LOCATION",
    };
    @BindView(R.id.ll_place_of_residence_address_show)
    LinearLayout mLinearLayout;
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_residence_address_show_province)
    TextView mTvProvince; // 用户地址信息颁布显示
    @BindView(R.id.tv_residence_address_show_district)
    TextView mTvDistrict;
    @BindView(R.id.tv_residence_address_show_commune)
    TextView mTvCommune;
    @BindView(R.id.tv_residence_address_show_villgis)
    TextView mTvVillgis;
    @BindView(R.id.tv_residence_address_show_street)
    TextView mTvSereet;
    @BindView(R.id.tv_residence_address_show_group)
    TextView mTvGroup;
    @BindView(R.id.tv_residence_address_show_no)
    TextView mTvNo;
    @BindView(R.id.tv_residence_address_show_detail)
    TextView mTvAddressDetails; //用户详细地址的显示
    @BindView(R.id.tv_topbar_right)
    TextView mTvRight;
    @BindView(R.id.ll_set_residence_district_house_image)
    LinearLayout mLlHouseImage;
    @BindView(R.id.tv_set_residence_district_x_y)
    TextView mTvXY;
    @BindView(R.id.rv_set_residence_district_photo_show)
    CustomRecyclerView mRvPhotoShow; // 用户输入详细地址的照片显示列表
    private String TAG = "PlaceOfResidenceAddressShowActivity";
    private GridLayoutManager mGridViewLayoutManger;  //表格布局管理器
    private PhotosRvSubShowMultipleAdapter mPhotosShowRvAdapter; // 用户点击有地址之后初始化界面呈现的照片列表数据
    private String mAddressId = "0"; // 用户地址Id
    private String mMemberId;
    private ClientPresenter clientPresenter = new ClientPresenter();
    private MemberResidence mMemberResidence; // 客户地址信息Bean
    private PromptDialog promptDialog; // 地址新设置弹出框
    private List<PopupWindowBean> mPopupWindowBeanList = new ArrayList<>();
    /**
     * Ids given to each menu entry through addPopupWindowBean and matched again in clickPosition
     * when the user picks from the top-right menu.
     */
    private static final int POP_WINDOW_HISTORY = 1;
    private static final int POP_WINDOW_VIDEO = 2;
    /**
     * residentInfoCallback runs on every resume, so this flag keeps the video entry from being
     * appended more than once.
     */
    private boolean mVideoEntryAdded = false; // 视频菜单项是否已添加
    /**
     * Carries member id, address id and address parts on to SelectProvinceActivity and the detail
     * screen; submit also reads the address id from it to upload a location.
     */
    private ResidenceInfo mResidenceInfo; // 存储需要传递的数据码相关数据
    /**
     * Hold the codes from the last onActivityResult and stay set until the next result arrives, so
     * onResume can tell that a confirmed map pick just came back.
     */
    private int requestCode = 0, resultCode = 0;

    // 查询客户地址信息主表
    private IHttpResidentCallback residentInfoCallback = new IHttpResidentCallback() {
        @Override
        public void onSuccess(MemberResidence bean, MemberResidenceLocation memberResidenceLocation) {
            // Stored even when null; the house image screen and the video menu entry both read
            // this field later.
            mMemberResidence = bean;
            if (bean != null) {
                // The video entry needs a residence uid, so it is offered only once a non-null
                // residence has loaded.
                if (!mVideoEntryAdded) {
                    addPopupWindowBean(mPopupWindowBeanList, R.drawable.video_black, R.string.video, POP_WINDOW_VIDEO);
                    mVideoEntryAdded = true;
                }
                mLlHouseImage.setVisibility(View.VISIBLE);
                mTvProvince.setText(bean.getId1_text());
                mTvDistrict.setText(bean.getId2_text());
                mTvCommune.setText(bean.getId3_text());
                mTvVillgis.setText(bean.getId4_text());
                mTvSereet.setText(bean.getStreet());
                mTvGroup.setText(bean.getAddress_group());
                mTvNo.setText(bean.getHouse_number());
                // Replaces the initial "0" with the loaded record's uid, so later region edits and
                // location uploads target this existing address.
                mResidenceInfo.setAddreddId(bean.getUid() + ""); // 对于原始的地址需要传递他的Id给下一界面
                mResidenceInfo.setAddressDetails(bean.getAddress_detail());
                mResidenceInfo.setStreet(bean.getStreet());
                mResidenceInfo.setGroup(bean.getAddress_group());
                mResidenceInfo.setNo(bean.getHouse_number());

                // The adapter was built over this same list instance in showNetWorkPhoto, so it is
                // cleared and refilled in place and then notifyDataSetChanged redraws it.
                photosShowList.clear();
                if (mMemberResidence.getAllImages() != null && !mMemberResidence.getAllImages().isEmpty()) {
                    photosShowList.addAll(mMemberResidence.getAllImages());
                    mRvPhotoShow.setVisibility(View.VISIBLE);
                } else {
                    mRvPhotoShow.setVisibility(View.GONE);
                }
                mPhotosShowRvAdapter.notifyDataSetChanged();
            } else {
                // With no residence only the house image section is hidden; the region text views
                // keep whatever they showed before.
                mLlHouseImage.setVisibility(View.GONE);
            }
            if (memberResidenceLocation != null) {
                String location = memberResidenceLocation.getLocation();
                // Saved location text wins, and the literal string "null" counts as missing;
                // otherwise coordinates 104.9 and 11.5 are shown as "( 104.9,11.5 )".
                if (!TextUtils.isEmpty(location) && !"null".equals(location)) {
                    mTvXY.setText(location);
                } else {
                    mTvXY.setText("( " + memberResidenceLocation.getCoord_x() + "," + memberResidenceLocation.getCoord_y() + " )");
                }
            } else {
                // No location record at all clears the coordinate line.
                mTvXY.setText("");
            }

        }

        @Override
        public void onShowing() {
            PlaceOfResidenceAddressShowActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            PlaceOfResidenceAddressShowActivity.this.onHideing();
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            AppUtil.errorHint(PlaceOfResidenceAddressShowActivity.this, errorCode, errorMsg, mLinearLayout);
        }
    };
    // 查询地址信息【包括坐标】
    private IHttpResidentCallback residentCallback = new IHttpResidentCallback() {
        @Override
        public void onSuccess(MemberResidence memberResidence, MemberResidenceLocation bean) {
            mMemberResidence = memberResidence;
            if (bean != null) {
                // Only when both coordinates are exactly 0 is the location treated as never set; a
                // pair such as (0, 11.5) still opens the map.
                if (bean.getCoord_y() == 0 && bean.getCoord_x() == 0) {
                    promptDialog();
                } else {
                    mAddressId = bean.getUid() + "";
                    // The map opens at the stored point with its location text; the picked result
                    // is handled in onActivityResult.
                    LocationMapActivity.launch(PlaceOfResidenceAddressShowActivity.this, mMemberId, bean.getCoord_x(), bean.getCoord_y(), bean.getLocation(), 0, false);
                }
            } else {
                // A missing location record is handled the same way as zero coordinates.
                promptDialog();
            }
        }

        @Override
        public void onShowing() {
            PlaceOfResidenceAddressShowActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            PlaceOfResidenceAddressShowActivity.this.onHideing();
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            AppUtil.errorHint(PlaceOfResidenceAddressShowActivity.this, errorCode, errorMsg, mLinearLayout);
        }
    };
    private List<ImageListBean> photosShowList = new ArrayList<>(); // 用户照片显示列表
    private List<String> pathList = new ArrayList<>();//查看照片的添加

    /**
     * Started for a result with WEB_LOAD_RESIDENCT_REQUEST_REFRESH, which finishs sends back;
     * initViews reads the memberId extra put here.
     */
    public static void launch(BaseActivity context, String memberId) {
        Intent intent = new Intent(context, PlaceOfResidenceAddressShowActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", memberId);
        context.startActivityForResult(intent, Constants.WEB_LOAD_RESIDENCT_REQUEST_REFRESH);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_place_of_residence_address_show;
    }

    @Override
    protected void initViews() {
        // Registered here so that onMessageEvent receives the selection made in
        // SelectProvinceActivity; onDestroy holds the matching unregister.
        EventBus.getDefault().register(this);
        mMemberId = getIntent().getStringExtra("memberId");
        // launch above puts no such extra, so when started through it this stays null until
        // residentInfoCallback assigns it.
        mMemberResidence = (MemberResidence) getIntent().getSerializableExtra("memberResidence");
        mTvTitle.setText(getString(R.string.place_of_residence));
        mBtnRight.setVisibility(View.VISIBLE);
        mBtnRight.setImageResource(R.drawable.more_white);
        mResidenceInfo = new ResidenceInfo();
        mResidenceInfo.setMemberId(mMemberId);
        // "0" marks that no existing address record is known yet.
        mResidenceInfo.setAddreddId("0");
        // Clearing first means the history entry is always the first and only entry until a
        // residence loads.
        mPopupWindowBeanList.clear();
        addPopupWindowBean(mPopupWindowBeanList, R.drawable.history_black, R.string.history, POP_WINDOW_HISTORY);
        // Creates the adapter that residentInfoCallback notifies, so it has to exist before a
        // fetch can return.
        showNetWorkPhoto();
    }

    // 地址选择完成后进入详细地址编辑界面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressSelectEvent event) {
        // Parallel lists of the chosen region ids and names, passed unchanged to the detail
        // editing screen together with mResidenceInfo.
        List<String> addSelectResultId = event.getmSelectResultId();
        List<String> addSelectResultName = event.getmSelectResultName();

        ResidenceAddressDetailsActivity.launch(PlaceOfResidenceAddressShowActivity.this, mResidenceInfo, addSelectResultId, addSelectResultName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a confirmed map pick the refetch is skipped, so the location text just set in
        // onActivityResult stays on screen; any other resume refetches the residence.
        if (!(requestCode == Constants.START_LOCATION_MAP_AC_REQUEST_CODE && resultCode == Constants.START_LOCATION_MAP_AC_RESULT_CODE)) {
            clientPresenter.getMemberResidence(mMemberId, residentInfoCallback);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        if (requestCode == Constants.START_LOCATION_MAP_AC_REQUEST_CODE && resultCode == Constants.START_LOCATION_MAP_AC_RESULT_CODE) {
            // Missing extras default to 0 and would later read as an unset location.
            double coordX = data.getDoubleExtra("coordX", 0);
            double coordY = data.getDoubleExtra("coordY", 0);
            String locationStr = data.getStringExtra("locationStr");
            //上传坐标
            submit(coordX, coordY, locationStr);
            // The new location is shown at once, without waiting for the upload result.
            mTvXY.setText(locationStr);
        }
    }

    private void submit(double coordX, double coordY, String locationStr) {
        // Coordinates go as strings built by concatenation, e.g. 11.5 becomes "11.5".
        clientPresenter.uploadMemberResidenceAddressLocation(mResidenceInfo.getAddreddId(), locationStr, coordX + "", coordY + "", new IHttpEmptyCallback() {
            @Override
            public void onSuccess() {
                ToastUtil.messageToast(PlaceOfResidenceAddressShowActivity.this, getString(R.string.success));
            }

            @Override
            public void onShowing() {
                PlaceOfResidenceAddressShowActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                PlaceOfResidenceAddressShowActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                AppUtil.errorHint(PlaceOfResidenceAddressShowActivity.this, errorCode, errorMsg, mLinearLayout);
            }
        });
    }

    // 响应各个点击事件
    @OnClick({R.id.btn_topbar_left, R.id.btn_topbar_right, R.id.ll_set_residence_district_select, R.id.tv_set_residence_district_house_image, R.id.ll_set_residence_district_google_map})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                AppUtil.closeKeyboard(PlaceOfResidenceAddressShowActivity.this, getWindow());
                finishs();
                break;
            case R.id.btn_topbar_right:
                switchUnitWindow(mBtnRight, mPopupWindowBeanList, new OnClickPopupWindowListener() {
                    @Override
                    public void clickPosition(int position) {
                        switch (position) {
                            case POP_WINDOW_HISTORY:
                                PlaceOfResidenceHistoryActivity.launch(PlaceOfResidenceAddressShowActivity.this, mMemberId);
                                break;
                            case POP_WINDOW_VIDEO:
                                // mMemberResidence supplies the uid attached to the residence
                                // video list.
                                VideoListActivity.launch(PlaceOfResidenceAddressShowActivity.this, mMemberId, String.valueOf(Constants.videoType.residence_place),mMemberResidence.getUid()+"");
                                break;
                        }
                    }
                });
                break;
            case R.id.ll_set_residence_district_google_map:
                // The map entry requires all four region levels to be filled; street, group and
                // number are not checked.
                if (TextUtils.isEmpty(mTvProvince.getText().toString()) || TextUtils.isEmpty(mTvDistrict.getText().toString()) || TextUtils.isEmpty(mTvCommune.getText().toString()) || TextUtils.isEmpty(mTvVillgis.getText().toString())) {
                    ToastUtil.messageToast(this, getString(R.string.please_enter_your_address));
                } else {
                    // Refetches instead of using cached data, so the decision to open the map or
                    // prompt uses the current stored coordinates.
                    clientPresenter.getMemberResidence(mMemberId, residentCallback);
                }
                break;
            case R.id.ll_set_residence_district_select: // 用户点击选择省市区街道乡【点击之后进入村庄省市乡数据查询页面】
                // The current photos ride along with the residence info so the selection and edit
                // screens get them.
                mResidenceInfo.setPhotosShowList(photosShowList); // 存储照片列表数据
                SelectProvinceActivity.launch(this, mResidenceInfo);
                break;
            case R.id.tv_set_residence_district_house_image: // 点击查看/设置房屋照片
                // Passes the residence as last loaded, which may be null if no record exists.
                PlaceOfResidenceHouseImageActivity.launch(PlaceOfResidenceAddressShowActivity.this, mMemberResidence, mMemberId);
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed on key down so that finishs sets the refresh result before closing.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    finishs();
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void finishs() {
        // Returns the same constant launch used as request code so the caller can recognise it and
        // refresh.
        setResult(Constants.WEB_LOAD_RESIDENCT_REQUEST_REFRESH);
        finish();
    }


    //    用户地址新建按钮提示框
    private void promptDialog() {
        // Resets the address id because this path means no usable location exists.
        mAddressId = "0";
        // The dialog is built once and reused; the listener below is set again on every call.
        if (promptDialog == null) {
            promptDialog = new PromptDialog(this, getString(R.string.you_no_set_residence), false);
            promptDialog.setPositiveBtnStr(getString(R.string.set_new));
        }
        promptDialog.setPromptDialogButtonListener(new PromptDialog.PromptDialogButtonListener() {
            @Override
            public void onResult(int clickedBtnIndex) {
                // Index 1 is the positive "set new" button, which opens the map with no point: 0,
                // 0 and empty location text.
                if (clickedBtnIndex == 1) {
                    LocationMapActivity.launch(PlaceOfResidenceAddressShowActivity.this, mMemberId, 0, 0, "", 0, false);
                }
                promptDialog.dismiss();
            }
        });
        promptDialog.show();
    }

    /**
     * Description[初始化网络图片的显示]
     * <p>
     */
    private void showNetWorkPhoto() {
        mPhotosShowRvAdapter = new PhotosRvSubShowMultipleAdapter(this, photosShowList, mRvPhotoShow);
        // Read-only grid: neither delete nor add controls are shown.
        mPhotosShowRvAdapter.setIsShowCancal(false);
        mPhotosShowRvAdapter.setIsShowAdd(false);
        // Three columns; the decoration uses the same span count of 3 with a spacing of 2.
        mGridViewLayoutManger = new GridLayoutManager(this, 3);
        mRvPhotoShow.setLayoutManager(mGridViewLayoutManger);
        mRvPhotoShow.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mRvPhotoShow.setAdapter(mPhotosShowRvAdapter);
        mPhotosShowRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {

            @Override
            public void OnItemClickListener(int positon) {
                Logger.d(TAG, "-------" + photosShowList.get(positon));
                // Rebuilt on each tap from the whole photo list, so the viewer gets every image
                // and opens at the tapped position.
                pathList.clear();
                for (int i = 0; i < photosShowList.size(); i++) {
                    String path = photosShowList.get(i).getImage_url();
                    pathList.add(path);
                }
                ImageShowActivity.launch(PlaceOfResidenceAddressShowActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE,
                        false, 0, false, false, positon, pathList);
            }

            @Override
            public void OnItemClickCancelListener(int positon) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initViews so the bus no longer delivers events to this
        // finished activity.
        EventBus.getDefault().unregister(this);
    }
}
