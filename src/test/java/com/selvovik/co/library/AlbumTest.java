/*
 * Exercises a library's offline album on top of LibTestBase. One test takes a photo through the
 * location screen and GalleryFinal's camera request and checks where it was saved. Another seeds
 * three JPEG files into the album folder and steps the viewer in both directions. A third deletes
 * a seeded picture through the select-all delete screen. folder gives the on-disk album path that
 * seeded files are written to and that saved paths are checked against, and jpeg writes a real
 * JPEG there.
 */
package com.selvovik.co.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.module.ac.AlbumActivity;
import com.selvovik.co.module.ac.AlbumDeleteActivity;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.PhotoLocationActivity;
import com.selvovik.co.module.ac.client.documentlib.DocumentLibActivity;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import cn.finalteam.galleryfinal.GalleryRequestActivity;

/** Offline album of a library: a photo taken with its location, pictures opened in the viewer, pictures deleted. */
public class AlbumTest extends LibTestBase {
    /** The officer's (uid 7) offline album folder of the seeded library 1101. */
    private static File folder() {
        // Resolved under external storage; the folder need not exist yet, since jpeg creates it.
        return new File(Environment.getExternalStorageDirectory(), "com.khbuy.operator/files/Album/7/1101");
    }

    @Test
    public void photoTakenWhereTheOfficerStandsIsKeptInTheAlbum() throws Exception {
        // The album opens from the document library's offline-pictures entry.
        AlbumActivity album = open(openDocumentLib(), R.id.tv_lib_pic_offline, AlbumActivity.class);
        click(album, R.id.btn_topbar_right);
        pickInDialog(R.string.camera);
        PhotoLocationActivity where = next(album, PhotoLocationActivity.class);
        // A GPS fix at fixed coordinates, stamped with the current time, is fed to the location
        // screen's LocationManager.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(11.5564);
        here.setLongitude(104.9282);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) where.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        // The submit button is enabled only once a location has arrived.
        await(() -> where.findViewById(R.id.btn_photo_location_sub).isEnabled());
        // The screen shows the fix as "(latitude,longitude)" with the values exactly as set.
        assertEquals("(11.5564,104.9282)", ((TextView) where.findViewById(R.id.tv_photo_location_coord)).getText().toString());
        click(where, R.id.btn_photo_location_sub);
        assertTrue(where.isFinishing());
        // The location screen's result is handed back to the album by hand, keyed by the intent
        // that started it.
        shadowOf(album).receiveResult(where.getIntent(), shadowOf(where).getResultCode(), shadowOf(where).getResultIntent());

        // The album then starts GalleryFinal's request activity, which in turn asks for a camera
        // capture.
        GalleryRequestActivity camera = nextFromApp(GalleryRequestActivity.class);
        Intent capture = shadowOf(camera).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // the camera app hands back its picture (a file Uri may not leave the app, so as a bitmap)
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)));

        RecyclerView grid = album.findViewById(R.id.rv_photo);
        await(() -> grid.getAdapter().getItemCount() > 0);
        // the screen's own frames show the picture, without the test laying the grid out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // getChildCount counts only laid-out rows, which is why the looper was advanced first.
        assertEquals(1, grid.getChildCount());
        tap(row(grid, 0).findViewById(R.id.iv_item_photo_show_photo_url));
        // Tapping a picture starts the viewer with the album's paths in picturePathList.
        List<?> paths = (List<?>) shadowOf(album).getNextStartedActivity().getSerializableExtra("picturePathList");
        assertTrue(String.valueOf(paths.get(0)).startsWith(folder().getPath() + "/"));
        // The captured bitmap must have been written to a non-empty file inside the album folder.
        assertTrue(new File(String.valueOf(paths.get(0))).length() > 0);
    }

    @Test
    public void viewerStepsThroughTheAlbumsPicturesBothWays() throws Exception {
        // The three files exist before the album opens, so its list holds all three at load.
        jpeg(new File(folder(), "a.jpg"));
        jpeg(new File(folder(), "b.jpg"));
        jpeg(new File(folder(), "c.jpg"));
        AlbumActivity album = open(openDocumentLib(), R.id.tv_lib_pic_offline, AlbumActivity.class);
        RecyclerView grid = album.findViewById(R.id.rv_photo);
        tap(row(grid, 0).findViewById(R.id.iv_item_photo_show_photo_url));
        Intent show = shadowOf(album).getNextStartedActivity();
        assertEquals(3, ((List<?>) show.getSerializableExtra("picturePathList")).size());
        // From the first picture (index 0), Next moves to index 1. Previous wraps around to the
        // last picture, index 2 of three.
        assertEquals(1, shownAfter(show, R.id.ib_show_photo_next));
        assertEquals(2, shownAfter(show, R.id.ib_show_photo_previous));
    }

    @Test
    public void selectedPicturesAreDeletedFromTheAlbum() throws Exception {
        jpeg(new File(folder(), "d.jpg"));
        DocumentLibActivity lib = openDocumentLib();
        AlbumActivity album = open(lib, R.id.tv_lib_pic_offline, AlbumActivity.class);
        AlbumDeleteActivity delete = open(album, R.id.btn_delete, AlbumDeleteActivity.class);
        ((CheckBox) delete.findViewById(R.id.cb_select_all)).setChecked(true);
        click(delete, R.id.btn_topbar_right);
        // Deletion completes asynchronously, so the test polls the file system until the file is
        // gone.
        await(() -> !new File(folder(), "d.jpg").exists());
        AlbumActivity again = open(lib, R.id.tv_lib_pic_offline, AlbumActivity.class);
        // An album reopened from the same library screen lists nothing.
        assertEquals(0, ((RecyclerView) again.findViewById(R.id.rv_photo)).getAdapter().getItemCount());
    }

    /** Opens the viewer at the first picture, taps the button once and reads the position its re-upload hands back. */
    private static int shownAfter(Intent show, int button) {
        // Each call starts a fresh viewer from a copy of the album's intent with isResPhoto added,
        // so it always begins at the first picture.
        ImageShowActivity viewer = start(ImageShowActivity.class, new Intent(show).putExtra("isResPhoto", true));
        click(viewer, button);
        click(viewer, R.id.tv_topbar_right);
        // The top-bar right action finishes the viewer with result code 12000 and the current
        // position.
        assertEquals(12000, shadowOf(viewer).getResultCode());
        // A default of -1 makes a missing position extra fail the caller's assert.
        return shadowOf(viewer).getResultIntent().getIntExtra("position", -1);
    }

    static void jpeg(File file) throws Exception {
        // mkdirs creates the whole album path, so files can be seeded before the album has ever
        // been opened.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 64 by 48 bitmap compressed at quality 90 gives a real, non-empty JPEG;
            // try-with-resources closes the stream.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
