/*
 * Lets the user view and replace the logo of an existing mou record and save it to the server.
 * initViews reads the mou ID and primary client ID from the launch intent, and loadEditData then
 * fetches the current logo, shows it with Glide and keeps its URL in mLogoBean. Tapping the logo
 * opens a full-size preview when a local path or URL is held, otherwise the picture picker. A new
 * local photo goes through the inherited upload, while a picture-library pick is taken as already
 * uploaded. submitData sends mLogoBean's URL value with the mou ID and, on success, sets RESULT_OK
 * and closes.
 */
package com.selvovik.co.module.ac.client.mou;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.bean.mou.MouMainEditWrapper;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.ProgressImageView;
import com.selvovik.co.widget.SimpleButton;

import java.util.List;

/**
 * 修改合约详细信息
 */
public class MemberMouMainEditActivity extends NetworkBaseUploadActivity {

    /**
     * Filled by MemberMouMainEditActivity_ViewBinding from the layout returned by attachLayoutRes,
     * and set back to null by its unbind.
     */
    @BindView(R.id.btn_topbar_left)
    ImageButton btnTopbarLeft;
    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight;
    @BindView(R.id.iv_mou_logo)
    ProgressImageView ivMouLogo;
    @BindView(R.id.btn_mou_main_submit)
    SimpleButton btnMouMainSubmit;

    /**
     * When this is empty or missing, loadEditData and submitData both return before any request,
     * so only the title differs from edit mode.
     */
    private static final String EXTRA_MOU_ID = "extra_mou_id";  // 合同ID，空为新增
    /**
     * Passed unchanged to getPicturePath in selectLogo.
     */
    private static final String EXTRA_MOU_PRIMARY_MEMBER_ID = "extra_mou_primary_member_id";  // 主客户ID，用于选择图片

    /**
     * Used when launching the preview and in the getPicturePath call; onActivityResult pairs it
     * with RESULT_CODE_IMAGE_EDIT to reopen the picker.
     */
    private static final int REQUEST_CODE_LOGO = 1001;  // 选择Logo请求码
    private static final int RESULT_CODE_IMAGE_EDIT = 12000;  // 图片浏览页面修改结果码

    private ClientPresenter mPresenter = new ClientPresenter();

    private String mMouId;
    private String mMouPrimaryMemberId;  // 主客户ID

    /**
     * Holds the logo's local path, URL value and upload flags, which decide whether a tap previews
     * or picks and whether submitting is blocked.
     */
    private UploadBean mLogoBean = new UploadBean();  // Logo上传对象

    /**
     * Either ID may be null; a null or empty mou ID gives the add title and disables loading and
     * saving.
     */
    public static void launch(Context context, String mouId, String mouPrimaryMemberId) {
        Intent intent = new Intent(context, MemberMouMainEditActivity.class);
        intent.putExtra(EXTRA_MOU_ID, mouId);
        intent.putExtra(EXTRA_MOU_PRIMARY_MEMBER_ID, mouPrimaryMemberId);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.layout_member_mou_main_edit;
    }

    @Override
    protected void initViews() {
        // 获取参数
        mMouId = getIntent().getStringExtra(EXTRA_MOU_ID);
        mMouPrimaryMemberId = getIntent().getStringExtra(EXTRA_MOU_PRIMARY_MEMBER_ID);

        // Only the title depends on this flag; the other methods test mMouId again themselves.
        boolean isEdit = !TextUtils.isEmpty(mMouId);
        tvTopbarTitle.setText(isEdit ? R.string.edit_mou : R.string.add_mou);
        tvTopbarRight.setVisibility(View.GONE);

        // 初始化上传对象
        mLogoBean.setFileType("mou_logo");

        // 上传监听
        mOnUpyunUploadListener = new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
            }

            @Override
            public void onUpyunUploadFailure(int resultCode, String msg) {
                ToastUtil.messageToast(MemberMouMainEditActivity.this, msg);
            }
        };

        // 编辑模式加载数据
        loadEditData();
    }

    /**
     * 加载编辑数据
     */
    private void loadEditData() {
        // Add mode has nothing to fetch, so the logo stays blank and mLogoBean keeps no URL.
        if (TextUtils.isEmpty(mMouId)) {
            return;
        }
        mPresenter.getMouMainEditData(mMouId, new IHttpBeanCallback<MouMainEditWrapper>() {
            @Override
            public void onSuccess(MouMainEditWrapper bean) {
                // A null bean, a null info, or an empty logo all leave the preview and mLogoBean
                // unchanged.
                if (bean == null) {
                    return;
                }
                MouMainEditWrapper.InfoBean info = bean.getInfo();
                if (info != null && !TextUtils.isEmpty(info.getMou_logo())) {
                    Glide.with(MemberMouMainEditActivity.this)
                            .load(AppUtil.loadPictureUrlOrSize(info.getMou_logo(), ""))
                            .placeholder(R.color.colorGapLine)
                            .error(R.color.colorGapLine)
                            .into(ivMouLogo);
                    // 设置上传对象路径
                    mLogoBean.setImageUrlPathValue(info.getMou_logo());
                }
            }

            @Override
            public void onShowing() {
                // Forwards the request's progress state to the activity's own onShowing and
                // onHideing.
                MemberMouMainEditActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                MemberMouMainEditActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                ToastUtil.messageToast(MemberMouMainEditActivity.this, errorMsg);
            }
        });
    }

    @OnClick({R.id.btn_topbar_left, R.id.iv_mou_logo, R.id.btn_mou_main_submit})
    public void onViewClicked(View view) {
        // Any other view ID falls through without action.
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.iv_mou_logo:
                openLogoPreviewOrPick();
                break;
            case R.id.btn_mou_main_submit:
                submitData();
                break;
        }
    }

    /**
     * 打开Logo大图预览或选择
     */
    private void openLogoPreviewOrPick() {
        // A local path of "-1" marks a picture-library pick whose usable location is the URL. For
        // example, local "/sdcard/a.jpg" previews that file, local "-1" with URL "b.jpg" previews
        // "b.jpg", and both empty go to the picker.
        String logoPath = !TextUtils.isEmpty(mLogoBean.getImageLocalPath()) && !"-1".equals(mLogoBean.getImageLocalPath()) ?
                mLogoBean.getImageLocalPath() : mLogoBean.getImageUrlPathValue();
        if (!TextUtils.isEmpty(logoPath)) {
            // 跳转至大图浏览
            ImageShowActivity.launch(this, REQUEST_CODE_LOGO, false, logoPath, 0, true);
        } else {
            // 跳转选择相册
            selectLogo();
        }
    }

    /**
     * 选择Logo图片
     */
    private void selectLogo() {
        // Local photos come back through mOnHanlderResultCallback. A picture-library list is
        // handled separately in onActivityResult under request code 60000.
        getPicturePath(REQUEST_CODE_LOGO, 2, mMouPrimaryMemberId, "", REQUEST_CODE_LOGO, mOnHanlderResultCallback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning from the preview with this result code means the user chose to replace the
        // logo, so the picker opens again.
        if (requestCode == REQUEST_CODE_LOGO && resultCode == RESULT_CODE_IMAGE_EDIT) {
            // 重新弹出选择图片
            selectLogo();
        } else if (requestCode == 60000 && resultCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE) {
            // 从相册选择Logo结果（单选）
            List<PictureLib> selectPhotoList = (List<PictureLib>) data
                    .getSerializableExtra("selectPhotoList");
            // Only the first entry is used; a null or empty list leaves the current logo
            // untouched.
            if (selectPhotoList != null && !selectPhotoList.isEmpty()) {
                PictureLib pictureLib = selectPhotoList.get(0);
                // With local path "-1" and the success flag true, the wait check in submitData
                // passes and this library path is sent as the logo URL.
                mLogoBean.setImageUrlPathValue(pictureLib.getImg_path());
                mLogoBean.setImageLocalPath("-1");
                mLogoBean.setIsUploaded(true);
                mLogoBean.setIsUploadSuccess(true);
                Glide.with(this)
                        .load(AppUtil.loadPictureUrlOrSize(pictureLib.getImg_path(), ""))
                        .placeholder(R.color.colorGapLine)
                        .into(ivMouLogo);
            }
        }
        // Runs for every result, including those handled above, so the base class can still
        // process them.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 提交数据
     */
    private void submitData() {
        // Without a mou ID nothing is sent and no message is shown.
        if (TextUtils.isEmpty(mMouId)) {
            return;
        }

        // 检查Logo上传状态
        if (!TextUtils.isEmpty(mLogoBean.getImageLocalPath()) && !mLogoBean.getIsUploadSuccess()) {
            // A local path without a successful upload blocks saving. A library pick ("-1",
            // success true) passes, and so does a server logo, because loadEditData sets only the
            // URL.
            ToastUtil.messageToast(this, getString(R.string.image_loading_please_wait));
            return;
        }

        // 获取Logo路径
        String logoUrl = mLogoBean.getImageUrlPathValue();

        // logoUrl may be empty when no logo was ever set; it is sent as it is.
        mPresenter.submitMouMainInfo(mMouId, logoUrl, new IHttpBeanCallback<Object>() {
            @Override
            public void onSuccess(Object bean) {
                ToastUtil.messageToast(MemberMouMainEditActivity.this, getString(R.string.save_success));
                // Reaches a caller only if the screen was started for a result; launch uses
                // startActivity.
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onShowing() {
                MemberMouMainEditActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                MemberMouMainEditActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                ToastUtil.messageToast(MemberMouMainEditActivity.this, errorMsg);
            }
        });
    }

    /**
     * 相册选择结果回调
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList, int localType) {
            // Only the first photo counts; an empty or null result list changes nothing.
            if (resultList != null && !resultList.isEmpty()) {
                PhotoInfo photoInfo = resultList.get(0);
                // 设置Logo上传对象
                mLogoBean.setImageLocalPath(photoInfo.getPhotoPath());
                // Clearing the URL makes the preview use the local file. Together with the cleared
                // flags below, it keeps submitData refusing until the upload reports success.
                mLogoBean.setImageUrlPathValue("");
                mLogoBean.setOrientation(photoInfo.getOrientation());
                mLogoBean.setUploadSource(localType);
                mLogoBean.setIsUploaded(false);
                mLogoBean.setIsUploadSuccess(false);
                // 加载预览
                Glide.with(MemberMouMainEditActivity.this)
                        .load(photoInfo.getPhotoPath())
                        .placeholder(R.color.colorGapLine)
                        .into(ivMouLogo);
                // 开始上传
                upyunLoadPicture(0, mLogoBean, ivMouLogo);
            }
        }

        // Picker failures are ignored; the previous logo and state stay as they were.
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
        }
    };
}
