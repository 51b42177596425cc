/*
 * Tests a member's place of residence: the address screen, its house picture, the four-level
 * address picker (province, district, commune, village), the detail form that completes a changed
 * address, and the address history. pick() asserts that each picker level lists exactly one entry,
 * so the tests rely on the back office holding a single place at every level unless a test adds
 * one. The address change test saves a new address and reopens the screen, so later steps see the
 * changed address. The province test adds a place to the stored addresses and takes it out again
 * in a finally block.
 */
package com.selvovik.co.asset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.selvovik.co.AppTestBase;
import com.selvovik.co.R;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.client.infomation.PlaceOfResidenceAddressShowActivity;
import com.selvovik.co.module.ac.client.infomation.PlaceOfResidenceHistoryActivity;
import com.selvovik.co.module.ac.client.infomation.PlaceOfResidenceHouseImageActivity;
import com.selvovik.co.module.ac.client.infomation.ResidenceAddressDetailsActivity;
import com.selvovik.co.module.ac.client.infomation.SelectCommuneActivity;
import com.selvovik.co.module.ac.client.infomation.SelectDistrictActivity;
import com.selvovik.co.module.ac.client.infomation.SelectProvinceActivity;
import com.selvovik.co.module.ac.client.infomation.SelectVillgisActivity;
import com.selvovik.co.task2.TaskSaveTest;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class ResidenceTest extends AppTestBase {

    /**
     * Reads a TextView by id as a String; every screen check in this class goes through it.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits for the picker's list and picks the row with the given name. */
    static void pick(Activity picker, String name) {
        // All four pickers share this list id and the row text id below, so one helper serves
        // every level.
        ListView lv = picker.findViewById(R.id.lv_select_district_list);
        await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
        // Exactly one entry is expected at each level; a second stored place at that level would
        // fail here.
        assertEquals(1, lv.getAdapter().getCount());
        TextView row = (TextView) lv.getAdapter().getView(0, null, lv).findViewById(R.id.tv_insurance_name);
        assertEquals(name, row.getText().toString());
        // The row's name view is passed as the clicked view at position 0, and the idle afterwards
        // runs the work the picker's item handler posted.
        lv.performItemClick(row, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static PlaceOfResidenceAddressShowActivity show() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaceOfResidenceAddressShowActivity.class);
        intent.putExtra("memberId", "101");
        PlaceOfResidenceAddressShowActivity show = start(PlaceOfResidenceAddressShowActivity.class, intent);
        // A non-empty province line marks that the member's residence has loaded.
        await(() -> text(show, R.id.tv_residence_address_show_province).length() > 0);
        return show;
    }

    /** The house image screen opened from the residence: its photo slot holds the saved house picture. */
    static void houseImage(PlaceOfResidenceAddressShowActivity show) {
        click(show, R.id.tv_set_residence_district_house_image);
        PlaceOfResidenceHouseImageActivity house = next(show, PlaceOfResidenceHouseImageActivity.class);
        RecyclerView slots = house.findViewById(R.id.rv_sample_image);
        // Clicks the photo inside slot 0, laying the slot list out first through the shared
        // helper.
        PersonalFileTest.clickRow(slots, 0, R.id.iv_add_asset_image);
        assertEquals("House front", ((TextView) slots.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_add_asset_image_name)).getText().toString());
        // The photo click is expected to start the image viewer, with a path that points at the
        // house picture's file.
        Intent picture = shadowOf(house).getNextStartedActivity();
        assertEquals(ImageShowActivity.class.getName(), picture.getComponent().getClassName());
        // The path doubles as the assertion message, so a failure shows the path that was actually
        // sent.
        assertTrue(picture.getStringExtra("imagePath"), picture.getStringExtra("imagePath").contains("/residence/901.jpg"));
    }

    @Test
    public void houseImageOpensAndChangedAddressIsShownWithTheOldOneInHistory() {
        login();
        PlaceOfResidenceAddressShowActivity show = show();
        assertEquals("Phnom Penh", text(show, R.id.tv_residence_address_show_province));
        assertEquals("Phum 1", text(show, R.id.tv_residence_address_show_villgis));
        houseImage(show);

        click(show, R.id.ll_set_residence_district_select);
        SelectProvinceActivity province = next(show, SelectProvinceActivity.class);
        pick(province, "Phnom Penh");
        SelectDistrictActivity district = next(province, SelectDistrictActivity.class);
        pick(district, "Chamkar Mon");
        SelectCommuneActivity commune = next(district, SelectCommuneActivity.class);
        pick(commune, "Tonle Basak");
        SelectVillgisActivity village = next(commune, SelectVillgisActivity.class);
        pick(village, "Phum 1");
        // Choosing the village closes that picker. The detail form is then started from the
        // address screen, which is why next() is given show below.
        assertTrue(village.isFinishing());

        ResidenceAddressDetailsActivity details = next(show, ResidenceAddressDetailsActivity.class);
        assertEquals("Chamkar Mon", text(details, R.id.tv_residence_address_details_district));
        // Street, group and number are the parts that appear ahead of the village in the saved
        // address's history line.
        type(details, R.id.edit_address_detail_street, "271");
        type(details, R.id.edit_address_detail_group, "3");
        type(details, R.id.edit_address_detail_no, "12");
        click(details, R.id.btn_residence_address_details_submit);
        await(details::isFinishing);
        assertEquals(details.getString(R.string.success), ShadowToast.getTextOfLatestToast());

        // A freshly opened address screen, so its values come from the back office after the save.
        PlaceOfResidenceAddressShowActivity again = show();
        assertEquals("271", text(again, R.id.tv_residence_address_show_street));
        assertEquals("3", text(again, R.id.tv_residence_address_show_group));
        assertEquals("12", text(again, R.id.tv_residence_address_show_no));

        // The history screen is opened directly with an intent rather than through the address
        // screen's controls.
        Intent h = new Intent(show, PlaceOfResidenceHistoryActivity.class);
        h.putExtra("memberId", "101");
        PlaceOfResidenceHistoryActivity history = start(PlaceOfResidenceHistoryActivity.class, h);
        RecyclerView rv = history.findViewById(R.id.rv_history);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        PersonalFileTest.layout(rv);
        List<String> rows = new ArrayList<>();
        // Each row is read by position after layout, because holders exist only for laid-out rows.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rows.add(((TextView) rv.findViewHolderForAdapterPosition(i).itemView
                    .findViewById(R.id.tv_place_of_residence_history_item_address)).getText().toString());
        }
        // The new address joins number, street and group with commas and no spaces, then adds the
        // village-to-province part with comma and space: "No. 12,Street 271,Group 3," followed by
        // "Phum 1, Tonle Basak, Chamkar Mon, Phnom Penh".
        assertTrue(rows.toString(), rows.contains("No. 12,Street 271,Group 3,Phum 1, Tonle Basak, Chamkar Mon, Phnom Penh"));
        // The address as it stood before the change, with no street parts, is expected to remain
        // as a history row.
        assertTrue(rows.toString(), rows.contains("Phum 1, Tonle Basak, Chamkar Mon, Phnom Penh"));
    }

    @Test
    public void districtPickedAgainAfterBackFromCommuneGivesOneDistrict() {
        login();
        PlaceOfResidenceAddressShowActivity show = show();
        click(show, R.id.ll_set_residence_district_select);
        SelectProvinceActivity province = next(show, SelectProvinceActivity.class);
        pick(province, "Phnom Penh");
        SelectDistrictActivity district = next(province, SelectDistrictActivity.class);
        pick(district, "Chamkar Mon");
        // Peeked rather than taken, so the intent stays queued for next() to open the commune
        // screen. It is also kept to address the result back to the district screen.
        Intent toCommune = shadowOf(district).peekNextStartedActivity();
        SelectCommuneActivity commune = next(district, SelectCommuneActivity.class);
        // Going back from the commune screen. The district screen is then handed the commune
        // screen's result code as if the framework had delivered it.
        commune.onBackPressed();
        shadowOf(district).receiveResult(toCommune, shadowOf(commune).getResultCode(), null);

        // The same district is picked a second time on the district screen that is still open.
        pick(district, "Chamkar Mon");
        commune = next(district, SelectCommuneActivity.class);
        pick(commune, "Tonle Basak");
        pick(next(commune, SelectVillgisActivity.class), "Phum 1");
        ResidenceAddressDetailsActivity details = next(show, ResidenceAddressDetailsActivity.class);
        // After the district was picked twice, the detail form must still show the single
        // district, Chamkar Mon.
        assertEquals("Chamkar Mon", text(details, R.id.tv_residence_address_details_district));
        assertEquals("Tonle Basak", text(details, R.id.tv_residence_address_details_commune));
        assertEquals("Phum 1", text(details, R.id.tv_residence_address_details_villgis));
    }

    @Test
    public void provinceWithoutAliasShowsItsName() throws Exception {
        // a province the back office sends with its name only, no per-language alias
        JsonObject kep = new JsonObject();
        // With pid "0", the picker is expected to list Kep among the provinces, which brings the
        // count checked below to 2.
        kep.addProperty("uid", "23");
        kep.addProperty("pid", "0");
        kep.addProperty("node_text", "Kep");
        JsonArray addresses = TaskSaveTest.stored("addresses");
        // The stored array is changed under a lock on the back office class, the same lock the
        // finally block takes.
        synchronized (backend.Backend.class) {
            addresses.add(kep);
        }
        try {
            login();
            PlaceOfResidenceAddressShowActivity show = show();
            click(show, R.id.ll_set_residence_district_select);
            ListView lv = next(show, SelectProvinceActivity.class).findViewById(R.id.lv_select_district_list);
            // Two entries: the province already stored, and Kep after it at index 1.
            await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 2);
            assertEquals("Kep", ((TextView) lv.getAdapter().getView(1, null, lv).findViewById(R.id.tv_insurance_name)).getText().toString());
        } finally {
            synchronized (backend.Backend.class) {
                // Taking Kep out again keeps pick()'s one-entry rule true for tests that run
                // later.
                addresses.remove(kep);
            }
        }
    }
}
