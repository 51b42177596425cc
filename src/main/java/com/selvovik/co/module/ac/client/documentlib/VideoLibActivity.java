/*
 * Shows a member's video library from the server in a three-column grid and lets the user preview,
 * pick or delete videos. The type extra selects the mode: library mode shows an edit/cancel toggle
 * that reveals a delete action, and any other type shows a submit button that posts the current
 * selection over EventBus and closes the screen. photosShowList and mSelectPhotoList are handed to
 * the adapter once and afterwards only changed in place, so every reload or selection change needs
 * just a notify call. A successful upload or delete ends in getData, which replaces the grid
 * contents.
 */
package com.selvovik.co.module.ac.client.documentlib;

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

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.selvovik.co.R;
import com.selvovik.co.adapter.VideoLibShowDeleteAdapter;
import com.selvovik.co.bean.VideoLib;
import com.selvovik.co.event.VideoUploadSuccessEvent;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.MemberLibPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.video.videopreview.TCVideoPreviewActivity;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoLibActivity extends NetworkBaseActivity {
    /**
     * Values for the type extra: VIDEO_LIB_ACTIVITY_LIB gives library/edit mode, and any other
     * value, such as VIDEO_LIB_ACTIVITY_GET_LIB_DATA, gives pick mode with the submit button.
     */
    public static int VIDEO_LIB_ACTIVITY_LIB = 1;
    public static int VIDEO_LIB_ACTIVITY_GET_LIB_DATA = 2;
    private String TAG = "VideoLibActivity";

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_right)
    TextView mTvRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.swipe)
    SuperSwipeRefreshLayout mSwipe;
    @BindView(R.id.tv_lib_video_delete)
    TextView mTvPictureDelete;
    @BindView(R.id.rv_lib_video_list)
    RecyclerView mRvShowPhoto;
    @BindView(R.id.btn_lib_video_sub)
    SimpleButton mBtnSub;

    private GridLayoutManager mGridViewLayoutManger;
    private VideoLibShowDeleteAdapter mPhotosShowRvAdapter;
    private List<VideoLib> photosShowList = new ArrayList<>();
    /**
     * Videos the user has ticked. The list is shared with the adapter, sent whole for deletion,
     * and posted as this same object on submit.
     */
    private ArrayList<VideoLib> mSelectPhotoList = new ArrayList<>();
    /**
     * True while the grid is in edit mode, where a plain tap toggles selection instead of opening
     * a preview.
     */
    private boolean isShowSelect = false;
    private int mType;
    private String mMemberId;
    private String mLibId;
    private MemberLibPresenter memberLibPresenter;

    private PromptDialog mDeletePromptDialog;

    /**
     * The extra keys here must match the ones initViews reads. SINGLE_TOP keeps a second launch
     * from stacking another copy when this screen is already on top.
     */
    public static void launch(Context context, int type, String MemberId, String libId) {
        Intent intent = new Intent(context, VideoLibActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("type", type);
        intent.putExtra("memberId", MemberId);
        intent.putExtra("libId", libId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_lib_video;
    }

    @Override
    protected void initViews() {
        // Registered here and unregistered in onDestroy, so upload events are received only while
        // the activity exists.
        EventBus.getDefault().register(this);
        mTvTitle.setText(getString(R.string.picture_lib));
        mTvRight.setText(getString(R.string.edit));
        // A missing type extra falls back to library mode.
        mType = getIntent().getIntExtra("type", VIDEO_LIB_ACTIVITY_LIB);
        mMemberId = getIntent().getStringExtra("memberId");
        mLibId = getIntent().getStringExtra("libId");
        memberLibPresenter = new MemberLibPresenter();
        if (mType == VIDEO_LIB_ACTIVITY_LIB) {
            mBtnSub.setVisibility(View.GONE);
            mTvRight.setVisibility(View.VISIBLE);
        } else {
            mBtnSub.setVisibility(View.VISIBLE);
            mTvRight.setVisibility(View.GONE);
        }
        // showNetWorkPhoto must run before getData: the load callback calls notifyDataSetChanged
        // on mPhotosShowRvAdapter, which would still be null otherwise.
        showNetWorkPhoto();
        setListener();
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //获取视频库
    private void getData() {
        memberLibPresenter.getVideoLibList(mMemberId, mLibId, getVideoLibListCallback);
    }

    private void setListener() {
        // Pull-to-refresh reruns the same load, and getVideoLibListCallback stops the spinner in
        // onHideing.
        setPullDownRefreshDownListener(R.color.colorWhite, mSwipe, new RefreshDataListener() {
            @Override
            public void refreshData() {
                getData();
            }
        });
        mRvShowPhoto.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Pull-to-refresh stays enabled only while the first visible child's top is at or
                // below the list top. A top of -40 after scrolling disables it, a top of 0 enables
                // it, and an empty or null list counts as 0.
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ?
                                0 : recyclerView.getChildAt(0).getTop();
                mSwipe.setEnabled(topRowVerticalPosition >= 0);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VideoUploadSuccessEvent event) {
        // The upload is sent as a one-item list. The grid shows it only after the server accepts
        // it, reloaded with the uid the server gave it.
        List<VideoLib> listBeen = new ArrayList<>();
        VideoLib videoListBean = new VideoLib();
        videoListBean.setVideo_id(event.getVideoId());
        videoListBean.setVideo_image(event.getCoverURL());
        videoListBean.setVideo_url(event.getVideoURL());
        listBeen.add(videoListBean);
        memberLibPresenter.addVideoLib(mMemberId, mLibId, listBeen, addVideoLibCallback(videoListBean));
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_lib_video_sub, R.id.tv_lib_video_delete, R.id.tv_topbar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_lib_video_sub:
                // The live selection list is posted with the runtime type ArrayList, so
                // subscribers must listen for that type. The activity closes right after.
                EventBus.getDefault().post(mSelectPhotoList);
                finish();
                break;
            case R.id.tv_lib_video_delete:
                if (mSelectPhotoList.size() > 0) {
                    // The dialog is built once and reused. Its listener is set again on each open
                    // and reads mSelectPhotoList when the button is pressed, not when the dialog
                    // was shown.
                    if (mDeletePromptDialog == null) {
                        mDeletePromptDialog = new PromptDialog(this, getString(R.string.sure_delete), false);
                    }
                    mDeletePromptDialog.setPromptDialogButtonListener(new PromptDialog.PromptDialogButtonListener() {
                        @Override
                        public void onResult(int clickedBtnIndex) {
                            // Index 1 deletes the whole selection, and any other index only closes
                            // the dialog.
                            if (clickedBtnIndex == 1) {
                                memberLibPresenter.deleteVideoLib(mSelectPhotoList, deletePictureLibListCallback);
                            }
                            mDeletePromptDialog.dismiss();
                        }
                    });
                    mDeletePromptDialog.show();
                } else {
                    ToastUtil.messageToast(this, getString(R.string.please_select_need_delete_picture));
                }
                break;
            case R.id.tv_topbar_right:
                // With no videos loaded, the toggle is refused with a toast and the mode stays
                // unchanged.
                if (photosShowList.size() > 0) {
                    if (isShowSelect) {
                        isShowSelect = false;
                        mTvRight.setText(getString(R.string.edit));
                        mTvPictureDelete.setVisibility(View.GONE);
                    } else {
                        // Entering edit mode starts from an empty selection. Leaving it keeps the
                        // list, which is then emptied on the next entry.
                        mSelectPhotoList.clear();
                        isShowSelect = true;
                        mTvRight.setText(getString(R.string.cancel));
                        mTvPictureDelete.setVisibility(View.VISIBLE);
                    }
                    mPhotosShowRvAdapter.setShowSelect(isShowSelect);
                    // Every cell is rebound so each one picks up the new mode, not just the
                    // changed items.
                    mPhotosShowRvAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.messageToast(this, getString(R.string.current_not_video_please_add));
                }
                break;
        }
    }

    //删除视频
    private IHttpEmptyCallback deletePictureLibListCallback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            // On success the screen leaves edit mode and reloads. mSelectPhotoList still holds the
            // deleted items until edit mode is entered again.
            ToastUtil.messageToast(VideoLibActivity.this, getString(R.string.delete_success));
            isShowSelect = false;
            mTvRight.setText(getString(R.string.edit));
            mTvPictureDelete.setVisibility(View.GONE);
            mPhotosShowRvAdapter.setShowSelect(isShowSelect);
            getData();
        }

        @Override
        public void onShowing() {
            VideoLibActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            VideoLibActivity.this.onHideing();
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            VideoLibActivity.this.onFailed(errorCode, errorMsg);
        }
    };

    /**
     * Each upload event builds its own callback, and the loading and failure states go to the
     * activity's shared handlers.
     */
    private IHttpEmptyCallback addVideoLibCallback(final VideoLib videoLib) {
        IHttpEmptyCallback callback = new IHttpEmptyCallback() {
            @Override
            public void onSuccess() {
                // The list is reloaded, as only the server knows the new video's uid.
                getData();
            }

            @Override
            public void onShowing() {
                VideoLibActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                VideoLibActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                VideoLibActivity.this.onFailed(errorCode, errorMsg);
            }
        };
        return callback;
    }

    private IHttpListCallback<VideoLib> getVideoLibListCallback = new IHttpListCallback<VideoLib>() {
        @Override
        public void onSuccess(List<VideoLib> beanList) {
            // Cleared and refilled in place rather than replaced, because the adapter keeps a
            // reference to this exact list.
            photosShowList.clear();
            if (beanList != null) {
                photosShowList.addAll(beanList);
                // Submit is enabled only when the server returned at least one video. A null or
                // empty result disables it.
                mBtnSub.setEnabled(true);
                if (beanList.size() == 0) {
                    mBtnSub.setEnabled(false);
                }
            } else {
                mBtnSub.setEnabled(false);
            }
            mPhotosShowRvAdapter.notifyDataSetChanged();
        }

        @Override
        public void onShowing() {

        }

        @Override
        public void onHideing() {
            VideoLibActivity.this.onHideing();
            // The pull-to-refresh spinner is stopped together with the activity's loading
            // indicator, whether the load came from a pull, startup or a reload after a change.
            mSwipe.setRefreshing(false);
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            VideoLibActivity.this.onFailed(errorCode, errorMsg);
        }
    };

    private void showNetWorkPhoto() {
        // Both lists are passed by reference, and later code mutates them and then notifies this
        // adapter.
        mPhotosShowRvAdapter = new VideoLibShowDeleteAdapter(this, mType, photosShowList, mSelectPhotoList);
        mGridViewLayoutManger = new GridLayoutManager(this, 3);
        mRvShowPhoto.setLayoutManager(mGridViewLayoutManger);
        mRvShowPhoto.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mRvShowPhoto.setAdapter(mPhotosShowRvAdapter);
        mPhotosShowRvAdapter.setOnRvItemListeners(new VideoLibShowDeleteAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // A position equal to the list size is the cell after the last video (position 4
                // when there are 4 videos). It calls selectVideo for this member instead of
                // reading an item.
                if (photosShowList.size() == position) {
                    selectVideo(mMemberId, 1);
                } else {
                    if (isShowSelect) {
                        VideoLib pictureLib = photosShowList.get(position);
                        // contains and remove rely on VideoLib equality, so tapping the same video
                        // twice unselects it. Only the touched cell is redrawn.
                        if (mSelectPhotoList.contains(pictureLib)) {
                            mSelectPhotoList.remove(pictureLib);
                        } else {
                            mSelectPhotoList.add(pictureLib);
                        }
                        mPhotosShowRvAdapter.notifyItemChanged(position);
                    } else {
                        VideoLib videoLib = photosShowList.get(position);
                        Intent intent = new Intent(VideoLibActivity.this, TCVideoPreviewActivity.class);
                        intent.putExtra("type", 5);
                        intent.putExtra("path", videoLib.getVideo_url());
                        intent.putExtra("coverpath", videoLib.getVideo_image());
                        intent.putExtra("resolution", 3);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onItemClickPlayListener(int position) {
                VideoLib videoLib = photosShowList.get(position);
                Intent intent = new Intent(VideoLibActivity.this, TCVideoPreviewActivity.class);
                intent.putExtra("type", 5);
                intent.putExtra("path", videoLib.getVideo_url());
                intent.putExtra("coverpath", videoLib.getVideo_image());
                intent.putExtra("resolution", 3);
                startActivity(intent);
            }

            @Override
            public void onItemClickSelectListener(int position) {
                // Toggles selection exactly like a tap in edit mode, whatever the current mode.
                VideoLib pictureLib = photosShowList.get(position);
                if (mSelectPhotoList.contains(pictureLib)) {
                    mSelectPhotoList.remove(pictureLib);
                } else {
                    mSelectPhotoList.add(pictureLib);
                }
                mPhotosShowRvAdapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews, so no events reach this instance after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

}
