/*
 * Shows the branch list in a bottom-anchored, full-width dialog and reports the picked branch to a
 * listener. onCreate inflates the layout, then initView sets up the RecyclerView and adapter, then
 * initData fills it. initData depends on that order because it uses ivBack and the adapter.
 * Choosing a row forwards the branch to the listener stored by setOnBranchListener and closes the
 * dialog.
 */
package com.selvovik.co.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.DialogBranchCodeAdapter;
import com.selvovik.co.bean.Branch;
import com.selvovik.co.http.api.InitAPI;

import java.util.ArrayList;
import java.util.List;

public class BranchDialog  extends Dialog {
    RecyclerView rcvBranch;
    DialogBranchCodeAdapter dialogBranchCodeAdapter;
    ImageView ivBack;
    DialogBranchCodeAdapter.BranchListener branchListener;
    /**
     * Uses the default dialog theme. The window can be configured here because it already exists
     * once super returns.
     */
    public BranchDialog(@NonNull Context context) {
        super(context);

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
        setContentView(R.layout.dialog_branch_layout);
        initView();
        initData();
    }

    public void initView() {
        ivBack = findViewById(R.id.iv_selecter_branch_back);
        rcvBranch = findViewById(R.id.rcv_selecter_branch);
        rcvBranch.setLayoutManager(new LinearLayoutManager(getContext()));
        dialogBranchCodeAdapter = new DialogBranchCodeAdapter(getContext());
        rcvBranch.setAdapter(dialogBranchCodeAdapter);
    }

    public void initData() {
        ivBack.setOnClickListener(v -> dismiss());

        // A fresh list is built so that adding the extra entry leaves the list returned by
        // getBranchList unchanged. The entry made from an empty string and "All Branch" goes to
        // index 0, ahead of the loaded branches.
        List<Branch> org = new ArrayList<>();
        org.addAll((new InitAPI(getContext())).jsonSystemDataInit().getBranchList());
        org.add(0, new Branch("","All Branch"));
        dialogBranchCodeAdapter.setData(org);
        dialogBranchCodeAdapter.setOnBranchListener(new DialogBranchCodeAdapter.BranchListener() {
            // The adapter's callback is relayed to the dialog's own listener, which must be set
            // before a row is chosen. The dialog then closes.
            @Override
            public void BranchCode(Branch organization) {
                branchListener.BranchCode(organization);
                dismiss();
            }
        });
    }

    public void setOnBranchListener(DialogBranchCodeAdapter.BranchListener branchListener){
      this.branchListener=branchListener;
    }

    public interface BranchListener{
        void BranchCode(Branch organization);
    }
}
