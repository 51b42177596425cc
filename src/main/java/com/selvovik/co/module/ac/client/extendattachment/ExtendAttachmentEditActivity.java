/*
 * Edits one existing extended attachment record for a member. The launching screen passes the
 * member id, the record and optionally its list position, and initViews fills the title, type,
 * relative, remark, amount, custom-field, photo and file widgets from that record. Photos are kept
 * in two lists: new ones in upyunUploadBeanList and stored ones in photoShowList. Removing a
 * stored photo drops it from its list and appends its uid to stringBuilder. On submit, editData
 * validates the input and hands the selections, both lists, the removed uids and the custom-field
 * values to ClientPresenter, and subCallback returns the position and uid to the caller. Delete
 * asks for confirmation first, while the file picker and the picture library report back through
 * onActivityResult.
 */
package com.selvovik.co.module.ac.client.extendattachment;

import android.app.Activity;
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
import com.selvovik.co.bean.ExtendAttachment;
import com.selvovik.co.bean.ExtendAttachmentFileBean;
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
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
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

import java.util.ArrayList;
import java.util.List;

public class ExtendAttachmentEditActivity extends NetworkBaseUploadActivity {
    private String TAG = "ExtendAttachmentEditActivity";
    @BindView(R.id.btn_extend_attachment_sub)
    SimpleButton mBtnSub;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    /**
     * Member whose record is edited, read from the "memberId" extra and sent with the relative
     * lookup, the picture selection and the submit.
     */
    private String mMemberId;
    /**
     * Record being edited, deserialized from the "extendAttachment" extra in initViews; its uid
     * identifies the record for both edit and delete, and its lists seed every widget.
     */
    private ExtendAttachment mExtendAttachment;
    @BindView(R.id.down_extend_attachment_title)
    DownSelectEditor mDownSelectTitle;
    @BindView(R.id.rv_contract_info_code)
    CustomRecyclerView rvContractInfo;
    @BindView(R.id.down_extend_attachment_type)
    DownSelectEditor mDownSelectType;
    @BindView(R.id.edit_extend_attachment_remark)
    EditText mEditRemark;
    @BindView(R.id.rv_attachment_file)
    RecyclerView rvUploadFile;
    @BindView(R.id.ll_extend_attachment_amount)
    LinearLayout mLlAmount;
    @BindView(R.id.view_extend_attachment_amount)
    View mViewAmount;
    @BindView(R.id.rv_extend_attachment_photo)
    CustomRecyclerView mRvPhoto;
    @BindView(R.id.rv_extend_attachment_photo_show)
    CustomRecyclerView mRvPhotoShow;
    @BindView(R.id.edit_extend_attachment_amount)
    EditText mEditAmount;
    @BindView(R.id.et_edit_extend_attachment_relative)
    DownSelectEditor mDownRelative;
    /**
     * Custom-field adapter created in getCustomData; editData asks it to validate and to build the
     * submit payload, so it must exist before the submit button is used.
     */
    private CustomContractInfoRvAdapter adapter;
    private UploadFileRvAdapter fileAdapter;
    private ClientPresenter mClientPresenter;
    private PhotosRvSubShowMultipleAdapter mPhotosRvSubUpyunAdapter;
    private PhotosRvSubShowMultipleAdapter mPhotosShowRvAdapter;
    /**
     * Photos added during this edit, from the gallery callback or the picture library; the adapter
     * at mRvPhoto displays this same list, and it is handed to the presenter on submit.
     */
    private List<ImageListBean> upyunUploadBeanList = new ArrayList<>();
    /**
     * Delete confirmation, built on the first delete tap and reused on later taps.
     */
    private PromptDialog mPromptDialog;
    /**
     * Index of the record in the caller's list, from the "position" extra (0 when absent), and
     * sent back unchanged with the success result.
     */
    private int position = 0;
    /**
     * Stored photos copied from the record; removing one here only drops it from this list and
     * records its uid in stringBuilder.
     */
    private List<ImageListBean> photoShowList = new ArrayList<>();
    private int mRequestCode = 0;
    /**
     * Request code passed to selectPictures for the gallery picker.
     */
    private final int PHOTOS = 1000;
    /**
     * Reassigned by showPhoto and then by showNetWorkPhoto, so after initViews it holds the
     * manager of mRvPhotoShow.
     */
    private GridLayoutManager mGridViewLayoutManger;
    /**
     * Request code for the system content picker started by the add-file button and matched in
     * onActivityResult.
     */
    private static final int FILE_SELECT_FILE_REQUEST = 2001;
    //被删除的网络图片的 uid，以逗号分隔
    private StringBuilder stringBuilder = new StringBuilder();
    /**
     * Relatives offered in mDownRelative, starting with a made-up own entry whose uid is "0";
     * rebuilt on each successful fetch.
     */
    private List<Relative> mRelativeList = new ArrayList<>();

    /**
     * Starts the editor without asking for a result, so no position extra is added and position
     * later reads as 0; FLAG_ACTIVITY_SINGLE_TOP keeps a second launch from stacking a new copy
     * when this editor is already on top.
     */
    public static void launch(Context context, String memberId, ExtendAttachment extendAttachment) {
        Intent intent = new Intent(context, ExtendAttachmentEditActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", memberId);
        intent.putExtra("extendAttachment", extendAttachment);
        context.startActivity(intent);
    }

    /**
     * Starts the editor for a result under Constants.ACTIVITY_REQUEST_CODE; after a successful
     * edit the caller receives ASK_FOR_REFRESH together with the same position and the record uid.
     */
    public static void launch(Activity context, String memberId, ExtendAttachment extendAttachment, int position) {
        Intent intent = new Intent(context, ExtendAttachmentEditActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", memberId);
        intent.putExtra("position", position);
        intent.putExtra("extendAttachment", extendAttachment);
        context.startActivityForResult(intent, Constants.ACTIVITY_REQUEST_CODE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_extend_attachment_edit;
    }

    /**
     * Reads the launch extras, then builds each widget from the record; the steps after the first
     * null check use mExtendAttachment directly, so the record extra is required.
     */
    @Override
    protected void initViews() {
        mTvTitle.setText(getString(R.string.extend_attachment));
        mMemberId = getIntent().getStringExtra("memberId");
        mExtendAttachment = (ExtendAttachment) getIntent().getSerializableExtra("extendAttachment");
        // Defaults to 0 when the first launch overload was used, since it puts no position extra.
        position = getIntent().getIntExtra("position", 0);
        mClientPresenter = new ClientPresenter();
        mRvPhoto.setNestedScrollingEnabled(false);
        mRvPhotoShow.setNestedScrollingEnabled(false);
        if (mExtendAttachment != null) {
            mDownSelectTitle.setTitle(getString(R.string.title));
            // Title options come from the record's own title list, and the loop preselects the
            // entry whose uid equals the record's title_id; titleListBeans is initialized at its
            // declaration, so it is ready here even though it is declared at the end of the class.
            if (mExtendAttachment.getTitle_list() != null) {
                titleListBeans.addAll(mExtendAttachment.getTitle_list());
                mDownSelectTitle.setItems(titleListBeans.toArray(new ISelectItem[0]));
                for (ExtendAttachmentTitleListBean mExtendAttachmentTitle : mExtendAttachment.getTitle_list()) {
                    if (mExtendAttachmentTitle.getUid().equals(mExtendAttachment.getTitle_id())) {
                        mDownSelectTitle.setDefaultValue(mExtendAttachmentTitle.getUid());
                    }
                }
            }
        }

        // The option order is fixed at index 0 file/photo, 1 income, 2 expense, and ext_type is
        // used directly as an index, so it must be 0, 1 or 2; for example ext_type 2 preselects
        // the expense label.
        List<String> typeList = new ArrayList<>();
        typeList.add(getString(R.string.file_photo));
        typeList.add(getString(R.string.income));
        typeList.add(getString(R.string.expense));
        mDownSelectType.setItems(typeList.toArray(new String[typeList.size()]));
        mDownSelectType.setDefaultValue(typeList.get(mExtendAttachment.getExt_type()));
        mDownSelectType.setTitle(getString(R.string.type));
        // Index 0 needs no amount, so switching to it hides the amount row and its divider; any
        // other index shows them again.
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

        // The listener is attached after the default value was set, so the starting visibility for
        // a type 0 record is applied here by hand.
        if (mExtendAttachment.getExt_type() == 0) {
            mLlAmount.setVisibility(View.GONE);
            mViewAmount.setVisibility(View.GONE);
        }
        mEditRemark.setText(mExtendAttachment.getRemark());
        mEditAmount.setText(mExtendAttachment.getExt_amount());
        showPhoto();//本地上传的图片
        showNetWorkPhoto();//网络的图片。
        getRelativeData();//获取关系
        getCustomData();//客户字段获取
        // initFileAdapter clears fileList and refills it from the record's attachment list, so it
        // runs after the other widgets are set up.
        initFileAdapter();
    }

    /**
     * 附件适配器
     */
    private void initFileAdapter() {
        // Shows the record's files in a three-column grid; tapping an online file that has no
        // local copy offers a download, and the cancel icon removes the entry from fileList,
        // leaving it out of the list handed over on submit.
        rvUploadFile.setLayoutManager(new GridLayoutManager(this, 3));
        rvUploadFile.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        fileAdapter = new UploadFileRvAdapter(this, fileList, rvUploadFile);
        rvUploadFile.setAdapter(fileAdapter);
        fileAdapter.setOnClickListener(new UploadFileRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                final UploadFileBean bean = fileList.get(position);
                // Local files and online files that already have a local path do nothing on tap;
                // only online entries with an empty local path open the prompt.
                if (bean.isOnlineRes() && TextUtils.isEmpty(bean.getFileLocalPath())) {
                    new PromptDialog(ExtendAttachmentEditActivity.this, "Do you want to download this file ?", true, new PromptDialog.PromptDialogButtonListener() {
                        @Override
                        public void onResult(int clickedBtnIndex) {
                            // Only button index 1 starts the download, which the adapter performs
                            // for the tapped position.
                            if (clickedBtnIndex == 1) {
                                fileAdapter.downloadFile(position);
                            }
                        }
                    }).show();
                }
            }

            @Override
            public void onItemCancelClick(int position) {
                // Removes by index and then refreshes the whole grid, so the positions passed to
                // later taps match the list again.
                fileList.remove(position);
                fileAdapter.notifyDataSetChanged();
            }
        });



        // A successful upload repaints just that cell; a failure leaves the grid as it is.
        fileAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                fileAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int resultCode, String msg) {

            }
        });
        // Each stored attachment becomes an online entry built from its attachment_file value;
        // with an empty or null attachment list the grid starts empty.
        fileList.clear();
        if (mExtendAttachment.getAttachment_list() != null && mExtendAttachment.getAttachment_list().size() > 0) {
            for (ExtendAttachmentFileBean attachmentBean : mExtendAttachment.getAttachment_list()) {
                fileList.add(UploadFileBean.createOnlineEntity(attachmentBean.getAttachment_file()));
            }
        }
        fileAdapter.notifyDataSetChanged();
    }


    /**
     * Fetches the member's relatives and fills mDownRelative. The list begins with the own entry,
     * and its uid "0" is also the default, so a record with no relative_id shows own. For example,
     * two fetched relatives give a picker of three items, and a non-empty relative_id on the
     * record then replaces the default. Loading and failure are forwarded to the activity's own
     * handlers.
     */
    private void getRelativeData() {
        mClientPresenter.getRelativeList(mMemberId, new IHttpListCallback<Relative>() {
            @Override
            public void onSuccess(List<Relative> beanList) {
                mRelativeList.clear();
                Relative relative = new Relative();
                relative.setName(getString(R.string.own));
                relative.setUid("0");
                mRelativeList.add(relative);
                if (beanList != null) {
                    mRelativeList.addAll(beanList);
                }
                ISelectItem[] items = mRelativeList.toArray(new ISelectItem[0]);
                mDownRelative.setItems(items);
                mDownRelative.setTitle(getString(R.string.relative));
                mDownRelative.setDefaultValue("0");
                if (!TextUtils.isEmpty(mExtendAttachment.getRelative_id())) {
                    mDownRelative.setDefaultValue(mExtendAttachment.getRelative_id());
                }
            }

            @Override
            public void onShowing() {
                ExtendAttachmentEditActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                ExtendAttachmentEditActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                onUploadFailed(errorCode, errorMsg);
            }
        });
    }
    /**
     * Copies the record's custom code list into a new list for CustomContractInfoRvAdapter; the
     * ArrayList copy constructor throws on null, so the record must carry this list.
     */
    public void getCustomData(){
        List<CustomDataBean> customList = new ArrayList<>(mExtendAttachment.getCustom_code_list());
        adapter = new CustomContractInfoRvAdapter(ExtendAttachmentEditActivity.this,customList);
        rvContractInfo.setLayoutManager(new LinearLayoutManager(ExtendAttachmentEditActivity.this));
        rvContractInfo.addItemDecoration(new RvItemDecoration(ExtendAttachmentEditActivity.this, 1));
        rvContractInfo.setAdapter(adapter);
    }
    /**
     * Displays the stored photos with a cancel icon on each and no add cell.
     */
    private void showNetWorkPhoto() {
        photoShowList.clear();
        if (mExtendAttachment.getImage_list() != null) {
            photoShowList.addAll(mExtendAttachment.getImage_list());
        }
        mPhotosShowRvAdapter = new PhotosRvSubShowMultipleAdapter(this, photoShowList, mRvPhotoShow);
        mPhotosShowRvAdapter.setIsShowCancal(true);
        mPhotosShowRvAdapter.setIsShowAdd(false);
        mGridViewLayoutManger = new GridLayoutManager(this, 3);
        mRvPhotoShow.setLayoutManager(mGridViewLayoutManger);
        mRvPhotoShow.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mRvPhotoShow.setAdapter(mPhotosShowRvAdapter);
        mPhotosShowRvAdapter.notifyDataSetChanged();
        mPhotosShowRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // Builds the viewer's path list from each image_url, using the URL path value
                // instead when image_url equals "-1"; the tapped position then indexes into that
                // list.
                pathList.clear();
                for (int i = 0; i < photoShowList.size(); i++) {
                    String path = photoShowList.get(i).getImage_url();
                    if ("-1".equals(path)) {
                        path = photoShowList.get(i).getImageUrlPathValue();
                    }
                    ExtendAttachmentEditActivity.this.pathList.add(path);
                }
                ImageShowActivity.launch(ExtendAttachmentEditActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, pathList);
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // The uid is appended comma-separated, so removing uid 7 and then uid 9 gives
                // "7,9", which editData passes as the first argument of the edit call.
                ImageListBean imageListBean = photoShowList.get(position);
                if (stringBuilder.length() == 0) {
                    stringBuilder.append(imageListBean.getUid());
                } else {
                    stringBuilder.append("," + imageListBean.getUid());
                }
                photoShowList.remove(imageListBean);
                mPhotosShowRvAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Displays the photos added in this session; a tap whose position equals the list size is the
     * add cell after the last photo, and any smaller position is a photo to view.
     */
    private void showPhoto() {
        mPhotosRvSubUpyunAdapter = new PhotosRvSubShowMultipleAdapter(this, upyunUploadBeanList, mRvPhoto);
        mPhotosRvSubUpyunAdapter.setIsShowCancal(true);
        mGridViewLayoutManger = new GridLayoutManager(this, 3);
        mRvPhoto.setLayoutManager(mGridViewLayoutManger);
        mRvPhoto.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mRvPhoto.setAdapter(mPhotosRvSubUpyunAdapter);
        mPhotosRvSubUpyunAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                if (upyunUploadBeanList.size() == position) {
                    // No new selection starts while the adapter reports uploads in progress.
                    if (!mPhotosRvSubUpyunAdapter.isUploadings()) {
                        selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_ATTACHMENT, true, mMemberId, "0", PHOTOS, mOnHanlderResultCallback);
                    }
                } else {
                    pathList.clear();
                    // Device photos use their local path, while picture-library entries carry "-1"
                    // there and fall back to their URL value.
                    for (int i = 0; i < upyunUploadBeanList.size(); i++) {
                        String path = upyunUploadBeanList.get(i).getImageLocalPath();
                        if ("-1".equals(path)) {
                            path = upyunUploadBeanList.get(i).getImageUrlPathValue();
                        }
                        ExtendAttachmentEditActivity.this.pathList.add(path);
                    }
                    ImageShowActivity.launch(ExtendAttachmentEditActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, pathList);
                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // Removes by index, whereas the stored-photo list removes the tapped object.
                upyunUploadBeanList.remove(position);
                mPhotosRvSubUpyunAdapter.notifyDataSetChanged();
            }
        });

        // Success repaints one cell; a failure is passed to the shared onUploadFailed handler.
        mPhotosRvSubUpyunAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                mPhotosRvSubUpyunAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int resultCode, String msg) {
                onUploadFailed(resultCode, msg);
            }
        });
    }

    /**
     * Scratch list rebuilt before each viewer launch from whichever photo grid was tapped.
     */
    private List<String> pathList = new ArrayList<>();

    /**
     * Routes the four bound buttons; the add-file button opens the system content picker for any
     * MIME type, limited to openable results, and only when the file adapter reports no upload
     * running.
     */
    @OnClick({R.id.btn_extend_attachment_sub, R.id.btn_topbar_left, R.id.btn_extend_attachment_delete,R.id.btn_overdue_add_log_add_file})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_extend_attachment_sub:
                editData();
                break;
            case R.id.btn_extend_attachment_delete:
                deleteExtendAttachmentSalary();
                break;
            case R.id.btn_overdue_add_log_add_file:
                if (!fileAdapter.isUploadings()) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("*/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    startActivityForResult(intent, FILE_SELECT_FILE_REQUEST);
                }
                break;
        }
    }


    /**
     * The dialog and its listener are created once. Button index 1 sends the delete for the record
     * uid, and any other index dismisses the dialog. After confirming, the dialog stays up until
     * deleteCallback's onShowing closes it.
     */
    private void deleteExtendAttachmentSalary() {
        if (mPromptDialog == null) {
            mPromptDialog = new PromptDialog(this, getString(R.string.delete_hint),
                    true, new PromptDialog.PromptDialogButtonListener() {
                @Override
                public void onResult(int clickedBtnIndex) {
                    if (clickedBtnIndex == 1) {
                        mClientPresenter.deleteExtendAttachment(mExtendAttachment.getUid(), deleteCallback);
                    } else {
                        mPromptDialog.dismiss();
                    }
                }
            });
        }
        mPromptDialog.show();
    }

    /**
     * On success, shows a toast and closes the screen without setting a result; loading and
     * failure go to the activity's shared handlers.
     */
    private IHttpEmptyCallback deleteCallback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            ToastUtil.messageToastLong(ExtendAttachmentEditActivity.this, getString(R.string.delete_success));
            finish();
        }

        @Override
        public void onShowing() {
            // Closes the confirmation before the progress loading appears, since confirming does
            // not dismiss it.
            if (mPromptDialog != null && mPromptDialog.isShowing()) {
                mPromptDialog.dismiss();
            }
            onShowProgressLoading();
        }

        @Override
        public void onHideing() {
            onHideProgressLoading();
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            onUploadFailed(errorCode, errorMsg);
        }
    };


    /**
     * Runs three checks before submitting: the custom fields must pass valueCheck, no new photo
     * may report getIsUploaded while its URL value is empty, and a title must be chosen. For type
     * index 0 the amount sent is "0" whatever the field holds; for 1 or 2 the amount field must be
     * non-empty. For example, an income entry with a title but a blank amount shows the
     * please-input toast and sends nothing.
     */
    private void editData() {
        if (!adapter.valueCheck()){
            ToastUtil.messageToast(this,"Check you input!");
            return;
        }
        for (int i = 0; i < upyunUploadBeanList.size(); i++) {
            UploadBean bean = upyunUploadBeanList.get(i);
            if (bean.getIsUploaded() && TextUtils.isEmpty(bean.getImageUrlPathValue())) {
                ToastUtil.messageToast(this, getString(R.string.image_loading_please_wait));
                return;
            }
        }
        String titleId = mDownSelectTitle.getSelectedValue();
        String amount = mEditAmount.getText().toString().trim();
        String remark = mEditRemark.getText().toString().trim();
        String relativeId = mDownRelative.getSelectedValue();

        if (mDownSelectType.getSelectedIndex() == 0) {
            if (!TextUtils.isEmpty(titleId)) {
                // Disables the submit button until subCallback reports a failure or the screen
                // finishes, which blocks a second submission in the meantime.
                mBtnSub.setEnabled(false);
                mClientPresenter.editExtendAttachmentSalary(stringBuilder.toString(),
                        mExtendAttachment.getUid(), mMemberId, titleId, mDownSelectType.getSelectedIndex(),
                        relativeId, "0", remark, upyunUploadBeanList,fileList,adapter.generateSubmit(), subCallback);
            } else {
                ToastUtil.messageToast(this, getString(R.string.plese_input_content));
            }
        } else {
            if (!TextUtils.isEmpty(titleId) && !TextUtils.isEmpty(amount)) {
                mBtnSub.setEnabled(false);
                mClientPresenter.editExtendAttachmentSalary(stringBuilder.toString(), mExtendAttachment.getUid(),
                        mMemberId,titleId, mDownSelectType.getSelectedIndex(), relativeId
                        , amount, remark, upyunUploadBeanList,fileList,adapter.generateSubmit(), subCallback);
            } else {
                ToastUtil.messageToast(this, getString(R.string.plese_input_content));
            }
        }
    }

    /**
     * Success returns ASK_FOR_REFRESH with the position and record uid, then closes. A failure
     * re-enables the submit button before delegating, so a retry resends the same removed-uid
     * string. Progress and loading are forwarded to the activity.
     */
    private IUpLoadFileCallback subCallback = new IUpLoadFileCallback() {
        @Override
        public void onLoadSuccess() {
            ToastUtil.messageToast(ExtendAttachmentEditActivity.this,getString(R.string.success));
            // The removed-uid list is cleared only once the submit has succeeded.
            stringBuilder.delete(0, stringBuilder.length());
            Intent intent = new Intent();
            intent.putExtra("position", position);
            intent.putExtra("uid", mExtendAttachment.getUid());
            setResult(Constants.ASK_FOR_REFRESH, intent);
            finish();
        }

        @Override
        public void onUploadFailed(int errorCode, String errorMsg) {
            mBtnSub.setEnabled(true);
            ExtendAttachmentEditActivity.this.onUploadFailed(errorCode, errorMsg);
        }

        @Override
        public void onUploadProgress(final long bytesWritten, final long totalSize) {
            ExtendAttachmentEditActivity.this.onUploadProgress(bytesWritten, totalSize );
        }

        @Override
        public void onShowProgressLoading() {
            ExtendAttachmentEditActivity.this.onShowProgressLoading();
        }

        @Override
        public void onHideProgressLoading() {
            ExtendAttachmentEditActivity.this.onHideProgressLoading();
        }
    };



    /**
     * Handles three request codes; mRequestCode only records the most recent one.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mRequestCode = requestCode;
        // When request 10003 comes back with result 1, this screen also finishes and hands result
        // 10005 to its own caller.
        if (requestCode == 10003 && resultCode == 1) {
            setResult(10005);
            finish();
        }else if(requestCode == FILE_SELECT_FILE_REQUEST){
            // 取消选择时 data 为空
            if (data == null) {
                return;
            }
            Uri uri = data.getData();
            if (uri != null) {
                // UriUtils turns the content Uri into a file path; a null or empty path shows the
                // failure toast and adds nothing.
                String path = new UriUtils(this).getFilePathByUri(uri);
                if (path != null && !path.isEmpty()) {
                    fileList.add(UploadFileBean.createLocalEntity(path));
                    fileAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.messageToast(this, getString(R.string.get_file_path_failed));
                }
            } else {
                ToastUtil.messageToast(this, getString(R.string.get_file_path_failed));
            }
        }else if (requestCode == 60000 && resultCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE) {
            List<PictureLib> selectPhotoList = (List<PictureLib>) data.getSerializableExtra("selectPhotoList");
            for (int i = 0; i < selectPhotoList.size(); i++) {
                PictureLib pictureLib = selectPhotoList.get(i);
                String photosPath = pictureLib.getImg_path();
                ImageListBean uploadImage = new ImageListBean();
                uploadImage.setImageUrlPathValue(photosPath);
                uploadImage.setImageLocalPath("-1");
                uploadImage.setIs_lib(1);
                uploadImage.setOrientation(pictureLib.getOrientation());
                uploadImage.setUploadSource(pictureLib.getImage_source());
                uploadImage.setIsUploadSuccess(true);
                upyunUploadBeanList.add(uploadImage);
                // Each insert is announced at the new last index; with 2 photos already present,
                // the first pick is inserted at 2.
                mPhotosRvSubUpyunAdapter.notifyItemInserted(upyunUploadBeanList.size() - 1);
            }
        }
    }

    /**
     * Each photo picked in GalleryFinal becomes a local entry with file type "member_attachment"
     * and the picker's source type, appended and announced at its new index; a null list adds
     * nothing, and a failure changes nothing.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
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
                    uploadImage.setFileType("member_attachment");
                    upyunUploadBeanList.add(uploadImage);
                    mPhotosRvSubUpyunAdapter.notifyItemInserted(upyunUploadBeanList.size() - 1);
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
        }
    };

    /**
     * Stops the worker thread of the new-photo adapter when the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPhotosRvSubUpyunAdapter.stopWorkThread();
    }

    /**
     * Title options shown in mDownSelectTitle, filled in initViews from the record.
     */
    private List<ExtendAttachmentTitleListBean> titleListBeans = new ArrayList<>();
    /**
     * Files shown in the attachment grid and passed on submit, holding online entries from the
     * record and local ones from the content picker.
     */
    private List<UploadFileBean> fileList = new ArrayList<>();
}
