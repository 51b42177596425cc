/*
 * Covers adding extra pictures to an asset and picking its address through nested levels. source
 * and takePhoto drive the picture flow: the source dialog row is matched by its string resource,
 * the location step's result is returned with a filled WatermarkBean, and the gallery picker is
 * then answered with a camera picture. The image test reads the add screen's private photo list by
 * reflection to wait for the upload URL, then checks that the reopened detail passes that URL on
 * when its last picture is tapped. pickAddress checks and taps the first row at each address
 * level.
 */
package com.selvovik.co.asset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.selvovik.co.AppTestBase;
import com.selvovik.co.R;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.module.ac.client.verfication.AddressDetailForAssetsActivity;
import com.selvovik.co.module.ac.client.verfication.AssetsFileDetailsActivity;
import com.selvovik.co.module.ac.client.verfication.AssetsOtherImageAddActivity;
import com.selvovik.co.module.ac.client.verfication.SelectAddressForAssetsDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import cn.finalteam.galleryfinal.GalleryRequestActivity;
import cn.finalteam.galleryfinal.bean.WatermarkBean;

/** An asset's other images (picked, uploaded, listed on its detail) and its four-level address. */
public class AssetImageAddressTest extends AppTestBase {

    /** Taps the row with this text in the picture-source dialog. */
    public static void source(int text) {
        // The source dialog is the newest dialog, a list whose items are compared with the
        // resource string.
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.lv_down_listView);
        String name = RuntimeEnvironment.getApplication().getString(text);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // equals is called on the string, so an item only matches if it is a String with the
            // same text.
            if (name.equals(list.getAdapter().getItem(i))) {
                // A real row view from the adapter is passed so listeners that read the clicked
                // view get one.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                // Runs the work the tap posts before returning to the caller.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // On a miss every offered item is joined into the message, comma after each.
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) b.append(list.getAdapter().getItem(i)).append(',');
        throw new AssertionError("no source " + name + " in " + b);
    }

    /**
     * Takes a picture as the app asks for it from the screen: the photo-location step answers
     * with a place, then GalleryFinal's picker gets a real picture from the camera.
     */
    public static void takePhoto(Activity screen) throws Exception {
        source(R.string.camera);
        // Choosing the camera first starts a location activity whose intent carries the
        // WatermarkBean to fill.
        Intent locate = shadowOf(screen).getNextStartedActivity();
        assertNotNull("no location step", locate);
        WatermarkBean here = (WatermarkBean) locate.getSerializableExtra("WatermarkBean");
        here.setLatitude(11.55);
        here.setLongitude(104.92);
        here.setAddress("Phnom Penh");
        // Delivers the filled bean as that activity's successful result, as if the officer
        // confirmed the place.
        shadowOf(screen).receiveResult(locate, Activity.RESULT_OK, new Intent().putExtra("WatermarkBean", here));
        GalleryRequestActivity gallery = galleryPicker();
        answerCamera(gallery, 64, 48);
        // Each call takes one intent off the gallery's queue, so the loop ends once none are left.
        while (shadowOf(gallery).getNextStartedActivity() != null) {
            // the camera's intents are answered
        }
        // Lets the picture handling posted after the camera answer finish.
        shadowOf(Looper.getMainLooper()).idle();
    }


    @Test
    public void pickedImageIsUploadedAndShownOnTheAssetDetail() throws Exception {
        AssetsFileDetailsActivity detail = AssetVerificationTest.landDetail();
        click(detail, R.id.btn_assets_file_detail_add_image);
        AssetsOtherImageAddActivity add = next(detail, AssetsOtherImageAddActivity.class);
        RecyclerView grid = add.findViewById(R.id.rv_assets_other_image_add);
        // Tapping the grid's first cell opens the picture-source dialog that takePhoto answers.
        PersonalFileTest.clickRow(grid, 0, R.id.iv_item_photo_show_photo_url);
        takePhoto(add);
        // The screen's private list is read by reflection; one photo is expected after one shot.
        List<ImageListBean> photos = ReflectionHelpers.getField(add, "photosShowList");
        assertEquals(1, photos.size());
        // Lays the grid out so its rows are bound before the upload is awaited.
        PersonalFileTest.layout(grid);
        // The upload runs asynchronously; the URL is filled in on the list entry once it
        // completes.
        await(() -> photos.get(0).getImage_url() != null && !photos.get(0).getImage_url().isEmpty());
        String url = photos.get(0).getImage_url();
        assertTrue(url, url.startsWith("http"));
        // Submit sends the uploaded URLs; the screen finishes and shows the success toast.
        click(add, R.id.btn_assets_other_image_add_sub);
        await(add::isFinishing);
        assertEquals(add.getString(R.string.success), ShadowToast.getTextOfLatestToast());

        AssetsFileDetailsActivity again = AssetVerificationTest.landDetail();
        RecyclerView shown = again.findViewById(R.id.rv_assets_file_detail_image);
        await(() -> shown.getAdapter().getItemCount() > 0);
        // The new picture is expected last in the reopened detail's image list.
        PersonalFileTest.clickRow(shown, shown.getAdapter().getItemCount() - 1, R.id.iv_item_photo_show_photo_url);
        // The tap starts a viewer whose intent carries picturePathList; it must include the
        // uploaded URL.
        List<?> paths = (List<?>) shadowOf(again).getNextStartedActivity().getSerializableExtra("picturePathList");
        assertTrue(paths + " has " + url, paths.contains(url));
    }

    /**
     * Waits for the level's rows, lays them out so a view holder exists, checks the first row's
     * name and taps that row.
     */
    static void pickAddress(Activity picker, String name) {
        RecyclerView rv = picker.findViewById(R.id.rv_select_address);
        await(() -> rv.getAdapter().getItemCount() > 0);
        PersonalFileTest.layout(rv);
        TextView row = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_address_select_name);
        assertEquals(name, row.getText().toString());
        PersonalFileTest.clickRow(rv, 0, R.id.ll_address_select_item);
    }

    @Test
    public void addressPickedThroughFourLevelsShowsOnTheAssetDetail() {
        AssetsFileDetailsActivity detail = AssetIncomeTest.motorbike();
        click(detail, R.id.tv_assets_file_detail_address);
        SelectAddressForAssetsDetailActivity picker = next(detail, SelectAddressForAssetsDetailActivity.class);
        // The first three taps reload the same picker with the next level; the fourth, below,
        // opens the detail screen instead.
        for (String level : new String[]{"Phnom Penh", "Chamkar Mon", "Tonle Basak"}) {
            pickAddress(picker, level);
        }
        pickAddress(picker, "Phum 1");
        AddressDetailForAssetsActivity address = next(picker, AddressDetailForAssetsActivity.class);
        // The detail screen shows the third level in its district field.
        assertEquals("Tonle Basak", ((TextView) address.findViewById(R.id.tv_address_detail_district)).getText().toString());
        type(address, R.id.et_address_detail_street, "271");
        type(address, R.id.et_address_detail_group, "3");
        type(address, R.id.et_address_detail_no, "12");
        click(address, R.id.sb_address_detail_submit);
        await(address::isFinishing);
        // The submitted address must come back with result code 20000.
        assertEquals(20000, shadowOf(address).getResultCode());

        AssetsFileDetailsActivity again = AssetIncomeTest.motorbike();
        TextView shown = again.findViewById(R.id.tv_assets_file_detail_address);
        await(() -> shown.getText().length() > 0);
        // The detail joins number, street, group and then each level from smallest to largest,
        // separated by commas with no spaces.
        assertEquals("No. 12,Street 271,Group 3,Phum 1,Tonle Basak,Chamkar Mon,Phnom Penh", shown.getText().toString());
    }
}
