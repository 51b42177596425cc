/*
 * Shows a customer's income businesses as an expandable list grouped by industry, with a running
 * total, and lets the user add or delete entries under each group. The member and request ids come
 * from the launching intent and are passed to every ClientPresenter call. The list is reloaded
 * from the server on each resume, on pull-down refresh and after a successful delete. Tapping a
 * child, or confirming a new name in the add dialog, opens IncomeBusinessSubActivity for that
 * industry. Deleting takes two steps: the adapter's delete callback records the target ids in
 * fields, then the confirm dialog's onResult reads them to send the request.
 */
package com.selvovik.co.module.ac.client.incomebusiness;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.selvovik.co.R;
import com.selvovik.co.adapter.InComeBusinessAdapter;
import com.selvovik.co.bean.IncomeBusinessBean;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListTypeCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.dialog.BusinessNameDialog;
import com.selvovik.co.widget.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing PromptDialogButtonListener lets the activity pass itself as the listener of the
 * delete confirmation dialog, whose button presses arrive in onResult.
 */
public class IncomeBusinessListActivity extends NetworkBaseActivity implements PromptDialog.PromptDialogButtonListener {

    @BindView(R.id.ll_income_business_list)
    LinearLayout mLinearLayout;             // 整个界面
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;                      // 标题栏文字描述
    @BindView(R.id.swipe)
    SuperSwipeRefreshLayout mSuperSwipeRefreshLayout;   // 下拉刷新
    @BindView(R.id.tv_income_bussiness_total)
    TextView mTvAmount;                     // 累计总数

    @BindView(R.id.tv_income_bussiness_no_content)
    TextView mTvNotContent;                 // 没有内容显示
    @BindView(R.id.lv_income_business)
    ExpandableListView mLvIncomeBusiness;           // 折叠列表
    private InComeBusinessAdapter mAdapter;         // 折叠列表适配器
    /**
     * The same list instance is handed to the adapter in initViews and afterwards is only cleared
     * and refilled by listCallback, never reassigned.
     */
    private List<IncomeBusinessBean> mList;         // 折叠列表的data
    private String mMemberId;                         // 客户的Id
    private String mRequestId;                        //请求id
    /**
     * Set by onDeleteIncomeBusinessListener together with mDeleteIndustryId and read when the user
     * confirms in onResult; both keep their last values after a delete.
     */
    private String deleteUid;                         //要删除的子项的id
    private String mDeleteIndustryId;                 //要删除子item的父item的id
    /**
     * Created on the first add tap and reused; its button listener is replaced on every add so the
     * callback captures the group being added to.
     */
    private BusinessNameDialog businessNameDialog = null;


    private ClientPresenter mClientPresenter;           // 业务调用
    private PromptDialog mDeletePromptDialog;           // 删除的提示的dialog

    /**
     * 跳转
     *
     * @param mContext
     * @param memberId
     */
    public static void launch(Context mContext, String memberId, String amount, String requestId) {
        Intent mIntent = new Intent(mContext, IncomeBusinessListActivity.class);
        // SINGLE_TOP reuses this activity instead of stacking another copy when it is already on
        // top; the extra keys must match those read in initViews.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mIntent.putExtra("memberId", memberId);
        mIntent.putExtra("amount", amount);
        mIntent.putExtra("request_id", requestId);
        mContext.startActivity(mIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_income_business_list;
    }

    @Override
    protected void initViews() {
        // mList must exist before the adapter is built from it, and the adapter must be attached
        // before setListener registers a listener on it.
        mList = new ArrayList<>();
        mMemberId = getIntent().getStringExtra("memberId");
        mRequestId = getIntent().getStringExtra("request_id");
        mTvTitle.setText(getString(R.string.income_business));
        mClientPresenter = new ClientPresenter();
        mAdapter = new InComeBusinessAdapter(this, mList);
        mLvIncomeBusiness.setAdapter(mAdapter);


        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initViews gives the first load and also a reload every time
        // the user comes back, for example after editing in IncomeBusinessSubActivity.
        getData();
    }

    /**
     * 获取列表页面的数据
     */
    private void getData() {
        mClientPresenter.getIncomeBusinessList(mMemberId, mRequestId, listCallback);
    }

    /**
     * 事件回调
     */
    private void setListener() {
        // 点击group事件监听
        mLvIncomeBusiness.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes group clicks, so tapping a group never collapses it;
                // listCallback expands every group after each load.
                return true;
            }
        });
        // 列表上下滑动回调
        mLvIncomeBusiness.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // Pull-to-refresh is enabled only when position 0 is first and its top edge sits
                // flush with the list, so dragging down mid-list scrolls instead of refreshing;
                // when firstVisibleItem is 0 this reads child 0, the first visible view.
                View firstView = view.getChildAt(firstVisibleItem);
                // 判断是否处于列表顶部
                if (firstVisibleItem == 0 && (firstView == null || firstView.getTop() == 0)) {
                    // 允许下拉刷新
                    mSuperSwipeRefreshLayout.setEnabled(true);
                } else {
                    // 不在顶部时不允许下拉刷新
                    mSuperSwipeRefreshLayout.setEnabled(false);
                }
            }
        });

        // 折叠内部的子节点的点击事件
        mLvIncomeBusiness.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                // A group without a research list has no children to open, and the click is still
                // consumed.
                if (mList.get(groupPosition).getResearch_list() == null) {
                    return true;
                }

                IncomeBusinessBean.ResearchListBean researchListBean = mList.get(groupPosition).getResearch_list().get(childPosition);
                if (researchListBean != null) {
                    // Opens an existing entry with its branch code and research id and a true
                    // final flag; the add path opens the same screen with an empty research id and
                    // false.
                    IncomeBusinessSubActivity.launch(IncomeBusinessListActivity.this, mRequestId,
                            mList.get(groupPosition).getResearch_list().get(childPosition).getBranch_code(),
                            mMemberId,
                            researchListBean.getResearch_id(),
                            mList.get(groupPosition).getIndustry_id(), true);
                }
                return true;
            }
        });


        // 添加和删除子节点的点击事件
        mAdapter.setOnIncomeBusinessListener(onIncomeBusinessListener);

        // 下拉刷新回调
        setPullDownRefreshDownListener(R.color.colorTransparent, mSuperSwipeRefreshLayout, new RefreshDataListener() {
            @Override
            public void refreshData() {
                getData();
            }
        });
    }

    /**
     * 添加或者删除的子节点的回调事件
     */
    private InComeBusinessAdapter.OnIncomeBusinessListener onIncomeBusinessListener = new InComeBusinessAdapter.OnIncomeBusinessListener() {
        @Override
        public void onAddIncomeBusinessListener(int groupPosition) {

            //点击添加按钮弹出子行业对话框
            if (mList.get(groupPosition) == null)
                return;
            IncomeBusinessBean incomeBusinessBean = mList.get(groupPosition);
            if (businessNameDialog == null) {
                businessNameDialog = new BusinessNameDialog(IncomeBusinessListActivity.this, false);
            }
            // The dialog instance is reused, so the name field is reset to keep an earlier entry
            // from carrying over.
            businessNameDialog.setNameStr("");
            businessNameDialog.setBusinessDialogButtonListener(new BusinessNameDialog.BusinessDialogButtonListener() {
                @Override
                public void onResult(int clickedBtnIndex, String name) {
                    // Button index 1 confirms; any other index is ignored by this listener.
                    if (clickedBtnIndex == 1) {
                        List<IncomeBusinessBean.ResearchListBean> researchList = incomeBusinessBean.getResearch_list();
                        // With no research list there is nothing to clash with, so the else branch
                        // launches straight away.
                        if (researchList != null) {
                            for (int i = 0; i < researchList.size(); i++) {
                                // A name equal to an existing branch_code in this group is
                                // rejected with a toast and the dialog stays open; the comparison
                                // uses equals, so it is case-sensitive.
                                if (name.equals(researchList.get(i).getBranch_code())) {
                                    ToastUtil.messageToast(IncomeBusinessListActivity.this, getString(R.string.business_repeat_re_enter));
                                    return;
                                }
                            }

                            IncomeBusinessSubActivity.launch(IncomeBusinessListActivity.this,
                                    mRequestId,
                                    name,
                                    mMemberId,
                                    "",
                                    incomeBusinessBean.getIndustry_id(),
                                    false);
                            // After launching, the keyboard is closed and the field emptied before
                            // dismissing, so the next add opens blank.
                            AppUtil.closeKeyboard(IncomeBusinessListActivity.this, getWindow());
                            businessNameDialog.getEditName().setText("");
                            businessNameDialog.dismiss();
                        } else {
                            IncomeBusinessSubActivity.launch(IncomeBusinessListActivity.this,
                                    mRequestId,
                                    name,
                                    mMemberId,
                                    "",
                                    incomeBusinessBean.getIndustry_id(),
                                    false);
                            AppUtil.closeKeyboard(IncomeBusinessListActivity.this, getWindow());
                            businessNameDialog.getEditName().setText("");
                            businessNameDialog.dismiss();
                        }
                    }
                }
            });
            businessNameDialog.show();
        }

        @Override
        public void onDeleteIncomeBusinessListener(int groupPosition, int childPosition) {
            // Only records which entry to delete and asks for confirmation; the request itself is
            // sent from onResult.
            IncomeBusinessBean.ResearchListBean researchListBean = mList.get(groupPosition).getResearch_list().get(childPosition);
            if (researchListBean != null) {
                deleteUid = researchListBean.getResearch_id();
                mDeleteIndustryId = mList.get(groupPosition).getIndustry_id();
                itemDelete();
            }
        }
    };

    /**
     * 删除item
     */
    private void itemDelete() {
        if (mDeletePromptDialog == null) {
            // Built once with this activity as its listener and reused for later deletes.
            mDeletePromptDialog = new PromptDialog(this, getString(R.string.sure_delete), true, this);
        }
        mDeletePromptDialog.show();
    }

    /**
     * PromptDialog 点击回调
     *
     * @param clickedBtnIndex
     */
    @Override
    public void onResult(int clickedBtnIndex) {
        // An empty deleteUid stops here without a request, and this method does not dismiss the
        // dialog; on success deleteCallback dismisses it, so it stays visible while the request
        // runs.
        if (clickedBtnIndex == 1) {
            if (TextUtils.isEmpty(deleteUid)) {
                return;
            }
            mClientPresenter.deleteIncomeBusiness(mMemberId, mDeleteIndustryId, deleteUid, deleteCallback);
        } else {
            mDeletePromptDialog.dismiss();
        }
    }

    /**
     * 子点击事件
     */

    @OnClick({
            R.id.btn_topbar_left,   //返回
    })
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回按钮
            case R.id.btn_topbar_left:
                finish();
                break;
            default:
                break;
        }
    }


    //删除子item的
    private IHttpEmptyCallback deleteCallback = new IHttpEmptyCallback() {

        @Override
        public void onSuccess() {
            // isShowing is checked because the dialog may already be closed; reloading afterwards
            // removes the deleted entry and refreshes the total.
            if (mDeletePromptDialog != null && mDeletePromptDialog.isShowing()) {
                mDeletePromptDialog.dismiss();
            }
            ToastUtil.messageToast(IncomeBusinessListActivity.this, getString(R.string.success));
            getData();
        }

        @Override
        public void onShowing() {
            // Delete uses the activity's general loading indicator, unlike listCallback, which
            // drives the swipe spinner.
            IncomeBusinessListActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            IncomeBusinessListActivity.this.onHideing();
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            AppUtil.errorHint(IncomeBusinessListActivity.this, errorCode, errorMsg, mLinearLayout);
        }
    };

    /**
     * 业务处理回调
     */
    private IHttpListTypeCallback<IncomeBusinessBean> listCallback = new IHttpListTypeCallback<IncomeBusinessBean>() {

        @Override
        public void onSuccess(List<IncomeBusinessBean> beanList, String totalAmount) {
            mTvAmount.setText(AppUtil.formatAmountString(totalAmount));

            // The list is emptied and the adapter notified before new data is added. A null or
            // empty beanList leaves the list empty and shows the no-content text.
            mList.clear();
            mAdapter.notifyDataSetChanged();

            if (beanList != null && !beanList.isEmpty()) {
                mList.addAll(beanList);
                mTvNotContent.setVisibility(View.GONE);
            } else {
                mTvNotContent.setVisibility(View.VISIBLE);
            }

            //刷新列表
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }

            // The count is taken once before the loop and each index from 0 is expanded, so
            // children show without tapping, which matters because group taps are consumed.
            int groupCount = mLvIncomeBusiness.getCount();
            if (groupCount > 0) {
                for (int i = 0; i < groupCount; i++) {
                    mLvIncomeBusiness.expandGroup(i);
                }
            }
        }

        @Override
        public void onShowing() {
            // 显示加载动画
            mSuperSwipeRefreshLayout.setRefreshing(true);
        }

        @Override
        public void onHideing() {
            // 隐藏加载动画
            mSuperSwipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            // 提示错误信息
            AppUtil.errorHint(IncomeBusinessListActivity.this, errorCode, errorMsg, mLinearLayout);
        }
    };
}
