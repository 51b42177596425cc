/*
 * Plays a recorded or remote video on a preview screen, optionally downloading it first, and lets
 * the user delete or upload it. initViews reads the intent extras and chooses which buttons and
 * cover to show. onClick routes the top bar and record buttons into startPlay, startDownload,
 * deleteVideo or the upload dialog. The player's onPlayEvent callbacks drive the seek bar and time
 * label. The flags mVideoPlay, mVideoPause and mAutoPause carry player state across clicks and
 * lifecycle calls, and mIsDownloading blocks preview and makes quitting ask first. After an upload
 * from this screen completes, the local file is moved into DCIM and registered with MediaStore.
 */
package com.selvovik.co.video.videopreview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentTransaction;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.utils.MediaScanner;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.common.Constants;
import com.selvovik.co.event.VideoUploadSuccessEvent;
import com.selvovik.co.http.HttpTencentYunUtil;
import com.selvovik.co.http.listener.OnUploadVideoHttpListener;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.utils.BitmapUtil;
import com.selvovik.co.utils.DownUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.MeasureUtils;
import com.selvovik.co.utils.PreferenceUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.RoundProgressBar;
import com.selvovik.co.widget.dialog.PromptDialog;
import com.tencent.liteav.demo.common.utils.FileUtils;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频预览界面
 */
public class TCVideoPreviewActivity extends NetworkBaseActivity implements View.OnClickListener, ITXLivePlayListener {

    public static final String TAG = "TCVideoPreviewActivity";

    /**
     * mVideoPlay is true between a successful startPlay and the next stopPlay. mVideoPause records
     * a pause made by the user or the upload button. mAutoPause marks a pause made by onPause, so
     * onResume undoes only that one.
     */
    boolean mVideoPlay = false;
    boolean mVideoPause = false;
    boolean mAutoPause = false;

    private TXLivePlayer mTXLivePlayer = null;
    private TXLivePlayConfig mTXPlayConfig = null;
    @BindView(R.id.record_delete)
    TextView mTvDelete;
    @BindView(R.id.record_upload)
    TextView mTvUpload;
    ImageView mStartPreview;
    private TXCloudVideoView mTXCloudVideoView;
    ImageView mImageViewBg;
    private ErrorDialogFragment mErrDlgFragment;
    private SeekBar mSeekBar;
    private TextView mProgressTime;
    /**
     * Time in milliseconds of the last seek release or accepted progress update. onPlayEvent drops
     * progress events that arrive within 500 ms of it.
     */
    private long mTrackingTouchTS = 0;
    /**
     * True while the user drags the seek bar, so player progress events cannot move the thumb
     * under the finger.
     */
    private boolean mStartSeek = false;
    private PromptDialog mPromptDialog;
    @BindView(R.id.rpb_progress)
    RoundProgressBar mRPBProgressBar;
    /**
     * Set when the upload button is pressed and consumed in onPublishComplete to decide whether
     * the local file is moved into DCIM.
     */
    private boolean mIsSaveVideo = false;
    /**
     * True from downloadStart until downloadSuccess or downloadFailure. While it is set, preview
     * clicks are ignored and quit asks for confirmation.
     */
    private boolean mIsDownloading = false;
    private static final String savePath = Constants.VIDEO_SAVE_PATH;
    /**
     * Taken from the "type" intent extra, defaulting to 3. It selects the cover and button setup
     * in initViews and the play path in onClick.
     */
    private int mVideoSource;
    private String mVideoPath, mCoverImagePath;
    private long mVideoDuration;
    @BindView(R.id.tv_topbar_right)
    TextView mTvRight;
    private PopupWindow mPopupWindow;
    private RadioButton rbOnlinePreview = null;
    private RadioButton rbDownload = null;
    private MediaScanner mMediaScanner;
    /**
     * Local copy path under savePath, built in the preview branch of onClick. quit and the
     * download callbacks read it, so it must be set before a download starts.
     */
    private String saveFileName;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_video_preview;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(getString(R.string.preview));
        mTvRight.setText(getString(R.string.setting));
        mTvRight.setVisibility(View.VISIBLE);
        mErrDlgFragment = new ErrorDialogFragment();
        mStartPreview = findViewById(R.id.record_preview);

        // A missing "duration" extra leaves 0, which is what downloadRecord later writes to the
        // MediaStore DURATION column.
        mVideoSource = getIntent().getIntExtra("type", 3);
        mVideoPath = getIntent().getStringExtra("path");
        mCoverImagePath = getIntent().getStringExtra("coverpath");
        mVideoDuration = getIntent().getLongExtra("duration", 0);
        Logger.d(TAG, "---mVideoPath---" + mVideoPath);
        Logger.d(TAG, "---mCoverImagePath---" + mCoverImagePath);

        mImageViewBg = findViewById(R.id.cover);

        mTXLivePlayer = new TXLivePlayer(this);
        mTXPlayConfig = new TXLivePlayConfig();
        mTXCloudVideoView = findViewById(R.id.video_view);
        mTXCloudVideoView.disableLog(true);//debug日志是否开启
        initProgressBar();
        mMediaScanner = new MediaScanner(this);
        mSeekBar = findViewById(R.id.seekbar);
        // Progress and max are in seconds, because onPlayEvent sets max from the player duration.
        // For example, progress 125 with max 300 shows "02:05/05:00".
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean bFromUser) {
                if (mProgressTime != null)
                    mProgressTime.setText(String.format(
                            Locale.CHINA, "%02d:%02d/%02d:%02d",
                            progress / 60, progress % 60, seekBar.getMax() / 60,
                            seekBar.getMax() % 60));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mStartSeek = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks to where the finger was released. Stamping mTrackingTouchTS makes
                // onPlayEvent ignore progress for the next 500 ms, so the thumb does not snap back
                // to the old position.
                if (mTXLivePlayer != null)
                    mTXLivePlayer.seek(seekBar.getProgress());
                mTrackingTouchTS = System.currentTimeMillis();
                mStartSeek = false;
            }
        });

        mProgressTime = findViewById(R.id.progress_time);
        // Source 3 keeps the delete and upload buttons and loads the cover as a file Uri, but only
        // when a cover path was passed.
        if (mVideoSource == 3) {
            if (mCoverImagePath != null && !mCoverImagePath.isEmpty()) {
                Glide.with(this).load(Uri.fromFile(new File(mCoverImagePath))).into(mImageViewBg);
            }
        } else if (mVideoSource == 1) {
            mTvDelete.setVisibility(View.GONE);
            mTvUpload.setVisibility(View.GONE);

            if (mCoverImagePath == null || mCoverImagePath.isEmpty()) {
                mCoverImagePath = BitmapUtil.saveCoverImage(mVideoPath);
            }
            Glide.with(this).load(mCoverImagePath).into(mImageViewBg);

            if (mCoverImagePath != null && !mCoverImagePath.isEmpty()) {
                Glide.with(this).load(mCoverImagePath).into(mImageViewBg);
            }
        } else if (mVideoSource == 5) {
            mTvDelete.setVisibility(View.GONE);
            mTvUpload.setVisibility(View.GONE);

            if (mCoverImagePath != null && !mCoverImagePath.isEmpty()) {
                Glide.with(this).load(mCoverImagePath).into(mImageViewBg);
            }
        }
    }

    /**
     * While a download runs, asks first. Button index 1 stops the download thread, deletes the
     * partial file at saveFileName and finishes. Any other index only dismisses the dialog. With
     * no download running, the screen finishes at once.
     */
    private void quit() {
        if (mIsDownloading) {
            PromptDialog promptDialog = new PromptDialog(this, getString(R.string.sure_to_quit), false);
            promptDialog.setPromptDialogButtonListener(new PromptDialog.PromptDialogButtonListener() {
                @Override
                public void onResult(int clickedBtnIndex) {
                    if (clickedBtnIndex == 1) {
                        File file = new File(saveFileName);
                        DownUtil.stopThread();
                        if (file.exists()) {
                            file.delete();
                        }
                        finish();
                    }
                    promptDialog.dismiss();
                }
            });
            promptDialog.show();
        } else {
            finish();
        }
    }

    @Override
    @OnClick({R.id.btn_topbar_left, R.id.record_preview, R.id.record_delete, R.id.record_upload,R.id.tv_topbar_right})
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_topbar_left:
            quit();
            break;
        case R.id.record_delete://删除视频
            // deleteVideo calls finish, but finish does not return early, so the cover file is
            // still deleted afterwards.
            deleteVideo();
            FileUtils.deleteFile(mCoverImagePath);
            break;
        case R.id.record_preview://预览视频
            // Ignored during a download so the half-written file is never opened.
            if (mIsDownloading) {
                return;
            }
            // Once playback has started, each tap toggles between pause and resume and swaps the
            // icon to match.
            if (mVideoPlay) {
                if (mVideoPause) {
                    mTXLivePlayer.resume();
                    mStartPreview.setBackgroundResource(R.drawable.icon_record_pause);
                    mVideoPause = false;
                } else {
                    mTXLivePlayer.pause();
                    mStartPreview.setBackgroundResource(R.drawable.icon_record_start);
                    mVideoPause = true;
                }
            } else {
                // Source 3 plays mVideoPath directly. Other sources look for a cached copy first:
                // for ".../v/clip.mp4" the substring from the last "/" is "/clip.mp4", slash
                // included, which is appended to savePath.
                if (mVideoSource == 3) {
                    startPlay(mVideoPath);
                } else {
                    int index = mVideoPath.lastIndexOf("/");
                    saveFileName = savePath + mVideoPath.substring(index, mVideoPath.length());
                    File file = new File(saveFileName);
                    if (file.exists()) {
                        startPlay(saveFileName);
                    } else {
                        // With no cached copy, play model 0 downloads first and plays when the
                        // download finishes. Any other model streams the remote path directly.
                        int playModel = PreferenceUtil.getInstance().getVideoPlayModel();
                        // 0: 下载后观看
                        if (playModel == 0) {
                            startDownload();
                        } else {
                            startPlay(mVideoPath);
                        }
                    }
                }
            }
            break;
        case R.id.record_upload://上传视频
            // Pauses playback and marks it as user-paused so onResume will not restart it. The
            // prompt dialog is created once and reused, but its listener is replaced on every
            // click. Only button index 1 starts the upload.
            mTXLivePlayer.pause();
            mStartPreview.setBackgroundResource(R.drawable.icon_record_start);
            mVideoPause = true;
            mIsSaveVideo = true;
            if (mPromptDialog == null) {
                mPromptDialog = new PromptDialog(this, getString(R.string.sure_upload_video), false);
            }
            mPromptDialog.setPromptDialogButtonListener(new PromptDialog.PromptDialogButtonListener() {
                @Override
                public void onResult(int clickedBtnIndex) {
                    if (clickedBtnIndex == 1) {
                        HttpTencentYunUtil.startUploadVideo(TCVideoPreviewActivity.this, mVideoPath, mCoverImagePath, listener);
                    }
                    mPromptDialog.dismiss();
                }
            });
            mPromptDialog.show();
            break;
        case R.id.tv_topbar_right:
            selectVideoPlayModel(mTvRight);
            break;
        default:
            break;
        }
    }

    /**
     * Upload progress is ignored. Errors and failures go to the activity's own handlers of the
     * same names. On completion, the file is moved to DCIM if this screen started the upload, a
     * VideoUploadSuccessEvent with the returned ids and 0 is posted on EventBus, and the screen
     * finishes.
     */
    private OnUploadVideoHttpListener listener = new OnUploadVideoHttpListener() {
        @Override
        public void onPublishProgress(long uploadBytes, long totalBytes) {
        }

        @Override
        public void onPublishError(int retCode, String descMsg) {
            TCVideoPreviewActivity.this.onPublishError(retCode, descMsg);
        }

        @Override
        public void onPublishComplete(String videoId, String fileId, String imageUrl) {
            if (mIsSaveVideo) downloadRecord();
            mIsSaveVideo = false;
            EventBus.getDefault().post(new VideoUploadSuccessEvent(videoId, fileId, imageUrl, 0));
            finish();
        }

        @Override
        public void onFailed(int code, String msg) {
            TCVideoPreviewActivity.this.onFailed(code, msg);
        }
    };

    /**
     * Routes the back key through quit so a running download gets the same confirmation as the top
     * bar back button.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            quit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The bar stays hidden until downloadStart makes it visible, and it then shows the percentages
     * passed to downloadProgress.
     */
    private void initProgressBar() {
        mRPBProgressBar.setVisibility(View.GONE);
        mRPBProgressBar.setStyle(0);
        mRPBProgressBar.setCircleProgressColor(getResources().getColor(R.color.colorPurple1));
        mRPBProgressBar.setRoundWidth(10);
        mRPBProgressBar.setTextSize(32);
        mRPBProgressBar.setTextIsDisplayable(true);
        mRPBProgressBar.setTextColor(getResources().getColor(R.color.colorBlack));
        mRPBProgressBar.setCircleColor(getResources().getColor(R.color.colorBg));
    }

    /**
     * The view and listener are attached on every call because stopPlay clears the listener. Any
     * url starting with "http", https included, is played as VOD MP4, and anything else as a local
     * file. A nonzero start result restores the play icon and leaves the state flags untouched.
     */
    private boolean startPlay(String url) {
        mStartPreview.setBackgroundResource(R.drawable.icon_record_pause);
        mTXLivePlayer.setPlayerView(mTXCloudVideoView);
        mTXLivePlayer.setPlayListener(this);
        boolean bHWDecode = false;
        mTXLivePlayer.enableHardwareDecode(bHWDecode);
        mTXLivePlayer.setRenderRotation(0);
        mTXLivePlayer.setRenderMode(1);
        mTXLivePlayer.setConfig(mTXPlayConfig);
        int playType = url.startsWith("http") ? TXLivePlayer.PLAY_TYPE_VOD_MP4 : TXLivePlayer.PLAY_TYPE_LOCAL_VIDEO;
        int result = mTXLivePlayer.startPlay(url, playType);
        if (result != 0) {
            mStartPreview.setBackgroundResource(R.drawable.icon_record_start);
            return false;
        }

        mVideoPlay = true;
        mVideoPause = false;
        return true;
    }

    /**
     * Downloads mVideoPath into savePath under saveFileName, so the preview click must have set
     * saveFileName first. On success it plays only if the file is really there, then hides the
     * bar, clears the flag and shows a toast. On failure it clears the flag and reports through
     * onFailed.
     */
    private void startDownload() {
        Logger.d(TAG, "--mVideoPath---" + mVideoPath);
        DownUtil.startDownload(this, mVideoPath, savePath, saveFileName, new DownUtil.downLoadListener() {

            @Override
            public void downloadStart() {
                mRPBProgressBar.setVisibility(View.VISIBLE);
                mIsDownloading = true;
            }

            @Override
            public void downloadProgress(int progress) {
                Logger.d(TAG, "--initProgressBar---" + progress);
                mRPBProgressBar.setProgress(progress);
            }

            @Override
            public void downloadSuccess() {
                Logger.d(TAG, "--downloadSuccess---");
                File file = new File(saveFileName);
                if (!file.exists()) return;
                startPlay(saveFileName);
                mRPBProgressBar.setVisibility(View.GONE);
                mIsDownloading = false;
                ToastUtil.messageToast(TCVideoPreviewActivity.this, getString(R.string.download_success));
            }

            @Override
            public void downloadFailure(int code, String msg) {
                Logger.d(TAG, "--downloadFailure---");
                mIsDownloading = false;
                TCVideoPreviewActivity.this.onFailed(code, msg);
            }
        });

    }

    /**
     * Builds the MediaStore columns shared by media rows. Title and display name are the file
     * name, DATA is the absolute path, and SIZE is the file length at the time of the call.
     */
    private static ContentValues initCommonContentValues(File file) {
        ContentValues values = new ContentValues();
        // MediaStore 的添加/修改时间以秒为单位
        long timestamp = System.currentTimeMillis() / 1000;
        values.put(MediaStore.MediaColumns.TITLE, file.getName());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, timestamp);
        values.put(MediaStore.MediaColumns.DATE_ADDED, timestamp);
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        return values;
    }

    /**
     * Moves the local recording into the public DCIM directory with renameTo, turning a false
     * result into an IOException. It then points mVideoPath at the new location and inserts a
     * video row, with DATE_TAKEN in milliseconds, the MIME type and mVideoDuration. Any exception
     * is only printed, and finish still runs. If the source file is absent, nothing happens here.
     */
    private void downloadRecord() {
        File saveVideoFile = new File(mVideoPath);
        if (saveVideoFile.exists()) {
            try {
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath()
                        + File.separator + saveVideoFile.getName());
                if (!saveVideoFile.renameTo(file)) {
                    throw new IOException("move to DCIM failed: " + file.getAbsolutePath());
                }
                mVideoPath = file.getAbsolutePath();
                ContentValues values = initCommonContentValues(file);
                values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
                values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
                values.put(MediaStore.Video.Media.DURATION, mVideoDuration);
                getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);

                // Runs after the insert so the lookup in insertVideoThumb can find the new row by
                // its DATA path.
                insertVideoThumb(file.getPath(), mCoverImagePath);
            } catch (Exception e) {
                e.printStackTrace();
            }
            finish();
        }
    }

    /**
     * Looks up the _ID of the video row whose DATA equals videoPath and, if one is found, inserts
     * a MINI_KIND thumbnail row that points at thumbPath. The cursor is closed whenever the query
     * returned one.
     */
    private void insertVideoThumb(String videoPath, String thumbPath) {
        ContentResolver contentResolver = getContentResolver();
        String WHERE = String.format("%s = ?", MediaStore.Video.Media.DATA);
        Cursor cursor = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media._ID},
                WHERE, new String[]{videoPath}, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                String videoId = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                ContentValues values = new ContentValues();
                values.put(MediaStore.Video.Thumbnails.DATA, thumbPath);
                values.put(MediaStore.Video.Thumbnails.VIDEO_ID, videoId);
                values.put(MediaStore.Video.Thumbnails.KIND, MediaStore.Video.Thumbnails.MINI_KIND);
                // 只解码尺寸，不加载图片
                BitmapFactory.Options options = new BitmapFactory.Options();
                // When the file is missing or cannot be decoded, BitmapFactory leaves outWidth and
                // outHeight at -1, so the size columns are skipped rather than stored as
                // negatives.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(thumbPath, options);
                if (options.outWidth > 0 && options.outHeight > 0) {
                    values.put(MediaStore.Video.Thumbnails.WIDTH, options.outWidth);
                    values.put(MediaStore.Video.Thumbnails.HEIGHT, options.outHeight);
                }
                contentResolver.insert(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, values);
            }
            cursor.close();
        }
    }

    /**
     * Stops playback and clears the last frame before deleting, so the player no longer reads the
     * file it is about to lose.
     */
    private void deleteVideo() {
        stopPlay(true);
        FileUtils.deleteFile(mVideoPath);
        finish();
    }

    /**
     * Resumes only a pause that onPause made. A pause the user chose stays in place after
     * returning to the screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mTXCloudVideoView.onResume();
        if (mVideoPlay && mAutoPause) {
            mTXLivePlayer.resume();
            mAutoPause = false;
        }
    }

    /**
     * Pauses only when playing and not already user-paused, and records that with mAutoPause so
     * onResume can tell the two cases apart.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mTXCloudVideoView.onPause();
        if (mVideoPlay && !mVideoPause) {
            mTXLivePlayer.pause();
            mAutoPause = true;
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Removes the cover that BitmapUtil generated, releases the video view, stops the player and
     * drops the references. onPlayEvent and stopPlay check for null afterwards.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        BitmapUtil.deleteCoverImage();
        mTXCloudVideoView.onDestroy();
        stopPlay(true);
        mTXLivePlayer = null;
        mTXPlayConfig = null;
        mTXCloudVideoView = null;
        if (mSeekBar != null)
            mSeekBar.setOnSeekBarChangeListener(null);
    }

    /**
     * Clears the listener before stopping so no further events reach this activity. Resetting
     * mVideoPlay makes the next preview tap go through startPlay again instead of toggling pause.
     */
    protected void stopPlay(boolean clearLastFrame) {
        if (mTXLivePlayer != null) {
            mTXLivePlayer.setPlayListener(null);
            mTXLivePlayer.stopPlay(clearLastFrame);
            mVideoPlay = false;
        }
    }

    /**
     * Progress events hide the cover on the first frame and update the seek bar and time label. An
     * update is skipped while dragging, or within 500 ms of the last seek release or accepted
     * update, which limits label changes to about two per second. A network disconnect shows the
     * error dialog, and a play end calls resume on the player.
     */
    @Override
    public void onPlayEvent(int event, Bundle param) {
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.setLogText(null, param, event);
        }

        if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            if (mStartSeek) {
                return;
            }
            if (mImageViewBg.isShown()) {
                mImageViewBg.setVisibility(View.GONE);
            }
            int progress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS);
            int duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION);
            long curTS = System.currentTimeMillis();
            // 避免滑动进度条松开的瞬间可能出现滑动条瞬间跳到上一个位置
            if (Math.abs(curTS - mTrackingTouchTS) < 500) {
                return;
            }
            mTrackingTouchTS = curTS;

            if (mSeekBar != null) {
                mSeekBar.setProgress(progress);
            }
            if (mProgressTime != null)
                mProgressTime.setText(String.format(Locale.CHINA, "%02d:%02d/%02d:%02d", progress / 60, progress % 60, duration / 60, duration % 60));
            if (mSeekBar != null) {
                // The max is set after the progress. On the first event the progress is therefore
                // applied against the bar's previous max.
                mSeekBar.setMax(duration);
            }
        } else if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT) {
            showErrorAndQuit("网络异常，请检查网络");
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            mTXLivePlayer.resume();
        }
    }

    @Override
    public void onNetStatus(Bundle bundle) {

    }

    /**
     * Uses the single fragment instance and adds it only if it is not already added and the
     * activity is not finishing, so repeated disconnect events show one dialog.
     * commitAllowingStateLoss lets the commit go through even after the activity state has been
     * saved.
     */
    protected void showErrorAndQuit(String errorMsg) {
        if (!mErrDlgFragment.isAdded() && !TCVideoPreviewActivity.this.isFinishing()) {
            Bundle args = new Bundle();
            args.putString("errorMsg", errorMsg);
            mErrDlgFragment.setArguments(args);
            mErrDlgFragment.setCancelable(false);
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.add(mErrDlgFragment, "loading");
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Asks the gallery scanner to index the given file with type video/mp4, but only when the
     * scanner has been created.
     */
    private void updateGallery(String filename) {
        if (mMediaScanner != null) {
            mMediaScanner.scanFile(filename, "video/mp4");
        }
    }

    /**
     * Builds the popup once and caches it, so the radio buttons reflect the saved mode only at
     * build time. Choosing a mode saves it, stops playback and resets the seek bar, so the next
     * preview tap follows the new mode. Both choices are disabled while the player reports it is
     * playing.
     */
    public void selectVideoPlayModel(final View parent) {
        final PreferenceUtil preferenceUtil;
        if (mPopupWindow == null) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.layout_popup_window_video_play_model, null);
            mPopupWindow = new PopupWindow(view, (int) MeasureUtils.dp2px(this, 180), ViewGroup.LayoutParams.WRAP_CONTENT);
            preferenceUtil = PreferenceUtil.getInstance();
            rbOnlinePreview = view.findViewById(R.id.rb_video_play_model_online_preview);
            rbDownload = view.findViewById(R.id.rb_video_play_model_download_and_view);
            // 0: 下载后观看, 1: 在线预览
            if(preferenceUtil.getVideoPlayModel() == 0){
                rbDownload.setChecked(true);
            } else {
                rbOnlinePreview.setChecked(true);
            }

            rbDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    preferenceUtil.saveVideoPlayModel(0);
                    stopPlay(true);
                    mSeekBar.setProgress(0);
                }
            });
            rbOnlinePreview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    preferenceUtil.saveVideoPlayModel(1);
                    stopPlay(true);
                    mSeekBar.setProgress(0);
                }
            });
        }

        if (mTXLivePlayer.isPlaying()) {
            rbOnlinePreview.setEnabled(false);
            rbDownload.setEnabled(false);
        } else {
            rbOnlinePreview.setEnabled(true);
            rbDownload.setEnabled(true);
        }

        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        @SuppressWarnings("deprecation")
        int xPos = windowManager.getDefaultDisplay().getWidth() / 2 - mPopupWindow.getWidth() / 2;
        mPopupWindow.showAsDropDown(parent, xPos, -(int) MeasureUtils.dp2px(this, 8));
    }

    /**
     * Shows the "errorMsg" argument as the title. Its OK button dismisses the dialog and finishes
     * the host activity. Back presses and outside touches cannot dismiss it, so leaving goes
     * through that button.
     */
    public static class ErrorDialogFragment extends DialogFragment {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.ConfirmDialogStyle)
                    .setCancelable(true)
                    .setTitle(getArguments().getString("errorMsg"))
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            getActivity().finish();
                        }
                    });

            final AlertDialog alertDialog = builder.create();
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
            return alertDialog;
        }
    }
}
