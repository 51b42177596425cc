/*
 * Checks the location detail and map screens. The first test walks from the main screen's task tab
 * to the overdue check list and opens the first overdue task. It waits for the task's contract
 * number, then opens the client's places, which are grouped under titles with a nested list per
 * group. Tapping a place's coordinate starts the map with coordX and coordY extras. The second
 * test starts the look-over map directly with coordinates and an address, and checks the map type
 * toggle in the top bar.
 */
package com.selvovik.co.library;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.module.ac.LocationDetailActivity;
import com.selvovik.co.module.ac.LocationMapActivity;
import com.selvovik.co.module.ac.LocationMapLookOverActivity;
import com.selvovik.co.module.ac.MainActivity;
import com.selvovik.co.module.ac.task.OverdueCheckActivity;
import com.selvovik.co.module.ac.task.OverdueDetailActivity;
import com.selvovik.co.module.ac.task.TaskActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Location detail and maps: a client's known places, one of them shown on the map, a locked place looked over. */
public class LocationMapTest extends LibTestBase {

    @Test
    public void clientsPlacesAreListedAndOneOpensOnTheMap() {
        MainActivity main = login();
        click(main, R.id.btn_main_task);
        click(main, R.id.ll_fg_task_task_log);
        TaskActivity hub = next(main, TaskActivity.class);
        OverdueCheckActivity check = open(hub, R.id.ll_task_check_overdue, OverdueCheckActivity.class);
        tap(row(check.findViewById(R.id.rv_overdue_checking), 0).findViewById(R.id.ll_overdue_item));
        OverdueDetailActivity task = next(check, OverdueDetailActivity.class);
        // The task detail fills its fields after it starts, so the test waits for the contract
        // number before opening the location detail.
        await(() -> "C-2023-0107".equals(((TextView) task.findViewById(R.id.edit_contract_sn)).getText().toString()));
        LocationDetailActivity detail = open(task, R.id.tv_location_detail, LocationDetailActivity.class);
        RecyclerView groups = detail.findViewById(R.id.rcv_location_detail);
        // Each group row holds its own RecyclerView of places, so row is applied twice: first to
        // the outer group list, then to the inner place list.
        RecyclerView places = row(groups, 0).findViewById(R.id.rv_location_detail_list);
        assertEquals("Residence", ((TextView) row(groups, 0).findViewById(R.id.tv_location_detail_title)).getText().toString());
        assertEquals("Phum 1, Tonle Basak, Chamkar Mon, Phnom Penh",
                ((TextView) row(places, 0).findViewById(R.id.tv_show_title)).getText().toString());
        tap(row(places, 0).findViewById(R.id.tv_show_coord_code));
        // The intent is only peeked, not removed, so next can still take it and bring the map up.
        Intent map = shadowOf(detail).peekNextStartedActivity();
        LocationMapActivity shown = next(detail, LocationMapActivity.class);
        // coordX carries the longitude 104.93 and coordY the latitude 11.54; the default 0 makes a
        // missing extra fail the check.
        assertEquals(104.93, map.getDoubleExtra("coordX", 0), 1e-9);
        assertEquals(11.54, map.getDoubleExtra("coordY", 0), 1e-9);
        assertEquals(false, shown.isFinishing());
    }

    @Test
    public void lockedPlaceIsLookedOverWithItsAddressAndMapTypeSwitches() {
        // login runs first so the look-over screen starts with a logged-in session, and is then
        // started straight with its extras.
        login();
        // as the asset file detail starts it (LocationMapLookOverActivity.launch)
        LocationMapLookOverActivity look = start(LocationMapLookOverActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LocationMapLookOverActivity.class)
                        .putExtra("coordX", 104.95).putExtra("coordY", 11.48).putExtra("locationStr", "Kandal"));
        assertEquals("Kandal", ((TextView) look.findViewById(R.id.tv_map_location_address)).getText().toString());
        TextView type = look.findViewById(R.id.tv_topbar_right);
        // The top bar's right text starts as the satellite label, and one click changes it to the
        // normal label.
        assertEquals(look.getString(R.string.map_type_satellite), type.getText().toString());
        click(look, R.id.tv_topbar_right);
        assertEquals(look.getString(R.string.map_type_normal), type.getText().toString());
    }
}
