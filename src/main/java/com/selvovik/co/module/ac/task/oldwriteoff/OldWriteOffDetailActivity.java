/*
 * Loads the detail of one written-off contract by its id, shows its amounts, and lets the user
 * change its status, attach pictures and files, edit a remark and submit them. launch puts the
 * contract id and an editable flag into the intent. initViews builds both adapters, reads those
 * extras, locks the widgets when the screen is read-only, then calls getData. On success getData
 * stores the reason and member id and hands the bean to refreshDisplay, which fills the views and
 * appends the existing images and files to imageList and fileList. The gallery callback, the
 * picture-library result and the file chooser also append to those lists, and submit sends them.
 * Each adapter's isUploadings flag blocks adding more items and submitting while an upload runs.
 */
package com.selvovik.co.module.ac.task.oldwriteoff;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.selvovik.co.bean.WriteOffDetailBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.utils.UriUtils;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.dialog.PromptDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for one written-off contract; every server call and every child screen it opens is keyed
 * by mContractID.
 */
public class OldWriteOffDetailActivity extends NetworkBaseActivity {

    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight;
    @BindView(R.id.tv_contract_sn)
    TextView tvContractSn;
    @BindView(R.id.tv_product)
    TextView tvProduct;
    @BindView(R.id.tv_member_name)
    TextView tvMemberName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_principal_distursed)
    TextView tvPrincipalDistursed;
    @BindView(R.id.tv_distursed_date)
    TextView tvDistursedDate;
    @BindView(R.id.tv_wo_principal)
    TextView tvWoPrincipal;
    @BindView(R.id.tv_wo_interest)
    TextView tvWoInterest;
    @BindView(R.id.tv_wo_fee)
    TextView tvWoFee;
    @BindView(R.id.tv_total_wo)
    TextView tvTotalWo;
    @BindView(R.id.tv_wo_balance)
    TextView tvWoBalance;
    @BindView(R.id.tv_wo_date)
    TextView tvWoDate;
    @BindView(R.id.tv_wo_principal_collection)
    TextView tvWoPrincipalCollection;
    @BindView(R.id.tv_wo_interest_collection)
    TextView tvWoInterestCollection;
    @BindView(R.id.tv_wo_fee_collection)
    TextView tvWoFeeCollection;
    @BindView(R.id.tv_total_wo_collection)
    TextView tvTotalWoCollection;
    @BindView(R.id.tv_last_recovery_date)
    TextView tvLastRecoveryDate;
    @BindView(R.id.tv_last_recovery_amount)
    TextView tvLastRecoveryAmount;
    @BindView(R.id.tv_update_date)
    TextView tvUpdateDate;
    @BindView(R.id.tv_update_name)
    TextView tvUpdateName;
    @BindView(R.id.ll_status_area)
    LinearLayout llStatusArea;
    @BindView(R.id.down_status)
    DownSelectEditor downStatus;
    @BindView(R.id.rv_upload_image)
    RecyclerView rvUploadImage;
    @BindView(R.id.btn_add_image)
    ImageView btnAddImage;
    @BindView(R.id.rv_upload_file)
    RecyclerView rvUploadFile;
    @BindView(R.id.btn_add_upload_file)
    ImageView btnAddUploadFile;
    @BindView(R.id.edit_remark)
    EditText editRemark;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_currency)
    TextView tvCurrency;
    @BindView(R.id.tv_currency_1)
    TextView tvCurrency1;
    @BindView(R.id.tv_currency_2)
    TextView tvCurrency2;
    @BindView(R.id.tv_currency_3)
    TextView tvCurrency3;
    @BindView(R.id.tv_currency_4)
    TextView tvCurrency4;
    @BindView(R.id.tv_currency_5)
    TextView tvCurrency5;
    @BindView(R.id.tv_currency_6)
    TextView tvCurrency6;
    @BindView(R.id.tv_currency_7)
    TextView tvCurrency7;
    @BindView(R.id.tv_currency_8)
    TextView tvCurrency8;
    @BindView(R.id.tv_currency_9)
    TextView tvCurrency9;

    /**
     * Read from the "contract_id" extra in initViews, then used by getData, the history and log
     * screens, and submit.
     */
    private String mContractID;
    /**
     * Taken from the "editable" extra, defaulting to true when the extra is absent; false turns
     * the screen read-only in setWidgetEditableState.
     */
    private boolean mEditable;

    /**
     * Request code for the system file chooser; onActivityResult matches it to tell a chosen file
     * apart from other results.
     */
    private static final int FILE_SELECT_REQUEST = 20001;
    /**
     * Stays empty until getData succeeds, so opening the add-log screen before the detail loads
     * passes an empty reason.
     */
    private String reason="";
    /**
     * Null until getData succeeds; it is then the decimal text of the bean's member id and is
     * passed to selectPictures.
     */
    private String mMemberID;
    private UploadFileRvAdapter fileAdapter;//附件
    private PhotosRvSubShowMultipleAdapter imageAdapter;//图片
    /**
     * Attachment entries shown by fileAdapter; the activity adds and removes entries here and then
     * notifies the adapter, and submit sends this list.
     */
    private List<UploadFileBean> fileList = new ArrayList<>();
    /**
     * Image entries shown by imageAdapter; both server-loaded and newly picked images land here,
     * and submit sends this list.
     */
    private List<ImageListBean> imageList = new ArrayList<>();
    /**
     * Rebuilt on every image tap to give the full-size viewer one path per entry, in list order.
     */
    private List<String> imagePathList = new ArrayList<>();
    private List<String> filePathList = new ArrayList<>();

    /**
     * 使用方法
     */
    public static void launch(Context mContext, String contractId,boolean editable) {
        // FLAG_ACTIVITY_SINGLE_TOP reuses an instance already at the top of the task instead of
        // stacking a second copy.
        Intent launcher = new Intent(mContext, OldWriteOffDetailActivity.class);
        launcher.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        launcher.putExtra("contract_id",contractId);
        launcher.putExtra("editable",editable);
        mContext.startActivity(launcher);
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_old_write_off_detail;
    }

    @Override
    protected void initViews() {
        // The adapters must exist before getData runs, because refreshDisplay notifies them when
        // the detail arrives.
        initImageAdapter();
        initFileAdapter();

        tvTopbarTitle.setText(R.string.write_off);
        tvTopbarRight.setText(R.string.wo_history);
        mContractID = getIntent().getStringExtra("contract_id");
        mEditable = getIntent().getBooleanExtra("editable",true);
        // The extras are read first because setWidgetEditableState needs mEditable and getData
        // needs mContractID.
        setWidgetEditableState();
        getData();
    }

    @OnClick({R.id.tv_topbar_right, R.id.btn_topbar_left, R.id.btn_add_image,R.id.btn_add_upload_file, R.id.btn_submit,R.id.btn_add_log})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_topbar_right:
                // history
                OldWriteOffLogHistoryActivity.launch(this,mContractID);
                break;
            case R.id.btn_add_image:
                // Taps are ignored while any image is still uploading.
                if (imageAdapter.isUploadings()){
                    return;
                }
                // Picked photos come back through mOnHanlderResultCallback; mMemberID is still
                // null if the detail has not loaded yet.
                selectPictures(2,true,mMemberID,"0",10000,mOnHanlderResultCallback);
                break;
            case R.id.btn_add_log:
                // add log
                OldWriteOffLogAddActivity.launch(this,mContractID,reason);
                break;
            case R.id.btn_add_upload_file:
                if (fileAdapter.isUploadings()){
                    return;
                }
                // Opens the system chooser for any openable file of any MIME type; the result is
                // handled in onActivityResult under FILE_SELECT_REQUEST.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, FILE_SELECT_REQUEST);
                break;
            case R.id.btn_submit:
                // submit data
                if(fileAdapter.isUploadings()||imageAdapter.isUploadings()){
                    ToastUtil.messageToast(this,"Wait update finish, then try again.");
                    return;
                }
                // A selected value of "0" is sent as an empty stateID and any other value is sent
                // unchanged; for example "0" gives "" and "3" gives "3".
                String stateID ="";
                if(downStatus.getSelectedValue().equals("0")){
                }else {
                    stateID = downStatus.getSelectedValue();
                }
                // Sends the trimmed remark together with the current image and file lists. Success
                // shows a toast and closes the screen, while the showing, hiding and failure
                // callbacks are passed to the base activity.
                new TaskPresenter().submitOldWriteOffDetailInfo(mContractID, stateID, editRemark.getText().toString().trim(), imageList,
                        fileList, new IHttpEmptyCallback() {
                            @Override
                            public void onSuccess() {
                                ToastUtil.messageToast(OldWriteOffDetailActivity.this,getString(R.string.success));
                                finish();
                            }

                            @Override
                            public void onShowing() {
                                OldWriteOffDetailActivity.this.onShowing();
                            }

                            @Override
                            public void onHideing() {
                                OldWriteOffDetailActivity.this.onHideing();
                            }

                            @Override
                            public void onFailed(int errorCode, String errorMsg) {
                                OldWriteOffDetailActivity.this.onFailed(errorCode,errorMsg);
                            }
                        } );
                break;

            default:break;
        }
    }

    private void initImageAdapter() {
        // Three-column grid with spacing; initFileAdapter sets up the file grid the same way.
        GridLayoutManager mGridViewLayoutManger = new GridLayoutManager(this,3);
        rvUploadImage.addItemDecoration(new GridSpacingItemDecoration(3,2,false));
        rvUploadImage.setLayoutManager(mGridViewLayoutManger);
        imageAdapter = new PhotosRvSubShowMultipleAdapter(this,imageList,rvUploadImage);
        // The grid's own add tile is hidden because btnAddImage does the adding, while the
        // per-item cancel control stays visible.
        imageAdapter.setIsShowAdd(false);
        imageAdapter.setIsShowCancal(true);
        imageAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                // Redraws only the cell whose upload finished, so its state matches the entry in
                // imageList.
                imageAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int resultCode, String msg) {
                OldWriteOffDetailActivity.this.onFailed(resultCode,msg);
            }
        });
        imageAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // Each entry's remote URL is used unless it is empty or the literal text "null",
                // in which case the local path is used. For example, an entry with URL "null" and
                // local path "/sdcard/a.jpg" contributes "/sdcard/a.jpg".
                imagePathList.clear();
                for (int i =0;i<imageList.size();i++){
                    ImageListBean bean =imageList.get(i);
                    String path = bean.getImage_url();
                    if(TextUtils.isEmpty(path)||"null".equalsIgnoreCase(path)){
                        path = bean.getImageLocalPath();
                    }
                    imagePathList.add(path);
                }
                // The tapped position is passed so the viewer opens on that picture within the
                // full list.
                ImageShowActivity.launch(OldWriteOffDetailActivity.this,Constants.SHOW_BIG_IMAGE_REQUEST_CODE,false,0,false,false,position,imagePathList);

            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // The entry is removed first and the adapter is told about that exact position,
                // which keeps the grid's indices aligned with imageList.
                imageList.remove(position);
                imageAdapter.notifyItemRemoved(position);
            }
        });
        rvUploadImage.setAdapter(imageAdapter);
    }

    private void initFileAdapter() {
        GridLayoutManager mGridViewLayoutManger = new GridLayoutManager(this,3);
        rvUploadFile.addItemDecoration(new GridSpacingItemDecoration(3,2,false));
        rvUploadFile.setLayoutManager(mGridViewLayoutManger);
        fileAdapter = new UploadFileRvAdapter(this,fileList,rvUploadFile);
        fileAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                fileAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(final int resultCode, final String msg) {
                OldWriteOffDetailActivity.this.onFailed(resultCode,msg);
            }
        });
        fileAdapter.setOnClickListener(new UploadFileRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                UploadFileBean bean = fileList.get(position);
                // Only online entries that have no local copy yet offer a download; taps on any
                // other entry do nothing.
                if (bean.isOnlineRes() && (bean.getFileLocalPath() == null || bean.getFileLocalPath().isEmpty())) {
                    new PromptDialog(OldWriteOffDetailActivity.this, "Do you want to download this file ?", true, new PromptDialog.PromptDialogButtonListener() {
                        @Override
                        public void onResult(int clickedBtnIndex) {
                            // Button index 1 confirms; any other index just closes the prompt.
                            if (clickedBtnIndex == 1) {
                                fileAdapter.downloadFile(position);
                            }
                        }
                    }).show();
                }
            }

            @Override
            public void onItemCancelClick(int position) {
                // Removes the attachment and notifies the adapter at the same index, as for
                // images.
                fileList.remove(position);
                fileAdapter.notifyItemRemoved(position);
            }
        });
        rvUploadFile.setAdapter(fileAdapter);
    }


    private void refreshDisplay(WriteOffDetailBean bean) {
        // The same currency text goes onto all ten currency labels.
        setCurrency(bean.getCurrency());

        tvContractSn.setText(bean.getContractSN());
        tvProduct.setText(bean.getProductName());
        tvMemberName.setText(bean.getDisplayName());
        tvPhone.setText(bean.getPhone());
        tvPrincipalDistursed.setText(bean.getDisbursedPrincipal());
        tvDistursedDate.setText(bean.getDisbursedDate());
        tvWoPrincipal.setText(bean.getLossPrincipal());
        tvWoInterest.setText(bean.getLossAir());
        tvWoFee.setText(bean.getLossAfr());
        tvTotalWo.setText(bean.getWoTotal());
        tvWoBalance.setText(bean.getWoBalance());
        tvWoDate.setText(bean.getWoDate());
        tvWoPrincipalCollection.setText(bean.getWoCollectPrincipal());
        tvWoInterestCollection.setText(bean.getWoCollectInterest());
        tvWoFeeCollection.setText(bean.getWoCollectFee());
        tvTotalWoCollection.setText(bean.getWoCollectTotal());
        tvLastRecoveryDate.setText(bean.getLastCollectTime());
        tvLastRecoveryAmount.setText(bean.getLastCollectAmount());
        tvUpdateDate.setText(bean.getUpdateTime());
        tvUpdateName.setText(bean.getUpdateUserName());
        editRemark.setText(bean.getRemark());

        //状态下拉
        if(bean.getStateList()!=null&&bean.getStateList().size()>0){
            // The dropdown gets the server's state items, with the numeric stateID preselected as
            // a string and the state title shown. When the list is null or empty, the whole status
            // area is hidden instead.
            downStatus.setItems(bean.getStateList().toArray(new ISelectItem[bean.getStateList().size()]));
            downStatus.setDefaultValue(String.valueOf(bean.getStateID()));
            downStatus.setText(bean.getStateTitle());
        }else {
            llStatusArea.setVisibility(View.GONE);
        }

        //回显图片
        if(bean.getImageList()!=null&&bean.getImageList().size()>0){
            // Each server image URL becomes an entry already marked uploaded and successful, with
            // uid "-1". These entries are appended after whatever imageList already holds.
            for(String url :bean.getImageList()){
                ImageListBean image = new ImageListBean();
                image.setImageUrlPathValue(url);
                image.setIsUploaded(true);
                image.setIsUploadSuccess(true);
                image.setUid("-1");
                imageList.add(image);
            }
        }
        // Called even when nothing was added, so the grid always redraws after a load.
        imageAdapter.notifyDataSetChanged();

        //回显附件
        if(bean.getAttachmentFiles()!=null&&bean.getAttachmentFiles().size()>0){
            for (String url :bean.getAttachmentFiles()){
                // Server attachments are wrapped as online entities, which is what lets a tap
                // offer to download them.
                fileList.add(UploadFileBean.createOnlineEntity(url));
            }
        }
        fileAdapter.notifyDataSetChanged();
    }

    private void setWidgetEditableState() {
        // Read-only mode hides the add and submit buttons and disables the status picker and
        // remark. In editable mode nothing is changed, so the layout's defaults stand.
        if (!mEditable) {
            btnAddImage.setVisibility(View.GONE);
            btnAddUploadFile.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.GONE);
            downStatus.setClickable(false);
            editRemark.setEnabled(false);
        }
    }

    private void setCurrency(String currency) {
        tvCurrency.setText(currency);
        tvCurrency1.setText(currency);
        tvCurrency2.setText(currency);
        tvCurrency3.setText(currency);
        tvCurrency4.setText(currency);
        tvCurrency5.setText(currency);
        tvCurrency6.setText(currency);
        tvCurrency7.setText(currency);
        tvCurrency8.setText(currency);
        tvCurrency9.setText(currency);
    }

    private void getData() {
        new TaskPresenter().getOldWriteOffDetail(mContractID, new IHttpBeanCallback<WriteOffDetailBean>() {
            @Override
            public void onSuccess(WriteOffDetailBean bean) {
                // reason and mMemberID are stored before refreshDisplay so the log screen and
                // picture picker can use them once the detail has loaded.
                reason = bean.getReason();
                mMemberID =String.valueOf(bean.getMemberID());
                refreshDisplay(bean);
            }

            @Override
            public void onShowing() {
                OldWriteOffDetailActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                OldWriteOffDetailActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                OldWriteOffDetailActivity.this.onFailed(errorCode,errorMsg);
            }
        });
    }


    /**
     * Turns gallery picks into local image entries waiting for upload.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {

        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int type) {
            // A null result list is ignored. Otherwise each photo becomes an entry with uid "-1"
            // carrying its local path, orientation, source type and file type "member_residence",
            // and the grid redraws once after the loop.
            if(resultList!=null){
                for (int i = 0; i < resultList.size(); i++) {
                    PhotoInfo photoInfo = resultList.get(i);
                    ImageListBean imageListBean = new ImageListBean();
                    imageListBean.setUid("-1");
                    imageListBean.setImageLocalPath(photoInfo.getPhotoPath());
                    imageListBean.setOrientation(photoInfo.getOrientation());
                    imageListBean.setUploadSource(type);
                    imageListBean.setFileType("member_residence");
                    imageList.add(imageListBean);
                }
                imageAdapter.notifyDataSetChanged();

            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // A failed pick only shows the library's error message; imageList is left unchanged.
            ToastUtil.messageToast(OldWriteOffDetailActivity.this,errorMsg);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass runs first, and then each branch checks its own request code, so
        // unrelated results pass through untouched.
        super.onActivityResult(requestCode, resultCode, data);
        // pictures picked from the picture library
        if(requestCode==60000&&resultCode==Constants.SELECT_PICTURE_LIB_RESULT_CODE&&data!=null){
            List<PictureLib> selectPhotoList = (List<PictureLib>) data.getSerializableExtra("selectPhotoList");
            if (selectPhotoList!=null){
                for (int i =0;i<selectPhotoList.size();i++){
                    PictureLib pictureLib = selectPhotoList.get(i);
                    // Library images already have a remote path, so each one is marked
                    // upload-success with a local path of "-1", a library flag of 1, and its
                    // source user and library ids.
                    ImageListBean uploadImage = new ImageListBean();
                    uploadImage.setImageUrlPathValue(pictureLib.getImg_path());
                    uploadImage.setImageLocalPath("-1");
                    uploadImage.setIs_lib(1);
                    uploadImage.setOrientation(pictureLib.getOrientation());
                    uploadImage.setUploadSource(pictureLib.getImage_source());
                    uploadImage.setIsUploadSuccess(true);
                    uploadImage.setSource_user_id(selectPhotoList.get(i).getUser_id());
                    uploadImage.setLib_id(selectPhotoList.get(i).getUid());
                    imageList.add(uploadImage);
                    // Each entry is inserted at the current last index; for example, with two
                    // images already present, the first library pick goes to index 2.
                    imageAdapter.notifyItemInserted(imageList.size()-1);
                }
            }
        }
        // Runs only when a result for FILE_SELECT_REQUEST carries data. The content URI is
        // resolved to a file path through UriUtils, and a missing URI or an empty path only shows
        // a toast.
        if (data != null && requestCode == FILE_SELECT_REQUEST) {
            if (data != null && data.getData() != null) {
                Uri uri = data.getData();
                String path = new UriUtils(this).getFilePathByUri(uri);
                if (path != null && !path.isEmpty()) {
                    fileList.add(UploadFileBean.createLocalEntity(path));
                    fileAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.messageToast(OldWriteOffDetailActivity.this, getString(R.string.get_file_path_failed));
                }
            } else {
                ToastUtil.messageToast(OldWriteOffDetailActivity.this, getString(R.string.get_file_path_failed));
            }
        }
    }
}
