/*
 * Drives a form for adding a promotion record: client name, phone with a country code, address,
 * loan size and currency, one of three status boxes, free text and a grid of photos. The address
 * is picked in two steps over EventBus. Tapping it registers this activity and opens the province
 * picker, an AddressSelectEvent then opens the details screen, and an AddressDetailEvent
 * unregisters and fills in the address text. Photos picked through GalleryFinal are appended to
 * photosShowList, which the grid adapter shows, and the adapter reports upload results back here.
 * submit reads the fields through the IPromotionInformation getters and passes them, with the
 * photo list, to ClientPresenter.addNewPromotion.
 */
package com.selvovik.co.module.fg.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.event.AddressDetailEvent;
import com.selvovik.co.event.AddressSelectEvent;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.client.infomation.AddressDetailsActivity;
import com.selvovik.co.module.ac.client.infomation.SelectProvinceActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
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

public class PromotionInformationActivity extends NetworkBaseActivity implements IPromotionInformation {

  /**
   * Request code handed to selectPictures for the photo picker.
   */
  private final int PHOTOS = 1000;
  /**
   * Passed to the adapter when it is created. Each add or remove here is followed by the matching
   * notifyItem call.
   */
  private List<ImageListBean> photosShowList = new ArrayList<>();
  private List<String> pathList = new ArrayList<>();
  /**
   * Comma-separated uids of photos the user removed, for example "12,15" after removing uid 12 and
   * then uid 15. Entries with uid "-1" are never added.
   */
  private StringBuilder deletePhotoStringBuilder = new StringBuilder();
  private PhotosRvSubShowMultipleAdapter mPhotosShowRvAdapter;
  private GridLayoutManager mGridViewLayoutManger;

  @BindView(R.id.tv_topbar_title)
  AutoMarqueeTextView tvTopbarTitle;
  @BindView(R.id.edit_client_name)
  EditText editClientName;
  @BindView(R.id.tv_client_address)
  TextView tvClientAddress;
  @BindView(R.id.edit_client_phone)
  EditText editClientPhone;
  @BindView(R.id.tv_country_code)
  TextView tvCountryCode;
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
  @BindView(R.id.rv_image_show_photo)
  RecyclerView rvImageShowPhoto;
  private CountryDialog mCountryDialog;
  private ClientPresenter mClientPresenter = new ClientPresenter();
  /**
   * Address ids are read by index: 0 province, 1 city, 2 district and 3 village, as the getters
   * below use them.
   */
  private List<String> mAddressSelectId = new ArrayList<>();
  private List<String> mAddressSelectName = new ArrayList<>();
  /**
   * Start as empty strings and are passed to AddressDetailsActivity on each address pick, so after
   * a first pick they carry the previous group, street and house number.
   */
  String mGroup = "";
  String mStreet = "";
  String mHouseNo = "";

  /**
   * First step of the address flow, received only while registered from the address tap.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(AddressSelectEvent event) {
    // clear empties whichever list is held at the moment, and the fields are then pointed at the
    // event's own lists.
    mAddressSelectId.clear();
    mAddressSelectName.clear();
    mAddressSelectId = event.getmSelectResultId();
    mAddressSelectName = event.getmSelectResultName();

    //send to AddressDetailsActivity
    AddressDetailsActivity.launch(this, mAddressSelectId, mAddressSelectName,
        mGroup, mStreet, mHouseNo);
  }

  /**
   * Second step. Unregistering first means later address events are ignored until the address view
   * is tapped again.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(AddressDetailEvent event) {
    //unregister
    EventBus.getDefault().unregister(this);
    //set value
    mAddressSelectId.clear();
    mAddressSelectName.clear();
    mAddressSelectId = event.getmAddressId();
    mAddressSelectName = event.getmAddressName();
    mGroup = event.getmGroup();
    mStreet = event.getmStreet();
    mHouseNo = event.getmHouseNo();
    //show selectInfo
    tvClientAddress.setText(event.getFullText() + "\n");
  }

  /**
   * FLAG_ACTIVITY_SINGLE_TOP reuses an instance already at the top of the task instead of starting
   * a second one.
   */
  public static void launch(Context context) {
    Intent intent = new Intent(context, PromotionInformationActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  /**
   * Unregisters only if still registered, which covers closing the screen in the middle of the
   * address flow.
   */
  @Override
  protected void onDestroy() {
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
    super.onDestroy();
  }

  @Override
  protected int attachLayoutRes() {
    return R.layout.activity_promotion_add;
  }

  @Override
  protected void initViews() {
    // Currency choices come from InitAPI's system data, with USD preselected. Checking Pending
    // here ensures state() finds a checked box.
    tvTopbarTitle.setText(R.string.promote_detail);
    //currency
    List<String> currencyList = new InitAPI().jsonSystemDataInit().getCurrency();
    downClientCurrency.setItems(currencyList.toArray(new String[currencyList.size()]));
    downClientCurrency.setDefaultValue("USD");
    downClientCurrency.setTitle(getString(R.string.currency));
    //default state
    checkPending.setChecked(true);
    //show image
    showNetworkPhoto();
  }

  //show upyun image
  private void showNetworkPhoto() {
    // Three columns, with GridSpacingItemDecoration set for the same column count and a spacing of
    // 2.
    mGridViewLayoutManger = new GridLayoutManager(this, 3);
    rvImageShowPhoto.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
    rvImageShowPhoto.setLayoutManager(mGridViewLayoutManger);
    mPhotosShowRvAdapter = new PhotosRvSubShowMultipleAdapter(this, photosShowList, rvImageShowPhoto);
    // Enables the per-photo cancel control that reaches OnItemClickCancelListener.
    mPhotosShowRvAdapter.setIsShowCancal(true);
    mPhotosShowRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
      @Override
      public void OnItemClickListener(final int position) {
        // Remembers the position of the tapped cell.
        addPhotoPosition = position;
        //select photo
        if (photosShowList.size() == position) {
          // A position equal to the list size is the cell after the last photo. That cell opens
          // the picker, but not while an upload is in progress.
          if (mPhotosShowRvAdapter.isUploadings()) {
            return;
          }
          selectPictures(0, true, "0",
              "0", PHOTOS, mOnHanlderResultCallback);
          return;
        }
        //show photos
        pathList.clear();
        // Builds one path per photo: the remote URL, or the local file path when the URL is empty
        // or is the text "null".
        for (int i = 0; i < photosShowList.size(); i++) {
          ImageListBean imageListBean = photosShowList.get(i);
          String url = imageListBean.getImage_url();
          if (TextUtils.isEmpty(url) || "null".equalsIgnoreCase(url)) {
            url = imageListBean.getImageLocalPath();
          }
          pathList.add(url);
        }
        // Opens the full-size viewer at the tapped position. Its result reaches onActivityResult.
        ImageShowActivity.launch(PromotionInformationActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, pathList);
      }

      @Override
      public void OnItemClickCancelListener(int position) {
        ImageListBean imageListBean = photosShowList.get(position);
        // Uid "-1" marks a photo picked on this device, so only photos with another uid are
        // recorded for deletion. The first uid is written bare, and later ones get a leading
        // comma.
        if (!"-1".equals(imageListBean.getUid())) {
          if (deletePhotoStringBuilder.length() == 0) {
            deletePhotoStringBuilder.append(imageListBean.getUid());
          }else {
            deletePhotoStringBuilder.append("," + imageListBean.getUid());
          }
        }
        // Removing by object and then notifying the removed position keeps the grid in step with
        // the list.
        photosShowList.remove(imageListBean);
        mPhotosShowRvAdapter.notifyItemRemoved(position);
      }
    });
    mPhotosShowRvAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
      @Override
      public void onUpyunUploadSuccess(final int position) {
        // Redraws only the uploaded cell.
        mPhotosShowRvAdapter.notifyItemChanged(position);
      }

      @Override
      public void onUpyunUploadFailure(int resultCode, final String msg) {
        PromotionInformationActivity.this.onFailed(resultCode, msg);
      }
    });
    rvImageShowPhoto.setAdapter(mPhotosShowRvAdapter);
  }

  @OnClick({R.id.tv_country_code,
      R.id.tv_client_address, R.id.check_pending,
      R.id.check_approve, R.id.check_reject,
      R.id.btn_topbar_left, R.id.btn_submit})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_client_address:
        // Kept unclickable until onActivityResult, so the picker cannot be opened twice.
        tvClientAddress.setClickable(false);
        //register EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
          EventBus.getDefault().register(this);
        }
        SelectProvinceActivity.launch(this, null);
        break;
      case R.id.tv_country_code:
        selecterPhoneCode();
        break;
      case R.id.btn_topbar_left:
        finish();
        break;
      // The three boxes act as one choice: the tapped box stays checked and the other
      // two are cleared.
      case R.id.check_pending:
        // A tap on a checked box unticks it before this runs, so setting it back to true here
        // keeps exactly one box checked.
        checkPending.setChecked(true);
        checkApprove.setChecked(false);
        checkReject.setChecked(false);
        break;
      case R.id.check_approve:
        checkApprove.setChecked(true);
        checkReject.setChecked(false);
        checkPending.setChecked(false);
        break;
      case R.id.check_reject:
        checkReject.setChecked(true);
        checkPending.setChecked(false);
        checkApprove.setChecked(false);
        break;
      case R.id.btn_submit:
        submit();
        break;
    }
  }

  private void selecterPhoneCode() {
    if (mCountryDialog == null) {
      mCountryDialog = new CountryDialog(
          PromotionInformationActivity.this, new CountryDialog.selecterCountryListener() {
        @Override
        public void onResult(String selecterCode) {
          tvCountryCode.setText(selecterCode);
        }
      });
    }
    mCountryDialog.show();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Re-enables the address view for any request code, including the image viewer's result.
    tvClientAddress.setClickable(true);
  }

  @Override
  public String clientName() {
    // Throws when the trimmed name is empty. submit checks the name first, so the throw is not
    // reached from there.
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
    // A non-empty list must hold at least four ids, because city, district and village read
    // indexes 1 to 3.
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
    // Concatenating with "" turns a null value from the event into the text "null".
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
   * Maps the checked box to a status code, testing approve (30), then pending (10), then reject
   * (20). The throw is not reached from the screen, because Pending starts checked and the click
   * handler always leaves one box checked.
   */
  private String state() {
    if (checkApprove.isChecked()) return "30";
    if (checkPending.isChecked()) return "10";
    if (checkReject.isChecked()) return "20";
    throw new RuntimeException("no select");
  }

  private void submit() {
    // Only the name and address are required here, so phone and loan size may be blank.
    if (editClientName.getText().toString().trim().isEmpty() || tvClientAddress.getText().toString().trim().isEmpty()) {
      ToastUtil.messageToast(this, getString(R.string.check_your_input));
      return;
    }
    // substring(1) drops the first character of the country code text, so "+44" is sent as "44",
    // and the text must hold at least one character. village is passed before district, so keep
    // this order matched to addNewPromotion's parameters.
    mClientPresenter.addNewPromotion(
        clientName(), tvCountryCode.getText().toString().trim().substring(1),
        phone(), loanSize(), currency(),
        province(), city(), village(), district(),
        addressGroup(), street(), houseNumber(),
        state(), detail(), photosShowList, new IHttpEmptyCallback() {
          @Override
          public void onSuccess() {
            // On success the screen closes. Showing, hiding and failure go to the base activity's
            // handlers.
            ToastUtil.messageToast(PromotionInformationActivity.this, "success");
            PromotionInformationActivity.this.finish();
          }

          @Override
          public void onShowing() {
            PromotionInformationActivity.this.onShowing();
          }

          @Override
          public void onHideing() {
            PromotionInformationActivity.this.onHideing();
          }

          @Override
          public void onFailed(int errorCode, String errorMsg) {
            PromotionInformationActivity.this.onFailed(errorCode, errorMsg);
          }
        }
    );
  }

  private int addPhotoPosition;

  private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
    @Override
    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int type) {
      // A null result adds nothing. Each picked photo becomes a local entry with uid "-1", its
      // path and orientation, the picker's type as upload source and file type member_residence,
      // and it is inserted at the end of the grid.
      if (resultList != null) {
        for (int i = 0; i < resultList.size(); i++) {
          PhotoInfo imageInfo = resultList.get(i);
          ImageListBean imageBean = new ImageListBean();
          imageBean.setUid("-1");
          imageBean.setImageLocalPath(imageInfo.getPhotoPath());
          imageBean.setOrientation(imageInfo.getOrientation());
          imageBean.setUploadSource(type);
          imageBean.setFileType("member_residence");
          photosShowList.add(imageBean);
          mPhotosShowRvAdapter.notifyItemInserted(photosShowList.size() - 1);
        }
      }
    }

    @Override
    public void onHanlderFailure(int requestCode, String errorMsg) {
      ToastUtil.messageToast(PromotionInformationActivity.this, errorMsg);
    }
  };

}
