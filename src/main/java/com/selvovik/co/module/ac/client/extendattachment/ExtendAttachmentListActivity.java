/*
 * Shows a pull-to-refresh list of one member's extend attachments together with a formatted income
 * total, and opens the add screen or the edit screen from it. ClientPresenter loads the data every
 * time the screen resumes, on a pull and after any activity result. Each successful load refills
 * the one list that the adapter shares. The footer row acts as the "add" entry. The scroll
 * listener allows pull-to-refresh only when the list is at its very top or is showing its empty
 * text.
 */
package com.selvovik.co.module.ac.client.extendattachment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.ExtendAttachmentAdapter;
import com.selvovik.co.bean.ExtendAttachment;
import com.selvovik.co.bean.ExtendAttachmentDataBean;
import com.selvovik.co.bean.ExtendAttachmentTitleListBean;
import com.selvovik.co.bean.custom.CustomDataBean;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class ExtendAttachmentListActivity extends NetworkBaseActivity implements SwipeRefreshLayout.OnRefreshListener,
    AdapterView.OnItemClickListener,AbsListView.OnScrollListener{

    @BindView(R.id.ll_extend_attachment_list)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.lv_extend_attachment_listview)
    ListView mListView;
    @BindView(R.id.tv_extend_attachment_no_content)
    TextView mTvNotContent;
    @BindView(R.id.tv_income_attachment_total)
    TextView mTvAmount;
    /**
     * The adapter holds this same instance, so loads clear and refill it in place instead of
     * replacing it.
     */
    private List<ExtendAttachment> mExtendAttachmentList = new ArrayList<>();
    private ExtendAttachmentAdapter mAdapter;
    private ClientPresenter mClientPresenter;
    private String mMemberId;
    private String mRequestId;
    /**
     * Titles and custom codes from the latest successful load; they are handed on to the add
     * screen.
     */
    List<ExtendAttachmentTitleListBean> titleListBeans = new ArrayList<>();
    List<CustomDataBean> customDataBeanList = new ArrayList<>();
    /**
     * Notified after each successful load when it is not null.
     */
    private RefreshCallback refreshCallback = null;

    /**
     * With FLAG_ACTIVITY_SINGLE_TOP, an instance already on top of the task is reused instead of
     * stacking a new one.
     */
    public static void launch(Context context,String memberId,String amount,String request_id) {
        Intent intent = new Intent(context,ExtendAttachmentListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId",memberId);
        intent.putExtra("amount",amount);
        intent.putExtra("request_id",request_id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_extend_attachment_list;
    }

    @Override
    protected void initViews() {
        mMemberId = getIntent().getStringExtra("memberId");
        mRequestId = getIntent().getStringExtra("request_id");
        mTvTitle.setText(getString(R.string.extend_attachment));
        mClientPresenter = new ClientPresenter();
        // The footer comes after all items, so its position equals the item count, and onItemClick
        // treats that position as "add".
        mListView.addFooterView(LayoutInflater.from(this).inflate(R.layout.layout_headerview,null));
        mAdapter = new ExtendAttachmentAdapter(this,mExtendAttachmentList);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        mListView.setOnScrollListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the list whenever the user comes back from another screen.
        getData();
    }

    private void getData() {
        mClientPresenter.getExtendAttachmentList(mMemberId, mRequestId, new IHttpBeanCallback<ExtendAttachmentDataBean>() {
            @Override
            public void onSuccess(ExtendAttachmentDataBean bean) {
                mTvAmount.setText(AppUtil.formatAmountString(bean.getTotal_income()));
                titleListBeans = bean.getTitle_list();
                customDataBeanList = bean.getCustom_code_list();
                // Clearing and notifying first removes the old rows even when the new list turns
                // out to be null.
                mExtendAttachmentList.clear();
                mAdapter.notifyDataSetChanged();
                // The empty text appears only for a null list; a non-null empty list hides it and
                // shows only the footer.
                if(bean.getList() != null) {
                    mTvNotContent.setVisibility(View.GONE);
                    mExtendAttachmentList.addAll(bean.getList());
                    mAdapter.notifyDataSetChanged();
                } else {
                    mTvNotContent.setVisibility(View.VISIBLE);
                }

                if(refreshCallback != null) {
                    refreshCallback.refreshSuccess();
                }
            }

            @Override
            public void onShowing() {
                // onShowing and onHideing show and hide the swipe spinner while a request runs.
                swipeRefreshLayout.setRefreshing(true);
            }

            @Override
            public void onHideing() {
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // On failure the current rows stay in place, and the error is shown through
                // AppUtil against the root layout.
                AppUtil.errorHint(ExtendAttachmentListActivity.this,errorCode,errorMsg,mLinearLayout);

            }
        });
    }
    @OnClick({R.id.btn_topbar_left})
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
                default:
                    break;
        }
    }
    @Override
    public void onRefresh() {
        getData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(mExtendAttachmentList != null) {
            // Example: with 3 items, positions 0 to 2 open the edit screen for that item and
            // position 3, the footer, opens the add screen.
            if(position == mExtendAttachmentList.size()) {
                //添加
                ExtendAttachmentSubActivity.launch(this,mMemberId,mRequestId,titleListBeans,customDataBeanList);
            } else {
                //编辑
                ExtendAttachment extendAttachment = mExtendAttachmentList.get(position);
                ExtendAttachmentEditActivity.launch(this,mMemberId,extendAttachment,position);
            }
        }

    }
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        boolean enable = false;
        // Refresh is enabled only when the first row is visible and its top lies exactly at the
        // list's top; a partly scrolled first row gives a negative top and keeps refresh disabled.
        if (mListView.getChildCount() > 0 && mListView.getVisibility() == View.VISIBLE) {
            // check if the first item of the list is visible
            boolean firstItemVisible = mListView.getFirstVisiblePosition() == 0;
            // check if the top of the first item is visible
            boolean topOfFirstItemVisible = mListView.getChildAt(0).getTop() == 0;
            // enabling or disabling the refresh layout
            enable = firstItemVisible && topOfFirstItemVisible;
        }
        // While the empty text is shown, pull-to-refresh is always allowed, so the user can retry
        // a load that came back empty.
        if(mTvNotContent.getVisibility() == View.VISIBLE) {
            enable = true;
        }
        swipeRefreshLayout.setEnabled(enable);
    }

    public void setRefreshCallback(RefreshCallback refreshCallback) {
        this.refreshCallback = refreshCallback;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after every returning activity, whatever the request and result codes are.
        onRefresh();
    }

    private interface RefreshCallback {
        void refreshSuccess();
    }
}
