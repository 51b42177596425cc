// Stand-in for SuperSwipeRefreshLayout (not served): holds one list under a header view; pulling down at the list's top past the trigger distance refreshes.
package com.github.nuptboyzhb.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class SuperSwipeRefreshLayout extends LinearLayout {
    private View mHeaderView;
    private OnPullRefreshListener mListener;
    private int mTrigger = 200;
    private boolean mRefreshing;
    private boolean mPullEnable;
    private float mDownY;

    public interface OnPullRefreshListener {
        void onRefresh();

        void onPullDistance(int distance);

        void onPullEnable(boolean enable);
    }

    public SuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setHeaderView(View headerView) {
        if (mHeaderView != null) removeView(mHeaderView);
        mHeaderView = headerView;
        addView(headerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    public void setDistanceToTriggerSync(int distance) {
        mTrigger = distance;
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        mListener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        setHeaderHeight(refreshing ? mTrigger / 2 : 0);
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mHeaderView) return getChildAt(i);
        }
        return null;
    }

    private void setHeaderHeight(int height) {
        if (mHeaderView == null) return;
        mHeaderView.getLayoutParams().height = height;
        mHeaderView.requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing) return false;
        View content = getContent();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return ev.getY() - mDownY > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                    && (content == null || !content.canScrollVertically(-1));
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing) return false;
        int distance = (int) Math.max(0, ev.getY() - mDownY);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                setHeaderHeight(distance / 2);
                if (mListener != null) {
                    mListener.onPullDistance(distance);
                    if (mPullEnable != distance >= mTrigger) {
                        mPullEnable = distance >= mTrigger;
                        mListener.onPullEnable(mPullEnable);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPullEnable = false;
                if (distance >= mTrigger && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    setRefreshing(true);
                    if (mListener != null) mListener.onRefresh();
                } else {
                    setHeaderHeight(0);
                }
                return true;
        }
        return true;
    }
}
