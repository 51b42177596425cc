/*
 * Tests, through the screens, the business incomes under a client's credit request and the
 * business addresses of an asset's location. Screens that must be checked again after a child
 * screen closes are built as ActivityControllers through enter. returnTo then drives them from
 * pause to resume so their restart and resume handling runs. Other screens are reached with next.
 * Dialog buttons go through dialogClick, which idles the main looper and re-enables clicks before
 * the next tap. Businesses are found by name under the first industry, and their flat list
 * position is that index plus one for the header. storedPictureRemovedIsGoneWhenReopened deletes
 * the business it adds before it ends.
 */
package com.selvovik.co.asset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.selvovik.co.AppTestBase;
import com.selvovik.co.R;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.module.ac.client.ClientDetailInfoActivity;
import com.selvovik.co.module.ac.client.business.AssetsBusinessAddressHistoryActivity;
import com.selvovik.co.module.ac.client.business.AssetsBusinessExtendAddressEditActivity;
import com.selvovik.co.module.ac.client.clientrequest.ClientRequestActivity;
import com.selvovik.co.module.ac.client.clientrequest.ClientRequestListOrHistoryActivity;
import com.selvovik.co.module.ac.client.incomebusiness.IncomeBusinessListActivity;
import com.selvovik.co.module.ac.client.incomebusiness.IncomeBusinessSubActivity;
import com.selvovik.co.module.ac.client.verfication.AssetsFileDetailsActivity;
import com.selvovik.co.module.ac.client.verfication.AssetsFileList2Activity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** A client's business incomes (from the credit request) and an asset's business addresses. */
public class BusinessIncomeTest extends AppTestBase {

    /**
     * Takes the intent the from screen last started and checks that it targets type. A wrong
     * target fails here with both class names. The activity is then built from that intent as a
     * controller, so the test owns its lifecycle.
     */
    static <T extends Activity> ActivityController<T> enter(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return build(type, intent);
    }

    /** The business income list as the client's credit request opens it. */
    static ActivityController<IncomeBusinessListActivity> businessList() {
        // Uses the same client detail screen as AssetVerificationTest, so all tests here work on
        // that member's credit requests.
        ClientDetailInfoActivity detail = PersonalFileTest.clientDetail();
        click(detail, R.id.ll_client_detail_client_request);
        ClientRequestListOrHistoryActivity requests = next(detail, ClientRequestListOrHistoryActivity.class);
        RecyclerView rv = requests.findViewById(R.id.lv_client_request_listview);
        // The requests load after the screen opens. Only the first request is used.
        await(() -> rv.getAdapter().getItemCount() > 0);
        PersonalFileTest.clickRow(rv, 0, R.id.rl_client_request_all_item);
        ClientRequestActivity request = next(requests, ClientRequestActivity.class);
        click(request, R.id.ll_client_detail_income_business);
        // The list is built with enter rather than next, because the tests bring it back with
        // returnTo after each business screen closes.
        ActivityController<IncomeBusinessListActivity> list = enter(request, IncomeBusinessListActivity.class);
        ExpandableListView lv = list.get().findViewById(R.id.lv_income_business);
        // A group count above zero marks the industries as loaded.
        await(() -> lv.getExpandableListAdapter().getGroupCount() > 0);
        return list;
    }

    /** "name amount" of each business under the first industry. */
    static String children(IncomeBusinessListActivity list) {
        ExpandableListView lv = list.findViewById(R.id.lv_income_business);
        ExpandableListAdapter a = lv.getExpandableListAdapter();
        StringBuilder b = new StringBuilder();
        // Only group 0 is read, and an empty industry gives the empty string. Each row is written
        // as name, space, amount, with rows comma-joined, for example "Corner Shop 900.00".
        for (int c = 0; c < a.getChildrenCount(0); c++) {
            View row = a.getChildView(0, c, false, null, lv);
            b.append(b.length() == 0 ? "" : ",").append(((TextView) row.findViewById(R.id.tv_income_business_child_name)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.tv_income_business_child_number)).getText());
        }
        return b.toString();
    }

    /** Clicks a button of a dialog; the reset of ButterKnife's click debounce it posts is lost with the dialog. */
    static void dialogClick(Dialog dialog, int id) throws Exception {
        dialog.findViewById(id).performClick();
        // Idling lets the click's queued effects, such as starting the next screen, happen before
        // clicks are re-enabled.
        shadowOf(Looper.getMainLooper()).idle();
        new BusinessIncomeTest().enableClicks();
    }

    static IncomeBusinessSubActivity openAdd(IncomeBusinessListActivity list, String name) throws Exception {
        ExpandableListView lv = list.findViewById(R.id.lv_income_business);
        // The add icon on the first industry's header opens a dialog that asks for the business
        // name.
        lv.getExpandableListAdapter().getGroupView(0, true, null, lv).findViewById(R.id.iv_income_business_group_add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edit_business_name)).setText(name);
        dialogClick(dialog, R.id.btn_business_next);
        IncomeBusinessSubActivity sub = next(list, IncomeBusinessSubActivity.class);
        RecyclerView rv = sub.findViewById(R.id.rv_income_bussiness_sub_industry);
        // Waits for the two industry rows that amount fills, so both view holders can be found.
        await(() -> rv.getAdapter().getItemCount() == 2);
        return sub;
    }

    /** Types the amount of industry row i (0: sales, an income; 1: costs, an expense). */
    static void amount(IncomeBusinessSubActivity sub, int i, String value) {
        RecyclerView rv = sub.findViewById(R.id.rv_income_bussiness_sub_industry);
        // The layout creates the view holder for row i, which findViewHolderForAdapterPosition
        // needs.
        PersonalFileTest.layout(rv);
        View row = rv.findViewHolderForAdapterPosition(i).itemView;
        ((TextView) row.findViewById(i == 0 ? R.id.edit_indutry_info_income_item : R.id.edit_indutry_info_expense_item)).setText(value);
    }

    static void returnTo(ActivityController<?> screen) {
        // Mimics coming back from a closed child screen by running the full pause-to-resume cycle.
        // Idling then runs whatever work that cycle queued.
        screen.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void businessIncomeAddedAndEditedShowsInTheList() throws Exception {
        ActivityController<IncomeBusinessListActivity> list = businessList();
        IncomeBusinessSubActivity add = openAdd(list.get(), "Corner Shop");
        assertEquals("Corner Shop", AssetVerificationTest.text(add, R.id.tv_income_bussiness_sub_name));
        // Sales of 1,200 minus costs of 300 give the profit of 900.00 checked next.
        amount(add, 0, "1,200");
        amount(add, 1, "300");
        assertEquals("900.00", AssetVerificationTest.text(add, R.id.tv_income_bussiness_sub_business_profit));
        type(add, R.id.edit_income_bussiness_sub_industry_place, "Psar Thmei");
        click(add, R.id.ll_relative_select);
        // Row 0 of the relative dialog is ticked and confirmed, and its name must then appear on
        // the form.
        ListView relatives = ShadowDialog.getLatestDialog().findViewById(R.id.lv_relative_listView);
        View first = relatives.getAdapter().getView(0, null, relatives);
        // the relative's current name: GuaranteeTest may have renamed it in this run
        String name = ((TextView) first.findViewById(R.id.tv_relative_name)).getText().toString();
        first.findViewById(R.id.cb_relative).performClick();
        dialogClick(ShadowDialog.getLatestDialog(), R.id.btn_relative_submit);
        assertEquals(name, AssetVerificationTest.text(add, R.id.tv_relative_select));
        // A relative is chosen before submitting, because businessWithoutRelativeIsRefused shows a
        // submit without one is refused.
        click(add, R.id.btn_income_bussiness_sub);
        await(add::isFinishing);
        assertEquals(add.getString(R.string.success), ShadowToast.getTextOfLatestToast());

        returnTo(list);
        // After returning, the list must show exactly the one new business with its profit.
        await(() -> children(list.get()).equals("Corner Shop 900.00"));
        ExpandableListView lv = list.get().findViewById(R.id.lv_income_business);
        // Flat position 1 is the first business, just after the industry header at 0.
        lv.performItemClick(lv.getAdapter().getView(1, null, lv), 1, 0);
        IncomeBusinessSubActivity edit = next(list.get(), IncomeBusinessSubActivity.class);
        await(() -> AssetVerificationTest.text(edit, R.id.edit_income_bussiness_sub_industry_place).equals("Psar Thmei"));
        assertEquals(name, AssetVerificationTest.text(edit, R.id.tv_relative_select));
        // New sales of 1,500 minus the kept costs of 300 give 1,200.00. The business row, the
        // industry header and the list total must all show this value.
        amount(edit, 0, "1,500");
        click(edit, R.id.btn_income_bussiness_sub);
        await(edit::isFinishing);

        returnTo(list);
        await(() -> children(list.get()).equals("Corner Shop 1,200.00"));
        ExpandableListView groups = list.get().findViewById(R.id.lv_income_business);
        View group = groups.getExpandableListAdapter().getGroupView(0, true, null, groups);
        assertEquals("1,200.00", ((TextView) group.findViewById(R.id.tv_income_business_group_number)).getText().toString());
        assertEquals("1,200.00", AssetVerificationTest.text(list.get(), R.id.tv_income_bussiness_total));
    }

    @Test
    public void businessWithoutRelativeIsRefused() throws Exception {
        // Only the sales amount is given and no relative. The screen must show
        // please_select_relative and stay open.
        IncomeBusinessSubActivity add = openAdd(businessList().get(), "Noodle Stall");
        amount(add, 0, "500");
        click(add, R.id.btn_income_bussiness_sub);
        assertEquals(add.getString(R.string.please_select_relative), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    /** The position under the first industry of the business with this name. */
    static int row(IncomeBusinessListActivity list, String name) {
        ExpandableListView lv = list.findViewById(R.id.lv_income_business);
        // The await makes sure a row with this name is listed before the loop below compares full
        // names to find its index.
        await(() -> children(list).contains(name + " "));
        int c = 0;
        while (!name.contentEquals(((TextView) lv.getExpandableListAdapter().getChildView(0, c, false, null, lv).findViewById(R.id.tv_income_business_child_name)).getText())) c++;
        return c;
    }

    /** Opens the business with this name from the first industry, once its pictures show. */
    static IncomeBusinessSubActivity open(IncomeBusinessListActivity list, String name) {
        ExpandableListView lv = list.findViewById(R.id.lv_income_business);
        // One is added because the industry header takes flat position 0.
        int c = row(list, name) + 1;
        lv.performItemClick(lv.getAdapter().getView(c, null, lv), c, 0);
        IncomeBusinessSubActivity sub = next(list, IncomeBusinessSubActivity.class);
        RecyclerView grid = sub.findViewById(R.id.rv_income_bussiness_sub_show_photo);
        await(() -> grid.getAdapter().getItemCount() > 1);
        return sub;
    }

    /** The pictures the viewer gets when the first one is tapped. */
    static List<?> pictures(IncomeBusinessSubActivity sub) {
        PersonalFileTest.clickRow(sub.findViewById(R.id.rv_income_bussiness_sub_show_photo), 0, R.id.iv_item_photo_show_photo_url);
        // The viewer started by the tap receives the picture list under picturePathList.
        return (List<?>) shadowOf(sub).getNextStartedActivity().getSerializableExtra("picturePathList");
    }

    @Test
    public void storedPictureRemovedIsGoneWhenReopened() throws Exception {
        ActivityController<IncomeBusinessListActivity> list = businessList();
        IncomeBusinessSubActivity add = openAdd(list.get(), "Sokha Bakery");
        // Sales of 800 and costs of 250. The amounts only need to let the business be saved.
        amount(add, 0, "800");
        amount(add, 1, "250");
        click(add, R.id.ll_relative_select);
        ListView relatives = ShadowDialog.getLatestDialog().findViewById(R.id.lv_relative_listView);
        relatives.getAdapter().getView(0, null, relatives).findViewById(R.id.cb_relative).performClick();
        dialogClick(ShadowDialog.getLatestDialog(), R.id.btn_relative_submit);
        RecyclerView grid = add.findViewById(R.id.rv_income_bussiness_sub_show_photo);
        // The activity's picture list is read by reflection so the await below can check that
        // every picture reports an upload success before submitting.
        List<ImageListBean> photos = ReflectionHelpers.getField(add, "photosShowList");
        for (int i = 0; i < 3; i++) {
            // Slots 0, 1 and 2 are filled in turn. The grid is laid out after each photo so the
            // next slot's view holder exists for clickRow.
            PersonalFileTest.clickRow(grid, i, R.id.iv_item_photo_show_photo_url);
            AssetImageAddressTest.takePhoto(add);
            PersonalFileTest.layout(grid);
        }
        await(() -> photos.stream().allMatch(ImageListBean::getIsUploadSuccess));
        click(add, R.id.btn_income_bussiness_sub);
        await(add::isFinishing);

        returnTo(list);
        IncomeBusinessSubActivity edit = open(list.get(), "Sokha Bakery");
        // Copying the paths keeps the later remove from touching the list the viewer's intent
        // returned.
        List<Object> kept = new ArrayList<>(pictures(edit));
        assertEquals(3, kept.size());
        grid = edit.findViewById(R.id.rv_income_bussiness_sub_show_photo);
        // Deletes the second picture, index 1. The reopened business must then list the same paths
        // with that one removed.
        PersonalFileTest.clickRow(grid, 1, R.id.iv_item_photo_show_cancel);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("Be sure to delete this picture?", ((TextView) prompt.findViewById(R.id.tv_msg)).getText().toString());
        dialogClick(prompt, R.id.btn_positive);
        RecyclerView shown = grid;
        // The grid drops to three items once the delete is confirmed.
        await(() -> shown.getAdapter().getItemCount() == 3);
        // Leaves through the top bar's left button without submitting. The reopened screen then
        // shows whether the delete was stored on its own.
        click(edit, R.id.btn_topbar_left);

        returnTo(list);
        kept.remove(1);
        assertEquals(kept, pictures(open(list.get(), "Sokha Bakery")));

        // the business is deleted again, so the industry lists only what other tests add
        returnTo(list);
        ExpandableListView lv = list.get().findViewById(R.id.lv_income_business);
        // The delete icon sits in the business's own child row, found by name after returning to
        // the list.
        lv.getExpandableListAdapter().getChildView(0, row(list.get(), "Sokha Bakery"), false, null, lv).findViewById(R.id.iv_assets_group_delete).performClick();
        dialogClick(ShadowDialog.getLatestDialog(), R.id.btn_positive);
        await(() -> !children(list.get()).contains("Sokha Bakery"));
    }

    /** The car of member 102, whose address is a business location, opened from its asset list. */
    static AssetsFileDetailsActivity car() {
        // This screen is opened directly with memberId 102 instead of through PersonalFileTest,
        // because the car belongs to a different member.
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClientDetailInfoActivity.class);
        intent.putExtra("memberId", "102");
        ClientDetailInfoActivity detail = start(ClientDetailInfoActivity.class, intent);
        await(() -> AssetVerificationTest.text(detail, R.id.tv_client_detail_login_code_or_id).length() > 0);
        click(detail, R.id.ll_client_detail_assets_info);
        AssetsFileList2Activity list = next(detail, AssetsFileList2Activity.class);
        ExpandableListView lv = list.findViewById(R.id.expandable_lv);
        await(() -> lv.getExpandableListAdapter().getGroupCount() > 0 && lv.getVisibility() == View.VISIBLE);
        for (int pos = 0; pos < lv.getAdapter().getCount(); pos++) {
            // Group header rows have no child name view, so findViewById gives null there and the
            // check skips them.
            TextView name = lv.getAdapter().getView(pos, null, lv).findViewById(R.id.tv_child_all_assets_name);
            if (name != null && "Toyota Camry".contentEquals(name.getText())) {
                return AssetVerificationTest.openDetail(list, pos);
            }
        }
        // Fails when no listed asset carries the car's name.
        throw new AssertionError("no car listed");
    }

    @Test
    public void businessAddressAddedShowsInTheAssetsLocations() throws Exception {
        AssetsFileDetailsActivity car = car();
        click(car, R.id.tv_assets_file_detail_address);
        // The history screen is built with enter, so it can be brought back with returnTo after
        // the edit screen closes.
        ActivityController<AssetsBusinessAddressHistoryActivity> history = enter(car, AssetsBusinessAddressHistoryActivity.class);
        await(() -> AssetVerificationTest.text(history.get(), R.id.tv_asset_business_address_history_location).equals("Keo Srey Tailor, Phsar Thmei"));
        click(history.get(), R.id.btn_topbar_right);
        AssetsBusinessExtendAddressEditActivity add = next(history.get(), AssetsBusinessExtendAddressEditActivity.class);
        await(() -> AssetVerificationTest.text(add, R.id.select_asset_business_extend_address_main_location).equals("Keo Srey Tailor"));
        // Picks option 1 of the main location selector. The edit screen reopened later must show
        // that option's name.
        pick(add, R.id.select_asset_business_extend_address_main_location, 1);
        type(add, R.id.et_asset_business_extend_address_location, "Stall 12, north gate");
        click(add, R.id.btn_asset_business_extend_address_submit);
        await(add::isFinishing);

        returnTo(history);
        RecyclerView rv = history.get().findViewById(R.id.rv_asset_business_address_history);
        // Exactly one history entry is expected after the single add.
        await(() -> rv.getAdapter().getItemCount() == 1);
        PersonalFileTest.clickRow(rv, 0, R.id.btn_item_asset_address_history_edit_location);
        AssetsBusinessExtendAddressEditActivity edit = next(history.get(), AssetsBusinessExtendAddressEditActivity.class);
        await(() -> AssetVerificationTest.text(edit, R.id.et_asset_business_extend_address_location).equals("Stall 12, north gate"));
        // The entry reopened from the history must keep both the typed location and the main
        // location picked earlier.
        assertEquals("Keo Srey Market Stall", AssetVerificationTest.text(edit, R.id.select_asset_business_extend_address_main_location));
    }
}
