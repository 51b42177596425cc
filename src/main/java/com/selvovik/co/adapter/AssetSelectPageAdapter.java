/*
 * Drives a whole asset-selection page from one RecyclerView whose list mixes row markers and data.
 * An Integer element is itself the view type, a SelectedAssetWrapper is a chosen asset, and a bare
 * ClientRequestAssetSelectBean is a row of the full asset list. getItemViewType maps each element
 * to a type, onCreateViewHolder builds the matching row, and onBindViewHolder fills only the rows
 * that carry data. Taps go out through OnPageActionListener and the optional add action. The
 * setters never refresh rows themselves, so the caller must notify the adapter after changing
 * selection or search text.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.ClientRequestAssetSelectBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 资产选择页面整体适配器
 * <p>
 * 所有内容都在一个 RecyclerView 中：
 * - type 0: 步骤标题
 * - type 1: 已选资产列表的每一项
 * - type 2: 已选资产为空时的占位文本
 * - type 3: 搜索输入框 + 新增按钮
 * - type 4: 全部资产列表的每一项
 * - type 5: 全部资产为空时的占位文本
 */
public class AssetSelectPageAdapter extends BaseRvAdapter<Object> {

    /**
     * These values double as the Integer markers placed in the list; an element Integer 3, for
     * example, renders the search box, so whoever builds the list must use these same numbers.
     */
    private static final int TYPE_STEP_HEADER = 0;
    private static final int TYPE_SELECTED_ITEM = 1;
    private static final int TYPE_SELECTED_EMPTY = 2;
    private static final int TYPE_SEARCH_BOX = 3;
    private static final int TYPE_ASSET_ITEM = 4;
    private static final int TYPE_ASSET_EMPTY = 5;

    /**
     * Each callback carries the bean of the tapped row, not its position, and the receiver decides
     * how to update selectedIds and the list.
     */
    public interface OnPageActionListener {
        /** 点击选中/取消选中按钮 切换勾选状态 */
        void onAssetCheckToggle(ClientRequestAssetSelectBean bean);

        /** 点击资产项 */
        void onAssetItemClick(ClientRequestAssetSelectBean bean);

        /** 点击已选资产项 */
        void onSelectedAssetClick(ClientRequestAssetSelectBean bean);

        /** 点击移除按钮 移除勾选 */
        void onSelectedAssetRemove(ClientRequestAssetSelectBean bean);

        /** 搜索 */
        void onSearch(String keyword);
    }

    private OnPageActionListener mListener;
    /**
     * Ids of checked assets; an asset row's check box is ticked when its getAssetId() is in here.
     * It is the adapter's own list, so later changes to the list passed in do not show.
     */
    private List<String> selectedIds = new ArrayList<>();
    /**
     * Never null, because setSearchBoxText maps null to an empty string; this lets
     * onBindViewHolder compare it without a null check.
     */
    private String mSearchBoxText = "";
    /**
     * When null, the add-button container is hidden and onAddClick does nothing.
     */
    private Runnable mAddButtonAction;

    public AssetSelectPageAdapter(Context context, List<Object> list) {
        super(context, list);
    }

    /**
     * Replaces rather than merges, so passing null or an empty list clears every tick at the next
     * bind.
     */
    public void setSelectedIds(List<String> ids) {
        this.selectedIds.clear();
        if (ids != null) this.selectedIds.addAll(ids);
    }

    public void setSearchBoxText(String text) {
        this.mSearchBoxText = text != null ? text : "";
    }

    public void setOnPageActionListener(OnPageActionListener listener) {
        this.mListener = listener;
    }

    public void setAddButtonAction(Runnable action) {
        this.mAddButtonAction = action;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: for the list [0, wrapper, 3, bean], positions 0 to 3 give types 0, 1, 3 and 4.
        Object item = getListData().get(position);
        if (item instanceof Integer) {
            // Any Integer is returned unchanged, even one outside 0 to 5, and onCreateViewHolder
            // then falls back to a blank text row.
            return (int) item;
        } else if (item instanceof SelectedAssetWrapper) {
            return TYPE_SELECTED_ITEM;
        } else if (item instanceof ClientRequestAssetSelectBean) {
            return TYPE_ASSET_ITEM;
        }
        // Any other element class defers to BaseRvAdapter's own view type.
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_STEP_HEADER:
                return new StepHeaderViewHolder(getLayoutInflater().inflate(R.layout.item_asset_select_step_header, parent, false));
            case TYPE_SELECTED_ITEM:
                return new SelectedAssetViewHolder(getLayoutInflater().inflate(R.layout.item_client_request_selected_asset, parent, false));
            case TYPE_SELECTED_EMPTY:
                // The empty-selection placeholder is a blank TextView built in code rather than
                // inflated.
                return new EmptyTextViewHolder(createEmptyTextView(parent, ""));
            case TYPE_SEARCH_BOX:
                return new SearchBoxViewHolder(getLayoutInflater().inflate(R.layout.item_asset_select_search_box, parent, false));
            case TYPE_ASSET_ITEM:
                return new AssetItemViewHolder(getLayoutInflater().inflate(R.layout.item_client_request_select_asset, parent, false));
            case TYPE_ASSET_EMPTY:
                // Only the empty full-list placeholder carries a message, taken from a string
                // resource.
                return new EmptyTextViewHolder(createEmptyTextView(parent, parent.getContext().getString(R.string.error_1011)));
            default:
                // Unknown types still get a holder, since onCreateViewHolder may not return null.
                return new EmptyTextViewHolder(createEmptyTextView(parent, ""));
        }
    }

    /**
     * Builds a centered, full-width text row; the 40 passed to setPadding is raw pixels, not dp.
     */
    private TextView createEmptyTextView(ViewGroup parent, String text) {
        TextView tv = new TextView(parent.getContext());
        tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setGravity(android.view.Gravity.CENTER);
        tv.setPadding(0, 40, 0, 40);
        tv.setTextColor(parent.getContext().getResources().getColor(R.color.colorTextColor4));
        tv.setText(text);
        return tv;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the list element, so each cast below matches what
        // getItemViewType decided.
        int type = getItemViewType(position);
        Object item = getListData().get(position);
        switch (type) {
            case TYPE_SELECTED_ITEM:
                SelectedAssetWrapper wrapper = (SelectedAssetWrapper) item;
                ClientRequestAssetSelectBean selectedAsset = wrapper.asset;
                SelectedAssetViewHolder sh = (SelectedAssetViewHolder) holder;
                sh.tvName.setText(selectedAsset.getAssetName());
                sh.tvSn.setText(selectedAsset.getAssetSn());
                break;
            case TYPE_ASSET_ITEM:
                ClientRequestAssetSelectBean asset = (ClientRequestAssetSelectBean) item;
                AssetItemViewHolder vh = (AssetItemViewHolder) holder;
                vh.tvName.setText(asset.getAssetName());
                vh.tvSn.setText(asset.getAssetSn());
                // The tick comes only from selectedIds, never from the view's earlier state, so a
                // reused row does not carry a stale tick.
                vh.checkSelect.setChecked(selectedIds.contains(asset.getAssetId()));
                break;
            case TYPE_SEARCH_BOX:
                SearchBoxViewHolder sbh = (SearchBoxViewHolder) holder;
                // The add button is shown only when an add action has been set.
                sbh.cvAddBtn.setVisibility(mAddButtonAction != null ? View.VISIBLE : View.GONE);
                // The field is written only when there is non-empty text that differs from what it
                // shows, which leaves the user's cursor alone on rebinds. An empty mSearchBoxText
                // therefore never clears the field.
                if (!TextUtils.isEmpty(mSearchBoxText) && !mSearchBoxText.equals(sbh.etSearch.getText().toString())) {
                    sbh.etSearch.setText(mSearchBoxText);
                    // setText moves the cursor to the start, so it is put back at the end of the
                    // text.
                    sbh.etSearch.setSelection(mSearchBoxText.length());
                }
                break;
            // type 0, 2, 5 不需要绑定数据
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int type = holder.getItemViewType();
        // Marking the fixed rows not recyclable keeps RecyclerView from putting them in its pool
        // for reuse at other positions.
        if (type == TYPE_STEP_HEADER || type == TYPE_SEARCH_BOX || type == TYPE_SELECTED_EMPTY || type == TYPE_ASSET_EMPTY) {
            holder.setIsRecyclable(false);
        }
    }

    /**
     * Wrapping lets the same bean class appear as both a selected row and an asset row, since
     * getItemViewType tells them apart by class.
     */
    public static class SelectedAssetWrapper {
        public ClientRequestAssetSelectBean asset;

        public SelectedAssetWrapper(ClientRequestAssetSelectBean asset) {
            this.asset = asset;
        }
    }

    // ==================== ViewHolders ====================

    /** type 0: 步骤标题 */
    class StepHeaderViewHolder extends RecyclerView.ViewHolder {
        StepHeaderViewHolder(android.view.View view) {
            super(view);
        }
    }

    /** type 1: 已选资产项 */
    class SelectedAssetViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_selected_asset_name)
        TextView tvName;
        @BindView(R.id.tv_selected_asset_sn)
        TextView tvSn;

        SelectedAssetViewHolder(android.view.View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Both ids come here, and the clicked view's id picks the callback.
         */
        @OnClick({R.id.ll_selected_asset_root, R.id.tv_selected_asset_remove})
        public void onViewClicked(android.view.View view) {
            if (mListener == null) return;
            // The position is read at click time, not captured at bind, so items inserted or
            // removed since binding do not shift it. A click during a pending layout change yields
            // NO_POSITION and is ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            SelectedAssetWrapper wrapper = (SelectedAssetWrapper) getListData().get(position);
            switch (view.getId()) {
                case R.id.ll_selected_asset_root:
                    mListener.onSelectedAssetClick(wrapper.asset);
                    break;
                case R.id.tv_selected_asset_remove:
                    mListener.onSelectedAssetRemove(wrapper.asset);
                    break;
            }
        }
    }

    /** type 2/5: 空提示文本 */
    class EmptyTextViewHolder extends RecyclerView.ViewHolder {
        EmptyTextViewHolder(android.view.View view) {
            super(view);
        }
    }

    /** type 3: 搜索框 + 新增按钮 */
    class SearchBoxViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.et_select_assets_search)
        EditText etSearch;
        @BindView(R.id.iv_select_assets_search_btn)
        ImageView ivSearch;
        @BindView(R.id.cv_select_assets_add_btn)
        android.view.View cvAddBtn;

        SearchBoxViewHolder(android.view.View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The keyboard runs the same search as the icon. Returning true consumes the search or
            // unspecified action, and other actions go to the default handling.
            etSearch.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(android.widget.TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH
                            || actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                            || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        if (mListener != null) {
                            // The keyword is trimmed, so input of only spaces is passed on as an
                            // empty string.
                            mListener.onSearch(etSearch.getText().toString().trim());
                        }
                        return true;
                    }
                    return false;
                }
            });
        }

        @OnClick(R.id.iv_select_assets_search_btn)
        public void onSearchClick() {
            if (mListener != null) {
                // Same path as the keyboard search, with the same trimming.
                mListener.onSearch(etSearch.getText().toString().trim());
            }
        }

        @OnClick(R.id.iv_select_assets_add_btn)
        public void onAddClick() {
            // Without an action nothing happens, which matches the container being hidden in
            // onBindViewHolder.
            if (mAddButtonAction != null) {
                mAddButtonAction.run();
            }
        }
    }

    /** type 4: 全部资产项 */
    class AssetItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_assets_name)
        TextView tvName;
        @BindView(R.id.tv_assets_sn)
        TextView tvSn;
        @BindView(R.id.check_select)
        CheckBox checkSelect;

        AssetItemViewHolder(android.view.View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * The row container goes to onAssetItemClick and the check box to onAssetCheckToggle. The
         * adapter never changes selectedIds itself, so a tick the user makes holds only until the
         * next bind reads selectedIds again.
         */
        @OnClick({R.id.ll_select_request_asset, R.id.check_select})
        public void onViewClicked(android.view.View view) {
            if (mListener == null) return;
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            ClientRequestAssetSelectBean bean = (ClientRequestAssetSelectBean) getListData().get(position);
            switch (view.getId()) {
                case R.id.ll_select_request_asset:
                    mListener.onAssetItemClick(bean);
                    break;
                case R.id.check_select:
                    mListener.onAssetCheckToggle(bean);
                    break;
            }
        }
    }
}
