package com.selvovik.co.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * Shakes a hint sideways to flag a wrong gesture, fingerprint or password.
 */
public class CommonAnimationUtil {
    private final Context mContext;

    public CommonAnimationUtil(Context context) {
        mContext = context;
    }

    public void setShakeAnimation(View view) {
        float distance = MeasureUtils.dp2px(mContext, 8);
        Animation shake = new TranslateAnimation(0, distance, 0, 0);
        shake.setInterpolator(new CycleInterpolator(4));
        shake.setDuration(500);
        view.startAnimation(shake);
    }
}
