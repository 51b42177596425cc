/*
 * Covers adding, listing, editing and validating the extend attachments of a credit request. Every
 * test starts at `openList`, which logs in, opens the client request, enters the list and waits
 * for its refresh to stop. The list is kept as an ActivityController so a test can return to it
 * after an add or edit screen finishes and then read the reloaded rows. A picture is added from
 * the client's picture library through a source dialog. On the edit screen, a photo row opens the
 * image viewer with its path list.
 */
package com.selvovik.co.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.client.clientrequest.ClientRequestActivity;
import com.selvovik.co.module.ac.client.extendattachment.ExtendAttachmentEditActivity;
import com.selvovik.co.module.ac.client.extendattachment.ExtendAttachmentListActivity;
import com.selvovik.co.module.ac.client.extendattachment.ExtendAttachmentSubActivity;
import com.selvovik.co.module.ac.client.documentlib.SelectPictureLibActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Extend attachments of a credit request: add, list, edit. */
public class ExtendAttachmentTest extends RequestScreensTestBase {

    /**
     * Returns the controller rather than the activity, so a test can hand it to `returnTo` once a
     * sub screen has finished.
     */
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
        // The list counts as loaded once its refresh indicator is off. Before that point, its rows
        // may not be there yet.
        await(() -> !swipe.isRefreshing());
    }

    /** Taps the list's row at position. */
    private static void tapRow(ExtendAttachmentListActivity list, int position) {
        ListView lv = list.findViewById(R.id.lv_extend_attachment_listview);
        // Builds the row from the adapter and passes it to `performItemClick`, because the
        // ListView may have no child view at that position. The position is also used as the id.
        lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
        idle();
    }

    /** Touches the list's add row (its footer) at its word. */
    private static ExtendAttachmentSubActivity openAdd(ExtendAttachmentListActivity list) {
        // The add row is the list footer, so it is reached by tapping its word in the window, not
        // by a ListView position.
        tap(list.getWindow(), list.getString(R.string.add));
        ExtendAttachmentSubActivity add = next(list, ExtendAttachmentSubActivity.class);
        awaitText(add, add.getString(R.string.own));
        return add;
    }

    private static void tapPhoto(RecyclerView photos, int position) {
        // Waits until the adapter holds more than `position` items. `tall` runs before the holder
        // lookup so the row is bound, since `findViewHolderForAdapterPosition` returns null for a
        // row that is not laid out.
        await(() -> photos.getAdapter() != null && photos.getAdapter().getItemCount() > position);
        MouEditTest.tall(photos);
        photos.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_item_photo_show_photo_url).performClick();
        idle();
    }

    @Test
    public void addedAttachmentIsListedAndItsEditShows() {
        ActivityController<ExtendAttachmentListActivity> screen = openList();
        ExtendAttachmentListActivity list = screen.get();
        ExtendAttachmentSubActivity add = openAdd(list);
        pick(add, R.id.down_extend_attachment_title, 1);
        type(add, R.id.edit_extend_attachment_amount, "250");
        type(add, R.id.edit_extend_attachment_remark, "Shop rent receipt");
        // a picture from the client's own picture library
        tapPhoto(add.findViewById(R.id.rv_extend_attachment_photo), 0);
        // The source dialog is searched for the `picture_lib` entry rather than relying on its
        // position.
        ListView sources = ShadowDialog.getLatestDialog().findViewById(R.id.lv_down_listView);
        int lib = 0;
        while (!add.getString(R.string.picture_lib).equals(sources.getAdapter().getItem(lib))) lib++;
        sources.performItemClick(sources.getAdapter().getView(lib, null, sources), lib, lib);
        idle();
        // Picks the first library picture, confirms it, and returns to the add screen before
        // submitting.
        SelectPictureLibActivity pictures = open(add, SelectPictureLibActivity.class);
        RecyclerView grid = pictures.findViewById(R.id.rv_select_lib_picture_list);
        await(() -> grid.getAdapter().getItemCount() > 0);
        MouEditTest.tall(grid);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_lib_photo_item).performClick();
        idle();
        click(pictures, R.id.btn_select_lib_picture_sub);
        back(add, pictures);
        click(add, R.id.btn_extend_attachment_sub);
        await(add::isFinishing);

        // Bringing the list back makes it show the new row: title pick 1 shows as "Rental
        // contract", and the amount "250" is shown with two decimals.
        returnTo(screen);
        awaitText(list, "Shop rent receipt");
        assertShows(list, "Rental contract");
        assertShows(list, "250.00");

        ListView lv = list.findViewById(R.id.lv_extend_attachment_listview);
        // The adapter count includes the add footer, so count − 2 is the last attachment row,
        // which the test treats as the one just added.
        int row = lv.getAdapter().getCount() - 2;
        tapRow(list, row);
        ExtendAttachmentEditActivity edit = open(list, ExtendAttachmentEditActivity.class);
        awaitText(edit, "Rental contract");
        tapPhoto(edit.findViewById(R.id.rv_extend_attachment_photo_show), 0);
        Intent viewer = shadowOf(edit).getNextStartedActivity();
        assertEquals(ImageShowActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer receives the paths as a serializable list whose toString is the chosen
        // library picture's URL in brackets.
        assertEquals("[http://images.example/lib/1112.jpg]", viewer.getSerializableExtra("picturePathList").toString());
        type(edit, R.id.edit_extend_attachment_remark, "Rent receipt for May");
        click(edit, R.id.btn_extend_attachment_sub);
        back(list, edit);
        awaitText(list, "Rent receipt for May");
    }

    @Test
    public void editedAmountKeepsPicturesButTheRemovedOne() {
        ExtendAttachmentListActivity list = openList().get();
        tapRow(list, 0);
        ExtendAttachmentEditActivity edit = open(list, ExtendAttachmentEditActivity.class);
        RecyclerView photos = edit.findViewById(R.id.rv_extend_attachment_photo_show);
        MouEditTest.tall(photos);
        // Attachment 0 has three pictures. After the first is removed and amount 640 is saved, the
        // reopened edit screen shows two pictures and the raw "640". The list shows it as
        // "640.00".
        assertEquals(3, photos.getChildCount());
        photos.getChildAt(0).findViewById(R.id.iv_item_photo_show_cancel).performClick();
        type(edit, R.id.edit_extend_attachment_amount, "640");
        click(edit, R.id.btn_extend_attachment_sub);
        back(list, edit);
        awaitText(list, "640.00");

        tapRow(list, 0);
        edit = open(list, ExtendAttachmentEditActivity.class);
        photos = edit.findViewById(R.id.rv_extend_attachment_photo_show);
        MouEditTest.tall(photos);
        assertEquals(2, photos.getChildCount());
        assertEquals("640", ((TextView) edit.findViewById(R.id.edit_extend_attachment_amount)).getText().toString());
    }

    @Test
    public void attachmentWithoutTitleIsRefused() {
        ExtendAttachmentListActivity list = openList().get();
        ExtendAttachmentSubActivity add = openAdd(list);
        type(add, R.id.edit_extend_attachment_amount, "100");
        click(add, R.id.btn_extend_attachment_sub);
        // With no title picked, the submit must produce the please-input toast and leave the
        // screen open.
        assertEquals(add.getString(R.string.plese_input_content), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }
}
