/*
 * Drives the credit request edit screen of the client sophal from end to end. openEdit enters the
 * screen from an opened request, and submit confirms the edit dialog. The tests check that an
 * edited purpose and term come back on a second opening. They also check that an empty term is
 * refused with a toast while the screen stays open. Other request tests reuse both helpers, so a
 * change to their flow reaches those tests too.
 */
package com.selvovik.co.client;

import static com.selvovik.co.client.ClientRequestSurveyTest.openRequest;
import static com.selvovik.co.client.ClientSearchTest.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.selvovik.co.AppTestBase;
import com.selvovik.co.R;
import com.selvovik.co.module.ac.client.clientrequest.ClientRequestActivity;
import com.selvovik.co.module.ac.client.clientrequest.ClientRequestEditActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Clients: credit requests (edit). */
public class ClientRequestEditTest extends AppTestBase {

    /**
     * Needs a request screen whose header list already holds its one row, as openRequest waits
     * for. The header is laid out first because findViewHolderForAdapterPosition returns null for
     * rows that are not laid out yet.
     */
    public static ClientRequestEditActivity openEdit(ClientRequestActivity request) {
        RecyclerView header = request.findViewById(R.id.lv_client_request);
        layout(header);
        header.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_client_request_all_item).performClick();
        ClientRequestEditActivity edit = next(request, ClientRequestEditActivity.class);
        EditText purpose = edit.findViewById(R.id.edit_client_request_purpose);
        // Waiting for a non-empty purpose ensures the loaded request has filled the form. Callers
        // then neither read blank fields nor have their typing overwritten by a late fill.
        await(() -> purpose.getText().length() > 0);
        return edit;
    }

    public static void submit(ClientRequestEditActivity edit) {
        click(edit, R.id.btn_client_request_edit);
        // The edit button only raises a confirm dialog. The positive button of the latest dialog
        // is what sends the edit.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
    }

    @Test
    public void editedTermAndPurposeAreKeptByTheBackOffice() {
        ClientRequestActivity request = openRequest();
        ClientRequestEditActivity edit = openEdit(request);
        assertEquals("Grow shop stock", ((EditText) edit.findViewById(R.id.edit_client_request_purpose)).getText().toString());
        type(edit, R.id.edit_client_request_term, "18");
        type(edit, R.id.edit_client_request_purpose, "Open a second shop");
        type(edit, R.id.edit_client_request_total_income, "900");
        type(edit, R.id.edit_client_request_total_expense, "300");
        submit(edit);
        await(edit::isFinishing);
        assertEquals(edit.getString(R.string.success), ShadowToast.getTextOfLatestToast());

        // Opened again from the same request screen, so the values shown come back from the back
        // office rather than from the finished form.
        ClientRequestEditActivity again = openEdit(request);
        assertEquals("Open a second shop", ((EditText) again.findViewById(R.id.edit_client_request_purpose)).getText().toString());
        assertEquals("18", ((EditText) again.findViewById(R.id.edit_client_request_term)).getText().toString());
        assertEquals("Sok Dara", ClientSearchTest.text(again, R.id.edit_client_request_operator_name));
    }

    @Test
    public void emptyTermIsRefused() {
        ClientRequestEditActivity edit = openEdit(openRequest());
        // Only the term is cleared. Income and expense get values, so the refusal can be put down
        // to the term alone.
        type(edit, R.id.edit_client_request_term, "");
        type(edit, R.id.edit_client_request_total_income, "900");
        type(edit, R.id.edit_client_request_total_expense, "300");
        submit(edit);
        assertEquals(edit.getString(R.string.plese_input_content), ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }
}
