/*
 * Drives the location library screens end to end under Robolectric, starting from the library that
 * openDocumentLib reaches. One test opens the first saved place and checks its detail fields. The
 * other pushes a GPS fix into the add screen's LocationManager and waits for the submit button to
 * enable. It then fills the submit dialog and reopens the place list to find the new remark.
 */
package com.selvovik.co.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.module.ac.client.documentlib.DocumentLibActivity;
import com.selvovik.co.module.ac.client.documentlib.LocationLibActivity;
import com.selvovik.co.module.ac.client.documentlib.LocationLibMapAddActivity;
import com.selvovik.co.module.ac.client.documentlib.LocationLibMapDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import android.app.Dialog;

/** Location library: the saved places of a library, one opened on its detail, one added where the officer stands. */
public class LocationLibTest extends LibTestBase {

    @Test
    public void savedPlaceOpensOnItsDetail() {
        // The place list is opened from the library screen's location entry; row waits until the
        // adapter has a first row before it is tapped.
        LocationLibActivity places = open(openDocumentLib(), R.id.tv_lib_location, LocationLibActivity.class);
        RecyclerView list = places.findViewById(R.id.rv_lib_Location_list);
        tap(row(list, 0).findViewById(R.id.rl_location_lib_item));
        LocationLibMapDetailActivity detail = next(places, LocationLibMapDetailActivity.class);
        // The detail screen shows the first saved place's address, its coordinates as
        // (latitude,longitude) and its remark.
        assertEquals("Russian Market, Phnom Penh", text(detail, R.id.tv_location_lib_detail_address));
        assertEquals("(11.5564,104.9282)", text(detail, R.id.tv_location_lib_detail_coord));
        assertEquals("Shop", text(detail, R.id.tv_location_lib_detail_remark));
    }

    @Test
    public void placeWhereTheOfficerStandsIsSavedToTheLibrary() {
        DocumentLibActivity lib = openDocumentLib();
        LocationLibActivity places = open(lib, R.id.tv_lib_location, LocationLibActivity.class);
        LocationLibMapAddActivity add = open(places, R.id.btn_lib_Location_add, LocationLibMapAddActivity.class);
        // A GPS Location with the current time is pushed through the shadow LocationManager, so
        // the add screen receives it as a fix.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(11.5621);
        here.setLongitude(104.9160);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) add.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        // The test treats the submit button becoming enabled as the sign that the fix was taken.
        await(() -> add.findViewById(R.id.btn_location_lib_add_sub).isEnabled());
        // The longitude 104.9160 is shown as 104.916, because a double's string form drops the
        // trailing zero.
        assertEquals("(11.5621,104.916)", text(add, R.id.tv_location_lib_add_coord));

        // Submit opens a dialog for address and remark; the remark typed here is what the list
        // check looks for later.
        click(add, R.id.btn_location_lib_add_sub);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edit_location_lib_sub_address)).setText("Central Market");
        ((TextView) dialog.findViewById(R.id.edit_location_lib_sub_remark)).setText("Second shop");
        tap(dialog.findViewById(R.id.btn_location_lib_sub_next));
        // The add screen finishing marks the save as done before the list is reopened.
        await(add::isFinishing);

        // The list is opened anew from the same library screen so it loads again, and at least two
        // rows are awaited: the seeded place and the new one.
        LocationLibActivity again = open(lib, R.id.tv_lib_location, LocationLibActivity.class);
        RecyclerView list = again.findViewById(R.id.rv_lib_Location_list);
        await(() -> list.getAdapter().getItemCount() >= 2);
        boolean saved = false;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // The remark text carries a label before ": ", so only the suffix is matched; a match
            // in any row sets saved.
            saved |= ((TextView) row(list, i).findViewById(R.id.tv_location_lib_remark_item)).getText().toString().endsWith(": Second shop");
        }
        assertTrue(saved);
    }

    /**
     * Reads a TextView's text by id; a view of another type fails the cast, and an id not found
     * gives a NullPointerException.
     */
    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
