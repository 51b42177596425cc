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
import com.selvovik.co.module.ac.client.infomation.PlaceOfResidenceAddressShowActivity;
import com.selvovik.co.module.ac.client.infomation.PlaceOfResidenceHistoryActivity;
import com.selvovik.co.module.ac.client.infomation.ResidenceAddressDetailsActivity;
import com.selvovik.co.module.ac.client.infomation.SelectCommuneActivity;
import com.selvovik.co.module.ac.client.infomation.SelectDistrictActivity;
import com.selvovik.co.module.ac.client.infomation.SelectProvinceActivity;
import com.selvovik.co.module.ac.client.infomation.SelectVillgisActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ResidenceTest extends AppTestBase {

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits for the picker's list and picks the row with the given name. */
    static void pick(Activity picker, String name) {
        ListView lv = picker.findViewById(R.id.lv_select_district_list);
        await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
        assertEquals(1, lv.getAdapter().getCount());
        TextView row = (TextView) lv.getAdapter().getView(0, null, lv).findViewById(R.id.tv_insurance_name);
        assertEquals(name, row.getText().toString());
        lv.performItemClick(row, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickAddressThroughFourLevelsAndSaveResidence() {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaceOfResidenceAddressShowActivity.class);
        intent.putExtra("memberId", "101");
        PlaceOfResidenceAddressShowActivity show = start(PlaceOfResidenceAddressShowActivity.class, intent);
        await(() -> text(show, R.id.tv_residence_address_show_province).length() > 0);
        assertEquals("Phnom Penh", text(show, R.id.tv_residence_address_show_province));
        assertEquals("Phum 1", text(show, R.id.tv_residence_address_show_villgis));

        click(show, R.id.ll_set_residence_district_select);
        SelectProvinceActivity province = next(show, SelectProvinceActivity.class);
        pick(province, "Phnom Penh");
        SelectDistrictActivity district = next(province, SelectDistrictActivity.class);
        pick(district, "Chamkar Mon");
        SelectCommuneActivity commune = next(district, SelectCommuneActivity.class);
        pick(commune, "Tonle Basak");
        SelectVillgisActivity village = next(commune, SelectVillgisActivity.class);
        pick(village, "Phum 1");
        assertTrue(village.isFinishing());

        ResidenceAddressDetailsActivity details = next(show, ResidenceAddressDetailsActivity.class);
        assertEquals("Chamkar Mon", text(details, R.id.tv_residence_address_details_district));
        type(details, R.id.edit_address_detail_street, "271");
        type(details, R.id.edit_address_detail_group, "3");
        type(details, R.id.edit_address_detail_no, "12");
        click(details, R.id.btn_residence_address_details_submit);
        await(details::isFinishing);
        assertEquals(details.getString(R.string.success), ShadowToast.getTextOfLatestToast());

        Intent h = new Intent(show, PlaceOfResidenceHistoryActivity.class);
        h.putExtra("memberId", "101");
        PlaceOfResidenceHistoryActivity history = start(PlaceOfResidenceHistoryActivity.class, h);
        RecyclerView rv = history.findViewById(R.id.rv_history);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        PersonalFileTest.layout(rv);
        String saved = "No. 12,Street 271,Group 3,Phum 1, Tonle Basak, Chamkar Mon, Phnom Penh";
        boolean found = false;
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            found |= ((TextView) rv.findViewHolderForAdapterPosition(i).itemView
                    .findViewById(R.id.tv_place_of_residence_history_item_address)).getText().toString().equals(saved);
        }
        assertTrue(found);
    }
}
