/*
 * Draws a ring, an optional percent label and a progress arc or sector inside a square of the
 * shorter side at the view's top-left. Every setter stores its value and repaints. setProgress may
 * be called from any thread, since it posts the repaint.
 */
package com.selvovik.co.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round progress: a ring in circleColor, the done part in circleProgressColor, the percentage in
 * the middle. style 0 draws the arc as a stroke, 1 fills the sector.
 */
public class RoundProgressBar extends View {
    public static final int STROKE = 0;
    public static final int FILL = 1;

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF mOval = new RectF();
    private int mCircleColor = Color.LTGRAY;
    private int mCircleProgressColor = Color.BLUE;
    private int mTextColor = Color.BLACK;
    private float mTextSize = 32;
    private float mRoundWidth = 10;
    private int mMax = 100;
    private int mProgress;
    private boolean mTextIsDisplayable = true;
    private int mStyle = STROKE;

    public RoundProgressBar(Context context) {
        super(context);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centre = Math.min(getWidth(), getHeight()) / 2f;
        // The ring is inset by half its stroke so the stroke stays inside the square: a 200-pixel
        // side with width 10 gives radius 95.
        float radius = centre - mRoundWidth / 2;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mRoundWidth);
        mPaint.setColor(mCircleColor);
        canvas.drawCircle(centre, centre, radius, mPaint);

        // Whole percent of mMax, truncated toward zero.
        int percent = (int) (mProgress * 100f / mMax);
        // The label is drawn only in stroke style; a filled sector drawn afterwards would paint
        // over it.
        if (mTextIsDisplayable && mStyle == STROKE) {
            mPaint.setStrokeWidth(0);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mTextColor);
            mPaint.setTextSize(mTextSize);
            String text = percent + "%";
            // x moves left by half the measured width to centre the text. y puts the baseline half
            // the text size below the centre as an approximate vertical centre.
            canvas.drawText(text, centre - mPaint.measureText(text) / 2, centre + mTextSize / 2, mPaint);
        }

        mPaint.setStrokeWidth(mRoundWidth);
        mPaint.setColor(mCircleProgressColor);
        mOval.set(centre - radius, centre - radius, centre + radius, centre + radius);
        // The arc starts at -90 degrees, the top, and sweeps clockwise: 25 of 100 gives 90
        // degrees.
        float sweep = 360f * mProgress / mMax;
        if (mStyle == STROKE) {
            mPaint.setStyle(Paint.Style.STROKE);
            canvas.drawArc(mOval, -90, sweep, false, mPaint);
        } else if (mProgress != 0) {
            mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            canvas.drawArc(mOval, -90, sweep, true, mPaint);
        }
    }

    /**
     * Clamped to 0..mMax; postInvalidate lets background threads report progress.
     */
    public synchronized void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(mMax, progress));
        postInvalidate();
    }

    public void setStyle(int style) {
        mStyle = style;
        invalidate();
    }

    public void setCircleColor(int circleColor) {
        mCircleColor = circleColor;
        invalidate();
    }

    public void setCircleProgressColor(int circleProgressColor) {
        mCircleProgressColor = circleProgressColor;
        invalidate();
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
        invalidate();
    }

    public void setTextSize(float textSize) {
        mTextSize = textSize;
        invalidate();
    }

    public void setRoundWidth(float roundWidth) {
        mRoundWidth = roundWidth;
        invalidate();
    }

    public void setTextIsDisplayable(boolean textIsDisplayable) {
        mTextIsDisplayable = textIsDisplayable;
        invalidate();
    }
}
