/*
 * Drives the credit request add flow for a client. It covers the add screen with its amounts, loan
 * product, fees and old loans, then the asset, guarantee and photo steps, and ends with a
 * submitted request checked on the request list and edit screens. addScreen() and assetStep()
 * chain the first screens and are reused by other test classes; assetStep() can also repay an old
 * loan through tickOldLoan(). The main test adds a guarantor and a request to the back office, and
 * the @After method deletes both by matching their name and purpose. Each screen is taken as the
 * one the previous screen started.
 */
package com.selvovik.co.client;

import static com.selvovik.co.client.ClientRequestTest.openRequests;
import static com.selvovik.co.client.GuaranteeAddTest.openClient;
import static com.selvovik.co.client.ClientSearchTest.layout;
import static com.selvovik.co.client.GuaranteeAddTest.idle;
import static com.selvovik.co.client.GuaranteeAddTest.pick;
import static com.selvovik.co.client.GuaranteeAddTest.pickOfflinePhoto;
import static com.selvovik.co.client.ClientRequestTest.itemText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selvovik.co.AppTestBase;
import com.selvovik.co.R;
import com.selvovik.co.bean.AllAssUploadImageBean;
import com.selvovik.co.module.ac.PhotoLocationActivity;
import com.selvovik.co.module.ac.client.ClientDetailInfoActivity;
import com.selvovik.co.module.ac.client.clientrequest.AddNewClientRequestSelectAssetActivity;
import com.selvovik.co.module.ac.client.clientrequest.AddNewClientRequestSelectGuaranteeActivity;
import com.selvovik.co.module.ac.client.clientrequest.ClientRequestAddActivity;
import com.selvovik.co.module.ac.client.clientrequest.ClientRequestActivity;
import com.selvovik.co.module.ac.client.clientrequest.ClientRequestEditActivity;
import com.selvovik.co.module.ac.client.clientrequest.ClientRequestEditImageActivity;
import com.selvovik.co.module.ac.client.clientrequest.ClientRequestListOrHistoryActivity;
import com.selvovik.co.module.ac.client.clientrequest.GuaranteeSelectActivity;
import com.selvovik.co.widget.editor.DownSelectEditor;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.List;

import backend.Backend;

/** Clients: credit requests (add: amounts, product, fees, the asset and guarantee steps, the required photo, submit; a KHR old loan). */
public class ClientRequestAddTest extends AppTestBase {

    /** The back office without the added request and guarantor, for the tests that run after this one in the same JVM. */
    @After
    public void removeAddedRequest() throws Exception {
        // The back office's store is a private static field read by reflection; get(null) needs no
        // instance for a static field.
        Field f = Backend.class.getDeclaredField("db");
        f.setAccessible(true);
        synchronized (Backend.class) {
            // Each triple is array name, field and value: requests whose purpose is "Buy a
            // fridge", and relatives named "Chea Sokha".
            for (String[] added : new String[][]{{"requests", "purpose", "Buy a fridge"}, {"relatives", "name", "Chea Sokha"}}) {
                Iterator<JsonElement> it = ((JsonObject) f.get(null)).getAsJsonArray(added[0]).iterator();
                while (it.hasNext()) {
                    JsonObject r = it.next().getAsJsonObject();
                    // Entries without the field are skipped. A match is removed through the
                    // iterator, which allows removal while looping over the array.
                    if (r.has(added[1]) && added[2].equals(r.get(added[1]).getAsString())) it.remove();
                }
            }
        }
    }

    /** The client's add screen, its loan products loaded. */
    static ClientRequestAddActivity addScreen(ClientDetailInfoActivity client) {
        ClientRequestListOrHistoryActivity list = openRequests(client);
        click(list, R.id.btn_topbar_right);
        ClientRequestAddActivity add = next(list, ClientRequestAddActivity.class);
        // With location on, opening the add screen first starts the photo location screen. The
        // location-off test expects the settings action instead.
        assertEquals(PhotoLocationActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
        DownSelectEditor product = add.findViewById(R.id.down_client_request_add_loan_product);
        // The product picker has items once the loan products have loaded.
        await(() -> product.getItems().length > 0);
        return add;
    }

    /** "Is to paid off old loan" ticked, then the old loan numbered oldLoan; its row. */
    static View tickOldLoan(ClientRequestAddActivity add, String oldLoan) {
        click(add, R.id.cb_is_to_paid_off_old_loan);
        RecyclerView loans = add.findViewById(R.id.rv_inline_old_loan);
        // The old loan row appears only after the tick loads the loans. row() returns null until a
        // laid-out row shows that number.
        await(() -> ClientRequestAssetTest.row(loans, R.id.tv_old_loan_contract_sn, oldLoan) != null);
        View row = ClientRequestAssetTest.row(loans, R.id.tv_old_loan_contract_sn, oldLoan);
        // Ticks the loan's own checkbox; the row is returned so callers can read its balance and
        // other fields.
        row.findViewById(R.id.cb_old_loan_choose).performClick();
        return row;
    }

    /** The client's add screen: USD 2000, 12 months, "Buy a fridge", fees fetched, repaying the old loan numbered oldLoan when given; submitted, its asset step. */
    static AddNewClientRequestSelectAssetActivity assetStep(ClientDetailInfoActivity client, String oldLoan) {
        ClientRequestAddActivity add = addScreen(client);
        // Picks the first loan product, at index 0.
        pick(add, R.id.down_client_request_add_loan_product, 0);
        type(add, R.id.edit_client_request_add_credit_usd, "2000");
        type(add, R.id.edit_client_request_add_term, "12");
        type(add, R.id.edit_client_request_add_purpose, "Buy a fridge");
        click(add, R.id.btn_usd_fee);
        RecyclerView fees = add.findViewById(R.id.rv_credit_usd_fee);
        // The fee list fills only after the USD fee button fetches the fees, and the submit waits
        // for that.
        await(() -> fees.getAdapter().getItemCount() > 0);
        // With oldLoan null, the request repays no old loan.
        if (oldLoan != null) tickOldLoan(add, oldLoan);
        click(add, R.id.btn_client_request_add_submit);
        return next(add, AddNewClientRequestSelectAssetActivity.class);
    }

    @Test
    public void creditTypedFromItsDecimalPointCountsAsNothingYet() {
        ClientRequestAddActivity add = addScreen(openClient("sophal"));
        type(add, R.id.edit_client_request_add_credit_khr, "400000");
        type(add, R.id.edit_client_request_add_credit_usd, ".");
        // While the USD field holds only ".", the total is the KHR amount alone: 400000 KHR shows
        // as 100.00. Typing ".5" then adds 0.50, giving 100.50.
        assertEquals("100.00", ClientSearchTest.text(add, R.id.tv_client_request_add_total_credit));
        type(add, R.id.edit_client_request_add_credit_usd, ".5");
        assertEquals("100.50", ClientSearchTest.text(add, R.id.tv_client_request_add_total_credit));
    }

    @Test
    public void screenOpenedWithLocationOffStillLoadsProductsAndOldLoans() {
        // Location is switched off before the add screen opens.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        ClientRequestListOrHistoryActivity list = openRequests(openClient("rith"));
        click(list, R.id.btn_topbar_right);
        ClientRequestAddActivity add = next(list, ClientRequestAddActivity.class);
        // With location off, the add screen sends the user to the location settings instead of the
        // photo location screen.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(add).getNextStartedActivity().getAction());
        DownSelectEditor product = add.findViewById(R.id.down_client_request_add_loan_product);
        await(() -> product.getItems().length > 0);
        // The old loans must still load; tickOldLoan awaits the row for this contract.
        tickOldLoan(add, "C-2023-0107");
    }

    @Test
    public void newRequestWithFeesAndHousePhotoIsSubmittedAndListed() throws Exception {
        // a guarantor never edited since she was added, ticked on the guarantee step
        ClientDetailInfoActivity client = openClient("sophal");
        GuaranteeAddTest.addRelative(client, "Chea Sokha", "85588888888");
        AddNewClientRequestSelectAssetActivity assets = assetStep(client, null);
        // No asset is chosen; the next button moves on to the guarantee step.
        click(assets, R.id.btn_next);
        AddNewClientRequestSelectGuaranteeActivity guarantees = next(assets, AddNewClientRequestSelectGuaranteeActivity.class);
        ClientRequestAssetTest.row(guarantees.findViewById(R.id.rv_select_guarantee), R.id.tv_guarantee_name_item, "Chea Sokha")
                .findViewById(R.id.tv_guarantee_select_cb).performClick();
        idle();
        click(guarantees, R.id.btn_next);
        ClientRequestEditImageActivity images = next(guarantees, ClientRequestEditImageActivity.class);
        RecyclerView slots = images.findViewById(R.id.rv_imageDate);
        layout(slots);
        // Slot 0 is the required house photo; clicking its add image starts picking the photo.
        slots.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_add_asset_image).performClick();
        idle();
        pickOfflinePhoto("101");
        // The screen's own upload list is read by reflection to see when slot 0's upload has
        // succeeded.
        List<AllAssUploadImageBean> house = ReflectionHelpers.getField(images, "uploadImageList");
        layout(slots);
        // Submit is pressed only after the house photo reports a successful upload.
        await(() -> house.get(0).getIsUploadSuccess());
        click(images, R.id.btn_assets_other_image_add_sub);
        await(images::isFinishing);
        assertEquals(images.getString(R.string.success), ShadowToast.getTextOfLatestToast());

        // The back office stored the request with credit_usd "2000", the amount typed on the add
        // screen.
        assertEquals("2000", GuaranteeSelectTest.field("requests", "purpose", "Buy a fridge", "credit_usd"));
        ClientRequestListOrHistoryActivity again = openRequests(openClient("sophal"));
        RecyclerView rv = again.findViewById(R.id.lv_client_request_listview);
        // Two requests: the client's existing one and the new one.
        await(() -> rv.getAdapter().getItemCount() == 2);
        // each request shows its own amount and number
        layout(rv);
        // Row 0 is the existing request, CR-2024-0701, for 3,000.00.
        assertEquals("CR-2024-0701", itemText(rv, 0, R.id.tv_client_request_list_sn_no));
        assertEquals("3,000.00", itemText(rv, 0, R.id.tv_client_request_amount_item));
        // The new request's number is generated, so only its pattern is checked.
        assertTrue(itemText(rv, 1, R.id.tv_client_request_list_sn_no).matches("CR-\\d{4}-\\d+"));
        assertEquals("2,000.00", itemText(rv, 1, R.id.tv_client_request_amount_item));
        // A newly submitted request is in the create state.
        assertEquals(again.getString(R.string.create), itemText(rv, 1, R.id.tv_client_request_state_item));

        // its edit screen opens, with who made it
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_client_request_all_item).performClick();
        ClientRequestActivity request = next(again, ClientRequestActivity.class);
        RecyclerView header = request.findViewById(R.id.lv_client_request);
        // A single header row means the request has loaded before the edit screen is opened.
        await(() -> header.getAdapter().getItemCount() == 1);
        ClientRequestEditActivity edit = ClientRequestEditTest.openEdit(request);
        assertEquals("Sok Dara", ClientSearchTest.text(edit, R.id.edit_client_request_creator_name));
        // and the guarantor ticked
        click(edit, R.id.ll_client_request_edit_relative);
        RecyclerView ticked = next(edit, GuaranteeSelectActivity.class).findViewById(R.id.rv_client_request_recyclerView);
        layout(ticked);
        // Only the guarantor ticked on the guarantee step is listed for the request.
        assertEquals(1, ticked.getAdapter().getItemCount());
        assertEquals("Chea Sokha", itemText(ticked, 0, R.id.tv_guarantee_name_item));

        // rith's KHR contract ticked as the old loan of a KHR request: its balance, and the total ticked
        ClientRequestAddActivity khr = addScreen(openClient("rith"));
        // Only a KHR amount is entered, which makes this a KHR request.
        type(khr, R.id.edit_client_request_add_credit_khr, "4920000");
        View loan = tickOldLoan(khr, "C-2023-0107");
        // The old loan's principal balance is shown in its own currency.
        assertEquals("5,000,000.00 KHR", ((TextView) loan.findViewById(R.id.tv_old_loan_principal_balance)).getText().toString());
        // The summary joins the number of ticked loans with their total: one loan of 5,000,000.00
        // KHR.
        assertEquals(khr.getString(R.string.old_loan_selected, 1) + " = 5,000,000.00KHR", ClientSearchTest.text(khr, R.id.tv_old_loan_selected_summary));
    }
}
