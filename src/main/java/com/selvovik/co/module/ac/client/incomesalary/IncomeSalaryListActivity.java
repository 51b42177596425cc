/*
 * Shows a member's salary income records in a pull-to-refresh list with a total amount, and opens
 * add or edit screens from it. launch passes the member and request ids as extras. initViews reads
 * them and wires up the adapter, footer row and listeners. Every onResume and every pull-down
 * reloads the data through ClientPresenter. A shared callback replaces mIncomeSalaryList in full
 * on success and drives the refresh spinner while the request runs. onScroll lets the pull gesture
 * start only at the list's top or when the empty message is shown.
 */
package com.selvovik.co.module.ac.client.incomesalary;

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
import com.selvovik.co.adapter.IncomeSalaryAdapter;
import com.selvovik.co.bean.IncomeSalary;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListTypeCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 收入Salary
 **/

public class IncomeSalaryListActivity extends NetworkBaseActivity implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, AbsListView.OnScrollListener {
  @BindView(R.id.tv_topbar_title)
  TextView mTvTitle;
  @BindView(R.id.ll_income_salary)
  LinearLayout mLinearLayout;
  @BindView(R.id.tv_income_salary_total)
  TextView mTvAmount;
  @BindView(R.id.lv_income_salary_listview)
  ListView mListView;
  @BindView(R.id.tv_income_salary_no_content)
  TextView mTvNotContent;
  @BindView(R.id.swipe)
  SwipeRefreshLayout swipeRefreshLayout;
  private IncomeSalaryAdapter mAdapter;
  private List<IncomeSalary> mIncomeSalaryList = new ArrayList<>();
  private ClientPresenter mClientPresenter;
  private String mMemberId, mRequestId;

  /**
   * Starts this screen; SINGLE_TOP reuses an instance already at the top of the task instead of
   * stacking a second one. initViews reads the memberId and request_id extras.
   */
  public static void launch(Context context, String memberId, String amount, String requestId) {
    Intent intent = new Intent(context, IncomeSalaryListActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.putExtra("memberId", memberId);
    intent.putExtra("amount", amount);
    intent.putExtra("request_id", requestId);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected int attachLayoutRes() {
    return R.layout.activity_layout_income_salary_list;
  }

  @Override
  protected void initViews() {
    mMemberId = getIntent().getStringExtra("memberId");
    mRequestId = getIntent().getStringExtra("request_id");
    mTvTitle.setText(getString(R.string.income_salary));
    mClientPresenter = new ClientPresenter();
    LayoutInflater layoutInflater = LayoutInflater.from(this);
    // onItemClick treats this footer row as the add entry, at index mIncomeSalaryList.size().
    mListView.addFooterView(layoutInflater.inflate(R.layout.layout_headerview,null));
    // The adapter holds this same list object, so later clear and addAll calls followed by
    // notifyDataSetChanged change what is shown.
    mAdapter = new IncomeSalaryAdapter(this, mIncomeSalaryList);
    mListView.setAdapter(mAdapter);
    mListView.setOnItemClickListener(this);
    mListView.setOnScrollListener(this);
    swipeRefreshLayout.setOnRefreshListener(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Reloading here means that returning from the add or edit screen shows fresh data without
    // extra bookkeeping.
    getData();
  }

  private void getData() {
    mClientPresenter.getClientIncomeSalaryList(mMemberId, mRequestId, listCallback);
  }

  @OnClick(R.id.btn_topbar_left)
  public void onClick(View view) {
    if (view.getId() == R.id.btn_topbar_left) {
      finish();
    }
  }

  /**
   * Handles list responses for both the resume load and pull-to-refresh; onShowing and onHideing
   * toggle the spinner around the request.
   */
  private IHttpListTypeCallback<IncomeSalary> listCallback = new IHttpListTypeCallback<IncomeSalary>() {
    @Override
    public void onSuccess(List<IncomeSalary> beanList, String totalAmount) {
      mTvAmount.setText(AppUtil.formatAmountString(totalAmount));
      // The old rows are dropped even when the new result is empty. A null or empty beanList
      // therefore leaves only the no-content message and the total.
      mIncomeSalaryList.clear();
      mAdapter.notifyDataSetChanged();
      if (beanList != null && !beanList.isEmpty()) {
        mTvNotContent.setVisibility(View.GONE);
        mIncomeSalaryList.addAll(beanList);
        mAdapter.notifyDataSetChanged();

      } else {
        mTvNotContent.setVisibility(View.VISIBLE);
      }


      // Runs the one-shot hook installed by onActivityResult, if one is set.
      if (refreshCallback != null) {
        refreshCallback.refreshSuccess();
      }

    }

    @Override
    public void onShowing() {
      swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onHideing() {
      swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
      AppUtil.errorHint(IncomeSalaryListActivity.this, errorCode, errorMsg, mLinearLayout);

    }
  };

  @Override
  public void onRefresh() {
    getData();
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

    // Positions count the list rows and then the footer. With 3 records, positions 0 to 2 open the
    // editor for that record, and position 3 opens the add screen.
    if (mIncomeSalaryList != null) {
      // the footer row sits right after the last item and opens the add screen
      if (position == mIncomeSalaryList.size()) {
        IncomeSalarySubActivity.launch(this, mMemberId, mRequestId);
      } else {
        IncomeSalary incomeSalary = mIncomeSalaryList.get(position);
        IncomeSalaryEditActivity.launch(this, incomeSalary, mMemberId, position);
      }
    }
  }

  @Override
  public void onScrollStateChanged(AbsListView absListView, int scrollState) {

  }

  /**
   * Example: if the first visible row is at position 2, enable stays false and a pull scrolls the
   * list instead of refreshing. At position 0, with the first child's top at 0, pull-to-refresh is
   * allowed.
   */
  @Override
  public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    boolean enable = false;
    if (mListView.getChildCount() > 0 && mListView.getVisibility() == View.VISIBLE) {
      boolean fisrtItemVisble = mListView.getFirstVisiblePosition() == 0;
      boolean topOfFirstItemVisble = false;
      topOfFirstItemVisble = mListView.getChildAt(0).getTop() == 0;
      enable = fisrtItemVisble && topOfFirstItemVisble;
    }
    // When the empty message shows, refresh stays possible even though the list has no rows to
    // scroll.
    if (mTvNotContent.getVisibility() == View.VISIBLE) {
      enable = true;
    }
    swipeRefreshLayout.setEnabled(enable);
  }

  /**
   * One-shot hook run after the next successful load; null means there is nothing to run.
   */
  private RefreshCallback refreshCallback = null;

  public void setRefreshCallback(RefreshCallback refreshCallback) {
    this.refreshCallback = refreshCallback;
  }

  private interface RefreshCallback {
    void refreshSuccess();
  }

  /**
   * Any returning result reloads the list first. For ACTIVITY_REQUEST_CODE with ASK_FOR_REFRESH,
   * the returned position and uid are checked against the row at that position. A mismatch shows a
   * toast; a match installs a callback that only clears itself when the next load succeeds.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    onRefresh();
    super.onActivityResult(requestCode, resultCode, data);

    if (requestCode == Constants.ACTIVITY_REQUEST_CODE
      && resultCode == Constants.ASK_FOR_REFRESH) {
      // Missing extras default to row 0 and uid 0.
      int lastPosition = data.getIntExtra("position", 0);
      long uid = data.getLongExtra("uid", 0);
      if (!(mIncomeSalaryList.get(lastPosition) != null && mIncomeSalaryList.get(lastPosition).getUid() == uid)) {
        ToastUtil.messageToastLong(IncomeSalaryListActivity.this, "Automatic jump failed");
      } else {
        setRefreshCallback(new RefreshCallback() {
          @Override
          public void refreshSuccess() {
            setRefreshCallback(null);
          }
        });

      }
    }
  }
}
