/*
 * Runs a screen for one loan follow-up record that works in three modes, chosen by the "isAddNew"
 * and "isLockEdit" intent extras: add new, edit existing, or read-only. initViews loads the system
 * Init data, shows or hides each situation section according to its FollowUpSituationSetting flag,
 * and sets up the photo grid. For an existing record it then locks or unlocks the form and fetches
 * the record through ClientPresenter to fill the fields. The location comes back from
 * PhotoLocationActivity through onActivityResult. Images come from the GalleryFinal callback or
 * the picture-library result, and both paths append to imageListBeanList, which add and edit send
 * with the form. The edit button validates the form and then adds when uid is empty or edits
 * otherwise; the submit button confirms and submits the record by uid.
 */
package com.selvovik.co.module.fg;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.bean.WatermarkBean;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.FollowUpDetail;
import com.selvovik.co.bean.FollowUpSituationSetting;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.Init;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.bean.Situation;
import com.selvovik.co.common.Constants;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.LocationMapActivity;
import com.selvovik.co.module.ac.PhotoLocationActivity;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.PromptDialog;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.List;

public class FollowUpDetailActivity extends NetworkBaseUploadActivity {
    private static final String TAG = "FollowUpDetailActivity";
    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;

    @BindView(R.id.tv_location)
    TextView tvLocation;
    private ClientPresenter mClientPresenter;

    /**
     * coord_x holds the longitude and coord_y the latitude, as onActivityResult assigns them; both
     * start at 0, and the address tap treats a zero coordinate as no location chosen.
     */
    private double coord_x = 0f;
    private double coord_y = 0f;
    /**
     * Address text from the location picker or the fetched record; it is sent with add and edit
     * and passed to the map screen.
     */
    private String locationStr = "";
    /**
     * Only while true does a tap on the location field with GPS off open the settings screen; that
     * path resets it to false, so the next tap goes straight to the picker.
     */
    private boolean checkGPS;
    /**
     * Holds the WatermarkBean last sent to PhotoLocationActivity, which is replaced by the one
     * that comes back in onActivityResult.
     */
    private WatermarkBean bean;

    @BindView(R.id.btn_add_image)
    ImageView btnAddImage;
    @BindView(R.id.btn_submit)
    SimpleButton btnSubmit;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    private PhotosRvSubShowMultipleAdapter mPhotoShowRvAdapter;
    /**
     * Images shown in the grid and sent with add and edit; each change to it here is followed by
     * an adapter notify call so the grid matches it.
     */
    private List<ImageListBean> imageListBeanList = new ArrayList<>();

    @BindView(R.id.btn_edit)
    SimpleButton btnEdit;

    @BindView(R.id.down_follow_up_type)
    DownSelectEditor downSelectFollowUpType;

    @BindView(R.id.down_family_situation)
    DownMultiSelectEditor downFamilySituation;

    @BindView(R.id.down_debt_situation)
    DownMultiSelectEditor downDebtSituation;

    @BindView(R.id.down_collateral_situation)
    DownMultiSelectEditor downCollateralSituation;

    @BindView(R.id.down_income_situation)
    DownMultiSelectEditor downIncomeSituation;

    @BindView(R.id.down_identity)
    DownSelectEditor downSelectType;

    private ISelectItem[] familyItems;
    private ISelectItem[] debtItems;
    private ISelectItem[] collateralItems;
    private ISelectItem[] incomeItems;
    /**
     * Of these arrays filled in initViews, this one is read later, in getData, to turn a stored
     * follow-up type id back into its display text.
     */
    private ISelectItem[] followUpItems;
    @BindView(R.id.edit_contract_sn)
    EditText editContractSn;
    @BindView(R.id.ll_family)
    LinearLayout llFamily;
    @BindView(R.id.view_family)
    View viewFamily;
    @BindView(R.id.edit_family)
    EditText editFamily;
    @BindView(R.id.ll_debt)
    LinearLayout llDebt;
    @BindView(R.id.view_debt)
    View viewDebt;
    @BindView(R.id.edit_debt)
    EditText editDebt;
    @BindView(R.id.ll_collateral)
    LinearLayout llCollateral;
    @BindView(R.id.edit_collateral)
    EditText editCollateral;
    @BindView(R.id.view_collateral)
    View viewCollateral;

    @BindView(R.id.ll_income)
    LinearLayout llIncome;
    @BindView(R.id.edit_income)
    EditText editIncome;
    @BindView(R.id.edit_remark)
    EditText editRemark;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_down_follow_up_type)
    LinearLayout llDownFollowUpType;
    @BindView(R.id.ll_down_family_situation)
    LinearLayout llDownFamilySituation;
    @BindView(R.id.ll_down_debt_situation)
    LinearLayout llDownDebtSituation;
    @BindView(R.id.ll_down_income_situation)
    LinearLayout llDownIncomeSituation;
    @BindView(R.id.ll_down_collateral_situation)
    LinearLayout llDownCollateralSituation;

    /**
     * Mode flags read once from the intent in initViews; isLockEdit only takes effect through
     * viewGenerate, which runs for existing records.
     */
    private boolean isAddNew;
    /**
     * Server id of the record; it stays null in add mode, which makes edit() call addFollowUp
     * instead of editFollowUp, and it identifies the record for getData and submit.
     */
    private String uid;
    private boolean isLockEdit;
    /**
     * Passed to selectPictures when adding images; null when the screen was not launched with a
     * "memberId" extra.
     */
    private String memberID;
    private Init init;
    /**
     * Section flags from Init; they decide section visibility here and in viewGenerate, and which
     * situations edit() requires.
     */
    private FollowUpSituationSetting setting;

    /**
     * Generic launcher that lets the caller choose both mode flags; SINGLE_TOP reuses an instance
     * already on top of the stack instead of starting another.
     */
    public static void launch(Context context, boolean isAddNew, boolean isLockEdit){
        Intent intent = new Intent(context, FollowUpDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("isAddNew", isAddNew);
        intent.putExtra("isLockEdit", isLockEdit);
        context.startActivity(intent);
    }

    /**
     * Opens a blank add form with no contract number or member id.
     */
    public static void launchAdd(Context context){
        Intent intent = new Intent(context, FollowUpDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("isAddNew", true);
        intent.putExtra("isLockEdit", false);
        context.startActivity(intent);
    }

    /**
     * Opens an add form with the contract number prefilled and the member id used for image
     * selection.
     */
    public static void launchAdd(Context context, String contractID, String memberID){
        Intent intent = new Intent(context, FollowUpDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("isAddNew", true);
        intent.putExtra("isLockEdit", false);
        intent.putExtra("contractId", contractID);
        intent.putExtra("memberId", memberID);
        context.startActivity(intent);
    }

    /**
     * Opens an existing record for editing; the uid is what getData fetches and edit() updates.
     */
    public static void launchEdit(Context context, String uid){
        Intent intent = new Intent(context, FollowUpDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("uid", uid);
        intent.putExtra("isAddNew", false);
        intent.putExtra("isLockEdit", false);
        context.startActivity(intent);
    }

    /**
     * Opens an existing record locked, so viewGenerate hides the edit, submit and add-image
     * buttons.
     */
    public static void launchReadOnly(Context context, String uid){
        Intent intent = new Intent(context, FollowUpDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("uid", uid);
        intent.putExtra("isAddNew", false);
        intent.putExtra("isLockEdit", true);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        // Layout the base activity inflates; the @BindView fields are bound from it.
        return R.layout.activity_follow_up_detail;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {

        // The order here matters: init must be loaded before setDownSelectIsShow and
        // setDownSelectItem read it, and the presenter and photo adapter must exist before
        // viewGenerate, which changes the adapter and calls getData.
        init = new InitAPI(this).jsonSystemDataInit();
        familyItems = init.getFamilySituationList().toArray(new ISelectItem[0]);
        debtItems = init.getDebtSituationList().toArray(new ISelectItem[0]);
        collateralItems = init.getCollateralSituationList().toArray(new ISelectItem[0]);
        incomeItems = init.getIncomeSituationList().toArray(new ISelectItem[0]);
        followUpItems = init.getFollowUpSettingList().toArray(new ISelectItem[0]);

        setDownSelectIsShow();

        mClientPresenter = new ClientPresenter();

        memberID = getIntent().getStringExtra("memberId");

        isAddNew = getIntent().getBooleanExtra("isAddNew", false);
        isLockEdit = getIntent().getBooleanExtra("isLockEdit", false);

        // Shows the contract number passed by launchAdd; the other launchers put no "contractId",
        // so the field starts empty and getData fills it for existing records.
        editContractSn.setText(getIntent().getStringExtra("contractId"));

        setPhotoAdapter();

        // A new record has nothing on the server to submit yet, so the submit button is hidden and
        // the edit button acts as the add button.
        if(isAddNew){
            tvTopbarTitle.setText(getString(R.string.add_follow_up));
            btnSubmit.setVisibility(View.GONE);
            btnEdit.setText(getString(R.string.add));
        }else{
            // Only existing records read the uid and go through viewGenerate, which applies the
            // lock state and fetches the data.
            uid = getIntent().getStringExtra("uid");
            tvTopbarTitle.setText(getString(R.string.follow_up_detail));
            viewGenerate();
        }

        setDownSelectItem();

    }

    /**
     * Each setting flag shows or hides three views together: the dropdown row, the free-text
     * "other" row and the divider after it, except income, which has no divider. When a flag is
     * false the section stays hidden in every mode, and edit() skips its check and sends an empty
     * string.
     */
    private void setDownSelectIsShow(){
        setting = init.getFollowUpSituationSetting();
        if(setting.getFollow_up_setting_is_require()){
            llDownFollowUpType.setVisibility(View.VISIBLE);
        }else{
            llDownFollowUpType.setVisibility(View.GONE);
        }
        if(setting.getFamily_situation_is_require()){
            llFamily.setVisibility(View.VISIBLE);
            llDownFamilySituation.setVisibility(View.VISIBLE);
            viewFamily.setVisibility(View.VISIBLE);
        }else{
            llFamily.setVisibility(View.GONE);
            llDownFamilySituation.setVisibility(View.GONE);
            viewFamily.setVisibility(View.GONE);
        }

        if(setting.getDebt_situation_is_require()){
            llDebt.setVisibility(View.VISIBLE);
            llDownDebtSituation.setVisibility(View.VISIBLE);
            viewDebt.setVisibility(View.VISIBLE);
        }else{
            llDebt.setVisibility(View.GONE);
            llDownDebtSituation.setVisibility(View.GONE);
            viewDebt.setVisibility(View.GONE);
        }

        if(setting.getCollateral_situation_is_require()){
            llCollateral.setVisibility(View.VISIBLE);
            llDownCollateralSituation.setVisibility(View.VISIBLE);
            viewCollateral.setVisibility(View.VISIBLE);
        }else{
            llCollateral.setVisibility(View.GONE);
            llDownCollateralSituation.setVisibility(View.GONE);
            viewCollateral.setVisibility(View.GONE);
        }

        if(setting.getIncome_situation_is_require()){
            llIncome.setVisibility(View.VISIBLE);
            llDownIncomeSituation.setVisibility(View.VISIBLE);
        }else{
            llIncome.setVisibility(View.GONE);
            llDownIncomeSituation.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a three-column grid with spacing 2; the adapter's own add tile is off because
     * btnAddImage adds images, and delete icons start visible until viewGenerate turns them off
     * for read-only records.
     */
    private void setPhotoAdapter(){
        mPhotoShowRvAdapter = new PhotosRvSubShowMultipleAdapter(this, imageListBeanList, rvImage);
        mPhotoShowRvAdapter.setIsShowAdd(false);
        mPhotoShowRvAdapter.setIsShowCancal(true);
        rvImage.setLayoutManager(new GridLayoutManager(this, 3));
        rvImage.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        rvImage.setAdapter(mPhotoShowRvAdapter);

        mPhotoShowRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // pathList is rebuilt from the current images on each tap, so the viewer gets the
                // same order as the grid and position points at the tapped image.
                pathList.clear();
                for (int i = 0; i < imageListBeanList.size(); i++) {
                    String path = imageListBeanList.get(i).getImage_url();
                    pathList.add(path);
                }
                ImageShowActivity.launch(FollowUpDetailActivity.this, 1200, false, 0, false, false, position, pathList);
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // An image with a server uid that is neither null nor the literal string "null"
                // has been saved before, so it is deleted on the server after confirmation; any
                // other image exists only in this screen and is dropped from the list at once.
                if(imageListBeanList.get(position).getUid() != null && !imageListBeanList.get(position).getUid().equals("null")){

                    new PromptDialog(FollowUpDetailActivity.this, getString(R.string.sure_delete), true, new PromptDialog.PromptDialogButtonListener() {
                        @Override
                        public void onResult(int clickedBtnIndex) {
                            // Only button index 1 of the dialog goes ahead with the delete; any
                            // other index leaves the image in place.
                            if(clickedBtnIndex == 1){
                                mClientPresenter.deleteFollowUpPic(imageListBeanList.get(position).getUid(), new IHttpEmptyCallback() {
                                    @Override
                                    public void onSuccess() {
                                        ToastUtil.messageToast(FollowUpDetailActivity.this, getString(R.string.success));
                                        // The image leaves the list only after the server
                                        // confirms, so a failed delete keeps the grid and the
                                        // record in step.
                                        imageListBeanList.remove(position);
                                        mPhotoShowRvAdapter.notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onShowing() {
                                        FollowUpDetailActivity.this.onShowing();
                                    }

                                    @Override
                                    public void onHideing() {
                                        FollowUpDetailActivity.this.onHideing();
                                    }

                                    @Override
                                    public void onFailed(int errorCode, String errorMsg) {
                                        FollowUpDetailActivity.this.onUploadFailed(errorCode, errorMsg);
                                    }
                                });
                            }
                        }
                    }).show();

                }else{
                    imageListBeanList.remove(position);
                    mPhotoShowRvAdapter.notifyDataSetChanged();
                }

            }
        });

        // After an image finishes uploading only its own tile is redrawn; failures go to the base
        // class handler used by every request on this screen.
        mPhotoShowRvAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                if(mPhotoShowRvAdapter != null) {
                    mPhotoShowRvAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onUpyunUploadFailure(int resultCode, String msg) {
                FollowUpDetailActivity.this.onUploadFailed(resultCode, msg);
            }
        });
    }

    /**
     * Sets up the interviewed-type choices borrower, co_borrower and other; these values are what
     * edit() sends and what getData maps back to labels. getText ignores its context argument and
     * uses this activity's strings.
     */
    private void setDownSelectItem(){

        ISelectItem borrower = new ISelectItem() {
            @Override
            public String getValue() {
                return "borrower";
            }

            @Override
            public String getText(Context context) {
                return getString(R.string.borrower);
            }
        };

        ISelectItem coBorrower = new ISelectItem() {
            @Override
            public String getValue() {
                return "co_borrower";
            }

            @Override
            public String getText(Context context) {
                return getString(R.string.coborrower);
            }
        };

        ISelectItem other = new ISelectItem() {
            @Override
            public String getValue() {
                return "other";
            }

            @Override
            public String getText(Context context) {
                return getString(R.string.other);
            }
        };

        ISelectItem[] typeItems = {borrower, coBorrower, other};

        downSelectType.setItems(typeItems);

        downSelectType.addChangedListener(new DownSelectEditor.ChangedListener() {
            @Override
            public void onChanged(int oldSelectedIndex, int newSelectedIndex) {
                // The name field is hidden only for the borrower and shown for the co-borrower or
                // other; this runs on a change, so before any change the row keeps its layout
                // visibility.
                if(downSelectType.getSelectedValue().equals("borrower")){
                    llName.setVisibility(View.GONE);
                }else{
                    llName.setVisibility(View.VISIBLE);
                }
            }
        });

        // The five situation dropdowns get fresh arrays from the same Init lists with their
        // titles; the follow-up type's values are the ids that getData and edit() compare.
        downSelectFollowUpType.setItems(init.getFollowUpSettingList().toArray(new ISelectItem[0]));
        downSelectFollowUpType.setTitle(getString(R.string.follow_up_type));
        downFamilySituation.setItems(init.getFamilySituationList().toArray(new ISelectItem[0]));
        downFamilySituation.setTitle(getString(R.string.family_situation));
        downDebtSituation.setItems(init.getDebtSituationList().toArray(new ISelectItem[0]));
        downDebtSituation.setTitle(getString(R.string.debt_situation));
        downCollateralSituation.setItems(init.getCollateralSituationList().toArray(new ISelectItem[0]));
        downCollateralSituation.setTitle(getString(R.string.collateral_situation));
        downIncomeSituation.setItems(init.getIncomeSituationList().toArray(new ISelectItem[0]));
        downIncomeSituation.setTitle(getString(R.string.income_situation));
    }

    /**
     * Called only for existing records. Locking makes each dropdown non-clickable, transparent,
     * without its drawables and without a hint so it reads as plain text, and hides every button
     * that changes data. The free-text "other" rows are hidden because getData folds those notes
     * into the dropdown text in this mode.
     */
    private void viewGenerate(){
        if(isLockEdit){
            downSelectFollowUpType.setIsClickable(false);
            downSelectFollowUpType.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
            downSelectFollowUpType.setCompoundDrawables(null,null,null,null);
            downSelectFollowUpType.setHint("");

            downCollateralSituation.setIsClickable(false);
            downCollateralSituation.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
            downCollateralSituation.setCompoundDrawables(null,null,null,null);
            downCollateralSituation.setHint("");

            downDebtSituation.setIsClickable(false);
            downDebtSituation.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
            downDebtSituation.setCompoundDrawables(null,null,null,null);
            downDebtSituation.setHint("");

            downFamilySituation.setIsClickable(false);
            downFamilySituation.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
            downFamilySituation.setCompoundDrawables(null,null,null,null);
            downFamilySituation.setHint("");

            downIncomeSituation.setIsClickable(false);
            downIncomeSituation.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
            downIncomeSituation.setCompoundDrawables(null,null,null,null);
            downIncomeSituation.setHint("");

            downSelectType.setIsClickable(false);
            downSelectType.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
            downSelectType.setCompoundDrawables(null,null,null,null);
            downSelectType.setHint("");

            tvLocation.setEnabled(false);
            btnAddImage.setVisibility(View.GONE);
            btnEdit.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.GONE);
            mPhotoShowRvAdapter.setIsShowCancal(false);
            editName.setEnabled(false);
            editRemark.setEnabled(false);
            editContractSn.setEnabled(false);
            editContractSn.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
            editName.setBackgroundColor(getResources().getColor(R.color.colorTransparent));

            llFamily.setVisibility(View.GONE);
            llDebt.setVisibility(View.GONE);
            llCollateral.setVisibility(View.GONE);
            llIncome.setVisibility(View.GONE);

        }else{
            // Unlocking re-enables the four situation dropdowns and the location field and shows
            // the buttons and delete icons; the follow-up type and interviewed-type dropdowns are
            // not changed here.
            downIncomeSituation.setIsClickable(true);
            downFamilySituation.setIsClickable(true);
            downDebtSituation.setIsClickable(true);
            downCollateralSituation.setIsClickable(true);
            tvLocation.setEnabled(true);
            btnAddImage.setVisibility(View.VISIBLE);
            btnEdit.setVisibility(View.VISIBLE);
            btnSubmit.setVisibility(View.VISIBLE);
            mPhotoShowRvAdapter.setIsShowCancal(true);

            // The "other" rows come back only for sections the settings allow; disallowed sections
            // were already hidden by setDownSelectIsShow.
            if(setting.getFamily_situation_is_require()){
                llFamily.setVisibility(View.VISIBLE);
            }

            if(setting.getDebt_situation_is_require()){
                llDebt.setVisibility(View.VISIBLE);
            }

            if(setting.getCollateral_situation_is_require()){
                llCollateral.setVisibility(View.VISIBLE);
            }

            if(setting.getIncome_situation_is_require()){
                llIncome.setVisibility(View.VISIBLE);
            }
        }

        // viewGenerate runs only from the non-add branch of initViews, so this always fetches the
        // record.
        if(!isAddNew){
            getData();
        }

    }

    /**
     * Fills the form from the server record. For each situation list, every entry adds a comma
     * before its title and before its category id, and the leading comma is then removed: titles
     * "A","B" with ids 3,7 give text "A,B" and value "3,7", and an empty list gives "" for both.
     * This join runs eight times, four per mode.
     */
    private void getData(){
        mClientPresenter.getFollowUpDetail(uid, new IHttpBeanCallback<FollowUpDetail>() {
            @Override
            public void onSuccess(FollowUpDetail bean) {
                editContractSn.setText(bean.getContract_sn());
                // Editable: "other" notes go to their own fields; read-only: they are appended to the situation text
                if(!isLockEdit) {
                    List<Situation> familySituation = bean.getSelected_item().getFamily_situation();
                    StringBuffer sbFamilyText = new StringBuffer();
                    StringBuffer sbFamilyValue = new StringBuffer();
                    for (Situation situation : familySituation) {
                        sbFamilyText.append(",");
                        sbFamilyText.append(situation.getTitle());
                        sbFamilyValue.append(",");
                        sbFamilyValue.append(situation.getCategory_id());
                    }

                    String familyText = sbFamilyText.toString();
                    if (!familyText.isEmpty()) {
                        familyText = familyText.substring(1);
                    }
                    downFamilySituation.setText(familyText);
                    downFamilySituation.setValue(sbFamilyValue.toString().replaceFirst(",", ""));

                    List<Situation> debtSituation = bean.getSelected_item().getDebt_situation();
                    StringBuffer sbDebtText = new StringBuffer();
                    StringBuffer sbDebtValue = new StringBuffer();
                    for (Situation situation : debtSituation) {
                        sbDebtText.append(",");
                        sbDebtText.append(situation.getTitle());
                        sbDebtValue.append(",");
                        sbDebtValue.append(situation.getCategory_id());
                    }

                    String debtText = sbDebtText.toString();
                    if (!debtText.isEmpty()) {
                        debtText = debtText.substring(1);
                    }
                    downDebtSituation.setText(debtText);
                    downDebtSituation.setValue(sbDebtValue.toString().replaceFirst(",", ""));

                    List<Situation> cSituation = bean.getSelected_item().getCollateral_situation();
                    StringBuffer sbCText = new StringBuffer();
                    StringBuffer sbCValue = new StringBuffer();
                    for (Situation situation : cSituation) {
                        sbCText.append(",");
                        sbCText.append(situation.getTitle());
                        sbCValue.append(",");
                        sbCValue.append(situation.getCategory_id());
                    }

                    String cText = sbCText.toString();
                    if (!cText.isEmpty()) {
                        cText = cText.substring(1);
                    }
                    downCollateralSituation.setText(cText);
                    downCollateralSituation.setValue(sbCValue.toString().replaceFirst(",", ""));

                    List<Situation> incomeSituation = bean.getSelected_item().getIncome_situation();
                    StringBuffer sbIncomeText = new StringBuffer();
                    StringBuffer sbIncomeValue = new StringBuffer();
                    for (Situation situation : incomeSituation) {
                        sbIncomeText.append(",");
                        sbIncomeText.append(situation.getTitle());
                        sbIncomeValue.append(",");
                        sbIncomeValue.append(situation.getCategory_id());
                    }

                    String incomeText = sbIncomeText.toString();
                    if (!incomeText.isEmpty()) {
                        incomeText = incomeText.substring(1);
                    }
                    downIncomeSituation.setText(incomeText);
                    downIncomeSituation.setValue(sbIncomeValue.toString().replaceFirst(",", ""));

                    // In editable mode the "other" notes go back into their own text fields, so
                    // edit() can send them unchanged.
                    editFamily.setText(bean.getFs_other());
                    editDebt.setText(bean.getDs_other());
                    editCollateral.setText(bean.getCs_other());
                    editIncome.setText(bean.getInc_other());
                }else{
                    List<Situation> familySituation = bean.getSelected_item().getFamily_situation();
                    StringBuffer sbFamilyText = new StringBuffer();
                    StringBuffer sbFamilyValue = new StringBuffer();
                    for (Situation situation : familySituation) {
                        sbFamilyText.append(",");
                        sbFamilyText.append(situation.getTitle());
                        sbFamilyValue.append(",");
                        sbFamilyValue.append(situation.getCategory_id());
                    }

                    // In read-only mode a non-empty note joins the display text only: title "A"
                    // with id 3 and note "rent" shows "A,rent" while the value stays "3".
                    if(bean.getFs_other() != null && !bean.getFs_other().isEmpty()) {
                        sbFamilyText.append(",");
                        sbFamilyText.append(bean.getFs_other());
                    }

                    String familyText = sbFamilyText.toString();
                    if (!familyText.isEmpty()) {
                        familyText = familyText.substring(1);
                    }
                    downFamilySituation.setText(familyText);
                    downFamilySituation.setValue(sbFamilyValue.toString().replaceFirst(",", ""));

                    List<Situation> debtSituation = bean.getSelected_item().getDebt_situation();
                    StringBuffer sbDebtText = new StringBuffer();
                    StringBuffer sbDebtValue = new StringBuffer();
                    for (Situation situation : debtSituation) {
                        sbDebtText.append(",");
                        sbDebtText.append(situation.getTitle());
                        sbDebtValue.append(",");
                        sbDebtValue.append(situation.getCategory_id());
                    }
                    if(bean.getDs_other() != null && !bean.getDs_other().isEmpty()) {
                        sbDebtText.append(",");
                        sbDebtText.append(bean.getDs_other());
                    }

                    String debtText = sbDebtText.toString();
                    if (!debtText.isEmpty()) {
                        debtText = debtText.substring(1);
                    }
                    downDebtSituation.setText(debtText);
                    downDebtSituation.setValue(sbDebtValue.toString().replaceFirst(",", ""));

                    List<Situation> cSituation = bean.getSelected_item().getCollateral_situation();
                    StringBuffer sbCText = new StringBuffer();
                    StringBuffer sbCValue = new StringBuffer();
                    for (Situation situation : cSituation) {
                        sbCText.append(",");
                        sbCText.append(situation.getTitle());
                        sbCValue.append(",");
                        sbCValue.append(situation.getCategory_id());
                    }
                    if(bean.getCs_other() != null && !bean.getCs_other().isEmpty()) {
                        sbCText.append(",");
                        sbCText.append(bean.getCs_other());
                    }
                    String cText = sbCText.toString();
                    if (!cText.isEmpty()) {
                        cText = cText.substring(1);
                    }
                    downCollateralSituation.setText(cText);
                    downCollateralSituation.setValue(sbCValue.toString().replaceFirst(",", ""));

                    List<Situation> incomeSituation = bean.getSelected_item().getIncome_situation();
                    StringBuffer sbIncomeText = new StringBuffer();
                    StringBuffer sbIncomeValue = new StringBuffer();
                    for (Situation situation : incomeSituation) {
                        sbIncomeText.append(",");
                        sbIncomeText.append(situation.getTitle());
                        sbIncomeValue.append(",");
                        sbIncomeValue.append(situation.getCategory_id());
                    }
                    if(bean.getInc_other() != null && !bean.getInc_other().isEmpty()) {
                        sbIncomeText.append(",");
                        sbIncomeText.append(bean.getInc_other());
                    }
                    String incomeText = sbIncomeText.toString();
                    if (!incomeText.isEmpty()) {
                        incomeText = incomeText.substring(1);
                    }
                    downIncomeSituation.setText(incomeText);
                    downIncomeSituation.setValue(sbIncomeValue.toString().replaceFirst(",", ""));

                }

                // The location field shows latitude first, then longitude: coord_y -6.2 and
                // coord_x 106.8 display as "-6.2,106.8", the same order onActivityResult uses.
                coord_x = Double.valueOf(bean.getCoord_x());
                coord_y = Double.valueOf(bean.getCoord_y());
                locationStr = bean.getAddress_detail();
                tvLocation.setText(coord_y +"," + coord_x);
                tvAddress.setText(locationStr);
                // The server's image list replaces any current one, so the grid shows just the
                // saved images.
                imageListBeanList.clear();
                imageListBeanList.addAll(bean.getImage_list());
                mPhotoShowRvAdapter.notifyDataSetChanged();
                editRemark.setText(bean.getRemark());
                // The stored type becomes the selected value, and its label comes from the same
                // three strings as setDownSelectItem; any value other than "borrower" or
                // "co_borrower" shows as Other.
                if(bean.getInterviewed_type() != null){
                    downSelectType.setDefaultValue(bean.getInterviewed_type());
                    if(bean.getInterviewed_type().equals("borrower")){
                        downSelectType.setText(getString(R.string.borrower));
                    }else if(bean.getInterviewed_type().equals("co_borrower")){
                        downSelectType.setText(getString(R.string.coborrower));
                    }else{
                        downSelectType.setText(getString(R.string.other));
                    }
                }
                if (bean.getInterviewer_name() != null){
                    editName.setText(bean.getInterviewer_name());
                }

                // A type id of 0 means none is stored, which edit() also rejects as "0". The loop
                // compares string values, so id 5 matches the item whose value is "5"; it does not
                // stop at a match, so the last matching item sets the text.
                if(bean.getFollow_up_type_id() != 0){
                    downSelectFollowUpType.setDefaultValue(String.valueOf(bean.getFollow_up_type_id()));
                    for(ISelectItem f: followUpItems){
                        if(f.getValue().equals(String.valueOf(bean.getFollow_up_type_id()))){
                            downSelectFollowUpType.setText(f.getText(FollowUpDetailActivity.this));
                        }
                    }
                }

            }

            @Override
            public void onShowing() {
                FollowUpDetailActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                FollowUpDetailActivity.this.onHideing();
            }

            // The screen cannot show a record it failed to load, so after the error is reported it
            // closes.
            @Override
            public void onFailed(int errorCode, String errorMsg) {
                FollowUpDetailActivity.this.onUploadFailed(errorCode, errorMsg);
                finish();
            }
        });
    }

    @OnClick({R.id.tv_location, R.id.tv_address, R.id.btn_topbar_left, R.id.btn_submit, R.id.btn_edit, R.id.btn_add_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                // The map opens unless the address text is blank and a coordinate is zero; a blank
                // address with both coordinates set still opens it.
                if (tvAddress.getText().toString().trim().isEmpty() && (coord_x == 0 || coord_y == 0)) {
                    return;
                }
                LocationMapActivity.launch(this, "0", coord_x, coord_y, locationStr, 0, false, false);
                break;
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_submit:
                submit();
                break;
            case R.id.btn_edit:
                edit();
                break;
            case R.id.btn_add_image:
                // Results of this picker come back through mOnHanlderResultCallback, which appends
                // the chosen photos.
                selectPictures(2, true, memberID, "0", 1000, mOnHanlderResultCallback);
                break;
            case R.id.tv_location:
                LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                // GPS is checked only while checkGPS is true; in that case the tap opens the
                // location settings and stops, and the picker is not started.
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && checkGPS) {
                    ToastUtil.messageToast(this, "Check your GPS is on, otherwise you can't get your position");
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // If no activity handles the location settings action, the general settings
                    // screen is tried, and a failure there is ignored so the tap just does
                    // nothing.
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        intent.setAction(Settings.ACTION_SETTINGS);
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                    checkGPS = false;
                    return;
                }

                // A fresh WatermarkBean goes to the picker, and its reply is read in
                // onActivityResult under INTENT_JUST_GET_ADDRESS.
                bean = new WatermarkBean();
                Intent intent = new Intent(this, PhotoLocationActivity.class);
                intent.putExtra("WatermarkBean", bean);
                startActivityForResult(intent, PhotoLocationActivity.INTENT_JUST_GET_ADDRESS);
                break;
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows its toast and stops with nothing
     * sent. Sections turned off in the settings skip their check and send "". The coordinates are
     * sent as strings from "" + double, so an untouched location sends "0.0". Both add and edit
     * close the screen on success.
     */
    private void edit(){
        String contractSn = editContractSn.getText().toString().trim();
        if(TextUtils.isEmpty(contractSn)){
            ToastUtil.messageToast(this, "Please input contract sn");
            return;
        }

        String familySituation = "";
        if(setting.getFamily_situation_is_require()){
            familySituation = downFamilySituation.getValue();
            if(TextUtils.isEmpty(familySituation)){
                ToastUtil.messageToast(this, "Please select family situation");
                return;
            }
        }

        String debtSituation = "";
        if(setting.getDebt_situation_is_require()) {
            debtSituation = downDebtSituation.getValue();
            if (TextUtils.isEmpty(debtSituation)) {
                ToastUtil.messageToast(this, "Please select debt situation");
                return;
            }
        }

        String incomeSituation = "";
        if(setting.getIncome_situation_is_require()) {
            incomeSituation = downIncomeSituation.getValue();
            if (TextUtils.isEmpty(incomeSituation)) {
                ToastUtil.messageToast(this, "Please select income situation");
                return;
            }
        }

        String collateralSituation = "";
        if(setting.getCollateral_situation_is_require()) {
            collateralSituation = downCollateralSituation.getValue();
            if (TextUtils.isEmpty(collateralSituation)) {
                ToastUtil.messageToast(this, "Please select collateral situation");
                return;
            }
        }

        String followUpType = "";
        if(setting.getFollow_up_setting_is_require()) {
            followUpType = downSelectFollowUpType.getSelectedValue();
            // A follow-up type of "0" fails the check just like an empty one, the same value
            // getData treats as unset.
            if (TextUtils.isEmpty(followUpType) || followUpType.equals("0")) {
                ToastUtil.messageToast(this, "Please select follow up type");
                return;
            }
        }

        // The interviewed type is required in every configuration because no setting flag guards
        // it.
        String type = downSelectType.getSelectedValue();
        if(TextUtils.isEmpty(type)){
            ToastUtil.messageToast(this, "Please input type of interviewed");
            return;
        }
        // Which request runs depends on the uid alone: empty means a new record, and any other
        // value updates that record.
        if(TextUtils.isEmpty(uid)){
            mClientPresenter.addFollowUp(contractSn, followUpType, familySituation, debtSituation, collateralSituation, incomeSituation, "" + coord_x,"" + coord_y, locationStr, editRemark.getText().toString().trim(), imageListBeanList, editName.getText().toString().trim(), type, editFamily.getText().toString().trim(), editDebt.getText().toString().trim(), editCollateral.getText().toString().trim(), editIncome.getText().toString().trim(),new IHttpEmptyCallback() {
                @Override
                public void onSuccess() {
                    ToastUtil.messageToast(FollowUpDetailActivity.this, getString(R.string.success));
                    finish();
                }

                @Override
                public void onShowing() {
                    FollowUpDetailActivity.this.onShowing();
                }

                @Override
                public void onHideing() {
                    FollowUpDetailActivity.this.onHideing();
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    FollowUpDetailActivity.this.onUploadFailed(errorCode, errorMsg);
                }
            });

        }else{
            mClientPresenter.editFollowUp(uid,contractSn, followUpType, familySituation, debtSituation, collateralSituation, incomeSituation,"" + coord_x,"" + coord_y, locationStr, editRemark.getText().toString().trim(), imageListBeanList, editName.getText().toString().trim(), type, editFamily.getText().toString().trim(), editDebt.getText().toString().trim(), editCollateral.getText().toString().trim(), editIncome.getText().toString().trim(),new IHttpEmptyCallback() {
                @Override
                public void onSuccess() {
                    ToastUtil.messageToast(FollowUpDetailActivity.this, getString(R.string.success));
                    finish();
                }

                @Override
                public void onShowing() {
                    FollowUpDetailActivity.this.onShowing();
                }

                @Override
                public void onHideing() {
                    FollowUpDetailActivity.this.onHideing();
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    FollowUpDetailActivity.this.onUploadFailed(errorCode, errorMsg);
                }
            });
        }
    }

    /**
     * Asks for confirmation, and only button index 1 submits the record by uid. The submit button
     * is hidden in add mode and for locked records, so this is reached only for an existing record
     * being edited.
     */
    private void submit(){
        new PromptDialog(this, getString(R.string.sure_submit), true, new PromptDialog.PromptDialogButtonListener() {
            @Override
            public void onResult(int clickedBtnIndex) {
                if(clickedBtnIndex == 1){
                    mClientPresenter.submitFollowUp(uid,new IHttpEmptyCallback() {
                        @Override
                        public void onSuccess() {
                            ToastUtil.messageToast(FollowUpDetailActivity.this, getString(R.string.success));
                            finish();
                        }

                        @Override
                        public void onShowing() {
                            FollowUpDetailActivity.this.onShowing();
                        }

                        @Override
                        public void onHideing() {
                            FollowUpDetailActivity.this.onHideing();
                        }

                        @Override
                        public void onFailed(int errorCode, String errorMsg) {
                            FollowUpDetailActivity.this.onUploadFailed(errorCode, errorMsg);
                        }
                    });
                }
            }
        }).show();
    }

    /**
     * Reused on each grid tap to pass the image URLs to ImageShowActivity.
     */
    private List<String> pathList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The location reply is accepted whenever data is present, whatever the result code, and
        // its values overwrite the coordinates and address that edit() sends.
        if (requestCode == PhotoLocationActivity.INTENT_JUST_GET_ADDRESS && data != null) {
            bean = (WatermarkBean) data.getSerializableExtra("WatermarkBean");
            coord_x = bean.getLongitude();
            coord_y = bean.getLatitude();
            locationStr = bean.getAddress();
            tvLocation.setText(coord_y +"," + coord_x);
            tvAddress.setText(locationStr);
            Logger.d(TAG, "-----address-----" + bean);
        }else if(requestCode == 60000 && resultCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE){
            List<PictureLib> selectPhotoList = (List<PictureLib>) data.getSerializableExtra("selectPhotoList");
            for(int i = 0; i < selectPhotoList.size(); i ++){
                PictureLib pictureLib = selectPhotoList.get(i);
                String photosPath = pictureLib.getImg_path();
                ImageListBean uploadImage = new ImageListBean();
                uploadImage.setImageUrlPathValue(photosPath);
                uploadImage.setImageLocalPath("-1");
                uploadImage.setIs_lib(1);
                uploadImage.setIsUploadSuccess(true);
                uploadImage.setOrientation(pictureLib.getOrientation());
                uploadImage.setIsUploadSuccess(true);
                uploadImage.setUploadSource(pictureLib.getImage_source());
                imageListBeanList.add(uploadImage);
                mPhotoShowRvAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Appends each photo from the gallery picker with its local path, orientation, source type and
     * the "loan_follow_up" file type; unlike library images they are not marked uploaded. A null
     * result is ignored. Each photo is announced at the index it was appended to, so three photos
     * added to a list of two are inserted at 2, 3 and 4.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int type) {
            if (resultList == null) {
                return;
            }
            for (int i = 0; i < resultList.size(); i++) {
                PhotoInfo photoInfo = resultList.get(i);
                ImageListBean imageListBean = new ImageListBean();
                imageListBean.setOrientation(photoInfo.getOrientation());
                imageListBean.setImageLocalPath(photoInfo.getPhotoPath());
                imageListBean.setUploadSource(type);
                imageListBean.setFileType("loan_follow_up");
                imageListBeanList.add(imageListBean);
                mPhotoShowRvAdapter.notifyItemInserted(imageListBeanList.size()-1);
            }
        }

        // A failed or cancelled pick leaves the image list unchanged.
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
        }
    };
}
