/*
 * Shows a list of PersonalFileHistory records. Each row shows the record's creation time, a status
 * line built from its verify state, and a nested three-column grid of the record's images. Binding
 * a row builds a fresh PersonalFileHistoryImageAdapter for that record's image list and a new grid
 * layout manager, and adds the spacing decoration only once per holder. It also wires the nested
 * adapter's item clicks to open the tapped image in ImageShowActivity, which casts the adapter's
 * context to Activity, so that context must be an Activity.
 */
package com.selvovik.co.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.PersonalFileHistory;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.widget.GridSpacingItemDecoration;

import java.util.List;

/**
 * 个人中心提交额度记录
 */

public class PersonalFileHistoryAdapter extends BaseRvAdapter<PersonalFileHistory> {

    /**
     * Tag for the debug log lines written when an image in a row is tapped.
     */
    private String TAG = "PersonalFileHistoryAdapter";
    /**
     * Holds only the image adapter made by the latest bind; each row's RecyclerView keeps its own
     * adapter through setAdapter.
     */
    private PersonalFileHistoryImageAdapter mPersonalFileHistoryImageAdapter;
    private GridLayoutManager mGridViewLayoutManger;

    public PersonalFileHistoryAdapter(Context mContext, List<PersonalFileHistory> mListData) {
        super(mContext, mListData);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.layout_personal_file_history_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        PersonalFileHistory personalFileHistory = getListData().get(position);
        viewHolder.mTvCreditTime.setText(personalFileHistory.getCreate_time());

        // The numeric state becomes a localized hint, shown after the state label and a colon, as
        // label + ": " + hint.
        String authenticationState = authenticationHint(personalFileHistory.getVerify_state());
        viewHolder.mTvState.setText(getContext().getString(R.string.state) + ": " + authenticationState);
        mPersonalFileHistoryImageAdapter = new PersonalFileHistoryImageAdapter(getContext(), personalFileHistory.getImage_list());

        // A new three-column manager is set on every bind; its span count of 3 matches spanCount
        // used for the spacing below.
        mGridViewLayoutManger = new GridLayoutManager(getContext(), 3);
        viewHolder.mRvImage.setLayoutManager(mGridViewLayoutManger);
        //判断两图之间的间隔
        int spanCount = 3;
        int spacing = 2;
        boolean includeEdge = false;
        // Item decorations add up on a RecyclerView, so this flag keeps a recycled holder from
        // getting a second spacing decoration that would stack onto the 2-unit gap.
        if (!viewHolder.mHasSpacing) {
            viewHolder.mRvImage.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
            viewHolder.mHasSpacing = true;
        }
        viewHolder.mRvImage.setAdapter(mPersonalFileHistoryImageAdapter);
        // A new listener is set on each bind and captures this row's record, so taps resolve
        // against the record now shown in the row.
        mPersonalFileHistoryImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // Here position is the tapped image's index in this record's image list, not the
                // row position passed to onBindViewHolder; an empty URL opens nothing.
                String image = personalFileHistory.getImage_list().get(position).getImage_url();
                Logger.d(TAG,"------image-----"+image);
                Logger.d(TAG,"------position-----"+position);
                if (!TextUtils.isEmpty(image)){
                    // The full image URL goes through loadPictureUrlOrSize with an empty size,
                    // whereas the grid thumbnails use PHOTO_SIZE_240.
                    ImageShowActivity.launch((Activity) getContext(),0,false,AppUtil.loadPictureUrlOrSize(image,""),0,false);
                }
            }
        });
    }

    /**
     * Maps a verify state code to a display string: -1, 0, 10, 11 and 100 each pick their own
     * string, and any other code falls back to the same string as 0.
     */
    private String authenticationHint(int state){//个人中心状态
        String hint;
        switch (state){
            case -1:
                hint = getContext().getString(R.string.photos_upload_success_chenking);
                break;
            case 0:
                hint = getContext().getString(R.string.photos_upload_success_wait);
                break;
            case 10:
                hint = getContext().getString(R.string.photos_upload_success_pass);
                break;
            case 11:
                hint = getContext().getString(R.string.photos_upload_success_time);
                break;
            case 100:
                hint = getContext().getString(R.string.photos_upload_success_unchenk);
                break;
            default:
                hint = getContext().getString(R.string.photos_upload_success_wait);
                break;
        }
        return hint;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_personal_file_history_item_credit_time)
        TextView mTvCreditTime;
        @BindView(R.id.tv_personal_file_history_item_state)
        TextView mTvState;
        @BindView(R.id.rv_personal_file_history_item_image)
        RecyclerView mRvImage;
        /**
         * False for a new holder, set once the spacing decoration has been added to mRvImage, and
         * kept true while the holder is recycled.
         */
        boolean mHasSpacing;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
