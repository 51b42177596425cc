package com.selvovik.co;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.selvovik.co.module.ac.StartActivity;

import org.junit.Test;

/**
 * The start command (README): does the host's part only. Robolectric creates the application from
 * the manifest, the back-office stand-in runs, the manifest's launcher (StartActivity) is opened and
 * sends the officer on, and what the screen it opens shows is printed. Not part of the test run (its
 * name matches no test pattern).
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() {
        Activity screen = launcher();
        System.out.println("== " + StartActivity.class.getName() + " -> " + screen.getClass().getName());
        print(screen.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String hint = view instanceof EditText && text.getHint() != null ? " (" + text.getHint() + ")" : "";
            System.out.println(indent + view.getClass().getSimpleName() + " " + name + ": " + text.getText() + hint);
        } else if (!name.isEmpty() && !(view instanceof ViewGroup)) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + name);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
