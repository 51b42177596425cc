/*
 * Tests the client search dialog opened from the MOU member form's client field. openSearch starts
 * the form for contract 1301, dispatches an ACTION_UP touch on the field and waits for a dialog to
 * show. The tests then either search, pick and confirm, or cancel. find walks a view tree depth
 * first and returns the first TextView whose text equals the given string; PictureLibTest reuses
 * it.
 */
package com.selvovik.co.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.module.ac.client.mou.MemberMouMemberEditActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Member search: the officer searches the clients by name in the search dialog and picks one. */
public class MemberSearchTest extends LibTestBase {

    @Test
    public void clientFoundByNameIsPickedIntoTheForm() {
        MemberMouMemberEditActivity form = openSearch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup content = dialog.findViewById(R.id.ll_content);
        // The first list shows the seeded clients unfiltered; the name searched next must drop
        // this one from the results.
        await(() -> find(content, "Chea Sophal") != null);
        ((TextView) dialog.findViewById(R.id.et_search)).setText("Keo");
        tap(dialog.findViewById(R.id.tv_search));
        // The non-matching client vanishing shows that the filtered results have replaced the
        // first list.
        await(() -> find(content, "Chea Sophal") == null);
        assertNotNull(find(content, "Keo Srey"));
        // The name TextView sits two levels below the clickable row, so its grandparent is tapped
        // to select the client.
        tap((View) find(content, "Keo Srey").getParent().getParent());
        tap(dialog.findViewById(R.id.tv_confirm));
        assertFalse(dialog.isShowing());
        // Confirming closes the dialog and writes the picked name into the form's client field.
        assertEquals("Keo Srey", ((TextView) form.findViewById(R.id.down_member)).getText().toString());
    }

    @Test
    public void cancelClosesTheSearchAndLeavesTheFormEmpty() {
        MemberMouMemberEditActivity form = openSearch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.tv_cancel));
        assertFalse(dialog.isShowing());
        // Cancelling leaves the client field with empty text.
        assertEquals("", ((TextView) form.findViewById(R.id.down_member)).getText().toString());
    }

    /** The MOU member form (reached through the MOU contract screens), whose client field opens the search. */
    private static MemberMouMemberEditActivity openSearch() {
        login();
        MemberMouMemberEditActivity form = start(MemberMouMemberEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MemberMouMemberEditActivity.class)
                        .putExtra("extra_mou_contract_id", "1301"));
        View field = form.findViewById(R.id.down_member);
        // The field is opened with a touch event here, so a bare ACTION_UP at (0,0) with zero
        // times is dispatched.
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // Both checks are needed, because getLatestDialog is null until some dialog has been
        // shown.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return form;
    }

    /** The text view under root that shows exactly this text, or null. */
    static TextView find(View root, String text) {
        // Matching is exact and case-sensitive on the whole text.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            // Children are searched in order, so when several views show the same text, the first
            // in depth-first order wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // null means no match, which the callers' awaits treat as not yet loaded.
        return null;
    }
}
