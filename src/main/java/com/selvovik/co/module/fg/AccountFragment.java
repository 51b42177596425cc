/*
 * Shows the signed-in user's account page. Name and code come from the stored User, while branch,
 * exchange rates, nbc rate, avatar and per-currency balances come from AccountPresenter. initViews
 * fills the local fields and sets up a list adapter that shares mBanlanceList. getData runs from
 * onResume while the fragment is visible; it refills that shared list and keeps the AccountInfo
 * for later clicks. onClick sends each menu entry to its screen, and the entries that need
 * AccountInfo show a loading-failure toast until a fetch has succeeded.
 */
package com.selvovik.co.module.fg;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.CashOnHandRvAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.AccountInfo;
import com.selvovik.co.bean.CashOnHandBalance;
import com.selvovik.co.bean.User;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.AlbumActivity;
import com.selvovik.co.module.ac.MainActivity;
import com.selvovik.co.module.ac.WebViewActivity;
import com.selvovik.co.module.ac.account.CashOnHandActivity;
import com.selvovik.co.module.ac.account.SettingActivity;
import com.selvovik.co.module.ac.account.ToolsActivity;
import com.selvovik.co.module.ac.account.accountinfo.CoAccountInfoActivity;
import com.selvovik.co.module.ac.account.receive.ReceiveContractListActivity;
import com.selvovik.co.module.ac.account.transfer.TransferActivity;
import com.selvovik.co.module.base.NetworkBaseFragment;
import com.selvovik.co.presenter.AccountPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.PreferenceUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CircleImageViewBroder2;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户
 */

public class AccountFragment extends NetworkBaseFragment {
    private String TAG = "AccountFragment";
    @BindView(R.id.ll_fg_account)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_fg_account_user_name)
    TextView mTvUserName;//用户名
    @BindView(R.id.tv_fg_account_user_code)
    TextView mTvUserCode;//账号
    @BindView(R.id.tv_fg_account_branch)
    TextView mTvBranch;//支行
    @BindView(R.id.iv_account_head)
    CircleImageViewBroder2 mIvHead;

    @BindView(R.id.rv_account_cash_on_hand)
    RecyclerView mRvCashOnHand;
    private CashOnHandRvAdapter adapter;

    @BindView(R.id.tv_account_receive)
    TextView mTvReceive;//回单
    @BindView(R.id.view_account_receive)
    View mViewReceive;

    @BindView(R.id.tv_account_transfer)
    TextView mTvTransfer;//转账
    @BindView(R.id.view_account_transfer)
    View mViewTransfer;

    private AccountPresenter persenter = new AccountPresenter();
    /**
     * Stays null until the first successful getData; onClick checks it before opening the company
     * account or transfer screens.
     */
    private AccountInfo mAccountInfo = null;
    /**
     * The same instance is held by CashOnHandRvAdapter, so getData changes its contents in place
     * and then notifies the adapter.
     */
    private List<CashOnHandBalance> mBanlanceList = new ArrayList<>();
    private GridLayoutManager mGridViewLayoutManger;

    @BindView(R.id.tv_nbc_rate)
    TextView tvNbcRate;
    @BindView(R.id.tv_buy_price)
    TextView tvBuyPrice;
    @BindView(R.id.tv_sell_price)
    TextView tvSellPrice;
    public static AccountFragment getInstance() {
        return new AccountFragment();
    }

    /**
     * Copied from the stored User in initViews and sent along to the report page.
     */
    private String userId;
    private String token;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_layout_main_account;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initViews() {
        // The name, code, uid and token used here all come from the user saved in preferences, not
        // from the network call.
        User user = PreferenceUtil.getInstance().getUser();
        mTvUserName.setText(user.getUserName());
        mTvUserCode.setText(getString(R.string.account) + ": " + user.getUserCode());
        userId = user.getUid();
        token = user.getToken();
        // Only a user whose position string equals the credit_officer constant sees the receive
        // and transfer entries and their two separator views. For everyone else all four views are
        // GONE.
        if (Constants.userPosition.credit_officer.toString().equals(user.getUser_position())) {//有接收回单
            mViewReceive.setVisibility(View.VISIBLE);
            mTvReceive.setVisibility(View.VISIBLE);


            mViewTransfer.setVisibility(View.VISIBLE);
            mTvTransfer.setVisibility(View.VISIBLE);

        } else {//没有权限
            mViewReceive.setVisibility(View.GONE);
            mTvReceive.setVisibility(View.GONE);

            mViewTransfer.setVisibility(View.GONE);
            mTvTransfer.setVisibility(View.GONE);
        }

        mGridViewLayoutManger = new GridLayoutManager(getActivity(), 4);

        mRvCashOnHand.setLayoutManager(mGridViewLayoutManger);
        // The adapter is given the same list object that getData later refills.
        adapter = new CashOnHandRvAdapter(getActivity(), mBanlanceList);
        mRvCashOnHand.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvCashOnHand.setAdapter(adapter);
        mRvCashOnHand.addItemDecoration(new RvItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        setListeners();
    }

    private void setListeners() {
        adapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // The position indexes mBanlanceList directly, which matches the adapter because
                // both hold the same list.
                CashOnHandBalance banlance = mBanlanceList.get(position);
                CashOnHandActivity.launch(getActivity(), banlance);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches only while the fragment is visible, so a resume while hidden does not reload.
        // Every visible resume fetches again, so balances are refreshed after returning from
        // another screen.
        if (isVisible()) {
            getData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When a child screen returns Constants.FINISH_ACTIVITY as its result, the whole hosting
        // activity is finished, not just this fragment.
        if (resultCode==Constants.FINISH_ACTIVITY){
            getActivity().finish();
        }
    }

    private void getData() {
        persenter.getAccountInfo(new IHttpBeanCallback<AccountInfo>() {
            @Override
            public void onSuccess(AccountInfo bean) {
                mAccountInfo = bean;
                mTvBranch.setText(getString(R.string.branch) + ": " + bean.getBranch_name());
                String imagePath = bean.getUser_image();
                // Both rates are read from a nested exchange-rate object on the same AccountInfo.
                tvBuyPrice.setText(bean.getExchange_rate().getBuyPrice());
                tvSellPrice.setText(bean.getExchange_rate().getSellPrice());
                tvNbcRate.setText(bean.getNbc_rate());
                // Skips the avatar load when the path is empty or is the literal text "null",
                // which leaves the view's current image in place.
                if (!TextUtils.isEmpty(imagePath) && !"null".equals(imagePath)) {
                    Glide.with(getActivity()).load(imagePath).into(mIvHead);
                }

                // Clearing and then calling addAll keeps the list reference the adapter holds
                // while replacing everything in it.
                mBanlanceList.clear();
                List<CashOnHandBalance> banlanceList = bean.getAllCurrency();
                mBanlanceList.addAll(banlanceList);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onShowing() {
                AccountFragment.this.onShowing();
            }

            @Override
            public void onHideing() {
                AccountFragment.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // The error hint is anchored to the fragment's root layout.
                AppUtil.errorHint(getActivity(), errorCode, errorMsg, mLinearLayout);
            }
        });
    }

    @OnClick({R.id.ll_fg_account_login, R.id.tv_account_receive, R.id.tv_account_transfer, R.id.tv_account_tool, R.id.tv_account_report, R.id.tv_account_setting, R.id.tv_album})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_fg_account_login://公司账户登录
                // The cast means the host activity has to be a MainActivity for this entry to
                // work.
                if (mAccountInfo != null) {
                    CoAccountInfoActivity.launch((MainActivity) getActivity(), mAccountInfo);
                } else {
                    ToastUtil.messageToast(getActivity(), getString(R.string.loading_failure));
                }
                break;

            case R.id.tv_account_receive://接收回单
                ReceiveContractListActivity.launch(getActivity());
                break;

            case R.id.tv_account_transfer://转账
                if (mAccountInfo != null) {
                    TransferActivity.launch(getActivity(), mAccountInfo);
                } else {
                    ToastUtil.messageToast(getActivity(), getString(R.string.loading_failure));
                }
                break;

            case R.id.tv_account_tool://工具
                ToolsActivity.launch(getActivity());
                break;

            case R.id.tv_account_report://打开网页报表
                String report = "https://demo.app.example/microbank/wap_operator/index.php?";
                // The base URL, the user_id/token string and the act/op string are passed as
                // separate arguments; WebViewActivity decides how they are combined.
                WebViewActivity.launch(getActivity(), report, "&user_id=" + userId + "&token=" + token, "act=report&op=loanReportPage", 0);
                break;

            case R.id.tv_account_setting:
                SettingActivity.launch(getActivity());
                break;
            case R.id.tv_album: //藏宝盆
                Intent intent = new Intent(mContext, AlbumActivity.class);
                // SINGLE_TOP reuses an AlbumActivity that is already at the top of the task
                // instead of stacking a second one.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                mContext.startActivity(intent);
                break;
        }
    }

}
