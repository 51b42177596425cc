/*
 * Covers an asset's rental record and its valuation history. Helpers open the motorbike's detail
 * through AssetVerificationTest and the evaluation screen from a detail; tests fill a form, submit
 * it, wait for the screen to finish with the success toast, then reopen to check the data was
 * kept. The rental test shows that once a rental exists, the detail's rentals entry opens the edit
 * screen instead of the submit screen.
 */
package com.selvovik.co.asset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selvovik.co.AppTestBase;
import com.selvovik.co.R;
import com.selvovik.co.module.ac.client.assetsevaluate.AssetsEvaluateActivity;
import com.selvovik.co.module.ac.client.rental.AssetsRentalEditActivity;
import com.selvovik.co.module.ac.client.rental.AssetsRentalSubActivity;
import com.selvovik.co.module.ac.client.verfication.AssetsFileDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AssetIncomeTest extends AppTestBase {

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The motorbike's detail, opened from the member's asset list. */
    static AssetsFileDetailsActivity motorbike() {
        // Index 3 of the member's asset list is taken to be the motorbike.
        return AssetVerificationTest.openDetail(AssetVerificationTest.list(), 3);
    }

    static AssetsEvaluateActivity evaluate(AssetsFileDetailsActivity detail) {
        click(detail, R.id.tv_assets_file_detail_valuation);
        AssetsEvaluateActivity evaluate = next(detail, AssetsEvaluateActivity.class);
        RecyclerView rv = evaluate.findViewById(R.id.lv_assets_evaluate);
        // A fresh asset may have no history, so either rows or the visible empty-state view counts
        // as loaded.
        await(() -> rv.getAdapter() != null && (rv.getAdapter().getItemCount() > 0
                || evaluate.findViewById(R.id.tv_assets_evaluate_no_context).getVisibility() == android.view.View.VISIBLE));
        return evaluate;
    }

    @Test
    public void rentalIsSubmittedThenOpensForEdit() {
        AssetsFileDetailsActivity detail = motorbike();
        click(detail, R.id.tv_assets_file_detail_rentals);
        // The rentals tap starts its screen only after asynchronous work; peek leaves the intent
        // for next to take.
        await(() -> org.robolectric.Shadows.shadowOf(detail).peekNextStartedActivity() != null);
        AssetsRentalSubActivity sub = next(detail, AssetsRentalSubActivity.class);
        type(sub, R.id.edit_rental_sub_rentals, "Sok Dara");
        type(sub, R.id.edit_rental_sub_month_rentals, "35");
        type(sub, R.id.edit_rental_sub_remark, "Rented to a driver");
        // The form is submitted through this button; the screen then finishes and toasts success.
        click(sub, R.id.btn_rental_sub_photo);
        await(sub::isFinishing);
        assertEquals(sub.getString(R.string.success), ShadowToast.getTextOfLatestToast());

        AssetsFileDetailsActivity again = motorbike();
        click(again, R.id.tv_assets_file_detail_rentals);
        await(() -> org.robolectric.Shadows.shadowOf(again).peekNextStartedActivity() != null);
        // With a rental now stored, the same entry opens the edit screen rather than the submit
        // screen.
        AssetsRentalEditActivity edit = next(again, AssetsRentalEditActivity.class);
        // The edit screen is prefilled with the renter and monthly rent submitted above.
        assertEquals("Sok Dara", text(edit, R.id.edit_rental_edit_rentals));
        assertEquals("35", text(edit, R.id.edit_rental_edit_month_rentals));
    }

    @Test
    public void rentalWithoutMonthlyRentIsRefused() {
        AssetsFileDetailsActivity detail = motorbike();
        click(detail, R.id.tv_assets_file_detail_rentals);
        await(() -> org.robolectric.Shadows.shadowOf(detail).peekNextStartedActivity() != null);
        AssetsRentalSubActivity sub = next(detail, AssetsRentalSubActivity.class);
        type(sub, R.id.edit_rental_sub_rentals, "Sok Dara");
        // Submitting without the monthly rent shows the input prompt and keeps the screen open.
        click(sub, R.id.btn_rental_sub_photo);
        assertEquals(sub.getString(R.string.plese_input_content), ShadowToast.getTextOfLatestToast());
        assertFalse(sub.isFinishing());
    }

    @Test
    public void evaluationIsSavedIntoHistory() {
        AssetsEvaluateActivity evaluate = evaluate(AssetVerificationTest.landDetail());
        // The form is prefilled with the asset's type and its current valuation.
        assertEquals("Land", text(evaluate, R.id.tv_assets_evaluate_type));
        assertEquals("15000", text(evaluate, R.id.edit_assets_evaluate_valuation));
        // Counted before submitting so exactly one new history row can be awaited.
        int before = ((RecyclerView) evaluate.findViewById(R.id.lv_assets_evaluate)).getAdapter().getItemCount();
        type(evaluate, R.id.edit_assets_evaluate_valuation, "16500");
        type(evaluate, R.id.edit_assets_evaluate_remark, "Road was paved");
        click(evaluate, R.id.btn_assets_evaluate_submit);
        await(evaluate::isFinishing);
        assertEquals(evaluate.getString(R.string.success), ShadowToast.getTextOfLatestToast());

        AssetsEvaluateActivity again = evaluate(AssetVerificationTest.landDetail());
        RecyclerView rv = again.findViewById(R.id.lv_assets_evaluate);
        // The new entry is appended, so with 2 rows before it sits at position 2 and the count
        // becomes 3.
        await(() -> rv.getAdapter().getItemCount() == before + 1);
        PersonalFileTest.layout(rv);
        assertEquals("Road was paved", ((TextView) rv.findViewHolderForAdapterPosition(before).itemView
                .findViewById(R.id.tv_assets_evalute_history_item_remark)).getText().toString());
        // dated the day it was given
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), ((TextView) rv
                .findViewHolderForAdapterPosition(before).itemView.findViewById(R.id.tv_assets_evalute_history_item_time)).getText().toString());
    }
}
