/*
 * Drives the address picker through its four levels and then the house-details screen. Each level
 * lists its names in the same RecyclerView, and the test waits for the first row to show the
 * expected name before tapping it. After the fourth level, the picker starts the detail screen.
 * There each back press asks for confirmation, and submitting a house number and street returns
 * result code 10004 with fullAddress. The picker passes that result on and finishes.
 */
package com.selvovik.co.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.module.ac.common.address.AddressDetailActivity;
import com.selvovik.co.module.ac.common.address.SelectAddressActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Address selection: province, district, commune and village from the back office, then the house details. */
public class SelectAddressTest extends LibTestBase {

    @Test
    public void fourLevelsPickedAndDetailsGivenMakeTheFullAddress() {
        // login runs first, and the picker is then started directly with the single-top flag.
        login();
        // the picker the address forms start (e.g. the MOU location address) with SelectAddressActivity.launch
        SelectAddressActivity select = start(SelectAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectAddressActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        RecyclerView levels = select.findViewById(R.id.rv_select_address);
        // One list serves every level, so each await checks the first row's name and not just a
        // non-empty list; otherwise the tap could hit the previous level's row.
        for (String name : new String[]{"Phnom Penh", "Chamkar Mon", "Tonle Basak", "Phum 1"}) {
            await(() -> levels.getAdapter().getItemCount() > 0
                    && name.equals(((TextView) row(levels, 0).findViewById(R.id.tv_address_select_name)).getText().toString()));
            tap(row(levels, 0).findViewById(R.id.ll_address_select_item));
        }
        // Peeked so that the same intent can later be fed back to the picker as the request its
        // result answers.
        Intent toDetail = shadowOf(select).peekNextStartedActivity();
        AddressDetailActivity detail = next(select, AddressDetailActivity.class);
        assertEquals("Phum 1", ((TextView) detail.findViewById(R.id.tv_address_detail_village)).getText().toString());
        // back, the confirm dismissed without a choice, then back again asks again
        click(detail, R.id.btn_topbar_left);
        // Cancelling the confirmation leaves the detail screen open.
        ShadowDialog.getLatestDialog().cancel();
        click(detail, R.id.btn_topbar_left);
        // A second back press shows the confirmation again, so cancelling the first one did not
        // turn it off.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().cancel();
        type(detail, R.id.et_address_detail_no, "12");
        type(detail, R.id.et_address_detail_street, "Street 310");
        click(detail, R.id.sb_address_detail_submit);
        // The detail screen ends with result code 10004 on submit.
        assertEquals(10004, shadowOf(detail).getResultCode());
        Intent result = shadowOf(detail).getResultIntent();
        String full = result.getStringExtra("fullAddress");
        // fullAddress combines the chosen levels with the typed street; the assertion message
        // prints the text if a part is missing.
        assertTrue(full, full.contains("Phum 1") && full.contains("Phnom Penh") && full.contains("Street 310"));

        // the picker hands the address on to the form that opened it
        shadowOf(select).receiveResult(toDetail, 10004, result);
        assertEquals(10004, shadowOf(select).getResultCode());
        assertEquals(full, shadowOf(select).getResultIntent().getStringExtra("fullAddress"));
        // The picker copies the code and address into its own result and finishes.
        assertTrue(select.isFinishing());
    }
}
