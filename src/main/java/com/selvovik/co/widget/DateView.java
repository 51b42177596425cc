package com.selvovik.co.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel of text items (years, months or days) for DateSelectDialog. Three rows show; the middle
 * row is the selection. When the user's scroll stops, the wheel snaps to a row and reports it.
 */
public class DateView extends ScrollView {
    private static final int OFFSET = 1;
    private LinearLayout mViews;
    private List<String> mItems = new ArrayList<>();
    private int mItemHeight = 0;
    private int mSelectedIndex = 0;
    private int mLastY;
    private OnDateViewListener mOnDateViewListener;

    private Runnable mScrollerTask = new Runnable() {
        @Override
        public void run() {
            int y = getScrollY();
            if (y != mLastY) {
                mLastY = y;
                postDelayed(this, 50);
                return;
            }
            if (mItemHeight == 0) return;
            int index = Math.round((float) y / mItemHeight);
            index = Math.max(0, Math.min(mItems.size() - 1, index));
            smoothScrollTo(0, index * mItemHeight);
            if (index != mSelectedIndex) {
                mSelectedIndex = index;
                refreshItems();
                if (mOnDateViewListener != null) {
                    mOnDateViewListener.onSelected(index, mItems.get(index));
                }
            }
        }
    };

    public DateView(Context context) {
        this(context, null);
    }

    public DateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        mViews = new LinearLayout(context);
        mViews.setOrientation(LinearLayout.VERTICAL);
        addView(mViews);
    }

    /**
     * The list is copied, so the caller may refill the same list object later.
     */
    public void setItems(List<String> list) {
        mItems = new ArrayList<>(list);
        mViews.removeAllViews();
        for (int i = 0; i < OFFSET; i++) mViews.addView(createView(""));
        for (String item : mItems) mViews.addView(createView(item));
        for (int i = 0; i < OFFSET; i++) mViews.addView(createView(""));
        if (mSelectedIndex >= mItems.size()) mSelectedIndex = Math.max(0, mItems.size() - 1);
        refreshItems();
        requestLayout();
    }

    /**
     * Moves the wheel to the index without telling the listener.
     */
    public void setSeletion(final int position) {
        if (position < 0 || position >= mItems.size()) return;
        mSelectedIndex = position;
        refreshItems();
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, position * mItemHeight);
            }
        });
    }

    public void setOnWheelViewListener(OnDateViewListener listener) {
        mOnDateViewListener = listener;
    }

    private TextView createView(String text) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        tv.setPadding(padding, padding, padding, padding);
        if (mItemHeight == 0) {
            tv.measure(0, 0);
            mItemHeight = tv.getMeasuredHeight();
        }
        return tv;
    }

    private void refreshItems() {
        for (int i = 0; i < mViews.getChildCount(); i++) {
            TextView tv = (TextView) mViews.getChildAt(i);
            tv.setTextColor(i == mSelectedIndex + OFFSET ? Color.parseColor("#0288ce") : Color.parseColor("#bbbbbb"));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mItemHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mItemHeight * (OFFSET * 2 + 1), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            mLastY = -1;
            postDelayed(mScrollerTask, 50);
        }
        return super.onTouchEvent(ev);
    }

    public interface OnDateViewListener {
        void onSelected(int selectedIndex, String item);
    }
}
