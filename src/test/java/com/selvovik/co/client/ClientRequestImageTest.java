/*
 * Adds a photo to a credit request through the request's image screen and checks that it survives
 * a round trip. A JPEG is written into the officer's offline album and picked in the GalleryFinal
 * multi-picker. It is then uploaded and submitted with a RESULT_OK result. After the request is
 * opened anew, the photo is found again at the same grid position. The screen's photo list is read
 * through reflection on its photosShowList field, so renaming that field breaks the test.
 */
package com.selvovik.co.client;

import static com.selvovik.co.client.ClientRequestEditTest.openEdit;
import static com.selvovik.co.client.ClientRequestSurveyTest.openRequest;
import static com.selvovik.co.client.GuaranteeAddTest.idle;
import static com.selvovik.co.client.GuaranteeAddTest.pickInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.selvovik.co.AppTestBase;
import com.selvovik.co.R;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.module.ac.client.clientrequest.ClientRequestEditActivity;
import com.selvovik.co.module.ac.client.clientrequest.ClientRequestEditImageAndAssetsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import cn.finalteam.galleryfinal.GalleryRequestActivity;

/** Clients: credit requests (images of a request: add one, submit, seen on the next edit). */
public class ClientRequestImageTest extends AppTestBase {

    /**
     * Lays the list out before looking up the holder, since a row that is not laid out has no
     * holder and the lookup would give null.
     */
    static View cell(RecyclerView rv, int position) {
        ClientSearchTest.layout(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void pictureAddedToTheRequestIsUploadedAndKept() throws Exception {
        // The last path segment is the member id, the same one that addRelative in
        // GuaranteeAddTest hands to pickOfflinePhoto for sophal. The test relies on the offline
        // picker listing the photos of this folder.
        File dir = new File(Environment.getExternalStorageDirectory(), "com.khbuy.operator/files/Album/7/101");
        dir.mkdirs();
        // The nanoTime suffix gives every run a new file name, so files from earlier runs are not
        // overwritten.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "shop_" + System.nanoTime() + ".jpg"))) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ClientRequestEditActivity edit = openEdit(openRequest());
        click(edit, R.id.ll_client_request_edit_images);
        ClientRequestEditImageAndAssetsActivity images = next(edit, ClientRequestEditImageAndAssetsActivity.class);
        RecyclerView grid = images.findViewById(R.id.rv_assets_other_image_add);
        // The grid ends with one add cell after the photos. For 3 items, before is 2: there are
        // two photos, and position 2 is the add cell tapped next.
        int before = grid.getAdapter().getItemCount() - 1;

        cell(grid, before).findViewById(R.id.iv_item_photo_show_photo_url).performClick();
        idle();
        pickInDialog(R.string.select_multiple_from_offline_picture_lib);
        GalleryRequestActivity gallery = start(GalleryRequestActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The picker's root view holds the confirm control at child 0 and the offline grid at
        // child 1. These indexes follow the library's layout and break if it changes.
        ViewGroup picker = (ViewGroup) ((ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0);
        GridView offline = (GridView) picker.getChildAt(1);
        offline.performItemClick(offline.getAdapter().getView(0, null, offline), 0, 0);
        picker.getChildAt(0).performClick();
        idle();

        List<ImageListBean> photos = ReflectionHelpers.getField(images, "photosShowList");
        assertEquals(before + 1, photos.size());
        // Lays the grid out again so the row for the new photo is bound before its upload flag is
        // awaited.
        cell(grid, before);
        await(() -> photos.get(before).getIsUploadSuccess());
        click(images, R.id.btn_assets_and_image_add_sub);
        await(images::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(images).getResultCode());

        String url = photos.get(before).getImageUrlPathValue();
        // By now the path value must be a web address, not the album file written above.
        assertTrue(url, url.startsWith("http"));

        // reopened, the request's pictures include the new one
        ClientRequestEditActivity again = openEdit(openRequest());
        click(again, R.id.ll_client_request_edit_images);
        ClientRequestEditImageAndAssetsActivity reopened = next(again, ClientRequestEditImageAndAssetsActivity.class);
        // The before photos, plus the new one, plus the add cell give before + 2 items.
        assertEquals(before + 2, ((RecyclerView) reopened.findViewById(R.id.rv_assets_other_image_add)).getAdapter().getItemCount());
        List<ImageListBean> kept = ReflectionHelpers.getField(reopened, "photosShowList");
        // The kept photo is compared by its image_url field, which must equal the path value read
        // before the submit.
        assertEquals(url, kept.get(before).getImage_url());
    }
}
