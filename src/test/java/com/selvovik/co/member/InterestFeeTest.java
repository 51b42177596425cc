/*
 * Covers the interest and fee charges of a client's credit request. One test adds a charge and
 * sees it listed with its type and "15 USD", then edits the amount to 20 and deletes it, returning
 * to the same list after each step. The other test submits without an amount and expects the error
 * text while the add screen stays open. Both tests start from openList(), which logs in and enters
 * the list from the request screen.
 */
package com.selvovik.co.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.module.ac.client.clientrequest.ClientRequestActivity;
import com.selvovik.co.module.ac.client.interest.InterestFeeChargeAddActivity;
import com.selvovik.co.module.ac.client.interest.InterestFeeChargeListActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** Interest and fee charges of a credit request: add, edit, delete. */
public class InterestFeeTest extends RequestScreensTestBase {

    /**
     * Returns the controller rather than the activity, so the caller can pass it to returnTo and
     * bring the same list back to the front after each child screen closes.
     */
    private ActivityController<InterestFeeChargeListActivity> openList() {
        login();
        ClientRequestActivity request = clientRequest();
        click(request, R.id.ll_client_detail_request_interest_charge);
        ActivityController<InterestFeeChargeListActivity> list = enter(request, InterestFeeChargeListActivity.class);
        awaitLoaded();
        return list;
    }

    @Test
    public void addedFeeIsListedEditedAndDeleted() {
        ActivityController<InterestFeeChargeListActivity> screen = openList();
        InterestFeeChargeListActivity list = screen.get();
        // Taken once and reused, since the same list activity is kept for every step.
        RecyclerView fees = list.findViewById(R.id.rv_interest_charge);
        click(list, R.id.rl_add_fee);
        InterestFeeChargeAddActivity add = next(list, InterestFeeChargeAddActivity.class);
        // The second fee type is picked; the list later shows it as "Service fee".
        pick(add, R.id.select_fee_type, 1);
        pick(add, R.id.select_currency, 0);
        type(add, R.id.edit_amount, "15");
        type(add, R.id.edit_remark, "Processing charge");
        click(add, R.id.btn_submit);
        await(add::isFinishing);

        // After returnTo, the steps wait twice: first for loading to finish, then for the new
        // row's text.
        returnTo(screen);
        awaitLoaded();
        awaitText(list, "Processing charge");
        assertShows(list, "Service fee");
        assertShows(list, "15 USD");

        clickRow(fees, "Processing charge");
        // Tapping a row opens the same add activity, which edits the charge; the delete step below
        // also uses it.
        InterestFeeChargeAddActivity edit = next(list, InterestFeeChargeAddActivity.class);
        type(edit, R.id.edit_amount, "20");
        click(edit, R.id.btn_submit);
        await(edit::isFinishing);
        returnTo(screen);
        awaitLoaded();
        awaitText(list, "20 USD");

        clickRow(fees, "Processing charge");
        InterestFeeChargeAddActivity delete = next(list, InterestFeeChargeAddActivity.class);
        // Deleting starts from the top bar's right button and needs the prompt confirmed.
        click(delete, R.id.btn_topbar_right);
        confirm();
        await(delete::isFinishing);
        returnTo(screen);
        // After a delete only the row's absence can be awaited.
        await(() -> !text(list).contains("Processing charge"));
    }

    @Test
    public void feeWithoutAmountIsRefused() {
        InterestFeeChargeListActivity list = openList().get();
        click(list, R.id.rl_add_fee);
        InterestFeeChargeAddActivity add = next(list, InterestFeeChargeAddActivity.class);
        pick(add, R.id.select_fee_type, 0);
        pick(add, R.id.select_currency, 0);
        // The amount is left empty; the error is checked right after the tap, with no wait.
        click(add, R.id.btn_submit);
        assertEquals(add.getString(R.string.please_input_amount), ((TextView) add.findViewById(R.id.tv_error)).getText().toString());
        assertFalse(add.isFinishing());
    }
}
