package com.selvovik.co.member;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.selvovik.co.R;
import com.selvovik.co.module.ac.client.ClientDetailInfoActivity;
import com.selvovik.co.module.ac.client.clientrequest.ClientRequestActivity;
import com.selvovik.co.module.ac.client.clientrequest.ClientRequestListOrHistoryActivity;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Member-area steps for screens the officer comes back to: they reload in onResume. */
public abstract class RequestScreensTestBase extends MemberTestBase {

    /** Like next(), keeping the controller so the screen can be left and come back to. */
    static <T extends Activity> ActivityController<T> enter(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return build(type, intent);
    }

    /** Waits until the loading dialog the screen showed last is gone: its data has come. */
    static void awaitLoaded() {
        Dialog loading = ShadowDialog.getLatestDialog();
        await(() -> loading == null || !loading.isShowing());
    }

    /** The officer is back on the screen after the one it opened closed. */
    static <T extends Activity> T returnTo(ActivityController<T> screen) {
        screen.pause().stop().restart().start().resume();
        idle();
        return screen.get();
    }

    /** After login: the client's credit request as the request history opens it. */
    static ClientRequestActivity clientRequest() {
        ClientDetailInfoActivity detail = clientDetail();
        click(detail, R.id.ll_client_detail_client_request);
        ClientRequestListOrHistoryActivity list = next(detail, ClientRequestListOrHistoryActivity.class);
        RecyclerView rv = list.findViewById(R.id.lv_client_request_listview);
        await(() -> rv.getAdapter().getItemCount() > 0);
        idle();
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_client_request_all_item).performClick();
        return next(list, ClientRequestActivity.class);
    }
}
