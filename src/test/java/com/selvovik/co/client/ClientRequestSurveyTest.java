/*
 * Covers the social surveys of a credit request. openRequest walks from sophal's client detail
 * through the request history to the request screen. openAddSurvey opens the add form from the
 * top-bar menu of the survey list. One test adds a survey and then finds it in the list and in its
 * detail; the other sees a form with only a name refused. The edit, image and audit tests also
 * reach a request through openRequest.
 */
package com.selvovik.co.client;

import static com.selvovik.co.client.ClientRequestTest.openRequests;
import static com.selvovik.co.client.ClientSearchTest.layout;
import static com.selvovik.co.client.GuaranteeAddTest.openClient;
import static com.selvovik.co.client.ClientSearchTest.text;
import static com.selvovik.co.client.GuaranteeAddTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.selvovik.co.AppTestBase;
import com.selvovik.co.R;
import com.selvovik.co.module.ac.client.clientrequest.ClientRequestActivity;
import com.selvovik.co.module.ac.client.clientrequest.ClientRequestListOrHistoryActivity;
import com.selvovik.co.module.ac.client.clientrequest.ClientRequestSocialSurveyActivity;
import com.selvovik.co.module.ac.client.clientrequest.ClientRequestSocialSurveyDetailActivity;
import com.selvovik.co.module.ac.client.clientrequest.ClientRequestSocialSurveyListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Clients: credit requests (social survey: add, list, detail). */
public class ClientRequestSurveyTest extends AppTestBase {

    /** Opens sophal's credit request from the history list. */
    public static ClientRequestActivity openRequest() {
        // The openClient used here is the GuaranteeAddTest one, not ClientSearchTest's. It waits
        // for the tab's first page before it searches.
        ClientRequestListOrHistoryActivity list = openRequests(openClient("sophal"));
        RecyclerView rv = list.findViewById(R.id.lv_client_request_listview);
        // Row 0 is taken as sophal's request. openRequests has already laid the list out, so the
        // row's holder exists.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_client_request_all_item).performClick();
        ClientRequestActivity request = next(list, ClientRequestActivity.class);
        RecyclerView header = request.findViewById(R.id.lv_client_request);
        // Once loaded, the request's header list holds exactly one row, and openEdit relies on
        // that row being there.
        await(() -> header.getAdapter().getItemCount() == 1);
        return request;
    }

    static ClientRequestSocialSurveyActivity openAddSurvey(ClientRequestSocialSurveyListActivity surveys) {
        click(surveys, R.id.btn_topbar_right);
        // The menu is a popup window, not a dialog, so it is found through the application's
        // shadow as the latest popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView menu = popup.getContentView().findViewById(R.id.lv_popup_window);
        // Row 0 of the menu is the add entry. A null view is passed, so the item handler must work
        // from the position alone.
        menu.performItemClick(null, 0, 0);
        return next(surveys, ClientRequestSocialSurveyActivity.class);
    }

    @Test
    public void addedSurveyIsListedAndShownInDetail() {
        ClientRequestActivity request = openRequest();
        click(request, R.id.ll_client_detail_social_survey);
        ClientRequestSocialSurveyListActivity surveys = next(request, ClientRequestSocialSurveyListActivity.class);

        ClientRequestSocialSurveyActivity add = openAddSurvey(surveys);
        type(add, R.id.edit_survey_name, "Lim Nary");
        // Picks the first survey type; leaving it unpicked is the case the second test checks.
        pick(add, R.id.down_select_survey_type, 0);
        type(add, R.id.edit_survey_phone_number, "12345678");
        type(add, R.id.edit_evaluation, "Pays on time");
        click(add, R.id.btn_survey_submit);
        await(add::isFinishing);
        // The toast text is compared as a literal here, unlike the string resources the other
        // tests compare against.
        assertEquals("Submit Success", ShadowToast.getTextOfLatestToast());

        click(request, R.id.ll_client_detail_social_survey);
        // Opened again from the request screen, so the list is loaded afresh and must show the new
        // survey as its only row.
        ClientRequestSocialSurveyListActivity again = next(request, ClientRequestSocialSurveyListActivity.class);
        RecyclerView list = again.findViewById(R.id.rv_survey_item);
        await(() -> list.getAdapter().getItemCount() == 1);
        layout(list);
        assertEquals("12345678", ClientRequestTest.itemText(list, 0, R.id.tv_survey_phone));
        assertEquals("Sok Dara", ClientRequestTest.itemText(list, 0, R.id.tv_survey_creator));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_survey_list_item).performClick();
        ClientRequestSocialSurveyDetailActivity detail = next(again, ClientRequestSocialSurveyDetailActivity.class);
        assertEquals("Lim Nary", text(detail, R.id.tv_survey_name));
        assertEquals("Pays on time", text(detail, R.id.tv_evaluation));
    }

    @Test
    public void surveyWithoutTypeIsRefused() {
        ClientRequestActivity request = openRequest();
        click(request, R.id.ll_client_detail_social_survey);
        ClientRequestSocialSurveyActivity add = openAddSurvey(next(request, ClientRequestSocialSurveyListActivity.class));
        type(add, R.id.edit_survey_name, "Lim Nary");
        // Only the name is filled: type, phone and evaluation stay empty. The toast below is the
        // one the form shows for an incomplete edit.
        click(add, R.id.btn_survey_submit);
        assertEquals("You've not completed the edit.\nPlease check your input. ", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }
}
