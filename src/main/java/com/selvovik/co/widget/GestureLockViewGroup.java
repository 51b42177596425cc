/*
 * Turns touches on a 3x3 pad into an ordered path of cell ids and checks it against mAnswer when
 * the finger lifts. onTouchEvent maps points to cells with findCell and appends new ones to
 * mChoose. On lift it sets the isFinished and isWrong flags. onDraw paints the cells, the joining
 * lines and a trailing line to the finger from that shared state. A null answer never matches and
 * never costs a try, so setAnswer should come before the user draws.
 */
package com.selvovik.co.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 3x3 gesture pad. Cells are numbered 1 to 9 row by row. Each newly touched cell is reported
 * through onBlockSelected; when the finger lifts, the path is compared with the answer and
 * onGestureEvent tells whether it matched. A wrong path turns red and uses up one try; when the
 * tries run out, onUnmatchedExceedBoundary is called. The path stays drawn until reset().
 */
public class GestureLockViewGroup extends RelativeLayout {
    private static final int COLOR_NORMAL = Color.parseColor("#bbbbbb");
    private static final int COLOR_SELECTED = Color.parseColor("#0288ce");
    private static final int COLOR_WRONG = Color.parseColor("#f44336");

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Cell ids in the order they were touched; the contains check in onTouchEvent keeps each id at
     * most once.
     */
    private List<Integer> mChoose = new ArrayList<>();
    private int[] mAnswer;
    /**
     * Misses left before onUnmatchedExceedBoundary fires. Only a wrong path with an answer set
     * lowers it, and reset does not restore it.
     */
    private int mTryTimes = 5;
    private boolean isFinished = false;
    private boolean isWrong = false;
    /**
     * Last finger position for the trailing line; -1 means no finger is down, which onDraw checks.
     */
    private float mLastX = -1;
    private float mLastY = -1;
    private OnGestureLockViewListener mOnGestureLockViewListener;

    public GestureLockViewGroup(Context context) {
        this(context, null);
    }

    public GestureLockViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A RelativeLayout skips onDraw by default; this turns drawing back on so the pad is
        // painted.
        setWillNotDraw(false);
    }

    public void setAnswer(int[] answer) {
        mAnswer = answer;
    }

    public void setUnMatchExceedBoundary(int boundary) {
        mTryTimes = boundary;
    }

    public void setOnGestureLockViewListener(OnGestureLockViewListener listener) {
        mOnGestureLockViewListener = listener;
    }

    /**
     * Clears the drawn path so a new gesture can be drawn.
     */
    public void reset() {
        mChoose.clear();
        isFinished = false;
        isWrong = false;
        mLastX = mLastY = -1;
        invalidate();
    }

    private float cellSize() {
        // The grid is a square fitted to the shorter side, and centerX and centerY centre it along
        // the other side. Example: 900x1200 gives cells of 300, no x offset and a y offset of 150,
        // so cell 5 (column 1, row 1) sits at (450, 600).
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float centerX(int id) {
        return (getWidth() - cellSize() * 3) / 2 + ((id - 1) % 3 + 0.5f) * cellSize();
    }

    private float centerY(int id) {
        return (getHeight() - cellSize() * 3) / 2 + ((id - 1) / 3 + 0.5f) * cellSize();
    }

    private float radius() {
        // 0.3 of a cell, so circles of neighbouring cells never overlap and a point hits at most
        // one.
        return cellSize() * 0.3f;
    }

    private int findCell(float x, float y) {
        for (int id = 1; id <= 9; id++) {
            float dx = x - centerX(id);
            float dy = y - centerY(id);
            if (dx * dx + dy * dy <= radius() * radius()) return id;
        }
        return -1;
    }

    private boolean checkAnswer() {
        // A null answer or a different length fails at once, before any element is read.
        if (mAnswer == null || mAnswer.length != mChoose.size()) return false;
        for (int i = 0; i < mAnswer.length; i++) {
            if (mAnswer[i] != mChoose.get(i)) return false;
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch clears the last path and its red state. It then falls through so the
                // touch-down point can already pick a cell.
                reset();
            case MotionEvent.ACTION_MOVE:
                if (isFinished) break;
                int id = findCell(x, y);
                if (id != -1 && !mChoose.contains(id)) {
                    mChoose.add(id);
                    if (mOnGestureLockViewListener != null) {
                        mOnGestureLockViewListener.onBlockSelected(id);
                    }
                }
                mLastX = x;
                mLastY = y;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A lift with no cells chosen, or after the gesture already finished, only clears
                // the path and reports nothing.
                if (isFinished || mChoose.isEmpty()) {
                    mChoose.clear();
                    invalidate();
                    break;
                }
                isFinished = true;
                mLastX = mLastY = -1;
                boolean matched = checkAnswer();
                // With no answer set the result is false, but the path keeps the selected color
                // and no try is used.
                if (mAnswer != null && !matched) {
                    isWrong = true;
                    mTryTimes--;
                }
                invalidate();
                if (mOnGestureLockViewListener != null) {
                    mOnGestureLockViewListener.onGestureEvent(matched);
                    // Once tries reach zero, this fires on this miss and on each later miss too,
                    // since the count is not reset.
                    if (mAnswer != null && !matched && mTryTimes <= 0) {
                        mOnGestureLockViewListener.onUnmatchedExceedBoundary();
                    }
                }
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        int pathColor = isWrong ? COLOR_WRONG : COLOR_SELECTED;
        mPaint.setStrokeWidth(2 * density);
        for (int id = 1; id <= 9; id++) {
            boolean chosen = mChoose.contains(id);
            // Chosen cells take the path color, which is red after a miss; the others stay as
            // outlines in the normal color.
            mPaint.setColor(chosen ? pathColor : COLOR_NORMAL);
            mPaint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(centerX(id), centerY(id), radius(), mPaint);
            if (chosen) {
                mPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(centerX(id), centerY(id), radius() / 3, mPaint);
            }
        }
        mPaint.setColor(pathColor);
        mPaint.setStrokeWidth(3 * density);
        for (int i = 1; i < mChoose.size(); i++) {
            int from = mChoose.get(i - 1);
            int to = mChoose.get(i);
            canvas.drawLine(centerX(from), centerY(from), centerX(to), centerY(to), mPaint);
        }
        if (!mChoose.isEmpty() && mLastX >= 0) {
            int last = mChoose.get(mChoose.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), mLastX, mLastY, mPaint);
        }
    }

    public interface OnGestureLockViewListener {
        /**
         * A cell (1 to 9) joined the path.
         */
        void onBlockSelected(int cId);

        void onGestureEvent(boolean matched);

        void onUnmatchedExceedBoundary();
    }
}
