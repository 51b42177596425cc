/*
 * Exercises the member MOU detail screen and the edit screens it opens: contract, fee, business,
 * member, location, location address and attachment, plus the history lists. Each test opens the
 * detail through mouDetail(), which stores the detail's controller in mDetail. The test then
 * changes something on a child screen and calls returnTo, which pauses and resumes that detail so
 * it shows the saved data. Screens whose result must reach their opener are started with open()
 * and closed with back(), which hands the recorded intent and result to the parent. The static
 * helpers lay lists out tall, find rows by their text and touch fields that react to touch events.
 */
package com.selvovik.co.member;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.module.ac.MainActivity;
import com.selvovik.co.module.ac.client.mou.MemberMouAttachmentEditActivity;
import com.selvovik.co.module.ac.client.mou.MemberMouBusinessEditActivity;
import com.selvovik.co.module.ac.client.mou.MemberMouContractEditActivity;
import com.selvovik.co.module.ac.client.mou.MemberMouDetailActivity;
import com.selvovik.co.module.ac.client.mou.MemberMouFeeEditActivity;
import com.selvovik.co.module.ac.client.mou.MemberMouHistoryActivity;
import com.selvovik.co.module.ac.client.mou.MemberMouIndexActivity;
import com.selvovik.co.module.ac.client.mou.MemberMouLocationAddressEditActivity;
import com.selvovik.co.module.ac.client.mou.MemberMouLocationEditActivity;
import com.selvovik.co.module.ac.client.mou.MemberMouMemberEditActivity;
import com.selvovik.co.module.ac.common.address.AddressDetailActivity;
import com.selvovik.co.module.ac.common.address.SelectAddressActivity;
import com.selvovik.co.module.ac.common.lib.SelectLocationLibActivity;
import com.selvovik.co.widget.editor.DownSelectEditor;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;

/** Member MOU: edit screens opened from the MOU detail, each saved and read back there. */
public class MouEditTest extends MemberTestBase {
    /**
     * Set by each mouDetail() call and used by returnTo, so returnTo works only after mouDetail()
     * in the same test.
     */
    private ActivityController<MemberMouDetailActivity> mDetail;

    /** Logs in, opens the MOU tab and the seeded MOU's contract detail. */
    private MemberMouDetailActivity mouDetail() {
        MainActivity main = login();
        click(main, R.id.btn_main_mou);
        MemberMouIndexActivity index = next(main, MemberMouIndexActivity.class);
        awaitText(index, "Golden Garment 2024");
        clickRow(index.findViewById(R.id.rv_member_mou_list), "Golden Garment 2024");
        // Takes the intent off the index's queue and builds the detail from it here, keeping a
        // controller that returnTo can pause and resume.
        Intent intent = shadowOf(index).getNextStartedActivity();
        mDetail = build(MemberMouDetailActivity.class, intent);
        MemberMouDetailActivity detail = mDetail.get();
        // Waiting on the title's prefix shows the detail has loaded, whatever the rest of the
        // title is.
        awaitText(detail, "Golden Garment");
        return detail;
    }

    /** The detail comes to the front again once the child screen has closed. */
    private void returnTo(android.app.Activity child) {
        // The detail is paused and resumed only after the child has finished, so it comes back to
        // the front after the child's save.
        await(child::isFinishing);
        mDetail.pause().resume();
        idle();
    }

    @Test
    public void contractEditIsShownInTheDetail() {
        MemberMouDetailActivity detail = mouDetail();
        click(detail, R.id.tv_member_mou_edit_contract);
        MemberMouContractEditActivity edit = next(detail, MemberMouContractEditActivity.class);
        EditText title = edit.findViewById(R.id.et_mou_title);
        // Waits for the loaded title first, so the loaded value can't overwrite the new one.
        await(() -> title.getText().length() > 0);
        title.setText("Golden Garment 2025");
        click(edit, R.id.btn_submit);
        returnTo(edit);
        awaitText(detail, "Golden Garment 2025");
        click(detail, R.id.tv_member_mou_basic_history);
        MemberMouHistoryActivity history = next(detail, MemberMouHistoryActivity.class);
        android.view.View rows = history.findViewById(R.id.rv_mou_history);
        // The history rows are laid out tall so the change entry exists as a child; the entry
        // records both the old and the new title.
        await(() -> text(tall(rows)).contains("Mou title: Golden Garment 2024 → Golden Garment 2025"));

        // a new contract of the MOU: the detail turns to it, under its MOU's number
        click(detail, R.id.btn_topbar_right2);
        // open() keeps the starting intent so that back() can hand the new contract's result to
        // the detail.
        MemberMouContractEditActivity added = open(detail, MemberMouContractEditActivity.class);
        RequestScreensTestBase.awaitLoaded();
        // Each date field takes whatever date its dialog offers.
        pickDate(added, R.id.ll_start_date);
        pickDate(added, R.id.ll_end_date);
        // Each numeric field below gets 9; only the title is checked later.
        type(added, R.id.et_mou_title, "Golden Garment 2027");
        for (int id : new int[]{R.id.et_limit_amount, R.id.et_interest_rate, R.id.et_loan_term, R.id.et_total_init_vehicle, R.id.et_total_init_staff})
            type(added, id, "9");
        click(added, R.id.btn_submit);
        // back() delivers the result to the detail first; returnTo then brings the detail to the
        // front so it can show the new contract.
        back(detail, added);
        returnTo(added);
        awaitText(detail, "Golden Garment 2027");
        assertShows(detail, "MOU mid: 20001201");
    }

    @Test
    public void addedFeeIsListedInTheFeeTab() {
        MemberMouDetailActivity detail = mouDetail();
        // The fee tab must be selected before its add button is used.
        click(detail, R.id.tv_member_mou_tab_fee);
        click(detail, R.id.tv_member_mou_add_fee);
        MemberMouFeeEditActivity fee = next(detail, MemberMouFeeEditActivity.class);
        com.selvovik.co.widget.editor.DownSelectEditor ifc = fee.findViewById(R.id.down_ifc);
        // The fee type items arrive asynchronously; picking index 0 before they exist would have
        // nothing to choose.
        await(() -> ifc.getItems() != null && ifc.getItems().length > 0);
        pick(fee, R.id.down_ifc, 0);
        pick(fee, R.id.down_currency, 0);
        type(fee, R.id.et_amount, "125");
        click(fee, R.id.btn_submit);
        returnTo(fee);
        awaitText(detail, "125");
        // The first fee type is expected to show as "Admin fee" in the fee list, laid out tall so
        // its rows exist.
        assertShows(tall(detail.findViewById(R.id.rv_member_mou_fee)), "Admin fee");
    }

    @Test
    public void addedBusinessIsListedInTheBusinessTab() {
        MemberMouDetailActivity detail = mouDetail();
        click(detail, R.id.tv_member_mou_tab_business);
        click(detail, R.id.tv_member_mou_add_business);
        MemberMouBusinessEditActivity business = next(detail, MemberMouBusinessEditActivity.class);
        type(business, R.id.et_business_name, "Canteen");
        type(business, R.id.et_terms, "12");
        type(business, R.id.et_income, "3000");
        type(business, R.id.et_expense, "1000");
        click(business, R.id.btn_submit);
        returnTo(business);
        awaitText(detail, "Canteen");
    }

    @Test
    public void basicHistoryListsTheContractChanges() {
        MemberMouDetailActivity detail = mouDetail();
        click(detail, R.id.tv_member_mou_basic_history);
        MemberMouHistoryActivity history = next(detail, MemberMouHistoryActivity.class);
        // The history loads asynchronously; a name it shows marks the load, and then a limit
        // amount entry is checked.
        awaitText(history, "Sok Dara");
        assertShows(history, "Limit amount: 50000");
    }
    @Test
    public void addedMemberIsListedInTheOverview() {
        MemberMouDetailActivity detail = mouDetail();
        click(detail, R.id.tv_member_mou_add_member);
        MemberMouMemberEditActivity member = next(detail, MemberMouMemberEditActivity.class);
        DownSelectEditor type = member.findViewById(R.id.down_type);
        // The member screen's pickers are filled asynchronously; the type items show they have
        // loaded.
        await(() -> type.getItems() != null && type.getItems().length > 0);
        // The member field is opened by touch events, so click() is not used here.
        pickTouch(member, R.id.down_member);
        android.app.Dialog search = ShadowDialog.getLatestDialog();
        // The search results load into the dialog, so the dialog's own window is read, not the
        // activity's.
        await(() -> text(search.getWindow().getDecorView()).contains("Keo Srey"));
        clickText(search.findViewById(R.id.ll_content), "Keo Srey");
        // The choice is taken only once the dialog's confirm is tapped.
        search.findViewById(R.id.tv_confirm).performClick();
        idle();
        pick(member, R.id.down_type, 0);
        pick(member, R.id.down_relation, 0);
        type(member, R.id.et_sort, "7");
        click(member, R.id.btn_submit);
        returnTo(member);
        awaitText(detail, "Keo Srey");
        // Laid out tall so every member row exists before its labels are checked.
        android.view.View members = tall(detail.findViewById(R.id.rv_member_mou_overview_members));
        for (String shown : new String[]{"Sort: 7", "10000102 / Keo Srey", "Staff", "Colleague"}) assertShows(members, shown);
        // the row's edit, touched where the screen shows it
        tap(detail.getWindow(), ((TextView) rowShowing((android.support.v7.widget.RecyclerView) members, "Keo Srey")
                .findViewById(R.id.tv_member_mou_edit)).getText().toString());
        next(detail, MemberMouMemberEditActivity.class);
        // Member changes have their own history, opened from the detail.
        click(detail, R.id.tv_member_mou_member_history);
        MemberMouHistoryActivity history = next(detail, MemberMouHistoryActivity.class);
        android.view.View changes = history.findViewById(R.id.rv_mou_history);
        await(() -> text(tall(changes)).contains("Member: Keo Srey"));
        for (String shown : new String[]{"Type: Staff", "Relation: Colleague", "Sort: 7"}) assertShows(changes, shown);

        // the MOU list's totals count the new member's loan
        MainActivity main = login();
        // The index is reached from a fresh login so its totals are loaded after the member was
        // added.
        click(main, R.id.btn_main_mou);
        MemberMouIndexActivity index = next(main, MemberMouIndexActivity.class);
        awaitText(index, "1 | 600.00");
    }

    @Test
    public void addedLocationIsListedInTheLocationTab() {
        MemberMouDetailActivity detail = mouDetail();
        click(detail, R.id.tv_member_mou_tab_location);
        click(detail, R.id.tv_member_mou_add_location);
        MemberMouLocationEditActivity location = next(detail, MemberMouLocationEditActivity.class);
        DownSelectEditor kind = location.findViewById(R.id.down_location_type);
        await(() -> kind.getItems() != null && kind.getItems().length > 0);
        // The phone country shows "+855" before anything is picked.
        assertEquals("+855", ((TextView) location.findViewById(R.id.down_phone_country)).getText().toString());
        pick(location, R.id.down_location_type, 0);
        pick(location, R.id.down_ownership, 1);
        pickDate(location, R.id.ll_rental_start_date);
        // The rental date is read back from the field, so the expected row text uses whatever date
        // the dialog offered.
        String start = ((TextView) location.findViewById(R.id.tv_rental_start_date)).getText().toString();
        type(location, R.id.et_company_name, "Riverside Warehouse");
        type(location, R.id.et_total_staff, "12");
        // Submit is tapped where the window shows its label, not by id.
        tap(location.getWindow(), "Submit");
        // listed on coming back to the detail
        returnTo(location);
        android.support.v7.widget.RecyclerView rows = detail.findViewById(R.id.rv_member_mou_location);
        await(() -> text(tall(rows)).contains("Riverside Warehouse"));
        assertShows(rowShowing(rows, "Riverside Warehouse"), "Factory");
        assertShows(rowShowing(rows, "Riverside Warehouse"), "Rental start date: " + start);

        // its address: the region and street from the address picker, the position from the client's places
        rowShowing(rows, "Riverside Warehouse").findViewById(R.id.tv_member_mou_loc_addr_edit).performClick();
        idle();
        // The address screen opens from the row's edit link; awaitLoaded follows before its fields
        // are used.
        MemberMouLocationAddressEditActivity address = open(detail, MemberMouLocationAddressEditActivity.class);
        RequestScreensTestBase.awaitLoaded();
        click(address, R.id.ll_addr_province);
        // The picker chain uses open() and back() so that each result reaches its opener: street
        // to picker, picker to address, place to address.
        SelectAddressActivity select = open(address, SelectAddressActivity.class);
        android.support.v7.widget.RecyclerView levels = select.findViewById(R.id.rv_select_address);
        for (String name : new String[]{"Phnom Penh", "Chamkar Mon", "Tonle Basak", "Phum 1"}) {
            // Each level's rows load after the previous pick, so the name must appear before its
            // row is tapped; the four names are picked in order.
            await(() -> text(tall(levels)).contains(name));
            clickRow(levels, name);
        }
        // After the last level the picker opens the street detail screen.
        AddressDetailActivity house = open(select, AddressDetailActivity.class);
        type(house, R.id.et_address_detail_street, "Street 310");
        click(house, R.id.sb_address_detail_submit);
        // The inner result goes first: the address picker is expected to close only after it has
        // received the street, and the next back() waits for that close.
        back(select, house);
        back(address, select);
        click(address, R.id.ll_coord_from_lib);
        // The position comes from the client's place list rather than from manual entry.
        SelectLocationLibActivity places = open(address, SelectLocationLibActivity.class);
        android.support.v7.widget.RecyclerView list = places.findViewById(R.id.rv_lib_Location_list);
        await(() -> text(tall(list)).contains("Chea Sophal shop"));
        clickRow(list, "Chea Sophal shop");
        back(address, places);
        click(address, R.id.btn_submit);
        returnTo(address);
        // The row shows the address from the street up to the largest region, in that order.
        await(() -> text(tall(rows)).contains("Street 310, Phum 1, Tonle Basak, Chamkar Mon, Phnom Penh"));
        // The position of the chosen place is shown after "(Y,X)".
        assertShows(rowShowing(rows, "Riverside Warehouse"), "(Y,X) 11.5501,104.9211");
    }

    /** The list's row that shows the text. */
    static android.view.View rowShowing(android.support.v7.widget.RecyclerView list, String wanted) {
        // Lays the list out tall first, so rows below the normal screen height exist as children.
        tall(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Returns the first matching row; an empty string matches the first row, which
            // locationAddressIsShownOnTheLocation relies on.
            if (text(list.getChildAt(i)).contains(wanted)) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + wanted);
    }

    @Test
    public void addedContractAttachmentIsListedInTheOverview() {
        MemberMouDetailActivity detail = mouDetail();
        click(detail, R.id.tv_member_mou_add_attachment);
        MemberMouAttachmentEditActivity attachment = next(detail, MemberMouAttachmentEditActivity.class);
        DownSelectEditor title = attachment.findViewById(R.id.down_title);
        await(() -> title.getItems() != null && title.getItems().length > 0);
        type(attachment, R.id.et_remark, "Signed by both parties");
        pick(attachment, R.id.down_title, 0);
        click(attachment, R.id.btn_submit);
        returnTo(attachment);
        android.support.v7.widget.RecyclerView rows = detail.findViewById(R.id.rv_member_mou_overview_attachments);
        // Waits for rows in the adapter before laying them out; with none, the text checks would
        // fail at once.
        await(() -> rows.getAdapter().getItemCount() > 0);
        // The first check lays the list out tall, and the second reuses that layout; "Signed MOU"
        // is the label expected for the first title item.
        assertShows(tall(rows), "Signed by both parties");
        assertShows(rows, "Signed MOU");
    }

    @Test
    public void locationAddressIsShownOnTheLocation() {
        MemberMouDetailActivity detail = mouDetail();
        click(detail, R.id.tv_member_mou_tab_location);
        android.support.v7.widget.RecyclerView rows = detail.findViewById(R.id.rv_member_mou_location);
        // The test edits the address of the first existing location, so at least one location row
        // must have loaded.
        await(() -> rows.getAdapter().getItemCount() > 0);
        // the first row's address edit, touched where the screen shows it
        tap(detail.getWindow(), ((TextView) rowShowing(rows, "").findViewById(R.id.tv_member_mou_loc_addr_edit)).getText().toString());
        MemberMouLocationAddressEditActivity address = next(detail, MemberMouLocationAddressEditActivity.class);
        RequestScreensTestBase.awaitLoaded();
        type(address, R.id.et_addr_detail, "Gate 3, Road 271");
        // The position is typed by hand here, unlike the picker path in
        // addedLocationIsListedInTheLocationTab.
        type(address, R.id.et_coord_manual, "11.5564,104.9282");
        click(address, R.id.btn_submit);
        returnTo(address);
        await(() -> text(tall(rows)).contains("Gate 3, Road 271"));
    }

    /** Lays the list out tall enough for every row, as scrolling would show them. */
    static android.view.View tall(android.view.View list) {
        // The exact 1080 by 8000 measure gives the list enough height for all rows of these lists
        // to be created, not only those a phone screen fits. It returns the view so calls can
        // chain into text().
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(8000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list;
    }

    static void assertShows(android.view.View view, String wanted) {
        // Overload for any view; the activity version in MemberTestBase reads the whole window.
        org.junit.Assert.assertTrue("list shows no " + wanted, text(view).contains(wanted));
    }

    /** Touches a field that opens its picker on the finger's lift. */
    static void pickTouch(android.app.Activity activity, int id) {
        android.view.View v = activity.findViewById(id);
        long t = android.os.SystemClock.uptimeMillis();
        // Down and up share one timestamp at (1,1), which is a tap inside the view's bounds.
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    /** Taps the clickable child of the group that shows the text. */
    static void clickText(android.view.ViewGroup group, String wanted) {
        idle();
        for (int i = 0; i < group.getChildCount(); i++) {
            android.view.View child = group.getChildAt(i);
            // Children whose text lacks the wanted string are skipped.
            if (!text(child).contains(wanted)) continue;
            // A child with a listener is tapped directly.
            if (child.hasOnClickListeners()) {
                child.performClick();
                idle();
                return;
            }
            if (child instanceof android.view.ViewGroup) {
                // Otherwise the search goes into the first group that shows the text and stops
                // there, failing inside if nothing in it can be tapped; a plain text child falls
                // through to the next sibling.
                clickText((android.view.ViewGroup) child, wanted);
                return;
            }
        }
        throw new AssertionError("nothing to tap shows " + wanted);
    }
}
