/*
 * Lets the user pick one member from a paged server search. Pages of 20 from ClientPresenter are
 * added to mMemberList and drawn by MemberSearchAdapter inside llContent. Scrolling to the bottom
 * asks for the next page. A new search increments mSearchGeneration, so replies that belong to an
 * older search are dropped. Tapping an item selects it, and confirm passes its uid and display
 * name to the listener and dismisses.
 */
package com.selvovik.co.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.common.MemberSearchAdapter;
import com.selvovik.co.bean.mou.SearchMemberWrapper;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;

import java.util.ArrayList;
import java.util.List;

public class MemberSearchDialog extends Dialog{

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.sv_content)
    ScrollView svContent;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    private final ClientPresenter mPresenter = new ClientPresenter();
    private MemberSearchAdapter mAdapter;
    private SearchMemberWrapper.MemberItem mSelectedItem;
    private final List<SearchMemberWrapper.MemberItem> mMemberList = new ArrayList<>();
    private OnMemberSelectedListener mListener;

    /**
     * The page number of the most recent next-page request; it is stepped back when that request
     * fails.
     */
    private int mCurrentPage = 1;
    private final int mPageSize = 20;
    private String mCurrentSearchText = "";
    private boolean mIsLoading = false;
    /**
     * Stays true while the last page came back full, and gates scroll-driven loading.
     */
    private boolean mHasMore = true;
    private String mNoNeedMemberStr = "";
    /**
     * Each request captures this counter; a reply is applied only if the counter has not moved
     * since.
     */
    private int mSearchGeneration = 0;

    public MemberSearchDialog(Context context) {
        super(context, R.style.style_parent_dialog);
    }

    public void setOnMemberSelectedListener(OnMemberSelectedListener listener) {
        this.mListener = listener;
    }

    /**
     * Can be called before or after onCreate: before, the value is kept and applied in initViews;
     * after, it goes straight to the adapter.
     */
    public void setNoNeedMemberStr(String str) {
        this.mNoNeedMemberStr = str;
        if (mAdapter != null) {
            mAdapter.setDisabledUids(this.mNoNeedMemberStr);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_member_search);
        ButterKnife.bind(this);

        Window window = getWindow();
        // The dialog spans the full width and sizes its height to its content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        initViews();
    }

    private void initViews() {
        mAdapter = new MemberSearchAdapter(getContext(), mMemberList);
        mAdapter.setDisabledUids(mNoNeedMemberStr);
        // Selecting redraws the list with the chosen uid marked; only one item is held at a time.
        mAdapter.setOnItemClickListener(item -> {
            mSelectedItem = item;
            mAdapter.setSelectedUid(item.getUid());
            mAdapter.notifyDataSetChanged();
            llContent.removeAllViews();
            llContent.addView(mAdapter.getContainerView());
        });

        llContent.addView(mAdapter.getView());

        // diff is how far the last child extends below the visible bottom. For example, with child
        // bottom 1200, height 800 and scrollY 400, diff is 0, so the next page loads.
        svContent.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            View child = svContent.getChildAt(svContent.getChildCount() - 1);
            if (child != null) {
                int diff = (child.getBottom() - (svContent.getHeight() + svContent.getScrollY()));
                if (diff <= 0) {
                    if (!mIsLoading && mHasMore) {
                        loadNextPage();
                    }
                }
            }
        });

        // The first load shows all members for empty text. It does not go through resetAndSearch,
        // so the generation stays 0.
        searchMember("", 1, true);

        tvSearch.setOnClickListener(v -> {
            String text = etSearch.getText().toString();
            resetAndSearch(text);
        });

        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            String text = etSearch.getText().toString();
            resetAndSearch(text);
            return true;
        });

        // Confirm does nothing until an item has been tapped.
        tvConfirm.setOnClickListener(v -> {
            if (mSelectedItem != null && mListener != null) {
                mListener.onSelected(mSelectedItem.getUid(), mSelectedItem.getDisplay_name());
                dismiss();
            }
        });

        tvCancel.setOnClickListener(v -> dismiss());
    }

    private void searchMember(String searchText, int page, boolean isReset) {
        // Captured when the request is sent and compared against the field when the reply arrives.
        final int generation = mSearchGeneration;
        mPresenter.searchMemberPage(searchText, page, mPageSize, new IHttpBeanCallback<SearchMemberWrapper>() {
            @Override
            public void onSuccess(SearchMemberWrapper bean) {
                if (generation != mSearchGeneration) {
                    return;
                }
                mIsLoading = false;
                if (isReset) {
                    // Old results stay on screen until the reset reply arrives, and are then
                    // replaced.
                    mMemberList.clear();
                }
                // The items come from getData, or from getList when getData is null.
                List<SearchMemberWrapper.MemberItem> dataList = null;
                if (bean != null) {
                    dataList = bean.getData();
                    if (dataList == null) {
                        dataList = bean.getList();
                    }
                }
                if (dataList != null && !dataList.isEmpty()) {
                    mMemberList.addAll(dataList);
                    // A full page means more may follow. For example, 20 items keeps paging and 13
                    // stops it.
                    mHasMore = dataList.size() >= mPageSize;
                } else {
                    mHasMore = false;
                }

                mAdapter.notifyDataSetChanged();
                llContent.removeAllViews();
                llContent.addView(mAdapter.getContainerView());
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // On failure the loading flag is cleared and a next-page mCurrentPage is stepped
                // back so the page is requested again; the list and mHasMore keep their values.
                if (generation != mSearchGeneration) {
                    return;
                }
                mIsLoading = false;
                if (!isReset) {
                    mCurrentPage--;
                }
            }

            @Override
            public void onShowing() {
            }

            @Override
            public void onHideing() {
            }
        });
    }

    /**
     * Clearing mIsLoading here lets paging start while an older request is still pending. The
     * generation bump makes that request's reply be ignored.
     */
    private void resetAndSearch(String searchText) {
        mCurrentSearchText = searchText;
        mSearchGeneration++;
        mIsLoading = false;
        mCurrentPage = 1;
        mHasMore = true;
        searchMember(searchText, 1, true);
    }

    /**
     * The page number is advanced before the request, and onFailed undoes it for a failed
     * next-page load.
     */
    private void loadNextPage() {
        if (!mHasMore || mIsLoading) {
            return;
        }
        mIsLoading = true;
        mCurrentPage++;
        searchMember(mCurrentSearchText, mCurrentPage, false);
    }

    public interface OnMemberSelectedListener {
        void onSelected(String uid, String displayName);
    }

    @OnClick(R.id.tv_cancel)
    public void onClose(View view){
        dismiss();
    }
}
