/*
 * Collects search filters (credit score type and bounds, available settlement, branch, CO, client
 * name, phone, client CID and contract number) and delivers them as strings to a
 * FallingDueSearchDialogListener when the search button is pressed. Each DownSelectEditor's change
 * listener records its selected index; on search, index -1 turns that filter into an empty string,
 * otherwise the editor's selected value is read. Choosing a branch rebuilds the CO options to that
 * branch's COs and clears the CO choice. Branch options come from InitAPI system data plus an
 * "All" entry with value "0", and the caller's coList gains an "All" entry with id 0.
 */
package com.selvovik.co.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.co.R;
import com.selvovik.co.bean.Branch;
import com.selvovik.co.bean.CoListBean;
import com.selvovik.co.bean.DownSelectBean;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.List;

public class FallingDueDialog extends Dialog {


    @BindView(R.id.btn_search)
    TextView btnSearch;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.select_search_co_name)
    DownSelectEditor downCoName;
    @BindView(R.id.select_search_branch_name)
    DownSelectEditor downBranchName;
    @BindView(R.id.tv_search_available_settlement)
    DownSelectEditor downAvailableSettlement;
    @BindView(R.id.et_search_score_start)
    EditText etScoreStart;
    @BindView(R.id.et_search_score_end)
    EditText etScoreEnd;
    @BindView(R.id.tv_search_score_to)
    TextView tvScoreTo;
    @BindView(R.id.tv_search_credit_score)
    DownSelectEditor downCreditScore;
    @BindView(R.id.ll_search_score)
    LinearLayout llScore;
    @BindView(R.id.et_search_client_name)
    EditText etClientName;
    @BindView(R.id.et_search_contract_no)
    EditText etContractNo;
    @BindView(R.id.et_search_client_cid)
    EditText etClientCid;
    @BindView(R.id.et_search_phone)
    EditText etPhone;
    private String creditScoreType ="";
    private String creditScoreStart ="";
    private String creditScoreEnd = "";
    private String availableSettlement = "";
    private String branchId= "";
    private String coId = "";
    private Context context;
    private FallingDueSearchDialogListener listener;
    /**
     * -1 means nothing chosen; these indices change only in the change listeners and are read by
     * the search button.
     */
    private int currentScoreIndex = -1;
    private int currentSettlementIndex = -1;
    private int currentBranchIndex = -1;
    private int currentCoIndex = -1;
    private List<DownSelectBean> creditScoreList = new ArrayList<>();
    private List<DownSelectBean> availableSettlementList = new ArrayList<>();
    private List<CoListBean> coList = new ArrayList<>();
    /**
     * Branch options in the order given to downBranchName, kept so a selected index can be mapped
     * back to its value.
     */
    private ISelectItem[] branches;


    public FallingDueDialog(@NonNull Context context, List<DownSelectBean> creditScoreList ,
                            List<DownSelectBean> availableSettlementList ,List<CoListBean> coList , FallingDueSearchDialogListener listener) {
        super(context, R.style.dialog);
        this.context = context;
        this.listener = listener;
        this.creditScoreList = creditScoreList;
        this.availableSettlementList = availableSettlementList;
        // Lists are kept by reference, so the "All" entry added in onCreate lands in the caller's
        // coList.
        this.coList = coList;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 指定布局
        setContentView(R.layout.dialog_layout_search_falling_due);
        // 根据id在布局中找到控件对象
        ButterKnife.bind(this);
        // Each element must be an ISelectItem, or toArray throws ArrayStoreException.
        downCreditScore.setItems(creditScoreList.toArray(new ISelectItem[0]));

        downAvailableSettlement.setItems(availableSettlementList.toArray(new ISelectItem[0]));
        List<Branch> branchList = new InitAPI(context).jsonSystemDataInit().getBranchList();
        // The "All" branch with value "0" is appended last, after the system branches.
        branchList.add(new Branch("0","All"));
        branches = branchList.toArray(new ISelectItem[0]);
        downBranchName.setItems(branches);
        // Added to the shared coList itself, so it also goes through the branch filter below.
        coList.add(new CoListBean(0,"All"));
        downCoName.setItems(coList.toArray(new ISelectItem[0]));

        downCreditScore.addChangedListener(new DownSelectEditor.ChangedListener() {
            @Override
            public void onChanged(int currentIndex, int newIndex) {
                // -1 hides the score row; index 3 shows the start field, the "to" label and the
                // end field; any other index shows only the end field, with the start field
                // INVISIBLE (still taking space) and the label GONE.
                currentScoreIndex = newIndex;
                if(newIndex == -1){
                    llScore.setVisibility(View.GONE);
                }else if(newIndex==3){
                    llScore.setVisibility(View.VISIBLE);
                    etScoreStart.setVisibility(View.VISIBLE);
                    tvScoreTo.setVisibility(View.VISIBLE);
                }else{
                    llScore.setVisibility(View.VISIBLE);
                    etScoreStart.setVisibility(View.INVISIBLE);
                    tvScoreTo.setVisibility(View.GONE);
                }
            }
        });

        downAvailableSettlement.addChangedListener(new DownSelectEditor.ChangedListener() {
            @Override
            public void onChanged(int currentIndex, int newIndex) {
                currentSettlementIndex = newIndex;
            }
        });

        downBranchName.addChangedListener(new DownSelectEditor.ChangedListener() {
            @Override
            public void onChanged(int currentIndex, int newIndex) {
                currentBranchIndex = newIndex;

                // newIndex indexes branches, and -1 is treated as value "0". Branch value "0" keeps
                // every CO; any other value keeps only COs whose branch id equals it.
                String id = newIndex == -1 ? "0" : branches[newIndex].getValue();
                List<CoListBean> nList = new ArrayList<>();
                for(CoListBean bean:coList){
                    if(id.equalsIgnoreCase("0") || id.equals(bean.getBranchId())){
                        nList.add(bean);
                    }
                }
                // The CO editor gets a new option list, so the stored CO index is reset, since an
                // old index would point into the previous list. Example: with branch value "5"
                // only COs whose getBranchId() is "5" remain.
                downCoName.setItems(nList.toArray(new ISelectItem[0]));
                currentCoIndex = -1;
            }
        });

        downCoName.addChangedListener(new DownSelectEditor.ChangedListener() {
            @Override
            public void onChanged(int currentIndex, int newIndex) {
                currentCoIndex = newIndex;
            }
        });

        btnBack.setOnClickListener( v -> dismiss());

        btnSearch.setOnClickListener( v -> {
            // With index 3, start and end come from their own fields, e.g. 600 and 700 give start
            // "600" and end "700"; with another index the visible end field's text is sent as
            // creditScoreStart and creditScoreEnd is "".
            if(currentScoreIndex == -1){
                creditScoreType = "";
                creditScoreStart = "";
                creditScoreEnd = "";
            }else if(currentScoreIndex == 3){
                creditScoreType = downCreditScore.getSelectedValue();
                creditScoreStart = etScoreStart.getText().toString();
                creditScoreEnd = etScoreEnd.getText().toString();

            }else{
                creditScoreType = downCreditScore.getSelectedValue();
                creditScoreStart = etScoreEnd.getText().toString();
                creditScoreEnd = "";
            }

            if(currentSettlementIndex == -1) {
                availableSettlement = "";
            }else{
                availableSettlement = downAvailableSettlement.getSelectedValue();
            }
            // Picking the "All" branch sends its value "0" rather than "", since only index -1
            // maps to an empty string.
            if(currentBranchIndex == -1) {
                branchId = "";
            }else{
                branchId = downBranchName.getSelectedValue();
            }
            if(currentCoIndex == -1){
                coId = "";
            }else{
                coId = downCoName.getSelectedValue();
            }

            // Free-text fields are passed as typed, without trimming; empty input gives "".
            String clientName = etClientName.getText().toString();
            String phone  = etPhone.getText().toString();
            String clientCid = etClientCid.getText().toString();
            String contractNo = etContractNo.getText().toString();

            // listener comes from the constructor and is called before dismiss; the argument order
            // follows the interface, with coId after clientName.
            listener.onResult(creditScoreType,creditScoreStart,creditScoreEnd,availableSettlement,branchId,clientName,coId
                    ,phone,clientCid,contractNo);

            dismiss();
        });
    }


    /**
     * Every parameter is a string, and "" means that filter is unset.
     */
    public interface FallingDueSearchDialogListener {//声明接口
        void onResult(String creditScoreType,
                      String creditScoreStart,
                      String creditScoreEnd,
                      String availableSettlement,
                      String branchId,
                      String clientName,
                      String coId,
                      String phone,
                      String clientCid,
                      String contractNo
        );
    }
}
