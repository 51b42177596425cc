/*
 * Binds each survey to one list row showing respondent name, phone, evaluation, creator and a
 * relationship label, and passes row taps to the base adapter's click listener. Rows map one to
 * one onto list indexes, with no header row. The relationship label comes from matching the
 * survey's respondent type against the neighbor types that InitAPI reads from system data, on each
 * bind.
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
import com.selvovik.co.bean.NeighborType;
import com.selvovik.co.bean.SurveyBean;
import com.selvovik.co.http.api.InitAPI;

import java.util.List;

public class SurveyRvAdapter extends BaseRvAdapter<SurveyBean> {
    private static String TAG = SurveyRvAdapter.class.getSimpleName();

    /**
     * Binding reads surveys from mList, the same list reference given to the base adapter, not
     * through the base adapter's accessors.
     */
    private Context mContext;
    private List<SurveyBean> mList;

    public SurveyRvAdapter(Context context, List<SurveyBean> list) {
        super(context, list);
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.layout_survey_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        SurveyBean bean = mList.get(position);
        viewHolder.tvSurveyName.setText(bean.getRespondent_name());
        // The phone number must be non-null. A blank or whitespace-only value shows a dash
        // instead.
        if (bean.getPhone_number().trim().isEmpty()) {
            viewHolder.tvSurveyPhone.setText("-");
        }else {
            viewHolder.tvSurveyPhone.setText(bean.getPhone_number());
        }

        // The neighbor type list is fetched again for every row that is bound.
        InitAPI initAPI = new InitAPI();
        initAPI.setContext(getContext());
        List<NeighborType> neighborTypeList = initAPI.jsonSystemDataInit().getNeighborTypeList();

        // Evaluation must be non-null; blank text shows N/A. It and the creator are set before the
        // type lookup, because the loop below returns as soon as it finds a match.
        if (bean.getEvaluation().trim().isEmpty()) {
            viewHolder.tvSurveySimpleInfo.setText("N/A");
        } else {
            viewHolder.tvSurveySimpleInfo.setText(bean.getEvaluation());
        }
        viewHolder.tvSurveyCreator.setText(bean.getCreator_name());

        // The first neighbor type whose type equals the respondent type gives the label, and the
        // return skips the fallback. A respondent type with no match in the list ends with the
        // label Other.
        for (NeighborType neighborType : neighborTypeList) {
            if (bean.getRespondent_type().equals(neighborType.getType())) {
                viewHolder.tvSurveyRelationship.setText(neighborType.getName());
                return;
            }
        }
        viewHolder.tvSurveyRelationship.setText("Other");

    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_survey_name)
        TextView tvSurveyName;
        @BindView(R.id.tv_survey_relationship)
        TextView tvSurveyRelationship;
        @BindView(R.id.tv_survey_phone)
        TextView tvSurveyPhone;
        @BindView(R.id.tv_survey_simple_info)
        TextView tvSurveySimpleInfo;
        @BindView(R.id.tv_survey_creator)
        TextView tvSurveyCreator;
        @BindView(R.id.ll_survey_list_item)
        LinearLayout llSurveyListItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The method reference sends clicks on the row container to the same onClick that
            // passing this would.
            llSurveyListItem.setOnClickListener(this::onClick);
        }

        @Override
        public void onClick(View v) {
            // There is no null check here, so a listener must be set on the adapter before any row
            // is tapped. With no header, the adapter position equals the survey's list index.
            mOnItemClickListener.OnItemClickListener(getAdapterPosition());
        }
    }

}
