package com.selvovik.co.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * Circle head picture with a white ring around it (account screen).
 */
public class CircleImageViewBroder2 extends CircleImageView {
    private Paint mBorderPaint;

    public CircleImageViewBroder2(Context context) {
        this(context, null);
    }

    public CircleImageViewBroder2(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = mBorderPaint.getStrokeWidth();
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke / 2;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, mBorderPaint);
    }
}
