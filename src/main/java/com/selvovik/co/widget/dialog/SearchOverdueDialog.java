/*
 * Collects search filters and hands them as strings to SearchDialogListener when the search button
 * is tapped. The filters are branch, company, day-late type with its bounds, account holder name,
 * phone, and two id fields. The constructor stores the source lists, and onCreate turns them into
 * dropdown items and wires listeners that track each dropdown's current index. Choosing a branch
 * refilters the company dropdown and clears the company choice. The day-late type decides which
 * bound fields are shown and read, and every unchosen filter is sent as an empty string.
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
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.List;

public class SearchOverdueDialog extends Dialog {
    @BindView(R.id.tv_search_branch)
    DownSelectEditor downSelectBranch;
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
	@BindView(R.id.tv_search_day_late_type)
	DownSelectEditor downDayLateType;
	@BindView(R.id.ll_search_day_late)
	LinearLayout llDayLate;
	@BindView(R.id.et_search_day_late_start)
	EditText etDayLateStart;
	@BindView(R.id.et_search_day_late_end)
	EditText etDayLateEnd;
	@BindView(R.id.tv_search_day_late_to)
	TextView tvDayLateTo;

	private String dayLateType = "";
	private String dayLateStart = "";
	private String dayLateEnd = "";
    private String branchId = "";
    private String coId = "";

	/**
	 * Each index mirrors one dropdown's selection and is updated by that dropdown's change
	 * listener. -1 means nothing is selected, and the search then sends an empty value.
	 */
	private int currentDayLateTypeIndex = -1;
	private int currentBranchIndex = -1;
	private int currentCoIndex = -1;

    private Context context;
    private List<CoListBean> coList = new ArrayList<>();
	private List<DownSelectBean> dayLateTypeList = new ArrayList<>();
    private List<Branch> branchList = new ArrayList<>();
    private ISelectItem[] branches;

    private SearchDialogListener listener;

    public SearchOverdueDialog(@NonNull Context context, List<Branch> branches, List<CoListBean> coList, List<DownSelectBean> dayLateTypeList, SearchDialogListener listener) {
        super(context, R.style.dialog);
        this.context = context;
        this.listener = listener;
        // coList is copied, so the "ALL" entry added in onCreate does not touch the caller's list.
        // The branch and day-late lists keep the caller's references and are turned into item
        // arrays once, in onCreate.
        this.coList.addAll(coList);
		this.dayLateTypeList = dayLateTypeList;
        this.branchList = branches;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout_search_overdue);
        ButterKnife.bind(this);
		downDayLateType.setItems(dayLateTypeList.toArray(new ISelectItem[0]));
        this.branches = branchList.toArray(new ISelectItem[0]);
        downSelectBranch.setItems(branches);
        // Added after the caller's entries, so it is the last company item. It survives the
        // unfiltered case below; with a branch selected, it stays only if its branch id matches.
        coList.add(new CoListBean(0, "ALL"));
        downSelectCoName.setItems(coList.toArray(new ISelectItem[0]));

		downDayLateType.addChangedListener((oldSelectedIndex, newSelectedIndex) -> {
			currentDayLateTypeIndex = newSelectedIndex;

			// Index 3 shows both bound fields with tvDayLateTo between them. Any other type hides
			// the start field but keeps its space, removes tvDayLateTo, and leaves only the end
			// field visible.
			if (newSelectedIndex == -1){
				llDayLate.setVisibility(View.GONE);
			}else{
				if(newSelectedIndex == 3){
					llDayLate.setVisibility(View.VISIBLE);

					etDayLateStart.setVisibility(View.VISIBLE);
					tvDayLateTo.setVisibility(View.VISIBLE);
				}else{
					llDayLate.setVisibility(View.VISIBLE);

					etDayLateStart.setVisibility(View.INVISIBLE);
					tvDayLateTo.setVisibility(View.GONE);
				}
			}
		});

        downSelectBranch.addChangedListener((oldSelectedIndex, newSelectedIndex) -> {
            currentBranchIndex = newSelectedIndex;

            // No branch yields "0", which keeps every company. Otherwise only companies whose
            // getBranchId equals the branch value stay; for example, branch value "7" keeps those
            // with branch id "7".
            String id = newSelectedIndex == -1 ? "0" : branches[newSelectedIndex].getValue();
            List<CoListBean> nList = new ArrayList<>();
            for (CoListBean bean : coList) {
                if (id.equalsIgnoreCase("0") || id.equals(bean.getBranchId())) {
                    nList.add(bean);
                }
            }

            downSelectCoName.setItems(nList.toArray(new ISelectItem[0]));
            // The company dropdown now holds different items, so the old index no longer applies
            // and is cleared.
            currentCoIndex = -1;
        });

        downSelectCoName.addChangedListener((oldSelectedIndex, newSelectedIndex) -> currentCoIndex = newSelectedIndex);

        btnBack.setOnClickListener(v -> dismiss());

        btnSearch.setOnClickListener(v -> {

			// For index 3, both text fields are sent as start and end. For any other type, the
			// single visible field, etDayLateEnd, is sent as dayLateStart, and dayLateEnd stays
			// empty.
			if (currentDayLateTypeIndex == -1){
				dayLateType = "";
				dayLateStart = "";
				dayLateEnd = "";
			}else{
				if(currentDayLateTypeIndex == 3){
					dayLateType = downDayLateType.getSelectedValue();
					dayLateStart = etDayLateStart.getText().toString();
					dayLateEnd = etDayLateEnd.getText().toString();
				}else{
					dayLateType = downDayLateType.getSelectedValue();
					dayLateStart = etDayLateEnd.getText().toString();
					dayLateEnd = "";
				}
			}

            if (currentBranchIndex == -1) {
                branchId = "";
            } else {
                branchId = downSelectBranch.getSelectedValue();
            }

            if (currentCoIndex == -1) {
                coId = "";
            } else {
                coId = downSelectCoName.getSelectedValue();
            }

            String accountHolderName = editSearchAccount.getText().toString();
            String phone = editSearchPhone.getText().toString();
            String cid = editSearchCid.getText().toString();
            String cno = editSearchCno.getText().toString();
            // The listener comes from the constructor and is called without a null check, so it
            // must not be null.
            listener.onResult(branchId, coId, accountHolderName, phone, cid, cno ,dayLateType, dayLateStart, dayLateEnd);
            dismiss();
        });
    }

    public interface SearchDialogListener {
        void onResult(String branch, String co, String accountHolderName, String phone, String cid, String cno, String dayLateType, String dayLateStart, String dayLateEnd);
    }
}
