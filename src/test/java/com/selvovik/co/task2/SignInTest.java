/*
 * Drives the sign-in flow from the task tab through to the record list and the footprint map.
 * gpsFix pushes a simulated GPS Location into the activity's LocationManager shadow, then drains
 * the main looper so the screen has reacted before the caller looks at it. The test waits for a
 * location, runs the address lookup service by hand and submits a remark. It then opens the
 * records from a fresh map screen, checks the newest row, and compares the footprint's last point
 * with the coordinates it sent.
 */
package com.selvovik.co.task2;

import static com.selvovik.co.task2.TaskListsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.selvovik.co.AppTestBase;
import com.selvovik.co.R;
import com.selvovik.co.module.ac.MainActivity;
import com.selvovik.co.module.ac.task.signin.SignInDetailMapsActivity;
import com.selvovik.co.module.ac.task.signin.SignInListActivity;
import com.selvovik.co.module.ac.task.signin.SignInMapActivity;
import com.selvovik.co.service.FetchAddressIntentService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

/** Check-in with the map: the officer signs in where the phone is, then finds it in the records. */
public class SignInTest extends AppTestBase {

    /** The phone's GPS reports a fix to the activity's own location manager. */
    static void gpsFix(android.app.Activity activity, double lat, double lng) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        // Without setTime a Location's time is 0, so the current clock is set and the location
        // carries the moment it was made.
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        // Idling the main looper runs whatever the delivery posted there, so the screen has
        // reacted by the time gpsFix returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void signInAtTheCurrentPlaceShowsInTheRecordsAndOnTheFootprintMap() {
        MainActivity main = login();
        click(main, R.id.btn_main_task);
        click(main, R.id.tv_fg_task_sign_in);
        SignInMapActivity map = next(main, SignInMapActivity.class);
        assertTrue(!map.findViewById(R.id.btn_sign_in_map_sub).isEnabled());
        gpsFix(map, 11.5564, 104.9282);
        assertTrue(map.findViewById(R.id.btn_sign_in_map_sub).isEnabled());
        // The address lookup the screen starts finds nothing here, which the screen says.
        Robolectric.buildIntentService(FetchAddressIntentService.class, shadowOf(map).getNextStartedService()).handleIntent();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(map.getString(R.string.get_address_fail), text(map, R.id.tv_sign_in_map_address));
        type(map, R.id.et_sign_in_map_remark, "Visiting the market");
        click(map, R.id.btn_sign_in_map_sub);
        // Submission finishes the screen asynchronously, so the test polls isFinishing before
        // reading the toast.
        await(map::isFinishing);
        assertEquals(map.getString(R.string.sign_in_success), ShadowToast.getTextOfLatestToast());

        click(main, R.id.tv_fg_task_sign_in);
        SignInMapActivity again = next(main, SignInMapActivity.class);
        click(again, R.id.tv_topbar_right);
        SignInListActivity list = next(again, SignInListActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ListView rows = list.findViewById(R.id.lv_sign_in_list);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 1);
        // The last index is taken from the wrapped adapter, which holds only the records and not
        // any header or footer views; the test treats that last record as the one just made.
        int last = ((android.widget.HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter().getCount() - 1;
        View row = rows.getAdapter().getView(last, null, rows);
        String time = ((TextView) row.findViewById(R.id.tv_sign_in_item_time)).getText().toString();
        // The time cell must read as two digits, a colon and two digits, e.g. 09:05; the text
        // itself is the failure message.
        assertTrue(time, time.matches("\\d\\d:\\d\\d"));
        rows.performItemClick(row, last, last);
        await(() -> shadowOf(list).peekNextStartedActivity() != null);
        SignInDetailMapsActivity footprint = next(list, SignInDetailMapsActivity.class);
        // The footprint's points are read from the activity's private field mLatLngList by
        // reflection, and the last one must match within 1e-6 degrees.
        List<LatLng> points = ReflectionHelpers.getField(footprint, "mLatLngList");
        LatLng here = points.get(points.size() - 1);
        assertEquals(11.5564, here.latitude, 1e-6);
        assertEquals(104.9282, here.longitude, 1e-6);
    }
}
