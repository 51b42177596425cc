/*
 * Shows the device's local videos, or its pictures when CHOOSE_TYPE is TYPE_MULTI_CHOOSE_PICTURE,
 * in a four-column grid, and lets the user preview or upload the picked file. Once
 * READ_EXTERNAL_STORAGE is granted, a background HandlerThread queries the media list and hands it
 * back through mMainHandler to the adapter on the main thread. A pending or denied permission is
 * settled in onRequestPermissionsResult, which reruns the same load. The right-hand top-bar text
 * opens TCVideoPreviewActivity for the single selected file, and btn_ok confirms and starts the
 * upload through HttpTencentYunUtil. A finished upload is posted on the default EventBus as a
 * VideoUploadSuccessEvent, and the screen closes.
 */
package com.selvovik.co.video;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.event.VideoUploadSuccessEvent;
import com.selvovik.co.http.HttpTencentYunUtil;
import com.selvovik.co.http.listener.OnUploadVideoHttpListener;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.utils.BitmapUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.video.videopreview.TCVideoPreviewActivity;
import com.selvovik.co.widget.dialog.LoadingDialog;
import com.selvovik.co.widget.dialog.PromptDialog;
import com.tencent.liteav.demo.ugccommon.TCVideoEditUtil;
import com.tencent.liteav.demo.ugccommon.TCVideoEditerListAdapter;
import com.tencent.liteav.demo.ugccommon.TCVideoEditerMgr;
import com.tencent.liteav.demo.ugccommon.TCVideoFileInfo;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频选择列表
 */
public class TCVideoChooseListActivity extends NetworkBaseActivity implements View.OnClickListener, ActivityCompat.OnRequestPermissionsResultCallback {
    private static final String TAG = "TCVideoChooseListActivity";
    /**
     * Pick modes come from the CHOOSE_TYPE extra. TYPE_SINGLE_CHOOSE and TYPE_PUBLISH_CHOOSE make
     * the adapter single-pick and the other two make it multi-pick. Only TYPE_MULTI_CHOOSE_PICTURE
     * lists pictures instead of videos.
     */
    public static final int TYPE_SINGLE_CHOOSE = 0;
    public static final int TYPE_MULTI_CHOOSE = 1;
    public static final int TYPE_PUBLISH_CHOOSE = 2;// 上传
    public static final int TYPE_MULTI_CHOOSE_PICTURE = 3;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private TCVideoEditerListAdapter mAdapter;
    /**
     * The worker thread and its Handler run the media query. Both are created in initViews and set
     * to null in onDestroy.
     */
    private HandlerThread mHandlerThread;
    private Handler mHandler;
    private int mType;

    @BindView(R.id.btn_ok)
    Button mBtnOk;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_topbar_right)
    TextView mTvRight;
    private LoadingDialog mLoadingDialog;
    /**
     * This Handler is built with the no-argument constructor while the activity is constructed on
     * the main thread, so it runs on the main looper. Each message carries the ArrayList from one
     * load, which is appended to the adapter after the loading dialog, if one exists, is
     * dismissed. The picture load never creates that dialog.
     */
    private Handler mMainHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
            }
            ArrayList<TCVideoFileInfo> fileInfoArrayList = (ArrayList<TCVideoFileInfo>) msg.obj;
            mAdapter.addAll(fileInfoArrayList);
        }
    };
    private PromptDialog mPromptDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_video_choose_list;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(getString(R.string.select_video));

        // The worker must exist before either load runs, because both loads post their query to
        // mHandler.
        mHandlerThread = new HandlerThread("LoadList");
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper());

        // 默认单选
        mType = getIntent().getIntExtra("CHOOSE_TYPE", TYPE_PUBLISH_CHOOSE);

        // The load starts before mAdapter is assigned below. The result comes back as a message on
        // the main thread, and that message cannot be handled until initViews returns, so mAdapter
        // is set by then.
        if (mType == TYPE_MULTI_CHOOSE_PICTURE) {
            loadPictureList();
        } else {
            loadVideoList();
        }

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mAdapter = new TCVideoEditerListAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

        // 上传视频时：单选
        // 上传图片：多选
        if (mType == TYPE_SINGLE_CHOOSE || mType == TYPE_PUBLISH_CHOOSE) {
            mAdapter.setMultiplePick(false);
        } else {
            mAdapter.setMultiplePick(true);
        }

        // Only the publish mode shows the right-hand text, labelled play, which starts a preview.
        if (mType == TYPE_PUBLISH_CHOOSE) {
            mTvRight.setText(getString(R.string.play));
            mTvRight.setVisibility(View.VISIBLE);
        }
    }

    private void loadPictureList() {
        // Without the storage permission this only asks for it, with request code 1, and the
        // request is made only on API 23 and above. The list then loads from
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= 23) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        1);
            }
        } else {
            // The query runs on the worker thread. Its result is sent as a Message rather than
            // given to the adapter here, because views may only be changed on the main thread.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // 从sd卡获取缩略图
                    ArrayList<TCVideoFileInfo> fileInfoArrayList = TCVideoEditerMgr.getAllPictrue(TCVideoChooseListActivity.this);
                    Message msg = new Message();
                    msg.obj = fileInfoArrayList;
                    mMainHandler.sendMessage(msg);
                }
            });
        }
    }


    @Override
    protected void onDestroy() {
        // Any query still waiting on the worker is dropped before its looper is stopped, and then
        // both references are cleared.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        mHandlerThread.quit();
        mHandlerThread = null;
        super.onDestroy();
    }

    private void loadVideoList() {
        // The dialog is created once and reused. It is shown before the permission check, so a
        // denial must dismiss it in onRequestPermissionsResult, while a grant calls this method
        // again and shows the same dialog.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, false);
        }
        mLoadingDialog.show();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= 23) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        1);
            }
        } else {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // 从sd卡获取缩略图
                    ArrayList<TCVideoFileInfo> fileInfoArrayList = TCVideoEditerMgr.getAllVideo(TCVideoChooseListActivity.this);
                    Message msg = new Message();
                    msg.obj = fileInfoArrayList;
                    mMainHandler.sendMessage(msg);
                }
            });
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first grant result is read and requestCode is not compared; both requests here
        // ask for the single storage permission. A grant reruns the load for mType; otherwise the
        // loading dialog, if any, is closed.
        if (null != grantResults && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (mType == TYPE_MULTI_CHOOSE_PICTURE) {
                loadPictureList();
            } else {
                loadVideoList();
            }
        } else if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * These upload callbacks are given to HttpTencentYunUtil.startUploadVideo. Success posts a
     * VideoUploadSuccessEvent with source 1, which VideoListActivity receives on the main thread,
     * and then closes this screen. Errors and failures are logged and passed to this activity's
     * methods of the same names.
     */
    private OnUploadVideoHttpListener listener = new OnUploadVideoHttpListener() {
        @Override
        public void onPublishComplete(String videoId, String videoURL, String coverURL) {
            EventBus.getDefault().post(new VideoUploadSuccessEvent(videoId, videoURL, coverURL, 1));
            finish();
            Logger.d(TAG, "---videoId---" + videoId);
            Logger.d(TAG, "---videoURL---" + videoURL);
            Logger.d(TAG, "---coverURL---" + coverURL);
        }

        @Override
        public void onPublishProgress(long uploadBytes, long totalBytes) {
            Logger.d(TAG, "---uploadBytes---" + uploadBytes);
            Logger.d(TAG, "---totalBytes---" + totalBytes);
        }

        @Override
        public void onPublishError(int retCode, String descMsg) {
            Logger.d(TAG, "---retCode---" + retCode);
            Logger.d(TAG, "---descMsg---" + descMsg);
            TCVideoChooseListActivity.this.onPublishError(retCode, descMsg);
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            Logger.d(TAG, "---errorCode---" + errorCode);
            Logger.d(TAG, "---errorMsg---" + errorMsg);
            TCVideoChooseListActivity.this.onFailed(errorCode, errorMsg);
        }
    };

    /**
     * Butter Knife routes the three views here: back finishes, the right-hand text previews and
     * btn_ok uploads.
     */
    @OnClick({R.id.btn_ok, R.id.tv_topbar_right, R.id.btn_topbar_left})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_topbar_left: {
                finish();
                break;
            }
            case R.id.tv_topbar_right:
                startPreview();
                break;
            case R.id.btn_ok:
                doSelect();
                break;
            default:
                break;
        }
    }

    /**
     * Previews the adapter's single selection and does nothing when there is none. A damaged or
     * missing file shows an error dialog instead of opening the preview.
     */
    private void startPreview() {
        TCVideoFileInfo fileInfo = mAdapter.getSingleSelected();
        if (null == fileInfo) {
            Logger.d(TAG, "select file null");
            return;
        }
        if (TCVideoEditUtil.isVideoDamaged(fileInfo)) {
            TCVideoEditUtil.showErrorDialog(TCVideoChooseListActivity.this, "该视频文件已经损坏");
            return;
        }

        File file = new File(fileInfo.getFilePath());
        if (!file.exists()) {
            TCVideoEditUtil.showErrorDialog(TCVideoChooseListActivity.this, "选择的文件不存在");
            return;
        }

        Intent intent = new Intent(this, TCVideoPreviewActivity.class);

        intent.putExtra("type", 1);
        intent.putExtra("path", fileInfo.getFilePath());
        intent.putExtra("coverpath", "");
        intent.putExtra("duration", fileInfo.getDuration());
        intent.putExtra("resolution", 3);
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Image loads pause while the screen is hidden and resume in onResume.
        Glide.with(this).pauseRequests();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Glide.with(this).resumeRequests();
    }

    /**
     * Uploads the single selected video after the user confirms. BitmapUtil writes the cover from
     * the video path before the damage and existence checks run, and the upload then reports back
     * through listener.
     */
    private void doSelect() {
        Logger.d(TAG, "--doSelect---");

        TCVideoFileInfo fileInfo = mAdapter.getSingleSelected();
        if (null == fileInfo) {
            Logger.d(TAG, "select file null");
            return;
        }
        Logger.d(TAG, "---getFilePath---" + fileInfo.getFilePath());
        Logger.d(TAG, "---getThumbPath---" + fileInfo.getThumbPath());
        String coverPath;
        coverPath = BitmapUtil.saveCoverImage(fileInfo.getFilePath());
        if (TCVideoEditUtil.isVideoDamaged(fileInfo)) {
            TCVideoEditUtil.showErrorDialog(TCVideoChooseListActivity.this, "该视频文件已经损坏");
            return;
        }

        File file = new File(fileInfo.getFilePath());
        if (!file.exists()) {
            TCVideoEditUtil.showErrorDialog(TCVideoChooseListActivity.this, "选择的文件不存在");
            return;
        }
        if (mPromptDialog == null) {
            mPromptDialog = new PromptDialog(this, getString(R.string.sure_upload_video), false);
        }
        // The dialog instance is kept between selections, so its listener is replaced on every
        // call to capture this file and this cover.
        mPromptDialog.setPromptDialogButtonListener(new PromptDialog.PromptDialogButtonListener() {
            @Override
            public void onResult(int clickedBtnIndex) {
                HttpTencentYunUtil.startUploadVideo(TCVideoChooseListActivity.this, fileInfo.getFilePath(), coverPath, listener);
                mPromptDialog.dismiss();
            }
        });
        mPromptDialog.show();

        Logger.d(TAG, "---HttpTencentYunUtil---");
    }
}
