/*
 * Holds the list handling shared by the request register tabs. A subclass calls setAdapter once
 * with its RecyclerView, which wires row taps and the delete and submit callbacks. Later it calls
 * getRequestRegisterList with a status code, which fetches rows into the shared
 * mRequestRegisterBeanList. Delete and submit first ask for confirmation in a PromptDialog and
 * then call TaskAPI; on success, only a fragment set up with isShowAdd true reloads itself.
 * Request failures go to NetworkBaseFragment's onFailed.
 */
package com.selvovik.co.module.fg.task;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.RequestRegisterAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.RequestRegisterBean;
import com.selvovik.co.http.api.TaskAPI;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.module.ac.task.RequestRegisterAddActivity;
import com.selvovik.co.module.ac.task.RequestRegisterDetailActivity;
import com.selvovik.co.module.ac.task.RequestRegisterEditActivity;
import com.selvovik.co.module.base.NetworkBaseFragment;
import com.selvovik.co.widget.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.List;

public abstract class RequestRegisterBaseFragment extends NetworkBaseFragment {

    private PromptDialog mDeleteDialog;
    private RequestRegisterAdapter mRequestRegisterAdapter;
    private TaskAPI mTaskAPI = new TaskAPI();
    /**
     * This list is refilled only by getRequestRegisterList. Adapter positions index into it, and
     * subclasses read its size after each refresh.
     */
    public List<RequestRegisterBean> mRequestRegisterBeanList = new ArrayList<>();
    /**
     * Set by setAdapter. It decides whether a tapped row opens the edit or the detail screen, and
     * whether a successful delete or submit reloads the list.
     */
    private boolean isShowAdd;


    /**
     * A subclass passes this callback to getRequestRegisterList; it fires after the list has been
     * refilled and the adapter notified.
     */
    interface OnRefreshListener {
        public void onListener();
    }

    /**
     * Must run before any fetch result arrives, because getRequestRegisterList calls
     * notifyDataSetChanged on the adapter built here. The adapter is constructed with
     * mRequestRegisterBeanList, which later refreshes change in place rather than replace.
     */
    public void setAdapter(RecyclerView rvList, boolean isShowAdd) {
        this.isShowAdd = isShowAdd;
        mRequestRegisterAdapter = new RequestRegisterAdapter(getActivity(), mRequestRegisterBeanList, isShowAdd);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.addItemDecoration(new RvItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        rvList.setAdapter(mRequestRegisterAdapter);

        mRequestRegisterAdapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // the row after the last item opens the add screen
                if(position == mRequestRegisterBeanList.size()){
                    RequestRegisterAddActivity.launch(getActivity());
                } else{
                    // Positions below the list size index a real row. Its uid opens the edit
                    // screen when isShowAdd is true and the detail screen otherwise. Example: with
                    // three rows, a tap at 1 uses the second row's uid, while a tap at 3 goes to
                    // the add screen.
                    String uid = mRequestRegisterBeanList.get(position).getUid();
                    if (isShowAdd) {
                        RequestRegisterEditActivity.launch(getActivity(),uid);
                    } else {
                        RequestRegisterDetailActivity.launch(getActivity(),uid);
                    }
                }

            }
        });

        mRequestRegisterAdapter.setOnRequestRegisterLisener(new RequestRegisterAdapter.OnRequestRegisterLisener() {
            @Override
            public void onDeleteClickListener(int position) {
                RequestRegisterBean requestRegisterBean = mRequestRegisterBeanList.get(position);
                deleteRequestRegister(requestRegisterBean);
            }

            @Override
            public void onSubmitListener(int position) {
                String request_id = mRequestRegisterBeanList.get(position).getUid();
                submitNewRequestRegister(request_id);
            }
        });
    }

    /**
     * Asks for confirmation and then submits the request with the given uid. mDeleteDialog is
     * shared with deleteRequestRegister, so each call replaces the dialog stored there.
     */
    private void submitNewRequestRegister(final String request_id) {
        mDeleteDialog = new PromptDialog(getActivity(), getString(R.string.sure_submit), false, new PromptDialog.PromptDialogButtonListener() {
            @Override
            public void onResult(int clickedBtnIndex) {
                // Button index 1 is the confirm action; any other index only dismisses the dialog
                // and sends nothing.
                if (clickedBtnIndex == 1) {
                    onShowing();
                    mTaskAPI.submitNewRequestRegister(request_id, new OnHttpEmptyListener() {
                        @Override
                        public void onSuccess() {
                            // onHideing is called in both the success and the failure callback,
                            // pairing it with the onShowing made before the request.
                            onHideing();
                            if (isShowAdd) {
                                // The cast holds because, among these subclasses, only
                                // RequestRegisterNewFragment calls setAdapter with true. Any other
                                // subclass passing true would make this cast throw
                                // ClassCastException.
                                RequestRegisterNewFragment requestRegisterNewFragment = (RequestRegisterNewFragment) RequestRegisterBaseFragment.this;
                                requestRegisterNewFragment.getData();
                            }
                        }

                        @Override
                        public void onFailed(int errorCode, String errorMsg) {
                            onHideing();
                            // The qualified super reaches NetworkBaseFragment's onFailed on the
                            // enclosing fragment; a plain super here would refer to the anonymous
                            // listener's own superclass.
                            RequestRegisterBaseFragment.super.onFailed(errorCode, errorMsg);
                        }
                    });
                } else {
                    mDeleteDialog.dismiss();
                }
            }
        });
        mDeleteDialog.show();
    }

    /**
     * Uses the same confirm-then-request flow as submitNewRequestRegister, but sends the bean's
     * uid to the delete call.
     */
    private void deleteRequestRegister(final RequestRegisterBean requestRegisterBean) {
        mDeleteDialog = new PromptDialog(getActivity(), getString(R.string.sure_delete), false, new PromptDialog.PromptDialogButtonListener() {
            @Override
            public void onResult(int clickedBtnIndex) {
                if (clickedBtnIndex == 1) {
                    onShowing();
                    mTaskAPI.deleteRequestRegister(requestRegisterBean.getUid(), new OnHttpEmptyListener() {
                        @Override
                        public void onSuccess() {
                            onHideing();
                            if (isShowAdd) {
                                RequestRegisterNewFragment requestRegisterNewFragment = (RequestRegisterNewFragment) RequestRegisterBaseFragment.this;
                                requestRegisterNewFragment.getData();
                            }
                        }

                        @Override
                        public void onFailed(int errorCode, String errorMsg) {
                            onHideing();
                            RequestRegisterBaseFragment.super.onFailed(errorCode, errorMsg);
                        }
                    });
                } else {
                    mDeleteDialog.dismiss();
                }
            }
        });
        mDeleteDialog.show();
    }


    /**
     * status is passed unchanged to TaskAPI, and each subclass supplies its own fixed value.
     */
    public void getRequestRegisterList(int status, final OnRefreshListener itemClickListener) {
        mTaskAPI.getRequestRegisterList(status, new OnHttpListListener<RequestRegisterBean>() {
            @Override
            public void onSuccess(List<RequestRegisterBean> beanList) {
                // Clearing first means a null beanList leaves an empty list rather than stale
                // rows. The list object stays the one given to the adapter; notifyDataSetChanged
                // then redraws, and the subclass callback updates its empty-state view.
                mRequestRegisterBeanList.clear();
                if (beanList != null) {
                    mRequestRegisterBeanList.addAll(beanList);
                }
                mRequestRegisterAdapter.notifyDataSetChanged();
                itemClickListener.onListener();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                RequestRegisterBaseFragment.super.onFailed(errorCode, errorMsg);
            }
        });
    }


}
