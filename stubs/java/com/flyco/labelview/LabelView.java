// Stand-in for FlycoLabelView's LabelView (not served): a corner label showing the text and background colour the code sets.
package com.flyco.labelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class LabelView extends TextView {
    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setBgColor(int color) {
        setBackgroundColor(color);
    }
}
