/*
 * Lists portfolio clients and opens a selected client's contact list, with a search by login text
 * and a from and end date. Each onResume reloads the whole list through
 * getPortfolioClientInfoList. The search button sends the trimmed search text together with
 * fromDateStr and endDateStr to searchPortfolioClientInfoList. Both success callbacks replace the
 * contents of clientList in place and refresh the adapter. The two date fields are set from
 * DateSelectDialog callbacks. A tap on a row or sub-row launches
 * PortfolioClientContractListActivity with ids taken from the tapped element.
 */
package com.selvovik.co.module.ac.task;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.portfolio.PortfolioClientRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.portfolio.IPortfolioClient;
import com.selvovik.co.bean.portfolio.PortfolioClientListSubItem;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.widget.dialog.DateSelectDialog;

import java.util.ArrayList;
import java.util.List;

public class PortfolioClientListActivity extends NetworkBaseActivity {

  private PortfolioClientRvAdapter adapter;
  /**
   * The one list given to the adapter; loads clear and refill it in place and never assign a new
   * list.
   */
  private List<IPortfolioClient> clientList = new ArrayList<>();

  @BindView(R.id.rv_client_list)
  RecyclerView rvClientList;
  @BindView(R.id.tv_no_context)
  TextView tvNoContext;
  @BindView(R.id.tv_topbar_title)
  TextView tvTopbarTitle;
  @BindView(R.id.edit_search_account)
  EditText editSearchAccount;
  @BindView(R.id.edit_from)
  TextView editFrom;
  @BindView(R.id.edit_end)
  TextView editEnd;
  /**
   * Each replaced on every tap of its date field, so it always points at the most recently opened
   * dialog.
   */
  private DateSelectDialog fromDialog;
  private DateSelectDialog endDialog;
  /**
   * Empty until a date is picked, so a search made before any pick sends empty strings for the
   * range.
   */
  private String fromDateStr = "";
  private String endDateStr = "";

  @Override
  protected int attachLayoutRes() {
    return R.layout.activity_portfolio_client_list;
  }

  /**
   * FLAG_ACTIVITY_SINGLE_TOP stops a second launch from stacking another copy when this screen is
   * already on top.
   */
  public static void launch(Context context) {
    Intent mainMenuIntent = new Intent(context, PortfolioClientListActivity.class);
    mainMenuIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    context.startActivity(mainMenuIntent);
  }

  @Override
  protected void initViews() {
    tvTopbarTitle.setText(R.string.pms_client_list);
    adapter = new PortfolioClientRvAdapter(this, clientList);
    // position is used directly as an index into clientList, and innerPosition as an index into
    // that element's getSubItems().
    PortfolioClientRvAdapter.OnItemClickListener listener = new PortfolioClientRvAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(int position) {
        // getAlertId() fills the target screen's client_id extra and getAlertDataID() its
        // alert_data_id extra, and the editable extra is left out, so that screen opens editable.
        PortfolioClientContractListActivity.launch(PortfolioClientListActivity.this, clientList.get(position).getAlertId(), clientList.get(position).getAlertDataID());
      }

      @Override
      public void onSubItemClick(int position, int innerPosition) {
        // A sub-row opens the same screen read-only.
        PortfolioClientContractListActivity.launch(PortfolioClientListActivity.this, clientList.get(position).getSubItems().get(innerPosition).getAlterId(), clientList.get(position).getSubItems().get(innerPosition).getAlterDataId(), false);
      }
    };
    adapter.setOnItemClickListener(listener);
    rvClientList.setLayoutManager(new LinearLayoutManager(this));
    rvClientList.addItemDecoration(new RvItemDecoration(this, LinearLayoutManager.VERTICAL));
    rvClientList.setAdapter(adapter);
  }

  /**
   * Reloads the unfiltered list every time the screen returns to the front, so the list shown
   * after a search goes back to the full list after the user leaves and returns.
   */
  @Override
  protected void onResume() {
    super.onResume();
    clientList.clear();
    getClientListData();
  }

  /**
   * Success replaces the rows; on failure the list keeps whatever was there, which after onResume
   * is nothing.
   */
  private void getClientListData() {
    new TaskPresenter().getPortfolioClientInfoList(new IHttpListCallback<IPortfolioClient>() {
      @Override
      public void onShowing() {
        PortfolioClientListActivity.this.onShowing();
      }

      @Override
      public void onHideing() {
        PortfolioClientListActivity.this.onHideing();
      }

      @Override
      public void onFailed(int errorCode, String errorMsg) {
        PortfolioClientListActivity.this.onFailed(errorCode, errorMsg);
      }

      @Override
      public void onSuccess(List<IPortfolioClient> beanList) {
        clientList.clear();
        clientList.addAll(beanList);
        adapter.notifyDataSetChanged();
      }
    });
  }

  /**
   * loginCode and both date strings are passed as they stand; the from and end dates are not
   * checked against each other.
   */
  private void searchClientListData(String loginCode) {
    new TaskPresenter().searchPortfolioClientInfoList(loginCode, fromDateStr,endDateStr, new IHttpListCallback<IPortfolioClient>() {
      @Override
      public void onShowing() {
        PortfolioClientListActivity.this.onShowing();
      }

      @Override
      public void onHideing() {
        PortfolioClientListActivity.this.onHideing();
      }

      @Override
      public void onFailed(int errorCode, String errorMsg) {
        PortfolioClientListActivity.this.onFailed(errorCode, errorMsg);
      }

      @Override
      public void onSuccess(List<IPortfolioClient> beanList) {
        clientList.clear();
        clientList.addAll(beanList);
        adapter.notifyDataSetChanged();
      }
    });
  }

  @OnClick({R.id.btn_topbar_left, R.id.btn_search, R.id.edit_from, R.id.edit_end})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_topbar_left:
        finish();
        break;
      case R.id.btn_search:
        // The text is trimmed, so "  abc " is sent as "abc"; an empty box still starts a search.
        searchClientListData(editSearchAccount.getText().toString().trim());
        break;
      case R.id.edit_from:
        fromDialog = new DateSelectDialog(this,false,DateSelectDialog.SHOW_DATE_RANGE_TYPE_CURRENT);
        // Only the start of the selected range is used and end is ignored; parse then format turns
        // the picked value into DateUtil's format before it is shown and stored.
        fromDialog.setOnSelectDateComplete((start,end)->{
          fromDateStr = DateUtil.format(DateUtil.parse(start));
          editFrom.setText(fromDateStr);
          fromDialog.dismiss();
        });
        fromDialog.show();
        break;
      case R.id.edit_end:
        // Mirrors the from branch but writes to endDateStr and editEnd.
        endDialog = new DateSelectDialog(this,false,DateSelectDialog.SHOW_DATE_RANGE_TYPE_CURRENT);
        endDialog.setOnSelectDateComplete((start,end)->{
          endDateStr = DateUtil.format(DateUtil.parse(start));
          editEnd.setText(endDateStr);
          endDialog.dismiss();
        });
        endDialog.show();
        break;
    }
  }

}
