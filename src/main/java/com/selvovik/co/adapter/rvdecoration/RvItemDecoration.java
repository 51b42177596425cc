/*
 * Reserves a strip after every child in getItemOffsets and paints it in onDraw, so the divider
 * fills space the layout already left instead of covering the item. Any orientation value other
 * than LinearLayoutManager.VERTICAL is treated as horizontal.
 */
package com.selvovik.co.adapter.rvdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider line after each row (VERTICAL) or column (HORIZONTAL) of a RecyclerView. The divider is
 * one dp thick unless a height in pixels is given.
 */
public class RvItemDecoration extends RecyclerView.ItemDecoration {
    private Paint mPaint;
    private int mOrientation;
    private int mDividerHeight;

    public RvItemDecoration(Context context, int orientation) {
        // One dp rounded down to whole pixels, with a floor of 1: density 2.75 gives 2 px, and
        // density 0.75 gives 0, which is raised to 1.
        this(context, orientation, Math.max(1, (int) context.getResources().getDisplayMetrics().density));
    }

    public RvItemDecoration(Context context, int orientation, int dividerHeight) {
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        // The paint is built once here and reused for every rectangle drawn.
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.parseColor("#e5e5e5"));
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // Starts past the child's bottom margin, inside the gap reserved by
                // getItemOffsets, and spans the parent's width minus its horizontal padding.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + mDividerHeight, mPaint);
            } else {
                // The vertical case turned sideways: the strip starts after the right margin and
                // runs between the parent's top and bottom padding.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + mDividerHeight,
                        parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }
}
