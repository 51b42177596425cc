/*
 * Adds a guarantor to sophal's guarantee list, with a head photo, an ID card number and an address
 * chosen down four levels of places. It then checks the new row, its address on the edit screen
 * and its file number. A second test checks that typing the file number leaves the phone field
 * alone. A third checks that a submit without head photo or address is refused. The image and
 * survey tests use the helpers here for picking in a dialog, idling and opening a client.
 */
package com.selvovik.co.client;

import static com.selvovik.co.client.ClientRequestTest.itemText;
import static com.selvovik.co.client.GuaranteeTest.openGuarantees;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.selvovik.co.AppTestBase;
import com.selvovik.co.R;
import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.module.ac.MainActivity;
import com.selvovik.co.module.ac.client.ClientDetailInfoActivity;
import com.selvovik.co.module.ac.client.clientrequest.GuaranteeAddActivity;
import com.selvovik.co.module.ac.client.clientrequest.GuaranteeEditActivity;
import com.selvovik.co.module.ac.client.clientrequest.GuaranteeListActivity;
import com.selvovik.co.module.ac.client.infomation.AddressDetailsActivity;
import com.selvovik.co.module.ac.client.infomation.SelectCommuneActivity;
import com.selvovik.co.module.ac.client.infomation.SelectDistrictActivity;
import com.selvovik.co.module.ac.client.infomation.SelectProvinceActivity;
import com.selvovik.co.module.ac.client.infomation.SelectVillgisActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

import cn.finalteam.galleryfinal.GalleryRequestActivity;

/** Clients: guarantees (add to the member, with head photo and address). */
public class GuaranteeAddTest extends AppTestBase {

    /**
     * Like ClientSearchTest.openClient, but the client tab's first page of followed clients is in
     * before the search, so that late page cannot replace the search result (seen in a cold JVM).
     */
    static ClientDetailInfoActivity openClient(String loginCode) {
        MainActivity main = login();
        click(main, R.id.btn_main_client);
        RecyclerView rv = main.findViewById(R.id.rv_fg_client);
        // More than one row means the followed clients' first page is in, so it can no longer
        // overwrite the search below.
        await(() -> rv.getAdapter().getItemCount() > 1);
        EditText account = main.findViewById(R.id.edit_search_account);
        account.setText(loginCode);
        account.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> rv.getAdapter().getItemCount() == 1);
        ClientSearchTest.clickItem(rv, 0);
        ClientDetailInfoActivity detail = next(main, ClientDetailInfoActivity.class);
        await(() -> ClientSearchTest.text(detail, R.id.tv_client_detail_login_code_or_id).contains(loginCode));
        return detail;
    }

    /** Taps the row with this text in the list of the last dialog shown (DownDialog). */
    static void pickInDialog(int text) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.lv_down_listView);
        String name = RuntimeEnvironment.getApplication().getString(text);
        int index = 0;
        // Scans rows from 0, comparing each adapter item with the resource string. There is no end
        // check, so the text must be a row of that dialog.
        while (!name.equals(list.getAdapter().getItem(index))) {
            index++;
        }
        // The row's view and its position are passed, with the position also used as the id.
        list.performItemClick(list.getAdapter().getView(index, null, list), index, index);
        idle();
    }

    /** Puts a photo in the officer's offline album for the member and picks it in GalleryFinal's picker. */
    static void pickOfflinePhoto(String memberId) throws Exception {
        // memberId is the last folder of the album path. A small 64 by 64 JPEG is written there so
        // the picker has a photo to list.
        File dir = new File(Environment.getExternalStorageDirectory(), "com.khbuy.operator/files/Album/7/" + memberId);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "head_" + System.nanoTime() + ".jpg"))) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // With the single-photo offline entry, the picker's grid is child 0 of its root. In the
        // image test's multi-picker it is child 1.
        pickInDialog(R.string.select_from_offline_picture_lib);
        GalleryRequestActivity gallery = start(GalleryRequestActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ViewGroup picker = (ViewGroup) ((ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = (GridView) picker.getChildAt(0);
        // Tapping the first cell picks the photo; no confirm tap follows in this single pick.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        idle();
    }

    static Activity pickFirst(Activity level) {
        ListView lv = level.findViewById(R.id.lv_select_district_list);
        // Each level loads its places after opening, so the wait needs both an adapter and at
        // least one row.
        await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
        lv.performItemClick(null, 0, lv.getAdapter().getItemId(0));
        idle();
        // Returns the level itself, so the next level is looked up as started from it.
        return level;
    }

    static GuaranteeAddActivity openAdd(GuaranteeListActivity list) {
        click(list, R.id.tv_client_relative_add);
        return next(list, GuaranteeAddActivity.class);
    }

    /** Types the number of the relative's file (ID card, the type the screen picks first). */
    static void fileNumber(GuaranteeAddActivity add, String number) {
        RecyclerView fields = add.findViewById(R.id.rv_commonData);
        // The file fields arrive after opening. Position 0 is the value field of the first file,
        // the ID card.
        await(() -> fields.getAdapter().getItemCount() > 0);
        ClientSearchTest.layout(fields);
        ((EditText) fields.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_personal_file_common_value)).setText(number);
    }

    /** Adds a relative to sophal from the client's guarantee list (head photo, ID card 060708090, address on Street 63); answers the address as typed. */
    static String addRelative(ClientDetailInfoActivity detail, String name, String phone) throws Exception {
        GuaranteeAddActivity add = openAdd(openGuarantees(detail));
        pick(add, R.id.down_guarantee_type, 0);
        type(add, R.id.edit_guarantee_sort, "2");
        type(add, R.id.edit_guarantee_name, name);
        type(add, R.id.edit_guarantee_phone_number, phone);
        fileNumber(add, "060708090");

        click(add, R.id.btn_guarantee_head);
        pickOfflinePhoto("101");
        // The head image bean is read through reflection on the mHeadImage field. The wait ends
        // when its upload flag is set.
        UploadBean head = ReflectionHelpers.getField(add, "mHeadImage");
        await(head::getIsUploadSuccess);

        click(add, R.id.tv_address_select);
        Activity at = add;
        // Province, district, commune and village are each started from the level before, and
        // pickFirst takes the first place at every level.
        for (Class<? extends Activity> level : new Class[]{SelectProvinceActivity.class, SelectDistrictActivity.class,
                SelectCommuneActivity.class, SelectVillgisActivity.class}) {
            at = pickFirst(next(at, level));
        }
        // The details screen is looked up as started from the add screen, not from the village
        // list.
        AddressDetailsActivity address = next(add, AddressDetailsActivity.class);
        assertEquals("Phum 1", ((TextView) address.findViewById(R.id.tv_residence_address_details_villgis)).getText().toString());
        type(address, R.id.edit_address_detail_street, "Street 63");
        click(address, R.id.btn_residence_address_details_submit);
        // The address line shown on the add screen is returned trimmed, so the edit screen's text
        // can be compared with it later.
        String typed = ((TextView) add.findViewById(R.id.tv_address_select)).getText().toString().trim();
        assertTrue(typed, typed.contains("Street 63"));

        click(add, R.id.btn_guarantee_submit);
        await(add::isFinishing);
        assertEquals(add.getString(R.string.success), ShadowToast.getTextOfLatestToast());
        return typed;
    }

    @Test
    public void addedRelativeWithPhotoAndAddressIsListed() throws Exception {
        ClientDetailInfoActivity detail = openClient("sophal");
        String typed = addRelative(detail, "Chea Dara", "85566666666");
        GuaranteeListActivity again = openGuarantees(detail);
        RecyclerView rv = again.findViewById(R.id.rv_client_guarantee_recyclerView);
        // Two rows: the guarantor sophal already had, and the new one at position 1.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("Chea Dara", itemText(rv, 1, R.id.tv_guarantee_name_item));
        assertEquals("85566666666", itemText(rv, 1, R.id.tv_guarantee_phone_item));

        // its edit screen opens with the address given
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_guarantee_item).performClick();
        GuaranteeEditActivity edit = next(again, GuaranteeEditActivity.class);
        TextView shown = edit.findViewById(R.id.tv_guarantee_address);
        // The wait passes over an empty text and N/A, so only a loaded address is compared.
        await(() -> !"N/A".equals(shown.getText().toString()) && shown.getText().length() > 0);
        assertEquals(typed, shown.getText().toString().trim());

        // and its ID card file holds the number given with it
        RecyclerView file = GuaranteeFileTest.idCardFile(edit).findViewById(R.id.rv_commonData);
        ClientSearchTest.layout(file);
        assertEquals("060708090", ((EditText) file.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.et_personal_file_common_value)).getText().toString());
    }

    @Test
    public void fileNumberLeavesPhoneAsTyped() {
        GuaranteeAddActivity add = openAdd(openGuarantees(openClient("sophal")));
        type(add, R.id.edit_guarantee_phone_number, "85588888888");
        // The number 12&14 carries a character other than a digit. The check is that the phone
        // typed before keeps its value.
        fileNumber(add, "12&14");
        assertEquals("85588888888", ((EditText) add.findViewById(R.id.edit_guarantee_phone_number)).getText().toString());
    }

    @Test
    public void submitWithoutHeadPhotoOrAddressIsRefused() {
        GuaranteeAddActivity add = openAdd(openGuarantees(openClient("sophal")));
        pick(add, R.id.down_guarantee_type, 0);
        type(add, R.id.edit_guarantee_sort, "3");
        type(add, R.id.edit_guarantee_name, "Chea Vuthy");
        type(add, R.id.edit_guarantee_phone_number, "85577777777");
        fileNumber(add, "070809010");
        // Type, sort, name, phone and file number are all given; only the head photo and the
        // address are missing. The toast asks for content, and the screen stays open.
        click(add, R.id.btn_guarantee_submit);
        assertEquals(add.getString(R.string.plese_input_content), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }
}
