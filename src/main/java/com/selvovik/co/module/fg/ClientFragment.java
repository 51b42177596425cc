/*
 * Shows a paged list of clients fetched through ClientPresenter, filtered by a login code, a CID,
 * a phone number with its country code, or a branch. The filter strings, currentPage and totalPage
 * are fields shared by every entry point. Keyboard search actions, branch picking,
 * pull-to-refresh, load-more and onResume each set these fields and then call getData, which
 * passes them to the presenter. Its callback replaces the rows on page 1 and appends them on later
 * pages. It also ends the refresh layout's animations and toggles finishRefreshing, which blocks
 * item clicks and further load-more while a request runs. The search icons only rotate which input
 * panel is visible; they do not change the query.
 */
package com.selvovik.co.module.fg;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.ClientDetailsAdapter;
import com.selvovik.co.adapter.DialogBranchCodeAdapter;
import com.selvovik.co.bean.Branch;
import com.selvovik.co.bean.ClientItem;
import com.selvovik.co.bean.ClientWrapper;
import com.selvovik.co.module.ac.client.ClientDetailInfoActivity;
import com.selvovik.co.module.base.NetworkBaseFragment;
import com.selvovik.co.module.view.ISearch;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.dialog.BranchDialog;
import com.selvovik.co.widget.dialog.CountryDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ClientFragment extends NetworkBaseFragment implements ISearch {

    @BindView(R.id.ll_client)
    LinearLayout mLlClient;

    @BindView(R.id.ll_search_account)
    LinearLayout mRlSearchAmount;

    @BindView(R.id.ll_search_phone)
    LinearLayout mRlSearchPhone;

    @BindView(R.id.ll_search_cid)
    LinearLayout mRlSearchCid;

    @BindView(R.id.ll_search_branch_code)
    LinearLayout mRlSearchBranchCode;

    @BindView(R.id.edit_search_account)
    EditText mEditAccount;

    @BindView(R.id.tv_search_phone_code)
    TextView mTvCode;

    @BindView(R.id.edit_search_phone)
    EditText mEditPhone;

    @BindView(R.id.edit_search_cid)
    EditText mEditCid;

    @BindView(R.id.tv_search_branch_code)
    TextView mTvBranchCode;

    @BindView(R.id.tv_fg_client_no_context)
    TextView mTvNoContext;

    @BindView(R.id.rv_fg_client)
    RecyclerView rvClient;

    @BindView(R.id.refresh_layout_fg_client)
    SmartRefreshLayout refreshLayout;

    /**
     * Both dialogs are built on first use and then reused, so a picked country or branch list
     * survives reopening.
     */
    private CountryDialog mCountryDialog;
    private BranchDialog mBranchDialog;
    private ClientDetailsAdapter mAdapter;
    /**
     * Decides whether the next request shows the loading dialog; onShowing consumes it by
     * resetting it to false after the first show.
     */
    private boolean isShowLoadingDialog = true;
    private List<ClientItem> mClientDetailsList = new ArrayList<>();
    /**
     * The adapter holds this same list, so it is cleared and refilled in place and never replaced.
     */
    private List<ClientItem> mSearchlsList = new ArrayList<>();
    /**
     * These constants only choose the visible search panel in switchView; getData never reads
     * searchType.
     */
    private final int SEARCH_TYPE_LOGIN_CODE = 1;
    private final int SEARCH_TYPE_CID  = 2;
    private final int SEARCH_TYPE_PHONE  = 3;
    private final int SEARCH_TYPE_Branch_Code  = 4;
    private ClientPresenter mClientPresenter;
    private int searchType  = SEARCH_TYPE_LOGIN_CODE;
    /**
     * False from a request's onShowing until its onHideing; while false, item clicks and load-more
     * are ignored.
     */
    private boolean finishRefreshing = true;
    /**
     * totalPage stays 0 until the first success, so before that any load-more attempt only ends
     * the animation.
     */
    private int currentPage = 1, totalPage;
    /**
     * An empty string means that filter is not applied; each search path empties the filters it
     * does not use.
     */
    private String phoneCountry = "", phoneNumber = "", objGuid = "",loginCode = "", branchId = "";



    public static ClientFragment getInstance() {
        return new ClientFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_layout_main_client;
    }

    @Override
    protected void initViews() {
        // The adapter must exist before getData, because the success callback calls
        // mAdapter.notifyDataSetChanged.
        mClientPresenter = new ClientPresenter();
        initAdapter();
        getData();
        initListener();
    }

    private void initListener(){
        mEditAccount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query; returning false for other
                // actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    AppUtil.closeKeyboard(getActivity(), mEditAccount);
                    loginCode = account();
                    // Sending only the login code, with page 1 and the loading dialog, makes this
                    // a fresh search that replaces the list.
                    objGuid = ""; phoneCountry = ""; phoneNumber = ""; branchId = "";
                    currentPage = 1; isShowLoadingDialog = true;
                    getData();
                    return true;
                }
                return false;
            }
        });

        mEditCid.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    AppUtil.closeKeyboard(getActivity(), mEditCid);
                    loginCode = ""; objGuid =  cid(); phoneCountry = ""; phoneNumber = ""; branchId = "";
                    currentPage = 1; isShowLoadingDialog = true;
                    getData();
                    return true;
                }
                return false;
            }
        });

        mEditPhone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    AppUtil.closeKeyboard(getActivity(), mEditPhone);
                    // The country code comes from the label with any "+" removed, so "+44" is sent
                    // as "44" along with the typed number.
                    loginCode = ""; objGuid =  ""; phoneCountry = phoneCode(); phoneNumber = phone(); branchId = "";
                    currentPage = 1; isShowLoadingDialog = true;
                    getData();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Runs a fresh page-1 search on the branch chosen in the dialog; branchId is kept and every
     * other filter is emptied.
     */
    private void initBranch(){
        loginCode = ""; objGuid = ""; phoneCountry = ""; phoneNumber = "";
        currentPage = 1; isShowLoadingDialog = true;
        getData();
    }

    private void initAdapter(){
        rvClient.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ClientDetailsAdapter(getActivity(), mSearchlsList);
        rvClient.setAdapter(mAdapter);
        // The position indexes mSearchlsList, the list the adapter displays; clicks during a
        // request are dropped.
        mAdapter.setOnItemClickListener(position -> {
            if(finishRefreshing)
            ClientDetailInfoActivity.launch(getActivity(), mSearchlsList.get(position).getUid());
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With totalPage 3, load-more fetches pages 2 and 3; at currentPage 3 it only
                // finishes the load-more animation.
                if(finishRefreshing && currentPage < totalPage){
                    isShowLoadingDialog = false;
                    currentPage++;
                    getData();
                }else{
                    finishLoadMore();
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A pull refresh shows no dialog and reloads page 1 with the current filters;
                // onHideing ends the refresh animation.
                isShowLoadingDialog = false;
                currentPage = 1;
                getData();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 with the current filters whenever the fragment resumes while visible.
        if(isVisible()){
            isShowLoadingDialog = true;
            currentPage = 1;
            getData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @OnClick({R.id.iv_search_account, R.id.iv_search_branch_code, R.id.iv_search_cid, R.id.iv_search_phone, R.id.tv_search_branch_code, R.id.tv_search_phone_code})
    public void onClick(View view) {
        // Each icon hides its own panel and shows the next one, in the order account, branch, CID,
        // phone and back to account. The account, CID and phone icons also empty their input
        // first, but the filter fields keep their values until the next search.
        switch (view.getId()) {
            case R.id.iv_search_account:
                mEditAccount.setText("");
                searchType = SEARCH_TYPE_CID;
                switchView();
                break;
            case R.id.iv_search_branch_code:
                searchType = SEARCH_TYPE_Branch_Code;
                switchView();
                break;
            case R.id.iv_search_cid:
                mEditCid.setText("");
                searchType = SEARCH_TYPE_PHONE;
                switchView();
                break;
            case R.id.iv_search_phone:
                mEditPhone.setText("");
                searchType = SEARCH_TYPE_LOGIN_CODE;
                switchView();
                break;
            case R.id.tv_search_branch_code:
                selectBranchCode();
                break;
            case R.id.tv_search_phone_code:
                selectPhoneCode();
                break;
        }
    }

    private void getData(){
        // The page is sent as a string together with all five filter fields. The request callbacks
        // below keep the list, the paging state and the refresh layout in step.
        mClientPresenter.getClientHomeList(String.valueOf(currentPage), phoneCountry, phoneNumber, objGuid, loginCode, branchId, new IHttpBeanCallback<ClientWrapper>() {
            @Override
            public void onSuccess(ClientWrapper bean) {
                totalPage = bean.getTotalPage();
                Log.e("TAG", "onSuccess: ================" + totalPage);
                // Clearing only on page 1 makes a new search or refresh replace the rows, while
                // later pages append to them.
                if(currentPage == 1) mSearchlsList.clear();
                if(bean.getClientList() != null && bean.getClientList().size() > 0){
                    mSearchlsList.addAll(bean.getClientList());
                 }else {
                    // The toast also appears when page 1 comes back empty, not only at the end of
                    // paging.
                    ToastUtil.messageToast(getActivity(), "no more data");
                 }
                mAdapter.notifyDataSetChanged();

                // The placeholder text shows only when no rows remain after this response.
                if(mSearchlsList.size() > 0) mTvNoContext.setVisibility(View.GONE);
                else  mTvNoContext.setVisibility(View.VISIBLE);
            }

            @Override
            public void onShowing() {
                // The loading dialog is shown at most once per request; pull-to-refresh and
                // load-more set the flag to false, so they never show it.
                finishRefreshing = false;
                if (isShowLoadingDialog){
                    ClientFragment.this.onShowing();
                    isShowLoadingDialog = false;
                }
            }

            @Override
            public void onHideing() {
                // The page number tells which animation to end: above 1 the request was a
                // load-more, otherwise it was a refresh or search.
                finishRefreshing = true;
                // finish Refresh
                if(currentPage > 1) finishLoadMore();
                else  finishRefresh();
                ClientFragment.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // The list is left as it was and a failed load-more page is stepped back so it is
                // requested again. The error is shown against the root layout.
                if(currentPage > 1){
                    currentPage--;
                    finishLoadMore();
                }
                AppUtil.errorHint(getActivity(), errorCode, errorMsg, mLlClient);
            }
        });
    }

    @Override
    public String phone() {
        return mEditPhone.getText().toString().trim();
    }

    @Override
    public String phoneCode() {
        // Strips the "+" that the country dialog's label may contain, giving digits only.
        return mTvCode.getText().toString().trim().replace("+", "");
    }

    @Override
    public String account() {
        return mEditAccount.getText().toString().trim();
    }

    @Override
    public String cid() {
        return mEditCid.getText().toString().trim();
    }


    private void selectPhoneCode(){
        if(mCountryDialog == null){
            // Choosing a country only updates the label; the new code is used at the next phone
            // search action.
            mCountryDialog = new CountryDialog(getActivity(), new CountryDialog.selecterCountryListener() {
                @Override
                public void onResult(String name) {
                    mTvCode.setText(name);
                }
            });
        }
        mCountryDialog.show();
    }


    private void selectBranchCode(){
        if(mBranchDialog == null){
            mBranchDialog = new BranchDialog(getActivity());
            mBranchDialog.setOnBranchListener(new DialogBranchCodeAdapter.BranchListener() {
                @Override
                public void BranchCode(Branch branch) {
                     mTvBranchCode.setText(branch.getBranch_code());
                     // The branch uid, not the displayed branch code, is what getData sends as the
                     // filter.
                     branchId = branch.getUid();
                    initBranch();
                }
            });
        }
        mBranchDialog.show();
    }

    private void switchView(){
        // Panels are mapped by type: PHONE shows the phone panel, LOGIN_CODE the account panel,
        // Branch_Code the CID panel, and the remaining type, CID, shows the branch panel.
        if(searchType == SEARCH_TYPE_PHONE){
            mRlSearchCid.setVisibility(View.GONE);
            mRlSearchAmount.setVisibility(View.GONE);
            mRlSearchPhone.setVisibility(View.VISIBLE);
            mRlSearchBranchCode.setVisibility(View.GONE);
        }else if(searchType == SEARCH_TYPE_LOGIN_CODE) {
            mRlSearchCid.setVisibility(View.GONE);
            mRlSearchAmount.setVisibility(View.VISIBLE);
            mRlSearchPhone.setVisibility(View.GONE);
            mRlSearchBranchCode.setVisibility(View.GONE);
        }else if(searchType == SEARCH_TYPE_Branch_Code) {
            mRlSearchCid.setVisibility(View.VISIBLE);
            mRlSearchAmount.setVisibility(View.GONE);
            mRlSearchPhone.setVisibility(View.GONE);
            mRlSearchBranchCode.setVisibility(View.GONE);
        }else{
            mRlSearchCid.setVisibility(View.GONE);
            mRlSearchAmount.setVisibility(View.GONE);
            mRlSearchPhone.setVisibility(View.GONE);
            mRlSearchBranchCode.setVisibility(View.VISIBLE);
        }
    }

    public void finishLoadMore(){
        refreshLayout.finishLoadMore();
    }

    public void finishRefresh(){
        // SmartRefreshLayout ends the refresh animation after a 50 millisecond delay.
        refreshLayout.finishRefresh(50);
    }

}
