/*
 * Makes a transfer and a receipt of its own, then opens the USD balance row from the account tab.
 * It reads the three pages of CashOnHandActivity: flows, cash in and cash out. Each page is found
 * as the only non-hidden fragment, and its list is read once a footer has been added. Balances
 * carry amounts from other tests, so the balance is compared with its own row rather than with a
 * fixed figure.
 */
package com.selvovik.co.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.module.ac.MainActivity;
import com.selvovik.co.module.ac.account.CashOnHandActivity;
import com.selvovik.co.module.fg.cashonhand.CashInFragment;
import com.selvovik.co.module.fg.cashonhand.CashOutFragment;
import com.selvovik.co.module.fg.cashonhand.FlowsFragment;

import org.junit.Test;

/** Account: cash on hand per currency and its flows (all, cash in, cash out). */
public class CashOnHandTest extends AccountTestBase {

    @Test
    public void balanceOpensItsCashOnHandWithAllInAndOutFlows() {
        // a transfer and a receipt of the officer's are among the flows
        TransferReceiveTest.transfer(TransferReceiveTest.openTransfer(accountTab()), "13.5")
                .findViewById(R.id.tv_transfer_complete).performClick();
        // The receipt of 6.25 is taken on a contract from a reopened account tab.
        TransferReceiveTest.receive(TransferReceiveTest.openContract(TransferReceiveTest.contracts(reopenAccountTab())), "6.25");
        MainActivity main = reopenAccountTab();
        RecyclerView balances = main.findViewById(R.id.rv_account_cash_on_hand);
        // The RecyclerView must be measured and laid out at a screen size before its view holders
        // exist; without it, findViewHolderForAdapterPosition returns null.
        balances.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        balances.layout(0, 0, 1080, 1920);
        // Two currency rows are expected.
        assertEquals(2, balances.getAdapter().getItemCount());
        // The USD row is at position 0 or 1; if row 0 does not mention USD, the other one is
        // taken.
        int usd = text(balances.findViewHolderForAdapterPosition(0).itemView).contains("USD") ? 0 : 1;
        // transfers and receipts of other tests move the balance: the row's figure opens as the cash on hand
        String row = text(balances.findViewHolderForAdapterPosition(usd).itemView);
        balances.findViewHolderForAdapterPosition(usd).itemView.findViewById(R.id.ll_cash_on_hand_item).performClick();
        // Lets the click's posted work run so the next activity is started.
        shadowOf(Looper.getMainLooper()).idle();

        CashOnHandActivity cash = next(main, CashOnHandActivity.class);
        String shown = ((TextView) cash.findViewById(R.id.tv_cash_on_hand_bnlance)).getText().toString();
        // A balance such as 1,234.50 USD matches the pattern, and its number without the currency
        // must appear in the row's text.
        assertTrue(row + " / " + shown, shown.matches("[\\d,]+\\.\\d\\d USD") && row.contains(shown.replace(" USD", "")));
        String all = awaitRows(shown(cash, FlowsFragment.class));
        assertTrue(all, all.contains("Repayment from Chea Sophal") && all.contains("+300.0 USD"));
        assertTrue(all, all.contains("Transfer to teller") && all.contains("-200.0 USD"));
        assertTrue(all, all.contains("-13.5 USD | Transfer | Transfer to Teller Lina") && all.contains("+6.25 USD | Repayment | Repayment from Chea Sophal"));

        // the balance and the page buttons lie on screen, below the page, where a finger reaches them
        tap(cash.getWindow(), cash.getString(R.string.ui_account_cash_in));
        int[] at = new int[2];
        cash.findViewById(R.id.tv_cash_on_hand_bnlance).getLocationInWindow(at);
        // The balance's top must lie below the window's top edge (y > 0) and its bottom above 1920
        // pixels.
        assertTrue(at[1] > 0 && at[1] + cash.findViewById(R.id.tv_cash_on_hand_bnlance).getHeight() < 1920);
        String in = awaitRows(shown(cash, CashInFragment.class));
        assertTrue(in, in.contains("+300.0 USD") && in.contains("+6.25 USD"));
        // Cash in holds only the incoming flows.
        assertFalse(in, in.contains("Transfer to teller"));

        tap(cash.getWindow(), cash.getString(R.string.ui_account_cash_out));
        String out = awaitRows(shown(cash, CashOutFragment.class));
        assertTrue(out, out.contains("-200.0 USD") && out.contains("-13.5 USD"));
        // Cash out holds only the outgoing flows, with no repayment.
        assertFalse(out, out.contains("Repayment"));
    }

    /** The list of the one page the cash screen shows, which must be of the given kind. */
    private static ListView shown(CashOnHandActivity cash, Class<?> type) {
        // Returns the list of the first non-hidden fragment, failing if that fragment is of
        // another type.
        for (android.app.Fragment f : cash.getFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                assertEquals(type, f.getClass());
                return f.getView().findViewById(R.id.lv_cash_on_hand_flow_listView);
            }
        }
        // Reached only when every fragment is hidden.
        throw new AssertionError("no page shown");
    }

    private static String awaitRows(ListView list) {
        // The test takes a footer on the list as the sign that its rows have loaded.
        await(() -> list.getFooterViewsCount() > 0);
        return rows(list);
    }
}
