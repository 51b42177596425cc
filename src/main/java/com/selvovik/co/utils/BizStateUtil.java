/*
 * Maps a member state code to a label and a text colour and applies both to a TextView. Codes 1,
 * 10, 20, 21, 100 and 0 have entries; any other code gives empty text and a transparent colour.
 */
package com.selvovik.co.utils;

import android.content.Context;
import android.widget.TextView;

import com.selvovik.co.R;

/**
 * Business state utility class.
 */
public final class BizStateUtil {

    private BizStateUtil() {
    }

    /**
     * Sets the text first and then resolves the colour resource id through the Context's
     * resources.
     */
    public static void applyMemberState(Context context, TextView tv, int stateKey) {
        tv.setText(getMemberStateText(context, stateKey));
        tv.setTextColor(context.getResources().getColor(getMemberStateColor(stateKey)));
    }

    /**
     * For example, state 100 gives the verified label and 21 gives the system-locking label.
     */
    public static String getMemberStateText(Context context, int stateKey) {
        switch (stateKey) {
            case 1:
                return context.getString(R.string.member_state_new);
            case 10:
                return context.getString(R.string.member_state_checked);
            case 20:
                return context.getString(R.string.member_state_pause_temp_locking);
            case 21:
                return context.getString(R.string.member_state_system_locking);
            case 100:
                return context.getString(R.string.member_state_verified);
            case 0:
                return context.getString(R.string.member_state_cancel);
            default:
                return "";
        }
    }

    /**
     * Returns a colour resource id, not a colour value; callers resolve it with
     * getResources().getColor.
     */
    public static int getMemberStateColor(int stateKey) {
        switch (stateKey) {
            case 1:
                return R.color.colorYellow1;
            case 10:
                return R.color.colorWhite;
            case 20:
                return R.color.colorRed4;
            case 21:
                return R.color.colorRed1;
            case 100:
                return R.color.colorGreen1;
            case 0:
                return R.color.colorTextColor5;
            default:
                return android.R.color.transparent;
        }
    }
}
