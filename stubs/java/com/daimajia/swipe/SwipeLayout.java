// Stand-in for daimajia's SwipeLayout (not served): the last child is the surface; dragging it sideways uncovers the first child's buttons.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {
    private boolean mClickToClose;
    private boolean mOpen;
    private float mDownX;
    private boolean mDragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClickToClose(boolean clickToClose) {
        mClickToClose = clickToClose;
    }

    private View getSurface() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private int getOpenWidth() {
        return getChildCount() > 1 ? getChildAt(0).getWidth() : 0;
    }

    private void setOpen(boolean open) {
        mOpen = open;
        // The surface jumps straight to its end position in this stub, while SwipeLayout slides it
        // there with an animation.
        if (getSurface() != null) getSurface().setTranslationX(open ? -getOpenWidth() : 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                mDragging = Math.abs(ev.getX() - mDownX) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
                return mDragging;
            case MotionEvent.ACTION_UP:
                // A tap on the surface of an open row closes it when click-to-close is on.
                if (mOpen && mClickToClose && getSurface() != null && ev.getX() < getSurface().getRight() + getSurface().getTranslationX()) {
                    setOpen(false);
                    return true;
                }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View surface = getSurface();
        if (surface == null) return false;
        float base = mOpen ? -getOpenWidth() : 0;
        // Only a drag to the left opens the row here, whereas SwipeLayout can also be set to open
        // from other edges.
        float dx = Math.max(-getOpenWidth(), Math.min(0, base + ev.getX() - mDownX));
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                surface.setTranslationX(dx);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setOpen(dx < -getOpenWidth() / 2f);
                return true;
        }
        return true;
    }
}
