// Plain stand-in for Tencent LiteAV's TXLivePlayer (not served): plays a local file with android.media.MediaPlayer and reports begin, progress (each second, in seconds) and end.
package com.tencent.rtmp;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    public static final int PLAY_TYPE_VOD_MP4 = 4;
    public static final int PLAY_TYPE_LOCAL_VIDEO = 6;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaPlayer mPlayer;
    private ITXLivePlayListener mListener;
    private TXCloudVideoView mView;
    private final Runnable mProgress = new Runnable() {
        @Override
        public void run() {
            if (mPlayer == null) return;
            Bundle b = new Bundle();
            b.putInt(TXLiveConstants.EVT_PLAY_PROGRESS, mPlayer.getCurrentPosition() / 1000);
            b.putInt(TXLiveConstants.EVT_PLAY_DURATION, mPlayer.getDuration() / 1000);
            event(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, b);
            if (mPlayer != null && mPlayer.isPlaying()) mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * The context is ignored here; this stub plays through MediaPlayer and needs none, while the
     * real player uses it.
     */
    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        mView = view;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        mListener = listener;
    }

    /**
     * Empty in this stub, so none of these settings has any effect here, unlike the real player.
     */
    public void enableHardwareDecode(boolean enable) {
    }

    /**
     * Empty here; the real player rotates the rendered picture.
     */
    public void setRenderRotation(int rotation) {
    }

    /**
     * Empty here; the real player fills or fits the picture to the view.
     */
    public void setRenderMode(int mode) {
    }

    public void setConfig(TXLivePlayConfig config) {
    }

    /** Returns 0 when the file could be opened; preparing and playing then go on asynchronously. */
    public int startPlay(String url, int type) {
        // The type argument is ignored: every url goes to MediaPlayer, unlike the real player,
        // which picks the protocol by type.
        stopPlay(false);
        try {
            final MediaPlayer player = new MediaPlayer();
            mPlayer = player;
            player.setDataSource(url);
            player.setOnPreparedListener(mp -> {
                if (mView != null) mView.setPlayer(mp);
                mp.start();
                event(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
                mHandler.post(mProgress);
            });
            player.setOnCompletionListener(mp -> {
                mHandler.removeCallbacks(mProgress);
                mProgress.run();
                event(TXLiveConstants.PLAY_EVT_PLAY_END, new Bundle());
            });
            player.setOnErrorListener((mp, what, extra) -> {
                // Every MediaPlayer error is reported as this one code here.
                event(TXLiveConstants.PLAY_ERR_NET_DISCONNECT, new Bundle());
                return true;
            });
            player.prepareAsync();
            return 0;
        } catch (Exception e) {
            stopPlay(false);
            return -1;
        }
    }

    private void event(int event, Bundle param) {
        if (mListener != null) mListener.onPlayEvent(event, param);
    }

    public void seek(int seconds) {
        if (mPlayer != null) mPlayer.seekTo(seconds * 1000);
    }

    public void pause() {
        if (mPlayer != null && mPlayer.isPlaying()) mPlayer.pause();
        mHandler.removeCallbacks(mProgress);
    }

    public void resume() {
        if (mPlayer != null && !mPlayer.isPlaying()) {
            try {
                mPlayer.start();
                mHandler.removeCallbacks(mProgress);
                mHandler.post(mProgress);
            } catch (IllegalStateException e) {
                // Not prepared yet: the prepared listener starts it.
            }
        }
    }

    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    public int stopPlay(boolean clearLastFrame) {
        mHandler.removeCallbacks(mProgress);
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        if (clearLastFrame && mView != null) mView.setPlayer(null);
        return 0;
    }
}
