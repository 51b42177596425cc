package com.selvovik.co.client;

import static com.selvovik.co.client.ClientRequestSurveyTest.openRequest;
import static com.selvovik.co.client.ClientSearchTest.layout;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvovik.co.AppTestBase;
import com.selvovik.co.R;
import com.selvovik.co.module.ac.client.clientrequest.ClientRequestActivity;
import com.selvovik.co.module.ac.client.clientrequest.ClientRequestAssetsActivity;
import com.selvovik.co.module.ac.client.clientrequest.ClientRequestAssetsEditActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Clients: credit requests (assets: the request's mortgage list, picking the member's assets for it). */
public class ClientRequestAssetTest extends AppTestBase {

    @Test
    public void memberAssetPickedForTheRequestIsSaved() throws Exception {
        ClientRequestActivity request = openRequest();
        click(request, R.id.ll_client_detail_assets);
        ClientRequestAssetsActivity assets = next(request, ClientRequestAssetsActivity.class);
        RecyclerView groups = assets.findViewById(R.id.rv_assets_list);
        await(() -> groups.getAdapter().getItemCount() > 0);

        // the screen's edit entry (tv_topbar_right) is hidden; the edit screen is started as its click would start it
        ClientRequestAssetsEditActivity edit = start(ClientRequestAssetsEditActivity.class,
                new Intent(assets, ClientRequestAssetsEditActivity.class).putExtra("member_id", "101")
                        .putExtra("request_id", "701").putStringArrayListExtra("asset_ids", new ArrayList<>()));
        RecyclerView rv = edit.findViewById(R.id.rv_asset_select_list);
        await(() -> rv.getAdapter().getItemCount() > 0);
        layout(rv);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Land in Kandal", ((TextView) row.findViewById(R.id.tv_assets_name)).getText().toString());
        row.findViewById(R.id.check_select).performClick();
        GuaranteeAddTest.idle();
        click(edit, R.id.btn_submit);
        await(edit::isFinishing);
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        assertEquals("601", GuaranteeSelectTest.field("request_assets", "request_id", "701", "mortgage_asset_list"));
    }
}
