/*
 * Adds or edits one client entry of a mou record: a client, a type, an optional guarantee relation
 * and a sort number. initViews picks edit mode from the member ID, locks the client field in that
 * mode, and calls loadEditData. Its response fills both drop-downs and preselects values from the
 * current entry or, when adding, from last_info. The mSelected* fields hold the choices: the
 * search dialog, the clear button and the drop-down listeners write them, and submitData reads
 * them. Saving requires a client and a type, uses "999" for an empty sort, and closes with
 * RESULT_OK on success.
 */
package com.selvovik.co.module.ac.client.mou;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.common.CommonSelectBean;
import com.selvovik.co.bean.mou.MouMemberEditWrapper;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.MemberSearchDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;

import java.util.ArrayList;
import java.util.List;

public class MemberMouMemberEditActivity extends NetworkBaseActivity {

    @BindView(R.id.btn_topbar_left)
    ImageButton btnTopbarLeft;
    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight;
    @BindView(R.id.ll_member_search)
    LinearLayout llMemberSearch;
    /**
     * Acts only as a tap target: its touch listener consumes every event, so the field itself
     * never reacts to touches.
     */
    @BindView(R.id.down_member)
    EditText downMember;
    @BindView(R.id.iv_clear_member)
    ImageView ivClearMember;
    @BindView(R.id.down_type)
    DownSelectEditor downType;
    @BindView(R.id.down_relation)
    DownSelectEditor downRelation;
    @BindView(R.id.et_sort)
    EditText etSort;
    @BindView(R.id.btn_submit)
    SimpleButton btnSubmit;

    private static final String EXTRA_MOU_CONTRACT_ID = "extra_mou_contract_id";
    private static final String EXTRA_MOU_MEMBER_ID = "extra_mou_member_id";

    private final ClientPresenter mPresenter = new ClientPresenter();

    private String mMouContractId;  // 合约ID
    /**
     * Null, empty or "0" means add mode; the value is still passed unchanged to both presenter
     * calls.
     */
    private String mMouMemberId;    // 成员记录ID（空为新增）
    private boolean mIsEdit = false; // 是否编辑模式

    private List<CommonSelectBean> mTypeList = new ArrayList<>();  // 类别列表
    private List<CommonSelectBean> mRelationList = new ArrayList<>();  // 担保关系列表

    /**
     * Written by loaded data, the search dialog, or the clear button (which sets it to null);
     * submitData refuses while it is empty.
     */
    private String mSelectedMemberId;  // 选中的客户ID
    /**
     * Holds the type as the drop-down item value or as an integer string such as "3" taken from
     * loaded data.
     */
    private String mSelectedType;      // 选中的类别
    /**
     * May stay null; submitData sends it without a check.
     */
    private String mSelectedRelation;  // 选中的担保关系

    /**
     * Stays null until loadEditData succeeds, and the search dialog receives whatever it holds at
     * that moment.
     */
    private String mNoNeedMemberStr;  // 不需要的成员ID字符串

    public static void launch(Context context, String mouContractId) {
        // Without a member ID the screen opens in add mode.
        launch(context, mouContractId, null);
    }

    public static void launch(Context context, String mouContractId, String mouMemberId) {
        Intent intent = new Intent(context, MemberMouMemberEditActivity.class);
        intent.putExtra(EXTRA_MOU_CONTRACT_ID, mouContractId);
        intent.putExtra(EXTRA_MOU_MEMBER_ID, mouMemberId);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.layout_member_mou_member_edit;
    }

    @Override
    protected void initViews() {
        // 获取参数
        mMouContractId = getIntent().getStringExtra(EXTRA_MOU_CONTRACT_ID);
        mMouMemberId = getIntent().getStringExtra(EXTRA_MOU_MEMBER_ID);
        // For example "0" or null gives add mode and "15" gives edit mode.
        mIsEdit = !TextUtils.isEmpty(mMouMemberId) && !"0".equals(mMouMemberId);

        // 设置标题
        tvTopbarTitle.setText(mIsEdit ? R.string.edit_member : R.string.add_member_btn);
        tvTopbarRight.setVisibility(View.GONE);

        // 客户选择区域：编辑模式下，客户选择禁用，不能进行修改
        if (!mIsEdit) {
            // 新增模式，点击弹出搜索弹窗
            downMember.setOnTouchListener((v, event) -> {
                // The dialog opens only on ACTION_UP, so one tap opens it once. Returning true
                // consumes every event.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    showMemberSearchDialog();
                }
                return true;
            });
        } else {
            // 编辑模式，客户选择禁用，隐藏清除按钮
            ivClearMember.setVisibility(View.GONE);
            // 禁用点击事件
            downMember.setOnTouchListener((v, event) -> true);
        }

        // 加载数据
        loadEditData();
    }

    /**
     * 加载编辑数据
     */
    private void loadEditData() {
        // Runs in both modes; in add mode mMouMemberId may be null or "0".
        mPresenter.getMouMemberEditData(mMouContractId, mMouMemberId, new IHttpBeanCallback<MouMemberEditWrapper>() {
            @Override
            public void onSuccess(MouMemberEditWrapper bean) {
                if (bean == null) return;

                // 保存不需要的成员ID
                mNoNeedMemberStr = bean.getNo_need_member_str();

                MouMemberEditWrapper.InfoBean info = bean.getInfo();

                // 初始化类别下拉
                mTypeList = bean.getType_list();
                // A null list becomes empty, so toArray and the bounds checks in the click
                // listeners still work.
                if (mTypeList == null) mTypeList = new ArrayList<>();
                downType.setItems(mTypeList.toArray(new CommonSelectBean[0]));

                // 初始化担保关系下拉
                mRelationList = bean.getGuarantee_list();
                if (mRelationList == null) mRelationList = new ArrayList<>();
                downRelation.setItems(mRelationList.toArray(new CommonSelectBean[0]));

                // The current entry wins. last_info is used only in add mode, and only when info
                // is null.
                if (info != null) {
                    // 有编辑数据
                    if (!TextUtils.isEmpty(info.getMember_id())) {
                        mSelectedMemberId = info.getMember_id();
                        downMember.setText(emptyToDash(info.getClient_name()));
                    }
                    if (info.getType() != null) {
                        // Type可能是Double类型（如2.0），需要转换为int再转String
                        int typeInt = (int) Double.parseDouble(info.getType());
                        String typeValue = String.valueOf(typeInt);
                        downType.setDefaultValue(typeValue);
                        mSelectedType = typeValue;
                    }
                    if (!TextUtils.isEmpty(info.getRelation_name_code())) {
                        downRelation.setDefaultValue(info.getRelation_name_code());
                        mSelectedRelation = info.getRelation_name_code();
                    }
                    if (!TextUtils.isEmpty(info.getSort())) {
                        etSort.setText(info.getSort());
                    }
                } else if (!mIsEdit) {
                    // 新增模式，检查是否有上次保存的数据
                    MouMemberEditWrapper.InfoBean lastInfo = bean.getLast_info();
                    if (lastInfo != null) {
                        // 填充上次保存的数据
                        if (!TextUtils.isEmpty(lastInfo.getMember_id())) {
                            mSelectedMemberId = lastInfo.getMember_id();
                            downMember.setText(emptyToDash(lastInfo.getClient_name()));
                        }
                        if (lastInfo.getType() != null) {
                            int typeInt = (int) Double.parseDouble(lastInfo.getType());
                            String typeValue = String.valueOf(typeInt);
                            downType.setDefaultValue(typeValue);
                            mSelectedType = typeValue;
                        }
                        if (!TextUtils.isEmpty(lastInfo.getRelation_name_code())) {
                            downRelation.setDefaultValue(lastInfo.getRelation_name_code());
                            mSelectedRelation = lastInfo.getRelation_name_code();
                        }
                        if (!TextUtils.isEmpty(lastInfo.getSort())) {
                            etSort.setText(lastInfo.getSort());
                        }
                    }
                }

                // 设置下拉监听
                downType.addClickListener(new DownSelectEditor.ClickListener() {
                    @Override
                    public void onClick(int position) {
                        // Positions outside the list are ignored, and the previous selection is
                        // kept.
                        if (position >= 0 && position < mTypeList.size()) {
                            mSelectedType = mTypeList.get(position).getValue();
                        }
                    }
                });

                downRelation.addClickListener(new DownSelectEditor.ClickListener() {
                    @Override
                    public void onClick(int position) {
                        if (position >= 0 && position < mRelationList.size()) {
                            mSelectedRelation = mRelationList.get(position).getValue();
                        }
                    }
                });
            }

            @Override
            public void onShowing() {
                MemberMouMemberEditActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                MemberMouMemberEditActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // Errors go to the base class's onFailed rather than a toast.
                MemberMouMemberEditActivity.this.onFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * 显示客户搜索弹窗
     */
    private void showMemberSearchDialog() {
        MemberSearchDialog dialog = new MemberSearchDialog(this);
        dialog.setNoNeedMemberStr(mNoNeedMemberStr);
        dialog.setOnMemberSelectedListener((memberId, memberName) -> {
            mSelectedMemberId = memberId;
            // The name is shown as it comes from the dialog; emptyToDash is not applied here.
            downMember.setText(memberName);
        });
        dialog.show();
    }

    /**
     * 清除客户选择（新增模式）
     */
    private void clearMemberSelection() {
        // The clear button is hidden in edit mode, so only add mode reaches this.
        mSelectedMemberId = null;
        downMember.setText("");
    }

    @OnClick({R.id.btn_topbar_left, R.id.iv_clear_member, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.iv_clear_member:
                clearMemberSelection();
                break;
            case R.id.btn_submit:
                submitData();
                break;
        }
    }

    /**
     * 提交数据
     */
    private void submitData() {
        // 校验
        if (TextUtils.isEmpty(mSelectedMemberId)) {
            ToastUtil.messageToast(this, getString(R.string.please_select_member));
            return;
        }
        if (TextUtils.isEmpty(mSelectedType)) {
            ToastUtil.messageToast(this, getString(R.string.please_select_type));
            return;
        }

        // 排序处理
        String sort = etSort.getText().toString();
        // For example an empty field sends "999", while "5" is sent as it is, with no numeric
        // check.
        if (TextUtils.isEmpty(sort)) {
            sort = "999";
        }

        // mSelectedRelation may be null, and mMouMemberId carries the add or edit distinction to
        // the server.
        mPresenter.submitMouMember(mMouContractId, mMouMemberId, mSelectedMemberId,
                mSelectedType, mSelectedRelation, sort, new IHttpEmptyCallback() {
                    @Override
                    public void onSuccess() {
                        ToastUtil.messageToast(MemberMouMemberEditActivity.this, getString(R.string.save_success));
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onShowing() {
                        MemberMouMemberEditActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        MemberMouMemberEditActivity.this.onHideing();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        MemberMouMemberEditActivity.this.onFailed(errorCode, errorMsg);
                    }
                });
    }

    /**
     * 字符串为空时返回"-"
     */
    private String emptyToDash(String value) {
        // For example null or "" gives "-" and "Li" stays "Li"; this is used only for client names
        // from loaded data.
        return TextUtils.isEmpty(value) ? "-" : value;
    }
}
