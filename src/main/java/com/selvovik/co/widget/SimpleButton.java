/*
 * A button that shows its enabled state through opacity: full when enabled, half when disabled.
 */
package com.selvovik.co.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * Plain button used by the forms; it dims while disabled.
 */
public class SimpleButton extends AppCompatButton {

    public SimpleButton(Context context) {
        super(context);
    }

    public SimpleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Alpha follows every setEnabled call, so enabling or disabling the button also restores
        // or dims it.
        setAlpha(enabled ? 1f : 0.5f);
    }
}
