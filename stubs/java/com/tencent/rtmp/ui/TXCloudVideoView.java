// Plain stand-in for Tencent LiteAV's TXCloudVideoView (not served): a surface the player draws the video on.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout implements SurfaceHolder.Callback {
    private final SurfaceView mSurface;
    private MediaPlayer mPlayer;

    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSurface = new SurfaceView(context);
        mSurface.getHolder().addCallback(this);
        addView(mSurface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Called by TXLivePlayer: the player shows on this view's surface once the surface exists. */
    public void setPlayer(MediaPlayer player) {
        mPlayer = player;
        if (player != null && mSurface.getHolder().getSurface() != null && mSurface.getHolder().getSurface().isValid()) {
            player.setDisplay(mSurface.getHolder());
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mPlayer != null) {
            try {
                mPlayer.setDisplay(holder);
            } catch (IllegalStateException e) {
                mPlayer = null;
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    /**
     * Empty here, as is setLogText below, so this stub never shows the log overlay that the real
     * view can draw.
     */
    public void disableLog(boolean disable) {
    }

    public void setLogText(Bundle status, Bundle event, int eventId) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        mPlayer = null;
    }
}
