/*
 * Shows relatives as checkboxes bound to each Relative's is_business_owner flag, and uses the list
 * beans themselves as the selection state. A click writes the new flag into the bean at the
 * click's adapter position, then builds the uid string from the whole list and passes it to the
 * listener given at construction. The string is empty when nothing is ticked.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.Relative;

import java.util.List;

/**
 * Owners of an asset: each relative with a checkbox (is_business_owner 1 when ticked). After each
 * tick the listener gets the uids of all ticked relatives joined by commas.
 */
public class RelativeRvAdapter extends BaseRvAdapter<Relative> {
    /**
     * May be null; the flag is still written into the bean on each click.
     */
    private onResultListener mListener;

    public RelativeRvAdapter(Context context, List<Relative> list, onResultListener listener) {
        super(context, list);
        mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_relative_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Relative relative = getListData().get(position);
        viewHolder.cbRelative.setText(relative.getName());
        // Any value other than 1 shows the box unticked.
        viewHolder.cbRelative.setChecked(relative.getIs_business_owner() == 1);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_relative_select)
        CheckBox cbRelative;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.cb_relative_select)
        public void onClick() {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            // isChecked already holds the toggled state when this handler runs.
            getListData().get(position).setIs_business_owner(cbRelative.isChecked() ? 1 : 0);
            if (mListener != null) {
                // Built only when a listener exists; for example, ticked uids 3 and 8 give "3,8",
                // in list order.
                StringBuilder ids = new StringBuilder();
                for (Relative relative : getListData()) {
                    if (relative.getIs_business_owner() == 1) {
                        // The comma goes before every entry but the first, so the string has no
                        // leading or trailing comma.
                        if (ids.length() > 0) ids.append(",");
                        ids.append(relative.getUid());
                    }
                }
                mListener.onResult(ids.toString());
            }
        }
    }

    public interface onResultListener {
        void onResult(String ids);
    }
}
