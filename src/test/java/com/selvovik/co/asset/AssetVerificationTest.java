/*
 * Drives the member asset screens through the UI and checks what the list, detail, add, research,
 * grade and video screens show after each step. Every test here starts from the client detail
 * screen that PersonalFileTest prepares. The static helpers chain screens: list() reaches the
 * expandable asset list, openDetail and openAdd go one level deeper, and landDetail joins them.
 * Several tests reopen screens to read back what an earlier step saved. For that reason, list,
 * openDetail and researchRow wait for a sign of loaded data before returning.
 */
package com.selvovik.co.asset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.selvovik.co.AppTestBase;
import com.selvovik.co.R;
import com.selvovik.co.bean.AssetsAddOther;
import com.selvovik.co.library.VideoLibTest;
import com.selvovik.co.module.ac.client.ClientDetailInfoActivity;
import com.selvovik.co.module.ac.client.verfication.AssetGradeDetailActivity;
import com.selvovik.co.module.ac.client.verfication.AssetsAddActivity;
import com.selvovik.co.module.ac.client.verfication.AssetsFileDetailsActivity;
import com.selvovik.co.module.ac.client.verfication.AssetsFileDetailsResearchActivity;
import com.selvovik.co.module.ac.client.verfication.AssetsFileList2Activity;
import com.selvovik.co.task2.TaskSaveTest;
import com.selvovik.co.video.TCVideoRecordActivity;
import com.selvovik.co.video.VideoListActivity;
import com.selvovik.co.video.videopreview.TCVideoPreviewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.List;

public class AssetVerificationTest extends AppTestBase {

    /**
     * The view must be a TextView. A missing id gives a NullPointerException and another view type
     * gives a ClassCastException. BusinessIncomeTest reuses this helper.
     */
    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The member's assets as the client detail screen opens them. */
    static AssetsFileList2Activity list() {
        // Every test in this class reaches the assets through this one client screen, so all of
        // them work on the same member's data.
        ClientDetailInfoActivity detail = PersonalFileTest.clientDetail();
        click(detail, R.id.ll_client_detail_assets_info);
        AssetsFileList2Activity list = next(detail, AssetsFileList2Activity.class);
        ExpandableListView lv = list.findViewById(R.id.expandable_lv);
        // A group count above zero and a visible list together mark the asset data as loaded.
        // Returning earlier would leave later group or flat-position lookups reading an empty
        // adapter.
        await(() -> lv.getExpandableListAdapter().getGroupCount() > 0 && lv.getVisibility() == View.VISIBLE);
        return list;
    }

    /** Names of the assets listed under the group at position g. */
    static String children(ExpandableListView lv, int g) {
        ExpandableListAdapter a = lv.getExpandableListAdapter();
        StringBuilder b = new StringBuilder();
        // For a group with no children the loop never runs and the result is the empty string.
        // Otherwise the names are joined with commas and no spaces.
        for (int c = 0; c < a.getChildrenCount(g); c++) {
            // A null convert view makes the adapter inflate a fresh row on each call, so rows can
            // be read without laying out the list.
            View row = a.getChildView(g, c, false, null, lv);
            b.append(b.length() == 0 ? "" : ",").append(((TextView) row.findViewById(R.id.tv_child_all_assets_name)).getText());
        }
        return b.toString();
    }

    /** Opens the detail of the asset at flat position pos of the expanded list. */
    static AssetsFileDetailsActivity openDetail(AssetsFileList2Activity list, int pos) {
        ExpandableListView lv = list.findViewById(R.id.expandable_lv);
        // pos counts group headers as well as children in the expanded list. For example, 1 is the
        // first child of group 0, because that group's header takes position 0.
        lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, 0);
        // Runs the click's queued main-looper work, so the detail screen has been started before
        // next looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        AssetsFileDetailsActivity detail = next(list, AssetsFileDetailsActivity.class);
        // A non-empty name is the sign that the asset's details have arrived.
        await(() -> text(detail, R.id.tv_assets_file_detail_name).length() > 0);
        return detail;
    }

    /**
     * Flat position 1 is the first child of group 0, right after that group's header. The tests
     * below expect it to be the land asset.
     */
    static AssetsFileDetailsActivity landDetail() {
        return openDetail(list(), 1);
    }

    static AssetsAddActivity openAdd(AssetsFileList2Activity list, int group) {
        ExpandableListView lv = list.findViewById(R.id.expandable_lv);
        // The add icon sits on the group header, so the group index picks the type of the new
        // asset. For example, group 2 opens the add screen titled Car in the test below.
        lv.getExpandableListAdapter().getGroupView(group, true, null, lv).findViewById(R.id.iv_assets_group_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return next(list, AssetsAddActivity.class);
    }

    static void field(AssetsAddActivity add, int i, String value) {
        RecyclerView rv = add.findViewById(R.id.rv_commonData);
        // Laying the form out first makes the holder at position i exist. Without it,
        // findViewHolderForAdapterPosition can return null and the next line throws.
        PersonalFileTest.layout(rv);
        ((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.et_add_asset_value)).setText(value);
    }

    @Test
    public void listGroupsMemberAssetsByTypeAndOpensDetail() {
        AssetsFileList2Activity list = list();
        ExpandableListView lv = list.findViewById(R.id.expandable_lv);
        ExpandableListAdapter a = lv.getExpandableListAdapter();
        // Three type groups are expected, with one asset each under groups 0 and 1 and the third
        // group titled Car.
        assertEquals(3, a.getGroupCount());
        assertEquals("Land in Kandal", children(lv, 0));
        assertEquals("Honda Dream", children(lv, 1));
        assertEquals("Evaluated price : 1,200.00", ((TextView) a.getChildView(1, 0, false, null, lv)
                .findViewById(R.id.tv_child_all_assets_evaluation)).getText().toString());
        assertEquals("Car", ((TextView) a.getGroupView(2, true, null, lv).findViewById(R.id.tv_assets_group_type_name)).getText().toString());

        AssetsFileDetailsActivity detail = openDetail(list, 1);
        assertEquals("Land in Kandal", text(detail, R.id.tv_assets_file_detail_name));
        assertEquals("LT-8899", text(detail, R.id.tv_assets_file_detail_sn));
        assertEquals("Land", text(detail, R.id.tv_assets_file_detail_type));
    }

    @Test
    public void addedAssetShowsUnderItsTypeWithItsOwnPictures() throws Exception {
        AssetsFileList2Activity list = list();
        AssetsAddActivity add = openAdd(list, 2);
        assertEquals("Car", text(add, R.id.tv_topbar_title));
        field(add, 0, "Lexus RX");
        field(add, 1, "PP-3C-1212");
        // Adds an extra picture row. Its image slot is then tapped and a photo taken for it.
        click(add, R.id.btn_car_add_other);
        PersonalFileTest.clickRow(add.findViewById(R.id.rv_add_image), 0, R.id.iv_add_asset_other_image);
        AssetImageAddressTest.takePhoto(add);
        // The activity's own list is read by reflection so the await below can see when the
        // picture's stored path is set. Submitting waits until then.
        List<AssetsAddOther> others = ReflectionHelpers.getField(add, "mOtherDataList");
        PersonalFileTest.layout(add.findViewById(R.id.rv_add_image));
        await(() -> others.get(0).getImageUrlPathValue() != null && !others.get(0).getImageUrlPathValue().isEmpty());
        click(add, R.id.btn_land_submit);
        await(add::isFinishing);

        // A fresh list screen is opened from the client screen, so the check reads what was saved
        // rather than the old screen's state.
        AssetsFileList2Activity again = list();
        assertEquals("Lexus RX", children(again.findViewById(R.id.expandable_lv), 2));
        // With one asset in each group, flat position 5 is the Car group's first child: headers
        // sit at 0, 2 and 4, and children at 1, 3 and 5.
        AssetsFileDetailsActivity detail = openDetail(again, 5);
        assertEquals("Car", text(detail, R.id.tv_assets_file_detail_type));
        RecyclerView shown = detail.findViewById(R.id.rv_assets_file_detail_image);
        await(() -> shown.getAdapter().getItemCount() > 0);
        PersonalFileTest.clickRow(shown, 0, R.id.iv_item_photo_show_photo_url);
        // Tapping the first picture starts a viewer whose picturePathList extra must hold exactly
        // the one path recorded when the photo was taken.
        List<?> paths = (List<?>) shadowOf(detail).getNextStartedActivity().getSerializableExtra("picturePathList");
        assertEquals(Collections.singletonList(others.get(0).getImageUrlPathValue()), paths);
    }

    static AssetsFileDetailsResearchActivity research(AssetsFileDetailsActivity detail) {
        // No waiting happens here; researchRow waits for the form rows instead.
        click(detail, R.id.tv_assets_file_detail_research);
        AssetsFileDetailsResearchActivity research = next(detail, AssetsFileDetailsResearchActivity.class);
        PersonalFileTest.layout(research.findViewById(R.id.rv_assets_file_detail_research_content));
        return research;
    }

    static EditText researchRow(AssetsFileDetailsResearchActivity research, int i) {
        RecyclerView rv = research.findViewById(R.id.rv_assets_file_detail_research_content);
        // the research form arrives from the back office after the screen opens
        await(() -> {
            // Each poll lays the list out again, because rows added after the last layout have no
            // view holder until the next one.
            PersonalFileTest.layout(rv);
            return rv.findViewHolderForAdapterPosition(i) != null;
        });
        return rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.edit_indutry_info_description_item);
    }

    @Test
    public void researchEditIsSavedAndShownAgain() {
        AssetsFileDetailsResearchActivity research = research(landDetail());
        // Row 2 of the land asset's form starts as Dirt. The second call finds the same holder and
        // edits its field.
        assertEquals("Dirt", researchRow(research, 2).getText().toString());
        researchRow(research, 2).setText("Paved");
        click(research, R.id.btn_assets_file_detail_research_content_sub);
        await(research::isFinishing);
        assertEquals(research.getString(R.string.success), ShadowToast.getTextOfLatestToast());

        // A new detail screen and a new research screen read the value back. This shows the edit
        // was stored, not only kept on the closed screen.
        assertEquals("Paved", researchRow(research(landDetail()), 2).getText().toString());
    }

    @Test
    public void gradeDetailOpensAndChangedGradeIsKept() {
        AssetsFileDetailsActivity detail = landDetail();
        // The name, stars and percentage are separated by two and then four spaces, so the
        // expected strings must keep that spacing.
        assertEquals("Good  (★★★)    (80%)", text(detail, R.id.tv_assets_file_detail_grade));
        click(detail, R.id.tv_assets_file_detail_grade);
        // The grade dialog serves two actions. Row 0's button opens that grade's info screen,
        // while tapping row 1's body selects it and asks for confirmation.
        Dialog grades = ShadowDialog.getLatestDialog();
        RecyclerView rv = grades.findViewById(R.id.rv_down_recyclerView);
        PersonalFileTest.clickRow(rv, 0, R.id.btn_grade_detail);
        AssetGradeDetailActivity info = next(detail, AssetGradeDetailActivity.class);
        assertEquals("Good", text(info, R.id.tv_grade_name));

        PersonalFileTest.clickRow(rv, 1, R.id.ll_grade);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        // The test waits for the success toast before reopening, so the new detail screen reflects
        // the confirmed choice of Fair at 60%.
        await(() -> detail.getString(R.string.success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Fair  (★★)    (60%)", text(landDetail(), R.id.tv_assets_file_detail_grade));
    }

    @Test
    public void assetWithoutRequiredFieldIsRefused() {
        // Only the first field is filled before submitting. The screen must then show
        // plese_add_info and stay open.
        AssetsAddActivity add = openAdd(list(), 1);
        field(add, 0, "Suzuki");
        click(add, R.id.btn_land_submit);
        assertEquals(add.getString(R.string.plese_add_info), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    /** Taps the video list's add tile, takes a video with the camera and uploads it from the preview. */
    static void recordAndUpload(VideoListActivity videos) throws Exception {
        RecyclerView grid = videos.findViewById(R.id.rv_video_list);
        // The add tile is the grid's last item, hence the index of the count minus one.
        PersonalFileTest.clickRow(grid, grid.getAdapter().getItemCount() - 1, R.id.rl_rv_video_item);
        ListView sources = ShadowDialog.getLatestDialog().findViewById(R.id.lv_down_listView);
        // Option 0 of the source dialog leads to the recorder screen fetched next.
        sources.performItemClick(sources.getAdapter().getView(0, null, sources), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        TCVideoRecordActivity recorder = next(videos, TCVideoRecordActivity.class);
        VideoLibTest.finishRecording(recorder, 15000);
        TCVideoPreviewActivity preview = next(recorder, TCVideoPreviewActivity.class);
        // Clearing earlier toasts makes the await below wait for this upload's own success.
        // Otherwise it could match a toast left by a previous upload in the same test.
        ShadowToast.reset();
        VideoLibTest.upload(preview);
        await(() -> videos.getString(R.string.success).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void twoVideosTakenOnTheAssetVideoListAreListedOnce() throws Exception {
        AssetsFileDetailsActivity detail = landDetail();
        AssetSurveyTest.menu(detail, R.string.video);
        VideoListActivity videos = next(detail, VideoListActivity.class);
        recordAndUpload(videos);
        // The second run starts from the same grid, whose last item is still the add tile.
        recordAndUpload(videos);

        AssetSurveyTest.menu(detail, R.string.video);
        RecyclerView again = next(detail, VideoListActivity.class).findViewById(R.id.rv_video_list);
        // Waiting for more than one item means the reopened list has loaded past the lone add
        // tile.
        await(() -> again.getAdapter().getItemCount() > 1);
        // the two videos, then the add tile
        assertEquals(3, again.getAdapter().getItemCount());
    }

    @Test
    public void aVideoTakenOnTheAssetVideoListIsDeletedFromTheBackOffice() throws Exception {
        AssetsFileDetailsActivity detail = landDetail();
        AssetSurveyTest.menu(detail, R.string.video);
        VideoListActivity videos = next(detail, VideoListActivity.class);
        // the officer waits for the list to load before adding, and for the added video to show
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        recordAndUpload(videos);
        RecyclerView grid = videos.findViewById(R.id.rv_video_list);
        // The loading dialog field set to null, plus more than the add tile, shows that the list
        // reflects the upload.
        await(() -> ReflectionHelpers.getField(videos, "mLoadingDialog") == null && grid.getAdapter().getItemCount() > 1);
        int count = grid.getAdapter().getItemCount();
        String asset = videos.getIntent().getStringExtra("relativeID");
        // TaskSaveTest.count gives the stored videos rows whose relative_id matches this asset's
        // relativeID. The delete must lower this count by exactly one.
        int stored = TaskSaveTest.count("videos", "relative_id", asset);

        // count - 2 is the last video, the item just before the trailing add tile.
        PersonalFileTest.clickRow(grid, count - 2, R.id.iv_rv_video_cancal_item);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        // The grid shrinking by one item shows the delete has finished before the stored count is
        // checked.
        await(() -> grid.getAdapter().getItemCount() == count - 1);
        assertEquals(stored - 1, TaskSaveTest.count("videos", "relative_id", asset));
    }
}
