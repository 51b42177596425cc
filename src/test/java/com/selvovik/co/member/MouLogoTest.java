/*
 * Logs in, opens the MOU detail from the MOU list, then opens the main-info edit and takes a logo
 * photo there. After the upload reports success and the logo has an http URL, the info is saved
 * and the save toast is checked. The detail is then paused and resumed. Tapping its logo must
 * start an image screen that gets the same URL.
 */
package com.selvovik.co.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.selvovik.co.R;
import com.selvovik.co.asset.AssetImageAddressTest;
import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.MainActivity;
import com.selvovik.co.module.ac.client.mou.MemberMouDetailActivity;
import com.selvovik.co.module.ac.client.mou.MemberMouIndexActivity;
import com.selvovik.co.module.ac.client.mou.MemberMouMainEditActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Member MOU: the main info's logo, taken with the camera, uploaded, saved and shown on the detail. */
public class MouLogoTest extends MemberTestBase {

    @Test
    public void logoTakenAndSavedIsShownOnTheDetail() throws Exception {
        MainActivity main = login();
        click(main, R.id.btn_main_mou);
        MemberMouIndexActivity index = next(main, MemberMouIndexActivity.class);
        awaitText(index, "Golden Garment 2024");
        clickRow(index.findViewById(R.id.rv_member_mou_list), "Golden Garment 2024");
        Intent intent = shadowOf(index).getNextStartedActivity();
        // A controller is built from the queued intent so the detail can be paused and resumed
        // after the edit closes.
        ActivityController<MemberMouDetailActivity> screen = build(MemberMouDetailActivity.class, intent);
        MemberMouDetailActivity detail = screen.get();
        awaitText(detail, "Golden Garment");

        click(detail, R.id.tv_member_mou_main_info_edit);
        MemberMouMainEditActivity edit = next(detail, MemberMouMainEditActivity.class);
        RequestScreensTestBase.awaitLoaded();
        click(edit, R.id.iv_mou_logo);
        AssetImageAddressTest.takePhoto(edit);
        // The upload state is read from the edit screen's private mLogoBean field by reflection,
        // so the test depends on that field name.
        UploadBean logo = ReflectionHelpers.getField(edit, "mLogoBean");
        await(logo::getIsUploadSuccess);
        String url = logo.getImageUrlPathValue();
        // The URL is the failure message, so a wrong value shows in the report.
        assertTrue(url, url.startsWith("http"));
        click(edit, R.id.btn_mou_main_submit);
        await(edit::isFinishing);
        // The toast is read after the edit screen has finished.
        assertEquals(edit.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());

        screen.pause().resume();
        idle();
        // The tap is repeated until a start is queued, since the logo may not respond until the
        // detail has reloaded. peek leaves the intent in the queue for the read that follows.
        await(() -> {
            click(detail, R.id.iv_member_mou_logo);
            return shadowOf(detail).peekNextStartedActivity() != null;
        });
        Intent shown = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImageShowActivity.class.getName(), shown.getComponent().getClassName());
        // The image screen receives the uploaded URL in its imagePath extra.
        assertEquals(url, shown.getStringExtra("imagePath"));
    }
}
