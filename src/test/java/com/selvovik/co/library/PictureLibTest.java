/*
 * Exercises the picture library and the member library list of the main screen's library tab. The
 * tests browse the seeded library's pictures and add a photo picked from the offline album through
 * the GalleryFinal picker, waiting for its upload. They also choose library pictures to hand back,
 * and add, delete, edit and search member libraries through dialogs. addLibrary and libRow find a
 * library row by its localized "name: " label, laying the list out inside the await so that new
 * rows get views. albumPicture writes a small JPEG into the offline album folder and must run
 * before the picker opens.
 */
package com.selvovik.co.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.MainActivity;
import com.selvovik.co.module.ac.client.documentlib.DocumentLibActivity;
import com.selvovik.co.module.ac.client.documentlib.PictureLibActivity;
import com.selvovik.co.module.ac.client.documentlib.PictureLibAddActivity;
import com.selvovik.co.module.ac.client.documentlib.SelectPictureLibActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import cn.finalteam.galleryfinal.GalleryRequestActivity;

/** Picture library: browse a member library's pictures, add one from the phone's album. */
public class PictureLibTest extends LibTestBase {

    @Test
    public void browsingShowsTheLibrarysPicturesAndTappingOneOpensIt() {
        PictureLibActivity pictures = open(openDocumentLib(), R.id.tv_lib_pic, PictureLibActivity.class);
        RecyclerView grid = pictures.findViewById(R.id.rv_lib_picture_list);
        // Tapping a picture starts the image viewer; since the list has rows, the no-data label is
        // hidden.
        tap(row(grid, 0).findViewById(R.id.iv_lib_photo_item));
        assertEquals(View.GONE, pictures.findViewById(R.id.tv_lib_picture_no_data).getVisibility());
        // getNextStartedActivity takes the intent off the queue, so the viewer's extras are read
        // here without bringing the viewer up.
        Intent viewer = shadowOf(pictures).getNextStartedActivity();
        assertEquals(ImageShowActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer gets the library's picture paths as a serializable list, and the seeded
        // picture's URL must be among them.
        List<?> paths = (List<?>) viewer.getSerializableExtra("picturePathList");
        assertTrue(paths.contains("http://images.example/lib/1111.jpg"));
    }

    @Test
    public void pictureAddedFromTheAlbumIsUploadedStoredAndListed() throws Exception {
        // The album file must exist before the picker lists its folder, so it is written first, in
        // folder 1101.
        albumPicture("1101");
        DocumentLibActivity lib = openDocumentLib();
        PictureLibActivity pictures = open(lib, R.id.tv_lib_pic, PictureLibActivity.class);
        PictureLibAddActivity add = open(pictures, R.id.btn_lib_picture_sub, PictureLibAddActivity.class);
        RecyclerView grid = add.findViewById(R.id.rv_lib_picture_add_list);
        // Tapping the first cell's photo opens the DownDialog, and its offline-album entry is
        // picked next.
        tap(row(grid, 0).findViewById(R.id.iv_item_photo_show_photo_url));
        pickInDialog(R.string.select_multiple_from_offline_picture_lib);
        // The picker is started through the application, not the add screen, so it is read from
        // the application's started activities.
        GalleryRequestActivity gallery = nextFromApp(GalleryRequestActivity.class);
        // No ids are used for the picker's views: under the content root's first child, child 1 is
        // the photo grid and child 0 is tapped to confirm.
        ViewGroup picker = (ViewGroup) ((ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0);
        GridView offline = (GridView) picker.getChildAt(1);
        offline.performItemClick(offline.getAdapter().getView(0, null, offline), 0, 0);
        tap(picker.getChildAt(0));
        // photoList is a private field, read by reflection to watch the upload state of the single
        // chosen photo.
        List<UploadBean> photos = ReflectionHelpers.getField(add, "photoList");
        assertEquals(1, photos.size());
        // The grid is laid out again before the test waits on the upload flag.
        layout(grid);
        await(() -> photos.get(0).getIsUploadSuccess());
        // The uploaded URL is kept so the photo can be looked for in the library after the save.
        String url = photos.get(0).getImageUrlPathValue();
        click(add, R.id.btn_lib_picture_add_sub);
        // Saving finishes the add screen; the list reopened below then loads again from the same
        // library.
        await(add::isFinishing);

        PictureLibActivity again = open(lib, R.id.tv_lib_pic, PictureLibActivity.class);
        RecyclerView list = again.findViewById(R.id.rv_lib_picture_list);
        // At least two rows are awaited: the seeded picture plus the added one.
        await(() -> list.getAdapter().getItemCount() >= 2);
        // The viewer is handed every path of the library, so tapping the first row is enough to
        // check that the new URL is among them.
        tap(row(list, 0).findViewById(R.id.iv_lib_photo_item));
        List<?> paths = (List<?>) shadowOf(again).getNextStartedActivity().getSerializableExtra("picturePathList");
        assertTrue(paths + " has " + url, paths.contains(url));
    }

    @Test
    public void picturesChosenFromTheLibraryAreHandedBack() {
        PictureLibActivity pictures = open(openDocumentLib(), R.id.tv_lib_pic, PictureLibActivity.class);
        PictureLibAddActivity add = open(pictures, R.id.btn_lib_picture_sub, PictureLibAddActivity.class);
        tap(row(add.findViewById(R.id.rv_lib_picture_add_list), 0).findViewById(R.id.iv_item_photo_show_photo_url));
        // The picture_lib entry leads to the library chooser instead of the album picker.
        pickInDialog(R.string.picture_lib);
        SelectPictureLibActivity select = next(add, SelectPictureLibActivity.class);
        // With nothing selected yet, the chooser's submit button is disabled.
        assertFalse(select.findViewById(R.id.btn_select_lib_picture_sub).isEnabled());
        tap(row(select.findViewById(R.id.rv_select_lib_picture_list), 0).findViewById(R.id.iv_lib_photo_item));
        click(select, R.id.btn_select_lib_picture_sub);
        // The chooser ends with result code 60000, and the chosen PictureLib items travel in
        // selectPhotoList.
        assertEquals(60000, shadowOf(select).getResultCode());
        List<?> chosen = (List<?>) shadowOf(select).getResultIntent().getSerializableExtra("selectPhotoList");
        assertEquals(1, chosen.size());
        // The one selected item is the first library picture, with uid 1111.
        assertEquals("1111", ((PictureLib) chosen.get(0)).getUid());
    }

    @Test
    public void newLibraryOfAClientHoldsNoPictures() {
        MainActivity main = login();
        click(main, R.id.btn_main_lib);
        RecyclerView libs = main.findViewById(R.id.rv_member_lib_list);
        // A library with a new name and phone is added, so it starts with no pictures.
        addLibrary(main, libs, "Sophal Market Library", "011111111");
        tap(libRow(libs, "Sophal Market Library").findViewById(R.id.rl_member_lib_item));
        PictureLibActivity pictures = open(next(main, DocumentLibActivity.class), R.id.tv_lib_pic, PictureLibActivity.class);
        // hasLoaded is read by reflection, so the empty count below is checked after loading ends
        // and not before it starts.
        await(() -> ReflectionHelpers.<Boolean>getField(pictures, "hasLoaded"));
        assertEquals(0, ((RecyclerView) pictures.findViewById(R.id.rv_lib_picture_list)).getAdapter().getItemCount());
        // An empty library shows the no-data label.
        assertEquals(View.VISIBLE, pictures.findViewById(R.id.tv_lib_picture_no_data).getVisibility());
    }

    @Test
    public void editAfterDeletingTheLibraryAboveOpensTheTappedLibrary() {
        MainActivity main = login();
        click(main, R.id.btn_main_lib);
        RecyclerView libs = main.findViewById(R.id.rv_member_lib_list);
        addLibrary(main, libs, "Dara Shop Library", "011222331");
        addLibrary(main, libs, "Dara Farm Library", "011222332");
        // The test does not fix the order of the two new libraries, so their adapter positions
        // decide which one is upper and which is lower.
        boolean shopFirst = libs.getChildAdapterPosition(libRow(libs, "Dara Shop Library"))
                < libs.getChildAdapterPosition(libRow(libs, "Dara Farm Library"));
        String upper = shopFirst ? "Dara Shop Library" : "Dara Farm Library";
        String lower = shopFirst ? "Dara Farm Library" : "Dara Shop Library";
        int count = libs.getAdapter().getItemCount();
        // Deleting the upper library shifts the lower one up by one, and editing it afterwards
        // must still show the tapped library's name.
        tap(libRow(libs, upper).findViewById(R.id.tv_member_lib_delete_item));
        // The positive button confirms the delete; the count dropping by one shows the list was
        // refreshed.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive));
        await(() -> libs.getAdapter().getItemCount() == count - 1);
        tap(libRow(libs, lower).findViewById(R.id.tv_member_lib_edit_item));
        // The edit dialog is prefilled with the library's name.
        assertEquals(lower, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.edit_lib_name)).getText().toString());
    }

    @Test
    public void deletedLibraryIsNotFoundAgainBySearchingItsName() {
        MainActivity main = login();
        click(main, R.id.btn_main_lib);
        RecyclerView libs = main.findViewById(R.id.rv_member_lib_list);
        addLibrary(main, libs, "Vanna Rice Library", "011222341");
        int count = libs.getAdapter().getItemCount();
        tap(libRow(libs, "Vanna Rice Library").findViewById(R.id.tv_member_lib_delete_item));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive));
        await(() -> libs.getAdapter().getItemCount() == count - 1);
        // the library tab's own name field (the client tab has one with the same id)
        View tab = (View) libs.getParent();
        ((TextView) tab.findViewById(R.id.edit_search_account)).setText("vanna rice");
        // idle runs the main looper so filtering on the typed text takes effect before the count
        // is read.
        idle();
        // No row matches the deleted library's name, and the no-data label shows.
        assertEquals(0, libs.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_member_lib_no_data).getVisibility());
    }

    private static void addLibrary(MainActivity main, RecyclerView libs, String name, String phone) {
        // The top bar's right button opens the add-library dialog.
        click(main, R.id.btn_topbar_right);
        Dialog add = ShadowDialog.getLatestDialog();
        ((TextView) add.findViewById(R.id.edit_add_lib_name)).setText(name);
        ((TextView) add.findViewById(R.id.edit_add_lib_phone_num)).setText(phone);
        tap(add.findViewById(R.id.btn_add_lib_confirm));
        // libRow blocks until the new row is in the list, so the next step can see it.
        libRow(libs, name);
    }

    /** The shown row of the library with this name, once the list has it. */
    private static View libRow(RecyclerView libs, String name) {
        // Rows show the localized name label, then ": ", then the library name, and only an exact
        // match is found.
        String text = RuntimeEnvironment.getApplication().getString(R.string.name) + ": " + name;
        await(() -> {
            // The list is laid out on each poll, since new adapter rows have no views until then.
            layout(libs);
            return MemberSearchTest.find(libs, text) != null;
        });
        // The label's parent is taken as the row holding the item, edit and delete views.
        return (View) MemberSearchTest.find(libs, text).getParent();
    }

    /** A photo in the officer's offline album folder of a library, as the app's camera keeps it. */
    static File albumPicture(String folder) throws Exception {
        // The path is fixed below external storage, and folder names a subfolder under Album/7.
        File dir = new File(Environment.getExternalStorageDirectory(), "com.khbuy.operator/files/Album/7/" + folder);
        dir.mkdirs();
        // nanoTime makes the file names differ between calls, so a second call does not overwrite
        // the first file.
        File file = new File(dir, "shop_" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 64 by 48 ARGB bitmap compressed as JPEG at quality 90 gives a real image file that
            // can be decoded.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
