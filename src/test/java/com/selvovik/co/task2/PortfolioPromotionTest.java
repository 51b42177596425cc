/*
 * Runs portfolio client visits and promotions from the task tab under Robolectric. One test opens
 * a client's contracts and the visit result form, and checks that saving without a category is
 * refused. Two tests drive the promotion form: one approves a pending promotion and checks its log
 * history and the approve tab of a freshly started list, and one creates a promotion with an
 * address picked level by level. The last test builds the list screen through an
 * ActivityController so it can be recreated in landscape, and checks that one tab page is visible.
 */
package com.selvovik.co.task2;

import static com.selvovik.co.task.RequestRegisterTest.pickFirst;
import static com.selvovik.co.task2.TaskListsTest.awaitText;
import static com.selvovik.co.task2.TaskListsTest.row;
import static com.selvovik.co.task2.TaskListsTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.selvovik.co.AppTestBase;
import com.selvovik.co.R;
import com.selvovik.co.module.ac.MainActivity;
import com.selvovik.co.module.ac.client.infomation.AddressDetailsActivity;
import com.selvovik.co.module.ac.client.infomation.SelectCommuneActivity;
import com.selvovik.co.module.ac.client.infomation.SelectDistrictActivity;
import com.selvovik.co.module.ac.client.infomation.SelectProvinceActivity;
import com.selvovik.co.module.ac.client.infomation.SelectVillgisActivity;
import com.selvovik.co.module.ac.task.PortfolioChangeVisitResultActivity;
import com.selvovik.co.module.ac.task.PortfolioClientContractListActivity;
import com.selvovik.co.module.ac.task.PortfolioClientListActivity;
import com.selvovik.co.module.fg.task.PromotionEditActivity;
import com.selvovik.co.module.fg.task.PromotionInformationActivity;
import com.selvovik.co.module.fg.task.PromotionListActivity;
import com.selvovik.co.widget.editor.DownSelectEditor;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Portfolio client visits and promotions, opened from the task tab. */
public class PortfolioPromotionTest extends AppTestBase {

    @Test
    public void visitResultWithoutCategoryIsRefused() {
        MainActivity main = login();
        click(main, R.id.btn_main_task);
        click(main, R.id.ll_fg_task_request_portfolio);
        PortfolioClientListActivity list = next(main, PortfolioClientListActivity.class);
        View item = row(list, R.id.rv_client_list, 0);
        assertEquals("Lim Rith", ((TextView) item.findViewById(R.id.tv_client_name)).getText().toString());
        // The rl_area view inside the row, not the row itself, opens the client's contract list.
        item.findViewById(R.id.rl_area).performClick();
        PortfolioClientContractListActivity contracts = next(list, PortfolioClientContractListActivity.class);
        await(() -> contracts.findViewById(R.id.btn_add_result).getVisibility() == View.VISIBLE);
        click(contracts, R.id.btn_add_result);
        PortfolioChangeVisitResultActivity add = next(contracts, PortfolioChangeVisitResultActivity.class);
        // the institution the contract list handed on (through the Parcel)
        assertEquals("Other MFI", text(add, R.id.tv_hit_by));
        // Waiting for the institution selector's items means the save is tried on a form whose
        // choices have loaded.
        await(() -> ((DownSelectEditor) add.findViewById(R.id.down_select_institution)).getItems() != null);
        type(add, R.id.edit_reason, "Asked about the other loan");
        click(add, R.id.btn_save);
        assertEquals("Check category selection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pendingPromotionIsApprovedAndMovesToTheApproveTab() {
        MainActivity main = login();
        click(main, R.id.btn_main_task);
        click(main, R.id.ll_fg_task_promotion);
        PromotionListActivity list = next(main, PromotionListActivity.class);
        View item = row(list, R.id.rv_promotion_pending, 0);
        assertEquals("Nhem Pisey", ((TextView) item.findViewById(R.id.tv_client_name)).getText().toString());
        item.findViewById(R.id.tv_promotion_detail).performClick();
        PromotionEditActivity edit = next(list, PromotionEditActivity.class);
        // The pending box being ticked shows that the promotion's status has loaded before approve
        // is clicked.
        await(() -> ((CheckBox) edit.findViewById(R.id.check_pending)).isChecked());
        assertEquals("Nhem Pisey", text(edit, R.id.edit_client_name));
        click(edit, R.id.check_approve);
        type(edit, R.id.edit_detail, "Client agreed to apply next week");
        click(edit, R.id.btn_submit);
        // The result arrives later as a toast, so the success text is awaited rather than asserted
        // at once.
        await(() -> "success".equals(ShadowToast.getTextOfLatestToast()));
        // the edit joins the promotion's log history, shown when the officer opens it
        android.support.v7.widget.RecyclerView history = edit.findViewById(R.id.rv_log_history);
        await(() -> history.getAdapter().getItemCount() > 0);
        click(edit, R.id.ll_log_history);
        // The history is expanded once it holds rows. The last row is read as the newest edit, and
        // its text carries two leading spaces before the detail typed.
        View last = row(edit, R.id.rv_log_history, history.getAdapter().getItemCount() - 1);
        assertEquals("  Client agreed to apply next week", ((TextView) last.findViewById(R.id.tv_log_detail)).getText().toString());

        // A new list screen is started with the first one's intent, so its tabs are loaded again
        // after the approval.
        PromotionListActivity again = start(PromotionListActivity.class, list.getIntent());
        click(again, R.id.tv_approve);
        View approved = row(again, R.id.rv_promotion_approve, 0);
        assertEquals("Nhem Pisey", ((TextView) approved.findViewById(R.id.tv_client_name)).getText().toString());
    }

    @Test
    public void newPromotionWithItsStatusTappedAgainIsSent() {
        MainActivity main = login();
        click(main, R.id.btn_main_task);
        click(main, R.id.ll_fg_task_promotion);
        PromotionListActivity list = next(main, PromotionListActivity.class);
        click(list, R.id.btn_topbar_right);
        PromotionInformationActivity add = next(list, PromotionInformationActivity.class);
        type(add, R.id.edit_client_name, "Chan Sreyneang");
        click(add, R.id.tv_client_address);
        Activity at = add;
        for (Class<? extends Activity> level : new Class[]{SelectProvinceActivity.class, SelectDistrictActivity.class,
                SelectCommuneActivity.class, SelectVillgisActivity.class}) {
            // Each level's screen is looked up as started by the one before. pickFirst returns the
            // screen that starts the next level.
            at = pickFirst(next(at, level));
        }
        // After the last level, the details screen is looked up as started from the form itself.
        AddressDetailsActivity details = next(add, AddressDetailsActivity.class);
        click(details, R.id.btn_residence_address_details_submit);
        // "Pending", ticked from the start, tapped again: it stays the status sent
        click(add, R.id.check_pending);
        click(add, R.id.btn_submit);
        await(() -> "success".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void promotionListShowsOneTabAfterThePhoneTurns() {
        MainActivity main = login();
        click(main, R.id.btn_main_task);
        click(main, R.id.ll_fg_task_promotion);
        // build returns an ActivityController over the started intent instead of going through
        // next, so the same screen can be recreated below.
        ActivityController<PromotionListActivity> screen = build(PromotionListActivity.class, shadowOf(main).getNextStartedActivity());
        click(screen.get(), R.id.tv_approve);
        // turning the phone makes the screen again, its tab pages restored
        RuntimeEnvironment.setQualifiers("+land");
        // recreate makes the screen again from its saved state, under the landscape qualifier just
        // set.
        screen.recreate();
        ViewGroup pages = screen.get().findViewById(R.id.fl_promotion);
        // Counts the visible children of the page container. Exactly one must show after the
        // restore, not one per restored page.
        int shown = 0;
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getVisibility() == View.VISIBLE) {
                shown++;
            }
        }
        assertEquals(1, shown);
    }
}
