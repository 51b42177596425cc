package com.selvovik.co.module.ac;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Every open screen, so that exit and logout can close them all.
 */
public class ActivityCollector {
    private static final List<Activity> mActivities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    public static void finishAllActivity() {
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivities.clear();
    }
}
