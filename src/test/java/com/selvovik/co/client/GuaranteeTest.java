/*
 * Covers the list of a client's relatives and renaming one. openGuarantees, also used by the other
 * guarantee tests, opens the list from the client detail screen and returns once rows are laid
 * out. The test reads the first name and edits it on the edit screen. It confirms the change
 * through the dialog, then reopens the list from the same detail screen to see the new name.
 */
package com.selvovik.co.client;

import static com.selvovik.co.client.ClientRequestTest.itemText;
import static com.selvovik.co.client.ClientSearchTest.layout;
import static com.selvovik.co.client.ClientSearchTest.openClient;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.selvovik.co.AppTestBase;
import com.selvovik.co.R;
import com.selvovik.co.module.ac.client.ClientDetailInfoActivity;
import com.selvovik.co.module.ac.client.clientrequest.GuaranteeEditActivity;
import com.selvovik.co.module.ac.client.clientrequest.GuaranteeListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Clients: guarantees (list, edit). */
public class GuaranteeTest extends AppTestBase {

    /**
     * Returns only after the adapter has a row and the list is laid out, so callers can take view
     * holders at position 0.
     */
    static GuaranteeListActivity openGuarantees(ClientDetailInfoActivity detail) {
        click(detail, R.id.ll_client_detail_relative);
        GuaranteeListActivity list = next(detail, GuaranteeListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_client_guarantee_recyclerView);
        // Rows arrive asynchronously; without this wait the layout below would find nothing to
        // bind.
        await(() -> rv.getAdapter().getItemCount() > 0);
        layout(rv);
        return list;
    }

    @Test
    public void listShowsTheRelativeAndEditRenamesIt() {
        ClientDetailInfoActivity detail = openClient("sophal");
        GuaranteeListActivity list = openGuarantees(detail);
        RecyclerView rv = list.findViewById(R.id.rv_client_guarantee_recyclerView);
        assertEquals("Chea Mony", itemText(rv, 0, R.id.tv_guarantee_name_item));

        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_guarantee_item).performClick();
        GuaranteeEditActivity edit = next(list, GuaranteeEditActivity.class);
        EditText name = edit.findViewById(R.id.edit_guarantee_name);
        // Waits until the loaded name is in the field, which also confirms the edit screen shows
        // the relative that was tapped.
        await(() -> "Chea Mony".equals(name.getText().toString()));
        name.setText("Chea Monika");
        click(edit, R.id.btn_guarantee_submit);
        // Submitting asks for confirmation in a dialog; its positive button sends the change.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        await(edit::isFinishing);

        // The same detail activity is reused, so the list is opened and fetched again.
        GuaranteeListActivity again = openGuarantees(detail);
        assertEquals("Chea Monika", itemText(again.findViewById(R.id.rv_client_guarantee_recyclerView), 0, R.id.tv_guarantee_name_item));
    }
}
