/*
 * Tests a client's fingerprint collection. The list is opened from a popup menu on the detail
 * screen. The tests collect three fingers with the reader and submit them, and also save a draft
 * after one finger and resume it. `openList` returns the list's controller so the test can return
 * to it after the collect screen finishes. `connect` taps the connect button and checks the device
 * label. `collected` tells whether a finger slot is done from the drawable resource behind that
 * slot's image.
 */
package com.selvovik.co.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.module.ac.client.ClientDetailInfoActivity;
import com.selvovik.co.module.ac.client.fingerprint.CollectFingerprint1Activity;
import com.selvovik.co.module.ac.client.fingerprint.CollectFingerprintListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Fingerprint collection of a client with the USB reader: collect three, submit; save a draft and resume it. */
public class FingerprintCollectTest extends RequestScreensTestBase {

    /** After login: the client's fingerprints, opened from the detail screen's menu. */
    private ActivityController<CollectFingerprintListActivity> openList() {
        login();
        ClientDetailInfoActivity detail = clientDetail();
        click(detail, R.id.btn_topbar_right);
        // The menu is the application's latest popup window. Its rows are built from the adapter
        // and searched for the collect fingerprint label, so no row order is assumed.
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lv_popup_window);
        String item = detail.getString(R.string.collect_fingerprint);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            View row = menu.getAdapter().getView(i, null, menu);
            // Clicks every row that matches, not only the first.
            if (shows(row, item)) menu.performItemClick(row, i, i);
        }
        ActivityController<CollectFingerprintListActivity> list = enter(detail, CollectFingerprintListActivity.class);
        // The button shows, with Collect or Recollect, once the list is answered.
        await(list.get().findViewById(R.id.btn_collect_fingerprint_list)::isShown);
        return list;
    }

    /** Whether a view not on screen yet has a text view showing the text. */
    private static boolean shows(View view, String wanted) {
        // A TextView matches only on exact text. A group is searched depth-first through its
        // children, and any other view never matches.
        if (view instanceof TextView) return wanted.equals(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), wanted)) return true;
        }
        return false;
    }

    private static boolean collected(CollectFingerprint1Activity collect, int id) {
        ImageView done = collect.findViewById(id);
        // A slot is done only when its image has a drawable created from the
        // `information_complete` resource; no drawable means not collected.
        return done.getDrawable() != null && shadowOf(done.getDrawable()).getCreatedFromResId() == R.drawable.information_complete;
    }

    private static CollectFingerprint1Activity connect(CollectFingerprint1Activity collect) {
        click(collect, R.id.btn_collect_fingerprint_connect_machine);
        // The label must name the reader before any collect tap.
        assertEquals("USB Fingerprint Reader", ((TextView) collect.findViewById(R.id.tv_show_device)).getText().toString());
        return collect;
    }

    @Test
    public void threeCollectedFingersAreSubmittedAndListed() {
        ActivityController<CollectFingerprintListActivity> screen = openList();
        CollectFingerprintListActivity list = screen.get();
        click(list, R.id.btn_collect_fingerprint_list);
        CollectFingerprint1Activity collect = connect(next(list, CollectFingerprint1Activity.class));
        View submit = collect.findViewById(R.id.btn_collect_fingerprint_submit);
        // Three collect taps must enable the submit button. The test waits for that before
        // submitting.
        for (int i = 0; i < 3; i++) click(collect, R.id.btn_collect_fingerprint_collect);
        await(submit::isEnabled);
        click(collect, R.id.btn_collect_fingerprint_submit);
        await(collect::isFinishing);

        returnTo(screen);
        RecyclerView fingers = list.findViewById(R.id.rv_collect_fingerprint_list);
        // Back on the list, there must be exactly three fingers, and the button label must switch
        // to recollect.
        await(() -> fingers.getAdapter().getItemCount() == 3);
        assertShows(list, "Sok Dara");
        assertShows(list, list.getString(R.string.recollect));
    }

    @Test
    public void savedDraftIsResumedWithItsFinger() {
        ActivityController<CollectFingerprintListActivity> screen = openList();
        CollectFingerprintListActivity list = screen.get();
        click(list, R.id.btn_collect_fingerprint_list);
        CollectFingerprint1Activity collect = connect(next(list, CollectFingerprint1Activity.class));
        click(collect, R.id.btn_collect_fingerprint_collect);
        await(() -> collected(collect, R.id.iv_collect_fingerprint_success1));
        click(collect, R.id.btn_save_draft);
        // Saving a draft finishes the screen within the click, so the test checks finishing
        // directly, without waiting.
        assertTrue(collect.isFinishing());

        returnTo(screen);
        assertEquals(View.VISIBLE, list.findViewById(R.id.btn_start_from_draft).getVisibility());
        click(list, R.id.btn_start_from_draft);
        CollectFingerprint1Activity resumed = next(list, CollectFingerprint1Activity.class);
        // The resumed draft has only the first finger done and submit disabled. After
        // reconnecting, two more collects make three and enable submit.
        assertTrue(collected(resumed, R.id.iv_collect_fingerprint_success1));
        assertFalse(collected(resumed, R.id.iv_collect_fingerprint_success2));
        assertFalse(resumed.findViewById(R.id.btn_collect_fingerprint_submit).isEnabled());
        connect(resumed);
        click(resumed, R.id.btn_collect_fingerprint_collect);
        click(resumed, R.id.btn_collect_fingerprint_collect);
        await(resumed.findViewById(R.id.btn_collect_fingerprint_submit)::isEnabled);
    }
}
