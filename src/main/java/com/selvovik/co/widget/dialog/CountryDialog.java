/*
 * Offers four fixed countries as tappable rows in a bottom-anchored, full-width dialog and returns
 * the chosen one as text. Both constructors set up the window the same way; they differ only in
 * whether the listener is supplied at once or later through setButtonListener. onCreate wires a
 * back icon that just dismisses, plus one click handler per row. Each handler sends the trimmed
 * text of its row's label to the listener and then dismisses, so the reported value is whatever
 * the layout displays.
 */
package com.selvovik.co.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovik.co.R;

public class CountryDialog extends Dialog {
    private Context mContext;

    /**
     * Must be set before a row is tapped, because the row handlers call it without a null check.
     */
    private selecterCountryListener mListener;

    /**
     * Replaces any listener given to the constructor. The row handlers read this field at click
     * time, so a change made after show still takes effect.
     */
    public void setButtonListener(selecterCountryListener listener) {
        this.mListener = listener;
    }

    public CountryDialog(Context context){
        super(context, R.style.style_down_dialog);
        mContext = context;
        // Done in the constructor because the window exists once super returns. Bottom gravity, a
        // transparent background and zero padding let the sheet sit flush at the bottom, full
        // width and only as tall as its content.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);

        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.getDecorView().setPadding(0,0,0,0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width  = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    public CountryDialog(Context context, selecterCountryListener listener){
        super(context, R.style.style_down_dialog);
        mContext = context;
        mListener = listener;
        // Same window setup as the one-argument constructor.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);

        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.getDecorView().setPadding(0,0,0,0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width  = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_country_layout);

        // Each row and its label are looked up separately: the row takes the tap and the label
        // supplies the text.
        LinearLayout llThailand = findViewById(R.id.ll_selecter_country_thailand);
        LinearLayout llVietnam = findViewById(R.id.ll_selecter_country_vietnam);
        LinearLayout llChina = findViewById(R.id.ll_selecter_country_china);
        LinearLayout llCambodia = findViewById(R.id.ll_selecter_country_cambodia);
        TextView tvThailand = findViewById(R.id.tv_selecter_country_thailand);
        TextView tvVietnam = findViewById(R.id.tv_selecter_country_vietnam);
        TextView tvChina = findViewById(R.id.tv_selecter_country_china);
        TextView tvCambodia = findViewById(R.id.tv_selecter_country_cambodia);
        ImageView ivBack = findViewById(R.id.iv_selecter_country_back);

        // Back dismisses without calling the listener, so the caller receives no result.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CountryDialog.this.dismiss();
            }
        });
        llThailand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label is read at click time and trimmed, so spaces around the layout text
                // never reach the caller. The listener runs before dismiss.
                mListener.onResult(tvThailand.getText().toString().trim());
                CountryDialog.this.dismiss();
            }
        });
        llVietnam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onResult(tvVietnam.getText().toString().trim());
                CountryDialog.this.dismiss();
            }
        });
        llChina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onResult(tvChina.getText().toString().trim());
                CountryDialog.this.dismiss();
            }
        });
        llCambodia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onResult(tvCambodia.getText().toString().trim());
                CountryDialog.this.dismiss();
            }
        });
    }

    /**
     * Receives the displayed country text, not a code.
     */
    public interface selecterCountryListener{
        void onResult(String country);
    }
}
