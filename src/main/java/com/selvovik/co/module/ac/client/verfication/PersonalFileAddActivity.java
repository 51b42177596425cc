/*
 * Lets the user fill in a member's personal file, made of text fields and image slots, then checks
 * the required entries and submits it through UpLoadFilePresenter. launch passes the member id,
 * cert id and a PersonalFile, and initViews copies the file's field and image lists into the two
 * lists the RecyclerView adapters display. Adapter listeners write typed text back into
 * commonFieldList. On an image tap they set imagePosition before opening a preview or picture
 * chooser, and results from the chooser or the picture library are then stored in the
 * uploadImageList entry at imagePosition. Submitting disables the button until the upload fails,
 * and the screen finishes on success.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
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
import com.selvovik.co.presenter.imp.impupload.IUpLoadFileCallback;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;

import java.util.ArrayList;
import java.util.List;

public class PersonalFileAddActivity extends NetworkBaseUploadActivity {
  private static final String TAG = "PersonalFileAddActivity";
  /**
   * Request code given to selectPictures; onHanlderSuccess only stores a photo when the result
   * carries this code.
   */
  private final int IMAGE_DATA = 1001;
  /**
   * Paired with result code 12000 in onActivityResult, which reopens the chooser for the same
   * slot.
   */
  private final int IMAGE_LOOK_UP_REQUEST = 12001;//图片查看Activity
  private final int OTHER_IMAGE_LOOK_UP_REQUEST = 12002;
  @BindView(R.id.rv_commonData)
  CustomRecyclerView mRvCommonData;
  @BindView(R.id.rv_imageDate)
  CustomRecyclerView mRvImageData;
  @BindView(R.id.btn_personal_file_submit)
  SimpleButton mBtnSub;//提交
  @BindView(R.id.btn_topbar_left)
  ImageButton mBtnLeft;//退出界面
  @BindView(R.id.btn_topbar_right)
  ImageButton mBtnRight;
  @BindView(R.id.tv_topbar_title)
  TextView mTvTitle;//标题
  private AddPersonalFileCommonDataAdapter commonDataAdapter;
  private AddPersonalFileImageDataAdapter imageDataAdapter;
  private List<PersonalFile.InputFieldListBean> commonFieldList;
  private List<PersonalFile.UploadImageListBean> uploadImageList;
  /**
   * Index in uploadImageList of the image slot being edited. It starts at -1 and is set by
   * onSelectImageDateListener, so chooser and library results must follow such a tap or get(-1)
   * throws.
   */
  private int imagePosition = -1;
  private String mMemberId;
  private String mCertId;
  private PersonalFile mPersonalFile;

  /**
   * Starts this screen for a result with Constants.ACTIVITY_REQUEST_CODE; the PersonalFile goes in
   * as an extra that initViews reads back with getSerializableExtra.
   */
  public static void launch(BaseActivity context, String memberId, String certId, PersonalFile personalFile) {
    Intent intent = new Intent(context, PersonalFileAddActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.putExtra("memberId", memberId);
    intent.putExtra("certId", certId);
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

  @TargetApi(Build.VERSION_CODES.M)
  @Override
  protected void initViews() {
    // The adapters keep these same list objects, so a later clear/addAll followed by a notify call
    // updates the rows without creating new adapters.
    commonFieldList = new ArrayList<>();
    uploadImageList = new ArrayList<>();
    imageDataAdapter = new AddPersonalFileImageDataAdapter(this, uploadImageList);

    if (uploadImageList != null) {
      mRvImageData.setLayoutManager(new LinearLayoutManager(this));
      mRvImageData.setAdapter(imageDataAdapter);
      mRvImageData.setHasFixedSize(true);
      mRvImageData.setNestedScrollingEnabled(false);
      imageDataAdapter.setImageDateListener(imageListener);
    }
    // Needs imageDataAdapter, so it must run after the adapter is created above.
    setImageListeners();

    Intent intent = getIntent();
    mMemberId = intent.getStringExtra("memberId");
    mCertId = intent.getStringExtra("certId");
    // A missing personalFile extra, or a null upload image list inside it, makes the next lines
    // throw.
    mPersonalFile = (PersonalFile) intent.getSerializableExtra("personalFile");
    uploadImageList.clear();
    uploadImageList.addAll(mPersonalFile.getUpload_image_list());
    imageDataAdapter.notifyDataSetChanged();
    mTvTitle.setText(mPersonalFile.getType_name());

    commonDataAdapter = new AddPersonalFileCommonDataAdapter(this, commonFieldList, 0);
    mRvCommonData.setLayoutManager(new LinearLayoutManager(this));
    mRvCommonData.setAdapter(commonDataAdapter);
    mRvCommonData.setHasFixedSize(true);
    mRvCommonData.setNestedScrollingEnabled(false);
    mRvCommonData.addItemDecoration(new RvItemDecoration(this, 1));
    commonDataAdapter.setOnCommonDateListener(commonListener);

    // With no input field list the common list stays empty, its RecyclerView is hidden, and
    // upLoadPersonal has no text fields to check.
    if (mPersonalFile.getInput_field_list() != null) {
      commonFieldList.addAll(mPersonalFile.getInput_field_list());
      mRvCommonData.setVisibility(View.VISIBLE);
    } else {
      mRvCommonData.setVisibility(View.GONE);
    }
    commonDataAdapter.notifyDataSetChanged();
  }

  /**
   * A successful per-image upload redraws just that row; a failure is passed to the activity's own
   * onUploadFailed.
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

  /**
   * Both checks run independently, and super.onActivityResult is called afterwards in every case.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // 查看图片后要求重新选择
    if (requestCode == IMAGE_LOOK_UP_REQUEST && resultCode == 12000) {
      selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_PERSONALfILE, false, mMemberId, "0", IMAGE_DATA,
              mOnHandlerResultCallback);
    }

    // 从图片库选择返回
    if (requestCode == 60000 && resultCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE) {
      // Only the first selected library picture is used, so this needs a non-null data intent with
      // a non-empty list.
      List<PictureLib> selectPhotoList = (List<PictureLib>) data.getSerializableExtra("selectPhotoList");
      PictureLib pictureLib = selectPhotoList.get(0);
      String photosPath = pictureLib.getImg_path();
      PersonalFile.UploadImageListBean uploadImageBean = uploadImageList.get(imagePosition);
      // Clearing the local path makes the next tap on this slot open the chooser rather than the
      // preview. The library path is stored as the URL value, so upLoadPersonal's image checks
      // pass.
      uploadImageBean.setImageLocalPath("");
      uploadImageBean.setIs_lib(1);
      uploadImageBean.setFill_image(photosPath);
      uploadImageBean.setImageUrlPathValue(photosPath);
      uploadImageBean.setOrientation(pictureLib.getOrientation());
      uploadImageBean.setUploadSource(pictureLib.getImage_source());
      uploadImageBean.setIsUploadSuccess(true);
      imageDataAdapter.notifyItemChanged(imagePosition);
    }

    super.onActivityResult(requestCode, resultCode, data);
  }

  @OnClick({R.id.btn_topbar_left, R.id.btn_personal_file_submit})
  @TargetApi(Build.VERSION_CODES.M)
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_topbar_left:

        finish();

        break;
      case R.id.btn_personal_file_submit:
        upLoadPersonal();
        break;
      default:
        break;
    }
  }

  /**
   * Stops with a toast at the first problem found. In the text pass, each required field needs a
   * non-empty uploadStr. In the image pass, a required slot needs a URL path, and any slot whose
   * isUploaded flag is true also needs one. Example: a slot with is_required 0, isUploaded true
   * and an empty URL path shows the please-wait toast, while is_required 1 with an empty path
   * shows the add-info toast first.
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

    if (uploadImageList.size() > 0) {
      for (int j = 0; j < uploadImageList.size(); j++) {
        int is_required = uploadImageList.get(j).getIs_required();
        if (is_required == 1) {
          String imagePath = uploadImageList.get(j).getImageUrlPathValue();
          if (TextUtils.isEmpty(imagePath)) {
            ToastUtil.messageToast(this, getString(R.string.plese_add_info));
            return;
          }
        }
        PersonalFile.UploadImageListBean bean = uploadImageList.get(j);
        if (bean.getIsUploaded()) {
          if (TextUtils.isEmpty(bean.getImageUrlPathValue())) {
            ToastUtil.messageToast(this, getString(R.string.image_loading_please_wait));
            return;
          }
        }
      }
    }
    String assetType = String.valueOf(mPersonalFile.getType());
    // Disabled so repeated taps cannot start a second upload. Only the failure callback re-enables
    // it, because success finishes the screen.
    mBtnSub.setEnabled(false);
    new UpLoadFilePresenter().upLoadPersonalFile(mMemberId, assetType, mCertId, commonFieldList, uploadImageList, upLoadFileCallback);
  }

  /**
   * Receives the presenter's outcome; progress and loading events go to the activity's own
   * handlers.
   */
  private IUpLoadFileCallback upLoadFileCallback = new IUpLoadFileCallback() {
    @Override
    public void onLoadSuccess() {
      ToastUtil.messageToast(PersonalFileAddActivity.this, getString(R.string.success));
      finish();
    }

    @Override
    public void onUploadFailed(int errorCode, String errorMsg) {
      PersonalFileAddActivity.this.onUploadFailed(errorCode, errorMsg);
      mBtnSub.setEnabled(true);
    }

    @Override
    public void onUploadProgress(long bytesWritten, long totalSize) {
      PersonalFileAddActivity.this.onUploadProgress(bytesWritten, totalSize);
    }

    @Override
    public void onShowProgressLoading() {
      PersonalFileAddActivity.this.onShowProgressLoading();
    }

    @Override
    public void onHideProgressLoading() {
      PersonalFileAddActivity.this.onHideProgressLoading();
    }
  };

  /**
   * Selection events are ignored. Typed text is stored into the field at that position, and this
   * is the value the required check in upLoadPersonal reads.
   */
  private AddPersonalFileCommonDataAdapter.OnCommonDateListener commonListener = new AddPersonalFileCommonDataAdapter
          .OnCommonDateListener() {
    @Override
    public void onSelectDateListener(int position, String selectStr) {

    }

    @Override
    public void onInputDateListener(int position, String uploadStr) {
      PersonalFile.InputFieldListBean inputFieldBean = commonFieldList.get(position);
      inputFieldBean.setUploadStr(uploadStr);
    }
  };

  private AddPersonalFileImageDataAdapter.OnImageDateListener imageListener = new
          AddPersonalFileImageDataAdapter.OnImageDateListener() {
            // Records the slot first. A slot that already has a local image opens the preview so
            // it can be reselected; an empty slot opens the chooser directly.
            @Override
            public void onSelectImageDateListener(int position) {
              imagePosition = position;
              PersonalFile.UploadImageListBean uploadImageBean = uploadImageList.get(position);
              String image = uploadImageBean.getImageLocalPath();
              if (!TextUtils.isEmpty(image)) {
                ImageShowActivity.launch(PersonalFileAddActivity.this, IMAGE_LOOK_UP_REQUEST, false, image, 0, true);
              } else {
                selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_PERSONALfILE, false, mMemberId, "0", IMAGE_DATA,
                        mOnHandlerResultCallback);
              }
            }

            @Override
            public void onDisplayImageDateListener(int position) {
              PersonalFile.UploadImageListBean uploadImageBean = uploadImageList.get(position);
              String image = uploadImageBean.getSample_image();
              if (!TextUtils.isEmpty(image)) {
                ImageShowActivity.launch(PersonalFileAddActivity.this, 0, false, image, 0, false);
              }
            }
          };

  /**
   * Only IMAGE_DATA requests are handled and only the first photo is used, so a non-null list must
   * hold at least one photo. The photo is stored as a local path with its orientation, source type
   * and file type member_profile, and is marked not uploaded. Failures are ignored.
   */
  private GalleryFinal.OnHanlderResultCallback mOnHandlerResultCallback = new GalleryFinal.OnHanlderResultCallback() {
    @Override
    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int type) {
      Logger.d(TAG, "---type---" + type);
      if (resultList != null) {
        PhotoInfo photoInfo = resultList.get(0);
        if (reqeustCode == IMAGE_DATA) {
          PersonalFile.UploadImageListBean uploadImageBean = uploadImageList.get(imagePosition);
          uploadImageBean.setImageLocalPath(photoInfo.getPhotoPath());
          uploadImageBean.setOrientation(photoInfo.getOrientation());
          uploadImageBean.setUploadSource(type);
          uploadImageBean.setFileType("member_profile");
          uploadImageBean.setIsUploaded(false);
          imageDataAdapter.notifyItemChanged(imagePosition);
        }
      }
    }

    @Override
    public void onHanlderFailure(int requestCode, String errorMsg) {

    }
  };
}
