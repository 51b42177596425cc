/*
 * Shows a message dialog with an optional title and icon and a single submit button that closes it
 * and reports result code 1 to an optional listener. The first constructor supplies a title and
 * icon but no listener; the second supplies a listener but no title, so its title view is hidden.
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

public class DownloadPreviewDialog extends AlertDialog {

    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_submit)
    SimpleButton btnSubmit;
    private String msg;
    private String title;
    /**
     * Drawable resource id drawn left of the title; 0 means no drawable.
     */
    private int titleIcon;
    private PromptDialogButtonListener promptDialogButtonListener;

    public DownloadPreviewDialog(@NonNull Context context, String title, int titleIcon,String msg, boolean isCancelable) {
        super(context, R.style.dialog);
        this.msg = msg;
        this.title = title;
        this.titleIcon = titleIcon;
        setCancelable(isCancelable);
        setCanceledOnTouchOutside(isCancelable);
    }

    public DownloadPreviewDialog(@NonNull Context context, String msg, boolean isCancelable
            , PromptDialogButtonListener promptDialogButtonListener) {
        super(context, R.style.dialog);
        this.msg = msg;
        this.promptDialogButtonListener = promptDialogButtonListener;
        setCancelable(isCancelable);
        setCanceledOnTouchOutside(isCancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hint_layout);
        // Binding must follow setContentView so the annotated views exist; before this call tvMsg
        // and tvTitle are null.
        ButterKnife.bind(this);
        tvMsg.setText(msg);
        // A null or empty title hides the title view with GONE, so it takes no space.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(titleIcon,0,0,0);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.btn_submit)
    public void onClick(View view) {
        // Dismissal comes before the listener call, so the dialog is already closing when onResult
        // runs.
        dismiss();
        switch (view.getId()){
            case R.id.btn_submit:
                if (promptDialogButtonListener!=null){
                    //点击确定按钮
                    promptDialogButtonListener.onResult(1);
                }
                break;
        }

    }

    /**
     * 1 is the only type value sent by the code shown.
     */
    public interface PromptDialogButtonListener{
        void onResult(int type);
    }


}
