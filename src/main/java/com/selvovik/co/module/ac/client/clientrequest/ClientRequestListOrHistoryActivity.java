/*
 * Shows one member's client requests as a paged, filterable list in a swipe-to-refresh
 * RecyclerView. Filter inputs (a state drop-down, a remark text field and an only-advance
 * checkbox) are copied into fields. Then resetAndLoadFirstPage, or the scroll listener for later
 * pages, calls loadClientRequestPage, which asks ClientPresenter for one page of 20 and passes the
 * result to listCallbacks. The callbacks replace or extend mClientRequestList, the list the
 * adapter shows. The isLoading flag is set in onShowing and cleared in onHideing or onFailed, and
 * while it is set no other page request is sent. A first-page reload asked for during a request is
 * recorded in pendingFirstPageReload and started from onHideing.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.ClientRequestAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.ClientRequest;
import com.selvovik.co.bean.ClientRequestPageWrapper;
import com.selvovik.co.bean.DownSelectBean;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.List;

public class ClientRequestListOrHistoryActivity extends NetworkBaseActivity implements SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.ll_client_request_list)
    LinearLayout mLinearLayout;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.lv_client_request_listview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_client_request_no_content)
    TextView mTvNotContent;
    @BindView(R.id.down_select_client_request_state)
    DownSelectEditor selectState;
    @BindView(R.id.et_client_request_remark)
    EditText etRequestRemark;
    @BindView(R.id.cb_client_request_only_quick)
    CheckBox cbOnlyAdvance;
    @BindView(R.id.tv_client_request_loading_more)
    TextView tvLoadingMore;

    /**
     * The adapter is built on this same list instance, so the callbacks change it in place and
     * then call notifyDataSetChanged. Reassigning the field would leave the adapter showing the
     * old list.
     */
    private List<ClientRequest> mClientRequestList = new ArrayList<>();
    private ClientRequestAdapter mAdapter;
    private ClientPresenter mClientPresenter;

    private String mMemberId;
    private String totalIncomeSalary;
    private String objUid;
    private String uid;
    private String loginCode;

    /**
     * An empty string matches the "All" entry that getStateList puts at index 0, so the list is
     * not filtered by state.
     */
    private String state = "";
    private String requestRemark = "";
    /**
     * Sent to the presenter as 1 when the checkbox is ticked and 0 otherwise.
     */
    private int isOnlyAdvance = 0;
    private List<DownSelectBean> stateList = new ArrayList<>();
    private LinearLayoutManager mLayoutManager;
    /**
     * currentPage is the last page received and totalPage is the page count the server reported.
     * loadingPage is the page most recently requested, which the callbacks use to choose between
     * the first-page UI and the load-more UI.
     */
    private int currentPage = 1;
    private int totalPage = 1;
    private int loadingPage = 1;
    private boolean isLoading = false;
    private boolean pendingFirstPageReload = false;

    private IHttpBeanCallback<ClientRequestPageWrapper> listCallbacks = new IHttpBeanCallback<ClientRequestPageWrapper>() {

        @Override
        public void onSuccess(ClientRequestPageWrapper bean) {
            // A null result clears the rows and shows the empty view only for a first-page load. A
            // null result for a later page keeps the rows already shown.
            if (bean == null) {
                if (loadingPage == 1) {
                    mClientRequestList.clear();
                    mTvNotContent.setVisibility(View.VISIBLE);
                    mAdapter.notifyDataSetChanged();
                }
                return;
            }

            if (bean.getIs_can_add_new_request() != 0) {
                mBtnRight.setVisibility(View.VISIBLE);
            } else {
                mBtnRight.setVisibility(View.GONE);
            }

            // Falls back to the requested page when the server sends 0 or less. For example,
            // pageNumber 0 while loading page 3 gives currentPage 3. totalPage is at least 1, so
            // the scroll listener stops once currentPage reaches it.
            currentPage = bean.getPageNumber() > 0 ? bean.getPageNumber() : loadingPage;
            totalPage = bean.getPageTotal() > 0 ? bean.getPageTotal() : 1;
            List<ClientRequest> beanList = bean.getData();
            // Page 1 replaces the rows and later pages are appended.
            if (currentPage == 1) {
                mClientRequestList.clear();
            }
            if (beanList != null && beanList.size() > 0) {
                mClientRequestList.addAll(beanList);
            }
            mTvNotContent.setVisibility(mClientRequestList.size() > 0 ? View.GONE : View.VISIBLE);
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void onShowing() {
            isLoading = true;
            // A first-page load uses the swipe spinner, while later pages show the footer text
            // instead.
            if (loadingPage == 1) {
                swipeRefreshLayout.setRefreshing(true);
                tvLoadingMore.setVisibility(View.GONE);
            } else {
                tvLoadingMore.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onHideing() {
            isLoading = false;
            finishLoadingState();
            // The flag is cleared before the deferred reload, so that isLoading is already false
            // and resetAndLoadFirstPage is not deferred a second time.
            if (pendingFirstPageReload) {
                pendingFirstPageReload = false;
                resetAndLoadFirstPage();
            }
        }


        @Override
        public void onFailed(int errorCode, String errorMsg) {
            // Clears the flag so that a later scroll or refresh can send a request again. The
            // error hint is shown against the root layout.
            isLoading = false;
            finishLoadingState();
            AppUtil.errorHint(ClientRequestListOrHistoryActivity.this, errorCode, errorMsg, mLinearLayout);
        }
    };

    /**
     * The extra keys must match the ones initViews reads back.
     */
    public static void launch(Context context, String memberId, String salary, String obj_uid, String Uid,String login_code) {
        Intent intent = new Intent(context, ClientRequestListOrHistoryActivity.class);
        intent.putExtra("memberId", memberId);
        intent.putExtra("salary", salary);
        intent.putExtra("obj_uid", obj_uid);
        intent.putExtra("uid", Uid);
        intent.putExtra("login_code", login_code);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_client_request_list;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(getString(R.string.client_request_history));
        mBtnRight.setImageResource(R.drawable.iocn_add);
        mMemberId = getIntent().getStringExtra("memberId");
        totalIncomeSalary = getIntent().getStringExtra("salary");
        objUid = getIntent().getStringExtra("obj_uid");
        uid = getIntent().getStringExtra("uid");
        loginCode = getIntent().getStringExtra("login_code");
        mClientPresenter = new ClientPresenter();

        swipeRefreshLayout.setOnRefreshListener(this);
        mAdapter = new ClientRequestAdapter(this, mClientRequestList);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RvItemDecoration(this, 1));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls load more, and only when no request is running and more
                // pages remain.
                if (dy <= 0 || isLoading || currentPage >= totalPage) {
                    return;
                }

                int visibleItemCount = mLayoutManager.getChildCount();
                int totalItemCount = mLayoutManager.getItemCount();
                int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                // Prefetches once the last visible row is within 3 rows of the end. For example,
                // with 20 rows and 8 visible starting at position 9, 8 + 9 = 17 >= 17, so page 2
                // is requested.
                if (visibleItemCount + firstVisibleItemPosition >= totalItemCount - 3) {
                    loadClientRequestPage(currentPage + 1);
                }
            }
        });



        mAdapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // Guards against a position that no longer exists because the list changed after
                // the click.
                if (mClientRequestList!= null && position < mClientRequestList.size()) {
                    ClientRequest clientRequest = mClientRequestList.get(position);
                    if (clientRequest != null) {
                        ClientRequestActivity.launch(ClientRequestListOrHistoryActivity.this, mMemberId, totalIncomeSalary, objUid, uid, loginCode, clientRequest.getUid());
                    } else {
                        ToastUtil.messageToast(ClientRequestListOrHistoryActivity.this, getString(R.string.no_data));
                    }
                }
            }
        });

        // Must run before setItems so that the "All" entry is already at index 0.
        getStateList();
        selectState.setItems(stateList.toArray(new ISelectItem[0]));
        selectState.setDefaultValue("");
        selectState.setTitle("Select State");
        selectState.addChangedListener(new DownSelectEditor.ChangedListener() {
            @Override
            public void onChanged(int oldSelectedIndex, int newSelectedIndex) {
                // The new state is only stored. It takes effect at the next search, refresh or
                // resume.
                String newState = stateList.get(newSelectedIndex).getValue();
                if (!state.equals(newState)){
                    state = newState;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including returns from the add and detail screens, so the list is
        // reloaded from page 1 with the current inputs.
        updateSearchParamsFromInput();
        resetAndLoadFirstPage();
    }

    private void resetAndLoadFirstPage() {
        if (isLoading) {
            // A request is running; reload the first page once it has finished.
            pendingFirstPageReload = true;
            // When the running request is a load-more, the swipe spinner started by the user is
            // turned off. The footer stays visible until that request ends.
            if (loadingPage != 1) {
                swipeRefreshLayout.setRefreshing(false);
            }
            return;
        }
        // Resets the paging counters so the scroll listener cannot request later pages from the
        // previous result set.
        currentPage = 1;
        totalPage = 1;
        loadClientRequestPage(1);
    }

    private void loadClientRequestPage(int pageNumber) {
        // Second guard against sending overlapping requests, for calls made from the scroll
        // listener.
        if (isLoading) return;
        loadingPage = pageNumber;
        mClientPresenter.getClientRequestPageList(mMemberId, state, requestRemark, isOnlyAdvance, pageNumber, 20, listCallbacks);
    }

    private void updateSearchParamsFromInput() {
        // Reads the inputs even if the views are not bound, falling back to an empty remark and 0.
        requestRemark = etRequestRemark == null ? "" : etRequestRemark.getText().toString().trim();
        isOnlyAdvance = cbOnlyAdvance != null && cbOnlyAdvance.isChecked() ? 1 : 0;
    }

    private void finishLoadingState() {
        swipeRefreshLayout.setRefreshing(false);
        tvLoadingMore.setVisibility(View.GONE);
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_topbar_right, R.id.btn_client_request_search})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_topbar_right:
                ClientRequestAddActivity.launch(this, mMemberId);
                break;
            case R.id.btn_client_request_search:
                updateSearchParamsFromInput();
                resetAndLoadFirstPage();
                break;
        }
    }

    @Override
    public void onRefresh() {
        updateSearchParamsFromInput();
        resetAndLoadFirstPage();
    }

    private void getStateList(){
        // The "All" entry is put at index 0 with value "", so choosing it clears the state filter.
        stateList = new InitAPI(this).jsonSystemDataInit().getClientRequestStateList();
        stateList.add(0,new DownSelectBean("All",""));
    }
}
