package com.selvovik.co.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.module.ac.MainActivity;
import com.selvovik.co.module.ac.client.infomation.AddressDetailsActivity;
import com.selvovik.co.module.ac.client.infomation.SelectCommuneActivity;
import com.selvovik.co.module.ac.client.infomation.SelectDistrictActivity;
import com.selvovik.co.module.ac.client.infomation.SelectProvinceActivity;
import com.selvovik.co.module.ac.client.infomation.SelectVillgisActivity;
import com.selvovik.co.module.ac.task.RequestEditImageActivity;
import com.selvovik.co.module.ac.task.RequestEditOccupationActivity;
import com.selvovik.co.module.ac.task.RequestRegisterActivity;
import com.selvovik.co.module.ac.task.RequestRegisterAddActivity;
import com.selvovik.co.module.ac.task.RequestRegisterDetailActivity;
import com.selvovik.co.module.ac.task.RequestRegisterEditActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Request register: the tabs, a new register added with its address, submitted, then seen in checking. */
public class RequestRegisterTest extends TaskTestBase {

    @Test
    public void officerAddsRegisterSubmitsItAndFindsItInChecking() {
        RequestRegisterActivity register = openRegister();
        RecyclerView list = rows(register, R.id.rv_request_register, 2);
        int adds = list.getAdapter().getItemCount() - 1;
        clickRow(list, adds, R.id.rl_request_register_item);
        RequestRegisterAddActivity add = next(register, RequestRegisterAddActivity.class);
        type(add, R.id.edit_request_register_new_name, "Pen Sokha");
        type(add, R.id.edit_request_register_new_amount, "1200");
        type(add, R.id.edit_request_register_new_purpose, "Rice mill");
        click(add, R.id.tv_request_register_new_address);
        Activity at = add;
        for (Class<? extends Activity> level : new Class[]{SelectProvinceActivity.class, SelectDistrictActivity.class,
                SelectCommuneActivity.class, SelectVillgisActivity.class}) {
            at = pickFirst(next(at, level));
        }
        AddressDetailsActivity details = next(add, AddressDetailsActivity.class);
        assertEquals("Phnom Penh", ((TextView) details.findViewById(R.id.tv_residence_address_details_province)).getText().toString());
        type(details, R.id.edit_address_detail_street, "Street 63");
        click(details, R.id.btn_residence_address_details_submit);
        assertTrue(((TextView) add.findViewById(R.id.tv_request_register_new_address)).getText().toString().contains("Phum 1"));
        click(add, R.id.btn_request_register_new_sub);
        await(add::isFinishing);

        click(register, R.id.btn_request_register_new);
        await(() -> list.getAdapter().getItemCount() == adds + 2);
        rows(register, R.id.rv_request_register, adds + 2);
        TextView name = row(list, adds).findViewById(R.id.tv_request_register_name_item);
        assertTrue(name.getText().toString().endsWith("Pen Sokha"));

        clickRow(list, adds, R.id.btn_request_register_submit);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        await(() -> list.getAdapter().getItemCount() == adds + 1);

        click(register, R.id.btn_request_register_checking);
        RecyclerView shown = rows(register, R.id.rv_request_register_checking, 1);
        clickRow(shown, shown.getAdapter().getItemCount() - 1, R.id.rl_request_register_item);
        RequestRegisterDetailActivity detail = next(register, RequestRegisterDetailActivity.class);
        TextView detailName = detail.findViewById(R.id.edit_request_register_detail_name);
        await(() -> "Pen Sokha".equals(detailName.getText().toString()));
    }

    @Test
    public void officerEditsRegisterAmountAndTheListShowsIt() {
        RequestRegisterActivity register = openRegister();
        RecyclerView list = rows(register, R.id.rv_request_register, 2);
        clickRow(list, 0, R.id.rl_request_register_item);
        RequestRegisterEditActivity edit = next(register, RequestRegisterEditActivity.class);
        TextView address = edit.findViewById(R.id.tv_request_register_new_address);
        await(() -> address.getText().length() > 0);
        type(edit, R.id.edit_request_register_new_amount, "950");
        click(edit, R.id.btn_request_register_new_sub);
        await(edit::isFinishing);

        click(register, R.id.btn_request_register_new);
        await(() -> {
            rows(list);
            return list.findViewHolderForAdapterPosition(0).itemView.<TextView>findViewById(R.id.tv_request_register_amount_item)
                    .getText().toString().startsWith("950");
        });
    }

    @Test
    public void officerAddsOccupationToRegisterAndSeesItOnReopen() {
        RequestRegisterActivity register = openRegister();
        RecyclerView list = rows(register, R.id.rv_request_register, 2);
        clickRow(list, 0, R.id.rl_request_register_item);
        RequestRegisterEditActivity edit = next(register, RequestRegisterEditActivity.class);
        click(edit, R.id.btn_topbar_right);
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lv_popup_window);
        menu.performItemClick(null, 0, 0);
        RequestEditOccupationActivity occupation = next(edit, RequestEditOccupationActivity.class);
        RecyclerView jobs = rows(occupation, R.id.rv_add_request_occupation, 1);
        clickRow(jobs, 0, R.id.iv_add_business);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_add_business_name)).setText("Noodle shop");
        ((EditText) dialog.findViewById(R.id.et_add_business_income)).setText("300");
        dialog.findViewById(R.id.btn_add_business_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(occupation, R.id.btn_add_request_occupation_sub);
        await(occupation::isFinishing);

        clickRow(list, 0, R.id.rl_request_register_item);
        RequestRegisterEditActivity again = next(register, RequestRegisterEditActivity.class);
        RecyclerView shown = rows(again, R.id.rv_request_register_new_business, 1);
        TextView job = row(shown, 0).findViewById(R.id.tv_add_income_name);
        assertEquals("Noodle shop", job.getText().toString());
    }

    @Test
    public void officerTakesRegisterPhotoAndSeesItOnReopen() {
        RequestRegisterActivity register = openRegister();
        RecyclerView list = rows(register, R.id.rv_request_register, 2);
        clickRow(list, 0, R.id.rl_request_register_item);
        RequestRegisterEditActivity edit = next(register, RequestRegisterEditActivity.class);
        click(edit, R.id.btn_topbar_right);
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lv_popup_window);
        menu.performItemClick(null, 1, 1);
        RequestEditImageActivity image = next(edit, RequestEditImageActivity.class);
        RecyclerView photos = rows(image, R.id.rv_assets_other_image_add, 1);
        takePhoto(image, photos);
        click(image, R.id.btn_assets_other_image_add_sub);
        await(image::isFinishing);

        clickRow(list, 0, R.id.rl_request_register_item);
        RequestRegisterEditActivity again = next(register, RequestRegisterEditActivity.class);
        RecyclerView shown = again.findViewById(R.id.rv_request_register_new_photo);
        // the register had no photo; the one taken is now among its images
        await(() -> shown.getAdapter().getItemCount() == 1);
    }

    @Test
    public void addWithoutAddressIsRefused() {
        RequestRegisterActivity register = openRegister();
        RecyclerView list = rows(register, R.id.rv_request_register, 2);
        clickRow(list, list.getAdapter().getItemCount() - 1, R.id.rl_request_register_item);
        RequestRegisterAddActivity add = next(register, RequestRegisterAddActivity.class);
        type(add, R.id.edit_request_register_new_name, "Pen Sokha");
        type(add, R.id.edit_request_register_new_amount, "1200");
        click(add, R.id.btn_request_register_new_sub);
        assertEquals(add.getString(R.string.please_input_address), ShadowToast.getTextOfLatestToast());
        assertTrue(!add.isFinishing());
    }

    static RequestRegisterActivity openRegister() {
        MainActivity main = login();
        click(main, R.id.btn_main_task);
        click(main, R.id.ll_fg_task_request_register);
        return next(main, RequestRegisterActivity.class);
    }

    static Activity pickFirst(Activity level) {
        ListView lv = level.findViewById(R.id.lv_select_district_list);
        await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
        lv.performItemClick(null, 0, lv.getAdapter().getItemId(0));
        shadowOf(Looper.getMainLooper()).idle();
        return level;
    }
}
