/*
 * Shows social-survey entries, one row per IAssetSocialSurvey. On each bind it loads the
 * neighbor-type list from system data and turns the survey's type code into a display name. Name
 * and creator are written as they are, while evaluation and comment get fixed English labels. A
 * tap on a row's container reports its adapter position to the base adapter's
 * mOnItemClickListener.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.IAssetSocialSurvey;
import com.selvovik.co.bean.NeighborType;
import com.selvovik.co.http.api.InitAPI;

import java.util.List;

public class AssetSurveyAdapter extends BaseRvAdapter<IAssetSocialSurvey> {
    public AssetSurveyAdapter(Context context, List<IAssetSocialSurvey> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_asset_survey, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // A fresh InitAPI is built and the system data reloaded on every bind, so each row coming
        // into view repeats the lookup.
        InitAPI initAPI = new InitAPI();
        initAPI.setContext(getContext());
        // The same list is walked for every row, so the cost grows with the number of neighbor
        // types.
        List<NeighborType> neighborTypeList = initAPI.jsonSystemDataInit().getNeighborTypeList();
        // There is no break, so if several types match, the last one wins. If none match, the
        // relationship text is left empty. A null type in the system
        // list would throw here.
        viewHolder.tvSurveyRelationship.setText("");
        for (NeighborType neighborType : neighborTypeList) {
            if (neighborType.getType().equals(getListData().get(position).getType())) {
                viewHolder.tvSurveyRelationship.setText(neighborType.getName());
            }
        }
        viewHolder.tvSurveyName.setText(getListData().get(position).getName());
        viewHolder.tvSurveyCreator.setText(getListData().get(position).getCreator());
        // Example: an evaluate of 5 shows "Evaluation: 5".
        viewHolder.tvEvaluation.setText("Evaluation: " + getListData().get(position).getEvaluate());
        // The newline puts the comment text on its own line below the label.
        viewHolder.tvSurveySimpleInfo.setText("Comment: \n" + getListData().get(position).getComment());
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_survey_name)
        TextView tvSurveyName;
        @BindView(R.id.tv_survey_relationship)
        TextView tvSurveyRelationship;
        @BindView(R.id.tv_survey_creator)
        TextView tvSurveyCreator;
        @BindView(R.id.tv_survey_simple_info)
        TextView tvSurveySimpleInfo;
        @BindView(R.id.tv_evaluation)
        TextView tvEvaluation;
        @BindView(R.id.ll_survey_list_item)
        LinearLayout llSurveyListItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The method reference sends taps on the row container to this holder's onClick.
            llSurveyListItem.setOnClickListener(this::onClick);
        }

        @Override
        public void onClick(View view) {
            // The position is read at tap time, so it reflects moves made since binding.
            mOnItemClickListener.OnItemClickListener(getAdapterPosition());
        }
    }
}
