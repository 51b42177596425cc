/*
 * Drives the client's custom code form and the custom contract code form, checking that a typed
 * value survives a submit and a reopen, and that an empty required value is refused. Each test
 * logs in first. It then opens a form either from the detail screen's custom code row or from a
 * row of the contract list. Form rows sit in a RecyclerView, so `field` reads and writes them
 * through the row's view holder. The last test gives a contract form twenty extra optional codes,
 * so the form must scroll before it is submitted.
 */
package com.selvovik.co.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selvovik.co.R;
import com.selvovik.co.module.ac.client.ClientDetailInfoActivity;
import com.selvovik.co.module.ac.client.custom.CustomCodeEditActivity;
import com.selvovik.co.module.ac.client.custom.CustomContractEditActivity;
import com.selvovik.co.module.ac.client.custom.CustomContractListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A client's custom codes and the custom codes of the client's contracts. */
public class CustomCodeTest extends RequestScreensTestBase {

    /**
     * Taps the custom code row and waits until the detail screen has a started activity before
     * taking it as the form. Because of this, the same detail instance can open the form a second
     * time.
     */
    private static CustomCodeEditActivity openCodes(ClientDetailInfoActivity detail) {
        click(detail, R.id.ll_custom_code);
        await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        return next(detail, CustomCodeEditActivity.class);
    }

    /** The input of the form row at position. */
    private static EditText field(Activity form, int position) {
        // `idle()` comes first so the rows are laid out. `findViewHolderForAdapterPosition`
        // returns null for a position with no bound holder, and the chained call would then throw.
        idle();
        RecyclerView rv = form.findViewById(R.id.rv_contract_info);
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.form_edit);
    }

    private static String updater(Activity form) {
        // Reads the updater label, which the save tests compare with the expected updater name
        // after a reopen.
        return ((TextView) form.findViewById(R.id.tv_update_name)).getText().toString();
    }

    @Test
    public void savedClientCodeIsShownWhenReopened() {
        login();
        ClientDetailInfoActivity detail = clientDetail();
        CustomCodeEditActivity codes = openCodes(detail);
        assertShows(codes, "Years in business");
        field(codes, 0).setText("7");
        click(codes, R.id.btn_submit);
        // The form finishing is the sign that the submit was accepted. Reopening from the same
        // detail screen then proves the value came back from the saved data.
        await(codes::isFinishing);

        CustomCodeEditActivity again = openCodes(detail);
        assertEquals("7", field(again, 0).getText().toString());
        assertEquals("Sok Dara", updater(again));
    }

    @Test
    public void requiredClientCodeLeftEmptyIsRefused() {
        login();
        CustomCodeEditActivity codes = openCodes(clientDetail());
        // Row 0 is a required code. Emptying it must produce this exact toast text and leave the
        // form open.
        field(codes, 0).setText("");
        click(codes, R.id.btn_submit);
        assertEquals("Check you input!", ShadowToast.getTextOfLatestToast());
        assertFalse(codes.isFinishing());
    }

    @Test
    public void savedContractCodeIsShownWhenReopened() {
        login();
        ClientDetailInfoActivity detail = clientDetail();
        // The count label must read 1, matching the single contract row that is tapped below.
        assertEquals("1", ((TextView) detail.findViewById(R.id.tv_custom_contract_count)).getText().toString());
        click(detail, R.id.ll_custom_contract_code);
        CustomContractListActivity list = next(detail, CustomContractListActivity.class);
        RecyclerView contracts = list.findViewById(R.id.rv_contract_list);
        await(() -> contracts.getAdapter().getItemCount() > 0);
        assertShows(list, "Chea Sophal");
        assertShows(list, "2024-01-15");
        assertShows(list, "Normal");
        // No cell may show the literal text NULL, so an absent field value must render some other
        // way.
        assertFalse(text(list).contains("NULL"));

        clickRow(contracts, "C-2024-0001");
        await(() -> shadowOf(list).peekNextStartedActivity() != null);
        CustomContractEditActivity edit = next(list, CustomContractEditActivity.class);
        assertShows(edit, "Collateral value");
        field(edit, 0).setText("5000");
        click(edit, R.id.btn_submit);
        await(edit::isFinishing);

        // Tapping the same row again opens a fresh edit screen, which must show the value saved
        // through the first one.
        clickRow(contracts, "C-2024-0001");
        await(() -> shadowOf(list).peekNextStartedActivity() != null);
        CustomContractEditActivity again = next(list, CustomContractEditActivity.class);
        assertEquals("5000", field(again, 0).getText().toString());
        assertEquals("Sok Dara", updater(again));

        // srey's contract: the balance owed, its class and its credit request's status
        ClientDetailInfoActivity srey = start(ClientDetailInfoActivity.class, new Intent(list, ClientDetailInfoActivity.class).putExtra("memberId", "102"));
        // Waits for the member's name so the screen has loaded before its contract row is tapped.
        awaitText(srey, "srey");
        click(srey, R.id.ll_custom_contract_code);
        CustomContractListActivity theirs = next(srey, CustomContractListActivity.class);
        awaitText(theirs, "C-2024-0002");
        // Each of the three strings (the balance with its currency, the class and the request
        // status) must appear in the list.
        for (String shown : new String[]{"600.00 (USD)", "Normal", "Granted"}) assertShows(theirs, shown);
    }

    @Test
    public void typedContractCodeKeepsItsValueWhenALongFormScrolls() {
        login();
        ClientDetailInfoActivity detail = clientDetail();
        click(detail, R.id.ll_custom_contract_code);
        CustomContractListActivity list = next(detail, CustomContractListActivity.class);
        RecyclerView contracts = list.findViewById(R.id.rv_contract_list);
        await(() -> contracts.getAdapter().getItemCount() > 0);
        // Repeats the scenario for data_type "1" and "2". Row 0 gets "6001" and then "6002", so
        // the second pass also checks that the earlier save is overwritten.
        for (String type : new String[]{"1", "2"}) {
            clickRow(contracts, "C-2024-0001");
            await(() -> shadowOf(list).peekNextStartedActivity() != null);
            // the contract's form as the back office sends it, with twenty more optional codes
            Intent intent = shadowOf(list).getNextStartedActivity();
            JsonObject contract = JsonParser.parseString(intent.getStringExtra("contract")).getAsJsonObject();
            JsonArray codes = contract.getAsJsonArray("contract_code_list");
            for (int i = 1; i <= 20; i++) {
                // Each extra code is a copy of the first code with its id, type, required flag and
                // value replaced. For example, i = 3 gives id "903" and value "103", marked
                // optional.
                JsonObject code = codes.get(0).getAsJsonObject().deepCopy();
                code.addProperty("contract_code_id", "90" + i);
                code.addProperty("data_type", type);
                code.addProperty("is_required", "0");
                code.addProperty("input_value", "10" + i);
                codes.add(code);
            }
            CustomContractEditActivity edit = start(CustomContractEditActivity.class, intent.putExtra("contract", contract.toString()));
            field(edit, 0).setText("600" + type);
            RecyclerView form = edit.findViewById(R.id.rv_contract_info);
            while (form.canScrollVertically(1)) form.scrollBy(0, 300);
            click(edit, R.id.btn_submit);
            await(edit::isFinishing);

            // Reopens through the list's normal path, not the rewritten intent, so the check reads
            // the saved value.
            clickRow(contracts, "C-2024-0001");
            await(() -> shadowOf(list).peekNextStartedActivity() != null);
            assertEquals("600" + type, field(next(list, CustomContractEditActivity.class), 0).getText().toString());
        }
    }
}
