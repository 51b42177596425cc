/*
 * Shows one MOU attachment either read-only or as an editable form, tied to a location or a
 * contract through a reference table name and record id carried in the launch intent. The static
 * launchers write the extras, and initViews reads them, picks the mode, builds four three-column
 * grids and then asks the presenter for the attachment data. The response fills either the detail
 * views or the form. In edit mode, images come from the gallery callback or the picture-library
 * result, and files come from the system content picker. Submitting checks the title and pending
 * uploads, then sends both lists as URL-encoded JSON.
 */
package com.selvovik.co.module.ac.client.mou;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.UploadFileRvAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.bean.UploadFileBean;
import com.selvovik.co.bean.common.CommonSelectBean;
import com.selvovik.co.bean.mou.MouAttachmentEditWrapper;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.utils.UriUtils;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.PromptDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * MOU附件添加/编辑页面
 */
public class MemberMouAttachmentEditActivity extends NetworkBaseUploadActivity {

    /**
     * Extra keys shared by the launchers and initViews; a value put under one of these keys is
     * read back with the same constant, so renaming one side alone silently yields null or false.
     */
    private final static String EXTRA_MOU_CONTRACT_ID = "extra_mou_contract_id";
    private final static String EXTRA_ATTACHMENT_ID = "extra_attachment_id";
    private final static String EXTRA_REF_TABLE = "extra_ref_table";
    private final static String EXTRA_REF_TABLE_ID = "extra_ref_table_id";
    private final static String EXTRA_MOU_PRIMARY_MEMBER_ID = "extra_mou_primary_member_id";
    private final static String EXTRA_IS_DETAIL = "extra_is_detail";

    /**
     * REQUEST_IMAGE_CODE goes to selectPictures, REQUEST_FILE_CODE to the content picker and is
     * the code onActivityResult tests, and REQUEST_IMAGE_PREVIEW is handed to ImageShowActivity.
     */
    private final static int REQUEST_IMAGE_CODE = 1001;
    private final static int REQUEST_FILE_CODE = 1002;
    private final static int REQUEST_IMAGE_PREVIEW = 1003;

    @BindView(R.id.btn_topbar_left)
    ImageButton btnTopbarLeft;
    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight;
    // ===== 编辑模式控件 =====
    @BindView(R.id.layout_edit_mode)
    LinearLayout layoutEditMode;
    @BindView(R.id.down_title)
    DownSelectEditor downTitle;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_add_image)
    TextView tvAddImage;
    @BindView(R.id.rv_images)
    RecyclerView rvImages;
    @BindView(R.id.tv_add_attachment)
    TextView tvAddAttachment;
    @BindView(R.id.rv_attachments)
    RecyclerView rvAttachments;
    @BindView(R.id.layout_images)
    LinearLayout layoutImages;
    @BindView(R.id.layout_attachments)
    LinearLayout layoutAttachments;
    // ===== 详情模式控件 =====
    @BindView(R.id.layout_detail_mode)
    LinearLayout layoutDetailMode;
    @BindView(R.id.tv_detail_title)
    TextView tvDetailTitle;
    @BindView(R.id.tv_detail_remark)
    TextView tvDetailRemark;
    @BindView(R.id.rv_detail_images)
    RecyclerView rvDetailImages;
    @BindView(R.id.rv_detail_attachments)
    RecyclerView rvDetailAttachments;
    @BindView(R.id.layout_detail_images)
    LinearLayout layoutDetailImages;
    @BindView(R.id.layout_detail_attachments)
    LinearLayout layoutDetailAttachments;
    // ===== 公共控件 =====
    @BindView(R.id.btn_submit)
    SimpleButton btnSubmit;

    /**
     * One presenter serves both the initial load and the submit request.
     */
    private final ClientPresenter mPresenter = new ClientPresenter();

    // 适配器
    private PhotosRvSubShowMultipleAdapter mImageAdapter;
    /**
     * Edit-mode and detail-mode lists each have their own adapter, so the two modes never share
     * rows even though only one layout is visible.
     */
    private UploadFileRvAdapter mFileAdapter;
    private PhotosRvSubShowMultipleAdapter mDetailImageAdapter;
    private UploadFileRvAdapter mDetailFileAdapter;

    // 状态标识
    private boolean mIsDetail = false;
    /**
     * mIsDetail comes straight from the extra, while mIsEdit is derived in initViews and decides
     * the page title and whether renderEdit back-fills the form.
     */
    private boolean mIsEdit = false;

    // 参数
    private String mMouContractId;   // MOU合同标识
    private String mAttachmentId;     // 附件标识（编辑/详情时传入）
    private String mRefTable;          // 关联表名
    private String mRefTableId;        // 关联记录标识
    private String mMouPrimaryMemberId;

    // 标题列表
    private List<CommonSelectBean> mTitleList = new ArrayList<>();
    /**
     * Holds either the item_key picked in the title dropdown or the title_id restored from the
     * server; submitData refuses to send while it is empty.
     */
    private String mSelectedTitleId;

    // 编辑模式数据
    private List<ImageListBean> mImageList = new ArrayList<>();
    private List<UploadFileBean> mFileList = new ArrayList<>();

    // 详情模式数据
    private List<ImageListBean> mDetailImageList = new ArrayList<>();
    private List<UploadFileBean> mDetailFileList = new ArrayList<>();

    // 预览图片路径列表
    private List<String> mPreviewPathList = new ArrayList<>();

    private int mAddPhotoPosition;

    /**
     * GalleryImage选择回调：注入图片路径到适配器
     */
    private GalleryFinal.OnHanlderResultCallback mOnImageResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int fromWhere) {
            if (resultList == null) return;
            for (PhotoInfo photoInfo : resultList) {
                ImageListBean uploadImage = new ImageListBean();
                uploadImage.setImageLocalPath(photoInfo.getPhotoPath());
                uploadImage.setOrientation(photoInfo.getOrientation());
                uploadImage.setUploadSource(fromWhere);
                uploadImage.setFileType("mou_attachment");
                mImageList.add(uploadImage);
            }
            mImageAdapter.notifyDataSetChanged();
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
        }
    };

    /**
     * 新建/编辑附件（在地点维度下）
     */
    public static void launchForLocation(Context context, String mouContractId,
                                         String locationId, String attachmentId, String mouPrimaryMemberId) {
        Intent intent = new Intent(context, MemberMouAttachmentEditActivity.class);
        intent.putExtra(EXTRA_MOU_CONTRACT_ID, mouContractId);
        intent.putExtra(EXTRA_REF_TABLE, "member_mou_location");
        intent.putExtra(EXTRA_REF_TABLE_ID, locationId);
        if (!TextUtils.isEmpty(attachmentId)) {
            intent.putExtra(EXTRA_ATTACHMENT_ID, attachmentId);
        }
        intent.putExtra(EXTRA_MOU_PRIMARY_MEMBER_ID, mouPrimaryMemberId);
        intent.putExtra(EXTRA_IS_DETAIL, false);
        context.startActivity(intent);
    }

    /**
     * Read-only variant: the detail flag is true and no contract or primary member id is passed,
     * so those fields stay null. Only the attachment id and the reference pair feed loadData in
     * this mode.
     */
    public static void launchForLocation(Context context, String locationId, String attachmentId) {
        Intent intent = new Intent(context, MemberMouAttachmentEditActivity.class);
        intent.putExtra(EXTRA_REF_TABLE, "member_mou_location");
        intent.putExtra(EXTRA_REF_TABLE_ID, locationId);
        intent.putExtra(EXTRA_ATTACHMENT_ID, attachmentId);
        intent.putExtra(EXTRA_IS_DETAIL, true);
        context.startActivity(intent);
    }
    /**
     * 新建/编辑附件（在合同级别下）
     */
    public static void launchForContract(Context context, String mouContractId,
                                         String attachmentId, String mouPrimaryMemberId) {
        Intent intent = new Intent(context, MemberMouAttachmentEditActivity.class);
        intent.putExtra(EXTRA_MOU_CONTRACT_ID, mouContractId);
        intent.putExtra(EXTRA_REF_TABLE, "member_mou_contract");
        intent.putExtra(EXTRA_REF_TABLE_ID, mouContractId);
        if (!TextUtils.isEmpty(attachmentId)) {
            intent.putExtra(EXTRA_ATTACHMENT_ID, attachmentId);
        }
        intent.putExtra(EXTRA_MOU_PRIMARY_MEMBER_ID, mouPrimaryMemberId);
        intent.putExtra(EXTRA_IS_DETAIL, false);
        context.startActivity(intent);
    }

    /**
     * Read-only view of a contract-level attachment, with the same reference pair as
     * launchForContract but no primary member id.
     */
    public static void launchForContractDetail(Context context, String mouContractId,
                                         String attachmentId) {
        Intent intent = new Intent(context, MemberMouAttachmentEditActivity.class);
        intent.putExtra(EXTRA_REF_TABLE, "member_mou_contract");
        intent.putExtra(EXTRA_REF_TABLE_ID, mouContractId);
        intent.putExtra(EXTRA_ATTACHMENT_ID, attachmentId);
        intent.putExtra(EXTRA_IS_DETAIL, true);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.layout_member_mou_attachment;
    }

    @Override
    protected void initViews() {
        // 1. 获取Intent参数
        mMouContractId = getIntent().getStringExtra(EXTRA_MOU_CONTRACT_ID);
        mAttachmentId = getIntent().getStringExtra(EXTRA_ATTACHMENT_ID);
        mRefTable = getIntent().getStringExtra(EXTRA_REF_TABLE);
        mRefTableId = getIntent().getStringExtra(EXTRA_REF_TABLE_ID);
        mMouPrimaryMemberId = getIntent().getStringExtra(EXTRA_MOU_PRIMARY_MEMBER_ID);
        mIsDetail = getIntent().getBooleanExtra(EXTRA_IS_DETAIL, false);
        // For example, an attachment id of "57" gives mIsEdit true, while null, "" or "0" give
        // false, so the page is titled as adding and renderEdit skips the back-fill.
        mIsEdit = !TextUtils.isEmpty(mAttachmentId) && !"0".equals(mAttachmentId);

        // 2. 设置UI模式
        setupMode();

        // 3. 初始化RecyclerView适配器
        initImageAttachmentAdapters();

        // 4. 加载数据
        loadData();
    }

    /**
     * 根据模式设置UI显示
     */
    private void setupMode() {
        // Both branches hide the right-hand top-bar text. Detail mode shows only the detail layout
        // and no submit button; edit mode shows the form and the button.
        if (mIsDetail) {
            tvTopbarTitle.setText(R.string.attachment_detail);
            tvTopbarRight.setVisibility(View.GONE);
            layoutEditMode.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.GONE);
            layoutDetailMode.setVisibility(View.VISIBLE);
        } else {
            tvTopbarTitle.setText(mIsEdit ? R.string.edit_attachment : R.string.add_attachment);
            tvTopbarRight.setVisibility(View.GONE);
            layoutEditMode.setVisibility(View.VISIBLE);
            btnSubmit.setVisibility(View.VISIBLE);
            layoutDetailMode.setVisibility(View.GONE);
        }
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // The same request serves both modes, sending the attachment id (null for a new one) with
        // the reference pair; mIsDetail routes the response. A null bean leaves the page
        // untouched, and progress and errors go to the activity's own handlers.
        mPresenter.getMouAttachmentEditData(mAttachmentId, mRefTable, mRefTableId, new IHttpBeanCallback<MouAttachmentEditWrapper>() {
            @Override
            public void onSuccess(MouAttachmentEditWrapper bean) {
                if (bean == null) return;
                if (mIsDetail) {
                    renderDetail(bean);
                } else {
                    renderEdit(bean);
                }
            }

            @Override
            public void onShowing() {
                MemberMouAttachmentEditActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                MemberMouAttachmentEditActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                MemberMouAttachmentEditActivity.this.onFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * 渲染详情页面
     */
    private void renderDetail(MouAttachmentEditWrapper bean) {
        // Without info, nothing is changed. Both lists are cleared before refilling so a repeated
        // load does not duplicate rows, and each adapter is notified even when its list ends empty
        // so old rows disappear.
        MouAttachmentEditWrapper.AttachmentInfoBean info = bean.getInfo();
        if (info != null) {
            tvDetailTitle.setText(emptyToDash(info.getTitle()));
            tvDetailRemark.setText(emptyToDash(info.getRemark()));

            // 详情图片列表
            mDetailImageList.clear();
            if (info.getImage_list() != null && !info.getImage_list().isEmpty()) {
                for (MouAttachmentEditWrapper.ImageItemBean item : info.getImage_list()) {
                    mDetailImageList.add(convertToImageListBean(item));
                }
            }
            mDetailImageAdapter.notifyDataSetChanged();

            // 详情附件列表
            mDetailFileList.clear();
            if (info.getAttachment_list() != null && !info.getAttachment_list().isEmpty()) {
                for (MouAttachmentEditWrapper.AttachmentItemBean item : info.getAttachment_list()) {
                    // Each server attachment becomes an online file entity built only from its
                    // attachment_file value.
                    mDetailFileList.add(UploadFileBean.createOnlineEntity(item.getAttachment_file()));
                }
            }
            mDetailFileAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 渲染编辑页面
     */
    private void renderEdit(MouAttachmentEditWrapper bean) {
        // 标题下拉选项
        mTitleList = bean.getTitle_list();
        if (mTitleList == null) {
            mTitleList = new ArrayList<>();
        }
        CommonSelectBean[] titleItems = mTitleList.toArray(new CommonSelectBean[0]);
        downTitle.setItems(titleItems);
        // The dropdown items are built from mTitleList in the same order, so an index maps
        // directly to the entry whose item_key is kept; an out-of-range index leaves the selection
        // unchanged.
        downTitle.addClickListener(index -> {
            if (index >= 0 && index < mTitleList.size()) {
                mSelectedTitleId = mTitleList.get(index).getItem_key();
            }
        });

        // 编辑模式回填数据
        if (mIsEdit && bean.getInfo() != null) {
            MouAttachmentEditWrapper.AttachmentInfoBean info = bean.getInfo();
            // 设置备注
            if (!TextUtils.isEmpty(info.getRemark())) {
                etRemark.setText(info.getRemark());
            }
            // 设置标题选中
            if (info.getTitle_id() > 0) {
                mSelectedTitleId = String.valueOf(info.getTitle_id());
                // The id is kept as a string, the same form the dropdown listener stores from
                // item_key.
                downTitle.setDefaultValue(mSelectedTitleId);
            }
            // 图片列表回填
            if (info.getImage_list() != null && !info.getImage_list().isEmpty()) {
                mImageList.clear();
                for (MouAttachmentEditWrapper.ImageItemBean item : info.getImage_list()) {
                    mImageList.add(convertToImageListBean(item));
                }
                mImageAdapter.notifyDataSetChanged();
            }
            // 附件列表回填
            if (info.getAttachment_list() != null && !info.getAttachment_list().isEmpty()) {
                mFileList.clear();
                for (MouAttachmentEditWrapper.AttachmentItemBean item : info.getAttachment_list()) {
                    mFileList.add(UploadFileBean.createOnlineEntity(item.getAttachment_file()));
                }
                mFileAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_submit, R.id.tv_add_image, R.id.tv_add_attachment})
    public void onViewClicked(View view) {
        // The add-image text and the grid's trailing add cell both end in onAddImageClicked.
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_submit:
                submitData();
                break;
            case R.id.tv_add_image:
                onAddImageClicked();
                break;
            case R.id.tv_add_attachment:
                onAddAttachmentClicked();
                break;
        }
    }

    /**
     * 提交数据
     */
    private void submitData() {
        // 验证标题必选
        if (TextUtils.isEmpty(mSelectedTitleId)) {
            ToastUtil.messageToast(this, getString(R.string.please_select_title));
            return;
        }
        // The remark is trimmed and may be empty; it is not validated.
        String remark = etRemark.getText().toString().trim();

        if (mImageAdapter.isUploadings()) {
            ToastUtil.messageToast(this, getString(R.string.image_uploading_wait));
            return;
        }
        if (mFileAdapter.isUploadings()) {
            ToastUtil.messageToast(this, getString(R.string.file_uploading_wait));
            return;
        }

        String imageListJson = generateImageListJson();
        String attachmentListJson = generateAttachmentListJson();

        // 调用提交接口
        mPresenter.submitMouAttachment(mMouContractId, mAttachmentId, mRefTable, mRefTableId,
                mSelectedTitleId, remark, imageListJson, attachmentListJson,
                new IHttpEmptyCallback() {
                    @Override
                    public void onSuccess() {
                        ToastUtil.messageToast(MemberMouAttachmentEditActivity.this, getString(R.string.save_success));
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onShowing() {
                        MemberMouAttachmentEditActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        MemberMouAttachmentEditActivity.this.onHideing();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        MemberMouAttachmentEditActivity.this.onFailed(errorCode, errorMsg);
                    }
                });
    }

    /**
     * 空值显示 "-"
     */
    private String emptyToDash(String value) {
        // Null or "" becomes "-", so an empty remark still shows a visible placeholder; any other
        // value is shown unchanged.
        return TextUtils.isEmpty(value) ? "-" : value;
    }

    /**
     * Shared by the load and submit callbacks; passes the code, message and the window's decor
     * view to AppUtil.errorHint.
     */
    public void onFailed(int errorCode, String errorMsg) {
        AppUtil.errorHint(this, errorCode, errorMsg, getWindow().getDecorView());
    }

    // ===================================图片上传和文件上传===========================================

    /**
     * 初始化图片和附件适配器
     */
    private void initImageAttachmentAdapters() {
        // 图片上传适配器（编辑模式）
        rvImages.setLayoutManager(new GridLayoutManager(this, 3));
        rvImages.addItemDecoration(new GridSpacingItemDecoration(3, 4, false));
        mImageAdapter = new PhotosRvSubShowMultipleAdapter(this, mImageList, rvImages);
        mImageAdapter.setIsShowCancal(true);
        mImageAdapter.setIsShowAdd(true);
        rvImages.setAdapter(mImageAdapter);

        mImageAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // The clicked position is kept in mAddPhotoPosition; the gallery callback refreshes
                // the whole list when the photos arrive.
                mAddPhotoPosition = position;
                // The position equal to the list size is treated as the trailing add cell. For
                // example, with 2 images, position 2 opens the picker and positions 0 and 1 open
                // the preview.
                if (position == mImageList.size()) {
                    onAddImageClicked();
                } else {
                    // 预览图片
                    mPreviewPathList.clear();
                    // Each image contributes at most one preview path: the server URL first, then
                    // the local file path, then the library path. An image with none of them adds
                    // no path.
                    for (ImageListBean bean : mImageList) {
                        if (!TextUtils.isEmpty(bean.getImage_url())) {
                            mPreviewPathList.add(bean.getImage_url());
                        } else if (!TextUtils.isEmpty(bean.getImageLocalPath())) {
                            mPreviewPathList.add(bean.getImageLocalPath());
                        } else if (!TextUtils.isEmpty(bean.getImageUrlPathValue())) {
                            mPreviewPathList.add(bean.getImageUrlPathValue());
                        }
                    }
                    // The clicked position is passed as the starting index. onActivityResult does
                    // not act on REQUEST_IMAGE_PREVIEW, so nothing comes back from the preview.
                    ImageShowActivity.launch(MemberMouAttachmentEditActivity.this,
                            REQUEST_IMAGE_PREVIEW, false, 0, false, false, position, mPreviewPathList);
                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // Removes by position and redraws the whole grid, because every later image shifts
                // down one place.
                mImageList.remove(position);
                mImageAdapter.notifyDataSetChanged();
            }
        });

        mImageAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                // Only the finished row is redrawn. A failure only shows the message as a toast
                // and leaves the item in the list.
                mImageAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int resultCode, String msg) {
                ToastUtil.messageToast(MemberMouAttachmentEditActivity.this, msg);
            }
        });

        // 文件上传适配器（编辑模式）
        rvAttachments.setLayoutManager(new GridLayoutManager(this, 3));
        rvAttachments.addItemDecoration(new GridSpacingItemDecoration(3, 4, false));
        mFileAdapter = new UploadFileRvAdapter(this, mFileList, rvAttachments);
        rvAttachments.setAdapter(mFileAdapter);

        mFileAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                mFileAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int resultCode, String msg) {
                ToastUtil.messageToast(MemberMouAttachmentEditActivity.this, msg);
            }
        });

        // Tapping an edit-mode file does nothing; cancelling removes it and redraws, since later
        // positions shift.
        mFileAdapter.setOnClickListener(new UploadFileRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }

            @Override
            public void onItemCancelClick(int position) {
                mFileList.remove(position);
                mFileAdapter.notifyDataSetChanged();
            }
        });

        // 详情模式图片适配器
        rvDetailImages.setLayoutManager(new GridLayoutManager(this, 3));
        rvDetailImages.addItemDecoration(new GridSpacingItemDecoration(3, 4, false));
        mDetailImageAdapter = new PhotosRvSubShowMultipleAdapter(this, mDetailImageList, rvDetailImages);
        mDetailImageAdapter.setIsShowCancal(false);
        mDetailImageAdapter.setIsShowAdd(false);
        rvDetailImages.setAdapter(mDetailImageAdapter);

        mDetailImageAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                mPreviewPathList.clear();
                // convertToImageListBean sets image_url and imageUrlPathValue to the same server
                // URL, so for loaded images the first branch always applies.
                for (ImageListBean bean : mDetailImageList) {
                    if (!TextUtils.isEmpty(bean.getImage_url())) {
                        mPreviewPathList.add(bean.getImage_url());
                    } else if (!TextUtils.isEmpty(bean.getImageUrlPathValue())) {
                        mPreviewPathList.add(bean.getImageUrlPathValue());
                    }
                }
                ImageShowActivity.launch(MemberMouAttachmentEditActivity.this,
                        REQUEST_IMAGE_PREVIEW, false, 0, false, false, position, mPreviewPathList);
            }

            @Override
            public void OnItemClickCancelListener(int position) {
            }
        });

        // 详情模式文件适配器
        rvDetailAttachments.setLayoutManager(new GridLayoutManager(this, 3));
        rvDetailAttachments.addItemDecoration(new GridSpacingItemDecoration(3, 4, false));
        mDetailFileAdapter = new UploadFileRvAdapter(this, mDetailFileList, rvDetailAttachments);
        mDetailFileAdapter.setIsShowCancal(false);
        rvDetailAttachments.setAdapter(mDetailFileAdapter);

        mDetailFileAdapter.setOnClickListener(new UploadFileRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only an online file with no local copy asks to download it; button index 1
                // starts the download for that position. Tapping a local or already-downloaded
                // file does nothing.
                UploadFileBean bean = mDetailFileList.get(position);
                if (bean.isOnlineRes() && (bean.getFileLocalPath() == null || bean.getFileLocalPath().isEmpty())) {
                    new PromptDialog(MemberMouAttachmentEditActivity.this,
                            getString(R.string.download_confirm), true, btnIndex -> {
                        if (btnIndex == 1) {
                            mDetailFileAdapter.downloadFile(position);
                        }
                    }).show();
                }
            }

            @Override
            public void onItemCancelClick(int position) {
            }
        });
    }

    /**
     * 点击添加图片
     */
    private void onAddImageClicked() {
        // Gallery picks return through mOnImageResultCallback, while picture-library picks are
        // handled in onActivityResult.
        selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_ATTACHMENT, true, mMouPrimaryMemberId, "0",REQUEST_IMAGE_CODE, mOnImageResultCallback);
    }

    /**
     * 点击添加附件
     */
    private void onAddAttachmentClicked() {
        // Accepts any MIME type but only openable content, so the returned URI can be read. The
        // result comes back under REQUEST_FILE_CODE.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, REQUEST_FILE_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class handles the result first, before this activity's own request codes are
        // checked.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FILE_CODE && resultCode == Activity.RESULT_OK) {
            // 文件选择回调
            Uri uri = data.getData();
            if (uri != null) {
                // The content URI is turned into a local path. If that fails, a toast is shown and
                // the list is unchanged; otherwise a local file entity is appended for the adapter
                // to show.
                String path = new UriUtils(this).getFilePathByUri(uri);
                if (!TextUtils.isEmpty(path)) {
                    mFileList.add(UploadFileBean.createLocalEntity(path));
                    mFileAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.messageToast(this, getString(R.string.get_file_path_failed));
                }
            }
        }else if (requestCode == 60000 && resultCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE) {
            //图片库回调
            List<PictureLib> selectPhotoList = (List<PictureLib>) data.getSerializableExtra("selectPhotoList");
            if (selectPhotoList != null) {
                for (PictureLib pictureLib : selectPhotoList) {
                    ImageListBean uploadImage = new ImageListBean();
                    uploadImage.setImageUrlPathValue(pictureLib.getImg_path());
                    uploadImage.setImageLocalPath("-1");
                    uploadImage.setIs_lib(1);
                    uploadImage.setOrientation(pictureLib.getOrientation());
                    uploadImage.setUploadSource(pictureLib.getImage_source());
                    uploadImage.setIsUploadSuccess(true);
                    uploadImage.setSource_user_id(pictureLib.getUser_id());
                    uploadImage.setLib_id(pictureLib.getUid());
                    uploadImage.setFileType("mou_attachment");
                    mImageList.add(uploadImage);
                }
                mImageAdapter.notifyDataSetChanged();
            }
        }
    }
    /**
     * 生成图片列表JSON（URL编码）
     */
    private String generateImageListJson() {
        JSONArray jsonArray = new JSONArray();
        for (ImageListBean bean : mImageList) {
            JSONObject json = new JSONObject();
            try {
                if (!TextUtils.isEmpty(bean.getImage_key())) {
                    json.put("image_key", bean.getImage_key());
                }
                if (!TextUtils.isEmpty(bean.getImageUrlPathValue())) {
                    json.put("image_url", bean.getImageUrlPathValue());
                } else if (!TextUtils.isEmpty(bean.getImage_url())) {
                    json.put("image_url", bean.getImage_url());
                }
                json.put("image_source", bean.getUploadSource());
                json.put("is_lib", bean.getIs_lib());
                json.put("lib_id", bean.getLib_id() != null ? bean.getLib_id() : "");
                json.put("source_user_id", bean.getSource_user_id() != null ? bean.getSource_user_id() : "");
                jsonArray.put(json);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            return URLEncoder.encode(jsonArray.toString(), "UTF-8");
        } catch (Exception e) {
            return "[]";
        }
    }

    /**
     * 生成附件列表JSON（URL编码）
     */
    private String generateAttachmentListJson() {
        JSONArray jsonArray = new JSONArray();
        for (UploadFileBean bean : mFileList) {
            JSONObject json = new JSONObject();
            try {
                String filePath;
                String fileName;
                if (bean.isOnlineRes()) {
                    filePath = bean.getFileOnlinePath();
                    fileName = getFileNameFromPath(filePath);
                } else {
                    filePath = bean.getFileLocalPath();
                    fileName = getFileNameFromPath(filePath);
                }
                json.put("attachment_name", fileName);
                json.put("attachment_file", filePath);
                jsonArray.put(json);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            return URLEncoder.encode(jsonArray.toString(), "UTF-8");
        } catch (Exception e) {
            return "[]";
        }
    }

    /**
     * 从文件路径提取文件名
     */
    private String getFileNameFromPath(String path) {
        if (TextUtils.isEmpty(path)) return "";
        int lastIndex = path.lastIndexOf("/");
        if (lastIndex >= 0 && lastIndex < path.length() - 1) {
            return path.substring(lastIndex + 1);
        }
        return path;
    }

    /**
     * 将ImageItemBean转换为ImageListBean
     */
    private ImageListBean convertToImageListBean(MouAttachmentEditWrapper.ImageItemBean item) {
        ImageListBean bean = new ImageListBean();
        bean.setUid(item.getUid());
        bean.setImage_key(item.getImage_key());
        bean.setImage_url(item.getImage_url());
        bean.setImageUrlPathValue(item.getImage_url());
        bean.setIsUploaded(true);
        bean.setIsUploadSuccess(true);
        try {
            bean.setImage_source(!TextUtils.isEmpty(item.getImage_source()) ? Integer.parseInt(item.getImage_source()) : 0);
        } catch (NumberFormatException e) {
            bean.setImage_source(0);
        }
        bean.setRef_id(item.getRef_id());
        bean.setRef_type(item.getTable_code());
        return bean;
    }
}
