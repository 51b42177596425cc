/*
 * Builds a row of single-digit number boxes and links them with listeners. A typed digit moves
 * focus to the next box and checks whether all boxes are filled. Delete on an empty box clears the
 * previous box and focuses it. mEditTexts holds the boxes in order, and both listeners index into
 * it by their captured position.
 */
package com.selvovik.co.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.selvovik.co.common.Constants;

/**
 * A row of one-digit boxes (Constants.VERIFICATION_CODE of them). Typing moves to the next box,
 * delete on an empty box goes back, and the listener gets the code once every box is filled.
 */
public class VerificationCodeInput extends LinearLayout {
    /**
     * Number of boxes, fixed at construction; the array and the loop below both follow it.
     */
    private int mBox;
    private EditText[] mEditTexts;
    private Listener mListener;

    public VerificationCodeInput(Context context) {
        this(context, null);
    }

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // a layout may fix its count (the 6-digit trading password); others take the last code dialog's
        android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, com.selvovik.co.R.styleable.VerificationCodeInput);
        mBox = a.getInt(com.selvovik.co.R.styleable.VerificationCodeInput_box, Constants.VERIFICATION_CODE);
        a.recycle();
        mEditTexts = new EditText[mBox];
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (40 * density);
        int margin = (int) (4 * density);
        for (int i = 0; i < mBox; i++) {
            EditText et = new EditText(context);
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(margin, 0, margin, 0);
            et.setLayoutParams(lp);
            et.setGravity(Gravity.CENTER);
            et.setPadding(0, 0, 0, 0);
            et.setInputType(InputType.TYPE_CLASS_NUMBER);
            et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            GradientDrawable bg = new GradientDrawable();
            bg.setStroke((int) density, Color.parseColor("#bbbbbb"));
            bg.setCornerRadius(2 * density);
            et.setBackground(bg);
            // Copied to a final local so each listener knows its own box.
            final int index = i;
            et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Clearing a box, including the clears done by delete and reSet, ends here
                    // without moving focus or reporting.
                    if (s.length() == 0) return;
                    // The last box keeps focus; only the earlier ones hand it on.
                    if (index < mBox - 1) {
                        mEditTexts[index + 1].requestFocus();
                    }
                    checkComplete();
                }
            });
            et.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && mEditTexts[index].length() == 0 && index > 0) {
                        mEditTexts[index - 1].setText("");
                        mEditTexts[index - 1].requestFocus();
                        // Returning true consumes the key so the focused box does not also handle
                        // it.
                        return true;
                    }
                    return false;
                }
            });
            mEditTexts[i] = et;
            addView(et);
        }
    }

    private void checkComplete() {
        StringBuilder sb = new StringBuilder();
        for (EditText et : mEditTexts) {
            // Any empty box stops the check, so the listener only hears a code when every box is
            // filled, joined in box order.
            if (et.length() == 0) return;
            sb.append(et.getText().toString());
        }
        if (mListener != null) {
            mListener.onComplete(sb.toString());
        }
    }

    /**
     * Empties every box and puts the focus back on the first.
     */
    public void reSet() {
        for (int i = mBox - 1; i >= 0; i--) {
            mEditTexts[i].setText("");
        }
        // Guards a box count of zero, when the array is empty.
        if (mBox > 0) mEditTexts[0].requestFocus();
    }

    public void setOnCompleteListener(Listener listener) {
        mListener = listener;
    }

    public interface Listener {
        void onComplete(String content);
    }
}
