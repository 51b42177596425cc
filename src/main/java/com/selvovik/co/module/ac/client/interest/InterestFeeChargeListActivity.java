/*
 * Lists the interest fee charges of one request and opens InterestFeeChargeAddActivity to add or
 * edit them. The request id comes from the launch intent. Every onResume calls getListData, which
 * replaces both interestFeeBeans and feeTypes from one server response, so the list is refreshed
 * after returning from the form. The feeTypes from that response are passed to the form in both
 * add and edit mode, and the adapter's edit callback picks the charge by position from
 * interestFeeBeans.
 */
package com.selvovik.co.module.ac.client.interest;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.InterestFeeRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.FeeType;
import com.selvovik.co.bean.InterestFeeBean;
import com.selvovik.co.bean.InterestFeeMixtureBean;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;

import java.util.ArrayList;
import java.util.List;

public class InterestFeeChargeListActivity extends NetworkBaseActivity {


    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.rv_interest_charge)
    RecyclerView rvInterestCharge;

    /**
     * Request whose charges are listed; read once in initViews and passed on to both form
     * launchers.
     */
    private String requestId;
    private ClientPresenter mClientPresenter;
    private InterestFeeRvAdapter adapter;
    /**
     * Declared as ArrayList because the launchers put it as a Parcelable array list extra. It
     * stays empty until the first getListData response, so an add tapped before then opens the
     * form with no fee types.
     */
    private ArrayList<FeeType> feeTypes = new ArrayList<>();
    /**
     * Shared with the adapter; getListData clears and refills this same list so that
     * notifyDataSetChanged shows the new rows.
     */
    private List<InterestFeeBean> interestFeeBeans = new ArrayList<>();

    /**
     * Opens the list for one request; FLAG_ACTIVITY_SINGLE_TOP reuses an instance already on top
     * instead of creating another.
     */
    public static void launch(Context context, String requestId) {
        Intent intent = new Intent(context, InterestFeeChargeListActivity.class);
        intent.putExtra("request_id", requestId);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_interest_fee_charge_list;
    }

    @Override
    protected void initViews() {
        tvTopbarTitle.setText(getString(R.string.interest_fee_charge));
        tvTopbarTitle.setAllCaps(true);

        mClientPresenter = new ClientPresenter();

        requestId = getIntent().getStringExtra("request_id");

        adapter = new InterestFeeRvAdapter(InterestFeeChargeListActivity.this, interestFeeBeans);
        rvInterestCharge.setAdapter(adapter);
        rvInterestCharge.setLayoutManager(new LinearLayoutManager(InterestFeeChargeListActivity.this));
        rvInterestCharge.addItemDecoration(new RvItemDecoration(InterestFeeChargeListActivity.this, 1));

        // Edit opens the form with the tapped charge and the current fee types. position indexes
        // interestFeeBeans, which is the adapter's own list, so the two stay aligned.
        adapter.setInterestFeeClickListener(new InterestFeeRvAdapter.OnInterestFeeClickListener() {
            @Override
            public void onInterestFeeEditClick(int position) {
                //edit
                InterestFeeChargeAddActivity.launchEdit(InterestFeeChargeListActivity.this, requestId, interestFeeBeans.get(position), feeTypes);

            }

            @Override
            public void onInterestFeeDeleteClick(int position) {
            }
        });
    }

    /**
     * Reloads on every resume, including the first one after initViews and each return from the
     * add or edit form, so saved or deleted charges appear without a manual refresh.
     */
    @Override
    protected void onResume() {
        super.onResume();

        getListData();
    }

    @OnClick({R.id.btn_topbar_left, R.id.rl_add_fee})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.rl_add_fee:
                InterestFeeChargeAddActivity.launchAdd(InterestFeeChargeListActivity.this, requestId, feeTypes);
                break;
        }
    }

    /**
     * Both lists are cleared before refilling, so a response with a null or empty part empties
     * that part rather than keeping stale entries. The adapter shows only the charge list;
     * feeTypes is kept for the next launch of the form.
     */
    private void getListData() {
        mClientPresenter.getInterestFeeList(requestId, new IHttpBeanCallback<InterestFeeMixtureBean>() {
            @Override
            public void onShowing() {
                InterestFeeChargeListActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                InterestFeeChargeListActivity.this.onHideing();
            }

            @Override
            public void onFailed(int httpCode, String serviceMsg) {
                InterestFeeChargeListActivity.this.onFailed(httpCode, serviceMsg);
            }

            @Override
            public void onSuccess(InterestFeeMixtureBean mixtureBean) {
                feeTypes.clear();
                interestFeeBeans.clear();

                if(mixtureBean.getFeeBeans() != null &&
                        mixtureBean.getFeeBeans().size() > 0) {
                    interestFeeBeans.addAll(mixtureBean.getFeeBeans());
                }

                if(mixtureBean.getFeeTypes() != null &&
                        mixtureBean.getFeeTypes().size() > 0) {
                    feeTypes.addAll(mixtureBean.getFeeTypes());
                }

                adapter.notifyDataSetChanged();
            }
        });
    }

    private void deleteInterestFee(String interestFeeId) {
        mClientPresenter.deleteInterestFee(interestFeeId, new IHttpEmptyCallback() {
            @Override
            public void onShowing() {
                InterestFeeChargeListActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                InterestFeeChargeListActivity.this.onHideing();
            }

            @Override
            public void onFailed(int httpCode, String serviceMsg) {
                InterestFeeChargeListActivity.this.onFailed(httpCode, serviceMsg);
            }

            @Override
            public void onSuccess() {
                ToastUtil.messageToast(InterestFeeChargeListActivity.this, getString(R.string.success));
                getListData();
            }
        });
    }
}
