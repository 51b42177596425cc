/*
 * Lists client documents. initViews sets up a RecyclerView backed by documentDetailList and then
 * fetches data through ClientPresenter. The presenter's callback appends the results and refreshes
 * the adapter. Loading and error notifications are relayed to the handlers the activity inherits
 * from NetworkBaseActivity.
 */
package com.selvovik.co.module;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.DocumentDetailRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.IDocumentDetail;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.widget.AutoMarqueeTextView;

import java.util.ArrayList;
import java.util.List;

public class ClientDocumentListActivity extends NetworkBaseActivity {

    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.rv_document)
    RecyclerView rvDocument;

    private DocumentDetailRvAdapter adapter;
    /**
     * The adapter holds this same list instance, so the list is changed in place with clear and
     * addAll; reassigning the field would leave the adapter on the old list.
     */
    private List<IDocumentDetail> documentDetailList = new ArrayList<>();

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, ClientDocumentListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_client_document_list;
    }

    @Override
    protected void initViews() {
        // Cleared before the adapter is built so that a repeated initViews starts from an empty
        // list.
        documentDetailList.clear();
        tvTopbarTitle.setText(R.string.document_list);
        adapter = new DocumentDetailRvAdapter(this, documentDetailList);
        rvDocument.setLayoutManager(new LinearLayoutManager(this));
        rvDocument.addItemDecoration(new RvItemDecoration(this, 1));
        rvDocument.setAdapter(adapter);

        getListData();
    }

    private void getListData() {
        ClientPresenter presenter = new ClientPresenter();
        presenter.getDocumentList(new IHttpListCallback<IDocumentDetail>() {
            @Override
            public void onSuccess(List<IDocumentDetail> beanList) {
                // A null or empty result leaves the list untouched. A non-empty one is appended
                // rather than swapped in, and notifyDataSetChanged redraws every row.
                if (beanList != null && beanList.size() > 0) {
                    documentDetailList.addAll(beanList);
                    adapter.notifyDataSetChanged();
                }
            }

            // The three state callbacks are forwarded to the same-named methods of the enclosing
            // activity.
            @Override
            public void onShowing() {
                ClientDocumentListActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                ClientDocumentListActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                ClientDocumentListActivity.this.onFailed(errorCode, errorMsg);
            }
        });
    }

    @OnClick(R.id.btn_topbar_left)
    public void onViewClicked() {
        finish();
    }
}
