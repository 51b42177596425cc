/*
 * Drives the loan follow-up screens from the main screen. The first test adds a follow-up with a
 * contract number, a family situation, an identity and a remark, and finds it in the new list. It
 * reopens the follow-up with its values restored, submits it, and checks that it leaves the new
 * list for the pending one. The second test checks that an agreed follow-up opens with its remark
 * disabled and its edit and submit buttons gone. Both tests reach the list through followUps(),
 * which logs in again on every call.
 */
package com.selvovik.co.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.module.LoanFollowUpListActivity;
import com.selvovik.co.module.ac.MainActivity;
import com.selvovik.co.module.fg.FollowUpDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Loan follow-ups: adding one, submitting it to the pending list, and the agreed list. */
public class FollowUpAddTest extends MemberTestBase {

    /**
     * Every call logs in again and returns the list that the main screen started, so a caller
     * reads the list as loaded after its last save.
     */
    private static LoanFollowUpListActivity followUps() {
        MainActivity main = login();
        click(main, R.id.btn_main_task);
        click(main, R.id.ll_fg_task_request_loan_follow_up);
        return next(main, LoanFollowUpListActivity.class);
    }

    /** Taps a multi-select field, ticks the first item and confirms. */
    private static void pickFirstOf(View field) {
        // The field gets raw touch events, not performClick. The down and up share one timestamp
        // and land at (1,1) inside the field.
        long t = SystemClock.uptimeMillis();
        field.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
        // The latest dialog is taken, so it must be the one this tap just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView items = dialog.findViewById(R.id.rv_item);
        // Measuring and laying out the list gives it child rows; without this step getChildAt(0)
        // may return null.
        items.measure(0, 0);
        items.layout(0, 0, 1000, 1000);
        clickable(items.getChildAt(0)).performClick();
        idle();
        // The choice reaches the field only on confirm. The caller later expects the first item to
        // read "Stable".
        dialog.findViewById(R.id.tv_multi_select_confirm).performClick();
        idle();
    }

    @Test
    public void addedFollowUpIsListedAsNewAndMovesToPendingWhenSubmitted() {
        LoanFollowUpListActivity list = followUps();
        // The pickers offer the settings fetched at start, so they must exist before the add
        // screen opens.
        awaitSettings();
        click(list, R.id.btn_topbar_right);
        FollowUpDetailActivity add = next(list, FollowUpDetailActivity.class);
        type(add, R.id.edit_contract_sn, "C-2023-0107");
        pickFirstOf(add.findViewById(R.id.down_family_situation));
        pick(add, R.id.down_identity, 0);
        type(add, R.id.edit_remark, "Market stall visited");
        click(add, R.id.btn_edit);
        // Waits for the add screen to close so that the next list is loaded after the save.
        await(add::isFinishing);

        list = followUps();
        awaitText(list, "C-2023-0107");
        // the client whose contract it is
        assertTrue(text(list).contains("Lim Rith") && text(list).contains("10000103"));
        clickRow(list.findViewById(R.id.rv_follow_up_new), "C-2023-0107");
        FollowUpDetailActivity edit = next(list, FollowUpDetailActivity.class);
        EditText remark = edit.findViewById(R.id.edit_remark);
        // The detail loads asynchronously, and the remark arriving shows that the family field is
        // filled too.
        await(() -> "Market stall visited".equals(remark.getText().toString()));
        assertEquals("Stable", ((TextView) edit.findViewById(R.id.down_family_situation)).getText().toString());
        click(edit, R.id.btn_submit);
        // Submitting asks for confirmation; confirm() taps the prompt's positive button.
        confirm();
        await(edit::isFinishing);

        LoanFollowUpListActivity after = followUps();
        // Waiting for a row that is expected anyway shows the list has loaded, so the absence
        // check that follows can't pass on an empty list.
        awaitText(after, "C-2024-0001");
        assertFalse(text(after).contains("C-2023-0107"));
        click(after, R.id.tv_pending);
        awaitText(after, "C-2023-0107");
        RecyclerView pending = after.findViewById(R.id.rv_follow_up_pending);
        // Exactly one pending entry is expected: the follow-up submitted above.
        assertEquals(1, pending.getAdapter().getItemCount());
    }

    @Test
    public void agreedFollowUpOpensReadOnly() {
        LoanFollowUpListActivity list = followUps();
        // As above, the first tab must have loaded before it can show that "C-2024-0002" is absent
        // from it.
        awaitText(list, "C-2024-0001");
        assertFalse(text(list).contains("C-2024-0002"));
        click(list, R.id.tv_Agree);
        awaitText(list, "C-2024-0002");
        clickRow(list.findViewById(R.id.rv_follow_up_agree), "C-2024-0002");
        FollowUpDetailActivity detail = next(list, FollowUpDetailActivity.class);
        EditText remark = detail.findViewById(R.id.edit_remark);
        await(() -> "Repaying on time".equals(remark.getText().toString()));
        // The agreed entry is read-only: the remark is disabled and both action buttons are gone.
        assertFalse(remark.isEnabled());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_edit).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_submit).getVisibility());
    }
}
