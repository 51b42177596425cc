/*
 * Drives a member's salary income screens through Robolectric: the list opened the way the credit
 * request screen opens it, the add form reached from the list's footer row, and the edit screen
 * opened from a saved row. The list() and openAdd() helpers chain each test's steps, and each
 * later screen is taken as the one the earlier screen started. Every test logs in first. The add
 * test reopens a fresh list after saving and checks that the count grew by one, so it depends on
 * the back office keeping the saved salary between the two list screens.
 */
package com.selvovik.co.asset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selvovik.co.AppTestBase;
import com.selvovik.co.R;
import com.selvovik.co.module.ac.client.incomesalary.IncomeSalaryEditActivity;
import com.selvovik.co.module.ac.client.incomesalary.IncomeSalaryListActivity;
import com.selvovik.co.module.ac.client.incomesalary.IncomeSalarySubActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class IncomeSalaryTest extends AppTestBase {

    /** The salary list as the credit request screen opens it (launch(this, memberId, "", requestId)). */
    static IncomeSalaryListActivity list() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IncomeSalaryListActivity.class);
        intent.putExtra("memberId", "101");
        intent.putExtra("amount", "");
        intent.putExtra("request_id", "");
        IncomeSalaryListActivity list = start(IncomeSalaryListActivity.class, intent);
        // The total line fills once the member's salaries have loaded, so the helper's await
        // condition is a non-empty total.
        await(() -> ((TextView) list.findViewById(R.id.tv_income_salary_total)).getText().length() > 0);
        return list;
    }

    /** Touches the list's add row (its footer) at its word. */
    static IncomeSalarySubActivity openAdd(IncomeSalaryListActivity list) {
        tap(list.getWindow(), list.getString(R.string.add));
        return next(list, IncomeSalarySubActivity.class);
    }

    @Test
    public void addSalaryIncomeShowsInList() {
        login();
        IncomeSalaryListActivity list = list();
        ListView lv = list.findViewById(R.id.lv_income_salary_listview);
        // This count includes the footer add row, because a ListView with a footer reports it in
        // getCount.
        int before = lv.getCount();
        IncomeSalarySubActivity add = openAdd(list);
        type(add, R.id.edit_income_salary_company_name, "Angkor Garment");
        type(add, R.id.edit_income_salary_company_phone, "012345678");
        type(add, R.id.edit_income_salary_company_position, "Supervisor");
        type(add, R.id.edit_income_salary_company_salary, "450");
        click(add, R.id.btn_income_salary_sub);
        // The add screen finishes only after a successful save, so waiting on isFinishing puts the
        // toast check after the save.
        await(add::isFinishing);
        assertEquals(add.getString(R.string.success), ShadowToast.getTextOfLatestToast());

        IncomeSalaryListActivity again = list();
        ListView lv2 = again.findViewById(R.id.lv_income_salary_listview);
        await(() -> lv2.getCount() == before + 1);
        // With the footer last, the new salary is expected at index before - 1. For example, 2
        // salaries plus the footer give before = 3; the list then counts 4, and the new row sits
        // at index 2, just above the footer at 3.
        TextView company = lv2.getAdapter().getView(before - 1, null, lv2).findViewById(R.id.tv_income_salary_company_name_item);
        assertEquals(again.getString(R.string.company_colon) + " Angkor Garment", company.getText().toString());

        // its edit screen: given no address, none shows (no "null" parts)
        lv2.performItemClick(lv2.getAdapter().getView(before - 1, null, lv2), before - 1, 0);
        // Runs the main-thread work posted by the item click before the edit screen is taken.
        shadowOf(Looper.getMainLooper()).idle();
        IncomeSalaryEditActivity edit = next(again, IncomeSalaryEditActivity.class);
        assertEquals(", , , ", ((TextView) edit.findViewById(R.id.tv_income_salary_address)).getText().toString());
    }

    @Test
    public void memberWithoutSalaryShowsNoData() {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IncomeSalaryListActivity.class);
        intent.putExtra("memberId", "102");
        // Unlike list(), this intent carries only the member id, with no amount or request id
        // extras.
        IncomeSalaryListActivity list = start(IncomeSalaryListActivity.class, intent);
        await(() -> ((TextView) list.findViewById(R.id.tv_income_salary_total)).getText().length() > 0);
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_income_salary_no_content).getVisibility());
    }

    @Test
    public void salaryWithoutRequiredFieldsIsRefused() {
        login();
        IncomeSalarySubActivity add = openAdd(list());
        type(add, R.id.edit_income_salary_company_name, "Angkor Garment");
        click(add, R.id.btn_income_salary_sub);
        // There is no await here: the refusal toast is expected straight from the click, and the
        // form stays open.
        assertEquals(add.getString(R.string.plese_input_content), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }
}
