/*
 * Collects one extra attachment entry for a member and submits it through
 * ClientPresenter.subExtendAttachmentSalary. The entry holds a title, a type (photo, income or
 * expense), an amount, a remark, a relative, custom fields, photos and files. launch packs the ids
 * and two lists into the intent, and initViews reads them back and wires the type and title
 * selectors, the photo grid, the relative list request, the custom-field list and the file grid.
 * Photos arrive from the gallery callback as local files, or from the picture-library result as
 * already-hosted images. Files come from the system picker, and all three feed onClick, which
 * validates the input and hands everything to subCallback.
 */
package com.selvovik.co.module.ac.client.extendattachment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.selvovik.co.adapter.CustomContractInfoRvAdapter;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.UploadFileRvAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.ExtendAttachmentTitleListBean;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.bean.Relative;
import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.bean.UploadFileBean;
import com.selvovik.co.bean.custom.CustomDataBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.presenter.imp.impupload.IUpLoadFileCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.utils.UriUtils;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.PromptDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExtendAttachmentSubActivity extends NetworkBaseUploadActivity {

    /**
     * Request code for the system file picker; onActivityResult matches it to turn the returned
     * Uri into a local file entry.
     */
    private static final int FILE_SELECT_FILE_REQUEST = 2001;
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.rv_contract_info_code)
    CustomRecyclerView rvContractInfo;
    @BindView(R.id.btn_extend_attachment_sub)
    SimpleButton mBtnSub;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.down_extend_attachment_type)
    DownSelectEditor mDownSelectType;
    @BindView(R.id.edit_extend_attachment_amount)
    EditText mEditAmount;
    @BindView(R.id.edit_extend_attachment_remark)
    EditText mEditRemark;
    @BindView(R.id.down_extend_attachment_title)
    DownSelectEditor mDownSelectTitle;
    @BindView(R.id.ll_extend_attachment_amount)
    LinearLayout mLlAmount;
    @BindView(R.id.view_extend_attachment_amount)
    View mViewAmount;
    @BindView(R.id.et_extend_attachment_relative)
    DownSelectEditor mDownRelative;
    @BindView(R.id.rv_extend_attachment_photo)
    CustomRecyclerView mRvPhoto;
    @BindView(R.id.rv_attachment_file)
    RecyclerView rvUploadFile;
    private UploadFileRvAdapter fileAdapter;
    /**
     * Shared with mPhotosRvSubUpyunAdapter and passed whole at submit; library images carry the
     * local path "-1" instead of a file path.
     */
    private List<ImageListBean> photoList = new ArrayList<>();
    private GridLayoutManager mGridViewLayoutManger;
    private PhotosRvSubShowMultipleAdapter mPhotosRvSubUpyunAdapter;
    private String mMemberId;
    private String mRequestId;
    private int mRequestCode = 0;
    /**
     * Passed to selectPictures as the request code of the gallery pick that ends in
     * mOnHanlderResultCallback.
     */
    private final int PHOTOS = 1000;
    /**
     * Replaced in initViews by the intent extra, so it is null when the extra was not supplied.
     */
    List<ExtendAttachmentTitleListBean> titleList = new ArrayList<>();
    List<CustomDataBean> customDataBeanList = new ArrayList<>();
    private CustomContractInfoRvAdapter adapter;
    /**
     * After a successful fetch, index 0 is always the synthetic "own" entry with uid "0", followed
     * by the server's relatives.
     */
    private List<Relative> mRelativeList = new ArrayList<>();
    private ClientPresenter mClientPresenter;
    /**
     * Shared by reference with fileAdapter; every add or remove here must be followed by a notify
     * call on that adapter.
     */
    private List<UploadFileBean> fileList = new ArrayList<>();
    /**
     * Rebuilt from photoList on each photo tap, so its indices line up with the adapter positions
     * passed to ImageShowActivity.
     */
    private List<String> pathList = new ArrayList<>();

    public ExtendAttachmentSubActivity() {
    }

    /**
     * The lists are cast to Serializable for the extras, so callers must pass serializable list
     * types such as ArrayList. FLAG_ACTIVITY_SINGLE_TOP makes an instance already on top of the
     * task receive the intent rather than a new one being created.
     */
    public static void launch(Context context, String mMemberId, String mRequestId, List<ExtendAttachmentTitleListBean> titleList, List<CustomDataBean> customDataBeanList) {

        Intent intent = new Intent(context, ExtendAttachmentSubActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", mMemberId);
        intent.putExtra("request_id", mRequestId);
        intent.putExtra("extendAttachmentTitleListBeanList", (Serializable) titleList);
        intent.putExtra("customDataBeanList", (Serializable) customDataBeanList);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_extend_attachment_sub;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(getString(R.string.extend_attachment));
        // These keys must match the ones written in launch.
        mMemberId = getIntent().getStringExtra("memberId");
        mRequestId = getIntent().getStringExtra("request_id");
        titleList = (List<ExtendAttachmentTitleListBean>) getIntent().getSerializableExtra("extendAttachmentTitleListBeanList");
        customDataBeanList = (List<CustomDataBean>) getIntent().getSerializableExtra("customDataBeanList");
        mClientPresenter = new ClientPresenter();
        // The order fixes the selector indices: 0 is photo, 1 income and 2 expense. Both the
        // visibility listener and the submit branch test index 0.
        List<String> typeList = new ArrayList<>();
        typeList.add(getString(R.string.file_photo));
        typeList.add(getString(R.string.income));
        typeList.add(getString(R.string.expense));
        mRvPhoto.setNestedScrollingEnabled(false);

        // The title selector gets items only when at least one title was passed in.
        if (titleList != null && titleList.size() > 0) {
            mDownSelectTitle.setTitle(getString(R.string.title));
            mDownSelectTitle.setItems(titleList.toArray(new ISelectItem[0]));
        }


        mDownSelectType.setItems(typeList.toArray(new String[typeList.size()]));
        mDownSelectType.setDefaultValue(getString(R.string.income));
        mDownSelectType.setTitle(getString(R.string.type));
        // The amount row and its divider are hidden for index 0 (photo) and shown for income or
        // expense, so the visible form matches what submit requires.
        mDownSelectType.addChangedListener(new DownSelectEditor.ChangedListener() {
            @Override
            public void onChanged(int oldSelectedIndex, int newSelectedIndex) {
                if (newSelectedIndex == 0) {
                    mLlAmount.setVisibility(View.GONE);
                    mViewAmount.setVisibility(View.GONE);
                } else {
                    mLlAmount.setVisibility(View.VISIBLE);
                    mViewAmount.setVisibility(View.VISIBLE);
                }
            }
        });
        // The adapters created here are used later by onClick and onActivityResult, so these calls
        // must run before any click or result arrives.
        showPhoto();
        getRelativeData();
        getCustomData();
        initFileAdapter();
    }

    private void initFileAdapter() {
        // Three-column grid with 2-unit spacing, the same layout as the photo grid.
        rvUploadFile.setLayoutManager(new GridLayoutManager(this,3));
        rvUploadFile.addItemDecoration(new GridSpacingItemDecoration(3,2,false));
        fileAdapter = new UploadFileRvAdapter(this,fileList,rvUploadFile);
        rvUploadFile.setAdapter(fileAdapter);
        fileAdapter.setOnClickListener(new UploadFileRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                // 点击触发下载
                UploadFileBean entity=fileList.get(position);
                // Only server-side files with no local copy prompt for download; local entries and
                // files already downloaded do nothing on tap.
                if (entity.isOnlineRes() && TextUtils.isEmpty(entity.getFileLocalPath())) {
                    // 再次提醒是否需要下载
                    new PromptDialog(ExtendAttachmentSubActivity.this, "Do you want to download this file ?", true, new PromptDialog.PromptDialogButtonListener() {
                        @Override
                        public void onResult(int clickedBtnIndex) {
                            // Index 1 is taken as the confirm button of the PromptDialog.
                            if (clickedBtnIndex == 1) {
                                // 进行下载
                                fileAdapter.downloadFile(position);
                            }
                        }
                    }).show();
                }
            }

            @Override
            public void onItemCancelClick(int position) {
                // Removes the entry and then refreshes the whole list, so every remaining item is
                // rebound at its new position.
                fileList.remove(position);
                fileAdapter.notifyDataSetChanged();
            }
        });
        fileAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                fileAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int resultCode, String msg) {

            }
        });
    }

    /**
     * Uses its own ClientPresenter instance rather than mClientPresenter. On success the selector
     * list is rebuilt, so a server reply of two relatives yields three items with "own" (uid "0")
     * selected at index 0.
     */
    private void getRelativeData() {
        new ClientPresenter().getRelativeList(mMemberId, new IHttpListCallback<Relative>() {
            @Override
            public void onSuccess(List<Relative> beanList) {
                mRelativeList.clear();
                Relative relative = new Relative();
                relative.setName(getString(R.string.own));
                relative.setUid("0");
                mRelativeList.add(relative);
                // A null server list still leaves the "own" entry, so the selector is never empty
                // after success.
                if (beanList != null) {
                    mRelativeList.addAll(beanList);
                }
                // The typed array requires Relative to implement ISelectItem; otherwise toArray
                // throws ArrayStoreException.
                ISelectItem[] items = mRelativeList.toArray(new ISelectItem[0]);
                mDownRelative.setItems(items);
                mDownRelative.setSelectedIndex(0);
                mDownRelative.setDefaultValue("0");

                mDownRelative.setTitle(getString(R.string.relative));
            }

            @Override
            public void onShowing() {
                ExtendAttachmentSubActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                ExtendAttachmentSubActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // A failed lookup is reported through the base activity's upload-failure handler.
                onUploadFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * The adapter built here is queried at submit time through valueCheck and generateSubmit, so
     * it must exist before the submit button can be used.
     */
    public void getCustomData() {
        adapter = new CustomContractInfoRvAdapter(this, customDataBeanList);
        rvContractInfo.setLayoutManager(new LinearLayoutManager(this));
        rvContractInfo.addItemDecoration(new RvItemDecoration(this, LinearLayoutManager.VERTICAL));
        rvContractInfo.setAdapter(adapter);
    }

    private void showPhoto() {
        mPhotosRvSubUpyunAdapter = new PhotosRvSubShowMultipleAdapter(this, photoList, mRvPhoto);
        mGridViewLayoutManger = new GridLayoutManager(this, 3);
        mRvPhoto.setLayoutManager(mGridViewLayoutManger);
        mRvPhoto.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mRvPhoto.setAdapter(mPhotosRvSubUpyunAdapter);
        mPhotosRvSubUpyunAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // A position equal to photoList.size() is treated as the add cell after the last
                // photo; any smaller position is an existing photo.
                if (photoList.size() == position) {
                    // The picker opens only while no photo upload is running, so the list is not
                    // extended mid-upload.
                    if (!mPhotosRvSubUpyunAdapter.isUploadings()) {
                        // 弹出照片选择
                        selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_ATTACHMENT,true,mMemberId,"0",PHOTOS,mOnHanlderResultCallback);
                    }
                } else {
                    pathList.clear();
                    // Library photos store "-1" as their local path, so their URL is used instead.
                    // For [local "/a.jpg", library "-1"/url], the result is ["/a.jpg", url].
                    for (int i = 0; i < photoList.size(); i++) {
                        String path = photoList.get(i).getImageLocalPath();
                        if ("-1".equals(path)) {
                            path = photoList.get(i).getImageUrlPathValue();
                        }
                        pathList.add(path);
                    }
                    ImageShowActivity.launch(ExtendAttachmentSubActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false,false, position, pathList);
                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // Removing the item and then notifying that single position keeps the adapter's
                // positions in step with photoList.
                photoList.remove(photoList.get(position));
                mPhotosRvSubUpyunAdapter.notifyItemRemoved(position);
            }
        });
        mPhotosRvSubUpyunAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                mPhotosRvSubUpyunAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int resultCode, String msg) {
                // Photo upload failures are forwarded to the base activity's failure handler.
                onUploadFailed(resultCode, msg);
            }
        });
    }


    /**
     * One handler serves three buttons: add file, submit and back.
     */
    @OnClick({R.id.btn_extend_attachment_sub, R.id.btn_overdue_add_log_add_file, R.id.btn_topbar_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_overdue_add_log_add_file:
                // While fileAdapter reports an upload in progress, the add-file tap does nothing.
                if (fileAdapter.isUploadings()) {
                    // 文件上传中
                } else {
                    // Any MIME type may be chosen, but CATEGORY_OPENABLE limits the picker to
                    // content that can be opened as a stream, which the path lookup needs.
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("*/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    startActivityForResult(intent,FILE_SELECT_FILE_REQUEST);
                }
                break;
            case R.id.btn_extend_attachment_sub:
                // Custom fields are checked first; if they fail, nothing else is read and no
                // request is sent.
                if (!adapter.valueCheck()){
                    ToastUtil.messageToast(this, "Check you input!");
                    return;
                }
                String titleId = mDownSelectTitle.getSelectedValue();
                String amount = mEditAmount.getText().toString().trim();
                String remark = mEditRemark.getText().toString().trim();
                String relativeId = mDownRelative.getSelectedValue();
                // Blocks submit while any photo is flagged uploaded but has no URL yet. A photo
                // with getIsUploaded true and an empty URL shows the wait toast and returns.
                for (int i=0;i<photoList.size();i++){
                    UploadBean bean=photoList.get(i);
                    if (bean.getIsUploaded() && TextUtils.isEmpty(bean.getImageUrlPathValue())){
                        ToastUtil.messageToast(this, getString(R.string.image_loading_please_wait));
                        return;
                    }
                }

                // Photo type (index 0) needs only a title and sends "0" as the amount. Income and
                // expense also need a non-empty trimmed amount, so income with amount "" shows the
                // input toast.
                if (mDownSelectType.getSelectedIndex() == 0) {
                    if (!TextUtils.isEmpty(titleId)) {
                        // The button stays disabled while the request runs and is re-enabled only
                        // by subCallback.onUploadFailed, which stops double submission; on success
                        // the screen finishes instead.
                        mBtnSub.setEnabled(false);
                        mClientPresenter.subExtendAttachmentSalary(mRequestId, mMemberId, titleId, mDownSelectType.getSelectedIndex(), relativeId, "0", remark, photoList, fileList,adapter.generateSubmit(), subCallback);
                    } else {
                        ToastUtil.messageToast(this, getString(R.string.plese_input_content));
                    }
                } else {
                    if (!TextUtils.isEmpty(titleId) && !TextUtils.isEmpty(amount)) {
                        mBtnSub.setEnabled(false);
                        mClientPresenter.subExtendAttachmentSalary(mRequestId, mMemberId, titleId, mDownSelectType.getSelectedIndex(), relativeId, amount, remark, photoList, fileList,adapter.generateSubmit(), subCallback);
                    } else {
                        ToastUtil.messageToast(this, getString(R.string.plese_input_content));
                    }

                }
                break;
            case R.id.btn_topbar_left:
                finish();
                break;
        }
    }

    /**
     * Receives the submit outcome: success shows a toast and closes the screen, failure re-enables
     * the submit button before delegating, and progress and loading events go to the base
     * activity.
     */
    private IUpLoadFileCallback subCallback = new IUpLoadFileCallback() {
        @Override
        public void onLoadSuccess() {
            ToastUtil.messageToast(ExtendAttachmentSubActivity.this, getString(R.string.success));
            finish();
        }

        @Override
        public void onUploadFailed(int errorCode, String errorMsg) {
            mBtnSub.setEnabled(true);
            ExtendAttachmentSubActivity.this.onUploadFailed(errorCode, errorMsg);
        }

        @Override
        public void onUploadProgress(long bytesWritten, long totalSize) {

            ExtendAttachmentSubActivity.this.onUploadProgress(bytesWritten, totalSize);
        }

        @Override
        public void onShowProgressLoading() {
            ExtendAttachmentSubActivity.this.onShowProgressLoading();
        }

        @Override
        public void onHideProgressLoading() {
            ExtendAttachmentSubActivity.this.onHideProgressLoading();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The last request code is stored whether or not any branch below matches it.
        mRequestCode = requestCode;
        // A result of 1 from request 10003 passes result code 10005 back to this screen's caller
        // and closes it.
        if (requestCode == 10003 && resultCode == 1) {
            setResult(10005);
            finish();
        }else if (requestCode == FILE_SELECT_FILE_REQUEST) {
            // With no returned data or Uri, no file entry is added and the user sees the
            // path-failure toast.
            if (data==null || data.getData()==null){
                ToastUtil.messageToast(this,getString(R.string.get_file_path_failed));
            }else {
                Uri uri=data.getData();
                // UriUtils resolves the content Uri to a filesystem path; a null or empty path is
                // treated the same as no selection.
                String path=new UriUtils(this).getFilePathByUri(uri);
                if (path==null || path.isEmpty()){
                    ToastUtil.messageToast(this,getString(R.string.get_file_path_failed));
                }else {
                    // The new local entry is appended and the whole grid is refreshed.
                    fileList.add(UploadFileBean.createLocalEntity(path));
                    fileAdapter.notifyDataSetChanged();
                }
            }
        }
        // This is a separate if rather than an else branch, so it is checked even after the
        // branches above have run.
        if (requestCode == 60000 && resultCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE) {
            List<PictureLib> selectPhotoList = (List<PictureLib>) data.getSerializableExtra("selectPhotoList");
            for (int i = 0; i < selectPhotoList.size(); i++) {
                PictureLib pictureLib = selectPhotoList.get(i);
                String photosPath = pictureLib.getImg_path();
                ImageListBean uploadImage = new ImageListBean();
                uploadImage.setImageUrlPathValue(photosPath);
                // "-1" marks that no local file exists; the photo click handler swaps in the URL
                // for such entries.
                uploadImage.setImageLocalPath("-1");
                uploadImage.setIs_lib(1);
                uploadImage.setOrientation(pictureLib.getOrientation());
                uploadImage.setUploadSource(pictureLib.getImage_source());
                // Library images are marked as already uploaded, with is_lib set to 1, so they
                // carry their hosted path into submit.
                uploadImage.setIsUploadSuccess(true);
                photoList.add(uploadImage);
                // Each new photo is appended, so the inserted position is always the new last
                // index.
                mPhotosRvSubUpyunAdapter.notifyItemInserted(photoList.size() - 1);
            }
        }
    }

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback=new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList,int type) {
            // Gallery picks are appended as local photos tagged with the file type
            // "member_attachment", one insert notification per photo; a null result list adds
            // nothing.
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    PhotoInfo photoInfo = resultList.get(i);
                    String photosPath = photoInfo.getPhotoPath();
                    ImageListBean uploadImage = new ImageListBean();
                    uploadImage.setImageLocalPath(photosPath);
                    uploadImage.setOrientation(photoInfo.getOrientation());
                    uploadImage.setUploadSource(type);
                    uploadImage.setFileType("member_attachment");
                    photoList.add(uploadImage);
                    // Each photo is appended at the end, so the inserted position is always the
                    // current last index.
                    mPhotosRvSubUpyunAdapter.notifyItemInserted(photoList.size() - 1);
                }
            }
        }
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the photo adapter's worker thread when the screen is destroyed.
        mPhotosRvSubUpyunAdapter.stopWorkThread();
    }
}
