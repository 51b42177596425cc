/*
 * Follows one credit request of sophal through its audit states. The history list shows the
 * request, and the request screen submits it to audit after a confirm dialog. Reopened, the
 * request offers only the cancel of the submit. After that cancel, the history shows it back in
 * the created state with the submit offered again. The openRequests and itemText helpers are
 * shared with the other client tests.
 */
package com.selvovik.co.client;

import static com.selvovik.co.client.ClientSearchTest.layout;
import static com.selvovik.co.client.ClientSearchTest.openClient;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvovik.co.AppTestBase;
import com.selvovik.co.R;
import com.selvovik.co.module.ac.client.ClientDetailInfoActivity;
import com.selvovik.co.module.ac.client.clientrequest.ClientRequestActivity;
import com.selvovik.co.module.ac.client.clientrequest.ClientRequestListOrHistoryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Clients: credit requests (history list, detail, submit to audit and its cancel). */
public class ClientRequestTest extends AppTestBase {

    /**
     * The client detail's entry is found by its visible label rather than by an id, so a changed
     * string resource moves the tap. The method waits for at least one row and lays the list out,
     * so callers can read holders at once.
     */
    static ClientRequestListOrHistoryActivity openRequests(ClientDetailInfoActivity detail) {
        tap(detail.getWindow(), detail.getString(R.string.client_request));
        ClientRequestListOrHistoryActivity list = next(detail, ClientRequestListOrHistoryActivity.class);
        RecyclerView rv = list.findViewById(R.id.lv_client_request_listview);
        await(() -> rv.getAdapter().getItemCount() > 0);
        layout(rv);
        return list;
    }

    /**
     * Works only for positions that are already laid out. Otherwise the holder lookup gives null
     * and reading itemView throws a NullPointerException.
     */
    static String itemText(RecyclerView rv, int position, int id) {
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void historyListsTheClientsRequestAndDetailSubmitsItToAudit() {
        ClientDetailInfoActivity detail = openClient("sophal");
        ClientRequestListOrHistoryActivity list = openRequests(detail);
        RecyclerView rv = list.findViewById(R.id.lv_client_request_listview);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("CR-2024-0701", itemText(rv, 0, R.id.tv_client_request_list_sn_no));
        assertEquals(View.VISIBLE, list.findViewById(R.id.btn_topbar_right).getVisibility());

        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_client_request_all_item).performClick();
        ClientRequestActivity request = next(list, ClientRequestActivity.class);
        RecyclerView header = request.findViewById(R.id.lv_client_request);
        await(() -> header.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, request.findViewById(R.id.btn_client_request_submit_to_audit).getVisibility());

        click(request, R.id.btn_client_request_submit_to_audit);
        // The submit button opens a confirm dialog; only its positive button sends the request to
        // audit.
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.btn_positive).performClick();
        await(request::isFinishing);

        // submitted, it offers the cancel of the submit, not the submit
        ClientRequestActivity submitted = ClientRequestSurveyTest.openRequest();
        assertEquals(View.GONE, submitted.findViewById(R.id.btn_client_request_submit_to_audit).getVisibility());
        assertEquals(View.VISIBLE, submitted.findViewById(R.id.btn_client_request_cancel_submit).getVisibility());
        click(submitted, R.id.btn_client_request_cancel_submit);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        await(submitted::isFinishing);

        // withdrawn, it is a new request again and offers the submit
        ClientRequestListOrHistoryActivity again = openRequests(detail);
        RecyclerView rv2 = again.findViewById(R.id.lv_client_request_listview);
        assertEquals(again.getString(R.string.create), itemText(rv2, 0, R.id.tv_client_request_state_item));
        ClientRequestActivity withdrawn = ClientRequestSurveyTest.openRequest();
        assertEquals(View.VISIBLE, withdrawn.findViewById(R.id.btn_client_request_submit_to_audit).getVisibility());
        assertEquals(View.GONE, withdrawn.findViewById(R.id.btn_client_request_cancel_submit).getVisibility());
    }
}
