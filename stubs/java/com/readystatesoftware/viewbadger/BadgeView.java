// Stand-in for viewbadger's BadgeView (not served): a small rounded text badge laid over a corner of a target view.
package com.readystatesoftware.viewbadger;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class BadgeView extends TextView {
    public static final int POSITION_TOP_LEFT = 1;
    public static final int POSITION_TOP_RIGHT = 2;

    private View mTarget;
    private int mPosition = POSITION_TOP_RIGHT;
    private int mMarginH;
    private int mMarginV;
    private final GradientDrawable mBackground = new GradientDrawable();

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BadgeView(Context context, View target) {
        super(context);
        mTarget = target;
        init();
        setVisibility(GONE);
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        mBackground.setCornerRadius(8 * density);
        mBackground.setColor(Color.RED);
        setBackground(mBackground);
        setTextColor(Color.WHITE);
        setTextSize(12);
        setGravity(Gravity.CENTER);
        setPadding((int) (5 * density), 0, (int) (5 * density), 0);
        mMarginH = mMarginV = (int) (5 * density);
    }

    public void setBadgePosition(int position) {
        mPosition = position;
        applyLayout();
    }

    public void setBadgeMargin(int horizontal, int vertical) {
        mMarginH = horizontal;
        mMarginV = vertical;
        applyLayout();
    }

    public void setBadgeBackgroundColor(int color) {
        mBackground.setColor(color);
        setBackground(mBackground);
    }

    public void show() {
        attach();
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    /** Draws this badge in the overlay of the target's parent, so the target stays where it is. */
    private void attach() {
        // When the target has no ViewGroup parent yet, show() only sets the badge visible and
        // nothing is drawn, while viewbadger's BadgeView moves the target into a FrameLayout with
        // the badge as soon as it is made.
        if (mTarget == null || getParent() != null || !(mTarget.getParent() instanceof ViewGroup)) return;
        ((ViewGroup) mTarget.getParent()).getOverlay().add(this);
        mTarget.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> applyLayout());
        applyLayout();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        if (mTarget != null) applyLayout();
    }

    private void applyLayout() {
        if (mTarget == null || getParent() == null) return;
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        int left = mPosition == POSITION_TOP_LEFT ? mTarget.getLeft() + mMarginH : mTarget.getRight() - w - mMarginH;
        int top = mTarget.getTop() + mMarginV;
        layout(left, top, left + w, top + h);
    }
}
