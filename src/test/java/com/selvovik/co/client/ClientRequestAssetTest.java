/*
 * Tests the asset side of a credit request: picking the member's assets on the request's edit
 * screen, and seeing them offered again on a new request that repays this request's loan. It also
 * covers the request's assets grouped by type, and an asset's detail and file. row() is the shared
 * lookup for a laid-out RecyclerView row by the text in one of its views, and other test classes
 * use it too. The first test saves land as the request's mortgage in the back office. The second
 * sets the mortgage directly in the stored request and restores the old value in a finally block.
 */
package com.selvovik.co.client;

import static com.selvovik.co.client.ClientRequestEditTest.openEdit;
import static com.selvovik.co.client.ClientRequestSurveyTest.openRequest;
import static com.selvovik.co.client.ClientSearchTest.layout;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selvovik.co.AppTestBase;
import com.selvovik.co.R;
import com.selvovik.co.module.ac.client.clientrequest.ClientRequestActivity;
import com.selvovik.co.module.ac.client.clientrequest.ClientRequestAssetsActivity;
import com.selvovik.co.module.ac.client.clientrequest.ClientRequestAssetsDetailActivity;
import com.selvovik.co.module.ac.client.clientrequest.ClientRequestEditActivity;
import com.selvovik.co.module.ac.client.clientrequest.ClientRequestEditAssetActivity;
import com.selvovik.co.module.ac.client.verfication.AssetsFileDetailsActivity;
import com.selvovik.co.task2.TaskSaveTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Clients: credit requests (assets: picking the member's assets for the request, its mortgage list, an asset's detail). */
public class ClientRequestAssetTest extends AppTestBase {

    /** The request edit screen's asset step, with the member's assets loaded. */
    static ClientRequestEditAssetActivity openAssetSelect(ClientRequestEditActivity edit) {
        click(edit, R.id.ll_client_request_edit_assets);
        ClientRequestEditAssetActivity select = next(edit, ClientRequestEditAssetActivity.class);
        RecyclerView rv = select.findViewById(R.id.rv_asset_select_list);
        // The land row appearing marks the member's asset list as loaded.
        await(() -> row(rv, R.id.tv_assets_name, "Land in Kandal") != null);
        return select;
    }

    /** The laid-out row whose view id shows this text. */
    static View row(RecyclerView rv, int id, String text) {
        // The list is laid out on every call, so a caller awaiting a row sees rows that arrived
        // since its last call.
        layout(rv);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            // Positions with no holder, and rows without this view, are passed over.
            TextView view = holder == null ? null : holder.itemView.findViewById(id);
            // The first matching row wins. When nothing matches, null comes back, which await
            // callers treat as not loaded yet.
            if (view != null && text.equals(view.getText().toString())) return holder.itemView;
        }
        return null;
    }

    @Test
    public void memberAssetTickedForTheRequestIsItsMortgage() throws Exception {
        ClientRequestEditAssetActivity select = openAssetSelect(openEdit(openRequest()));
        row(select.findViewById(R.id.rv_asset_select_list), R.id.tv_assets_name, "Land in Kandal")
                .findViewById(R.id.check_select).performClick();
        GuaranteeAddTest.idle();
        click(select, R.id.btn_client_request_edit_asset);
        await(select::isFinishing);
        // The toast is compared against the literal "Success" here.
        assertEquals("Success", ShadowToast.getTextOfLatestToast());

        // reopened, the asset is among the selected ones
        RecyclerView again = openAssetSelect(openEdit(openRequest())).findViewById(R.id.rv_asset_select_list);
        // The land now shows among the selected rows, with its number LT-8899.
        assertEquals("LT-8899", ((TextView) row(again, R.id.tv_selected_asset_name, "Land in Kandal")
                .findViewById(R.id.tv_selected_asset_sn)).getText().toString());

        // a new request repaying this request's loan (C-2024-0001) offers the land as selected
        RecyclerView offered = ClientRequestAddTest.assetStep(GuaranteeAddTest.openClient("sophal"), "C-2024-0001").findViewById(R.id.rv_asset_select_list);
        // Repaying C-2024-0001 makes the new request's asset step list the land as already
        // selected.
        await(() -> row(offered, R.id.tv_selected_asset_name, "Land in Kandal") != null);

        // the request's assets, one group a type, and the asset's detail
        ClientRequestActivity request = openRequest();
        click(request, R.id.ll_client_detail_assets);
        ClientRequestAssetsActivity assets = next(request, ClientRequestAssetsActivity.class);
        RecyclerView groups = assets.findViewById(R.id.rv_assets_list);
        // One group, since the request's assets are all of one type, land.
        await(() -> groups.getAdapter().getItemCount() == 1);
        View land = row(groups, R.id.tv_asset_group_type, "Land");
        // Each group row holds its own list of that group's assets, under the same id as the outer
        // list.
        RecyclerView inGroup = land.findViewById(R.id.rv_assets_list);
        row(inGroup, R.id.tv_client_request_asset_name, "Land in Kandal").findViewById(R.id.ll_client_request_asset_item).performClick();
        ClientRequestAssetsDetailActivity detail = next(assets, ClientRequestAssetsDetailActivity.class);
        TextView valuation = detail.findViewById(R.id.tv_assets_survey_valuation);
        await(() -> valuation.getText().length() > 0);
        // the land's valuation as the back office holds it now (an evaluation elsewhere changes it)
        String stored = GuaranteeSelectTest.field("assets", "uid", "601", "officer_evaluation");
        // Formatted with US grouping and two decimals; for example, a stored "85000" shows as
        // "85,000.00".
        assertEquals(String.format(java.util.Locale.US, "%,.2f", Double.parseDouble(stored)), valuation.getText().toString());
    }

    @Test
    public void requestAssetDetailOpensTheAssetsFile() throws Exception {
        // the land is the request's mortgage, as the back office keeps it once the asset step is saved
        JsonObject stored = null;
        // Finds request 701 among the stored requests.
        for (JsonElement e : TaskSaveTest.stored("requests"))
            if ("701".equals(e.getAsJsonObject().get("uid").getAsString())) stored = e.getAsJsonObject();
        // Kept so the finally block can put the original back; null means the field was absent.
        JsonElement kept = stored.get("mortgage_asset_ids");
        synchronized (backend.Backend.class) {
            // Asset 601 is the land, the same asset whose valuation the first test reads.
            stored.addProperty("mortgage_asset_ids", "601");
        }
        try {
            ClientRequestActivity request = openRequest();
            click(request, R.id.ll_client_detail_assets);
            ClientRequestAssetsActivity assets = next(request, ClientRequestAssetsActivity.class);
            RecyclerView groups = assets.findViewById(R.id.rv_assets_list);
            await(() -> groups.getAdapter().getItemCount() == 1);
            RecyclerView inGroup = row(groups, R.id.tv_asset_group_type, "Land").findViewById(R.id.rv_assets_list);
            row(inGroup, R.id.tv_client_request_asset_name, "Land in Kandal").findViewById(R.id.ll_client_request_asset_item).performClick();
            ClientRequestAssetsDetailActivity detail = next(assets, ClientRequestAssetsDetailActivity.class);
            TextView valuation = detail.findViewById(R.id.tv_assets_survey_valuation);
            await(() -> valuation.getText().length() > 0);
            // the land has no research pictures yet; its file opens all the same
            click(detail, R.id.tv_topbar_right);
            AssetsFileDetailsActivity file = next(detail, AssetsFileDetailsActivity.class);
            // The file screen has loaded once it shows the land's name.
            await(() -> "Land in Kandal".equals(((TextView) file.findViewById(R.id.tv_assets_file_detail_name)).getText().toString()));
        } finally {
            synchronized (backend.Backend.class) {
                // An absent field is removed again rather than stored, so the request looks as it
                // did before the test.
                if (kept == null) stored.remove("mortgage_asset_ids");
                else stored.add("mortgage_asset_ids", kept);
            }
        }
    }
}
