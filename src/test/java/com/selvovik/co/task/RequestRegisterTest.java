/*
 * Exercises the request-register screens reached from the main screen's task tab: adding a
 * register with a four-level address, editing its amount, adding an occupation, adding photos,
 * refusing an add without an address, and submitting a register so it moves from the new tab to
 * checking. The new tab's list ends with an entry that opens the add screen, so its register count
 * is the item count less one. Helpers open the register screen, open the first register's edit
 * screen, choose a top-bar menu item, count photos and pick the first entry of an address level.
 */
package com.selvovik.co.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.module.ac.MainActivity;
import com.selvovik.co.module.ac.client.infomation.AddressDetailsActivity;
import com.selvovik.co.module.ac.client.infomation.SelectCommuneActivity;
import com.selvovik.co.module.ac.client.infomation.SelectDistrictActivity;
import com.selvovik.co.module.ac.client.infomation.SelectProvinceActivity;
import com.selvovik.co.module.ac.client.infomation.SelectVillgisActivity;
import com.selvovik.co.module.ac.task.RequestEditImageActivity;
import com.selvovik.co.module.ac.task.RequestEditOccupationActivity;
import com.selvovik.co.module.ac.task.RequestRegisterActivity;
import com.selvovik.co.module.ac.task.RequestRegisterAddActivity;
import com.selvovik.co.module.ac.task.RequestRegisterDetailActivity;
import com.selvovik.co.module.ac.task.RequestRegisterEditActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Request register: the tabs, a new register added with its address, submitted, then seen in checking. */
public class RequestRegisterTest extends TaskTestBase {

    @Test
    public void officerAddsRegisterSubmitsItAndFindsItInChecking() {
        RequestRegisterActivity register = openRegister();
        RecyclerView list = rows(register, R.id.rv_request_register, 2);
        // The last row opens the add screen, so there are one fewer registers than items; the new
        // register takes index adds and the add row moves to adds + 1.
        int adds = list.getAdapter().getItemCount() - 1;
        tap(register.getWindow(), register.getString(R.string.add));
        RequestRegisterAddActivity add = next(register, RequestRegisterAddActivity.class);
        type(add, R.id.edit_request_register_new_name, "Pen Sokha");
        type(add, R.id.edit_request_register_new_amount, "1200");
        type(add, R.id.edit_request_register_new_purpose, "Rice mill");
        click(add, R.id.tv_request_register_new_address);
        Activity at = add;
        // Province, district, commune and village screens each start from the one before, and the
        // first entry is picked at every level.
        for (Class<? extends Activity> level : new Class[]{SelectProvinceActivity.class, SelectDistrictActivity.class,
                SelectCommuneActivity.class, SelectVillgisActivity.class}) {
            at = pickFirst(next(at, level));
        }
        // The details screen is looked up from the add screen and shows the province picked as the
        // first entry, Phnom Penh.
        AddressDetailsActivity details = next(add, AddressDetailsActivity.class);
        assertEquals("Phnom Penh", ((TextView) details.findViewById(R.id.tv_residence_address_details_province)).getText().toString());
        type(details, R.id.edit_address_detail_street, "Street 63");
        click(details, R.id.btn_residence_address_details_submit);
        assertTrue(((TextView) add.findViewById(R.id.tv_request_register_new_address)).getText().toString().contains("Phum 1"));
        // The full address text is kept to compare with the edit screen later.
        String address = ((TextView) add.findViewById(R.id.tv_request_register_new_address)).getText().toString();
        click(add, R.id.btn_request_register_new_sub);
        await(add::isFinishing);

        // Clicking the new tab reloads the list, which grows by the one new register.
        click(register, R.id.btn_request_register_new);
        await(() -> list.getAdapter().getItemCount() == adds + 2);
        rows(register, R.id.rv_request_register, adds + 2);
        TextView name = row(list, adds).findViewById(R.id.tv_request_register_name_item);
        assertTrue(name.getText().toString().endsWith("Pen Sokha"));

        // its edit screen shows the address as added; saved unchanged (amount sent as "1,200.00"), the list still reads it
        clickRow(list, adds, R.id.rl_request_register_item);
        RequestRegisterEditActivity edit = next(register, RequestRegisterEditActivity.class);
        TextView editAddress = edit.findViewById(R.id.tv_request_register_new_address);
        await(() -> address.equals(editAddress.getText().toString()));
        click(edit, R.id.btn_request_register_new_sub);
        await(edit::isFinishing);
        click(register, R.id.btn_request_register_new);
        TextView amount = row(list, adds).findViewById(R.id.tv_request_register_amount_item);
        assertTrue(amount.getText().toString().startsWith("1,200.00"));

        // The row's own submit button asks for confirmation; after the positive answer the
        // register leaves the new tab, leaving one item fewer.
        clickRow(list, adds, R.id.btn_request_register_submit);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        await(() -> list.getAdapter().getItemCount() == adds + 1);

        click(register, R.id.btn_request_register_checking);
        RecyclerView shown = rows(register, R.id.rv_request_register_checking, 1);
        // The submitted register is expected last in the checking list.
        clickRow(shown, shown.getAdapter().getItemCount() - 1, R.id.rl_request_register_item);
        RequestRegisterDetailActivity detail = next(register, RequestRegisterDetailActivity.class);
        TextView detailName = detail.findViewById(R.id.edit_request_register_detail_name);
        await(() -> "Pen Sokha".equals(detailName.getText().toString()));
    }

    @Test
    public void officerEditsRegisterAmountAndTheListShowsIt() {
        RequestRegisterActivity register = openRegister();
        RecyclerView list = rows(register, R.id.rv_request_register, 2);
        RequestRegisterEditActivity edit = editFirst(register, list);
        type(edit, R.id.edit_request_register_new_amount, "950");
        click(edit, R.id.btn_request_register_new_sub);
        await(edit::isFinishing);

        click(register, R.id.btn_request_register_new);
        // Each poll passes the list through rows before reading row 0's amount, since the holder
        // may not be bound yet after the reload.
        await(() -> {
            rows(list);
            return list.findViewHolderForAdapterPosition(0).itemView.<TextView>findViewById(R.id.tv_request_register_amount_item)
                    .getText().toString().startsWith("950");
        });
    }

    @Test
    public void officerAddsOccupationToRegisterAndSeesItOnReopen() {
        RequestRegisterActivity register = openRegister();
        RecyclerView list = rows(register, R.id.rv_request_register, 2);
        clickRow(list, 0, R.id.rl_request_register_item);
        RequestRegisterEditActivity edit = next(register, RequestRegisterEditActivity.class);
        // Menu item 0 of the edit screen opens the occupation screen.
        RequestEditOccupationActivity occupation = menuItem(edit, 0, RequestEditOccupationActivity.class);
        RecyclerView jobs = rows(occupation, R.id.rv_add_request_occupation, 1);
        // The add button on the first job row opens a dialog for the business name and income.
        clickRow(jobs, 0, R.id.iv_add_business);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_add_business_name)).setText("Noodle shop");
        ((EditText) dialog.findViewById(R.id.et_add_business_income)).setText("300");
        dialog.findViewById(R.id.btn_add_business_next).performClick();
        // Idling the main looper lets the dialog's Next take effect before the occupation is
        // submitted.
        shadowOf(Looper.getMainLooper()).idle();
        click(occupation, R.id.btn_add_request_occupation_sub);
        await(occupation::isFinishing);

        clickRow(list, 0, R.id.rl_request_register_item);
        RequestRegisterEditActivity again = next(register, RequestRegisterEditActivity.class);
        // Reopening the first register shows the saved business as its first row.
        RecyclerView shown = rows(again, R.id.rv_request_register_new_business, 1);
        TextView job = row(shown, 0).findViewById(R.id.tv_add_income_name);
        assertEquals("Noodle shop", job.getText().toString());
    }

    @Test
    public void officerTakesTwoRegisterPhotosAndBothAreKept() {
        RequestRegisterActivity register = openRegister();
        RecyclerView list = rows(register, R.id.rv_request_register, 2);
        // Photos the register already had are counted first, so the check below holds whatever the
        // seed contains.
        int before = photoCount(editFirst(register, list));
        for (int i = 0; i < 2; i++) {
            // The edit screen is opened again each round; menu item 1 opens the image screen,
            // which finishes on submit.
            RequestEditImageActivity image = menuItem(editFirst(register, list), 1, RequestEditImageActivity.class);
            RecyclerView photos = rows(image, R.id.rv_assets_other_image_add, 1);
            takePhoto(image, photos);
            click(image, R.id.btn_assets_other_image_add_sub);
            await(image::isFinishing);
        }
        // the second photo joins the first and those the register had
        assertEquals(before + 2, photoCount(editFirst(register, list)));
    }

    @Test
    public void addWithoutAddressIsRefused() {
        RequestRegisterActivity register = openRegister();
        RecyclerView list = rows(register, R.id.rv_request_register, 2);
        // The last row is the add entry.
        clickRow(list, list.getAdapter().getItemCount() - 1, R.id.rl_request_register_item);
        RequestRegisterAddActivity add = next(register, RequestRegisterAddActivity.class);
        type(add, R.id.edit_request_register_new_name, "Pen Sokha");
        type(add, R.id.edit_request_register_new_amount, "1200");
        click(add, R.id.btn_request_register_new_sub);
        // The refusal shows as a toast and the add screen stays open.
        assertEquals(add.getString(R.string.please_input_address), ShadowToast.getTextOfLatestToast());
        assertTrue(!add.isFinishing());
    }

    static RequestRegisterActivity openRegister() {
        // Logs in, switches to the task tab and opens the request register.
        MainActivity main = login();
        click(main, R.id.btn_main_task);
        click(main, R.id.ll_fg_task_request_register);
        return next(main, RequestRegisterActivity.class);
    }

    /** Opens the first register's edit screen and waits until it shows the register. */
    static RequestRegisterEditActivity editFirst(RequestRegisterActivity register, RecyclerView list) {
        clickRow(list, 0, R.id.rl_request_register_item);
        RequestRegisterEditActivity edit = next(register, RequestRegisterEditActivity.class);
        TextView address = edit.findViewById(R.id.tv_request_register_new_address);
        // A non-empty address shows that the register has loaded into the form.
        await(() -> address.getText().length() > 0);
        return edit;
    }

    /** Opens the screen of the edit screen's top-bar menu item at that position. */
    static <T extends Activity> T menuItem(RequestRegisterEditActivity edit, int item, Class<T> type) {
        click(edit, R.id.btn_topbar_right);
        // The menu is the latest popup window; its list is clicked with a null view and the item
        // index as both position and id.
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lv_popup_window);
        menu.performItemClick(null, item, item);
        return next(edit, type);
    }

    /**
     * Counts the items in the edit screen's photo list.
     */
    static int photoCount(RequestRegisterEditActivity edit) {
        return ((RecyclerView) edit.findViewById(R.id.rv_request_register_new_photo)).getAdapter().getItemCount();
    }

    public static Activity pickFirst(Activity level) {
        // Every address level uses the same list id; once the list has items, the first entry is
        // clicked with its own item id.
        ListView lv = level.findViewById(R.id.lv_select_district_list);
        await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
        lv.performItemClick(null, 0, lv.getAdapter().getItemId(0));
        // Running the looper's pending work lets the pick start the next level, and the same
        // screen is returned so the caller can find that next screen from it.
        shadowOf(Looper.getMainLooper()).idle();
        return level;
    }
}
