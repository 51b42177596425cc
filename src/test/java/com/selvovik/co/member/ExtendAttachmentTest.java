package com.selvovik.co.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;

import com.selvovik.co.R;
import com.selvovik.co.module.ac.client.clientrequest.ClientRequestActivity;
import com.selvovik.co.module.ac.client.extendattachment.ExtendAttachmentEditActivity;
import com.selvovik.co.module.ac.client.extendattachment.ExtendAttachmentListActivity;
import com.selvovik.co.module.ac.client.extendattachment.ExtendAttachmentSubActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Extend attachments of a credit request: add, list, edit. */
public class ExtendAttachmentTest extends RequestScreensTestBase {

    private ActivityController<ExtendAttachmentListActivity> openList() {
        login();
        ClientRequestActivity request = clientRequest();
        click(request, R.id.ll_client_detail_extend_attachment);
        ActivityController<ExtendAttachmentListActivity> list = enter(request, ExtendAttachmentListActivity.class);
        awaitLoaded(list.get());
        return list;
    }

    private static void awaitLoaded(ExtendAttachmentListActivity list) {
        SwipeRefreshLayout swipe = list.findViewById(R.id.swipe);
        await(() -> !swipe.isRefreshing());
    }

    /** Taps the list's row at position; the row after the last one is the add footer. */
    private static void tapRow(ExtendAttachmentListActivity list, int position) {
        ListView lv = list.findViewById(R.id.lv_extend_attachment_listview);
        lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
        idle();
    }

    private static ExtendAttachmentSubActivity openAdd(ExtendAttachmentListActivity list) {
        ListView lv = list.findViewById(R.id.lv_extend_attachment_listview);
        tapRow(list, lv.getAdapter().getCount() - 1);
        ExtendAttachmentSubActivity add = next(list, ExtendAttachmentSubActivity.class);
        awaitText(add, add.getString(R.string.own));
        return add;
    }

    @Test
    public void addedAttachmentIsListedAndItsEditShows() {
        ActivityController<ExtendAttachmentListActivity> screen = openList();
        ExtendAttachmentListActivity list = screen.get();
        ExtendAttachmentSubActivity add = openAdd(list);
        pick(add, R.id.down_extend_attachment_title, 1);
        type(add, R.id.edit_extend_attachment_amount, "250");
        type(add, R.id.edit_extend_attachment_remark, "Shop rent receipt");
        click(add, R.id.btn_extend_attachment_sub);
        await(add::isFinishing);

        returnTo(screen);
        awaitText(list, "Shop rent receipt");
        assertShows(list, "Rental contract");
        assertShows(list, "250.00");

        ListView lv = list.findViewById(R.id.lv_extend_attachment_listview);
        int row = lv.getAdapter().getCount() - 2;
        tapRow(list, row);
        ExtendAttachmentEditActivity edit = open(list, ExtendAttachmentEditActivity.class);
        awaitText(edit, "Rental contract");
        type(edit, R.id.edit_extend_attachment_remark, "Rent receipt for May");
        click(edit, R.id.btn_extend_attachment_sub);
        back(list, edit);
        awaitText(list, "Rent receipt for May");
    }

    @Test
    public void attachmentWithoutTitleIsRefused() {
        ExtendAttachmentListActivity list = openList().get();
        ExtendAttachmentSubActivity add = openAdd(list);
        type(add, R.id.edit_extend_attachment_amount, "100");
        click(add, R.id.btn_extend_attachment_sub);
        assertEquals(add.getString(R.string.plese_input_content), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }
}
