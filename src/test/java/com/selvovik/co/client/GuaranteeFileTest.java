/*
 * Drives a client's relatives in Robolectric as far as one relative's ID card file. openIdCardFile
 * goes from the client's guarantee list to the first relative's edit screen, then through its
 * top-bar popup menu to the file screen. The first test fills the file's first field, submits it,
 * waits for the success toast and reopens the file to read the value back. The second test empties
 * that field and expects a refusal while the screen stays open. Navigation relies on helpers from
 * the sibling tests and on AppTestBase's click, next and await.
 */
package com.selvovik.co.client;

import static com.selvovik.co.client.GuaranteeAddTest.openClient;
import static com.selvovik.co.client.ClientSearchTest.layout;
import static com.selvovik.co.client.GuaranteeAddTest.idle;
import static com.selvovik.co.client.GuaranteeTest.openGuarantees;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selvovik.co.AppTestBase;
import com.selvovik.co.R;
import com.selvovik.co.module.ac.client.clientrequest.GuaranteeEditActivity;
import com.selvovik.co.module.ac.client.clientrequest.GuaranteeFileDetailActivity;
import com.selvovik.co.module.ac.client.clientrequest.GuaranteeListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Clients: guarantees (a relative's certification file: open it from the relative, fill it in, submit). */
public class GuaranteeFileTest extends AppTestBase {

    /**
     * Each call navigates anew from openClient, so the second open in the first test reads what
     * was stored rather than what is still on screen.
     */
    static GuaranteeFileDetailActivity openIdCardFile() {
        GuaranteeListActivity list = openGuarantees(openClient("sophal"));
        RecyclerView rv = list.findViewById(R.id.rv_client_guarantee_recyclerView);
        // openGuarantees has already laid the list out, so a view holder exists at position 0.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_guarantee_item).performClick();
        return idCardFile(next(list, GuaranteeEditActivity.class));
    }

    /** The relative's ID card file, opened from its edit screen's menu. */
    static GuaranteeFileDetailActivity idCardFile(GuaranteeEditActivity edit) {
        EditText name = edit.findViewById(R.id.edit_guarantee_name);
        // The menu is tapped only after the edit screen has filled in the relative's name, that
        // is, once its data has arrived.
        await(() -> name.getText().length() > 0);
        click(edit, R.id.btn_topbar_right);
        // The top bar's right button opens a popup window, and Robolectric's application shadow
        // exposes it as the latest popup window.
        ListView files = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lv_popup_window);
        // The menu must hold exactly three entries. Position 1 is taken for the ID card, which the
        // title check below confirms.
        assertEquals(3, files.getAdapter().getCount());
        files.performItemClick(null, 1, 1);
        // The file screen is started asynchronously, so the test waits for an intent before next()
        // starts it.
        await(() -> shadowOf(edit).peekNextStartedActivity() != null);
        GuaranteeFileDetailActivity file = next(edit, GuaranteeFileDetailActivity.class);
        assertEquals("ID card", ((TextView) file.findViewById(R.id.tv_topbar_title)).getText().toString());
        return file;
    }

    @Test
    public void filledIdCardFileIsSubmittedForTheRelative() throws Exception {
        GuaranteeFileDetailActivity file = openIdCardFile();
        RecyclerView fields = file.findViewById(R.id.rv_commonData);
        layout(fields);
        ((EditText) fields.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_personal_file_common_value)).setText("010203040");
        // Runs pending main-thread work so the typed text is applied before the submit click.
        idle();
        click(file, R.id.btn_personal_file_submit);
        String success = file.getString(R.string.success);
        // Submission completes asynchronously, so the test polls until the latest toast equals the
        // success string.
        await(() -> success.equals(ShadowToast.getTextOfLatestToast()));
        // A successful submit finishes the file screen with RESULT_OK.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(file).getResultCode());

        // reopened, the file shows the number submitted
        RecyclerView again = openIdCardFile().findViewById(R.id.rv_commonData);
        // The list must be laid out before findViewHolderForAdapterPosition can return a row.
        layout(again);
        assertEquals("010203040", ((EditText) again.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.et_personal_file_common_value)).getText().toString());
    }

    @Test
    public void fileWithoutItsRequiredNumberIsRefused() {
        GuaranteeFileDetailActivity file = openIdCardFile();
        RecyclerView fields = file.findViewById(R.id.rv_commonData);
        layout(fields);
        ((EditText) fields.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_personal_file_common_value)).setText("");
        click(file, R.id.btn_personal_file_submit);
        // The toast is read without waiting, so the refusal must be shown during the click itself.
        assertEquals(file.getString(R.string.plese_add_info), ShadowToast.getTextOfLatestToast());
        // A refused file keeps its screen open for correction.
        assertFalse(file.isFinishing());
    }
}
