/*
 * Shows a message dialog with one submit button and an optional title. The first constructor sets
 * a title and icon; the second sets a listener. setPromptDialogButtonListener can add or replace
 * the listener later and returns the dialog for chaining. Clicking submit dismisses the dialog,
 * then reports result 1 to the listener if one is set.
 */
package com.selvovik.co.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.widget.SimpleButton;

public class HintDialog extends AlertDialog{

    @BindView(R.id.btn_submit)
    SimpleButton btnSubmit;

    @BindView(R.id.tv_msg)
    TextView tvMsg;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    private PromptDialogButtonListener promptDialogButtonListener;
    private String msg, title;
    private int titleIcon;

    /**
     * titleIcon is a drawable resource id drawn left of the title; 0 draws none.
     */
    public HintDialog(@NonNull Context context, String title, int titleIcon, String msg, boolean cancelable) {
        super(context, R.style.dialog);
        this.msg = msg;
        this.title = title;
        this.titleIcon = titleIcon;
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }

    /**
     * No title is set here, so onCreate hides the title view for dialogs built this way.
     */
    public HintDialog(@NonNull Context context, String msg, boolean cancelable, PromptDialogButtonListener promptDialogButtonListener) {
        super(context, R.style.dialog);
        this.msg = msg;
        this.promptDialogButtonListener = promptDialogButtonListener;
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }

    public HintDialog setPromptDialogButtonListener(PromptDialogButtonListener promptDialogButtonListener){
        this.promptDialogButtonListener = promptDialogButtonListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hint_layout);
        ButterKnife.bind(this);
        tvMsg.setText(msg);
        // A null or empty title hides the whole title view, icon included.
        if (!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(titleIcon, 0, 0, 0);
        }else tvTitle.setVisibility(View.GONE);

    }

    @OnClick(R.id.btn_submit)
    public void onClick(View view) {
        // Dismiss runs first, so the dialog closes even when no listener is set.
        dismiss();
        switch (view.getId()) {
            case R.id.btn_submit:
                if (promptDialogButtonListener != null)
                    promptDialogButtonListener.onResult(1);
                break;
        }
    }

    public interface PromptDialogButtonListener {
        public void onResult(int result);
    }
}
