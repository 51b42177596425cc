/*
 * Follows two entries of the main screen's task tab. The document list leads to a document detail
 * showing its title and creator, and the loan follow-up list leads to a new follow-up's detail
 * form. Each test logs in and taps the task button before the entry.
 */
package com.selvovik.co.member;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.module.ClientDocumentDetailActivity;
import com.selvovik.co.module.ClientDocumentListActivity;
import com.selvovik.co.module.LoanFollowUpListActivity;
import com.selvovik.co.module.ac.MainActivity;
import com.selvovik.co.module.fg.FollowUpDetailActivity;

import org.junit.Test;

/** Client documents and loan follow-ups, both opened from the task tab. */
public class DocumentsAndFollowUpsTest extends MemberTestBase {

    @Test
    public void documentListOpensTheDocumentWithItsCreator() {
        MainActivity main = login();
        click(main, R.id.btn_main_task);
        click(main, R.id.ll_fg_task_request_document);
        ClientDocumentListActivity list = next(main, ClientDocumentListActivity.class);
        awaitText(list, "ID card");
        // The row is found by its text in the document RecyclerView, the same text awaited above.
        clickRow(list.findViewById(R.id.rv_document), "ID card");
        ClientDocumentDetailActivity detail = next(list, ClientDocumentDetailActivity.class);
        assertEquals("ID card", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Created by: Head office", ((TextView) detail.findViewById(R.id.tv_creator_name)).getText().toString());
    }

    @Test
    public void newFollowUpOpensItsDetailForEditing() {
        MainActivity main = login();
        click(main, R.id.btn_main_task);
        click(main, R.id.ll_fg_task_request_loan_follow_up);
        LoanFollowUpListActivity list = next(main, LoanFollowUpListActivity.class);
        awaitText(list, "C-2024-0001");
        clickRow(list.findViewById(R.id.rv_follow_up_new), "C-2024-0001");
        FollowUpDetailActivity detail = next(list, FollowUpDetailActivity.class);
        EditText contract = detail.findViewById(R.id.edit_contract_sn);
        // The contract number appears only after the detail has loaded, so the test waits for it.
        // Only after that is the remark read, once.
        await(() -> "C-2024-0001".equals(contract.getText().toString()));
        assertEquals("Shop stock looks good", ((EditText) detail.findViewById(R.id.edit_remark)).getText().toString());
    }
}
