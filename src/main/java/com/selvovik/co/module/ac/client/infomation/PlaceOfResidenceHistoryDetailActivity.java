/*
 * Shows the photos and videos of one residence history record in two three-column grids. launch
 * puts the record into the intent as a Serializable extra, and initViews reads it back before
 * building the image grid and then the video grid. Each grid is built from a list field that is
 * copied from the record and shared with its adapter, and it shows its no-data panel when the
 * record has no items of that kind. Tapping an image opens ImageShowActivity with its URL, and the
 * play action on a video opens TCVideoPreviewActivity with the video and cover paths.
 */
package com.selvovik.co.module.ac.client.infomation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.VideoListAdapter;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.PlaceOfResidenceHistory;
import com.selvovik.co.bean.VideoListBean;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.video.videopreview.TCVideoPreviewActivity;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class PlaceOfResidenceHistoryDetailActivity extends BaseActivity{
    private String TAG = "PlaceOfResidenceHistoryDetailActivity";
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    @BindView(R.id.rv_place_of_residence_history_detail_image)
    CustomRecyclerView mRvImage;
    @BindView(R.id.rl_place_of_residence_history_detail_image_no_data)
    RelativeLayout mRlImageNoData;
    @BindView(R.id.rv_place_of_residence_history_detail_video)
    CustomRecyclerView mRvVideo;
    @BindView(R.id.rl_place_of_residence_history_detail_video_no_data)
    RelativeLayout mRlVideoNoData;

    private PlaceOfResidenceHistory mPlaceOfResidenceHistory;
    private List<ImageListBean> mImageListBeanList = new ArrayList<>();
    private PhotosRvSubShowMultipleAdapter mPhotosShowRvAdapter;
    private VideoListAdapter mVideoListAdapter;
    private List<VideoListBean> mVideoListData = new ArrayList<>();

    public static void launch(Context context, PlaceOfResidenceHistory placeOfResidenceHistory) {
        Intent intent = new Intent(context, PlaceOfResidenceHistoryDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("placeOfResidenceHistory", placeOfResidenceHistory);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_place_of_residence_history_detail;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(getString(R.string.residence_history_detail));
        // The record must be present: showImage and showVideo dereference it without a null check,
        // so the screen expects to be opened through launch.
        mPlaceOfResidenceHistory = (PlaceOfResidenceHistory) getIntent().getSerializableExtra("placeOfResidenceHistory");

        showImage();
        showVideo();
    }

    private void showImage() {
        // Clearing keeps the list from holding items twice if this runs again.
        mImageListBeanList.clear();
        Logger.d(TAG, "--mPlaceOfResidenceHistory----"+mPlaceOfResidenceHistory.getImage_list());
        Logger.d(TAG, "--mPlaceOfResidenceHistory----"+mPlaceOfResidenceHistory.getVideos());
        // Three cases: a null list shows the no-data panel; a list of 3 images hides it; an empty
        // list first hides it and then shows it again at the size check.
        if (mPlaceOfResidenceHistory.getImage_list()!=null){
            mImageListBeanList.addAll(mPlaceOfResidenceHistory.getImage_list());
            mRlImageNoData.setVisibility(View.GONE);
            if (mPlaceOfResidenceHistory.getImage_list().size()==0){
                mRlImageNoData.setVisibility(View.VISIBLE);
            }
        } else {
            mRlImageNoData.setVisibility(View.VISIBLE);
        }
        mPhotosShowRvAdapter = new PhotosRvSubShowMultipleAdapter(this, mImageListBeanList, mRvImage);
        mPhotosShowRvAdapter.setIsShowCancal(false);
        mPhotosShowRvAdapter.setIsShowAdd(false);
        // spanCount - 1 gives 3 columns, and the spacing decoration gets the same 3 so its gaps
        // line up with the columns.
        int spanCount = 4;
        int spacing = 2;
        boolean includeEdge = false;
        mRvImage.setLayoutManager(new GridLayoutManager(this, spanCount -1 ));
        mRvImage.addItemDecoration(new GridSpacingItemDecoration(spanCount-1, spacing, includeEdge));
        mRvImage.setHasFixedSize(true);
        // With nested scrolling off, the grid takes no part in nested scrolling with an enclosing
        // scrolling view.
        mRvImage.setNestedScrollingEnabled(false);
        mRvImage.setAdapter(mPhotosShowRvAdapter);
        mPhotosShowRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // position indexes mImageListBeanList, the list the adapter was built on; tapping
                // an item with an empty or null URL does nothing.
                String image = mImageListBeanList.get(position).getImage_url();
                if (!TextUtils.isEmpty(image)) {
                    ImageShowActivity.launch(PlaceOfResidenceHistoryDetailActivity.this, 0, false, AppUtil.loadPictureUrlOrSize(image, ""), 0, false);
                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {

            }
        });
    }

    private void showVideo() {
        // Same pattern as showImage: videos are copied into the shared list, and the no-data panel
        // is visible for a null or empty list and hidden otherwise.
        mVideoListData.clear();
        if (mPlaceOfResidenceHistory.getVideos()!=null){
            mVideoListData.addAll(mPlaceOfResidenceHistory.getVideos());
            mRlVideoNoData.setVisibility(View.GONE);
            if (mPlaceOfResidenceHistory.getVideos().size()==0){
                mRlVideoNoData.setVisibility(View.VISIBLE);
            }
        } else {
            mRlVideoNoData.setVisibility(View.VISIBLE);
        }
        mVideoListAdapter = new VideoListAdapter(this, mVideoListData, true);
        int spanCount = 4;
        int spacing = 2;
        boolean includeEdge = false;
        // Same three-column layout and matching spacing as the image grid.
        mRvVideo.setLayoutManager(new GridLayoutManager(this, spanCount - 1));
        mRvVideo.addItemDecoration(new GridSpacingItemDecoration(spanCount  - 1, spacing, includeEdge));
        mRvVideo.setHasFixedSize(true);
        mRvVideo.setNestedScrollingEnabled(false);
        mRvVideo.setAdapter(mVideoListAdapter);
        mVideoListAdapter.setOnRvPlayItemListeners(new VideoListAdapter.OnRvVideoItemListeners() {
            // Only the play action opens a video; a plain item tap does nothing.
            @Override
            public void OnItemClickListener(int position) {
            }

            @Override
            public void OnItemClickPlayListener(int position) {
                // position indexes mVideoListData; the preview screen gets the video URL as path
                // and the cover image URL as coverpath, together with the numeric type and
                // resolution extras it reads.
                VideoListBean videoListBean = mVideoListData.get(position);
                Intent intent = new Intent(PlaceOfResidenceHistoryDetailActivity.this, TCVideoPreviewActivity.class);
                intent.putExtra("type", 5);
                intent.putExtra("path", videoListBean.getVideo_url());
                intent.putExtra("coverpath", videoListBean.getVideo_image());
                intent.putExtra("resolution", 3);
                startActivity(intent);
            }

            @Override
            public void OnItemClickCancelListener(int position) {

            }
        });
    }

    @OnClick({R.id.btn_topbar_left})
    public void onClick(View view) {
        // The back button is the only id this handler reacts to, and it closes the screen.
        if (view.getId() == R.id.btn_topbar_left) {
            finish();
        }
    }
}
