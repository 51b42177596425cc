/*
 * Collects one income and expense entry, a relative picked from a dropdown plus work name, term,
 * income and expense text, and passes it to the listener on search. The constructor stores the
 * relative list, which onCreate loads into the dropdown. onCreate runs only on the first show, so
 * entered text stays across later shows unless initData clears it. The back button only dismisses.
 */
package com.selvovik.co.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.co.R;
import com.selvovik.co.bean.Relative;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.List;

public class IncomeExpenseDialog extends Dialog {

    @BindView(R.id.btn_dialog_income_back)
    ImageView btnBack;

    @BindView(R.id.select_dialog_income_relative)
    DownSelectEditor selectRelative;

    @BindView(R.id.et_dialog_income_name)
    EditText etWorkName;

    @BindView(R.id.et_dialog_income_term)
    EditText etTerm;

    @BindView(R.id.et_dialog_income_income)
    EditText etIncome;

    @BindView(R.id.et_dialog_income_expense)
    EditText etExpense;

    @BindView(R.id.btn_dialog_income_search)
    TextView btnSearch;

    private IncomeExpenseDialogListener listener;
    private Context context;
    /**
     * Replaced in the constructor, and it must be non-null by onCreate, which calls toArray on it.
     */
    private List<Relative> relativeList = new ArrayList<>();


    public IncomeExpenseDialog(@NonNull Context context, List<Relative> relativeList,IncomeExpenseDialogListener listener) {
        super(context, R.style.dialog);
        this.context = context;
        this.listener = listener;

        this.relativeList = relativeList;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Works on the bound views, so it must run after the dialog's first show; before that the
     * fields are null.
     */
    public void initData()
    {
        selectRelative.setDefaultValue("0");
        etWorkName.setText("");
        etTerm.setText("");
        etIncome.setText("");
        etExpense.setText("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout_income_expense);
        ButterKnife.bind(this);

        // Each Relative is copied into an ISelectItem array, so every element must be an
        // ISelectItem or the copy throws ArrayStoreException.
        selectRelative.setItems(relativeList.toArray(new ISelectItem[0]));

        btnBack.setOnClickListener(v -> {
            dismiss();
        });

        btnSearch.setOnClickListener(v -> {
            String relativeId = selectRelative.getSelectedValue();
            if (TextUtils.isEmpty(relativeId))
            {
                ToastUtil.messageToast(context,"Please Select Relative");
                return;
            }
            String relativeName = selectRelative.getText().toString();
            String workName = etWorkName.getText().toString();
            String term = etTerm.getText().toString();
            String income = etIncome.getText().toString();
            String expense = etExpense.getText().toString();

            // Income and expense are required, while work name and term may be empty; for example
            // income 500 with an empty expense stops here. Values are passed on as raw text with
            // no number check.
            if (TextUtils.isEmpty(relativeId) || TextUtils.isEmpty(income) || TextUtils.isEmpty(expense)) {
                ToastUtil.messageToast(context, "Check Your Input");
                return;
            }
            // listener must be non-null; it gets the values before the dialog dismisses.
            listener.onResult(relativeId,relativeName,workName,term,income,expense);
            dismiss();
        });
    }

    public interface IncomeExpenseDialogListener
    {
        void onResult(String relativeId, String relativeName, String workName, String term, String income, String expense);
    }
}
