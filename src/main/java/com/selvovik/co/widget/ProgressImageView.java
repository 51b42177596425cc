/*
 * Draws the image as usual, then, while progress is shown, covers it with a dimming rectangle from
 * the top and writes the percent in the centre. startProgress shows the overlay at 0, setProgress
 * moves it and closeProgress hides it, each repainting at once.
 */
package com.selvovik.co.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Image with an upload-progress overlay: while uploading, the part not yet sent is dimmed and the
 * percentage is written in the middle.
 */
public class ProgressImageView extends AppCompatImageView {
    private Paint mOverlayPaint;
    private Paint mTextPaint;
    private int mProgress = 0;
    private boolean isShowProgress = false;

    public ProgressImageView(Context context) {
        this(context, null);
    }

    public ProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mOverlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mOverlayPaint.setColor(Color.parseColor("#88000000"));
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void startProgress() {
        mProgress = 0;
        isShowProgress = true;
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamped to 0..100, since onDraw turns it straight into the covered height and the label.
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void closeProgress() {
        isShowProgress = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isShowProgress) return;
        int w = getWidth();
        int h = getHeight();
        // The cover shrinks from the bottom up: at 40 on a 200-pixel-high view it spans 0 to 120,
        // leaving the lowest 80 clear.
        canvas.drawRect(0, 0, w, h * (100 - mProgress) / 100f, mOverlayPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Ascent is negative, so subtracting half of ascent plus descent puts the text's middle on
        // the centre line.
        canvas.drawText(mProgress + "%", w / 2f, h / 2f - (fm.ascent + fm.descent) / 2, mTextPaint);
    }
}
