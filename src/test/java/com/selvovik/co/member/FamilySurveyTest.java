/*
 * Tests the family survey screen: adding a member with a photo, then that member's education and
 * work from the member detail; adding, reopening and deleting a transport; and refusing a member
 * without a name. Each test starts at `openSurvey`, which waits for a known member's name before
 * any tap. Dates come from date wheels, so they are read back from their label and passed through
 * `padded` to match the zero-padded dates the other screens show. Each sub screen goes back to its
 * caller through `back`, and the caller is then waited on until the new text appears.
 */
package com.selvovik.co.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.asset.AssetImageAddressTest;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.module.ac.client.ClientDetailInfoActivity;
import com.selvovik.co.module.ac.client.familysurvey.FamilyMemberAddActivity;
import com.selvovik.co.module.ac.client.familysurvey.FamilyMemberAddEditEducationActivity;
import com.selvovik.co.module.ac.client.familysurvey.FamilyMemberAddEditWorkActivity;
import com.selvovik.co.module.ac.client.familysurvey.FamilyMemberDetailActivity;
import com.selvovik.co.module.ac.client.familysurvey.FamilySurveyActivity;
import com.selvovik.co.module.ac.client.familysurvey.FamilyTransportAddEditActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Locale;

/** Family survey: members with their education and work, and the family's transport. */
public class FamilySurveyTest extends MemberTestBase {

    private FamilySurveyActivity openSurvey() {
        login();
        ClientDetailInfoActivity detail = clientDetail();
        click(detail, R.id.ll_client_detail_family_survey);
        FamilySurveyActivity survey = next(detail, FamilySurveyActivity.class);
        // A known member's name showing means the survey has loaded its members.
        awaitText(survey, "Chea Mony");
        return survey;
    }

    @Test
    public void addMemberThenEducationAndWorkShowInTheSurveyAndDetail() throws Exception {
        FamilySurveyActivity survey = openSurvey();
        click(survey, R.id.tv_family_survey_member_add);
        FamilyMemberAddActivity add = open(survey, FamilyMemberAddActivity.class);
        type(add, R.id.et_add_family_member_name, "Sok Dara");
        pick(add, R.id.tv_add_family_member_gender, 0);
        pickDate(add, R.id.tv_add_family_member_birthday);
        // The picked date is not known in advance, so it is read from the label and padded to the
        // form the survey and detail screens use.
        String birthday = padded(((TextView) add.findViewById(R.id.tv_add_family_member_birthday)).getText().toString());
        pick(add, R.id.tv_add_family_member_relationship, 1);
        RecyclerView added = add.findViewById(R.id.rv_add_family_member_photo);
        MouEditTest.tall(added);
        // Tapping the first photo slot starts a photo capture, which `takePhoto` answers.
        added.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_item_photo_show_photo_url).performClick();
        AssetImageAddressTest.takePhoto(add);
        PhotosRvSubShowMultipleAdapter uploads = (PhotosRvSubShowMultipleAdapter) added.getAdapter();
        MouEditTest.tall(added);
        // Waits for two adapter items and no running upload, so the photo's URL is set before it
        // is read and before the submit.
        await(() -> uploads.getItemCount() == 2 && !uploads.isUploadings());
        // Reads the uploaded photo's URL from the activity's private `photoList` through
        // reflection, so the viewer's path list can be compared with it later.
        String photo = ((List<ImageListBean>) ReflectionHelpers.getField(add, "photoList")).get(0).getImageUrlPathValue();
        click(add, R.id.btn_add_family_member_submit);
        back(survey, add);
        awaitText(survey, "Sok Dara");
        assertShows(survey, birthday);

        clickRow(survey.findViewById(R.id.rv_family_survey_family_members), "Sok Dara");
        FamilyMemberDetailActivity member = open(survey, FamilyMemberDetailActivity.class);
        awaitText(member, "Sok Dara");
        assertShows(member, birthday);
        // Relationship pick 1 must appear on the member detail as "Parent".
        assertShows(member, "Parent");
        RecyclerView photos = member.findViewById(R.id.rv_detail_family_member_photo);
        await(() -> photos.getAdapter().getItemCount() == 1);
        MouEditTest.tall(photos);
        // Tapping the shown photo starts the image viewer, whose `picturePathList` must hold only
        // the uploaded URL.
        photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_photo_common_show).performClick();
        idle();
        assertEquals("[" + photo + "]",
                shadowOf(member).getNextStartedActivity().getSerializableExtra("picturePathList").toString());

        click(member, R.id.tv_detail_family_member_education_add);
        FamilyMemberAddEditEducationActivity education = open(member, FamilyMemberAddEditEducationActivity.class);
        pick(education, R.id.tv_add_family_member_education_degree, 1);
        pick(education, R.id.tv_add_family_member_education_school_type, 0);
        type(education, R.id.et_add_family_member_education_school, "Hun Sen High");
        click(education, R.id.btn_add_family_member_education_submit);
        back(member, education);
        awaitText(member, "Hun Sen High");
        // Degree pick 1 must appear on the detail as "High school", next to the typed school name.
        assertShows(member, "High school");

        click(member, R.id.tv_detail_family_member_work_experience_add);
        FamilyMemberAddEditWorkActivity work = open(member, FamilyMemberAddEditWorkActivity.class);
        type(work, R.id.et_add_family_member_work_company_name, "Angkor Mill");
        type(work, R.id.et_add_family_member_work_company_phone, "012345678");
        type(work, R.id.et_add_family_member_work_position, "Driver");
        pickDate(work, R.id.tv_add_family_member_work_start_date);
        click(work, R.id.btn_add_family_member_work_submit);
        back(member, work);
        awaitText(member, "Angkor Mill");
    }

    @Test
    public void addedTransportIsListedAndCanBeDeleted() {
        FamilySurveyActivity survey = openSurvey();
        // Adds a second member first, so the survey lists two members and a transport by the time
        // "Add transport" is tapped by its text.
        back(survey, submitMember(survey, "Keo Vanna"));
        awaitText(survey, "Keo Vanna");
        click(survey, R.id.iv_family_survey_transport_add);
        FamilyTransportAddEditActivity add = open(survey, FamilyTransportAddEditActivity.class);
        pick(add, R.id.tv_add_family_transport_type, 0);
        type(add, R.id.et_add_family_transport_brand, "Honda");
        type(add, R.id.et_add_family_transport_model, "Dream 125");
        type(add, R.id.et_add_family_transport_plate_number, "1A-2345");
        pickDate(add, R.id.tv_add_family_transport_buy_date);
        String buyDate = padded(((TextView) add.findViewById(R.id.tv_add_family_transport_buy_date)).getText().toString());
        click(add, R.id.btn_add_family_transport_submit);
        back(survey, add);
        awaitText(survey, "1A-2345");
        assertShows(survey, "Motorbike");
        // with two members and the transport listed, "Add transport" is still in a finger's reach
        tap(survey.getWindow(), "Add transport");
        // Only checks that the tap started the transport form; that form is not used.
        next(survey, FamilyTransportAddEditActivity.class);

        RecyclerView transports = survey.findViewById(R.id.rv_family_survey_transport);
        // Tapping the listed transport opens the same add/edit screen, filled with the saved brand
        // and the padded buy date.
        clickRow(transports, "1A-2345");
        FamilyTransportAddEditActivity edit = open(survey, FamilyTransportAddEditActivity.class);
        assertEquals("Honda", ((android.widget.EditText) edit.findViewById(R.id.et_add_family_transport_brand)).getText().toString());
        assertEquals(buyDate, ((TextView) edit.findViewById(R.id.tv_add_family_transport_buy_date)).getText().toString());
        click(edit, R.id.btn_add_family_transport_delete);
        // The delete asks for confirmation, and `confirm` answers it. After going back, the survey
        // must no longer show the plate.
        confirm();
        back(survey, edit);
        await(() -> !text(survey).contains("1A-2345"));
    }

    /** A date as the date wheels give it ("1990-3-4") the way the screens show dates ("1990-03-04"). */
    private static String padded(String date) {
        // For example, "1990-3-4" splits into "1990", "3" and "4". Month and day are parsed and
        // printed with %02d, giving "1990-03-04". Locale.US keeps the digits ASCII.
        String[] d = date.split("-");
        return String.format(Locale.US, "%s-%02d-%02d", d[0], Integer.parseInt(d[1]), Integer.parseInt(d[2]));
    }

    @Test
    public void memberWithoutNameIsRefused() {
        // An empty name with every other field picked must produce the please-input toast and
        // leave the add screen open.
        FamilyMemberAddActivity add = submitMember(openSurvey(), "");
        assertEquals(add.getString(R.string.plese_input_content), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    /** Adds a member with the name (the other fields picked) and submits. */
    private FamilyMemberAddActivity submitMember(FamilySurveyActivity survey, String name) {
        // Returns right after the submit without waiting. One caller goes back to the survey, and
        // the other checks the refusal on the returned screen.
        click(survey, R.id.tv_family_survey_member_add);
        FamilyMemberAddActivity add = open(survey, FamilyMemberAddActivity.class);
        type(add, R.id.et_add_family_member_name, name);
        pick(add, R.id.tv_add_family_member_gender, 0);
        pickDate(add, R.id.tv_add_family_member_birthday);
        pick(add, R.id.tv_add_family_member_relationship, 0);
        click(add, R.id.btn_add_family_member_submit);
        return add;
    }
}
