/*
 * Checks that a relative ticked in the guarantee selection dialog becomes a guarantor of a credit
 * request. The test goes from request edit to the selection screen and then to the dialog, and
 * ticks the first relative. It hands the dialog's result back to the selection screen by hand. It
 * then reopens the request, and a new request's guarantee step, to see that the tick was kept.
 * field reads the in-process back office's db records by reflection; SignUpTest also uses it to
 * fetch sent codes.
 */
package com.selvovik.co.client;

import static com.selvovik.co.client.ClientRequestEditTest.openEdit;
import static com.selvovik.co.client.ClientRequestSurveyTest.openRequest;
import static com.selvovik.co.client.ClientSearchTest.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selvovik.co.AppTestBase;
import com.selvovik.co.R;
import com.selvovik.co.module.ac.client.clientrequest.AddNewClientRequestSelectAssetActivity;
import com.selvovik.co.module.ac.client.clientrequest.AddNewClientRequestSelectGuaranteeActivity;
import com.selvovik.co.module.ac.client.clientrequest.ClientRequestEditActivity;
import com.selvovik.co.module.ac.client.clientrequest.GuaranteeSelectActivity;
import com.selvovik.co.module.ac.client.clientrequest.GuaranteeSelectDialogActivity;

import org.junit.Test;

import java.lang.reflect.Field;

import backend.Backend;

/** Clients: guarantees (select the member's relatives for a credit request). */
public class GuaranteeSelectTest extends AppTestBase {

    /** A field of the last record of a back-office collection with key = value (Backend keeps its data package-private). */
    static String field(String collection, String key, String value, String name) throws Exception {
        // Backend lives in another package, so its db field is found with getDeclaredField, and
        // setAccessible is needed before f.get can read it.
        Field f = Backend.class.getDeclaredField("db");
        f.setAccessible(true);
        // The array is walked under Backend.class's monitor, so any Backend code that synchronizes
        // on that class cannot change it mid-loop.
        synchronized (Backend.class) {
            String found = null;
            // f.get(null) reads the static field. If the collection is absent, getAsJsonArray
            // returns null and the for-each throws a NullPointerException.
            for (JsonElement e : ((JsonObject) f.get(null)).getAsJsonArray(collection)) {
                JsonObject r = e.getAsJsonObject();
                // The loop never breaks, so the last match wins. Records lacking key or name are
                // skipped. For example, industry_id stored as the number 2 returns "2", while an
                // object or array value returns its JSON text.
                if (r.has(key) && r.has(name) && value.equals(r.get(key).getAsString())) found = r.get(name).isJsonPrimitive() ? r.get(name).getAsString() : r.get(name).toString();
            }
            // Null when no record matched.
            return found;
        }
    }

    @Test
    public void relativeTickedForTheRequestIsAttachedToIt() throws Exception {
        ClientRequestEditActivity edit = openEdit(openRequest());
        click(edit, R.id.ll_client_request_edit_relative);
        GuaranteeSelectActivity select = next(edit, GuaranteeSelectActivity.class);
        click(select, R.id.tv_client_go_to_edit);
        // Peeking leaves the intent queued for next(); the saved intent is later what
        // receiveResult routes the dialog's result by.
        Intent toDialog = shadowOf(select).peekNextStartedActivity();
        GuaranteeSelectDialogActivity dialog = next(select, GuaranteeSelectDialogActivity.class);

        RecyclerView rv = dialog.findViewById(R.id.rv_client_guarantee_select_recyclerView);
        // The dialog loads its relatives asynchronously, so the test waits for at least one row
        // before laying the list out.
        await(() -> rv.getAdapter().getItemCount() > 0);
        layout(rv);
        assertTrue(((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_guarantee_name_item))
                .getText().toString().startsWith("Chea Mon"));
        // Ticks the first relative's checkbox.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_guarantee_select_cb).performClick();
        click(dialog, R.id.tv_client_select_submit);
        // Submitting closes the dialog once the selection has been handled.
        await(dialog::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());

        // Robolectric does not deliver results between activities, so the dialog's code and intent
        // are passed to the selection screen's onActivityResult by hand.
        shadowOf(select).receiveResult(toDialog, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        // The selection screen forwards the outcome at once and finishes. The 0 defaults below
        // make a missing extra fail the asserts.
        assertTrue(select.isFinishing());
        Intent back = shadowOf(select).getResultIntent();
        assertEquals(888, back.getIntExtra("flag", 0));
        assertEquals(1, back.getIntExtra("IsFresh", 0));

        // reopened, the request lists the ticked guarantor
        ClientRequestEditActivity reopened = openEdit(openRequest());
        click(reopened, R.id.ll_client_request_edit_relative);
        RecyclerView ticked = next(reopened, GuaranteeSelectActivity.class).findViewById(R.id.rv_client_request_recyclerView);
        layout(ticked);
        // Exactly one guarantor is attached to the reopened request.
        assertEquals(1, ticked.getAdapter().getItemCount());
        assertTrue(((TextView) ticked.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_guarantee_name_item))
                .getText().toString().startsWith("Chea Mon"));

        // a new request repaying this request's loan (C-2024-0001) offers her ticked
        AddNewClientRequestSelectAssetActivity assets = ClientRequestAddTest.assetStep(GuaranteeAddTest.openClient("sophal"), "C-2024-0001");
        click(assets, R.id.btn_next);
        RecyclerView offered = next(assets, AddNewClientRequestSelectGuaranteeActivity.class).findViewById(R.id.rv_select_guarantee);
        // The tick shows only once the offered list is loaded, so each poll lays the list out
        // again before reading row 0's checkbox.
        await(() -> {
            layout(offered);
            return ((CheckBox) offered.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_guarantee_select_cb)).isChecked();
        });
    }
}
