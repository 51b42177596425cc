/*
 * Walks a member's personal files from the client detail screen: the file list, a file's detail
 * with its upload status, its upload history, and the add form that both files a new document and
 * re-uploads a passed one. clientDetail() logs in itself, so list() and every helper built on it
 * start from a fresh login. list() expects exactly two file rows: the ID card at position 0 and
 * the family book at position 1. RecyclerView rows are read only after layout(), because view
 * holders exist only for laid-out positions. Both tests change the back office's files and rely on
 * that change when they reopen the list.
 */
package com.selvovik.co.asset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selvovik.co.AppTestBase;
import com.selvovik.co.R;
import com.selvovik.co.module.ac.client.ClientDetailInfoActivity;
import com.selvovik.co.module.ac.client.verfication.PersonalFileAddActivity;
import com.selvovik.co.module.ac.client.verfication.PersonalFileDetailActivity;
import com.selvovik.co.module.ac.client.verfication.PersonalFileHistoryActivity;
import com.selvovik.co.module.ac.client.verfication.PersonalFileList2Activity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PersonalFileTest extends AppTestBase {

    /**
     * The member whose client detail, and so whose file list, every test here opens.
     */
    static final String MEMBER = "101";

    /** The client detail screen as the app opens it for a member, after login. */
    static ClientDetailInfoActivity clientDetail() {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClientDetailInfoActivity.class);
        intent.putExtra("memberId", MEMBER);
        ClientDetailInfoActivity detail = start(ClientDetailInfoActivity.class, intent);
        await(() -> ((TextView) detail.findViewById(R.id.tv_client_detail_login_code_or_id)).getText().length() > 0);
        return detail;
    }

    /**
     * Gives the list a real size so it creates view holders. It measures at (0, 0), lays out at
     * 1000 by 4000, which is tall enough for each row used here, and then idles the looper to run
     * the work the adapter posted.
     */
    static void layout(RecyclerView rv) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks row i of the list, or the view with the given id inside it (0: the row itself). */
    static void clickRow(RecyclerView rv, int i, int id) {
        layout(rv);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, which
        // is why layout() runs first.
        android.view.View row = rv.findViewHolderForAdapterPosition(i).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static PersonalFileList2Activity list() {
        ClientDetailInfoActivity detail = clientDetail();
        click(detail, R.id.ll_client_detail_personal_file);
        PersonalFileList2Activity list = next(detail, PersonalFileList2Activity.class);
        RecyclerView rv = list.findViewById(R.id.rv_personal_file);
        // Two rows mean the member's files have arrived, one row per file used by the tests.
        await(() -> rv.getAdapter().getItemCount() == 2);
        return list;
    }

    static PersonalFileDetailActivity openFamilyBook(PersonalFileList2Activity list) {
        clickRow(list.findViewById(R.id.rv_personal_file), 1, R.id.rl_personal_file_item);
        return next(list, PersonalFileDetailActivity.class);
    }

    static int historyRows(PersonalFileDetailActivity detail) {
        // The top bar's right action opens this file's upload history.
        click(detail, R.id.tv_topbar_right);
        PersonalFileHistoryActivity history = next(detail, PersonalFileHistoryActivity.class);
        RecyclerView rv = history.findViewById(R.id.rv_personal_file_history);
        // The adapter can be absent until the history loads, so it is checked for null before its
        // count is read.
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        return rv.getAdapter().getItemCount();
    }

    /** Types the file's number on the add screen and submits it. */
    static void submit(PersonalFileAddActivity add, String number) {
        // The add form's fields are themselves a list; position 0 is the number field filled
        // below.
        RecyclerView fields = add.findViewById(R.id.rv_commonData);
        layout(fields);
        ((TextView) fields.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.et_personal_file_common_value)).setText(number);
        click(add, R.id.btn_personal_file_submit);
        // The form finishes only after a successful submit, so submit() returns once the file has
        // been saved.
        await(add::isFinishing);
    }

    @Test
    public void passedFileShowsDetailAndReuploadAddsToHistory() {
        PersonalFileList2Activity list = list();
        PersonalFileDetailActivity detail = openFamilyBook(list);
        assertEquals(detail.getString(R.string.photos_upload_success_pass),
                ((TextView) detail.findViewById(R.id.tv_file_info_upload_hint)).getText().toString());
        // The history size before the re-upload, compared at the end with a freshly opened detail.
        int before = historyRows(detail);

        click(detail, R.id.btn_file_info_again_upload);
        PersonalFileAddActivity add = next(detail, PersonalFileAddActivity.class);
        submit(add, "FB-2002");
        assertEquals(add.getString(R.string.success), ShadowToast.getTextOfLatestToast());

        // A new list, detail and history screen are opened, so the count comes from the back
        // office after the re-upload and not from the screen already open.
        assertEquals(before + 1, historyRows(openFamilyBook(list())));
    }

    @Test
    public void newFileRefusesEmptyRequiredFieldThenOnceSubmittedOpensItsDetail() {
        PersonalFileList2Activity list = list();
        clickRow(list.findViewById(R.id.rv_personal_file), 0, R.id.rl_personal_file_item);
        PersonalFileAddActivity add = next(list, PersonalFileAddActivity.class);
        // Row 0 is the ID card, which has no file yet, so clicking it opens the add form rather
        // than a detail.
        assertEquals("ID card", ((TextView) add.findViewById(R.id.tv_topbar_title)).getText().toString());
        click(add, R.id.btn_personal_file_submit);
        assertEquals(add.getString(R.string.plese_add_info), ShadowToast.getTextOfLatestToast());
        // No screen was started and the form stays open: the empty required field stops the submit
        // on this screen.
        assertNull(shadowOf((Activity) add).getNextStartedActivity());
        assertEquals(false, add.isFinishing());

        submit(add, "ID-0917-33581");

        PersonalFileList2Activity again = list();
        clickRow(again.findViewById(R.id.rv_personal_file), 0, R.id.rl_personal_file_item);
        PersonalFileDetailActivity detail = next(again, PersonalFileDetailActivity.class);
        // Once the file is filed, row 0 opens a detail instead of the add form, showing the
        // waiting hint rather than the passed one.
        assertEquals(detail.getString(R.string.photos_upload_success_wait),
                ((TextView) detail.findViewById(R.id.tv_file_info_upload_hint)).getText().toString());
        // its Edit form shows the number filed
        click(detail, R.id.btn_file_info_again_upload);
        RecyclerView fields = next(detail, PersonalFileAddActivity.class).findViewById(R.id.rv_commonData);
        layout(fields);
        assertEquals("ID-0917-33581", ((TextView) fields.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.et_personal_file_common_value)).getText().toString());
    }
}
