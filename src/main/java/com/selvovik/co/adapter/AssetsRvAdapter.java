/*
 * Lists the assets of one request, each row showing cert type, name, size, value and SN. When type
 * is 0 each row shows a delete control; tapping it notifies the listener, then asks for
 * confirmation. A confirmed item with an empty uid is removed only from the list, while one with a
 * uid is deleted through the presenter. The holder is that request's callback: it removes the row
 * on success, shows a toast on failure, and passes loading state to the hosting activity.
 */
package com.selvovik.co.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.AssetsAddRequset;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.presenter.UpLoadFilePresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.dialog.PromptDialog;

import java.util.List;

public class AssetsRvAdapter extends BaseRvAdapter<AssetsAddRequset> {
    /**
     * The same list passed to the base class; rows are read from and removed through this
     * reference.
     */
    private List<AssetsAddRequset> mAssetsList;
    private NetworkBaseUploadActivity mContext;
    /**
     * One presenter per adapter, shared by all rows for delete requests.
     */
    private UpLoadFilePresenter mUploadPresenter = new UpLoadFilePresenter();
    private String mRequestId;
    /**
     * 0 显示删除按钮，其他值隐藏
     */
    private int type = 0;
    /**
     * Called on every delete tap with no null check, so set it before rows can be clicked.
     */
    private OnRvItemsClickListener listener;
    /**
     * Holds the latest dialog so its own callback can dismiss it.
     */
    private PromptDialog mProptDialog;

    public void setListener(OnRvItemsClickListener listener) {
        this.listener = listener;
    }

    public AssetsRvAdapter(@NonNull NetworkBaseUploadActivity context,
                           List<AssetsAddRequset> mList,
                           String requestId,
                           int type) {
        super(context, mList);
        this.mContext = context;
        this.mAssetsList = mList;
        this.mRequestId = requestId;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.layout_add_asset_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        AssetsAddRequset assetsAddRequset = mAssetsList.get(position);
        // 证件
        viewHolder.mTvAssetsCertType.setText("Cert Type:" + assetsAddRequset.getAsset_cert_type());
        // 尺寸
        viewHolder.mTvSize.setText("Size:" + assetsAddRequset.getSize());
        // 名称
        viewHolder.mTvAssetsName.setText(assetsAddRequset.getAsset_name());
        // 评估
        viewHolder.mTvEvaluation.setText("Value:" + assetsAddRequset.getEvaluation());
        // 编号
        viewHolder.mTvAssetsSN.setText("SN:" + assetsAddRequset.getAsset_sn());

        // Type 0 shows the delete control and its splitter; any other value hides both, making the
        // list read-only.
        if (type == 0) {
            viewHolder.mTvCancel.setVisibility(View.VISIBLE);
            viewHolder.mViewSplitter.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTvCancel.setVisibility(View.GONE);
            viewHolder.mViewSplitter.setVisibility(View.GONE);
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            IHttpEmptyCallback {
        @BindView(R.id.ll_asset_simple_info)
        LinearLayout mLlAssetSimpleInfo;
        @BindView(R.id.tv_assets_cert_type)
        TextView mTvAssetsCertType;
        @BindView(R.id.tv_assets_name)
        TextView mTvAssetsName;
        @BindView(R.id.tv_size)
        TextView mTvSize;
        @BindView(R.id.tv_evaluation)
        TextView mTvEvaluation;
        @BindView(R.id.tv_assets_sn)
        TextView mTvAssetsSN;
        @BindView(R.id.view_splitter)
        View mViewSplitter;
        @BindView(R.id.tv_delete)
        TextView mTvCancel;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Delete and row taps both go to onClick, which switches on the view id.
            mTvCancel.setOnClickListener(this::onClick);
            mLlAssetSimpleInfo.setOnClickListener(this::onClick);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_delete:
                    // The listener hears the tap before the dialog appears, whether or not
                    // deletion is then confirmed.
                    listener.OnCancleClick();
                    // 每次为当前点击的条目创建对话框
                    mProptDialog = new PromptDialog(mContext,
                            "Are you sure you want to delete this?", true,
                            new PromptDialog.PromptDialogButtonListener() {

                                @Override
                                public void onResult(int clickedBtnIndex) {
                                    // Button index 1 confirms; any other index only dismisses the
                                    // dialog.
                                    if (clickedBtnIndex == 1) {
                                        // 本地数据
                                        if (TextUtils.isEmpty(mAssetsList.get(getAdapterPosition()).getUid())) {
                                            mAssetsList.remove(getAdapterPosition());
                                            notifyDataSetChanged();
                                        } else {
                                            // The holder passes itself as callback, so the result
                                            // is handled by onSuccess or onFailed below.
                                            mUploadPresenter.deleteClientRequestAsset(mRequestId, mAssetsList.get(getAdapterPosition()).getUid(), ViewHolder.this);
                                        }
                                    } else {
                                        mProptDialog.dismiss();
                                    }
                                }
                            });
                    mProptDialog.show();
                    break;
                case R.id.ll_asset_simple_info:
                    AssetsAddRequset assets = mAssetsList.get(getAdapterPosition());

                    break;
            }
        }

        @Override
        public void onSuccess() {
            // Removes the item at the holder's position when the response arrives, then redraws
            // every row.
            mAssetsList.remove(getAdapterPosition());
            notifyDataSetChanged();
            ToastUtil.messageToast(getContext(), "Delete success");
        }

        @Override
        public void onShowing() {
            // Loading state is forwarded to the activity that owns this adapter.
            mContext.onShowing();
        }

        @Override
        public void onHideing() {
            mContext.onHideing();
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            // On failure the item stays in the list.
            ToastUtil.messageToast(getContext(), "Delete failed");
        }
    }

    public interface OnRvItemsClickListener {
        /**
         * item 资产取消按钮点击
         */
        void OnCancleClick();
    }
}
