/*
 * Shows the contacts for one client alert and lets the user either add a visit result or open the
 * existing visit's details. launch puts the client id, the alert data id and optionally an
 * editable flag into the Intent, and initViews reads them back and attaches an adapter over
 * contractList. Each onResume empties the list and fetches again through
 * TaskPresenter.getContractList. The success callback refills the list, passes hitByAll and
 * queryStatusAll to the adapter and keeps them along with the visit id and state. onViewClicked
 * later uses those kept values for the add-result and detail screens, and the visit state picks
 * which of those two buttons is shown.
 */
package com.selvovik.co.module.ac.task;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.portfolio.PortfolioClientContractListRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.portfolio.IPortfolioDetail;
import com.selvovik.co.bean.portfolio.PortfolioContact;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.widget.AutoMarqueeTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * attachLayoutRes and initViews override hooks from NetworkBaseActivity, and the request callback
 * forwards its loading and failure events to that activity's onShowing, onHideing and onFailed.
 */
public class PortfolioClientContractListActivity extends NetworkBaseActivity {

  @BindView(R.id.btn_topbar_left)
  ImageButton btnTopbarLeft;
  @BindView(R.id.btn_topbar_right2)
  ImageButton btnTopbarRight2;
  @BindView(R.id.tv_topbar_right)
  TextView tvTopbarRight;
  @BindView(R.id.btn_topbar_right)
  ImageButton btnTopbarRight;
  @BindView(R.id.tv_topbar_title)
  AutoMarqueeTextView tvTopbarTitle;
  @BindView(R.id.rv_contact_list)
  RecyclerView rvContactList;
  @BindView(R.id.btn_add_result)
  TextView btnAddResult;
  @BindView(R.id.btn_result_detail)
  TextView btnResultDetail;
  @BindView(R.id.rl_area)
  RelativeLayout rlArea;
  /**
   * Handed to the adapter in initViews; the code only clears and refills this same list and then
   * calls notifyDataSetChanged, and never assigns a new list.
   */
  private List<IPortfolioDetail> contractList = new ArrayList<>();
  private PortfolioClientContractListRvAdapter adapter;
  private String clientID;
  private String alertDataId;
  private int visitState = 0;//0、未访问，1已访问
  /**
   * Stays 0 until a load succeeds; it is turned into a string for the detail screen, so 17 is sent
   * as "17".
   */
  private int visitId = 0;
  /**
   * Both stay null until the first successful load and are then handed unchanged to the add-result
   * screen.
   */
  private String queryStatusAll;
  private String hitByAll;
  /**
   * Read with a default of true, so a screen opened with the three-argument launch is editable.
   */
  private boolean editable;

  @Override
  protected int attachLayoutRes() {
    return R.layout.activity_portfolio_client_contract_list;
  }

  /**
   * Leaves out the editable extra, which makes initViews fall back to true.
   */
  public static void launch(Context mContext, String id, String alterDataId) {
    Intent intent = new Intent(mContext, PortfolioClientContractListActivity.class);
    intent.putExtra("client_id", id);
    intent.putExtra("alert_data_id", alterDataId);
    mContext.startActivity(intent);
  }

  public static void launch(Context mContext, String id, String alterDataId, boolean editable) {
    Intent intent = new Intent(mContext, PortfolioClientContractListActivity.class);
    intent.putExtra("client_id", id);
    intent.putExtra("alert_data_id", alterDataId);
    intent.putExtra("editable", editable);
    mContext.startActivity(intent);
  }

  @Override
  protected void initViews() {
    tvTopbarTitle.setText(R.string.pms_client_detail);
    clientID = getIntent().getStringExtra("client_id");
    alertDataId = getIntent().getStringExtra("alert_data_id");
    // All three values are read once per activity instance; a later Intent does not update them
    // here.
    editable = getIntent().getBooleanExtra("editable", true);
    adapter = new PortfolioClientContractListRvAdapter(this, contractList);
    rvContactList.setLayoutManager(new LinearLayoutManager(this));
    rvContactList.addItemDecoration(new RvItemDecoration(this, LinearLayoutManager.VERTICAL));
    rvContactList.setAdapter(adapter);
  }

  @OnClick({R.id.btn_topbar_left, R.id.btn_add_result, R.id.btn_result_detail})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_topbar_left:
        finish();
        break;
      case R.id.btn_add_result:
        // Uses whatever the last successful load stored; before any load has succeeded, both
        // strings are still null.
        PortfolioChangeVisitResultActivity.LaunchAdd(this, clientID, alertDataId, hitByAll, queryStatusAll);
        break;
      case R.id.btn_result_detail:
        PortfolioVisitDetailActivity.launch(this, String.valueOf(visitId), alertDataId);
        break;
    }
  }

  /**
   * Runs on first show and again each time the screen comes back to the front, including after the
   * add-result and detail screens close, so the data is always fetched again.
   */
  @Override
  protected void onResume() {
    super.onResume();
    contractList.clear();
    // The adapter is told about the emptied list right away, so old rows are not shown while the
    // request is pending.
    adapter.notifyDataSetChanged();
    getContractList();
  }

  private void getContractList() {
    new TaskPresenter().getContractList(clientID, alertDataId, new IHttpBeanCallback<PortfolioContact>() {
      @Override
      public void onShowing() {
        PortfolioClientContractListActivity.this.onShowing();
      }

      @Override
      public void onHideing() {
        PortfolioClientContractListActivity.this.onHideing();
      }

      @Override
      public void onFailed(int errorCode, String errorMsg) {
        PortfolioClientContractListActivity.this.onFailed(errorCode, errorMsg);
      }

      @Override
      public void onSuccess(PortfolioContact bean) {
        // Cleared again because two resumes can leave two requests in flight; clearing here means
        // the list ends up holding one response's rows, not both combined.
        contractList.clear();
        hitByAll = bean.getVisitInfo().getHitByAll();
        queryStatusAll = bean.getVisitInfo().getQueryStatusAll();
        adapter.setHitByAll(hitByAll);
        adapter.setQueryStatusAll(queryStatusAll);
        // A null or empty detail list skips the addAll.
        if (bean.getDetailList() != null && bean.getDetailList().size() > 0) {
          contractList.addAll(bean.getDetailList());
        }
        adapter.notifyDataSetChanged();
        visitId = bean.getVisitInfo().getCbcVisitId();
        visitState = bean.getVisitInfo().getVisitState();
        // rlArea is only ever made visible, never hidden, so a read-only launch leaves it however
        // the layout sets it.
        if (editable) {
          rlArea.setVisibility(View.VISIBLE);
        }
        // After a load exactly one of the two buttons is visible: any nonzero state, such as 1,
        // hides add and shows detail, and 0 does the reverse.
        if (visitState != 0) {//已访问
          btnAddResult.setVisibility(View.GONE);
          btnResultDetail.setVisibility(View.VISIBLE);
        } else {
          btnResultDetail.setVisibility(View.GONE);
          btnAddResult.setVisibility(View.VISIBLE);
        }
      }
    });
  }
}
