package com.selvovik.co.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Label framed by a rounded border drawn in the text colour (client state tags).
 */
public class BorderTextView extends AppCompatTextView {
    private Paint mBorderPaint;
    private RectF mRect = new RectF();

    public BorderTextView(Context context) {
        this(context, null);
    }

    public BorderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    /**
     * Sets the text and the border to the colour resource.
     */
    public void setContentColorResource(int colorRes) {
        setTextColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = mBorderPaint.getStrokeWidth() / 2;
        float radius = 3 * getResources().getDisplayMetrics().density;
        mBorderPaint.setColor(getCurrentTextColor());
        mRect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawRoundRect(mRect, radius, radius, mBorderPaint);
    }
}
