/*
 * Shows one PersonalFile entry, passed in the launching intent, as a list of text input fields and
 * a list of image slots, and lets the user submit it. initViews reads the intent extras and copies
 * the entry's fields and images into commonFieldList and uploadImageList, which the adapters
 * display and the listeners below update. Tapping an image slot records imagePosition, then
 * previews the slot's existing image or opens the picker. Picker and picture-library results are
 * then written into the slot at that position. Submitting validates both lists and sends them
 * through mUpLoadFilePresenter; a type of 1 hides the submit button.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selvovik.co.R;
import com.selvovik.co.adapter.AddPersonalFileCommonDataAdapter;
import com.selvovik.co.adapter.AddPersonalFileImageDataAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.PersonalFile;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.presenter.UpLoadFilePresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;

import java.util.ArrayList;
import java.util.List;

public class GuaranteeFileDetailActivity extends NetworkBaseUploadActivity {

  private static final String TAG = "GuaranteeFileDetailActivity";
  @BindView(R.id.btn_topbar_left)
  ImageButton mBtnLeft;

  @BindView(R.id.tv_topbar_title)
  TextView mTvTitle;

  @BindView(R.id.btn_topbar_right)
  ImageButton mBtnRight;

  @BindView(R.id.ll_personal_file)
  LinearLayout mLinearLayout;

  @BindView(R.id.btn_personal_file_submit)
  SimpleButton mBtnSub;

  @BindView(R.id.rv_commonData)
  CustomRecyclerView mRvCommonData;

  @BindView(R.id.rv_imageDate)
  CustomRecyclerView mRvImageData;

  /**
   * Sent as the first argument of subGuaranteeFile when the entry is submitted.
   */
  private String relativeId;
  /**
   * Passed to selectPictures each time the picker is opened for an image slot.
   */
  private String mMemberId;
  private PersonalFile personalFile;
  private List<PersonalFile.InputFieldListBean> commonFieldList;
  private List<PersonalFile.UploadImageListBean> uploadImageList;
  /**
   * Request code given to selectPictures. onHanlderSuccess writes a picked photo into a slot only
   * when the result carries this code.
   */
  private final int IMAGE_DATA = 1001;
  /**
   * Request code for previewing a slot's image. If that preview returns result code 12000,
   * onActivityResult opens the picker again for the same slot.
   */
  private final int IMAGE_LOOK_UP_REQUEST = 12001;
  private final int OTHER_IMAGE_LOOK_UP_REQUEST = 12002;
  private AddPersonalFileCommonDataAdapter commonDataAdapter;
  private AddPersonalFileImageDataAdapter imageDataAdapter;

  /**
   * Index in uploadImageList of the slot being edited. It starts at -1 and is set in
   * onSelectImageDateListener before a preview or the picker opens, then read back when the result
   * arrives.
   */
  private int imagePosition = -1;
  /**
   * Read from the intent and defaults to 0. A value of 1 hides the submit button; the value is
   * also given to the common-field adapter, and previews are opened with type == 0 as their last
   * flag.
   */
  private int type = 0;

  /**
   * Starts the screen with Constants.ACTIVITY_REQUEST_CODE, so the caller receives the RESULT_OK
   * that is set after a successful submit. personalFile is read back with getSerializableExtra in
   * initViews and must not be null.
   */
  public static void launch(BaseActivity context, String memberId, String relativeId, PersonalFile personalFile, int type) {
    Intent intent = new Intent(context, GuaranteeFileDetailActivity.class);
    intent.putExtra("relativeId", relativeId);
    intent.putExtra("type", type);
    intent.putExtra("memberId", memberId);
    intent.putExtra("personalFile", personalFile);
    context.startActivityForResult(intent, Constants.ACTIVITY_REQUEST_CODE);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected int attachLayoutRes() {
    return R.layout.activity_layout_personal_file_add;
  }

  @TargetApi(23)
  @Override
  protected void initViews() {
    // personalFile is dereferenced below without a check, so the launching intent must carry it.
    relativeId = getIntent().getStringExtra("relativeId");
    mMemberId = getIntent().getStringExtra("memberId");
    type = getIntent().getIntExtra("type", 0);
    personalFile = (PersonalFile) getIntent().getSerializableExtra("personalFile");
    if (type == 1) {
      mBtnSub.setVisibility(View.GONE);
    }
    commonFieldList = new ArrayList<>();
    commonFieldList.clear();
    commonFieldList.addAll(personalFile.getInput_field_list());

    uploadImageList = new ArrayList<>();
    uploadImageList.clear();
    uploadImageList.addAll(personalFile.getUpload_image_list());
    imageDataAdapter = new AddPersonalFileImageDataAdapter(this, uploadImageList);
    if (uploadImageList != null) {
      mRvImageData.setLayoutManager(new LinearLayoutManager(this));
      mRvImageData.setAdapter(imageDataAdapter);
      mRvImageData.setHasFixedSize(true);
      mRvImageData.setNestedScrollingEnabled(false);
      imageDataAdapter.setImageDateListener(imageListener);
    }
    // Must come after imageDataAdapter is created, because it attaches the upload listener to that
    // adapter.
    setImageListeners();

    mTvTitle.setText(personalFile.getType_name());

    commonDataAdapter = new AddPersonalFileCommonDataAdapter(this, commonFieldList, type);
    mRvCommonData.setLayoutManager(new LinearLayoutManager(this));
    mRvCommonData.setAdapter(commonDataAdapter);
    mRvCommonData.setHasFixedSize(true);
    mRvCommonData.setNestedScrollingEnabled(false);
    mRvCommonData.addItemDecoration(new RvItemDecoration(this, LinearLayoutManager.VERTICAL));
    // commonListener stores each typed value in the bean's uploadStr, which upLoadPersonal later
    // checks for required fields.
    commonDataAdapter.setOnCommonDateListener(commonListener);
  }

  /**
   * 获取担保人信息
   */
  private void getGuaranteeRelativePersonalFile() {

  }

  /**
   * Attaches upload callbacks to the image adapter. A successful upload redraws the row at the
   * reported position; a failure is passed to onUploadFailed with its code and message.
   */
  private void setImageListeners() {
    imageDataAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
      @Override
      public void onUpyunUploadSuccess(int position) {
        if (imageDataAdapter != null) {
          imageDataAdapter.notifyItemChanged(position);
        }
      }

      @Override
      public void onUpyunUploadFailure(int resultCode, String msg) {
        onUploadFailed(resultCode, msg);
      }
    });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The preview of a slot returned 12000, so the picker is opened to choose a new image for the
    // slot at imagePosition.
    if (requestCode == IMAGE_LOOK_UP_REQUEST && resultCode == 12000) {
      selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_CREDIT_REQUEST, false, mMemberId, "0", IMAGE_DATA, mOnHandlerResultCallback);
    }

    // Pictures chosen from the picture library are written into the slot at imagePosition and
    // marked as already uploaded, so submit does not wait for them. Each picked picture goes to
    // that same slot, so when several are picked the last one is what remains. data must be
    // non-null here.
    if (requestCode == 60000 && resultCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE) {
      List<PictureLib> selectPhotoList = (List<PictureLib>) data.getSerializableExtra("selectPhotoList");
      for (int i = 0; i < selectPhotoList.size(); i++) {
        PictureLib pictureLib = selectPhotoList.get(i);
        String photosPath = AppUtil.loadPictureUrlOrSize(pictureLib.getImg_path(), "");
        PersonalFile.UploadImageListBean uploadImageBean = uploadImageList.get(imagePosition);
        uploadImageBean.setImageLocalPath(photosPath);
        uploadImageBean.setOrientation(pictureLib.getOrientation());
        uploadImageBean.setFill_image(photosPath);
        uploadImageBean.setIs_lib(1);
        uploadImageBean.setImageUrlPathValue(photosPath);
        uploadImageBean.setUploadSource(pictureLib.getImage_source());
        uploadImageBean.setIsUploadSuccess(true);
        imageDataAdapter.notifyItemChanged(imagePosition);
      }
    }
    // Every result is also passed on to the base activity, including the two cases handled above.
    super.onActivityResult(requestCode, resultCode, data);
  }

  @TargetApi(23)
  @OnClick({R.id.btn_topbar_left, R.id.btn_personal_file_submit})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_topbar_left:
        finish();
        break;
      case R.id.btn_personal_file_submit:
        upLoadPersonal();
        break;
    }
  }

  /**
   * Validation runs in order, and the first failure shows a toast and stops without sending
   * anything. A required field with empty uploadStr fails first. For each image, an empty URL
   * value is filled from fill_image unless that is empty or the text "null"; a required image that
   * is still empty fails. An image with a local path but no finished upload also fails. For
   * example, a photo just picked has a local path and isUploadSuccess false, so it blocks submit
   * until the upload callback succeeds.
   */
  private void upLoadPersonal() {
    if (commonFieldList.size() > 0) {
      for (int i = 0; i < commonFieldList.size(); i++) {
        int is_required = commonFieldList.get(i).getIs_required();
        if (is_required == 1) {
          String uploadStr = commonFieldList.get(i).getUploadStr();
          if (TextUtils.isEmpty(uploadStr)) {
            ToastUtil.messageToast(this, getString(R.string.plese_add_info));
            return;
          }
        }
      }
    }
    // 审核是否上传图片
    if (uploadImageList.size() > 0) {
      for (int j = 0; j < uploadImageList.size(); j++) {
        PersonalFile.UploadImageListBean imageBean = uploadImageList.get(j);
        int is_required = imageBean.getIs_required();
        String imagePath = imageBean.getImageUrlPathValue();
        if (TextUtils.isEmpty(imagePath)) {
          String fillPath = imageBean.getFill_image();
          if (!TextUtils.isEmpty(fillPath) && !"null".equalsIgnoreCase(fillPath)) {
            imageBean.setImageUrlPathValue(fillPath);
          }
          if (is_required == 1 && TextUtils.isEmpty(imageBean.getImageUrlPathValue())) {
            ToastUtil.messageToast(this, getString(R.string.plese_add_info));
            return;
          }
        }
        Logger.d(TAG, "----imageBean.toString()-----" + imageBean.toString());
        Logger.d(TAG, "----imageBean.getIsUploadSuccess()-----" + imageBean.getIsUploadSuccess());
        Logger.d(TAG, "----imageBean.getImageLocalPath()-----" + imageBean.getImageLocalPath());
        Logger.d(TAG, "----imageBean.getImageUrlPathValue()-----" + imageBean.getImageUrlPathValue());

        if (!TextUtils.isEmpty(imageBean.getImageLocalPath()) && !imageBean.getIsUploadSuccess()) {
          // 防止图片上传失败
          ToastUtil.messageToast(this, getString(R.string.image_loading_please_wait));
          return;
        }
      }
    }
    // Disabled before the request so the entry cannot be sent twice. Only onFailed enables it
    // again; after success it stays disabled, and the screen stays open with RESULT_OK set.
    mBtnSub.setEnabled(false);
    // The entry's numeric type is converted to a String by appending "".
    mUpLoadFilePresenter.subGuaranteeFile(relativeId, personalFile.getType() + "", commonFieldList, uploadImageList, new IHttpEmptyCallback() {
      @Override
      public void onSuccess() {
        ToastUtil.messageToastLong(GuaranteeFileDetailActivity.this, getString(R.string.success));
        setResult(RESULT_OK);
      }

      @Override
      public void onShowing() {
        GuaranteeFileDetailActivity.this.onShowing();
      }

      @Override
      public void onHideing() {
        GuaranteeFileDetailActivity.this.onHideing();
      }

      @Override
      public void onFailed(int errorCode, String errorMsg) {
        AppUtil.errorHint(GuaranteeFileDetailActivity.this, errorCode, errorMsg, mLinearLayout);
        mBtnSub.setEnabled(true);
      }
    });
  }

  /**
   * Created as the object is constructed, so it is ready before any submit.
   */
  private UpLoadFilePresenter mUpLoadFilePresenter = new UpLoadFilePresenter();

  private AddPersonalFileCommonDataAdapter.OnCommonDateListener commonListener = new AddPersonalFileCommonDataAdapter.OnCommonDateListener() {
    @Override
    public void onSelectDateListener(int position, String selectStr) {
    }

    // Stores the typed text in the field bean at position, which upLoadPersonal then reads.
    @Override
    public void onInputDateListener(int position, String uploadStr) {
      PersonalFile.InputFieldListBean inputFieldBean = commonFieldList.get(position);
      inputFieldBean.setUploadStr(uploadStr);
    }
  };

  /**
   * Chooses what a slot tap does, in this order: preview the local path if it is set and not
   * "null"; otherwise preview fill_image resolved through loadPictureUrlOrSize; otherwise open the
   * picker. Previews use IMAGE_LOOK_UP_REQUEST, so a reply of 12000 leads to re-picking.
   */
  private AddPersonalFileImageDataAdapter.OnImageDateListener imageListener = new AddPersonalFileImageDataAdapter.OnImageDateListener() {
    @Override
    public void onSelectImageDateListener(int position) {
      imagePosition = position;
      String image = uploadImageList.get(position).getImageLocalPath();
      if (!TextUtils.isEmpty(image) && !"null".equals(image)) {
        ImageShowActivity.launch(GuaranteeFileDetailActivity.this, IMAGE_LOOK_UP_REQUEST, false, image, 0, type == 0);
      } else {
        String fillImagePath = uploadImageList.get(position).getFill_image();
        if (!TextUtils.isEmpty(fillImagePath) && !"null".equalsIgnoreCase(fillImagePath)) {
          ImageShowActivity.launch(GuaranteeFileDetailActivity.this, IMAGE_LOOK_UP_REQUEST, false, AppUtil.loadPictureUrlOrSize(fillImagePath, ""), 0, type == 0);
        } else {
          selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_CREDIT_REQUEST, false, mMemberId, "0", IMAGE_DATA, mOnHandlerResultCallback);
        }
      }
    }

    // Shows the slot's sample image with request code 0 and the last flag set to false. Nothing
    // happens if the slot has no sample.
    @Override
    public void onDisplayImageDateListener(int position) {
      String image = uploadImageList.get(position).getSample_image();
      if (!TextUtils.isEmpty(image)) {
        ImageShowActivity.launch(GuaranteeFileDetailActivity.this, 0, false, image, 0, false);
      }
    }
  };

  /**
   * Handles the picker's result. The type parameter here is the picker's source value, not the
   * activity's type field.
   */
  private GalleryFinal.OnHanlderResultCallback mOnHandlerResultCallback = new GalleryFinal.OnHanlderResultCallback() {
    @Override
    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int type) {
      Logger.d(TAG, "---type---" + type);
      if (resultList != null) {
        // Only the first photo is used, because one slot is filled per pick.
        PhotoInfo photoInfo = resultList.get(0);
        if (reqeustCode == IMAGE_DATA) {
          PersonalFile.UploadImageListBean uploadImageBean = uploadImageList.get(imagePosition);
          uploadImageBean.setImageLocalPath(photoInfo.getPhotoPath());
          uploadImageBean.setOrientation(photoInfo.getOrientation());
          uploadImageBean.setUploadSource(type);
          // 添加担保人文件
          uploadImageBean.setFileType("member_profile");
          // Both flags are reset to false, so upLoadPersonal refuses to submit while this slot has
          // a local path and no successful upload.
          uploadImageBean.setIsUploaded(false);
          uploadImageBean.setIsUploadSuccess(false);
          imageDataAdapter.notifyItemChanged(imagePosition);
        }
      }
    }

    // A failed pick leaves the slot at imagePosition unchanged.
    @Override
    public void onHanlderFailure(int requestCode, String errorMsg) {

    }
  };
}
