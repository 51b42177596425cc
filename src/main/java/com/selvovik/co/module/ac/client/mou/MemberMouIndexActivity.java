/*
 * Shows a paged list of MOU records for the chosen branch, user, MOU state, contract date state
 * and search text, with a totals row above it. On start it fetches the filter options and fills
 * the four DownMultiSelectEditor controls. It preselects MOU states 10, 30 and 100 and the current
 * user with that user's branch, then loads page one. If that fetch fails or returns nothing, it
 * loads page one with empty filters instead. The filter strings and currentPage are shared state
 * read by every list request, and doSearch, load-more and returns from the edit or detail page all
 * go through loadMouList. Two request counters drop replies from requests that a newer page-one
 * load has replaced.
 */
package com.selvovik.co.module.ac.client.mou;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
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

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.mou.MemberMouListAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.common.CommonSelectBean;
import com.selvovik.co.bean.common.UserSelectBean;
import com.selvovik.co.bean.mou.MouIndexDataWrapper;
import com.selvovik.co.bean.mou.MouListItemBean;
import com.selvovik.co.bean.mou.MouListTotalBean;
import com.selvovik.co.bean.mou.MouListWrapper;
import com.selvovik.co.common.Constants;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.ac.client.ClientDetailInfoActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 成员 MOU管理 页面
 */
public class MemberMouIndexActivity extends NetworkBaseActivity {

    @BindView(R.id.tv_topbar_title)
    TextView        tvTopbarTitle;
    @BindView(R.id.btn_topbar_left)
    ImageButton     btnTopbarLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton     btnTopbarRight;
    @BindView(R.id.ll_member_mou_search_panel)
    LinearLayout    llSearchPanel;
    @BindView(R.id.et_member_mou_search)
    EditText        etSearch;
    @BindView(R.id.tv_member_mou_state)
    DownMultiSelectEditor selectMouState;
    @BindView(R.id.tv_member_mou_date_state)
    DownMultiSelectEditor selectDateState;
    @BindView(R.id.tv_member_mou_branch)
    DownMultiSelectEditor selectBranch;
    @BindView(R.id.tv_member_mou_user)
    DownMultiSelectEditor selectUser;
    @BindView(R.id.rv_member_mou_list)
    RecyclerView    rvList;
    @BindView(R.id.refresh_layout_member_mou)
    SmartRefreshLayout refreshLayout;

    /**
     * Number of rows asked for on each page; it is sent with every list request.
     */
    private static final int PAGE_SIZE = 20;

    private ClientPresenter             mPresenter  = new ClientPresenter();
    private MemberMouListAdapter        mAdapter;
    private List<MouListItemBean>       mDataList   = new ArrayList<>();
    /**
     * currentPage is updated from the server's reply in handleLoadSuccess and reset to 1 before
     * fresh loads; totalPage limits load-more. Both start at 1, so the first load asks for page
     * one.
     */
    private int currentPage = 1;
    private int totalPage   = 1;

    // 搜索/过滤参数
    private String searchText          = "";
    /**
     * Each filter holds comma-separated keys, or an empty string for no filter. These strings are
     * set only in setupFilterFromData and doSearch.
     */
    private String mouState            = "";
    private String contractDateState   = "";
    private String branchId            = ""; // 默认为当前用户的分组
    private String userId              = ""; // 默认为当前用户

    // 用户列表（用于联动branch/user）
    private List<UserSelectBean> mAllUserList = new ArrayList<>();

    // 防止旧请求结果覆盖新请求结果
    private int totalRequestSeq  = 0;
    /**
     * Raised once for each page-one load. A reply is applied only if this counter still equals the
     * value captured when its request was sent.
     */
    private int listRequestSeq   = 0;

    public static void launch(Context context) {
        Intent intent = new Intent(context, MemberMouIndexActivity.class);
        // With SINGLE_TOP, an instance already at the top of the task receives the intent instead
        // of a second copy being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_member_mou_index;
    }

    @Override
    protected void initViews() {
        tvTopbarTitle.setText(R.string.mou_management);
        btnTopbarRight.setVisibility(View.VISIBLE);
        btnTopbarRight.setImageResource(R.drawable.top_add);
        // New contracts are opened with empty ids. The result comes back under
        // REQUEST_CODE_REFRESH, and onActivityResult then reloads page one.
        btnTopbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到 MOU 合同编辑页（新建）
                Intent intent = new Intent(MemberMouIndexActivity.this, MemberMouContractEditActivity.class);
                intent.putExtra("extra_mou_id", "");
                intent.putExtra("extra_mou_contract_id", "");
                startActivityForResult(intent, Constants.REQUEST_CODE_REFRESH);
            }
        });
        // The adapter is created before any request is sent, since loadMouListTotal and
        // handleLoadSuccess both use mAdapter.
        initRecyclerView();
        initRefreshLayout();
        loadMouIndexData();
    }

    /**
     * 加载MOU索引数据（过滤条件数据，包含 mou_state_list, date_state_list, all_user_list）
     * 成功后：初始化过滤条件并直接调用列表接口；失败后：直接调用列表接口
     */
    private void loadMouIndexData() {
        mPresenter.getMouIndexData(new IHttpBeanCallback<MouIndexDataWrapper>() {
            @Override
            public void onSuccess(MouIndexDataWrapper bean) {
                // Either way exactly one loadMouList call follows, because setupFilterFromData
                // ends with its own call.
                if (bean != null) {
                    setupFilterFromData(bean);
                } else {
                    // 没有返回数据时直接调用列表接口
                    loadMouList();
                }
            }

            // Left empty, so the filter-option request shows no loading indicator; the list
            // request that follows does show one.
            @Override
            public void onShowing() {}

            @Override
            public void onHideing() {}

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // 失败后直接调用列表接口
                loadMouList();
            }
        });
    }

    /**
     * 根据 MouIndexDataWrapper 初始化过滤控件
     */
    private void setupFilterFromData(MouIndexDataWrapper bean) {
        // MOU状态
        List<CommonSelectBean> mouStateList = bean.getMou_state_list();
        // A missing list becomes an empty one, so the control still gets an item array and the
        // default builder returns "".
        if (mouStateList == null) {
            mouStateList = new ArrayList<>();
        }
        // 去掉标题中的冒号
        selectMouState.setTitle(getString(R.string.mou_status_).replace(":", ""));
        selectMouState.setItems(mouStateList.toArray(new CommonSelectBean[0]));
        // MOU状态默认多选：只有状态为10,30,100的才默认多选，其他的不选择
        String defaultMouState = buildDefaultMouStateValue(mouStateList);
        selectMouState.setValue(defaultMouState);
        mouState = defaultMouState;

        // 合同到期日截期状态
        List<CommonSelectBean> dateStateList = bean.getDate_state_list();
        if (dateStateList == null) {
            dateStateList = new ArrayList<>();
        }
        // 去掉标题中的冒号
        selectDateState.setTitle(getString(R.string.contract_date_state_).replace(":", ""));
        selectDateState.setItems(dateStateList.toArray(new CommonSelectBean[0]));
        // The date state starts with nothing selected, so contractDateState stays "" for the first
        // request.
        selectDateState.setValue("");

        // 用户列表初始化
        mAllUserList = bean.getAll_user_list();
        if (mAllUserList == null) {
            mAllUserList = new ArrayList<>();
        }

        // 根据all_user_list去重得到所有分组branch
        List<CommonSelectBean> branchList = buildBranchList(mAllUserList);
        // 去掉标题中的冒号
        selectBranch.setTitle(getString(R.string.branch_).replace(":", ""));
        // Branch keys are branch ids, so this control's value can be passed straight to
        // buildUserList.
        selectBranch.setItems(branchList.toArray(new CommonSelectBean[0]));
        selectBranch.setValue("");

        // 设置Branch变化时联动User
        selectBranch.addChangedListener(new DownMultiSelectEditor.ChangedListener() {
            @Override
            public void onChanged(String title, String value) {
                // Rebuilds the user list for the new branch selection, which also clears the
                // chosen user.
                updateUserListByBranch(value);
            }
        });

        // 初始化用户列表（全部用户）
        List<CommonSelectBean> allUsers = buildUserList("", mAllUserList);
        // 去掉标题中的冒号
        selectUser.setTitle(getString(R.string.co_).replace(":", ""));
        // Starts with every user; replaced below once the current user is found.
        selectUser.setItems(allUsers.toArray(new CommonSelectBean[0]));
        selectUser.setValue("");

        // 默认为当前用户所在的branch且userId为当前用户
        String currentUserId = GlobalModel.getInstance().getCurUser().getUid();
        String defaultBranchId = "";
        // If the current user is not in the list, branchId and userId keep their earlier values
        // ("" on first load) and neither control is preselected. currentUserId must not be null
        // here, since equals is called on it.
        for (UserSelectBean user : mAllUserList) {
            if (currentUserId.equals(user.getUid())) {
                if (!TextUtils.isEmpty(user.getBranchId())) {
                    defaultBranchId = user.getBranchId();
                }
                // A user with an empty branch id leaves branchId as "", so the user control then
                // lists every user.
                branchId = defaultBranchId;
                userId = currentUserId;
                selectBranch.setValue(branchId);
                List<CommonSelectBean> filteredUsers = buildUserList(branchId, mAllUserList);
                // The user items and value are set after the branch value, so the final user
                // selection is the current user whatever the branch listener did during setValue.
                selectUser.setItems(filteredUsers.toArray(new CommonSelectBean[0]));
                selectUser.setValue(userId);
                break;
            }
        }

        // The filters start collapsed; the search toggle row opens them.
        llSearchPanel.setVisibility(View.GONE); // Default collapsed
        // 初始化完成后直接调用列表接口
        loadMouList();
    }

    /**
     * 构建默认MOU状态值：只有状态为10,30,100的才默认多选
     */
    private String buildDefaultMouStateValue(List<CommonSelectBean> mouStateList) {
        if (mouStateList == null || mouStateList.isEmpty()) {
            return "";
        }
        // 默认选中的状态值：10, 30, 100
        int[] defaultStates = {10, 30, 100};
        StringBuilder sb = new StringBuilder();
        for (CommonSelectBean item : mouStateList) {
            String itemKey = item.getItem_key();
            // Keys are compared as exact strings, so "010" would not match 10.
            if (TextUtils.isEmpty(itemKey)) continue;
            // 检查itemKey是否在默认状态列表中
            for (int defaultState : defaultStates) {
                // Matches keep the order of mouStateList, not of defaultStates, and a key the
                // server lists twice is added twice.
                if (itemKey.equals(String.valueOf(defaultState))) {
                    if (sb.length() > 0) sb.append(",");
                    sb.append(itemKey);
                    break;
                }
            }
        }
        return sb.toString();
    }

    /**
     * 根据用户列表构建分组列表（去重，branch_id为key，branch_code为title）
     * key直接使用branch_id
     */
    private List<CommonSelectBean> buildBranchList(List<UserSelectBean> userList) {
        List<CommonSelectBean> branchList = new ArrayList<>();
        List<String> branchIds = new ArrayList<>();
        for (UserSelectBean user : userList) {
            String branchId = user.getBranchId();
            // The first user seen for a branch supplies its title; later users of that branch only
            // repeat the id. For users in branches 7, 7 and 9, this gives two items, keyed 7 and
            // 9.
            if (!TextUtils.isEmpty(branchId) && !branchIds.contains(branchId)) {
                branchIds.add(branchId);
                CommonSelectBean branch = new CommonSelectBean();
                branch.setItem_key(branchId);
                branch.setItem_title(user.getBranchCode());
                branchList.add(branch);
            }
        }
        return branchList;
    }

    /**
     * 根据分组ID过滤用户列表
     * @param branchId 分组ID，多个用逗号分隔，空字符串表示全部
     * @param userList 全部用户列表
     * @return 过滤后的用户列表
     */
    private List<CommonSelectBean> buildUserList(String branchId, List<UserSelectBean> userList) {
        List<CommonSelectBean> userSelectList = new ArrayList<>();
        // 解析多个分组ID
        List<String> branchIdList = new ArrayList<>();
        // An empty branchId leaves branchIdList empty, which means no filtering. For "3, 5" the
        // list becomes ["3", "5"] after trimming, and only users whose branch id equals one of
        // them are kept. A user with no branch id is dropped whenever any id is given.
        if (!TextUtils.isEmpty(branchId)) {
            String[] ids = branchId.split(",");
            for (String id : ids) {
                if (!TextUtils.isEmpty(id)) {
                    branchIdList.add(id.trim());
                }
            }
        }
        for (UserSelectBean user : userList) {
            // 如果有分组ID列表且该用户的分组不在列表中，跳过
            if (!branchIdList.isEmpty() && !branchIdList.contains(user.getBranchId())) {
                continue;
            }
            CommonSelectBean usr = new CommonSelectBean();
            usr.setItem_key(user.getUid());
            usr.setItem_title(user.getUserName());
            userSelectList.add(usr);
        }
        return userSelectList;
    }

    /**
     * 根据分组ID更新用户列表
     */
    private void updateUserListByBranch(String branchId) {
        List<CommonSelectBean> userSelectList = buildUserList(branchId, mAllUserList);
        selectUser.setItems(userSelectList.toArray(new CommonSelectBean[0]));
        // The previously chosen user may not be in the new list, so the selection is reset.
        selectUser.setValue("");
    }

    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new RvItemDecoration(this, 1));
        // The adapter gets the same list object that handleLoadSuccess fills, so click positions
        // index mDataList directly.
        mAdapter = new MemberMouListAdapter(this, mDataList);
        rvList.setAdapter(mAdapter);

        // 设置客户信息点，点击跳转到客户详情
        mAdapter.setOnClientClickListener(new MemberMouListAdapter.OnClientClickListener() {
            @Override
            public void onClientClick(int position, String cidClient) {
                if (!TextUtils.isEmpty(cidClient)) {
                    ClientDetailInfoActivity.launch(MemberMouIndexActivity.this, cidClient);
                }
            }
        });

        // 设置item点击，跳转到MOU详情页
        mAdapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                MouListItemBean item = mDataList.get(position);
                String mouContractId = item.getMou_contract_id();
                // Without a contract id, the record's uid is sent under the same extra name.
                if (TextUtils.isEmpty(mouContractId)) {
                    // 兜底使用uid
                    mouContractId = String.valueOf(item.getUid());
                }
                Intent intent = new Intent(MemberMouIndexActivity.this, MemberMouDetailActivity.class);
                intent.putExtra("extra_mou_contract_id", mouContractId);
                startActivityForResult(intent, Constants.REQUEST_CODE_REFRESH);
            }
        });
    }

    private void initRefreshLayout() {
        // Pull-to-refresh is off; only load-more at the bottom sends requests from here.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the page after the last confirmed one. At the last page the spinner is
                // stopped at once, because no request will end it.
                if (currentPage < totalPage) {
                    loadMouList(currentPage + 1);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * 加载MOU列表和统计数据
     * 调用getMouList和getMouListTotal接口，传入使用filter时的key值
     */
    private void loadMouList() {
        // Uses currentPage as it stands, so callers that want a fresh list set it to 1 first.
        loadMouList(currentPage);
    }

    /**
     * 加载MOU列表和统计数据，指定页码
     * @param page 页码
     */
    private void loadMouList(int page) {
        // 第一页请求开始新的序号，之前的分页请求结果将被忽略
        if (page == 1) {
            // Later pages reuse the current number, so they stay valid until the next page-one
            // load. For example, a search sends page one tagged 4 and load-more sends page two,
            // also tagged 4. A new search raises the counter to 5, so the page-two reply is then
            // ignored.
            listRequestSeq++;
        }
        final int requestSeq = listRequestSeq;
        // 调用列表接口
        mPresenter.getMouList(branchId, userId, contractDateState,
                mouState, searchText, PAGE_SIZE, page,
                new IHttpBeanCallback<MouListWrapper>() {
            @Override
            public void onSuccess(MouListWrapper bean) {
                // Stale replies are dropped here, but onHideing below still stops the load-more
                // spinner for them.
                if (requestSeq == listRequestSeq) {
                    handleLoadSuccess(bean);
                }
            }

            @Override
            public void onShowing() {
                MemberMouIndexActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                MemberMouIndexActivity.this.onHideing();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // Errors are handled by the base activity. currentPage and the list are unchanged,
                // so the same page can be requested again.
                MemberMouIndexActivity.this.onFailed(errorCode, errorMsg);
            }
        });

        // 同时调用统计数据接口（仅在第一页时调用，避免重复）
        if (page == 1) {
            // Totals depend only on the filters, so later pages do not request them again.
            loadMouListTotal();
        }
    }

    /**
     * 加载MOU统计数据
     * 调用getMouListTotal接口，传入使用filter时的key值
     */
    private void loadMouListTotal() {
        // 递增请求序号，确保只有最新请求才会更新UI
        final int requestSeq = ++totalRequestSeq;
        // 清空旧的统计数据，立即隐藏旧数据
        mAdapter.hideTotalInfo();
        // Totals come from a separate request that runs alongside the list request and can finish
        // before or after it.
        mPresenter.getMouListTotal(branchId, userId, contractDateState,
                mouState, searchText,
                new IHttpBeanCallback<MouListTotalBean>() {
            @Override
            public void onSuccess(MouListTotalBean bean) {
                // 只有当请求序号等于当前最新序号时才更新UI
                if (requestSeq == totalRequestSeq && bean != null) {
                    // With total_loan 12, the second cell reads "12 | " followed by the principal
                    // balance as formatted by AppUtil.formatAmount.
                    String totalMou = String.valueOf(bean.getTotal_mou());
                    String totalLoanPrincipal = bean.getTotal_loan() + " | " + AppUtil.formatAmount(bean.getTotal_principal_balance());
                    mAdapter.setTotalInfo(totalMou, totalLoanPrincipal);
                }
            }

            @Override
            public void onShowing() {
                // 不显示loading
            }

            @Override
            public void onHideing() {
                // 不隐藏loading
            }

            // On failure the totals stay hidden after the hideTotalInfo call above, and no message
            // is shown.
            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // 不显示错误提示
            }
        });
    }

    /**
     * 处理加载成功的数据
     */
    private void handleLoadSuccess(MouListWrapper bean) {
        if (bean == null) {
            return;
        }

        // If the server sends a page number of 0 or less, the current page is kept. A page total
        // of 0 or less is taken as 1, which turns off load-more.
        currentPage = bean.getPage_number() > 0 ? bean.getPage_number() : currentPage;
        totalPage = bean.getPage_total() > 0 ? bean.getPage_total() : 1;

        // Page one replaces the list and any other page is appended. For example, page_number 2
        // with page_total 3 appends rows and allows one more load-more.
        if (currentPage == 1) {
            mDataList.clear();
        }

        if (bean.getList() != null && !bean.getList().isEmpty()) {
            mDataList.addAll(bean.getList());
        }

        mAdapter.notifyDataSetChanged();
        // The empty-state flag is set from the merged list, so an empty later page keeps the
        // earlier rows visible.
        mAdapter.setShowNoData(mDataList.isEmpty());
    }

    @OnClick({R.id.btn_topbar_left, R.id.ll_member_mou_search_toggle, R.id.btn_member_mou_search})
    public void onViewClicked(View view) {
        // The binding sends the back button, search toggle row and search button here; any other
        // id is ignored.
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.ll_member_mou_search_toggle:
                toggleSearchPanel();
                break;
            case R.id.btn_member_mou_search:
                doSearch();
                break;
        }
    }

    /**
     * 切换搜索面板的显示/隐藏
     */
    private void toggleSearchPanel() {
        llSearchPanel.setVisibility(
                llSearchPanel.getVisibility() == View.VISIBLE
                        ? View.GONE : View.VISIBLE);
    }

    /**
     * 执行搜索
     */
    private void doSearch() {
        searchText = etSearch.getText().toString().trim();

        String selectedMouState = selectMouState.getValue();
        String selectedDateState = selectDateState.getValue();
        String selectedBranch = selectBranch.getValue();
        String selectedUser = selectUser.getValue();

        // isEmpty also covers null, so a control without a value yields "" rather than null in the
        // request.
        mouState = TextUtils.isEmpty(selectedMouState) ? "" : selectedMouState;
        contractDateState = TextUtils.isEmpty(selectedDateState) ? "" : selectedDateState;
        branchId = TextUtils.isEmpty(selectedBranch) ? "" : selectedBranch;
        userId = TextUtils.isEmpty(selectedUser) ? "" : selectedUser;

        // 从第一页开始加载
        currentPage = 1;
        // currentPage was just set to 1, so this starts a new request number and drops any replies
        // to the previous search.
        loadMouList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从编辑页返回保存成功后刷新列表
        if (requestCode == Constants.REQUEST_CODE_REFRESH
                && resultCode == RESULT_OK) {
            // Any RESULT_OK under REQUEST_CODE_REFRESH, from either the edit page or the detail
            // page, reloads from page one.
            currentPage = 1;
            loadMouList();
        }
    }
}
