/*
 * Collects the write-off search filters in a dialog and hands them back through
 * SearchDialogListener. The constructors only store the previous filter values and the CO list.
 * onCreate then inflates and binds the layout, fills both drop-downs (each with an extra "ALL"
 * entry whose value is "-1"), preselects the saved branch and CO, and fills the text fields.
 * Changing the branch narrows the CO drop-down to that branch's entries. Search reports the
 * current values to the listener and dismisses, while the back button only dismisses.
 */
package com.selvovik.co.module.ac.task.writeoff;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.co.R;
import com.selvovik.co.bean.Branch;
import com.selvovik.co.bean.CoListBean;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Meant to be shown once per search: each onCreate appends another "ALL" entry to the CO list, so
 * every new search needs a new dialog instance.
 */
public class SearchWriteOffDialog extends Dialog {

    @BindView(R.id.tv_search_branch)
    DownSelectEditor downSelectEditor;
    @BindView(R.id.tv_search_co_name)
    DownSelectEditor downSelectCoName;
    @BindView(R.id.edit_search_account)
    EditText editSearchAccount;
    @BindView(R.id.edit_search_phone)
    EditText editSearchPhone;
    @BindView(R.id.edit_search_cid)
    EditText editSearchCid;
    @BindView(R.id.edit_search_cno)
    EditText editSearchCno;
    @BindView(R.id.btn_search)
    TextView btnSearch;
    @BindView(R.id.btn_back)
    ImageView btnBack;

    private String branchId = "";
    private String clientName = "";
    private String phone = "";
    private String cid = "";
    private String cno = "";
    private String coNameID = "";
    /**
     * CO entries offered in the second drop-down. This is a copy filled by the second constructor,
     * so the "ALL" entry added in onCreate does not touch the caller's list; with the first
     * constructor it stays empty apart from that entry.
     */
    private List<CoListBean> list = new ArrayList<>();

    private Context context;
    private SearchDialogListener listener;

    /**
     * Same order as the branch drop-down's items, so an index reported by its ChangedListener can
     * be looked up here.
     */
    private ISelectItem[] branches;

    public SearchWriteOffDialog(@NonNull Context context,
                                String branchId,
                                String clientName,
                                String phone,
                                String cid,
                                String cno,
                                SearchDialogListener listener) {
        super(context, R.style.dialog);
        this.context = context;
        // Concatenation turns a null argument into the text "null", which onCreate treats like an
        // empty id.
        this.branchId = branchId + "";
        this.phone = phone;
        this.clientName = clientName;
        this.listener = listener;
        this.cid = cid;
        this.cno = cno;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public SearchWriteOffDialog(@NonNull Context context,
                                String coNameID,
                                List<CoListBean> CoBeans,
                                String branchId,
                                String clientName,
                                String phone,
                                String cid,
                                String cno,
                                SearchDialogListener listener) {
        super(context, R.style.dialog);
        this.context = context;
        this.branchId = branchId + "";
        this.clientName = clientName;
        // Same null-to-"null" conversion as branchId, checked again before the CO is
        // preselected.
        this.coNameID = coNameID + "";
        this.phone = phone;
        this.listener = listener;
        this.cid = cid;
        this.cno = cno;
        list.addAll(CoBeans);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout_search_write_off);
        ButterKnife.bind(this);
        // Branch ids are compared as strings, so "-1" on the appended entry must equal the value
        // checked in the filters below.
        List<Branch> branchList = new InitAPI(context).jsonSystemDataInit().getBranchList();
        branchList.add(new Branch("-1", "ALL"));
        branches = branchList.toArray(new ISelectItem[]{});

        downSelectEditor.setItems(branches);
        list.add(new CoListBean(-1, "ALL"));
        downSelectCoName.setItems(list.toArray(new ISelectItem[]{}));

        // Preselection only happens for a real id; "" and "null" leave both drop-downs unselected
        // with their full item lists.
        if (!branchId.isEmpty() && !branchId.equalsIgnoreCase("null")) {
            for (Branch branch : branchList) {
                if (branch.getBranchId().equals(branchId)) {
                    downSelectEditor.setText(branch.getBranch_code());
                    downSelectEditor.setDefaultValue(branchId);
                    List<CoListBean> nList = new ArrayList<>();
                    for (CoListBean bean : list) {
                        // "-1" is the ALL branch and keeps every CO. Any other id keeps only COs
                        // whose getBranchId() text matches, e.g. branchId "3" keeps a bean with
                        // branch id 3 and drops one with 5.
                        if (branchId.equalsIgnoreCase("-1"))
                            nList.add(bean);
                        else if (branchId.equals(bean.getBranchId() + ""))
                            nList.add(bean);
                    }
                    downSelectCoName.setItems(nList.toArray(new ISelectItem[]{}));
                    if (!coNameID.isEmpty() && !coNameID.equalsIgnoreCase("null"))
                        for (CoListBean bean : list) {
                            // Searches the full list rather than the filtered nList, and the last
                            // entry whose value matches wins.
                            if (bean.getValue().equals(coNameID)) {
                                downSelectCoName.setText(bean.getText(context));
                                downSelectCoName.setDefaultValue(bean.getValue());
                            }
                        }
                }
            }
        }

        downSelectEditor.addChangedListener(new DownSelectEditor.ChangedListener() {
            @Override
            public void onChanged(int oldSelectedIndex, int newSelectedIndex) {
                // Re-filters by the same rule as the preselection, but only narrows the CO items;
                // any CO text already shown is left as it is.
                String id = branches[newSelectedIndex].getValue();
                List<CoListBean> nList = new ArrayList<>();
                for (CoListBean bean : list) {
                    if (id.equalsIgnoreCase("-1"))
                        nList.add(bean);
                    else if (id.equals(bean.getBranchId() + ""))
                        nList.add(bean);
                }
                downSelectCoName.setItems(nList.toArray(new ISelectItem[]{}));

            }
        });

        editSearchAccount.setText(clientName);
        editSearchPhone.setText(phone);
        editSearchCid.setText(cid);
        editSearchCno.setText(cno);
        btnBack.setOnClickListener(v -> dismiss());

        btnSearch.setOnClickListener(v -> {
            // Arguments follow the interface order. The first is the CO drop-down's displayed text
            // and the second is the branch drop-down's selected value.
            listener.onResult(
                    downSelectCoName.getText().toString().trim(),
                    downSelectEditor.getSelectedValue(),
                    editSearchAccount.getText().toString().trim(),
                    editSearchPhone.getText().toString().trim(),
                    editSearchCid.getText().toString().trim(),
                    editSearchCno.getText().toString().trim());
            dismiss();
        });
    }

    /**
     * Receives the chosen filters in the order coNameID, branchId, accountName, phone, cid, cno,
     * all as trimmed strings apart from the branch value.
     */
    public interface SearchDialogListener {
        void onResult(String coNameID,
                      String branchId,
                      String accountName,
                      String phone,
                      String cid,
                      String cno);
    }
}
