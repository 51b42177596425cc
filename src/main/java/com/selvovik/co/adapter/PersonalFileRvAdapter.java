/*
 * Shows the certification types as a list. Each row has an icon loaded by Glide from the type's
 * icon URL, the type name, and a status badge chosen from the member's certification result. The
 * result code is turned into a string and matched in showIocn, which picks the badge or hides it.
 * A tap on the row container reports the row's adapter position to the item click listener, if one
 * has been set.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.PersonalFile;

import java.util.List;

/**
 * 资质认证列表Adapter
 */

public class PersonalFileRvAdapter extends BaseRvAdapter<PersonalFile> {

    public PersonalFileRvAdapter(Context mContext, List<PersonalFile> mListData) {
        super(mContext, mListData);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.layout_personal_file_list_item, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        PersonalFile personalFile = getListData().get(position);
        String imagePath = personalFile.getType_icon();
        // With no icon URL, the icon view is cleared.
        if (!TextUtils.isEmpty(imagePath)){
            // The icon URL is loaded as is: no size is applied and the literal text "null" is not
            // treated as missing, unlike the image grid.
            Glide.with(getContext()).load(imagePath).into(viewHolder.mIvIocn);
        } else {
            Glide.with(getContext()).load((String) null).into(viewHolder.mIvIocn);
        }
        viewHolder.mTvTitle.setText(personalFile.getType_name());
        // Concatenation turns the int into decimal text, so -1 becomes "-1" and matches the string
        // cases in showIocn exactly.
        showIocn(viewHolder.mIvState,""+personalFile.getMember_cert_result());
    }

    /**
     * Codes -1, 0, 10, 11 and 100 each get their own drawable, the same five codes
     * authenticationHint in PersonalFileHistoryAdapter handles. Each known case sets VISIBLE as
     * well as the image because a recycled holder may have been hidden by the default branch.
     */
    private void showIocn(ImageView view,String state){
        switch (state){
            case "-1"://审核中"";
                view.setVisibility(View.VISIBLE);
                view.setImageResource(R.drawable.credit_home_check_checking);
                break;
            case "0"://待提交"";
                view.setVisibility(View.VISIBLE);
                view.setImageResource(R.drawable.credit_home_check_wait);

                break;
            case "10"://审核通过"";
                view.setVisibility(View.VISIBLE);
                view.setImageResource(R.drawable.credit_home_check_sure);
                break;
            case "11"://额度到期"";
                view.setVisibility(View.VISIBLE);
                view.setImageResource(R.drawable.credit_home_check_time);
                break;
            case "100"://不认证"";
                view.setVisibility(View.VISIBLE);
                view.setImageResource(R.drawable.credit_home_check_unsure);
                break;
            // Any other code, for example "5", hides the badge entirely.
            default:
                view.setVisibility(View.GONE);
                break;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_personal_file_item)
        ImageView mIvIocn;
        @BindView(R.id.iv_personal_file_state_item)
        ImageView mIvState;
        @BindView(R.id.tv_personal_file_title_item)
        TextView mTvTitle;
        @BindView(R.id.rl_personal_file_item)
        RelativeLayout mRlPersonalFile;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // The listener is attached once per holder, not per bind, and reads the current
            // adapter position on each tap, so it stays right after recycling.
            mRlPersonalFile.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.rl_personal_file_item://item点击
                    // With no listener set, taps on the row do nothing.
                    if (mOnItemClickListener != null){
                        mOnItemClickListener.OnItemClickListener(getAdapterPosition());
                    }
                    break;
            }
        }
    }
}
