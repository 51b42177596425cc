/*
 * Logs in and switches MainActivity's bottom tabs. After each switch it checks that the top bar
 * shows the tab's title and that exactly one fragment, of the tab's type, is not hidden. The MOU
 * button opens its own screen instead of a fragment. The task badge is read from the private
 * badgeView field by reflection.
 */
package com.selvovik.co.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.readystatesoftware.viewbadger.BadgeView;
import com.selvovik.co.R;
import com.selvovik.co.module.ac.MainActivity;
import com.selvovik.co.module.ac.client.mou.MemberMouIndexActivity;
import com.selvovik.co.module.fg.AccountFragment;
import com.selvovik.co.module.fg.ClientFragment;
import com.selvovik.co.module.fg.LibFragment;
import com.selvovik.co.module.fg.TaskFragment;

import org.junit.Test;

import java.lang.reflect.Field;

/** Main: the main screen's tabs switch the fragment shown, MOU opens its screen, the task badge counts. */
public class MainScreenTest extends AccountTestBase {

    @Test
    public void tabsShowTheirFragmentsAndMouOpensItsScreen() {
        MainActivity main = login();
        // The client tab is the one shown right after login.
        assertShown(main, ClientFragment.class, R.string.client);

        click(main, R.id.btn_main_lib);
        assertShown(main, LibFragment.class, R.string.lib);
        click(main, R.id.btn_main_task);
        assertShown(main, TaskFragment.class, R.string.task);
        click(main, R.id.btn_main_account);
        assertShown(main, AccountFragment.class, R.string.account);
        // The client tab can also be reached through its surrounding layout.
        click(main, R.id.ll_main_client);
        assertShown(main, ClientFragment.class, R.string.client);

        click(main, R.id.btn_main_mou);
        next(main, MemberMouIndexActivity.class);
        // MOU does not stay checked; the client tab remains the checked button.
        assertTrue(((RadioButton) main.findViewById(R.id.btn_main_client)).isChecked());
        assertEquals(false, ((RadioButton) main.findViewById(R.id.btn_main_mou)).isChecked());
    }

    @Test
    public void taskBadgeShowsTheBackOfficesOverdueCount() throws Exception {
        MainActivity main = login();
        // The badge has no id to look up, so it is taken from the field.
        Field field = MainActivity.class.getDeclaredField("badgeView");
        field.setAccessible(true);
        BadgeView badge = (BadgeView) field.get(main);
        // Waits for the overdue count of 1 the back office reports.
        await(() -> "1".equals(badge.getText().toString()));
        assertEquals(View.VISIBLE, badge.getVisibility());
    }

    private static void assertShown(MainActivity main, Class<? extends Fragment> type, int title) {
        assertEquals(main.getString(title), ((TextView) main.findViewById(R.id.tv_topbar_title)).getText().toString());
        int shown = 0;
        for (Fragment f : main.getFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                shown++;
                assertEquals(type, f.getClass());
            }
        }
        // Exactly one visible fragment is allowed; zero or two fail here.
        assertEquals(1, shown);
    }
}
