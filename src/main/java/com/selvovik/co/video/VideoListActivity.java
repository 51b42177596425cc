/*
 * Shows the videos fetched through UpLoadFilePresenter for one videoType and relativeID in a
 * three-column grid, where they can be added, played or deleted. launch passes memberId, videoType
 * and relativeID as extras; initViews reads them, builds the adapter over mVideoListData and
 * fetches the list. New videos arrive as EventBus events, either a VideoUploadSuccessEvent posted
 * by TCVideoChooseListActivity after an upload or a List of VideoLib items. Each is sent to the
 * server with addVideoInfo, and a successful add clears and refetches the list. Deletion is
 * confirmed in a dialog, and the row is removed only after the server succeeds.
 */
package com.selvovik.co.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.VideoListAdapter;
import com.selvovik.co.bean.VideoLib;
import com.selvovik.co.bean.VideoListBean;
import com.selvovik.co.event.VideoUploadSuccessEvent;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.UpLoadFilePresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.video.videopreview.TCVideoPreviewActivity;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频列表
 */
public class VideoListActivity extends NetworkBaseActivity {

    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    private String TAG = "VideoListActivity";
    private String mMemberId, mVideoType, mRelativeId;
    private VideoListAdapter mVideoListAdapter;
    private GridLayoutManager mGridViewLayoutManger;
    /**
     * mVideoListData is the list handed to the adapter. Each change below mutates it in place and
     * then notifies the adapter.
     */
    private UpLoadFilePresenter mUpLoadFilePresenter = new UpLoadFilePresenter();
    private List<VideoListBean> mVideoListData = new ArrayList<>();
    @BindView(R.id.rv_video_list)
    RecyclerView mRvShowVideo;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    private PromptDialog mDeletePromptDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static void launch(Context context, String memberId, String videoType, String relativeID) {
        Intent intent = new Intent(context, VideoListActivity.class);
        // With FLAG_ACTIVITY_SINGLE_TOP, launching while this screen is already on top delivers
        // the intent to the existing instance's onNewIntent instead of creating a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", memberId);
        intent.putExtra("videoType", videoType);
        intent.putExtra("relativeID", relativeID);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_video_list;
    }

    @Override
    protected void initViews() {
        // Registration lasts until onDestroy, so upload events from TCVideoChooseListActivity
        // reach this instance while it is alive under that screen.
        EventBus.getDefault().register(this);

        mMemberId = getIntent().getStringExtra("memberId");
        mVideoType = getIntent().getStringExtra("videoType");
        mRelativeId = getIntent().getStringExtra("relativeID");
        mTvTitle.setText(getString(R.string.video));

        // The adapter must be in place before getData, since getData's success callback notifies
        // mVideoListAdapter.
        showNetWorkPhoto();

        getData();
    }

    //上传视频
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VideoUploadSuccessEvent event) {
        // Only the new bean is sent to addVideoInfo. After success addVideoCallback reloads the
        // list, so the video shows with the uid the server gave it.
        VideoListBean videoListBean = new VideoListBean();
        // The bean has no server uid yet, so its uid is "-1". Its source comes from the event, and
        // TCVideoChooseListActivity posts 1.
        videoListBean.setUid("-1");
        videoListBean.setVideo_id(event.getVideoId());
        videoListBean.setVideo_url(event.getVideoURL());
        videoListBean.setVideo_image(event.getCoverURL());
        videoListBean.setVideo_source(event.getVideoSource());

        List<VideoListBean> newVideos = new ArrayList<>();
        newVideos.add(videoListBean);
        mUpLoadFilePresenter.addVideoInfo(mVideoType, mRelativeId, newVideos, addVideoCallback(videoListBean));
    }

    //视频库
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(List<VideoLib> event) {
        // EventBus matches by the posted object's class and its interfaces, so any List posted to
        // the default bus arrives here. Each bean gets source 1. Only this batch is sent, and
        // after success addLibVideoCallback reloads the list, so the beans show with their uids.
        Logger.d(TAG, "-------event------" + event.toString());
        List<VideoListBean> videoListBeen = new ArrayList<>();
        // An empty event list still calls addVideoInfo, with an empty batch.
        for (int i = 0; i < event.size(); i++) {
            VideoLib videoLib = event.get(i);
            VideoListBean bean = new VideoListBean();
            bean.setUid("-1");
            bean.setVideo_url(videoLib.getVideo_url());
            bean.setVideo_image(videoLib.getVideo_image());
            bean.setVideo_id(videoLib.getVideo_id());
            bean.setVideo_source(1);
            videoListBeen.add(bean);
        }
        Logger.d(TAG, "-------videoListBeen------" + videoListBeen.toString());
        mUpLoadFilePresenter.addVideoInfo(mVideoType, mRelativeId, videoListBeen, addLibVideoCallback(videoListBeen));
    }

    private void showNetWorkPhoto() {
        mVideoListAdapter = new VideoListAdapter(this, mVideoListData, false);
        // The grid has three columns, and GridSpacingItemDecoration gets the same span count as
        // its first argument.
        mGridViewLayoutManger = new GridLayoutManager(this, 3);
        mRvShowVideo.setLayoutManager(mGridViewLayoutManger);
        mRvShowVideo.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mRvShowVideo.setAdapter(mVideoListAdapter);
        mVideoListAdapter.setOnRvPlayItemListeners(new VideoListAdapter.OnRvVideoItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // A position equal to mVideoListData.size() is one past the last video index, and
                // it calls selectVideo with mMemberId and 2; other positions do nothing here. For
                // example, with 4 videos, positions 0 to 3 are videos and position 4 triggers the
                // selection.
                if (position == mVideoListData.size()) {
                    selectVideo(mMemberId, 2);
                }
            }

            @Override
            public void OnItemClickPlayListener(int position) {
                // Plays the remote video by passing its URL and cover image to
                // TCVideoPreviewActivity as path and coverpath.
                VideoListBean videoListBean = mVideoListData.get(position);

                Intent intent = new Intent(VideoListActivity.this, TCVideoPreviewActivity.class);

                intent.putExtra("type", 5);
                intent.putExtra("path", videoListBean.getVideo_url());
                intent.putExtra("coverpath", videoListBean.getVideo_image());
                intent.putExtra("resolution", 2);
                startActivity(intent);
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // The delete dialog is created once, and its listener is replaced on each click so
                // it holds the tapped position. Only button index 1 sends the delete request, but
                // any button closes the dialog.
                if (mDeletePromptDialog == null) {
                    mDeletePromptDialog = new PromptDialog(VideoListActivity.this, getString(R.string.sure_delete), false);
                }
                mDeletePromptDialog.setPromptDialogButtonListener(new PromptDialog.PromptDialogButtonListener() {
                    @Override
                    public void onResult(int clickedBtnIndex) {
                        if (clickedBtnIndex == 1) {
                            VideoListBean videoListBean = mVideoListData.get(position);
                            mUpLoadFilePresenter.deleteVideoInfo(videoListBean.getUid(), deleteCallback(position));
                        }

                        mDeletePromptDialog.dismiss();
                    }
                });
                mDeletePromptDialog.show();
            }
        });
    }

    /**
     * The row is removed only after the server confirms, at the position captured when the dialog
     * was answered, and notifyItemRemoved updates just that row. For example, deleting position 1
     * of three videos moves the former position 2 to index 1.
     */
    private IHttpEmptyCallback deleteCallback(final int position) {
        return new IHttpEmptyCallback() {

            @Override
            public void onSuccess() {
                mVideoListData.remove(position);
                mVideoListAdapter.notifyItemRemoved(position);
            }

            // Loading state and errors are forwarded to the activity's own onShowing, onHideing
            // and onFailed, as in each callback below.
            @Override
            public void onShowing() {
                VideoListActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                VideoListActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                VideoListActivity.this.onFailed(errorCode, errorMsg);
            }
        };
    }

    /**
     * Appends the fetched beans to mVideoListData without clearing it, so a reload must clear the
     * list first, as the add callbacks do. On the first load the list is empty.
     */
    private void getData() {
        mUpLoadFilePresenter.getVideoInfoList(mVideoType, mRelativeId, new IHttpListCallback<VideoListBean>() {
            @Override
            public void onSuccess(List<VideoListBean> beanList) {
                mVideoListData.addAll(beanList);
                mVideoListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onShowing() {
                VideoListActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                VideoListActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                VideoListActivity.this.onFailed(errorCode, errorMsg);
            }
        });
    }

    @OnClick({R.id.btn_topbar_left})
    public void onClick(View view) {
        // Only the back button is routed here, and it closes the screen.
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 从视频库-》添加视频到现场
     */
    private IHttpEmptyCallback addLibVideoCallback(final List<VideoListBean> videoListBeen) {
        return new IHttpEmptyCallback() {

            @Override
            public void onSuccess() {
                // Library videos join the displayed list only after the server accepts them. The
                // list is reloaded, as only the server knows their uids.
                mVideoListData.clear();
                mVideoListAdapter.notifyDataSetChanged();
                getData();
            }

            @Override
            public void onShowing() {
                VideoListActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                VideoListActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                VideoListActivity.this.onFailed(errorCode, errorMsg);
            }
        };
    }

    private IHttpEmptyCallback addVideoCallback(final VideoListBean videoListBean) {
        return new IHttpEmptyCallback() {

            @Override
            public void onSuccess() {
                // The uploaded video joins the displayed list only after the server accepts it. The
                // list is reloaded, as only the server knows its uid.
                mVideoListData.clear();
                // The adapter is told about the clear at once, so the grid shows no rows until
                // getData's callback fills it again.
                mVideoListAdapter.notifyDataSetChanged();
                getData();
                ToastUtil.messageToast(VideoListActivity.this, getString(R.string.success));
            }

            @Override
            public void onShowing() {
                VideoListActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                VideoListActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                VideoListActivity.this.onFailed(errorCode, errorMsg);
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering after the base class teardown ends event delivery to this instance.
        EventBus.getDefault().unregister(this);
    }
}
