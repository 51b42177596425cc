/*
 * Shows a list of AssetsGradeBean items in a RecyclerView through BaseRvAdapter, which holds the
 * context, the inflater and the list. Each bound row shows the title, a star text built from the
 * context and the percentage. The ViewHolder binds its views with ButterKnife and sends taps on
 * the whole row and on the detail button to OnItemClickListener with the row's layout position.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.AssetsGradeBean;

import java.util.List;

public class AssetGradeRvAdapter extends BaseRvAdapter<AssetsGradeBean> {

    private String TAG = "AssetGradeRvAdapter";

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Called with no null check in onClick, so it must be set before any row or detail button is
     * tapped, or the tap throws NullPointerException.
     */
    private OnItemClickListener onItemClickListener;

    public AssetGradeRvAdapter(Context context, List<AssetsGradeBean> listData) {
        super(context, listData);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.layout_asset_grade_rv_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ViewHolder vh = (ViewHolder)holder;
        // The position comes from RecyclerView and must be within the list held by the base
        // adapter. The list is read directly here, so any change to it must be followed by a
        // notify call.
        AssetsGradeBean assetsGradeBean = getListData().get(position);

        vh.mTvName.setText(assetsGradeBean.getAsset_title());
        vh.mTvStars.setText(assetsGradeBean.getStar(getContext()));
        // The value is shown with a percent sign appended, for example 85 shows as "85%".
        vh.mTvPercent.setText(assetsGradeBean.getPercent() + "%");

    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.ll_grade)
        LinearLayout mLayoutGrade;
        @BindView(R.id.tv_grade_name)
        TextView mTvName;
        @BindView(R.id.tv_grade_stars)
        TextView mTvStars;
        @BindView(R.id.tv_grade_percent)
        TextView mTvPercent;
        @BindView(R.id.btn_grade_detail)
        Button mBtnDetail;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding must run before the listeners are attached, because the annotated fields
            // stay null until ButterKnife fills them.
            ButterKnife.bind(this, itemView);
            mLayoutGrade.setOnClickListener(this);
            mBtnDetail.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Only the two registered ids reach this switch. A row tap means selection and a
            // button tap means detail, and each reports getLayoutPosition for the row as currently
            // laid out.
            switch (v.getId()){
                case R.id.ll_grade:
                    onItemClickListener.onSelectListener(getLayoutPosition());
                    break;
                case R.id.btn_grade_detail:
                    onItemClickListener.onDetailClickListener(getLayoutPosition());
                    break;
            }
        }
    }

    public interface OnItemClickListener{
        void onSelectListener(int position);
        void onDetailClickListener(int position);
    }
}
