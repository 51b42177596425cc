/*
 * Collects a new family member's name, gender, birthday, relationship and photos, and submits them
 * through FamilySurveyPresenter for the member id that launch passed in. initViews reads that id
 * from the intent, fills both selectors from locally stored init data and sets up the photo grid.
 * Photos picked through GalleryFinal, and pictures returned in onActivityResult, are appended to
 * the shared photoList; the adapter shows this list and the submit request sends it. Submission
 * goes ahead only when all four text values are non-empty, and on success the activity sets its
 * result code and finishes.
 */
package com.selvovik.co.module.ac.client.familysurvey;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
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
import com.selvovik.co.bean.Init;
import com.selvovik.co.bean.InitGuaranteeRelationship;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.bean.SexStatus;
import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.presenter.FamilySurveyPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.DateSelectDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.List;

/**
 * selectPictures, onShowing, onHideing and onUploadFailed, which are called here but not defined,
 * come from the base activity classes.
 */
public class FamilyMemberAddActivity extends NetworkBaseUploadActivity {

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.et_add_family_member_name)
    EditText mEtName;
    @BindView(R.id.tv_add_family_member_gender)
    DownSelectEditor mDownSelectEditorGender;
    @BindView(R.id.tv_add_family_member_birthday)
    TextView mTvBirthday;
    @BindView(R.id.tv_add_family_member_relationship)
    DownSelectEditor mDownSelectEditorRelationship;
    @BindView(R.id.rv_add_family_member_photo)
    CustomRecyclerView rvPhoto;
    @BindView(R.id.btn_add_family_member_submit)
    SimpleButton mBtnSubmit;
    /**
     * A new dialog is created on every tap of the birthday field.
     */
    private DateSelectDialog birthdayDialog;
    /**
     * Read from the "memberId" extra; it is null if the caller put none, and it is passed both to
     * selectPictures and to the presenter.
     */
    private String mMemberId;

    /**
     * SINGLE_TOP reuses an instance already at the top of the task instead of stacking a new one.
     * After a successful submit the caller gets Constants.ACTIVITY_RESULT_CODE in its
     * onActivityResult.
     */
    public static void launch(BaseActivity context, String memberId) {
        Intent intent = new Intent(context, FamilyMemberAddActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", memberId);
        context.startActivityForResult(intent, Constants.ACTIVITY_REQUEST_CODE);// 10001表示跳入页面,10002表示页面能成功返回
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_family_member_add;
    }

    @Override
    protected void initViews() {
        mMemberId = getIntent().getStringExtra("memberId");
        mTvTitle.setText(getResources().getString(R.string.family_members));
        // 基本信息
        InitAPI initAPI = new InitAPI(this);
        // Gender choices come from the system init data; the relationship choices further down
        // come from the user init data.
        Init init = initAPI.jsonSystemDataInit();
        List<SexStatus> sexStatusList = init.getSexStatusList();// 得到结果
        if (sexStatusList != null) {
            // toArray into an ISelectItem array works only because each element is an ISelectItem;
            // any other element would throw ArrayStoreException.
            ISelectItem[] sexTypeItems = sexStatusList.toArray(new ISelectItem[]{});
            mDownSelectEditorGender.setItems(sexTypeItems);
            mDownSelectEditorGender.setDefaultValue("");// 设置默认值
            mDownSelectEditorGender.setTitle(getString(R.string.gender));
        }

        // 与担保人关系
        List<InitGuaranteeRelationship> relationshipsList = initAPI.jsonUserDataInit().getGuaranteeRelationshipList();// 得到结果
        // If either list is null, its selector is left without items, and getSelectedValue on
        // submit is then what decides whether the empty-field check passes.
        if (relationshipsList != null) {
            ISelectItem[] items = relationshipsList.toArray(new ISelectItem[]{});
            mDownSelectEditorRelationship.setItems(items);
            mDownSelectEditorRelationship.setDefaultValue("");// 设置默认值
            mDownSelectEditorRelationship.setTitle(getString(R.string.type));
        }
        // showPhoto must run after the views are bound, because it configures rvPhoto.
        showPhoto();
    }

    @OnClick({R.id.btn_topbar_left, R.id.tv_add_family_member_birthday, R.id.btn_add_family_member_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_add_family_member_birthday://选择生日
                selectBirthday();
                break;
            case R.id.btn_add_family_member_submit://提交家庭成员信息
                // All four values are read as strings. For example, if the name is filled but no
                // birthday has been picked, the birthday text is empty, the check fails and a
                // toast appears instead of a request.
                String name = mEtName.getText().toString();
                String gender = mDownSelectEditorGender.getSelectedValue();
                String birthday = mTvBirthday.getText().toString();
                String relationType = mDownSelectEditorRelationship.getSelectedValue();

                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(gender) && !TextUtils.isEmpty(birthday) && !TextUtils.isEmpty(relationType)) {
                    submitAddMember(name, gender, birthday, relationType);
                } else {
                    ToastUtil.messageToastLong(this, getResources().getString(R.string.plese_input_content));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 提交添加的家庭成员
     *
     * @param name         姓名
     * @param gender       性别
     * @param birthday     生日
     * @param relationType 关系
     */
    private void submitAddMember(String name, String gender, String birthday, String relationType) {
        // A fresh presenter is created for each submit, and the current photoList is sent along
        // with the text fields.
        new FamilySurveyPresenter().addFamilyMember(mMemberId, name, gender, birthday, relationType, photoList, new IHttpEmptyCallback() {
            @Override
            public void onSuccess() {
                ToastUtil.messageToastLong(FamilyMemberAddActivity.this, getResources().getString(R.string.success));//提交成功
                // The caller uses this result code to detect that a member was added.
                setResult(Constants.ACTIVITY_RESULT_CODE);
                finish();
            }

            @Override
            public void onShowing() {
                // The qualified super call reaches the base activity's method; a plain call here
                // would resolve to the callback's own method of the same name and recurse.
                FamilyMemberAddActivity.super.onShowing();
            }

            @Override
            public void onHideing() {
                FamilyMemberAddActivity.super.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // Failures go to the base class's upload-failure handling, which keeps the
                // activity open so the user can retry.
                FamilyMemberAddActivity.super.onUploadFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * 选择生日
     */
    private void selectBirthday() {
        birthdayDialog = new DateSelectDialog(this, false);
        birthdayDialog.setOnSelectDateComplete(new DateSelectDialog.OnSelectDateComplete() {
            @Override
            public void onSelectDateComplete(String startDate, String endDate) {
                // The dialog is closed before the date is written, and the null and isShowing
                // checks keep dismiss from running on a dialog that is already gone.
                if (birthdayDialog != null && birthdayDialog.isShowing()) {
                    birthdayDialog.dismiss();
                }
                // Parsing and then formatting turns the dialog's startDate string into DateUtil's
                // default format; endDate is ignored because only one date is needed.
                String time = DateUtil.format(DateUtil.parse(startDate));
                mTvBirthday.setText(time);
            }
        });
        birthdayDialog.show();
    }

    private int imagePosition = -1;
    private PhotosRvSubShowMultipleAdapter mPhotosRvSubUpyunAdapter;// 图片Adapter
    /**
     * Shared by the picker callback, onActivityResult, the adapter and the submit request;
     * positions in this list match adapter positions.
     */
    private List<ImageListBean> photoList = new ArrayList<>();// 图片列表
    /**
     * Rebuilt from photoList on every preview tap.
     */
    private List<String> pathList = new ArrayList<>();// 选择的图片path路径
    /**
     * Request code handed to selectPictures for the gallery pick.
     */
    private final int PHOTOS = 1000;// 选择图片
    private GalleryFinal.OnHanlderResultCallback OnHanlderResultCallback;// 图片返回接口

    private void showPhoto() {
        // Each picked photo is appended and announced at index size-1. For example, with 2 photos
        // already present, picking 3 more inserts positions 2, 3 and 4 one at a time.
        OnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int type) {
                if (resultList != null) {
                    for (int i = 0; i < resultList.size(); i++) {
                        PhotoInfo photoInfo = resultList.get(i);
                        String photosPath = photoInfo.getPhotoPath();
                        ImageListBean uploadImage = new ImageListBean();
                        uploadImage.setImageLocalPath(photosPath);
                        uploadImage.setOrientation(photoInfo.getOrientation());
                        uploadImage.setUploadSource(type);
                        // Every photo picked here is tagged with the "family_survey" file type.
                        uploadImage.setFileType("family_survey");

                        photoList.add(uploadImage);
                        mPhotosRvSubUpyunAdapter.notifyItemInserted(photoList.size() - 1);
                    }
                }
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {

            }
        };

        mPhotosRvSubUpyunAdapter = new PhotosRvSubShowMultipleAdapter(this, photoList, rvPhoto);
        mPhotosRvSubUpyunAdapter.setIsShowCancal(true);
        mPhotosRvSubUpyunAdapter.setIsShowAdd(true);
        // Three columns, spacing of 2, and no spacing on the outer edges.
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        rvPhoto.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        rvPhoto.setAdapter(mPhotosRvSubUpyunAdapter);
        mPhotosRvSubUpyunAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                imagePosition = position;
                // A position equal to photoList.size() is the tile after the last photo; the code
                // treats it as the add button (setIsShowAdd). For example, with 4 photos,
                // positions 0 to 3 open a preview and position 4 opens the picker.
                if (photoList.size() == position) {
                    // No new pick starts while the adapter reports uploads in progress.
                    if (mPhotosRvSubUpyunAdapter.isUploadings()) {
                        return;
                    }
                    selectPictures(0, false, mMemberId, "0", PHOTOS, OnHanlderResultCallback);
                } else {
                    // 点击图片事件
                    pathList.clear();
                    for (int i = 0; i < photoList.size(); i++) {
                        // 遍历图片
                        String path = photoList.get(i).getImage_url();
                        // When image_url is "-1", the stored path value is shown instead.
                        if ("-1".equals(path)) {
                            path = photoList.get(i).getImageUrlPathValue();
                        }
                        pathList.add(path);
                    }
                    // 已有图片，点击预览
                    ImageShowActivity.launch(FamilyMemberAddActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, pathList);
                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // 移除
                ImageListBean imageBean = photoList.get(position);
                // The entry is also removed from the adapter's upload task list, if it is there,
                // before it is dropped from photoList.
                List<UploadBean> tasks = mPhotosRvSubUpyunAdapter.tasks;
                if (tasks.contains(imageBean)) {
                    tasks.remove(imageBean);
                }
                // remove(int) removes by index, so the following items shift down one place;
                // notifyItemRemoved tells the adapter to match.
                photoList.remove(position);
                mPhotosRvSubUpyunAdapter.notifyItemRemoved(position);
            }
        });

        mPhotosRvSubUpyunAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                if (mPhotosRvSubUpyunAdapter != null) {
                    // Only the row at the finished position is redrawn, so it can show its
                    // uploaded state.
                    mPhotosRvSubUpyunAdapter.notifyItemChanged(position);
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
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code paired with SELECT_PICTURE_LIB_RESULT_CODE is handled here; every
        // other result is left to the superclass call above.
        if (requestCode == 60000 && resultCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE) {
            // The extra is cast without a check to a list of PictureLib.
            List<PictureLib> selectPhotoList = (List<PictureLib>) data.getSerializableExtra("selectPhotoList");
            for (int i = 0; i < selectPhotoList.size(); i++) {
                PictureLib pictureLib = selectPhotoList.get(i);
                String photosPath = pictureLib.getImg_path();
                ImageListBean uploadImage = new ImageListBean();
                // Library pictures are stored by their path value, with is_lib set to 1, marked as
                // already uploaded and given "-1" as the local path.
                uploadImage.setImageUrlPathValue(photosPath);
                uploadImage.setImageLocalPath("-1");
                uploadImage.setIs_lib(1);
                uploadImage.setIsUploadSuccess(true);
                uploadImage.setOrientation(pictureLib.getOrientation());
                uploadImage.setIsUploadSuccess(true);
                uploadImage.setUploadSource(pictureLib.getImage_source());

                photoList.add(uploadImage);
                mPhotosRvSubUpyunAdapter.notifyItemInserted(photoList.size() - 1);
            }
        }
    }
}
