/*
 * Exercises the client tab of the main screen and the client detail reached from it. It covers
 * searching by login code, and by a phone number typed without its country code. It also covers
 * the empty state for an unknown code, the detail's contract, limit and balance, and the activate
 * screen opened from the detail menu. Another test checks how a paged list reloads after the tab
 * is revisited. Its static helpers for reading text, laying out lists, searching and pulling are
 * shared with the other client tests. The paging test adds 20 clients to the shared back-end data
 * and removes them in a finally block.
 */
package com.selvovik.co.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selvovik.co.AppTestBase;
import com.selvovik.co.R;
import com.selvovik.co.module.ac.LoginActivity;
import com.selvovik.co.module.ac.MainActivity;
import com.selvovik.co.module.ac.client.ClientDetailInfoActivity;
import com.selvovik.co.module.ac.client.activate.ActivateActivity;
import com.selvovik.co.session.SessionTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashSet;
import java.util.Set;

/** Clients: search on the client tab, client detail, activate. */
public class ClientSearchTest extends AppTestBase {

    /**
     * The view is cast to TextView, so the id must name a TextView or one of its subclasses.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * findViewHolderForAdapterPosition gives holders only for laid-out rows, so lists are measured
     * and laid out at a fixed 1080 by 4000 pixels before their holders are read. Rows that fall
     * below 4000 pixels stay without a holder.
     */
    static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
    }

    static void clickItem(RecyclerView rv, int position) {
        layout(rv);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idling the main looper runs whatever the click posts to the main thread before the
        // caller looks for the next activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the text in a search field of the client tab and searches. */
    static MainActivity search(int field, String text) {
        MainActivity main = login();
        click(main, R.id.btn_main_client);
        RecyclerView rv = main.findViewById(R.id.rv_fg_client);
        // the tab's first page comes first, else it could land after the search and replace it
        await(() -> rv.getAdapter().getItemCount() > 1);
        EditText edit = main.findViewById(field);
        edit.setText(text);
        // The search runs from the keyboard's search action, not from a button.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return main;
    }

    /** Searches the client tab by login code and opens the one client found. */
    static ClientDetailInfoActivity openClient(String loginCode) {
        MainActivity main = search(R.id.edit_search_account, loginCode);
        RecyclerView rv = main.findViewById(R.id.rv_fg_client);
        // The login code must match exactly one client; with more or fewer rows the wait does not
        // end.
        await(() -> rv.getAdapter().getItemCount() == 1);
        layout(rv);
        assertEquals(loginCode, ((TextView) rv.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_client_name)).getText().toString());
        clickItem(rv, 0);
        ClientDetailInfoActivity detail = next(main, ClientDetailInfoActivity.class);
        // The detail loads its client after opening. The wait therefore ends only when the login
        // code line carries the code that was searched.
        await(() -> text(detail, R.id.tv_client_detail_login_code_or_id).contains(loginCode));
        return detail;
    }

    @Test
    public void searchByLoginCodeOpensTheClientsDetail() {
        ClientDetailInfoActivity detail = openClient("srey");
        assertEquals("srey (10000102)", text(detail, R.id.tv_client_detail_login_code_or_id));
        assertEquals("+855-85522222222", text(detail, R.id.tv_client_detail_phone));
        assertEquals("Keo Srey / Keo Srey", text(detail, R.id.tv_client_detail_name_en_kh));
        // her one contract: counted, and its card as the contract holds it
        assertEquals("1", text(detail, R.id.tv_custom_contract_count));
        RecyclerView contracts = detail.findViewById(R.id.rv_contact_list);
        layout(contracts);
        assertEquals("Farming Loan", ClientRequestTest.itemText(contracts, 0, R.id.tv_product));
        assertEquals("1,000.00", ClientRequestTest.itemText(contracts, 0, R.id.tv_amount));
        assertEquals("Active", ClientRequestTest.itemText(contracts, 0, R.id.tv_state));
    }

    @Test
    public void detailShowsTheClientsLimitAndBalance() {
        ClientDetailInfoActivity detail = openClient("sophal");
        assertEquals("Limit: 3,000.00 / Balance: 1,200.00", text(detail, R.id.tv_client_detail_credit_banlance));
    }

    @Test
    public void phoneTypedWithoutItsCountryCodeFindsTheClientWithHisCredit() {
        // Eight digits with no country code are typed. The one row found must be sophal, with his
        // limit in tv_client_amount and his balance in tv_client_credit.
        RecyclerView rv = search(R.id.edit_search_phone, "11111111").findViewById(R.id.rv_fg_client);
        await(() -> rv.getAdapter().getItemCount() == 1);
        layout(rv);
        assertEquals("sophal", ClientRequestTest.itemText(rv, 0, R.id.tv_client_name));
        assertEquals("3,000.00", ClientRequestTest.itemText(rv, 0, R.id.tv_client_amount));
        assertEquals("1,200.00", ClientRequestTest.itemText(rv, 0, R.id.tv_client_credit));
    }

    @Test
    public void unknownLoginCodeShowsEmptyState() {
        MainActivity main = login();
        EditText account = main.findViewById(R.id.edit_search_account);
        RecyclerView rv = main.findViewById(R.id.rv_fg_client);
        // As in search, the wait for the tab's first page keeps that page from arriving after the
        // search and refilling the emptied list.
        await(() -> rv.getAdapter().getItemCount() > 1);
        account.setText("nobody");
        account.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> rv.getAdapter().getItemCount() == 0);
        // An empty result must show the no-content view.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_fg_client_no_context).getVisibility());
    }

    @Test
    public void activateFromTheDetailMenuShowsTheClientsStates() {
        ClientDetailInfoActivity detail = openClient("sophal");
        click(detail, R.id.btn_topbar_right);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = popup.getContentView().findViewById(R.id.lv_popup_window);
        // Row 3 of the detail's top-bar popup opens the activate screen; position and id are both
        // given as 3.
        list.performItemClick(null, 3, 3);
        ActivateActivity activate = next(detail, ActivateActivity.class);
        ImageView phone = activate.findViewById(R.id.iv_activate_phone_number_state);
        // Only the phone icon is awaited, and the ID card icon is read without a wait of its own.
        // Both states must therefore be set by the time the phone icon is.
        await(() -> phone.getDrawable() != null);
        // getCreatedFromResId tells which drawable resource was set, so each state is checked by
        // its resource.
        assertEquals(R.drawable.activate_audit_through, shadowOf(phone.getDrawable()).getCreatedFromResId());
        ImageView idCard = activate.findViewById(R.id.iv_activate_id_card_state);
        assertEquals(R.drawable.activate_audit_ing, shadowOf(idCard.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void comingBackToTheClientTabAfterLoadingMoreListsEachClientOnce() {
        // 20 more clients of the officer, so the tab has a second page
        JsonArray clients = SessionTestBase.db().getAsJsonArray("clients");
        JsonArray added = new JsonArray();
        for (int i = 0; i < 20; i++) {
            // Each copy of the first client gets a new uid, obj_guid, login code and phone
            // numbers. For example, i = 0 gives uid 1901, login market0, phone 11901910 and
            // phone_number 85511901910, so no two rows are equal.
            JsonObject c = clients.get(0).getAsJsonObject().deepCopy();
            c.addProperty("uid", String.valueOf(1901 + i));
            c.addProperty("obj_guid", String.valueOf(10001901 + i));
            c.addProperty("login_code", "market" + i);
            c.addProperty("phone_number", "855119019" + (10 + i));
            c.addProperty("phone", "119019" + (10 + i));
            added.add(c);
        }
        // Locked on backend.Backend's class object, so the change does not interleave with other
        // code that holds that lock.
        synchronized (backend.Backend.class) {
            clients.addAll(added);
        }
        try {
            // The login is done by hand so that MainActivity is built as an ActivityController,
            // which the pause and resume below need.
            LoginActivity login = launcher();
            type(login, R.id.edit_login_code, OFFICER);
            type(login, R.id.edit_login_password, PASSWORD);
            click(login, R.id.btn_login);
            await(() -> shadowOf(login).peekNextStartedActivity() != null);
            ActivityController<MainActivity> main = build(MainActivity.class, shadowOf(login).getNextStartedActivity());
            RecyclerView rv = main.get().findViewById(R.id.rv_fg_client);
            // The first page holds 20 clients. The pull loads the rest, until the list length
            // equals the whole array.
            await(() -> rv.getAdapter().getItemCount() == 20);
            pullUp(main.get());
            await(() -> rv.getAdapter().getItemCount() == clients.size());

            // back from another screen: the tab reloads
            main.pause().resume();
            // The count leaving the full size shows the reload has begun, before the rows are
            // read.
            await(() -> rv.getAdapter().getItemCount() != clients.size());
            idle();
            // A 40000 pixel height gives every row of the reloaded list a holder. The 4000 pixels
            // of layout would not do so for this many rows.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 40000);
            Set<String> shown = new HashSet<>();
            for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(i);
                String name = ((TextView) row.itemView.findViewById(R.id.tv_client_name)).getText().toString();
                // HashSet.add returns false for a name already seen, so a client shown twice fails
                // the test with its name.
                assertTrue(name + " is listed twice", shown.add(name));
            }
        } finally {
            synchronized (backend.Backend.class) {
                for (int i = 0; i < added.size(); i++) {
                    clients.remove(added.get(i));
                }
            }
        }
    }

    /** Pulls the list up at its end, as a finger does to load the next page. */
    static void pullUp(MainActivity main) {
        RecyclerView rv = main.findViewById(R.id.rv_fg_client);
        View refresh = main.findViewById(R.id.refresh_layout_fg_client);
        layout(rv);
        // Scrolls to the last row and lays the list out again, so it sits at its end before the
        // drag.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        layout(rv);
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y 900, moves to 600 after 50 ms and lifts at 300 after 100 ms.
        // That makes a 600 pixel upward drag on the refresh layout.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 900, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 500, 600, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 500, 300, 0));
        idle();
    }
}
